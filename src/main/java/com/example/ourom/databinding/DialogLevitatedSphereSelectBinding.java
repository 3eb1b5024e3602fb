/*
 * Gives typed access to the dialog_levitated_sphere_select layout: an inner LinearLayout, a list,
 * a title and a cancel label. inflate builds the layout and passes its root to bind, which also
 * serves trees inflated elsewhere. bind resolves llLayout, rv, tv_cancel and tv_title in that
 * order and throws on the first absent one. It fills rlLayoutParent with the root itself rather
 * than a looked-up child, and the root must be a RelativeLayout.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.ourom.R;

public final class DialogLevitatedSphereSelectBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llLayout;

    /**
     * When built by bind, this is the same object as rootView, because bind assigns the root to
     * it.
     */
    @NonNull
    public final RelativeLayout rlLayoutParent;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvTitle;

    /**
     * Takes rootView and rlLayoutParent separately, though bind passes the same view for both.
     */
    public DialogLevitatedSphereSelectBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llLayout, @NonNull RelativeLayout rlLayoutParent,
            @NonNull RecyclerView rv, @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llLayout = llLayout;
        this.rlLayoutParent = rlLayoutParent;
        this.rv = rv;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLevitatedSphereSelectBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; with attachToParent true, addView runs on parent, which
        // must therefore be non-null.
        View root = inflater.inflate(R.layout.dialog_levitated_sphere_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLevitatedSphereSelectBinding bind(@NonNull View rootView) {
        // The id here is llLayout in camel case, unlike ll_layout in the power dialog, so the
        // layout must declare exactly that name.
        LinearLayout llLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llLayout);
        if (llLayout == null) {
            int missingId = R.id.llLayout;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        } else {
            // The root layout itself is the parent layout.
            RelativeLayout rlLayoutParent = (RelativeLayout) rootView;
            // ViewBindings.findChildViewById searches only below rootView, so this lookup and the
            // ones after it cannot match the root's own id.
            RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv);
            if (rv == null) {
                int missingId = R.id.rv;
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            } else {
                TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
                if (tvCancel == null) {
                    int missingId = R.id.tv_cancel;
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                } else {
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                    if (tvTitle != null) {
                        // The same rootView is cast twice, once for the root field and once held
                        // as rlLayoutParent. A root of another type already throws
                        // ClassCastException at the earlier rlLayoutParent cast, right after
                        // llLayout is found.
                        return new DialogLevitatedSphereSelectBinding((RelativeLayout) rootView, llLayout, rlLayoutParent, rv, tvCancel, tvTitle);
                    } else {
                        int missingId = R.id.tv_title;
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                    }
                }
            }
        }
    }
}
