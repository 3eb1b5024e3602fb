/*
 * Locks the screen from a shortcut: after the root check it runs, through the root shell, the
 * Base64-decoded string returned by NativeMethodUtils.getLockScreen, then finishes at once.
 */
package com.example.ourom.activity.shortcuts;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.ourom.R;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;
import com.topjohnwu.superuser.Shell;

public class ShortcutsLockScreenActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //检查root
        if (!MethodStatusUtils.checkRoot()) {
            StringUtils.showToast(getResources().getString(R.string.app_not_root));
            finish();
            return;
        }
        //执行锁定屏幕命令
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getLockScreen())).exec();
        // The command result is not inspected; the activity finishes either way.
        finish();
    }
}
