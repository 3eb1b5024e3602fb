/*
 * Wraps one inflated item_show_swap view tree and exposes five numbered groups, each made of a
 * title text, a context text and a LinearLayout, along with the RelativeLayout root. Both inflate
 * overloads feed into bind, which finds all fifteen children by id in a fixed order. bind either
 * returns a fully populated binding or throws, naming the first id it could not find. Callers read
 * or fill the numbered views through the public final fields, which always point to the same views
 * once the binding exists.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class ItemShowSwapBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView context1;

    @NonNull
    public final TextView context2;

    @NonNull
    public final TextView context3;

    @NonNull
    public final TextView context4;

    @NonNull
    public final TextView context5;

    @NonNull
    public final LinearLayout llLayout1;

    @NonNull
    public final LinearLayout llLayout2;

    @NonNull
    public final LinearLayout llLayout3;

    @NonNull
    public final LinearLayout llLayout4;

    @NonNull
    public final LinearLayout llLayout5;

    @NonNull
    public final TextView title1;

    @NonNull
    public final TextView title2;

    @NonNull
    public final TextView title3;

    @NonNull
    public final TextView title4;

    @NonNull
    public final TextView title5;

    /**
     * Ten parameters share the TextView type, so swapped arguments still compile but wire the
     * wrong views. bind passes them in the declared order: context1 to context5, then llLayout1 to
     * llLayout5, then title1 to title5.
     */
    public ItemShowSwapBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView context1,
            @NonNull TextView context2,
            @NonNull TextView context3,
            @NonNull TextView context4,
            @NonNull TextView context5,
            @NonNull LinearLayout llLayout1,
            @NonNull LinearLayout llLayout2,
            @NonNull LinearLayout llLayout3,
            @NonNull LinearLayout llLayout4,
            @NonNull LinearLayout llLayout5,
            @NonNull TextView title1,
            @NonNull TextView title2,
            @NonNull TextView title3,
            @NonNull TextView title4,
            @NonNull TextView title5
    ) {
        this.rootView = rootView;
        this.context1 = context1;
        this.context2 = context2;
        this.context3 = context3;
        this.context4 = context4;
        this.context5 = context5;
        this.llLayout1 = llLayout1;
        this.llLayout2 = llLayout2;
        this.llLayout3 = llLayout3;
        this.llLayout4 = llLayout4;
        this.llLayout5 = llLayout5;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.title4 = title4;
        this.title5 = title5;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShowSwapBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no parent layout params and stays detached, so the
        // caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShowSwapBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToRoot false and adding the view by hand keeps the parent's layout
        // params without letting the inflater attach it. If attachToParent is true and parent is
        // null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_show_swap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShowSwapBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so a break leaves it naming the
        // missing view. The lookups run in a fixed order, so only the first missing view is
        // reported. For example, if context3 and title2 are both absent, the loop stops at
        // context3 and title2 is never checked.
        int id;
        missingId:
        {
            // The view's type is checked when the result is assigned, so a view with this id that
            // is not a TextView throws ClassCastException rather than breaking out.
            id = R.id.context1;
            TextView context1 = ViewBindings.findChildViewById(rootView, id);
            if (context1 == null) {
                break missingId;
            }

            id = R.id.context2;
            TextView context2 = ViewBindings.findChildViewById(rootView, id);
            if (context2 == null) {
                break missingId;
            }

            id = R.id.context3;
            TextView context3 = ViewBindings.findChildViewById(rootView, id);
            if (context3 == null) {
                break missingId;
            }

            id = R.id.context4;
            TextView context4 = ViewBindings.findChildViewById(rootView, id);
            if (context4 == null) {
                break missingId;
            }

            id = R.id.context5;
            TextView context5 = ViewBindings.findChildViewById(rootView, id);
            if (context5 == null) {
                break missingId;
            }

            // Same lookup pattern as the texts, but the found view must be a LinearLayout.
            id = R.id.llLayout1;
            LinearLayout llLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (llLayout1 == null) {
                break missingId;
            }

            id = R.id.llLayout2;
            LinearLayout llLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (llLayout2 == null) {
                break missingId;
            }

            id = R.id.llLayout3;
            LinearLayout llLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (llLayout3 == null) {
                break missingId;
            }

            id = R.id.llLayout4;
            LinearLayout llLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (llLayout4 == null) {
                break missingId;
            }

            id = R.id.llLayout5;
            LinearLayout llLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (llLayout5 == null) {
                break missingId;
            }

            id = R.id.title1;
            TextView title1 = ViewBindings.findChildViewById(rootView, id);
            if (title1 == null) {
                break missingId;
            }

            id = R.id.title2;
            TextView title2 = ViewBindings.findChildViewById(rootView, id);
            if (title2 == null) {
                break missingId;
            }

            id = R.id.title3;
            TextView title3 = ViewBindings.findChildViewById(rootView, id);
            if (title3 == null) {
                break missingId;
            }

            id = R.id.title4;
            TextView title4 = ViewBindings.findChildViewById(rootView, id);
            if (title4 == null) {
                break missingId;
            }

            id = R.id.title5;
            TextView title5 = ViewBindings.findChildViewById(rootView, id);
            if (title5 == null) {
                break missingId;
            }

            // The root is cast only after all fifteen lookups succeed. A root that is not a
            // RelativeLayout and also lacks a child is therefore reported as a missing id, not as
            // a ClassCastException.
            return new ItemShowSwapBinding((RelativeLayout) rootView, context1, context2, context3, context4, context5,
                    llLayout1, llLayout2, llLayout3, llLayout4, llLayout5, title1, title2, title3, title4, title5);
        }
        // getResourceName returns the full package:type/entry name, so the message identifies the
        // exact id. The label and this local share a name, but Java keeps labels and variables
        // apart.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
