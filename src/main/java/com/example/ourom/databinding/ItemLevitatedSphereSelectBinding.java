/*
 * Binds the item_levitated_sphere_select row, exposing its iv_select image, its tv_name text and
 * its RelativeLayout root, which is also stored as rlParent. Both inflate overloads inflate the
 * layout and call bind. bind looks up the two children by id and builds the binding. If either
 * child is missing, it throws a NullPointerException carrying that id's resource name.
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

public final class ItemLevitatedSphereSelectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * This is the same object as rootView; bind fills it from the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvName;

  /**
   * Performs no checks; bind always passes the root for both rootView and rlParent.
   */
  public ItemLevitatedSphereSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelect, @NonNull RelativeLayout rlParent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.rlParent = rlParent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevitatedSphereSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row; a null parent gives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevitatedSphereSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is the row; a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_levitated_sphere_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevitatedSphereSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // For example, with iv_select present and tv_name absent, control leaves the block with id
    // equal to R.id.tv_name, and the message names tv_name.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a missing iv_select is reported before a wrong root
      // type, and a wrong root type before a missing tv_name.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemLevitatedSphereSelectBinding((RelativeLayout) rootView, ivSelect, rlParent,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
