/*
 * Gives typed access to the dialog_kaiin_delete layout, with the same three views and ids that the
 * commit-dialog binding uses: cancel, message and OK labels. inflate builds the layout, optionally
 * attaches it and calls bind. bind looks up tvCancel, tv_message and tvOk in that order and throws
 * on the first one missing.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.ourom.R;

public final class DialogKaiinDeleteBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvOk;

    /**
     * Only bind checks these for null before this constructor stores them.
     */
    public DialogKaiinDeleteBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvMessage, @NonNull TextView tvOk) {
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
    public static DialogKaiinDeleteBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null since addView is called on it; the
        // inflater itself never attaches.
        View root = inflater.inflate(R.layout.dialog_kaiin_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogKaiinDeleteBinding bind(@NonNull View rootView) {
        // Uses the camel-case ids tvCancel and tvOk alongside the snake-case tv_message, so a
        // layout that renames any of them makes bind throw.
        TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCancel);
        if (tvCancel == null) {
            int missingId = R.id.tvCancel;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        } else {
            TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_message);
            if (tvMessage == null) {
                int missingId = R.id.tv_message;
                // The message ends in id/tv_message when the message label is absent.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            } else {
                TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvOk);
                if (tvOk != null) {
                    // The cast fails with ClassCastException unless the layout root is a
                    // RelativeLayout.
                    return new DialogKaiinDeleteBinding((RelativeLayout) rootView, tvCancel, tvMessage, tvOk);
                } else {
                    int missingId = R.id.tvOk;
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                }
            }
        }
    }
}
