/*
 * Wraps a ConstraintLayout view tree holding a NavigationHeightView, a progress bar inside a
 * RelativeLayout, a progress text and a FrameLayout container. It offers only bind, so the caller
 * inflates the layout and passes in its root. bind casts the root into clParent first, then finds
 * the five children by id in a fixed order and throws, naming the first one missing. A returned
 * binding has every field set to a non-null view.
 */
package com.example.ourom.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;

public final class LayoutStartPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Refers to the same view as rootView; it is taken by a cast, not found by id.
     */
    @NonNull
    public final ConstraintLayout clParent;

    /**
     * Typed as the app's own view class; bind requires the view with id navigation_bar to be an
     * instance of it.
     */
    @NonNull
    public final NavigationHeightView navigationBar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout rlProgressBar;

    @NonNull
    public final FrameLayout splashContainer;

    @NonNull
    public final TextView tvProgressBar;

    public LayoutStartPageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clParent,
            @NonNull NavigationHeightView navigationBar,
            @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout rlProgressBar,
            @NonNull FrameLayout splashContainer,
            @NonNull TextView tvProgressBar
    ) {
        this.rootView = rootView;
        this.clParent = clParent;
        this.navigationBar = navigationBar;
        this.progressBar = progressBar;
        this.rlProgressBar = rlProgressBar;
        this.splashContainer = splashContainer;
        this.tvProgressBar = tvProgressBar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStartPageBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so a break reports the correct one.
        int id;
        missingId:
        {
            // Runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before navigation_bar is checked.
            ConstraintLayout clParent = (ConstraintLayout) rootView;

            id = R.id.navigation_bar;
            // A view with this id of another type throws ClassCastException on assignment. Only a
            // missing view breaks out of the block.
            NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
            if (navigationBar == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // The order navigation_bar, progressBar, rlProgressBar, splashContainer, tvProgressBar
            // decides which id is reported. For example, if progressBar and tvProgressBar are both
            // absent, only progressBar appears in the message.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rlProgressBar;
            RelativeLayout rlProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (rlProgressBar == null) {
                break missingId;
            }

            id = R.id.splashContainer;
            FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
            if (splashContainer == null) {
                break missingId;
            }

            id = R.id.tvProgressBar;
            TextView tvProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressBar == null) {
                break missingId;
            }

            return new LayoutStartPageBinding((ConstraintLayout) rootView, clParent, navigationBar, progressBar,
                    rlProgressBar, splashContainer, tvProgressBar);
        }
        // The message uses the full package:type/entry name. A missing navigation bar is reported
        // by its underscored entry name, navigation_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
