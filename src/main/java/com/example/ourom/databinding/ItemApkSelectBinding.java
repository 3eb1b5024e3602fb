/*
 * Gives typed access to an item_apk_select row: a LinearLayout root containing an icon ImageView,
 * an ImageButton and a TextView. inflate creates the tree, optionally attaching it, and passes it
 * to bind. bind finds the children by id and stops at the first missing one with a
 * NullPointerException carrying its resource name.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class ItemApkSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconDrawable;

  @NonNull
  public final ImageButton ivSelect;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView text;

  public ItemApkSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconDrawable,
      @NonNull ImageButton ivSelect, @NonNull LinearLayout llLayout, @NonNull TextView text) {
    this.rootView = rootView;
    this.iconDrawable = iconDrawable;
    this.ivSelect = ivSelect;
    this.llLayout = llLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApkSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApkSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never lets the inflater attach, so the returned view is always the row root that
    // bind expects rather than parent. Attaching by hand through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_apk_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApkSelectBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.icon_drawable;
      ImageView iconDrawable = ViewBindings.findChildViewById(rootView, id);
      if (iconDrawable == null) {
        break missingId;
      }

      // Here iv_select must be an ImageButton. findChildViewById takes its type from this
      // assignment, so a different view class under this id fails with ClassCastException.
      id = R.id.iv_select;
      ImageButton ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // No lookup is done here: the LinearLayout field is just the root, so it can never be the
      // missing id.
      LinearLayout llLayout = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemApkSelectBinding((LinearLayout) rootView, iconDrawable, ivSelect, llLayout,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
