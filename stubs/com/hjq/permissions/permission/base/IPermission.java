/*
 * Stand-in for XXPermissions (com.github.getActivity:XXPermissions, not served by any reachable
 * registry). Checks and requests go through Android's own calls (checkSelfPermission,
 * requestPermissions, and the all-files-access, overlay and install-sources settings screens), and the
 * result goes to the callback. Only the members the app calls.
 */
package com.hjq.permissions.permission.base;

import android.content.Context;
import android.content.Intent;

public interface IPermission {
    String getPermissionName();

    boolean isGranted(Context context);

    /** The settings screen that grants a special permission; null for one asked with requestPermissions. */
    Intent getSettingIntent(Context context);
}
