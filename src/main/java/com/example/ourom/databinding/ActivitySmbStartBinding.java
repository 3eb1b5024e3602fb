/*
 * Binds the activity_smb_start layout, holding a path input, a FrameLayout, four ImageViews, five
 * LinearLayouts, a horizontal ProgressBar, many TextViews and the two bar views in final fields.
 * inflate builds the tree and hands its root to bind. bind resolves twenty-five children by id
 * under that root and creates the binding only when all exist, throwing a NullPointerException
 * with the first missing resource name otherwise. Unlike the other bindings here there is no
 * llParent field, and the root is cast to LinearLayout only at the final constructor call.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;
import com.example.ourom.view.StartusBarHeightView;

/**
 * All fields are public and final; once bind returns, each points at a view found in the given
 * tree and cannot be reassigned.
 */
public final class ActivitySmbStartBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etInputPath;

  /**
   * Declared as FrameLayout, so the view with id fl_ad must be a FrameLayout or its lookup throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivNotAllow;

  @NonNull
  public final ImageView ivPermit;

  @NonNull
  public final ImageView ivReadOnly;

  @NonNull
  public final ImageView ivReadWrite;

  @NonNull
  public final LinearLayout llNotAllow;

  @NonNull
  public final LinearLayout llPermit;

  @NonNull
  public final LinearLayout llReadOnly;

  @NonNull
  public final LinearLayout llReadWrite;

  @NonNull
  public final LinearLayout llResultInstall;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final ProgressBar progressHorizontal;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvComputerIp;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvParameterSetting;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvPlugInstall;

  @NonNull
  public final TextView tvPlugTitle;

  @NonNull
  public final TextView tvSelectPath;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvStartSmb;

  @NonNull
  public final TextView tvStopSmb;

  /**
   * Takes 26 arguments in the order bind supplies them; many share a type, such as the ImageViews
   * or TextViews, so a reordering would compile yet bind views to the wrong fields.
   */
  public ActivitySmbStartBinding(@NonNull LinearLayout rootView, @NonNull EditText etInputPath,
      @NonNull FrameLayout flAd, @NonNull ImageButton ivBack, @NonNull ImageView ivNotAllow,
      @NonNull ImageView ivPermit, @NonNull ImageView ivReadOnly, @NonNull ImageView ivReadWrite,
      @NonNull LinearLayout llNotAllow, @NonNull LinearLayout llPermit,
      @NonNull LinearLayout llReadOnly, @NonNull LinearLayout llReadWrite,
      @NonNull LinearLayout llResultInstall, @NonNull NavigationHeightView navigationBar,
      @NonNull ProgressBar progressHorizontal, @NonNull StartusBarHeightView statusBar,
      @NonNull TextView tvComputerIp, @NonNull TextView tvIp,
      @NonNull TextView tvParameterSetting, @NonNull TextView tvPath,
      @NonNull TextView tvPlugInstall, @NonNull TextView tvPlugTitle,
      @NonNull TextView tvSelectPath, @NonNull TextView tvService, @NonNull TextView tvStartSmb,
      @NonNull TextView tvStopSmb) {
    this.rootView = rootView;
    this.etInputPath = etInputPath;
    this.flAd = flAd;
    this.ivBack = ivBack;
    this.ivNotAllow = ivNotAllow;
    this.ivPermit = ivPermit;
    this.ivReadOnly = ivReadOnly;
    this.ivReadWrite = ivReadWrite;
    this.llNotAllow = llNotAllow;
    this.llPermit = llPermit;
    this.llReadOnly = llReadOnly;
    this.llReadWrite = llReadWrite;
    this.llResultInstall = llResultInstall;
    this.navigationBar = navigationBar;
    this.progressHorizontal = progressHorizontal;
    this.statusBar = statusBar;
    this.tvComputerIp = tvComputerIp;
    this.tvIp = tvIp;
    this.tvParameterSetting = tvParameterSetting;
    this.tvPath = tvPath;
    this.tvPlugInstall = tvPlugInstall;
    this.tvPlugTitle = tvPlugTitle;
    this.tvSelectPath = tvSelectPath;
    this.tvService = tvService;
    this.tvStartSmb = tvStartSmb;
    this.tvStopSmb = tvStopSmb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySmbStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmbStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root instead of parent, which bind needs;
    // parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_smb_start, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmbStartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message below.
    int id;
    missingId: {
      // Lookups run in field order and the first miss ends them, so if et_input_path is absent no
      // other id is tried and the error names et_input_path.
      id = R.id.et_input_path;
      // The generic result is cast to EditText on assignment; a view with this id but another
      // class throws ClassCastException instead of taking the break.
      EditText etInputPath = ViewBindings.findChildViewById(rootView, id);
      if (etInputPath == null) {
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

      id = R.id.iv_not_allow;
      ImageView ivNotAllow = ViewBindings.findChildViewById(rootView, id);
      if (ivNotAllow == null) {
        break missingId;
      }

      id = R.id.iv_permit;
      ImageView ivPermit = ViewBindings.findChildViewById(rootView, id);
      if (ivPermit == null) {
        break missingId;
      }

      id = R.id.iv_read_only;
      ImageView ivReadOnly = ViewBindings.findChildViewById(rootView, id);
      if (ivReadOnly == null) {
        break missingId;
      }

      id = R.id.iv_read_write;
      ImageView ivReadWrite = ViewBindings.findChildViewById(rootView, id);
      if (ivReadWrite == null) {
        break missingId;
      }

      id = R.id.ll_not_allow;
      LinearLayout llNotAllow = ViewBindings.findChildViewById(rootView, id);
      if (llNotAllow == null) {
        break missingId;
      }

      id = R.id.ll_permit;
      LinearLayout llPermit = ViewBindings.findChildViewById(rootView, id);
      if (llPermit == null) {
        break missingId;
      }

      id = R.id.ll_read_only;
      LinearLayout llReadOnly = ViewBindings.findChildViewById(rootView, id);
      if (llReadOnly == null) {
        break missingId;
      }

      id = R.id.ll_read_write;
      LinearLayout llReadWrite = ViewBindings.findChildViewById(rootView, id);
      if (llReadWrite == null) {
        break missingId;
      }

      // Each check sets id before the lookup, so the value seen after a break always belongs to
      // the view just searched for.
      id = R.id.ll_result_install;
      LinearLayout llResultInstall = ViewBindings.findChildViewById(rootView, id);
      if (llResultInstall == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.progress_horizontal;
      ProgressBar progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_computer_ip;
      TextView tvComputerIp = ViewBindings.findChildViewById(rootView, id);
      if (tvComputerIp == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_parameter_setting;
      TextView tvParameterSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvParameterSetting == null) {
        break missingId;
      }

      id = R.id.tv_path;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tv_plug_install;
      TextView tvPlugInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvPlugInstall == null) {
        break missingId;
      }

      id = R.id.tv_plug_title;
      TextView tvPlugTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlugTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_path;
      TextView tvSelectPath = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPath == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_start_smb;
      TextView tvStartSmb = ViewBindings.findChildViewById(rootView, id);
      if (tvStartSmb == null) {
        break missingId;
      }

      id = R.id.tv_stop_smb;
      TextView tvStopSmb = ViewBindings.findChildViewById(rootView, id);
      if (tvStopSmb == null) {
        break missingId;
      }

      // With no llParent step, the root's LinearLayout type is checked only by this cast, after
      // all 25 lookups succeeded; a root of another class then throws ClassCastException rather
      // than the NullPointerException below.
      return new ActivitySmbStartBinding((LinearLayout) rootView, etInputPath, flAd, ivBack,
          ivNotAllow, ivPermit, ivReadOnly, ivReadWrite, llNotAllow, llPermit, llReadOnly,
          llReadWrite, llResultInstall, navigationBar, progressHorizontal, statusBar, tvComputerIp,
          tvIp, tvParameterSetting, tvPath, tvPlugInstall, tvPlugTitle, tvSelectPath, tvService,
          tvStartSmb, tvStopSmb);
    }
    // Reached only via a break, so id names the missing view and getResourceName renders it in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is used, so a layout lacking a required view fails at bind
    // time without forcing callers to catch anything.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
