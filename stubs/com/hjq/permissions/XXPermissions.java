/*
 * Stand-in for XXPermissions (com.github.getActivity:XXPermissions, not served by any reachable
 * registry). Checks and requests go through Android's own calls (checkSelfPermission,
 * requestPermissions, and the all-files-access, overlay and install-sources settings screens), and the
 * result goes to the callback. Only the members the app calls.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<IPermission> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permissions(IPermission... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /** The real library then skips its manifest checks; there are none here. */
    public XXPermissions unchecked() {
        return this;
    }

    /**
     * Reports at once when all are granted or there is no activity to ask from; otherwise asks
     * through a headless fragment of the activity and reports when the user has answered.
     */
    public void request(OnPermissionCallback callback) {
        FragmentActivity activity = findActivity(context);
        List<IPermission> denied = new ArrayList<>();
        for (IPermission permission : permissions) {
            if (!permission.isGranted(context)) denied.add(permission);
        }
        if (denied.isEmpty() || activity == null || activity.isFinishing()) {
            PermissionFragment.report(context, permissions, callback);
            return;
        }
        PermissionFragment.request(activity, permissions, denied, callback);
    }

    public static boolean isGrantedPermission(Context context, IPermission permission) {
        return permission.isGranted(context);
    }

    /** Opens the settings screen of the first permission that has one, else the app's details screen. */
    public static void startPermissionActivity(Context context, IPermission... permissions) {
        Intent intent = null;
        for (IPermission permission : permissions) {
            intent = permission.getSettingIntent(context);
            if (intent != null) break;
        }
        if (intent == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        }
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) return (FragmentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
