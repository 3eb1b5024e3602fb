/*
 * Holds typed references to the views of the activity_power_on_off layout, so callers reach each
 * child without searching the tree again. Either inflate overload creates the view tree and hands
 * it to bind. bind looks up each of the 20 required child views by ID and stops at the first one
 * that is absent; otherwise it passes them all, with the root, to the constructor. Every field is
 * final and set once, so each inflated tree needs its own binding.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivityPowerOnOffBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to LinearLayout, so a root of
   * another type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final FrameLayout flSwitchOff;

  @NonNull
  public final FrameLayout flSwitchOn;

  @NonNull
  public final ImageButton ivBack;

  /**
   * lineOff1 and lineOn1 are held as Guideline, while lineOff2 and lineOn2 are held only as View,
   * so callers get no Guideline methods on the latter two.
   */
  @NonNull
  public final Guideline lineOff1;

  @NonNull
  public final View lineOff2;

  @NonNull
  public final Guideline lineOn1;

  @NonNull
  public final View lineOn2;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final Switch switchOff;

  @NonNull
  public final Switch switchOn;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvOffTime;

  @NonNull
  public final TextView tvOffTimeStart;

  @NonNull
  public final TextView tvOn;

  @NonNull
  public final TextView tvOnTime;

  @NonNull
  public final TextView tvOnTimeStart;

  @NonNull
  public final View vOffTimeSelect;

  @NonNull
  public final View vOnTimeSelect;

  public ActivityPowerOnOffBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAd,
      @NonNull FrameLayout flSwitchOff, @NonNull FrameLayout flSwitchOn,
      @NonNull ImageButton ivBack, @NonNull Guideline lineOff1, @NonNull View lineOff2,
      @NonNull Guideline lineOn1, @NonNull View lineOn2, @NonNull NavigationHeightView navigationBar,
      @NonNull StartusBarHeightView statusBar, @NonNull Switch switchOff, @NonNull Switch switchOn,
      @NonNull TextView tvOff, @NonNull TextView tvOffTime, @NonNull TextView tvOffTimeStart,
      @NonNull TextView tvOn, @NonNull TextView tvOnTime, @NonNull TextView tvOnTimeStart,
      @NonNull View vOffTimeSelect, @NonNull View vOnTimeSelect) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.flSwitchOff = flSwitchOff;
    this.flSwitchOn = flSwitchOn;
    this.ivBack = ivBack;
    this.lineOff1 = lineOff1;
    this.lineOff2 = lineOff2;
    this.lineOn1 = lineOn1;
    this.lineOn2 = lineOn2;
    this.navigationBar = navigationBar;
    this.statusBar = statusBar;
    this.switchOff = switchOff;
    this.switchOn = switchOn;
    this.tvOff = tvOff;
    this.tvOffTime = tvOffTime;
    this.tvOffTimeStart = tvOffTimeStart;
    this.tvOn = tvOn;
    this.tvOnTime = tvOnTime;
    this.tvOnTimeStart = tvOnTimeStart;
    this.vOffTimeSelect = vOffTimeSelect;
    this.vOnTimeSelect = vOnTimeSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes produce no container layout
   * parameters and nothing is attached; the caller must place getRoot into a hierarchy itself.
   */
  @NonNull
  public static ActivityPowerOnOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerOnOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater builds layout parameters for that container type, and
    // false stops the inflater attaching; attaching happens below, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_power_on_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityPowerOnOffBinding bind(@NonNull View rootView) {
    // Each lookup assigns id before searching, so a break out of the labeled block leaves exactly
    // the missing ID here for the error message.
    int id;
    // Labeled block used as the single failure exit: success returns from inside it, and each null
    // check breaks out past the constructor. Checks run in a fixed order, so only the first
    // missing ID is reported. For example, if tv_off_time and v_on_time_select are both absent,
    // fl_ad through tv_off succeed and the error names tv_off_time.
    missingId: {
      id = R.id.fl_ad;
      // findChildViewById searches below the root, not the root itself, and returns null rather
      // than throwing when no view has the ID.
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.fl_switch_off;
      FrameLayout flSwitchOff = ViewBindings.findChildViewById(rootView, id);
      if (flSwitchOff == null) {
        break missingId;
      }

      id = R.id.fl_switch_on;
      FrameLayout flSwitchOn = ViewBindings.findChildViewById(rootView, id);
      if (flSwitchOn == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line_off1;
      Guideline lineOff1 = ViewBindings.findChildViewById(rootView, id);
      if (lineOff1 == null) {
        break missingId;
      }

      id = R.id.line_off2;
      View lineOff2 = ViewBindings.findChildViewById(rootView, id);
      if (lineOff2 == null) {
        break missingId;
      }

      id = R.id.line_on1;
      Guideline lineOn1 = ViewBindings.findChildViewById(rootView, id);
      if (lineOn1 == null) {
        break missingId;
      }

      id = R.id.line_on2;
      View lineOn2 = ViewBindings.findChildViewById(rootView, id);
      if (lineOn2 == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.switch_off;
      Switch switchOff = ViewBindings.findChildViewById(rootView, id);
      if (switchOff == null) {
        break missingId;
      }

      id = R.id.switch_on;
      Switch switchOn = ViewBindings.findChildViewById(rootView, id);
      if (switchOn == null) {
        break missingId;
      }

      id = R.id.tv_off;
      TextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tv_off_time;
      TextView tvOffTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOffTime == null) {
        break missingId;
      }

      id = R.id.tv_off_time_start;
      TextView tvOffTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvOffTimeStart == null) {
        break missingId;
      }

      id = R.id.tv_on;
      TextView tvOn = ViewBindings.findChildViewById(rootView, id);
      if (tvOn == null) {
        break missingId;
      }

      id = R.id.tv_on_time;
      TextView tvOnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOnTime == null) {
        break missingId;
      }

      id = R.id.tv_on_time_start;
      TextView tvOnTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvOnTimeStart == null) {
        break missingId;
      }

      id = R.id.v_off_time_select;
      View vOffTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (vOffTimeSelect == null) {
        break missingId;
      }

      id = R.id.v_on_time_select;
      View vOnTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (vOnTimeSelect == null) {
        break missingId;
      }

      // Reached only when all 20 lookups succeeded; the cast of rootView is unchecked and throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityPowerOnOffBinding((LinearLayout) rootView, flAd, flSwitchOff, flSwitchOn,
          ivBack, lineOff1, lineOff2, lineOn1, lineOn2, navigationBar, statusBar, switchOff,
          switchOn, tvOff, tvOffTime, tvOffTimeStart, tvOn, tvOnTime, tvOnTimeStart, vOffTimeSelect,
          vOnTimeSelect);
    }
    // getResourceName turns the numeric ID into its "package:type/entry" form, e.g. ending in
    // "id/tv_off_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
