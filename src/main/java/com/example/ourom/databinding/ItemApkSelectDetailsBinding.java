/*
 * Wraps an item_apk_select_details row whose RelativeLayout root holds an icon, a selection
 * ImageView, an ImageButton and a TextView. inflate produces the root and bind fills the fields,
 * checking icon_drawable, iv_select, ivShowDetails and text in that order. Any absent child aborts
 * with a NullPointerException whose message ends with that child's resource name.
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

public final class ItemApkSelectDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iconDrawable;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageButton ivShowDetails;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView text;

  public ItemApkSelectDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconDrawable, @NonNull ImageView ivSelect,
      @NonNull ImageButton ivShowDetails, @NonNull RelativeLayout rlLayout,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.iconDrawable = iconDrawable;
    this.ivSelect = ivSelect;
    this.ivShowDetails = ivShowDetails;
    this.rlLayout = rlLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApkSelectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApkSelectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row root, not parent, which is what bind
    // expects. The parent still lends its layout params.
    View root = inflater.inflate(R.layout.item_apk_select_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApkSelectDetailsBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.icon_drawable;
      ImageView iconDrawable = ViewBindings.findChildViewById(rootView, id);
      if (iconDrawable == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // Unlike its neighbours this id is camel case, so the layout must declare exactly
      // ivShowDetails for the lookup to succeed.
      id = R.id.ivShowDetails;
      ImageButton ivShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivShowDetails == null) {
        break missingId;
      }

      // The root doubles as rlLayout. If the root is not a RelativeLayout, this cast throws, but
      // only after the three earlier lookups succeed.
      RelativeLayout rlLayout = (RelativeLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemApkSelectDetailsBinding((RelativeLayout) rootView, iconDrawable, ivSelect,
          ivShowDetails, rlLayout, text);
    }
    // The message uses the resource name of the id left in id. For example, a missing text child
    // yields a name ending in id/text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
