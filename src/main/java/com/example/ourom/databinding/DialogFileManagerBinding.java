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

/**
 * Typed handles to the eight child views of one dialog layout plus its root. Each field is
 * assigned once and is non-null whenever the instance came from bind or inflate.
 */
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

    @NonNull
    public final LinearLayout rlLayoutBottom;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvPath;

    @NonNull
    public final TextView tvPathShow;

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
        // Inflated unattached so that a non-null parent only contributes layout params; attaching
        // is decided by the flag below.
        View root = inflater.inflate(2131492984, parent, false);
        // With attachToParent true, parent must not be null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFileManagerBinding bind(@NonNull View rootView) {
        // Views are looked up in declaration order; the first one missing throws a
        // NullPointerException naming its resource, and later IDs are never checked.
        TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, 2131296383);
        if (btnCancel == null) {
            int missingId = 2131296383;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        } else {
            TextView btnSelect = (TextView) ViewBindings.findChildViewById(rootView, 2131296391);
            if (btnSelect == null) {
                int missingId = 2131296391;
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            } else {
                ImageView ivFileDirectoryBack = (ImageView) ViewBindings.findChildViewById(rootView, 2131296644);
                if (ivFileDirectoryBack == null) {
                    int missingId = 2131296644;
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                } else {
                    RelativeLayout rlLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131297005);
                    if (rlLayout == null) {
                        int missingId = 2131297005;
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                    } else {
                        // This lookup casts to LinearLayout, unlike rlLayout above. If the widget
                        // type under this ID changes, the cast and field type must change with it,
                        // or bind throws ClassCastException.
                        LinearLayout rlLayoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131297007);
                        if (rlLayoutBottom == null) {
                            int missingId = 2131297007;
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                        } else {
                            // rv shares its ID with the rv fields of the GPU and levitated-sphere
                            // bindings. Each bind searches only its own root, so the shared ID
                            // does not clash.
                            RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131297025);
                            if (rv == null) {
                                int missingId = 2131297025;
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                            } else {
                                TextView tvPath = (TextView) ViewBindings.findChildViewById(rootView, 2131297499);
                                if (tvPath == null) {
                                    int missingId = 2131297499;
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                                } else {
                                    TextView tvPathShow = (TextView) ViewBindings.findChildViewById(rootView, 2131297500);
                                    if (tvPathShow != null) {
                                        // The root cast comes last; a non-RelativeLayout root
                                        // surfaces as ClassCastException only after all child
                                        // lookups pass.
                                        return new DialogFileManagerBinding((RelativeLayout) rootView, btnCancel, btnSelect, ivFileDirectoryBack, rlLayout, rlLayoutBottom, rv, tvPath, tvPathShow);
                                    } else {
                                        int missingId = 2131297500;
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
