/*
 * Holds typed references to the twelve child views of the activity_init_model layout under a
 * ConstraintLayout root. These are a Guideline, five ImageViews, two RelativeLayouts, two
 * TextViews, a NavigationHeightView and a StartusBarHeightView. Both inflate overloads inflate the
 * layout and pass its root to bind. bind finds each child by id and builds the holder only when
 * all twelve are present; otherwise it throws with the name of the first missing id.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivityInitModelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Guideline is a layout helper rather than visible content, yet bind still requires it, so a
   * layout without btn_center_guide fails to bind.
   */
  @NonNull
  public final Guideline btnCenterGuide;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivAdFree;

  @NonNull
  public final ImageView ivDonate;

  @NonNull
  public final ImageView ivSelectDonate;

  @NonNull
  public final ImageView ivSelectFree;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final RelativeLayout rlSelectDonate;

  @NonNull
  public final RelativeLayout rlSelectFree;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * Assigns the thirteen references unchecked; callers other than bind must supply non-null views
   * themselves, as the annotations state.
   */
  public ActivityInitModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline btnCenterGuide, @NonNull ImageView iv, @NonNull ImageView ivAdFree,
      @NonNull ImageView ivDonate, @NonNull ImageView ivSelectDonate,
      @NonNull ImageView ivSelectFree, @NonNull NavigationHeightView navigationBar,
      @NonNull RelativeLayout rlSelectDonate, @NonNull RelativeLayout rlSelectFree,
      @NonNull StartusBarHeightView statusBar, @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.btnCenterGuide = btnCenterGuide;
    this.iv = iv;
    this.ivAdFree = ivAdFree;
    this.ivDonate = ivDonate;
    this.ivSelectDonate = ivSelectDonate;
    this.ivSelectFree = ivSelectFree;
    this.navigationBar = navigationBar;
    this.rlSelectDonate = rlSelectDonate;
    this.rlSelectFree = rlSelectFree;
    this.statusBar = statusBar;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitModelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested, because inflate with attach true would return
    // the parent instead of the layout root that bind expects. The root is added afterwards, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_init_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitModelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The order of lookups decides what is reported. If rl_select_free and tv_ok are both absent,
    // the block exits after the rl_select_free lookup with id still holding it, and tv_ok is never
    // checked.
    missingId: {
      id = R.id.btn_center_guide;
      Guideline btnCenterGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnCenterGuide == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_ad_free;
      ImageView ivAdFree = ViewBindings.findChildViewById(rootView, id);
      if (ivAdFree == null) {
        break missingId;
      }

      id = R.id.iv_donate;
      ImageView ivDonate = ViewBindings.findChildViewById(rootView, id);
      if (ivDonate == null) {
        break missingId;
      }

      id = R.id.iv_select_donate;
      ImageView ivSelectDonate = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectDonate == null) {
        break missingId;
      }

      id = R.id.iv_select_free;
      ImageView ivSelectFree = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectFree == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.rl_select_donate;
      RelativeLayout rlSelectDonate = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectDonate == null) {
        break missingId;
      }

      id = R.id.rl_select_free;
      RelativeLayout rlSelectFree = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectFree == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; a root of a type other than ConstraintLayout
      // fails here with a ClassCastException.
      return new ActivityInitModelBinding((ConstraintLayout) rootView, btnCenterGuide, iv,
          ivAdFree, ivDonate, ivSelectDonate, ivSelectFree, navigationBar, rlSelectDonate,
          rlSelectFree, statusBar, tvCancel, tvOk);
    }
    // getResourceName turns the id left by the break into a name of the form package:id/entry; the
    // result is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
