/*
 * Holds typed references to the six child views of the activity_jiao_cheng layout under a
 * LinearLayout root. These are two FrameLayouts, an ImageButton, a NestedScrollView and the two
 * custom height views. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks each child up by id and calls the constructor only when all six are found.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivityJiaoChengBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final NestedScrollView nsvParent;

  @NonNull
  public final StartusBarHeightView statusBar;

  /**
   * Stores the views unchecked; going through bind guarantees none of them is null.
   */
  public ActivityJiaoChengBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout flAd, @NonNull ImageButton ivBack,
      @NonNull NavigationHeightView navigationBar, @NonNull NestedScrollView nsvParent,
      @NonNull StartusBarHeightView statusBar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.flAd = flAd;
    this.ivBack = ivBack;
    this.navigationBar = navigationBar;
    this.nsvParent = nsvParent;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJiaoChengBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJiaoChengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached because inflate with attach true would return the parent rather than the
    // layout root bind needs; the root is added afterwards, so attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_jiao_cheng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJiaoChengBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Stops at the first missing view. If ad_container and fl_ad are both absent, id still holds
    // R.id.ad_container at the exit and only that one is reported.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.nsv_parent;
      NestedScrollView nsvParent = ViewBindings.findChildViewById(rootView, id);
      if (nsvParent == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type fails with a
      // ClassCastException after every lookup has passed.
      return new ActivityJiaoChengBinding((LinearLayout) rootView, adContainer, flAd, ivBack,
          navigationBar, nsvParent, statusBar);
    }
    // Converts the id left by the break into a name of the form package:id/entry for the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
