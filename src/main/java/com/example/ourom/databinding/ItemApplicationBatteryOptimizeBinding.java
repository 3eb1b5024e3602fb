/*
 * Holds the views of one item_application_battery_optimize row: a RelativeLayout root with an
 * application ImageView, a selection ImageView, a LinearLayout and three TextViews. inflate builds
 * the tree, and bind resolves the six child ids in order. bind either returns a binding with every
 * field non-null or throws a NullPointerException for the first id not found.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class ItemApplicationBatteryOptimizeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivApplication;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Found by id under the root, so unlike rlItem it can be the id reported as missing.
   */
  @NonNull
  public final LinearLayout llApplication;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOptimize;

  @NonNull
  public final TextView tvPackage;

  public ItemApplicationBatteryOptimizeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivApplication, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llApplication, @NonNull RelativeLayout rlItem, @NonNull TextView tvName,
      @NonNull TextView tvOptimize, @NonNull TextView tvPackage) {
    this.rootView = rootView;
    this.ivApplication = ivApplication;
    this.ivSelect = ivSelect;
    this.llApplication = llApplication;
    this.rlItem = rlItem;
    this.tvName = tvName;
    this.tvOptimize = tvOptimize;
    this.tvPackage = tvPackage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplicationBatteryOptimizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplicationBatteryOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the row root for bind. The
    // explicit addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_application_battery_optimize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplicationBatteryOptimizeBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error below.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so at any break id names exactly the view that
      // failed. For instance, if tv_optimize is absent, iv_application through tv_name have passed
      // and the message names tv_optimize.
      id = R.id.iv_application;
      ImageView ivApplication = ViewBindings.findChildViewById(rootView, id);
      if (ivApplication == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_application;
      LinearLayout llApplication = ViewBindings.findChildViewById(rootView, id);
      if (llApplication == null) {
        break missingId;
      }

      // rlItem needs no lookup since it is the root. The cast fails with ClassCastException if the
      // root is another type.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_optimize;
      TextView tvOptimize = ViewBindings.findChildViewById(rootView, id);
      if (tvOptimize == null) {
        break missingId;
      }

      id = R.id.tv_package;
      TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      return new ItemApplicationBatteryOptimizeBinding((RelativeLayout) rootView, ivApplication,
          ivSelect, llApplication, rlItem, tvName, tvOptimize, tvPackage);
    }
    // Converts the numeric id to its resource name so the exception reads "Missing required view
    // with ID:" followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
