/*
 * Binds the item_mount_partition row: a RadioButton, two text views, and the RelativeLayout root,
 * which is exposed a second time as llParent. Both inflate overloads inflate the layout and pass
 * it to bind. bind casts the root first and then looks up the three children in order. It returns
 * the binding, or throws a NullPointerException naming the first child it did not find.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class ItemMountPartitionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the root view itself, cast to RelativeLayout, and not a child looked up by id.
   */
  @NonNull
  public final RelativeLayout llParent;

  @NonNull
  public final RadioButton rbName;

  @NonNull
  public final TextView tvMount;

  @NonNull
  public final TextView tvSize;

  /**
   * Performs no checks; bind passes the same object for rootView and llParent.
   */
  public ItemMountPartitionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llParent, @NonNull RadioButton rbName, @NonNull TextView tvMount,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.rbName = rbName;
    this.tvMount = tvMount;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMountPartitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMountPartitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, if asked for, happens through addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mount_partition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMountPartitionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with a
      // ClassCastException even if all children are present.
      RelativeLayout llParent = (RelativeLayout) rootView;

      // If rb_name is absent, id stays R.id.rb_name, tv_mount and tv_size are never searched, and
      // the message names rb_name.
      id = R.id.rb_name;
      RadioButton rbName = ViewBindings.findChildViewById(rootView, id);
      if (rbName == null) {
        break missingId;
      }

      id = R.id.tv_mount;
      TextView tvMount = ViewBindings.findChildViewById(rootView, id);
      if (tvMount == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      return new ItemMountPartitionBinding((RelativeLayout) rootView, llParent, rbName, tvMount,
          tvSize);
    }
    // Reached only via a break, so id is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
