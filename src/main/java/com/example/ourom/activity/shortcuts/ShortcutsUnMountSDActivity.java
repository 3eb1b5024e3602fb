/*
 * Mirrors the mount shortcut: the same root, /dev/block/sdc and rannki probes run before
 * MethodUtils.unMountRannkiSD, and every path ends in finish so nothing stays on screen.
 */
package com.example.ourom.activity.shortcuts;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.ourom.R;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.StringUtils;
import com.topjohnwu.superuser.Shell;

public class ShortcutsUnMountSDActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //检查root
        if (!MethodStatusUtils.checkRoot()) {
            StringUtils.showToast(getResources().getString(R.string.app_not_root));
            finish();
            return;
        }
        if (Shell.cmd("ls /dev/block/sdc").exec().getOut().size() <= 0) {
            StringUtils.showToast(getResources().getString(R.string.no_rannki_data));
            finish();
            return;
        }
		// blockPath only feeds the rannki existence probe below; the unmount call receives the
		// activity alone.
		String blockPath = "/dev/block/by-name/";
        if(Shell.cmd("ls /dev/block/by-name/").exec().getOut().isEmpty()){
			blockPath = "/dev/block/bootdevice/by-name/";
		}
        //判断rannki分区是否存在
        if (Shell.cmd("ls " + blockPath + "rannki").exec().getOut().size() <= 0) {
            StringUtils.showToast(getResources().getString(R.string.no_rannki));
            finish();
            return;
        }
		MethodUtils.unMountRannkiSD(this);
        finish();
    }
}
