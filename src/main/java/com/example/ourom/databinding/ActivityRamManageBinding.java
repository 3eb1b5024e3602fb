/*
 * Binds activity_ram_manage: three child views (a FrameLayout, a back ImageButton and a
 * StartusBarHeightView) are found by ID under a LinearLayout root and stored in final fields.
 * Inflating delegates to bind, which throws on the first missing ID instead of returning a partial
 * binding.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivityRamManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final StartusBarHeightView statusBar;

  public ActivityRamManageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fl,
      @NonNull ImageButton ivBack, @NonNull StartusBarHeightView statusBar) {
    this.rootView = rootView;
    this.fl = fl;
    this.ivBack = ivBack;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRamManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRamManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the root is added at most once, through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_ram_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRamManageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run fl, iv_back, status_bar, and id is updated before each one, so a break reports
    // exactly the view that failed; a missing iv_back gives a message ending in "id/iv_back".
    missingId: {
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The unchecked cast requires the root view to be a LinearLayout, or a ClassCastException is
      // thrown here.
      return new ActivityRamManageBinding((LinearLayout) rootView, fl, ivBack, statusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
