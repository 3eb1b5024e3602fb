/*
 * Binds the activity_ui_setting layout to final, typed references to its root LinearLayout and its
 * id-bearing child views, so callers read views as fields instead of looking them up by id. Both
 * inflate overloads inflate the layout and may add it to a parent, then pass the root to bind.
 * bind looks up each child by id and builds the binding only after every lookup has succeeded. A
 * missing child stops binding with a NullPointerException that names the first absent id. Apart
 * from the view references, the object holds no state.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivityUiSettingBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout. bind casts the root to LinearLayout, so a layout whose
   * root is another type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icDark;

  @NonNull
  public final ImageView icLight;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivDarkTick;

  @NonNull
  public final ImageView ivLightTick;

  @NonNull
  public final ImageView ivScreenLock;

  /**
   * Same object as rootView: bind takes it from the cast root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final RelativeLayout rlDark;

  @NonNull
  public final RelativeLayout rlLight;

  @NonNull
  public final RelativeLayout rlScreenLock;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final Switch swhModel;

  @NonNull
  public final TextView tvDark;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvScreenLock;

  /**
   * Stores each argument in its final field without checking it. Only bind guarantees that every
   * argument was found in one hierarchy.
   */
  public ActivityUiSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView icDark,
      @NonNull ImageView icLight, @NonNull ImageButton ivBack, @NonNull ImageView ivDarkTick,
      @NonNull ImageView ivLightTick, @NonNull ImageView ivScreenLock,
      @NonNull LinearLayout llParent, @NonNull NavigationHeightView navigationBar,
      @NonNull RelativeLayout rlDark, @NonNull RelativeLayout rlLight,
      @NonNull RelativeLayout rlScreenLock, @NonNull StartusBarHeightView statusBar,
      @NonNull Switch swhModel, @NonNull TextView tvDark, @NonNull TextView tvLight,
      @NonNull TextView tvScreenLock) {
    this.rootView = rootView;
    this.icDark = icDark;
    this.icLight = icLight;
    this.ivBack = ivBack;
    this.ivDarkTick = ivDarkTick;
    this.ivLightTick = ivLightTick;
    this.ivScreenLock = ivScreenLock;
    this.llParent = llParent;
    this.navigationBar = navigationBar;
    this.rlDark = rlDark;
    this.rlLight = rlLight;
    this.rlScreenLock = rlScreenLock;
    this.statusBar = statusBar;
    this.swhModel = swhModel;
    this.tvDark = tvDark;
    this.tvLight = tvLight;
    this.tvScreenLock = tvScreenLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater.inflate returns the parent when it
    // attaches, and bind needs the inflated root itself. Passing the parent still lets the root
    // take layout params from it.
    View root = inflater.inflate(R.layout.activity_ui_setting, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. Lookups run in a fixed order, so if
   * several ids are missing, only the first in that order is reported.
   */
  @NonNull
  public static ActivityUiSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed.
      id = R.id.ic_dark;
      // The result type of findChildViewById is inferred from this variable. A view with this id
      // but a different class therefore throws a ClassCastException here instead of returning
      // null.
      ImageView icDark = ViewBindings.findChildViewById(rootView, id);
      if (icDark == null) {
        break missingId;
      }

      id = R.id.ic_light;
      ImageView icLight = ViewBindings.findChildViewById(rootView, id);
      if (icLight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dark_tick;
      ImageView ivDarkTick = ViewBindings.findChildViewById(rootView, id);
      if (ivDarkTick == null) {
        break missingId;
      }

      id = R.id.iv_light_tick;
      ImageView ivLightTick = ViewBindings.findChildViewById(rootView, id);
      if (ivLightTick == null) {
        break missingId;
      }

      id = R.id.iv_screen_lock;
      ImageView ivScreenLock = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenLock == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is cast, so this step can never break out
      // of the block.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.navigation_bar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.rl_dark;
      RelativeLayout rlDark = ViewBindings.findChildViewById(rootView, id);
      if (rlDark == null) {
        break missingId;
      }

      id = R.id.rl_light;
      RelativeLayout rlLight = ViewBindings.findChildViewById(rootView, id);
      if (rlLight == null) {
        break missingId;
      }

      id = R.id.rl_screen_lock;
      RelativeLayout rlScreenLock = ViewBindings.findChildViewById(rootView, id);
      if (rlScreenLock == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.swh_model;
      Switch swhModel = ViewBindings.findChildViewById(rootView, id);
      if (swhModel == null) {
        break missingId;
      }

      id = R.id.tv_dark;
      TextView tvDark = ViewBindings.findChildViewById(rootView, id);
      if (tvDark == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_screen_lock;
      TextView tvScreenLock = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenLock == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded, so every field of the new binding is
      // non-null.
      return new ActivityUiSettingBinding((LinearLayout) rootView, icDark, icLight, ivBack,
          ivDarkTick, ivLightTick, ivScreenLock, llParent, navigationBar, rlDark, rlLight,
          rlScreenLock, statusBar, swhModel, tvDark, tvLight, tvScreenLock);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // missing tv_light gives a message ending in id/tv_light.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so a caller never receives a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
