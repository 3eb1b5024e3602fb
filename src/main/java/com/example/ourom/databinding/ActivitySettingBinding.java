/*
 * Wraps the view tree of the activity_setting layout in one object whose final fields point at its
 * buttons, icons, rows, labels and the two bar views. The inflate overloads build the tree from
 * the layout and hand its root to bind. bind looks up every required child by id and calls the
 * constructor only after all are found, so a built binding never holds a null field. An absent
 * view stops bind with a NullPointerException naming that view's resource, and the root must be a
 * LinearLayout because bind casts it.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icSu;

  @NonNull
  public final ImageView icUI;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final RelativeLayout rlSu;

  @NonNull
  public final RelativeLayout rlUI;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvSu;

  @NonNull
  public final TextView tvUiSetting;

  /**
   * Stores the references as given with no checks; bind is the path that has already found each
   * one before calling this.
   */
  public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView icSu,
      @NonNull ImageView icUI, @NonNull ImageButton ivBack, @NonNull LinearLayout llParent,
      @NonNull NavigationHeightView navigationBar, @NonNull RelativeLayout rlSu,
      @NonNull RelativeLayout rlUI, @NonNull StartusBarHeightView statusBar,
      @NonNull TextView tvSu, @NonNull TextView tvUiSetting) {
    this.rootView = rootView;
    this.icSu = icSu;
    this.icUI = icUI;
    this.ivBack = ivBack;
    this.llParent = llParent;
    this.navigationBar = navigationBar;
    this.rlSu = rlSu;
    this.rlUI = rlUI;
    this.statusBar = statusBar;
    this.tvSu = tvSu;
    this.tvUiSetting = tvUiSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater use its layout parameters, while false makes it return the
    // layout's own root rather than parent, which is the view bind needs; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent because addView is called on it; the
      // one-argument inflate passes null with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message below.
    int id;
    missingId: {
      // The nine lookups run in field order and stop at the first miss: if ic_su is found but
      // ic_UI is not, the error names ic_UI and the later ids are never tried.
      id = R.id.ic_su;
      ImageView icSu = ViewBindings.findChildViewById(rootView, id);
      if (icSu == null) {
        break missingId;
      }

      id = R.id.ic_UI;
      ImageView icUI = ViewBindings.findChildViewById(rootView, id);
      if (icUI == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // llParent is the root itself, not a looked-up child, so it needs no null check; a root that
      // is not a LinearLayout throws ClassCastException here.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.navigation_bar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.rl_su;
      RelativeLayout rlSu = ViewBindings.findChildViewById(rootView, id);
      if (rlSu == null) {
        break missingId;
      }

      id = R.id.rl_UI;
      RelativeLayout rlUI = ViewBindings.findChildViewById(rootView, id);
      if (rlUI == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_su;
      TextView tvSu = ViewBindings.findChildViewById(rootView, id);
      if (tvSu == null) {
        break missingId;
      }

      id = R.id.tv_ui_setting;
      TextView tvUiSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvUiSetting == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, icSu, icUI, ivBack, llParent,
          navigationBar, rlSu, rlUI, statusBar, tvSu, tvUiSetting);
    }
    // Reached only through a break, so id still holds the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
