/*
 * Wraps the dialog_show_load layout, whose LinearLayout root holds one message TextView. inflate
 * builds the layout unattached, adds it to parent if asked, and passes it to bind, which finds
 * tv_message and pairs it with the root.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class DialogShowLoadBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvMessage;

    public DialogShowLoadBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShowLoadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_show_load, parent, false);
        // When attachToParent is true with a null parent, addView fails with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShowLoadBinding bind(@NonNull View rootView) {
        // findChildViewById searches only the root's descendants, so an id set on the root itself
        // does not satisfy this lookup.
        TextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tv_message);
        if (tvMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.tv_message)));
        }

        // The cast requires the root to be a LinearLayout, whether inflate built it or the caller
        // passed it in.
        return new DialogShowLoadBinding((LinearLayout) rootView, tvMessage);
    }
}
