/*
 * Gives typed access to the item_gpu_select row: an image view with id rb_select, a tv_mhz text
 * view, and the root layout. Both inflate paths end in bind. bind checks that the two children
 * exist under the root and wraps them together with the root. The root is stored both as rootView
 * and as rlLayout.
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

public final class ItemGpuSelectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView rbSelect;

  /**
   * This is the root view itself, not a child found by id.
   */
  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvMhz;

  /**
   * Performs no checks; bind always passes the same object for rootView and rlLayout.
   */
  public ItemGpuSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView rbSelect,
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
  public static ItemGpuSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row: a null parent means no parent layout params are applied during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGpuSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row itself; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_gpu_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGpuSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // On the first null lookup, the break jumps to the throw below with id naming that view; if
    // rb_select is missing, tv_mhz is never looked up.
    missingId: {
      id = R.id.rb_select;
      ImageView rbSelect = ViewBindings.findChildViewById(rootView, id);
      if (rbSelect == null) {
        break missingId;
      }

      // This step does no search, so a missing rb_select is reported before a wrong root type, and
      // a wrong root type before a missing tv_mhz.
      RelativeLayout rlLayout = (RelativeLayout) rootView;

      id = R.id.tv_mhz;
      TextView tvMhz = ViewBindings.findChildViewById(rootView, id);
      if (tvMhz == null) {
        break missingId;
      }

      return new ItemGpuSelectBinding((RelativeLayout) rootView, rbSelect, rlLayout, tvMhz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
