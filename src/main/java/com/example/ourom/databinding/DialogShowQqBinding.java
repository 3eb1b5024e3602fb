/*
 * Binds the dialog_show_qq layout, a RelativeLayout root holding the ImageView ivQq and the
 * TextView tvSave. inflate turns the layout resource into views and then calls bind. bind resolves
 * both children in order, iv_qq first, and reports the first one it cannot find.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class DialogShowQqBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivQq;

    @NonNull
    public final TextView tvSave;

    public DialogShowQqBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivQq,
            @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.ivQq = ivQq;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShowQqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached, so root is the layout's top view. A true
        // attachToParent then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_show_qq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShowQqBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so that leaving the block records which lookup failed.
        // If iv_qq is missing, tv_save is never searched for and the error names iv_qq.
        missingId: {
            id = R.id.iv_qq;
            ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
            if (ivQq == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            return new DialogShowQqBinding((RelativeLayout) rootView, ivQq, tvSave);
        }
        // The block is left only by break, so these lines run only when a lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
