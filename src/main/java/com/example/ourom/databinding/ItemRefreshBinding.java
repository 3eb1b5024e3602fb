/*
 * Binds the item_refresh row: two plain views (bg_color and line), three text views, and the
 * RelativeLayout root, which is also stored as rlParent. Only the three-argument inflate exists;
 * it inflates the layout, optionally attaches it, and calls bind. bind resolves the five children
 * in a fixed order and builds the binding. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class ItemRefreshBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as plain View, so the bg_color element may be any view class.
   */
  @NonNull
  public final View bgColor;

  @NonNull
  public final View line;

  /**
   * This is the same object as rootView, filled from the root in bind.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvDpi;

  @NonNull
  public final TextView tvRefreshRate;

  @NonNull
  public final TextView tvResolution;

  /**
   * Performs no checks; bind passes the root as both rootView and rlParent.
   */
  public ItemRefreshBinding(@NonNull RelativeLayout rootView, @NonNull View bgColor,
      @NonNull View line, @NonNull RelativeLayout rlParent, @NonNull TextView tvDpi,
      @NonNull TextView tvRefreshRate, @NonNull TextView tvResolution) {
    this.rootView = rootView;
    this.bgColor = bgColor;
    this.line = line;
    this.rlParent = rlParent;
    this.tvDpi = tvDpi;
    this.tvRefreshRate = tvRefreshRate;
    this.tvResolution = tvResolution;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload; callers without a parent pass null and false.
   */
  @NonNull
  public static ItemRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row itself; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefreshBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // If bg_color exists but line does not, id is R.id.line at the throw, and the text views are
    // never looked up.
    missingId: {
      id = R.id.bg_color;
      View bgColor = ViewBindings.findChildViewById(rootView, id);
      if (bgColor == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // This cast sits between lookups, so a missing bg_color or line is reported before a wrong
      // root type, and a wrong root type before a missing text view.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.tv_dpi;
      TextView tvDpi = ViewBindings.findChildViewById(rootView, id);
      if (tvDpi == null) {
        break missingId;
      }

      id = R.id.tv_refresh_rate;
      TextView tvRefreshRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshRate == null) {
        break missingId;
      }

      id = R.id.tv_resolution;
      TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      return new ItemRefreshBinding((RelativeLayout) rootView, bgColor, line, rlParent, tvDpi,
          tvRefreshRate, tvResolution);
    }
    // Reached only through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
