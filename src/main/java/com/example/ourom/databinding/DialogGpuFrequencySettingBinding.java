/*
 * Gives typed access to the dialog_gpu_frequency_setting layout: a list together with cancel and
 * OK labels. inflate builds the layout, optionally attaches it, and passes the root to bind. bind
 * finds preview_tv_cancel, preview_tv_ok and rv in that order and throws on the first absent one,
 * so a returned instance holds only non-null views under a RelativeLayout root.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.ourom.R;

public final class DialogGpuFrequencySettingBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView previewTvCancel;

    @NonNull
    public final TextView previewTvOk;

    @NonNull
    public final RecyclerView rv;

    /**
     * Stores the three child references and the root unchanged; bind checks them before calling
     * it.
     */
    public DialogGpuFrequencySettingBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView previewTvCancel, @NonNull TextView previewTvOk,
            @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.previewTvCancel = previewTvCancel;
        this.previewTvOk = previewTvOk;
        this.rv = rv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGpuFrequencySettingBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false leaves attaching to the addView below, while parent can still supply
        // layout parameters to the inflater; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_gpu_frequency_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGpuFrequencySettingBinding bind(@NonNull View rootView) {
        TextView previewTvCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.preview_tv_cancel);
        if (previewTvCancel == null) {
            int missingId = R.id.preview_tv_cancel;
            // The full resource name in the message, ending in id/preview_tv_cancel here,
            // identifies which layout entry is missing.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        } else {
            TextView previewTvOk = (TextView) ViewBindings.findChildViewById(rootView, R.id.preview_tv_ok);
            if (previewTvOk == null) {
                int missingId = R.id.preview_tv_ok;
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            } else {
                RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv);
                if (rv != null) {
                    // The cast requires the layout root to be a RelativeLayout; any other root
                    // throws ClassCastException even though all three children were found.
                    return new DialogGpuFrequencySettingBinding((RelativeLayout) rootView, previewTvCancel, previewTvOk, rv);
                } else {
                    int missingId = R.id.rv;
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                }
            }
        }
    }
}
