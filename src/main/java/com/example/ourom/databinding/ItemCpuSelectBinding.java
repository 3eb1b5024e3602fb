/*
 * Gives typed access to an item_cpu_select row, a RelativeLayout root with an ImageView and a
 * TextView. inflate builds the tree, and bind checks rb_select then tv_mhz. bind returns a binding
 * or throws a NullPointerException naming the first missing id.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class ItemCpuSelectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Declared as an ImageView, so the view under rb_select must be one, because findChildViewById
   * takes its type from the assignment in bind.
   */
  @NonNull
  public final ImageView rbSelect;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvMhz;

  public ItemCpuSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView rbSelect,
      @NonNull RelativeLayout rlLayout, @NonNull TextView tvMhz) {
    this.rootView = rootView;
    this.rbSelect = rbSelect;
    this.rlLayout = rlLayout;
    this.tvMhz = tvMhz;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpuSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpuSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the row, not parent, for bind. A true
    // attachToParent adds the row by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cpu_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpuSelectBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.rb_select;
      ImageView rbSelect = ViewBindings.findChildViewById(rootView, id);
      if (rbSelect == null) {
        break missingId;
      }

      // The cast comes only after rb_select is found, so a missing rb_select is reported before a
      // wrong root type.
      RelativeLayout rlLayout = (RelativeLayout) rootView;

      id = R.id.tv_mhz;
      TextView tvMhz = ViewBindings.findChildViewById(rootView, id);
      if (tvMhz == null) {
        break missingId;
      }

      return new ItemCpuSelectBinding((RelativeLayout) rootView, rbSelect, rlLayout, tvMhz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
