/*
 * Gives typed access to the dialog_power layout: an inner LinearLayout and six labels named edl,
 * fastboot, fastbootd, power, reboot and recovery. inflate builds the layout, optionally attaches
 * it, and calls bind; bind is also the entry point for a tree inflated elsewhere. bind resolves
 * ll_layout first, takes the root itself as rlLayoutParent, then resolves the six labels in field
 * order, throwing on the first absent view. An instance therefore exists only when all seven
 * children are present and the root is a RelativeLayout.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.ourom.R;

public final class DialogPowerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llLayout;

    /**
     * Refers to the same view as rootView when built by bind, which assigns the root to both.
     */
    @NonNull
    public final RelativeLayout rlLayoutParent;

    @NonNull
    public final TextView tvEdl;

    @NonNull
    public final TextView tvFastboot;

    @NonNull
    public final TextView tvFastbootd;

    @NonNull
    public final TextView tvPower;

    @NonNull
    public final TextView tvReboot;

    @NonNull
    public final TextView tvRecovery;

    /**
     * Stores all nine references unchanged; when built by bind, rootView and rlLayoutParent are
     * the same object. No null checks happen here.
     */
    public DialogPowerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llLayout,
            @NonNull RelativeLayout rlLayoutParent, @NonNull TextView tvEdl,
            @NonNull TextView tvFastboot, @NonNull TextView tvFastbootd, @NonNull TextView tvPower,
            @NonNull TextView tvReboot, @NonNull TextView tvRecovery) {
        this.rootView = rootView;
        this.llLayout = llLayout;
        this.rlLayoutParent = rlLayoutParent;
        this.tvEdl = tvEdl;
        this.tvFastboot = tvFastboot;
        this.tvFastbootd = tvFastbootd;
        this.tvPower = tvPower;
        this.tvReboot = tvReboot;
        this.tvRecovery = tvRecovery;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPowerBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with false leaves attachment to the addView below and lets parent provide
        // layout parameters; a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_power, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPowerBinding bind(@NonNull View rootView) {
        // The id is ll_layout in snake case, unlike llLayout in the levitated-sphere dialog, so
        // each layout must use its own spelling.
        LinearLayout llLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_layout);
        if (llLayout == null) {
            int missingId = R.id.ll_layout;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        } else {
            // The root layout itself is the parent layout.
            RelativeLayout rlLayoutParent = (RelativeLayout) rootView;
            // Runs after the root was cast to RelativeLayout, so a root of another type throws
            // ClassCastException before any label is looked up. The label lookups go tv_edl,
            // tv_fastboot, tv_fastbootd, tv_power, tv_reboot, tv_recovery.
            TextView tvEdl = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_edl);
            if (tvEdl == null) {
                int missingId = R.id.tv_edl;
                // A missing tv_edl label yields a message ending in id/tv_edl, the full resource
                // name from getResourceName.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            } else {
                TextView tvFastboot = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_fastboot);
                if (tvFastboot == null) {
                    int missingId = R.id.tv_fastboot;
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                } else {
                    // tv_fastboot and tv_fastbootd are separate ids, so a layout holding only one
                    // of them fails here or at the previous lookup.
                    TextView tvFastbootd = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_fastbootd);
                    if (tvFastbootd == null) {
                        int missingId = R.id.tv_fastbootd;
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                    } else {
                        TextView tvPower = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_power);
                        if (tvPower == null) {
                            int missingId = R.id.tv_power;
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                        } else {
                            TextView tvReboot = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_reboot);
                            if (tvReboot == null) {
                                int missingId = R.id.tv_reboot;
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                            } else {
                                TextView tvRecovery = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_recovery);
                                if (tvRecovery != null) {
                                    // Reached only after all seven child lookups succeed; the root
                                    // cast here repeats the earlier one, so it cannot fail at this
                                    // point.
                                    return new DialogPowerBinding((RelativeLayout) rootView, llLayout, rlLayoutParent, tvEdl, tvFastboot, tvFastbootd, tvPower, tvReboot, tvRecovery);
                                } else {
                                    int missingId = R.id.tv_recovery;
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
