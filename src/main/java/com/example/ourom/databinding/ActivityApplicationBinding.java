/*
 * Wraps the views of the activity_application layout in one object, so callers reach each child
 * view through a typed field instead of repeated lookups. Both inflate methods end in bind, and
 * bind can also take a view that was inflated elsewhere. bind looks up fifteen child IDs in a
 * fixed order and throws at the first one that is absent. Only when all fifteen are present does
 * it build the binding through the constructor, so an instance never has an unset field.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivityApplicationBinding implements ViewBinding {

    /**
     * The same object bind received. bind casts it to ConstraintLayout, so a root of any other
     * class is rejected, and every other field is a view found beneath it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView applicationData;

    @NonNull
    public final TextView applicationSystem;

    @NonNull
    public final TextView btnExport;

    @NonNull
    public final TextView btnImport;

    @NonNull
    public final CheckBox cbSelectAll;

    @NonNull
    public final Guideline centerVerticalLine;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageButton ibOk;

    @NonNull
    public final ImageButton ivBack;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final LinearLayout llInput;

    @NonNull
    public final LinearLayout llMenu;

    @NonNull
    public final NavigationHeightView navigationBar;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final StartusBarHeightView statusBar;

    /**
     * Stores each argument in the field of the same name with no checks. The parameters are
     * positional and four of them are TextView, so swapped arguments still compile and would bind
     * the wrong views. bind passes them in field order.
     */
    public ActivityApplicationBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView applicationData, @NonNull TextView applicationSystem,
            @NonNull TextView btnExport, @NonNull TextView btnImport,
            @NonNull CheckBox cbSelectAll, @NonNull Guideline centerVerticalLine,
            @NonNull EditText etSearch, @NonNull ImageButton ibOk, @NonNull ImageButton ivBack,
            @NonNull RecyclerView list, @NonNull LinearLayout llInput, @NonNull LinearLayout llMenu,
            @NonNull NavigationHeightView navigationBar, @NonNull RelativeLayout rlTitle,
            @NonNull StartusBarHeightView statusBar) {
        this.rootView = rootView;
        this.applicationData = applicationData;
        this.applicationSystem = applicationSystem;
        this.btnExport = btnExport;
        this.btnImport = btnImport;
        this.cbSelectAll = cbSelectAll;
        this.centerVerticalLine = centerVerticalLine;
        this.etSearch = etSearch;
        this.ibOk = ibOk;
        this.ivBack = ivBack;
        this.list = list;
        this.llInput = llInput;
        this.llMenu = llMenu;
        this.navigationBar = navigationBar;
        this.rlTitle = rlTitle;
        this.statusBar = statusBar;
    }

    /**
     * Returns the stored root, the one view that holds all the other bound views below it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and no parent supplies layout parameters for
     * the root.
     */
    @NonNull
    public static ActivityApplicationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is then called on it
     * directly.
     */
    @NonNull
    public static ActivityApplicationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root itself, which bind
        // expects, rather than the parent. The parent is still passed so the root gets layout
        // parameters suited to it.
        View root = inflater.inflate(R.layout.activity_application, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a new binding on every call and caches nothing. The view passed in must already
     * contain every listed ID.
     */
    @NonNull
    public static ActivityApplicationBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first child view that is missing.
        int id;
        missingId: {
            id = R.id.application_data;
            // Assigning to a concretely typed local casts the generic result. A view with this ID
            // but of the wrong class throws ClassCastException here, and only a null result
            // reaches the break.
            TextView applicationData = ViewBindings.findChildViewById(rootView, id);
            if (applicationData == null) {
                break missingId;
            }

            id = R.id.application_system;
            TextView applicationSystem = ViewBindings.findChildViewById(rootView, id);
            if (applicationSystem == null) {
                break missingId;
            }

            id = R.id.btn_export;
            TextView btnExport = ViewBindings.findChildViewById(rootView, id);
            if (btnExport == null) {
                break missingId;
            }

            id = R.id.btn_import;
            TextView btnImport = ViewBindings.findChildViewById(rootView, id);
            if (btnImport == null) {
                break missingId;
            }

            id = R.id.cb_select_all;
            CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (cbSelectAll == null) {
                break missingId;
            }

            id = R.id.center_vertical_line;
            Guideline centerVerticalLine = ViewBindings.findChildViewById(rootView, id);
            if (centerVerticalLine == null) {
                break missingId;
            }

            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ib_ok;
            ImageButton ibOk = ViewBindings.findChildViewById(rootView, id);
            if (ibOk == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.ll_input;
            LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
            if (llInput == null) {
                break missingId;
            }

            id = R.id.ll_menu;
            LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
            if (llMenu == null) {
                break missingId;
            }

            id = R.id.navigation_bar;
            NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
            if (navigationBar == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.status_bar;
            StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned non-null. Because the root cast comes
            // after them, a missing child is reported before a root of the wrong class.
            return new ActivityApplicationBinding((ConstraintLayout) rootView, applicationData,
                    applicationSystem, btnExport, btnImport, cbSelectAll, centerVerticalLine,
                    etSearch, ibOk, ivBack, list, llInput, llMenu, navigationBar, rlTitle,
                    statusBar);
        }
        // Runs only after a break. Example: if application_data and application_system are found
        // but btn_export is not, id still holds R.id.btn_export. getResourceName then turns it
        // into a qualified name ending in id/btn_export.
        String missingId = rootView.getResources().getResourceName(id);
        // A caller gets either a full binding or this exception. Only the first missing ID is
        // named, since later IDs are not checked in the same call.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
