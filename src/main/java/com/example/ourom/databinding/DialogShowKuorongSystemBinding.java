/*
 * Holds typed references to the views of the dialog_show_kuorong_system layout: a RelativeLayout
 * root plus an input field, a selection icon inside a selection row, and three text views. inflate
 * builds the layout and hands its new root to bind, and bind can also be called on a view tree
 * that already exists. bind looks up each required child in a fixed order and stops at the first
 * one it cannot find, so a returned instance has every field set.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class DialogShowKuorongSystemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final LinearLayout llSelect;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvSystem;

    public DialogShowKuorongSystemBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText etInput, @NonNull ImageView ivSelect,
            @NonNull LinearLayout llSelect, @NonNull TextView tvCancel, @NonNull TextView tvOk,
            @NonNull TextView tvSystem) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.ivSelect = ivSelect;
        this.llSelect = llSelect;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.tvSystem = tvSystem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShowKuorongSystemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then adding the view by hand keeps root as the layout's own top
        // view, which bind then casts. If inflate attached the view itself, it would return the
        // parent instead.
        View root = inflater.inflate(R.layout.dialog_show_kuorong_system, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShowKuorongSystemBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so a break leaves id holding the missing view's id.
        // For example, if et_input is found but iv_select is not, id is R.id.iv_select when the
        // block exits.
        missingId: {
            id = R.id.et_input;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.ll_select;
            LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
            if (llSelect == null) {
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

            id = R.id.tv_system;
            TextView tvSystem = ViewBindings.findChildViewById(rootView, id);
            if (tvSystem == null) {
                break missingId;
            }

            // This line is reached only when all six lookups succeed. The cast throws
            // ClassCastException if the root is not a RelativeLayout.
            return new DialogShowKuorongSystemBinding((RelativeLayout) rootView, etInput, ivSelect,
                    llSelect, tvCancel, tvOk, tvSystem);
        }
        // getResourceName gives the full name in the form package:id/entry, so the message names
        // the first missing view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
