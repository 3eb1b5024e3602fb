/*
 * Binds the dialog_show_select_dex2oat layout: a RelativeLayout root holding two rows, each with a
 * LinearLayout and an ImageView, plus cancel and ok TextViews. inflate builds the layout and
 * delegates to bind. bind resolves the six children in a fixed order and throws on the first
 * absent one. On success the result holds direct references to those views and to the root.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class DialogShowSelectDex2oatBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSelectEverything;

    @NonNull
    public final ImageView ivSelectSpeed;

    @NonNull
    public final LinearLayout llSelectEverything;

    @NonNull
    public final LinearLayout llSelectSpeed;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvOk;

    public DialogShowSelectDex2oatBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivSelectEverything, @NonNull ImageView ivSelectSpeed,
            @NonNull LinearLayout llSelectEverything, @NonNull LinearLayout llSelectSpeed,
            @NonNull TextView tvCancel, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.ivSelectEverything = ivSelectEverything;
        this.ivSelectSpeed = ivSelectSpeed;
        this.llSelectEverything = llSelectEverything;
        this.llSelectSpeed = llSelectSpeed;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShowSelectDex2oatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching so the returned view is its own root and not
        // parent.
        View root = inflater.inflate(R.layout.dialog_show_select_dex2oat, parent, false);
        // When attaching is requested, parent is used directly, so it must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShowSelectDex2oatBinding bind(@NonNull View rootView) {
        int id;
        // The images are looked up before their rows, and the rows before the text views. id is
        // set before each search, so a break leaves it at the failing view. For example, if
        // iv_select_speed is missing, id is R.id.iv_select_speed and nothing after it is searched.
        missingId: {
            id = R.id.iv_select_everything;
            ImageView ivSelectEverything = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectEverything == null) {
                break missingId;
            }

            id = R.id.iv_select_speed;
            ImageView ivSelectSpeed = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectSpeed == null) {
                break missingId;
            }

            id = R.id.ll_select_everything;
            LinearLayout llSelectEverything = ViewBindings.findChildViewById(rootView, id);
            if (llSelectEverything == null) {
                break missingId;
            }

            id = R.id.ll_select_speed;
            LinearLayout llSelectSpeed = ViewBindings.findChildViewById(rootView, id);
            if (llSelectSpeed == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // This line is reached only after all six lookups return non-null views. The root must
            // be a RelativeLayout for the cast to succeed.
            return new DialogShowSelectDex2oatBinding((RelativeLayout) rootView, ivSelectEverything,
                    ivSelectSpeed, llSelectEverything, llSelectSpeed, tvCancel, tvOk);
        }
        // getResourceName returns the full name, in the form package:id/entry, of whichever id
        // stopped the lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
