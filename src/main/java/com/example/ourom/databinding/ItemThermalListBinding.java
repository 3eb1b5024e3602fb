/*
 * Wraps one inflated item_thermal_list view tree, giving direct access to its select button, its
 * path text and its RelativeLayout root. inflate produces the tree and passes it to bind, which
 * finds the two children by id, casts the root once for rlParent, and throws if a child is absent.
 * Every field of a returned binding is non-null.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class ItemThermalListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageButton ivSelect;

    /**
     * Same object as rootView, taken from the root by a cast rather than an id lookup.
     */
    @NonNull
    public final RelativeLayout rlParent;

    @NonNull
    public final TextView tvPath;

    public ItemThermalListBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageButton ivSelect,
            @NonNull RelativeLayout rlParent,
            @NonNull TextView tvPath
    ) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.rlParent = rlParent;
        this.tvPath = tvPath;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemThermalListBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is left without parent layout params and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemThermalListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only shapes layout params here; attaching happens at addView. That call
        // throws NullPointerException when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_thermal_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemThermalListBinding bind(@NonNull View rootView) {
        // Records the id being looked up, so a break reports the right one.
        int id;
        missingId:
        {
            id = R.id.ivSelect;
            // A view with this id that is not an ImageButton fails with ClassCastException on
            // assignment.
            ImageButton ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            // Runs after ivSelect is found, so a root of the wrong type throws ClassCastException
            // before tvPath is checked.
            RelativeLayout rlParent = (RelativeLayout) rootView;

            id = R.id.tvPath;
            TextView tvPath = ViewBindings.findChildViewById(rootView, id);
            if (tvPath == null) {
                break missingId;
            }

            return new ItemThermalListBinding((RelativeLayout) rootView, ivSelect, rlParent, tvPath);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
