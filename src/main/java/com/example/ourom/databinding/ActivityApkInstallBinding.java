/*
 * Binds R.layout.activity_apk_install to typed fields. inflate creates the layout without
 * attaching it and passes the root to bind. bind checks nine children by id in a fixed order, and
 * the first absent one ends the search with a NullPointerException that names it. Unlike the other
 * bindings here, this one has no llParent field, so the ConstraintLayout root is reachable only
 * through rootView or getRoot.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivityApkInstallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivBack;

  /**
   * llSelectAll and selectAll are distinct views with different ids and types; code that needs the
   * button itself must use selectAll.
   */
  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageButton selectAll;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvPath;

  /**
   * Assigns the views as passed; no validation happens here.
   */
  public ActivityApkInstallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ivBack, @NonNull LinearLayout llSelectAll,
      @NonNull NavigationHeightView navigationBar, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rv, @NonNull ImageButton selectAll,
      @NonNull StartusBarHeightView statusBar, @NonNull TextView tvInstall,
      @NonNull TextView tvPath) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llSelectAll = llSelectAll;
    this.navigationBar = navigationBar;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.selectAll = selectAll;
    this.statusBar = statusBar;
    this.tvInstall = tvInstall;
    this.tvPath = tvPath;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApkInstallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's XML layout params are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApkInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root, which bind casts to ConstraintLayout. When
    // attachToParent is true the root is added afterwards, and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_apk_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApkInstallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A failed lookup leaves the block through break, with id holding that view's id.
    missingId: {
      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_selectAll;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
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

      // If both rv and tv_path were missing, only rv is reported, because lookups stop at the
      // first gap.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.select_all;
      ImageButton selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_install;
      TextView tvInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvInstall == null) {
        break missingId;
      }

      id = R.id.tv_path;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      // The root is cast here, not earlier, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all nine lookups pass.
      return new ActivityApkInstallBinding((ConstraintLayout) rootView, ivBack, llSelectAll,
          navigationBar, rlTitle, rv, selectAll, statusBar, tvInstall, tvPath);
    }
    // Resolves the numeric id to its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
