/*
 * Stand-in for XXPermissions (com.github.getActivity:XXPermissions, not served by any reachable
 * registry). Checks and requests go through Android's own calls (checkSelfPermission,
 * requestPermissions, and the all-files-access, overlay and install-sources settings screens), and the
 * result goes to the callback. Only the members the app calls.
 */
package com.hjq.permissions.permission;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.hjq.permissions.permission.base.IPermission;

public final class PermissionLists {

    private PermissionLists() {
    }

    public static IPermission getManageExternalStoragePermission() {
        return new Special(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION) {
            // What Environment.isExternalStorageManager() asks: the app op, else the permission.
            @Override
            public boolean isGranted(Context context) {
                // Reads the Android 11 app op on every version; XXPermissions instead falls back
                // to the storage read and write permissions on older releases.
                int mode = context.getSystemService(AppOpsManager.class).unsafeCheckOpNoThrow(
                        AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, context.getApplicationInfo().uid, context.getPackageName());
                return mode == AppOpsManager.MODE_DEFAULT
                        ? context.checkSelfPermission(Manifest.permission.MANAGE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        : mode == AppOpsManager.MODE_ALLOWED;
            }
        };
    }

    public static IPermission getSystemAlertWindowPermission() {
        return new Special(Manifest.permission.SYSTEM_ALERT_WINDOW, Settings.ACTION_MANAGE_OVERLAY_PERMISSION) {
            @Override
            public boolean isGranted(Context context) {
                return Settings.canDrawOverlays(context);
            }
        };
    }

    public static IPermission getRequestInstallPackagesPermission() {
        return new Special(Manifest.permission.REQUEST_INSTALL_PACKAGES, Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES) {
            @Override
            public boolean isGranted(Context context) {
                return context.getPackageManager().canRequestPackageInstalls();
            }
        };
    }

    public static IPermission getPostNotificationsPermission() {
        // Checked only with checkSelfPermission; XXPermissions also handles releases before
        // Android 13 by checking whether notifications are enabled.
        return new Runtime(Manifest.permission.POST_NOTIFICATIONS);
    }

    /** A runtime permission: checkSelfPermission, asked with requestPermissions. */
    private static class Runtime implements IPermission {
        private final String name;

        Runtime(String name) {
            this.name = name;
        }

        @Override
        public String getPermissionName() {
            return name;
        }

        @Override
        public boolean isGranted(Context context) {
            return context.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED;
        }

        @Override
        public Intent getSettingIntent(Context context) {
            return null;
        }
    }

    /** A special permission, granted on its settings screen for this package. */
    private abstract static class Special implements IPermission {
        private final String name;
        private final String action;

        Special(String name, String action) {
            this.name = name;
            this.action = action;
        }

        @Override
        public String getPermissionName() {
            return name;
        }

        @Override
        public Intent getSettingIntent(Context context) {
            return new Intent(action, Uri.parse("package:" + context.getPackageName()));
        }
    }
}
