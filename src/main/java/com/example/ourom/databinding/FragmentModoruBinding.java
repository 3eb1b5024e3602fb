/*
 * Binds a fragment_modoru view tree, whose root is a LinearLayout, to typed fields. inflate builds
 * the tree and passes it to bind, which looks up four descendants by id in a fixed order, takes
 * the root itself as llParent, and throws with the name of the first absent id.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;

/**
 * rootView and llParent always refer to the same LinearLayout when the binding comes from bind,
 * because both are taken from the view it receives.
 */
public final class FragmentModoruBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout flAd;

    @NonNull
    public final LinearLayout llParent;

    @NonNull
    public final NavigationHeightView navigationBar;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvHint;

    public FragmentModoruBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAd,
            @NonNull LinearLayout llParent, @NonNull NavigationHeightView navigationBar,
            @NonNull TextView tvConfirm, @NonNull TextView tvHint) {
        this.rootView = rootView;
        this.flAd = flAd;
        this.llParent = llParent;
        this.navigationBar = navigationBar;
        this.tvConfirm = tvConfirm;
        this.tvHint = tvHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentModoruBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentModoruBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, not the parent; attaching
        // is left to addView, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_modoru, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentModoruBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out and is reported.
        int id;
        // Each lookup overwrites `id` first, so a break leaves the failing id in place for the
        // message below.
        missingId: {
            id = R.id.fl_ad;
            FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
            if (flAd == null) {
                break missingId;
            }

            // llParent is the root itself, which findChildViewById never returns because it
            // searches only descendants; the cast throws ClassCastException if rootView is not a
            // LinearLayout.
            LinearLayout llParent = (LinearLayout) rootView;

            id = R.id.navigation_bar;
            NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
            if (navigationBar == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            return new FragmentModoruBinding((LinearLayout) rootView, flAd, llParent, navigationBar,
                    tvConfirm, tvHint);
        }
        // The failing id becomes its full resource name, so a missing tv_hint produces a message
        // ending in id/tv_hint.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(missingId));
    }
}
