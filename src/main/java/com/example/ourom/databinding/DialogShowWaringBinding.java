/*
 * Wraps the dialog_show_waring layout, a RelativeLayout root holding message, ok and title
 * TextViews. inflate builds the views and passes the root to bind. bind looks up tv_message, tv_ok
 * and tv_title in that order, and the first missing one aborts binding with its resource name in
 * the message.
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

public final class DialogShowWaringBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    public DialogShowWaringBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvMessage,
            @NonNull TextView tvOk, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShowWaringBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes inflate return the layout root. A true attachToParent then
        // calls addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_show_waring, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShowWaringBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so a break carries the failing id out of the block.
        // If tv_ok is absent, tv_title is not searched and id is R.id.tv_ok.
        missingId: {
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

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This line is reached only when all three lookups succeed. The cast needs a
            // RelativeLayout root.
            return new DialogShowWaringBinding((RelativeLayout) rootView, tvMessage, tvOk, tvTitle);
        }
        // getResourceName turns the stored id into its full name, in the form package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
