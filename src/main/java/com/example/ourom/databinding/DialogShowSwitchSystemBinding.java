/*
 * Wraps the dialog_show_switch_system layout, a RelativeLayout root with cancel, message and ok
 * TextViews. Callers can use the one-argument inflate, the three-argument inflate, or bind on an
 * existing tree, and each path ends in bind. bind resolves the three children in order and throws,
 * naming the first one missing.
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

public final class DialogShowSwitchSystemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvOk;

    public DialogShowSwitchSystemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvCancel, @NonNull TextView tvMessage, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvMessage = tvMessage;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShowSwitchSystemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root comes back without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShowSwitchSystemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps root as the layout's own top view, and a true attachToParent
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_show_switch_system, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShowSwitchSystemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run tv_cancel, tv_message, tv_ok, each storing its id first. If tv_message is
        // absent, id is R.id.tv_message at the break and tv_ok is never searched.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // The cast to RelativeLayout throws ClassCastException if the root is of another type.
            return new DialogShowSwitchSystemBinding((RelativeLayout) rootView, tvCancel,
                    tvMessage, tvOk);
        }
        // Control reaches here only by break, with id naming the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
