/*
 * Binds the activity_root_recovery layout to an object whose final fields hold its ad container,
 * back button, list, bar views and text views. inflate builds the layout and hands its root to
 * bind, which resolves each id in order. bind either throws for the first missing id or passes all
 * views to the constructor. llParent is not looked up by id: it is the root itself, so rootView
 * and llParent refer to the same LinearLayout.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivityRootRecoveryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageButton ivBack;

  /**
   * Holds the same object as rootView, since bind casts the root into it instead of searching for
   * a child id; changes made through either field affect the same view.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvAddBoot;

  @NonNull
  public final TextView tvBoot;

  @NonNull
  public final TextView tvDataMountPath;

  @NonNull
  public final TextView tvStart;

  /**
   * Parameter order must match the arguments in bind; the first and fourth are both LinearLayout
   * and receive the same root object, and four TextViews follow at the end.
   */
  public ActivityRootRecoveryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageButton ivBack,
      @NonNull LinearLayout llParent, @NonNull NavigationHeightView navigationBar,
      @NonNull RecyclerView rv, @NonNull StartusBarHeightView statusBar,
      @NonNull TextView tvAddBoot, @NonNull TextView tvBoot, @NonNull TextView tvDataMountPath,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivBack = ivBack;
    this.llParent = llParent;
    this.navigationBar = navigationBar;
    this.rv = rv;
    this.statusBar = statusBar;
    this.tvAddBoot = tvAddBoot;
    this.tvBoot = tvBoot;
    this.tvDataMountPath = tvDataMountPath;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRootRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRootRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_root_recovery, parent, false);
    // Requires a non-null parent when true; the view is attached only after inflation has
    // finished, with layout params already derived from parent above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRootRecoveryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below while id
    // still names the view that was not found.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Because this cast comes before the navigation_bar lookup, a root that is not a
      // LinearLayout raises ClassCastException here once ad_container and iv_back have been found,
      // rather than reaching the missing-view error.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.navigation_bar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_add_boot;
      TextView tvAddBoot = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBoot == null) {
        break missingId;
      }

      id = R.id.tv_boot;
      TextView tvBoot = ViewBindings.findChildViewById(rootView, id);
      if (tvBoot == null) {
        break missingId;
      }

      id = R.id.tv_data_mount_path;
      TextView tvDataMountPath = ViewBindings.findChildViewById(rootView, id);
      if (tvDataMountPath == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      return new ActivityRootRecoveryBinding((LinearLayout) rootView, adContainer, ivBack, llParent,
          navigationBar, rv, statusBar, tvAddBoot, tvBoot, tvDataMountPath, tvStart);
    }
    // The thrown message carries the resource name, for example one ending in
    // id/tv_data_mount_path when that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
