/*
 * Wraps a ConstraintLayout view tree holding a progress bar inside a RelativeLayout, a progress
 * text and a FrameLayout container. It offers only bind, so the caller inflates the layout and
 * then passes its root in. bind casts the root once into clParent, then finds the four children by
 * id and throws on the first one missing. A returned binding therefore has no null field.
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

public final class LayoutEmptyPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind casts the root into it instead of looking it up.
     */
    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout rlProgressBar;

    @NonNull
    public final FrameLayout splashContainer;

    @NonNull
    public final TextView tvProgressBar;

    public LayoutEmptyPageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clParent,
            @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout rlProgressBar,
            @NonNull FrameLayout splashContainer,
            @NonNull TextView tvProgressBar
    ) {
        this.rootView = rootView;
        this.clParent = clParent;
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
    public static LayoutEmptyPageBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so a break leaves it naming the missing view.
        int id;
        missingId:
        {
            // Comes before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any child id is checked.
            ConstraintLayout clParent = (ConstraintLayout) rootView;

            id = R.id.progressBar;
            // The lookups run in order progressBar, rlProgressBar, splashContainer, tvProgressBar.
            // If several are missing, only the first is reported.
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
            // A view with this id that is not a FrameLayout throws ClassCastException on
            // assignment rather than breaking out.
            FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
            if (splashContainer == null) {
                break missingId;
            }

            id = R.id.tvProgressBar;
            TextView tvProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressBar == null) {
                break missingId;
            }

            return new LayoutEmptyPageBinding((ConstraintLayout) rootView, clParent, progressBar, rlProgressBar,
                    splashContainer, tvProgressBar);
        }
        // Resolves the missing id to its package:type/entry name for the message. The label and
        // this local share a name but sit in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
