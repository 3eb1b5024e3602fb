/*
 * Binds the activity_rannki layout, giving typed access to three ImageViews, a back ImageButton,
 * three RelativeLayouts, six TextViews, and status and navigation bar views. inflate produces the
 * tree and calls bind. bind searches 15 IDs in alphabetical order of their resource names and uses
 * the root itself as llParent; the first missing ID ends the search with a NullPointerException
 * that names it. On success the constructor stores 17 references in final fields, with the root
 * among them twice.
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

public final class ActivityRannkiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAccessToken;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivSearchVipInfo;

  @NonNull
  public final ImageView ivVipInfo;

  /**
   * Refers to the same LinearLayout as rootView; bind never searches for it by ID.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final RelativeLayout rlAccessToken;

  @NonNull
  public final RelativeLayout rlSearchVipInfo;

  @NonNull
  public final RelativeLayout rlVipInfo;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvSearchShowVipInfo;

  @NonNull
  public final TextView tvSearchUpdateVipInfo;

  @NonNull
  public final TextView tvShowAccessToken;

  @NonNull
  public final TextView tvShowVipInfo;

  @NonNull
  public final TextView tvUpdateAccessToken;

  @NonNull
  public final TextView tvUpdateVipInfo;

  public ActivityRannkiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAccessToken,
      @NonNull ImageButton ivBack, @NonNull ImageView ivSearchVipInfo,
      @NonNull ImageView ivVipInfo, @NonNull LinearLayout llParent,
      @NonNull NavigationHeightView navigationBar, @NonNull RelativeLayout rlAccessToken,
      @NonNull RelativeLayout rlSearchVipInfo, @NonNull RelativeLayout rlVipInfo,
      @NonNull StartusBarHeightView statusBar, @NonNull TextView tvSearchShowVipInfo,
      @NonNull TextView tvSearchUpdateVipInfo, @NonNull TextView tvShowAccessToken,
      @NonNull TextView tvShowVipInfo, @NonNull TextView tvUpdateAccessToken,
      @NonNull TextView tvUpdateVipInfo) {
    this.rootView = rootView;
    this.ivAccessToken = ivAccessToken;
    this.ivBack = ivBack;
    this.ivSearchVipInfo = ivSearchVipInfo;
    this.ivVipInfo = ivVipInfo;
    this.llParent = llParent;
    this.navigationBar = navigationBar;
    this.rlAccessToken = rlAccessToken;
    this.rlSearchVipInfo = rlSearchVipInfo;
    this.rlVipInfo = rlVipInfo;
    this.statusBar = statusBar;
    this.tvSearchShowVipInfo = tvSearchShowVipInfo;
    this.tvSearchUpdateVipInfo = tvSearchUpdateVipInfo;
    this.tvShowAccessToken = tvShowAccessToken;
    this.tvShowVipInfo = tvShowVipInfo;
    this.tvUpdateAccessToken = tvUpdateAccessToken;
    this.tvUpdateVipInfo = tvUpdateVipInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRannkiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRannkiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build the root's layout parameters; attaching is explicit below and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_rannki, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is called after any attach, so a failed lookup leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRannkiBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that a break carries the failing ID out of the
    // block. For example, if only tv_show_vip_info is missing, the first twelve lookups succeed
    // and id equals R.id.tv_show_vip_info at the break. tv_update_access_token and
    // tv_update_vip_info are then never searched.
    missingId: {
      id = R.id.iv_access_token;
      // Returns null rather than throwing when no view below the root has the ID, and the check
      // below turns that into a break.
      ImageView ivAccessToken = ViewBindings.findChildViewById(rootView, id);
      if (ivAccessToken == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search_vip_info;
      ImageView ivSearchVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchVipInfo == null) {
        break missingId;
      }

      id = R.id.iv_vip_info;
      ImageView ivVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivVipInfo == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById searches only beneath the root. This
      // cast runs after four lookups, so a root that is not a LinearLayout throws
      // ClassCastException here only if those four IDs were found.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.navigation_bar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.rl_access_token;
      RelativeLayout rlAccessToken = ViewBindings.findChildViewById(rootView, id);
      if (rlAccessToken == null) {
        break missingId;
      }

      id = R.id.rl_search_vip_info;
      RelativeLayout rlSearchVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchVipInfo == null) {
        break missingId;
      }

      id = R.id.rl_vip_info;
      RelativeLayout rlVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlVipInfo == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_search_show_vip_info;
      TextView tvSearchShowVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchShowVipInfo == null) {
        break missingId;
      }

      id = R.id.tv_search_update_vip_info;
      TextView tvSearchUpdateVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchUpdateVipInfo == null) {
        break missingId;
      }

      id = R.id.tv_show_access_token;
      TextView tvShowAccessToken = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAccessToken == null) {
        break missingId;
      }

      id = R.id.tv_show_vip_info;
      TextView tvShowVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShowVipInfo == null) {
        break missingId;
      }

      id = R.id.tv_update_access_token;
      TextView tvUpdateAccessToken = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateAccessToken == null) {
        break missingId;
      }

      id = R.id.tv_update_vip_info;
      TextView tvUpdateVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateVipInfo == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping two of the same type,
      // such as two TextViews, would still compile but would bind the wrong views to the fields.
      return new ActivityRannkiBinding((LinearLayout) rootView, ivAccessToken, ivBack,
          ivSearchVipInfo, ivVipInfo, llParent, navigationBar, rlAccessToken, rlSearchVipInfo,
          rlVipInfo, statusBar, tvSearchShowVipInfo, tvSearchUpdateVipInfo, tvShowAccessToken,
          tvShowVipInfo, tvUpdateAccessToken, tvUpdateVipInfo);
    }
    // Resolves the numeric ID to its resource name so the exception message names the view as it
    // is known in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
