/*
 * Gives typed access to the views of the activity_delete_empty_file layout through final fields,
 * so callers can skip repeated findViewById calls. Both inflate overloads build the view tree and
 * pass its root to bind. bind is the one place that looks up each view, stops at the first one
 * that is missing, and then calls the constructor. The resulting object only holds references and
 * never reassigns them after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivityDeleteEmptyFileBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to ConstraintLayout, so a layout
   * with any other root type fails with ClassCastException and no binding is created.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivKillApp;

  @NonNull
  public final ImageView ivSdcardSelect;

  @NonNull
  public final ImageView ivSystemApp;

  @NonNull
  public final ImageView ivUserApp;

  @NonNull
  public final LinearLayout llKillApp;

  /**
   * When built by bind, this is the same object as rootView. It is the root cast to
   * ConstraintLayout, not a view found by id.
   */
  @NonNull
  public final ConstraintLayout llParent;

  @NonNull
  public final LinearLayout llSdcardSelect;

  @NonNull
  public final LinearLayout llSystemApp;

  @NonNull
  public final LinearLayout llUserApp;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvSelectShow;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  public ActivityDeleteEmptyFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ivBack, @NonNull ImageView ivKillApp,
      @NonNull ImageView ivSdcardSelect, @NonNull ImageView ivSystemApp,
      @NonNull ImageView ivUserApp, @NonNull LinearLayout llKillApp,
      @NonNull ConstraintLayout llParent, @NonNull LinearLayout llSdcardSelect,
      @NonNull LinearLayout llSystemApp, @NonNull LinearLayout llUserApp,
      @NonNull NavigationHeightView navigationBar, @NonNull RelativeLayout rlTitle,
      @NonNull StartusBarHeightView statusBar, @NonNull TextView tvLook,
      @NonNull TextView tvSelectShow, @NonNull TextView tvShow, @NonNull TextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivKillApp = ivKillApp;
    this.ivSdcardSelect = ivSdcardSelect;
    this.ivSystemApp = ivSystemApp;
    this.ivUserApp = ivUserApp;
    this.llKillApp = llKillApp;
    this.llParent = llParent;
    this.llSdcardSelect = llSdcardSelect;
    this.llSystemApp = llSystemApp;
    this.llUserApp = llUserApp;
    this.navigationBar = navigationBar;
    this.rlTitle = rlTitle;
    this.statusBar = statusBar;
    this.tvLook = tvLook;
    this.tvSelectShow = tvSelectShow;
    this.tvShow = tvShow;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  /**
   * Meets the ViewBinding contract with the narrower ConstraintLayout type, so callers need no
   * cast to use layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to resolve the root's XML layout parameters
   * against, and nothing is attached.
   */
  @NonNull
  public static ActivityDeleteEmptyFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteEmptyFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent.
    // The parent is still passed so the root gets layout parameters from it. Attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_delete_empty_file, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. So if a view is missing, the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout. Lookups run in a fixed order and the first
   * absent view ends them. For example, if iv_back and iv_kill_app are found but iv_sdcard_select
   * is not, id still holds R.id.iv_sdcard_select when the block is left, and the exception names
   * that resource.
   */
  @NonNull
  public static ActivityDeleteEmptyFileBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // Control leaves this block only by break, because its last statement is a return. Reaching
    // the code after the block therefore always means a required view was absent.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches the root's children, not the root itself. Its result is cast to
      // the variable's type, so a view with this id but another class throws ClassCastException
      // here.
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_kill_app;
      ImageView ivKillApp = ViewBindings.findChildViewById(rootView, id);
      if (ivKillApp == null) {
        break missingId;
      }

      id = R.id.iv_sdcard_select;
      ImageView ivSdcardSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSdcardSelect == null) {
        break missingId;
      }

      id = R.id.iv_system_app;
      ImageView ivSystemApp = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemApp == null) {
        break missingId;
      }

      id = R.id.iv_user_app;
      ImageView ivUserApp = ViewBindings.findChildViewById(rootView, id);
      if (ivUserApp == null) {
        break missingId;
      }

      id = R.id.llKillApp;
      LinearLayout llKillApp = ViewBindings.findChildViewById(rootView, id);
      if (llKillApp == null) {
        break missingId;
      }

      // Comes from casting the root, not from a lookup, so no null check applies and id is not
      // updated. A non-ConstraintLayout root fails here, after the earlier lookups have already
      // run.
      ConstraintLayout llParent = (ConstraintLayout) rootView;

      id = R.id.llSdcardSelect;
      LinearLayout llSdcardSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSdcardSelect == null) {
        break missingId;
      }

      id = R.id.llSystemApp;
      LinearLayout llSystemApp = ViewBindings.findChildViewById(rootView, id);
      if (llSystemApp == null) {
        break missingId;
      }

      id = R.id.llUserApp;
      LinearLayout llUserApp = ViewBindings.findChildViewById(rootView, id);
      if (llUserApp == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvLook;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tvSelectShow;
      TextView tvSelectShow = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectShow == null) {
        break missingId;
      }

      id = R.id.tvShow;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument is non-null.
      return new ActivityDeleteEmptyFileBinding((ConstraintLayout) rootView, ivBack, ivKillApp,
          ivSdcardSelect, ivSystemApp, ivUserApp, llKillApp, llParent, llSdcardSelect, llSystemApp,
          llUserApp, navigationBar, rlTitle, statusBar, tvLook, tvSelectShow, tvShow, tvTitle,
          vLine);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // The failure is reported as a NullPointerException, not as a dedicated exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
