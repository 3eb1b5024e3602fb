/*
 * Mounts the rannki SD data from a shortcut after three shell probes (root access, /dev/block/sdc,
 * and a rannki entry under the by-name directory), then hands the chosen block path to
 * MethodUtils.mountRannkiSD.
 */
package com.example.ourom.activity.shortcuts;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.ourom.R;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.StringUtils;
import com.topjohnwu.superuser.Shell;

public class ShortcutsMountSDActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //检查root
        if (!MethodStatusUtils.checkRoot()) {
            StringUtils.showToast(getResources().getString(R.string.app_not_root));
            finish();
            return;
        }
        //检查/dev/block/sdc是否存在
        if (Shell.cmd("ls /dev/block/sdc").exec().getOut().size() <= 0) {
            StringUtils.showToast(getResources().getString(R.string.no_rannki_data));
            finish();
            return;
        }
		// When /dev/block/by-name/ lists nothing, the bootdevice path is used; both prefixes end
		// with a slash because rannki is appended directly.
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
		MethodUtils.mountRannkiSD(this,blockPath,true);
        finish();
    }
}
