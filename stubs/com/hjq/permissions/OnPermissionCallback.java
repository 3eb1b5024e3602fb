/*
 * Stand-in for XXPermissions (com.github.getActivity:XXPermissions, not served by any reachable
 * registry). Checks and requests go through Android's own calls (checkSelfPermission,
 * requestPermissions, and the all-files-access, overlay and install-sources settings screens), and the
 * result goes to the callback. Only the members the app calls.
 */
package com.hjq.permissions;

import androidx.annotation.NonNull;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionCallback {
    void onResult(@NonNull List<IPermission> grantedList, @NonNull List<IPermission> deniedList);
}
