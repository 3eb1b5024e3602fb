/*
 * Wraps one inflated item_subjoin_list view tree and exposes its arrow-style image, name and
 * description texts, and its RelativeLayout root. inflate creates the tree and hands it to bind;
 * bind can also wrap a view inflated elsewhere. bind checks each child id in turn and throws if
 * one is absent, so the fields are never null. rlParent and rootView refer to the same view.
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

public final class ItemSubjoinListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivMigijiantou;

    /**
     * Holds the root itself; bind fills it by casting rootView, not by an id lookup.
     */
    @NonNull
    public final RelativeLayout rlParent;

    @NonNull
    public final TextView tvDescribe;

    @NonNull
    public final TextView tvName;

    public ItemSubjoinListBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView ivMigijiantou,
            @NonNull RelativeLayout rlParent,
            @NonNull TextView tvDescribe,
            @NonNull TextView tvName
    ) {
        this.rootView = rootView;
        this.ivMigijiantou = ivMigijiantou;
        this.rlParent = rlParent;
        this.tvDescribe = tvDescribe;
        this.tvName = tvName;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubjoinListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no parent layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubjoinListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attachment is left to the explicit addView below, so the parent only supplies layout
        // params here. A true attachToParent with a null parent fails with NullPointerException.
        View root = inflater.inflate(R.layout.item_subjoin_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubjoinListBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that, after a break, it names the view that was not
        // found.
        int id;
        missingId:
        {
            id = R.id.ivMigijiantou;
            ImageView ivMigijiantou = ViewBindings.findChildViewById(rootView, id);
            if (ivMigijiantou == null) {
                break missingId;
            }

            // This cast sits between the lookups, so a root that is not a RelativeLayout throws
            // ClassCastException after ivMigijiantou is found but before tvDescribe is checked.
            RelativeLayout rlParent = (RelativeLayout) rootView;

            id = R.id.tvDescribe;
            TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvDescribe == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemSubjoinListBinding((RelativeLayout) rootView, ivMigijiantou, rlParent, tvDescribe, tvName);
        }
        // The message carries the package:type/entry name of the first missing id. For example, a
        // missing tvName is reported only if ivMigijiantou and tvDescribe were both found first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
