/*
 * Wraps one inflated item_activity_list row, a ConstraintLayout root holding a Switch and a
 * TextView, and exposes those views as final fields. inflate builds the view tree and hands it to
 * bind. bind looks up each required child by id and fails with the resource name of the first one
 * absent.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class ItemActivityListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself rather than searching for a child
   * with this id.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final Switch swh;

  @NonNull
  public final TextView tvName;

  public ItemActivityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull Switch swh, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.swh = swh;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row itself, which bind then reads,
    // while parent still supplies layout params. When attachToParent is true, the addView below
    // runs on parent, so parent must not be null.
    View root = inflater.inflate(R.layout.item_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityListBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error below.
    ConstraintLayout clParent = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.swh;
      Switch swh = ViewBindings.findChildViewById(rootView, id);
      if (swh == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemActivityListBinding((ConstraintLayout) rootView, clParent, swh, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
