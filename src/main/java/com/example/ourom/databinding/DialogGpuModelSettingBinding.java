/*
 * Gives typed access to the dialog_gpu_model_setting layout: a list with cancel and OK labels,
 * using the same view ids and field set as the frequency-setting binding applies to its own
 * layout. A caller goes through inflate, which builds the layout and passes its root to bind, or
 * calls bind on an existing tree. bind finds preview_tv_cancel, preview_tv_ok and rv in that order
 * and throws on the first absent one.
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

public final class DialogGpuModelSettingBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView previewTvCancel;

    @NonNull
    public final TextView previewTvOk;

    @NonNull
    public final RecyclerView rv;

    /**
     * Keeps the references exactly as passed; null checks happen only in bind.
     */
    public DialogGpuModelSettingBinding(@NonNull RelativeLayout rootView,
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
    public static DialogGpuModelSettingBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with false leaves attachment to the addView call; when attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_gpu_model_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGpuModelSettingBinding bind(@NonNull View rootView) {
        TextView previewTvCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.preview_tv_cancel);
        if (previewTvCancel == null) {
            int missingId = R.id.preview_tv_cancel;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        } else {
            TextView previewTvOk = (TextView) ViewBindings.findChildViewById(rootView, R.id.preview_tv_ok);
            if (previewTvOk == null) {
                int missingId = R.id.preview_tv_ok;
                // For a missing OK label the message ends in id/preview_tv_ok, the full resource
                // name from getResourceName.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            } else {
                RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv);
                if (rv != null) {
                    // The root cast throws ClassCastException unless the layout root is a
                    // RelativeLayout, so a returned instance always has a RelativeLayout root.
                    return new DialogGpuModelSettingBinding((RelativeLayout) rootView, previewTvCancel, previewTvOk, rv);
                } else {
                    int missingId = R.id.rv;
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                }
            }
        }
    }
}
