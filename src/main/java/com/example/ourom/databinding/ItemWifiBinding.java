/*
 * Wraps one inflated item_wifi view tree, exposing its two images, its name and description texts,
 * and its RelativeLayout root. Callers inflate it through the three-argument inflate or call bind
 * on an existing view. bind finds each child by id in a fixed order and throws on the first
 * missing one, so a returned binding always has every view. rlParent is the root itself, reached
 * by a cast.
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

public final class ItemWifiBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivEye;

    @NonNull
    public final ImageView ivWifi;

    /**
     * Refers to the same view as rootView.
     */
    @NonNull
    public final RelativeLayout rlParent;

    @NonNull
    public final TextView tvDescribe;

    @NonNull
    public final TextView tvName;

    public ItemWifiBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView ivEye,
            @NonNull ImageView ivWifi,
            @NonNull RelativeLayout rlParent,
            @NonNull TextView tvDescribe,
            @NonNull TextView tvName
    ) {
        this.rootView = rootView;
        this.ivEye = ivEye;
        this.ivWifi = ivWifi;
        this.rlParent = rlParent;
        this.tvDescribe = tvDescribe;
        this.tvName = tvName;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The only inflate entry point here, so callers must always pass a parent, which may be null,
     * and an attach flag.
     */
    @NonNull
    public static ItemWifiBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With attachToRoot false the parent supplies layout params but is not modified. addView
        // then attaches the view only on request, and throws NullPointerException when parent is
        // null.
        View root = inflater.inflate(R.layout.item_wifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWifiBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the error after a break names the view that
        // was not found.
        int id;
        missingId:
        {
            // The resource ids use underscores, so a missing ivEye is reported by its entry name
            // iv_eye, not by the field name.
            id = R.id.iv_eye;
            ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
            if (ivEye == null) {
                break missingId;
            }

            id = R.id.iv_wifi;
            ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
            if (ivWifi == null) {
                break missingId;
            }

            // Cast after both images are found; a root that is not a RelativeLayout throws
            // ClassCastException here, before tv_describe is checked.
            RelativeLayout rlParent = (RelativeLayout) rootView;

            id = R.id.tv_describe;
            TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvDescribe == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemWifiBinding((RelativeLayout) rootView, ivEye, ivWifi, rlParent, tvDescribe, tvName);
        }
        // Builds a message such as one ending in id/tv_name from the package:type/entry name of
        // the first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
