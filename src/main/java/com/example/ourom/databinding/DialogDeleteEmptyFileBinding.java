/*
 * Gives typed access to the views of the dialog_delete_empty_file layout: a selection row with its
 * icon, a list, a count label, a title, and cancel and delete labels. A caller either uses
 * inflate, which builds the layout and hands its root to bind, or calls bind on a view tree it
 * already has; both paths end in the one constructor. bind looks up all seven child views in a
 * fixed order and throws on the first that is absent. Every instance it returns therefore holds
 * non-null views under a RelativeLayout root.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.ourom.R;

public final class DialogDeleteEmptyFileBinding implements ViewBinding {
    /**
     * Top of the inflated tree and the value getRoot returns; every other field is a descendant of
     * it.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout llSelect;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final ImageView vSelect;

    @NonNull
    public final TextView vTitle;

    /**
     * Stores the references as passed, with no checks of its own; bind is the path that proves
     * each one present before calling it.
     */
    public DialogDeleteEmptyFileBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout llSelect,
            @NonNull RecyclerView rvList, @NonNull TextView tvCancel, @NonNull TextView tvCount,
            @NonNull TextView tvDelete, @NonNull ImageView vSelect, @NonNull TextView vTitle) {
        this.rootView = rootView;
        this.llSelect = llSelect;
        this.rvList = rvList;
        this.tvCancel = tvCancel;
        this.tvCount = tvCount;
        this.tvDelete = tvDelete;
        this.vSelect = vSelect;
        this.vTitle = vTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeleteEmptyFileBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater take layout parameters from parent without
        // attaching, so attachment happens only through the explicit addView below.
        View root = inflater.inflate(R.layout.dialog_delete_empty_file, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeleteEmptyFileBinding bind(@NonNull View rootView) {
        // Lookups go through ViewBindings.findChildViewById, which searches the descendants of
        // rootView. They run in the order ll_select, rv_list, tv_cancel, tv_count, tv_delete,
        // v_select, v_title, and the first null ends the method with an exception, so later views
        // are never looked up.
        RelativeLayout llSelect = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ll_select);
        if (llSelect == null) {
            int missingId = R.id.ll_select;
            // getResourceName gives the full package:type/entry name, so a missing list view
            // yields a message ending in id/rv_list that names the exact layout entry to restore.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        } else {
            RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_list);
            if (rvList == null) {
                int missingId = R.id.rv_list;
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            } else {
                TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
                if (tvCancel == null) {
                    int missingId = R.id.tv_cancel;
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                } else {
                    TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_count);
                    if (tvCount == null) {
                        int missingId = R.id.tv_count;
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                    } else {
                        TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_delete);
                        if (tvDelete == null) {
                            int missingId = R.id.tv_delete;
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                        } else {
                            ImageView vSelect = (ImageView) ViewBindings.findChildViewById(rootView, R.id.v_select);
                            if (vSelect == null) {
                                int missingId = R.id.v_select;
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                            } else {
                                TextView vTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.v_title);
                                if (vTitle != null) {
                                    // Reached only after all seven lookups succeed; the cast
                                    // requires the layout root to be a RelativeLayout and throws
                                    // ClassCastException otherwise.
                                    return new DialogDeleteEmptyFileBinding((RelativeLayout) rootView, llSelect, rvList, tvCancel, tvCount, tvDelete, vSelect, vTitle);
                                } else {
                                    int missingId = R.id.v_title;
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
