/*
 * Binds the item_four_components row: one image view, four text views and the ConstraintLayout
 * root, which is exposed twice. Only the three-argument inflate exists, so callers must pass a
 * parent (or null) and an attach flag. It inflates the layout, optionally adds it to the parent,
 * and calls bind. bind casts the root, resolves the five children by id in a fixed order, and
 * builds the binding. If a child is missing, it throws a NullPointerException naming the first id
 * it could not find.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class ItemFourComponentsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; bind assigns the cast root to it instead of looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivApplication;

  @NonNull
  public final TextView tvDisable;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvTotal;

  /**
   * Performs no checks; bind always passes the same object for rootView and clParent.
   */
  public ItemFourComponentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ImageView ivApplication,
      @NonNull TextView tvDisable, @NonNull TextView tvName, @NonNull TextView tvOperation,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivApplication = ivApplication;
    this.tvDisable = tvDisable;
    this.tvName = tvName;
    this.tvOperation = tvOperation;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static ItemFourComponentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the row itself rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_four_components, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFourComponentsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws a ClassCastException before any
      // child lookup runs.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.iv_application;
      ImageView ivApplication = ViewBindings.findChildViewById(rootView, id);
      if (ivApplication == null) {
        break missingId;
      }

      id = R.id.tv_disable;
      TextView tvDisable = ViewBindings.findChildViewById(rootView, id);
      if (tvDisable == null) {
        break missingId;
      }

      // Lookups run in this order, so if both tv_name and tv_total are absent, the error names
      // tv_name.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ItemFourComponentsBinding((ConstraintLayout) rootView, clParent, ivApplication,
          tvDisable, tvName, tvOperation, tvTotal);
    }
    // getResourceName turns the int id into its package:type/entry name, ending in id/tv_total for
    // example, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
