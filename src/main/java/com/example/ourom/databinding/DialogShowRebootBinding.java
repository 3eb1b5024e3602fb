/*
 * Holds references to the views of the dialog_show_reboot layout: two LinearLayouts, a
 * NestedScrollView, the RelativeLayout root and seven TextViews. inflate builds the tree and calls
 * bind. bind resolves the children one by one and reports the first one missing. rlLayoutParent
 * and rootView are the same object, so code that changes one changes what the other shows.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class DialogShowRebootBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llLayout;

    @NonNull
    public final LinearLayout llLayoutBottom;

    /**
     * nsv is an androidx NestedScrollView, found by id like the other children.
     */
    @NonNull
    public final NestedScrollView nsv;

    /**
     * Filled from the root cast in bind rather than from a lookup, so it is always the same view
     * as rootView.
     */
    @NonNull
    public final RelativeLayout rlLayoutParent;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvFastboot;

    @NonNull
    public final TextView tvFastbootd;

    @NonNull
    public final TextView tvLook;

    @NonNull
    public final TextView tvRecovery;

    @NonNull
    public final TextView tvShow;

    @NonNull
    public final TextView tvTitle;

    public DialogShowRebootBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llLayout, @NonNull LinearLayout llLayoutBottom,
            @NonNull NestedScrollView nsv, @NonNull RelativeLayout rlLayoutParent,
            @NonNull TextView tvCancel, @NonNull TextView tvFastboot,
            @NonNull TextView tvFastbootd, @NonNull TextView tvLook, @NonNull TextView tvRecovery,
            @NonNull TextView tvShow, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llLayout = llLayout;
        this.llLayoutBottom = llLayoutBottom;
        this.nsv = nsv;
        this.rlLayoutParent = rlLayoutParent;
        this.tvCancel = tvCancel;
        this.tvFastboot = tvFastboot;
        this.tvFastbootd = tvFastbootd;
        this.tvLook = tvLook;
        this.tvRecovery = tvRecovery;
        this.tvShow = tvShow;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShowRebootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the returned view as the layout root that bind
        // casts to RelativeLayout.
        View root = inflater.inflate(R.layout.dialog_show_reboot, parent, false);
        // A true attachToParent means parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShowRebootBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order ll_layout, ll_layout_bottom, nsv, then the text views. Each
        // assigns id first, so a break leaves id at the failed lookup.
        missingId: {
            id = R.id.ll_layout;
            LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
            if (llLayout == null) {
                break missingId;
            }

            id = R.id.ll_layout_bottom;
            LinearLayout llLayoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (llLayoutBottom == null) {
                break missingId;
            }

            id = R.id.nsv;
            NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
            if (nsv == null) {
                break missingId;
            }

            // The root view itself is the rl_layout_parent layout
            RelativeLayout rlLayoutParent = (RelativeLayout) rootView;

            // id goes straight from nsv to tv_cancel, because rl_layout_parent is taken without a
            // lookup and can never be the id reported as missing.
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_fastboot;
            TextView tvFastboot = ViewBindings.findChildViewById(rootView, id);
            if (tvFastboot == null) {
                break missingId;
            }

            id = R.id.tv_fastbootd;
            TextView tvFastbootd = ViewBindings.findChildViewById(rootView, id);
            if (tvFastbootd == null) {
                break missingId;
            }

            id = R.id.tv_look;
            TextView tvLook = ViewBindings.findChildViewById(rootView, id);
            if (tvLook == null) {
                break missingId;
            }

            id = R.id.tv_recovery;
            TextView tvRecovery = ViewBindings.findChildViewById(rootView, id);
            if (tvRecovery == null) {
                break missingId;
            }

            id = R.id.tv_show;
            TextView tvShow = ViewBindings.findChildViewById(rootView, id);
            if (tvShow == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as rlLayoutParent. The
            // constructor stores both without comparing them.
            return new DialogShowRebootBinding((RelativeLayout) rootView, llLayout, llLayoutBottom,
                    nsv, rlLayoutParent, tvCancel, tvFastboot, tvFastbootd, tvLook, tvRecovery,
                    tvShow, tvTitle);
        }
        // After a break, id names the first view that could not be found. The message gives its
        // full resource name, in the form package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
