/*
 * Binds the dialog_show_update layout, a RelativeLayout root with the TextViews tvMessage,
 * tvUpdate and tvVersion. inflate creates the tree and calls bind. bind finds the three children
 * in that order and throws on the first one it cannot find, so a returned instance has all three
 * set.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class DialogShowUpdateBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvUpdate;

    @NonNull
    public final TextView tvVersion;

    public DialogShowUpdateBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvMessage, @NonNull TextView tvUpdate, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.tvUpdate = tvUpdate;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShowUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached so that bind receives the layout root, and it is attached
        // afterwards only on request.
        View root = inflater.inflate(R.layout.dialog_show_update, parent, false);
        // With attachToParent true, a null parent ends in a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShowUpdateBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its search, so the code after the block can report which view
        // was missing. For example, a missing tv_version leaves id at R.id.tv_version.
        missingId: {
            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_update;
            TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdate == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // This line runs only when all three views were found, and it requires a
            // RelativeLayout root.
            return new DialogShowUpdateBinding((RelativeLayout) rootView, tvMessage, tvUpdate,
                    tvVersion);
        }
        // The exception message carries the full resource name of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
