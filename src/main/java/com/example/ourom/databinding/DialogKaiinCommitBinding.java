/*
 * Gives typed access to the dialog_kaiin_commit layout: a message label with cancel and OK labels.
 * inflate builds the layout and passes its root to bind. bind looks up tvCancel, tv_message and
 * tvOk in that order and throws on the first absent one, so a returned instance holds only
 * non-null views under a RelativeLayout root.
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

public final class DialogKaiinCommitBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvOk;

    /**
     * Stores the references as given; bind is what checks them.
     */
    public DialogKaiinCommitBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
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
    public static DialogKaiinCommitBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attachment is left to addView, which needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_kaiin_commit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogKaiinCommitBinding bind(@NonNull View rootView) {
        // The ids here are tvCancel and tvOk, not tv_cancel and tv_ok as in other dialogs, so the
        // layout must declare exactly these names or bind throws.
        TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCancel);
        if (tvCancel == null) {
            int missingId = R.id.tvCancel;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        } else {
            TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_message);
            if (tvMessage == null) {
                int missingId = R.id.tv_message;
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            } else {
                TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvOk);
                if (tvOk != null) {
                    // A root that is not a RelativeLayout throws ClassCastException at this cast.
                    return new DialogKaiinCommitBinding((RelativeLayout) rootView, tvCancel, tvMessage, tvOk);
                } else {
                    int missingId = R.id.tvOk;
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                }
            }
        }
    }
}
