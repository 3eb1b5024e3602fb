/*
 * Binds the activity_smb_link layout, holding its three EditText inputs, image views, LinearLayout
 * rows, a horizontal ProgressBar, many TextViews and the two bar views in final fields. Callers
 * get an instance from inflate, which builds the tree and passes its root on, or from bind with a
 * root they already have. bind resolves twenty-one children by id under the root and takes the
 * root itself as llParent. The constructor runs only when every lookup succeeds; otherwise a
 * NullPointerException names the first missing resource.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Every field is public and final, so callers read views straight off the binding and cannot
 * replace them after bind has filled them in.
 */
public final class ActivitySmbLinkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etInputAccount;

  @NonNull
  public final EditText etInputPassword;

  @NonNull
  public final EditText etInputPath;

  @NonNull
  public final ImageView ivAnonymity;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final LinearLayout llAnonymity;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llResultInstall;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final ProgressBar progressHorizontal;

  /**
   * rlAccount and rlPassword are declared as LinearLayout, so the views with ids rl_account and
   * rl_password must be LinearLayouts or bind throws ClassCastException at their lookup.
   */
  @NonNull
  public final LinearLayout rlAccount;

  @NonNull
  public final LinearLayout rlPassword;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvParameterSetting;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvPlugInstall;

  @NonNull
  public final TextView tvPlugTitle;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStop;

  /**
   * Takes 23 arguments in the exact order bind passes them; swapping two of the same type, such as
   * two TextViews, would still compile but store the wrong views in those fields.
   */
  public ActivitySmbLinkBinding(@NonNull LinearLayout rootView, @NonNull EditText etInputAccount,
      @NonNull EditText etInputPassword, @NonNull EditText etInputPath,
      @NonNull ImageView ivAnonymity, @NonNull ImageButton ivBack,
      @NonNull LinearLayout llAnonymity, @NonNull LinearLayout llParent,
      @NonNull LinearLayout llResultInstall, @NonNull NavigationHeightView navigationBar,
      @NonNull ProgressBar progressHorizontal, @NonNull LinearLayout rlAccount,
      @NonNull LinearLayout rlPassword, @NonNull StartusBarHeightView statusBar,
      @NonNull TextView tvAccount, @NonNull TextView tvParameterSetting,
      @NonNull TextView tvPassword, @NonNull TextView tvPath, @NonNull TextView tvPlugInstall,
      @NonNull TextView tvPlugTitle, @NonNull TextView tvService, @NonNull TextView tvStart,
      @NonNull TextView tvStop) {
    this.rootView = rootView;
    this.etInputAccount = etInputAccount;
    this.etInputPassword = etInputPassword;
    this.etInputPath = etInputPath;
    this.ivAnonymity = ivAnonymity;
    this.ivBack = ivBack;
    this.llAnonymity = llAnonymity;
    this.llParent = llParent;
    this.llResultInstall = llResultInstall;
    this.navigationBar = navigationBar;
    this.progressHorizontal = progressHorizontal;
    this.rlAccount = rlAccount;
    this.rlPassword = rlPassword;
    this.statusBar = statusBar;
    this.tvAccount = tvAccount;
    this.tvParameterSetting = tvParameterSetting;
    this.tvPassword = tvPassword;
    this.tvPath = tvPath;
    this.tvPlugInstall = tvPlugInstall;
    this.tvPlugTitle = tvPlugTitle;
    this.tvService = tvService;
    this.tvStart = tvStart;
    this.tvStop = tvStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, which is also the object held in llParent.
    return rootView;
  }

  @NonNull
  public static ActivitySmbLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without a parent's layout parameters and stays
    // unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmbLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root instead of parent, which bind
    // requires; parent still supplies layout parameters when given.
    View root = inflater.inflate(R.layout.activity_smb_link, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmbLinkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message below.
    int id;
    missingId: {
      // Each lookup first writes its id into the shared id variable, so a break at any later check
      // leaves the failing id there for the message.
      id = R.id.et_input_account;
      // findChildViewById returns the view cast to the declared type, so a view with this id but
      // another class throws ClassCastException rather than taking the break.
      EditText etInputAccount = ViewBindings.findChildViewById(rootView, id);
      if (etInputAccount == null) {
        break missingId;
      }

      id = R.id.et_input_password;
      EditText etInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (etInputPassword == null) {
        break missingId;
      }

      id = R.id.et_input_path;
      EditText etInputPath = ViewBindings.findChildViewById(rootView, id);
      if (etInputPath == null) {
        break missingId;
      }

      id = R.id.iv_anonymity;
      ImageView ivAnonymity = ViewBindings.findChildViewById(rootView, id);
      if (ivAnonymity == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_anonymity;
      LinearLayout llAnonymity = ViewBindings.findChildViewById(rootView, id);
      if (llAnonymity == null) {
        break missingId;
      }

      // The root doubles as llParent without a lookup; a root of another class throws
      // ClassCastException here, before the remaining ids are checked.
      LinearLayout llParent = (LinearLayout) rootView;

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

      id = R.id.rl_account;
      LinearLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rl_password;
      LinearLayout rlPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_parameter_setting;
      TextView tvParameterSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvParameterSetting == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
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

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      // Runs only after all 21 lookups passed, so no argument is null; the root is cast again and
      // is the same object already held as llParent.
      return new ActivitySmbLinkBinding((LinearLayout) rootView, etInputAccount, etInputPassword,
          etInputPath, ivAnonymity, ivBack, llAnonymity, llParent, llResultInstall, navigationBar,
          progressHorizontal, rlAccount, rlPassword, statusBar, tvAccount, tvParameterSetting,
          tvPassword, tvPath, tvPlugInstall, tvPlugTitle, tvService, tvStart, tvStop);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so a
    // missing et_input_path shows up by that name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, so callers are not forced to
    // catch it and a bad layout fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
