/*
 * Wraps an item_delete_empty_file row so callers reach its two text views and two image views
 * through final fields instead of repeated id lookups. Both inflate overloads build the row from
 * the layout and hand it to bind. bind finds each child by id, stops at the first one that is
 * absent, and otherwise passes them all to the constructor. bind can also be called on a view that
 * was inflated elsewhere. No field can change after construction, so a binding always refers to
 * the views it was built with.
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

public final class ItemDeleteEmptyFileBinding implements ViewBinding {
  /**
   * This is the same object that bind received; bind casts it to RelativeLayout, so any other root
   * type fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvDeleteShow;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final ImageView vIcon;

  @NonNull
  public final ImageView vSelect;

  /**
   * Stores the views as given without checking them; bind is the path that verifies each one
   * exists first.
   */
  public ItemDeleteEmptyFileBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDeleteShow, @NonNull TextView tvPath, @NonNull ImageView vIcon,
      @NonNull ImageView vSelect) {
    this.rootView = rootView;
    this.tvDeleteShow = tvDeleteShow;
    this.tvPath = tvPath;
    this.vIcon = vIcon;
    this.vSelect = vSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeleteEmptyFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeleteEmptyFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so parent only supplies layout
    // params and the returned view is the row itself; a true attachToParent with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_delete_empty_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeleteEmptyFileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // A break leaves this block with id still holding the failed lookup and skips the return; for
    // example, if tv_path is absent, id equals R.id.tv_path and the message names tv_path.
    missingId: {
      id = R.id.tv_delete_show;
      TextView tvDeleteShow = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteShow == null) {
        break missingId;
      }

      id = R.id.tv_path;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.v_icon;
      ImageView vIcon = ViewBindings.findChildViewById(rootView, id);
      if (vIcon == null) {
        break missingId;
      }

      id = R.id.v_select;
      ImageView vSelect = ViewBindings.findChildViewById(rootView, id);
      if (vSelect == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view.
      return new ItemDeleteEmptyFileBinding((RelativeLayout) rootView, tvDeleteShow, tvPath, vIcon,
          vSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
