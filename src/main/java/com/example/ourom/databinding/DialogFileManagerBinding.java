/*
 * Gives typed access to the views of the dialog_file_manager layout: cancel and select labels, a
 * back icon, two container layouts, a list and two path labels. inflate builds the layout without
 * attaching it, optionally adds it to the parent, then hands the root to bind, which is also the
 * entry point for an already inflated tree. bind resolves all eight children in a fixed order and
 * throws on the first absent one, so a returned instance never holds a null view. The root must be
 * a RelativeLayout for bind to succeed.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.ourom.R;

public final class DialogFileManagerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnSelect;

    @NonNull
    public final ImageView ivFileDirectoryBack;

    @NonNull
    public final RelativeLayout rlLayout;

    /**
     * Held as a LinearLayout; bind casts the view found under rl_layout_bottom to that type, so
     * the layout element must be a LinearLayout or one of its subclasses.
     */
    @NonNull
    public final LinearLayout rlLayoutBottom;

    /**
     * Found under the id rv, which other dialog layouts also use; the lookup is confined to this
     * binding's root, so those views are never picked up here.
     */
    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvPath;

    @NonNull
    public final TextView tvPathShow;

    /**
     * Stores the nine references unchanged; only bind checks them for null before calling it.
     */
    public DialogFileManagerBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnSelect, @NonNull ImageView ivFileDirectoryBack,
            @NonNull RelativeLayout rlLayout, @NonNull LinearLayout rlLayoutBottom,
            @NonNull RecyclerView rv, @NonNull TextView tvPath, @NonNull TextView tvPathShow) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSelect = btnSelect;
        this.ivFileDirectoryBack = ivFileDirectoryBack;
        this.rlLayout = rlLayout;
        this.rlLayoutBottom = rlLayoutBottom;
        this.rv = rv;
        this.tvPath = tvPath;
        this.tvPathShow = tvPathShow;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFileManagerBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with false keeps attachment out of the inflater while still
        // letting parent supply layout parameters.
        View root = inflater.inflate(R.layout.dialog_file_manager, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFileManagerBinding bind(@NonNull View rootView) {
        // Lookups run btn_cancel, btn_select, iv_file_directory_back, rl_layout, rl_layout_bottom,
        // rv, tv_path, tv_path_show. Each uses ViewBindings.findChildViewById, which searches the
        // descendants of rootView, and a null result stops the method before any later lookup.
        TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
        if (btnCancel == null) {
            int missingId = R.id.btn_cancel;
            // The message names the missing view by its full resource name, for example ending in
            // id/btn_cancel when that label is absent from the layout.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        } else {
            TextView btnSelect = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_select);
            if (btnSelect == null) {
                int missingId = R.id.btn_select;
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            } else {
                ImageView ivFileDirectoryBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_file_directory_back);
                if (ivFileDirectoryBack == null) {
                    int missingId = R.id.iv_file_directory_back;
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                } else {
                    RelativeLayout rlLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_layout);
                    if (rlLayout == null) {
                        int missingId = R.id.rl_layout;
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                    } else {
                        LinearLayout rlLayoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rl_layout_bottom);
                        if (rlLayoutBottom == null) {
                            int missingId = R.id.rl_layout_bottom;
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                        } else {
                            RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv);
                            if (rv == null) {
                                int missingId = R.id.rv;
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                            } else {
                                TextView tvPath = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_path);
                                if (tvPath == null) {
                                    int missingId = R.id.tv_path;
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                                } else {
                                    TextView tvPathShow = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_path_show);
                                    if (tvPathShow != null) {
                                        // Reached only when all eight views were found; the cast
                                        // of rootView fails with ClassCastException if the layout
                                        // root is anything other than a RelativeLayout.
                                        return new DialogFileManagerBinding((RelativeLayout) rootView, btnCancel, btnSelect, ivFileDirectoryBack, rlLayout, rlLayoutBottom, rv, tvPath, tvPathShow);
                                    } else {
                                        int missingId = R.id.tv_path_show;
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
}
