/*
 * Binds an item_boot_list row, a RelativeLayout root with two TextViews and a selection ImageView,
 * to final fields. inflate builds and optionally attaches the tree before handing its root to
 * bind. bind requires tv_path, tv_show and v_select in that order and throws a
 * NullPointerException naming the first absent one.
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

public final class ItemBootListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final ImageView vSelect;

  public ItemBootListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlParent,
      @NonNull TextView tvPath, @NonNull TextView tvShow, @NonNull ImageView vSelect) {
    this.rootView = rootView;
    this.rlParent = rlParent;
    this.tvPath = tvPath;
    this.tvShow = tvShow;
    this.vSelect = vSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBootListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the returned root has no parent
    // until it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBootListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_boot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBootListBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error below.
    int id;
    missingId: {
      // The root cast happens before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when every child id exists.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.tv_path;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      // This is the last check. If it fails, id still holds v_select, so the message names it even
      // though tv_path and tv_show were found.
      id = R.id.v_select;
      ImageView vSelect = ViewBindings.findChildViewById(rootView, id);
      if (vSelect == null) {
        break missingId;
      }

      return new ItemBootListBinding((RelativeLayout) rootView, rlParent, tvPath, tvShow, vSelect);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
