/*
 * Gives typed access to the views of the activity_battery_optimize layout. The inflate methods
 * build the view tree from the layout resource and hand its root to bind. bind finds each required
 * child by id and passes them all to the constructor, which stores them in final fields. After
 * that, callers use getRoot as the screen's content and reach children through the fields. Nothing
 * is looked up again after construction, so the fields always refer to the views found when bind
 * ran.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivityBatteryOptimizeBinding implements ViewBinding {
  /**
   * The inflated layout's root; bind stores this same object again as llParent.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView applicationData;

  @NonNull
  public final TextView applicationSystem;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageButton ivHelp;

  @NonNull
  public final ImageButton ivSettings;

  /**
   * Not found by id: bind casts the root itself, so this field and rootView are one object.
   */
  @NonNull
  public final LinearLayout llParent;

  /**
   * Custom view types are matched only by id here; bind casts whatever view carries that id to
   * this type.
   */
  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Only stores its arguments and checks nothing, so a caller other than bind must supply non-null
   * views taken from one tree.
   */
  public ActivityBatteryOptimizeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applicationData, @NonNull TextView applicationSystem,
      @NonNull ImageButton ivBack, @NonNull ImageButton ivHelp, @NonNull ImageButton ivSettings,
      @NonNull LinearLayout llParent, @NonNull NavigationHeightView navigationBar,
      @NonNull StartusBarHeightView statusBar, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.applicationData = applicationData;
    this.applicationSystem = applicationSystem;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.ivSettings = ivSettings;
    this.llParent = llParent;
    this.navigationBar = navigationBar;
    this.statusBar = statusBar;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryOptimizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to turn the root's layout attributes into layout
    // params, and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never letting the inflater attach lets parent shape the root's layout
    // params; attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.activity_battery_optimize, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryOptimizeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each failed lookup leaves this block with id still holding the id that failed; only a run in
    // which all lookups succeed reaches the return.
    missingId: {
      id = R.id.application_data;
      TextView applicationData = ViewBindings.findChildViewById(rootView, id);
      if (applicationData == null) {
        break missingId;
      }

      id = R.id.application_system;
      TextView applicationSystem = ViewBindings.findChildViewById(rootView, id);
      if (applicationSystem == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageButton ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageButton ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      // A cast rather than a lookup, so this step can never take the missing-id path; if the root
      // is not a LinearLayout, a ClassCastException is thrown here instead.
      LinearLayout llParent = (LinearLayout) rootView;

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

      id = R.id.view_page;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      return new ActivityBatteryOptimizeBinding((LinearLayout) rootView, applicationData,
          applicationSystem, ivBack, ivHelp, ivSettings, llParent, navigationBar, statusBar,
          viewPage);
    }
    // getResourceName turns the numeric id into a readable name. For example, if iv_help is
    // absent, the message ends in "id/iv_help", and the four lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
