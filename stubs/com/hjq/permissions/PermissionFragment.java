/*
 * Stand-in for XXPermissions (com.github.getActivity:XXPermissions, not served by any reachable
 * registry). Checks and requests go through Android's own calls (checkSelfPermission,
 * requestPermissions, and the all-files-access, overlay and install-sources settings screens), and the
 * result goes to the callback. Only the members the app calls.
 */
package com.hjq.permissions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 1025;

    private List<IPermission> all;
    private List<IPermission> waiting;
    private OnPermissionCallback callback;

    static void request(FragmentActivity activity, List<IPermission> all, List<IPermission> denied, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.all = all;
        fragment.waiting = new ArrayList<>(denied);
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "XXPermissions").commitAllowingStateLoss();
    }

    static void report(Context context, List<IPermission> all, OnPermissionCallback callback) {
        List<IPermission> granted = new ArrayList<>();
        List<IPermission> denied = new ArrayList<>();
        for (IPermission permission : all) {
            (permission.isGranted(context) ? granted : denied).add(permission);
        }
        if (callback != null) callback.onResult(granted, denied);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (waiting == null) {
            // Recreated by the system without its request: nothing to ask.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        next();
    }

    // Runtime permissions are asked together; each special one opens its settings screen in turn.
    @SuppressWarnings("deprecation")
    private void next() {
        List<String> runtime = new ArrayList<>();
        for (IPermission permission : waiting) {
            Intent intent = permission.getSettingIntent(requireContext());
            if (intent != null) {
                waiting.remove(permission);
                startActivityForResult(intent, REQUEST_CODE);
                return;
            }
            runtime.add(permission.getPermissionName());
        }
        if (!runtime.isEmpty()) {
            waiting.clear();
            requestPermissions(runtime.toArray(new String[0]), REQUEST_CODE);
            return;
        }
        Context context = requireContext();
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        report(context, all, callback);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) next();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) next();
    }
}
