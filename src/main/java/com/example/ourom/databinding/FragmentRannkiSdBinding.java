/*
 * Gives typed access to the views of the fragment_rannki_sd layout, whose root is a LinearLayout.
 * The inflate overloads build that tree and pass its root to bind, which looks up twelve required
 * children by id in order. The binding is built only when all twelve are found; the first absent
 * one ends bind with an exception naming its resource. nsvParent is a NestedScrollView found below
 * the root, not the root itself.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;

public final class FragmentRannkiSdBinding implements ViewBinding {
  /**
   * The LinearLayout root passed to bind; getRoot returns this same reference.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivCloseSelinux;

  @NonNull
  public final LinearLayout llCloseSelinux;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final NestedScrollView nsvParent;

  @NonNull
  public final TextView sdBtn;

  @NonNull
  public final TextView sdBtn2;

  @NonNull
  public final TextView showTv;

  @NonNull
  public final TextView showTv3;

  @NonNull
  public final Switch swhSelinuxStatus;

  @NonNull
  public final TextView tvSelinux;

  @NonNull
  public final TextView tvSelinuxDescribe;

  /**
   * Stores the references without any check; bind is what guarantees they exist before calling it.
   */
  public FragmentRannkiSdBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAd,
      @NonNull ImageView ivCloseSelinux, @NonNull LinearLayout llCloseSelinux,
      @NonNull NavigationHeightView navigationBar, @NonNull NestedScrollView nsvParent,
      @NonNull TextView sdBtn, @NonNull TextView sdBtn2, @NonNull TextView showTv,
      @NonNull TextView showTv3, @NonNull Switch swhSelinuxStatus, @NonNull TextView tvSelinux,
      @NonNull TextView tvSelinuxDescribe) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.ivCloseSelinux = ivCloseSelinux;
    this.llCloseSelinux = llCloseSelinux;
    this.navigationBar = navigationBar;
    this.nsvParent = nsvParent;
    this.sdBtn = sdBtn;
    this.sdBtn2 = sdBtn2;
    this.showTv = showTv;
    this.showTv3 = showTv3;
    this.swhSelinuxStatus = swhSelinuxStatus;
    this.tvSelinux = tvSelinux;
    this.tvSelinuxDescribe = tvSelinuxDescribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRannkiSdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRannkiSdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root, not the parent, comes back for bind. A
    // given parent only lends its layout params, and attaching happens below through addView.
    View root = inflater.inflate(R.layout.fragment_rannki_sd, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout. Lookups run in the written order, so if both
   * fl_ad and tv_selinux_describe are missing, only fl_ad is reported and the later ids are not
   * searched.
   */
  @NonNull
  public static FragmentRannkiSdBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_ad;
      // findChildViewById searches beneath rootView and returns null when no descendant has the
      // id; the check below turns that null into the failure path.
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.iv_close_selinux;
      ImageView ivCloseSelinux = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSelinux == null) {
        break missingId;
      }

      id = R.id.ll_close_selinux;
      LinearLayout llCloseSelinux = ViewBindings.findChildViewById(rootView, id);
      if (llCloseSelinux == null) {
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

      id = R.id.sd_btn;
      TextView sdBtn = ViewBindings.findChildViewById(rootView, id);
      if (sdBtn == null) {
        break missingId;
      }

      id = R.id.sd_btn2;
      TextView sdBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (sdBtn2 == null) {
        break missingId;
      }

      id = R.id.show_tv;
      TextView showTv = ViewBindings.findChildViewById(rootView, id);
      if (showTv == null) {
        break missingId;
      }

      id = R.id.show_tv3;
      TextView showTv3 = ViewBindings.findChildViewById(rootView, id);
      if (showTv3 == null) {
        break missingId;
      }

      id = R.id.swh_selinux_status;
      Switch swhSelinuxStatus = ViewBindings.findChildViewById(rootView, id);
      if (swhSelinuxStatus == null) {
        break missingId;
      }

      id = R.id.tv_selinux;
      TextView tvSelinux = ViewBindings.findChildViewById(rootView, id);
      if (tvSelinux == null) {
        break missingId;
      }

      id = R.id.tv_selinux_describe;
      TextView tvSelinuxDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSelinuxDescribe == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast fails with ClassCastException when
      // the root is not a LinearLayout.
      return new FragmentRannkiSdBinding((LinearLayout) rootView, flAd, ivCloseSelinux,
          llCloseSelinux, navigationBar, nsvParent, sdBtn, sdBtn2, showTv, showTv3,
          swhSelinuxStatus, tvSelinux, tvSelinuxDescribe);
    }
    // Using the resource name of the first missing id makes the message name the layout entry
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
