/*
 * Gives typed access to the dialog_privacy_policy layout's cancel and OK labels. inflate builds
 * the layout, optionally adds it to parent, and calls bind. bind finds preview_tv_cancel and then
 * preview_tv_ok and throws on the first absent one; the root must be a RelativeLayout.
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

public final class DialogPrivacyPolicyBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView previewTvCancel;

    @NonNull
    public final TextView previewTvOk;

    /**
     * Stores the three references unchanged; bind checks the two labels before calling it.
     */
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
        // With false the inflater never attaches; a true attachToParent calls addView on parent,
        // which must be non-null.
        View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
        TextView previewTvCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.preview_tv_cancel);
        if (previewTvCancel == null) {
            int missingId = R.id.preview_tv_cancel;
            // The message carries the full resource name, ending in id/preview_tv_cancel here.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        } else {
            TextView previewTvOk = (TextView) ViewBindings.findChildViewById(rootView, R.id.preview_tv_ok);
            if (previewTvOk != null) {
                // A root of any type other than RelativeLayout throws ClassCastException at this
                // cast.
                return new DialogPrivacyPolicyBinding((RelativeLayout) rootView, previewTvCancel, previewTvOk);
            } else {
                int missingId = R.id.preview_tv_ok;
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            }
        }
    }
}
