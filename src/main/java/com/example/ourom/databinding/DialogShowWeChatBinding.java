/*
 * Binds the dialog_show_we_chat layout, a RelativeLayout root with the ImageView ivWeChat and the
 * TextView tvSave. inflate creates the tree and then calls bind. bind resolves iv_we_chat before
 * tv_save and throws, naming whichever it fails to find first.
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

public final class DialogShowWeChatBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivWeChat;

    @NonNull
    public final TextView tvSave;

    public DialogShowWeChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivWeChat,
            @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.ivWeChat = ivWeChat;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShowWeChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps root as the layout's own top view for bind's cast. Attaching to
        // parent, which must then be non-null, happens on the next line.
        View root = inflater.inflate(R.layout.dialog_show_we_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShowWeChatBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a missing iv_we_chat breaks with id at R.id.iv_we_chat
        // and tv_save is never searched.
        missingId: {
            id = R.id.iv_we_chat;
            ImageView ivWeChat = ViewBindings.findChildViewById(rootView, id);
            if (ivWeChat == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // Both views were found by this point, and the root must be a RelativeLayout or the
            // cast throws.
            return new DialogShowWeChatBinding((RelativeLayout) rootView, ivWeChat, tvSave);
        }
        // This is reached only through break, so id names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
