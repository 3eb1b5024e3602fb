/*
 * Binds the small activity_smb_manage layout: a back button, two TextViews, the two bar views and
 * the root itself as llParent. inflate builds the tree and defers to bind. bind finds the five
 * children by id in order and builds the binding only if all are present, otherwise throwing a
 * NullPointerException with the missing resource name.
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

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivitySmbManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvInterviewSmb;

  @NonNull
  public final TextView tvStartSmb;

  /**
   * Assigns the seven references without checking them; only bind guarantees none is null.
   */
  public ActivitySmbManageBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ivBack,
      @NonNull LinearLayout llParent, @NonNull NavigationHeightView navigationBar,
      @NonNull StartusBarHeightView statusBar, @NonNull TextView tvInterviewSmb,
      @NonNull TextView tvStartSmb) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llParent = llParent;
    this.navigationBar = navigationBar;
    this.statusBar = statusBar;
    this.tvInterviewSmb = tvInterviewSmb;
    this.tvStartSmb = tvStartSmb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmbManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmbManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root rather than parent; attaching happens
    // separately below so bind always gets that root.
    View root = inflater.inflate(R.layout.activity_smb_manage, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because a true attachToParent leads straight to addView on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmbManageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message below.
    int id;
    missingId: {
      // iv_back is tried first, so whenever it is among several missing views the error names
      // iv_back and the rest go unchecked.
      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, so a root that is not a LinearLayout
      // throws ClassCastException here.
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

      id = R.id.tv_interview_smb;
      TextView tvInterviewSmb = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewSmb == null) {
        break missingId;
      }

      id = R.id.tv_start_smb;
      TextView tvStartSmb = ViewBindings.findChildViewById(rootView, id);
      if (tvStartSmb == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast yields the same object as
      // llParent.
      return new ActivitySmbManageBinding((LinearLayout) rootView, ivBack, llParent, navigationBar,
          statusBar, tvInterviewSmb, tvStartSmb);
    }
    // Only a break lands here, leaving id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
