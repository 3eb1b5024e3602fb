/*
 * Exposes the views of an item_application row: a RelativeLayout root containing an ImageView, an
 * ImageButton and three TextViews. inflate makes the tree, optionally adding it to a parent. bind
 * then walks iv_application, iv_select, tv_disable, tv_name and tv_package in that order. It
 * either returns a fully populated binding or throws naming the first missing id.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class ItemApplicationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivApplication;

  /**
   * This is an ImageButton, while the battery-optimize row uses the same iv_select id for an
   * ImageView. The view type in this layout must match, or the assignment in bind throws.
   */
  @NonNull
  public final ImageButton ivSelect;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvDisable;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPackage;

  public ItemApplicationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivApplication,
      @NonNull ImageButton ivSelect, @NonNull RelativeLayout rlItem, @NonNull TextView tvDisable,
      @NonNull TextView tvName, @NonNull TextView tvPackage) {
    this.rootView = rootView;
    this.ivApplication = ivApplication;
    this.ivSelect = ivSelect;
    this.rlItem = rlItem;
    this.tvDisable = tvDisable;
    this.tvName = tvName;
    this.tvPackage = tvPackage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching through addView afterwards keeps the row
    // root for bind and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplicationBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_application;
      ImageView ivApplication = ViewBindings.findChildViewById(rootView, id);
      if (ivApplication == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageButton ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // Same object as rootView, obtained by a cast, so it is never the missing id.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_disable;
      TextView tvDisable = ViewBindings.findChildViewById(rootView, id);
      if (tvDisable == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_package;
      TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      // All five lookups succeeded, so every view passed to the constructor is non-null.
      return new ItemApplicationBinding((RelativeLayout) rootView, ivApplication, ivSelect, rlItem,
          tvDisable, tvName, tvPackage);
    }
    // Only reached by a break, with id holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
