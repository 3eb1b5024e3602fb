/*
 * Wraps the dialog_show_not_is_root layout: a RelativeLayout root with one required TextView,
 * previewTvOk. inflate creates the view tree, optionally attaches it to parent, and delegates to
 * bind. bind finds the single child by id and throws, naming the resource, if it is absent.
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

public final class DialogShowNotIsRootBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView previewTvOk;

    public DialogShowNotIsRootBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView previewTvOk) {
        this.rootView = rootView;
        this.previewTvOk = previewTvOk;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShowNotIsRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so that inflate returns the layout root rather
        // than parent. Attaching happens on the next line only when requested.
        View root = inflater.inflate(R.layout.dialog_show_not_is_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShowNotIsRootBinding bind(@NonNull View rootView) {
        // Only descendants of rootView are searched. A null result leads to a NullPointerException
        // whose message carries the full resource name of preview_tv_ok.
        TextView previewTvOk = ViewBindings.findChildViewById(rootView, R.id.preview_tv_ok);
        if (previewTvOk == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.preview_tv_ok)));
        }

        // A root that is not a RelativeLayout makes this cast throw ClassCastException.
        return new DialogShowNotIsRootBinding((RelativeLayout) rootView, previewTvOk);
    }
}
