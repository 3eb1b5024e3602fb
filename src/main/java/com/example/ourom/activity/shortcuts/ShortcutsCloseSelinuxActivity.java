/*
 * Toggles SELinux enforcement from a shortcut in one pass of onCreate: after the root check it
 * reads the mode with getenforce, flips it with setenforce, toasts the new state and finishes
 * without a layout.
 */
package com.example.ourom.activity.shortcuts;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.ourom.R;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.StringUtils;
import com.topjohnwu.superuser.Shell;

import java.util.List;

public class ShortcutsCloseSelinuxActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //检查root
        if (!MethodStatusUtils.checkRoot()) {
            StringUtils.showToast(getResources().getString(R.string.app_not_root));
            finish();
            return;
        }
        //获取当前SELinux状态
        String selinuxModel;
        List<String> out = Shell.cmd("getenforce").exec().getOut();
		 // No stdout from getenforce means there is no mode to compare, so the activity exits with
		 // an error toast instead of reading index 0.
		 if(out.isEmpty()) {
            StringUtils.showToast(getResources().getString(R.string.selinux_command_error));
            finish();
			return;
        }
        selinuxModel = out.get(0);
        //判断是否是Permissive或Disabled,如果是则执行setenforce 1,否则执行setenforce 0
        if ("permissive".equals(selinuxModel) || "Permissive".equals(selinuxModel) || "disabled".equals(selinuxModel) || "Disabled".equals(selinuxModel)) {
            Shell.cmd("setenforce 1").exec();
            StringUtils.showToast(getResources().getString(R.string.aready_enable_selinux));
        } else {
            Shell.cmd("setenforce 0").exec();
            StringUtils.showToast(getResources().getString(R.string.aready_disable_selinux));
        }
        finish();
    }
}
