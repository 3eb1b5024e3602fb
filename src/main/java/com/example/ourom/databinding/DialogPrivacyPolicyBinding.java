package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Root plus two buttons of one dialog layout. previewTvCancel and previewTvOk use the same IDs as
 * in the two GPU bindings.
 */
public final class DialogPrivacyPolicyBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView previewTvCancel;

    @NonNull
    public final TextView previewTvOk;

    public DialogPrivacyPolicyBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView previewTvCancel, @NonNull TextView previewTvOk) {
        this.rootView = rootView;
        this.previewTvCancel = previewTvCancel;
        this.previewTvOk = previewTvOk;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; a null parent is allowed only when attachToParent is false.
        View root = inflater.inflate(2131492992, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
        // Cancel is checked before ok. A missing cancel view throws first and hides a missing ok
        // view.
        TextView previewTvCancel = (TextView) ViewBindings.findChildViewById(rootView, 2131296937);
        if (previewTvCancel == null) {
            int missingId = 2131296937;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        } else {
            TextView previewTvOk = (TextView) ViewBindings.findChildViewById(rootView, 2131296938);
            if (previewTvOk != null) {
                // The root cast runs only after both lookups succeed.
                return new DialogPrivacyPolicyBinding((RelativeLayout) rootView, previewTvCancel, previewTvOk);
            } else {
                int missingId = 2131296938;
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            }
        }
    }
}
