/*
 * Holds typed references to the seven child views of the activity_attention layout, under a
 * LinearLayout root. The inflate methods create the layout and pass it to bind, and bind can also
 * take a view inflated elsewhere. Lookups run in a fixed order, and the first missing ID aborts
 * with an exception, so a binding is only built with every field set.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivityAttentionBinding implements ViewBinding {

    /**
     * The same object bind received. bind casts it to LinearLayout, so a root of any other class
     * fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final FrameLayout flAd;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageButton ivBack;

    @NonNull
    public final NavigationHeightView navigationBar;

    @NonNull
    public final NestedScrollView nsvParent;

    @NonNull
    public final StartusBarHeightView statusBar;

    public ActivityAttentionBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout adContainer, @NonNull FrameLayout flAd, @NonNull ImageView iv,
            @NonNull ImageButton ivBack, @NonNull NavigationHeightView navigationBar,
            @NonNull NestedScrollView nsvParent, @NonNull StartusBarHeightView statusBar) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.flAd = flAd;
        this.iv = iv;
        this.ivBack = ivBack;
        this.navigationBar = navigationBar;
        this.nsvParent = nsvParent;
        this.statusBar = statusBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAttentionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the returned view is the layout root, while parent only
     * supplies layout parameters. With attachToParent true, parent must not be null, because
     * addView is called on it.
     */
    @NonNull
    public static ActivityAttentionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_attention, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAttentionBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first child view that is missing.
        int id;
        missingId: {
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.fl_ad;
            FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
            if (flAd == null) {
                break missingId;
            }

            // As at every step, a null result here stops the search before later IDs are tried, so
            // at most one missing view is reported per call.
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.navigation_bar;
            NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
            if (navigationBar == null) {
                break missingId;
            }

            id = R.id.nsv_parent;
            NestedScrollView nsvParent = ViewBindings.findChildViewById(rootView, id);
            if (nsvParent == null) {
                break missingId;
            }

            id = R.id.status_bar;
            StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            // Reached only if all seven lookups succeed. The views are passed in constructor
            // order.
            return new ActivityAttentionBinding((LinearLayout) rootView, adContainer, flAd, iv,
                    ivBack, navigationBar, nsvParent, statusBar);
        }
        // Example: if ad_container and fl_ad exist but iv does not, id holds R.id.iv. The message
        // then ends with that ID's resource name, in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
