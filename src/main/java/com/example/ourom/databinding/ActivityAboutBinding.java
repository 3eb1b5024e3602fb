/*
 * Binds the about-screen layout to typed fields. inflate creates the layout from
 * R.layout.activity_about and hands its root to bind. bind looks up each required child by id in a
 * fixed order and stops at the first one that is absent, throwing with that id's resource name.
 * When all are found, the constructor stores them, so every field is non-null for the life of the
 * binding. rootView and llParent refer to the same ConstraintLayout.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

/**
 * Holds direct references to the views of one inflated about layout; getRoot returns the layout's
 * top-level view.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final TextView juanzengQq;

  @NonNull
  public final TextView juanzengUeityato;

  @NonNull
  public final TextView juanzengZhifubao;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child with
   * this id.
   */
  @NonNull
  public final ConstraintLayout llParent;

  @NonNull
  public final LinearLayout llSerialNumber;

  @NonNull
  public final LinearLayout llSerialNumber2;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvAD;

  @NonNull
  public final TextView tvBeian;

  @NonNull
  public final TextView tvCpuId;

  @NonNull
  public final TextView tvCpuIdCopy;

  @NonNull
  public final TextView tvGiteeDownload;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvSerialNumber2;

  @NonNull
  public final TextView tvSerialNumber2Copy;

  @NonNull
  public final TextView tvSerialNumberCopy;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvVersion;

  /**
   * Only stores the views and does no lookups or null checks, so any caller other than bind must
   * supply every view itself, in this parameter order.
   */
  public ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ivBack,
      @NonNull TextView juanzengQq, @NonNull TextView juanzengUeityato,
      @NonNull TextView juanzengZhifubao, @NonNull ConstraintLayout llParent,
      @NonNull LinearLayout llSerialNumber, @NonNull LinearLayout llSerialNumber2,
      @NonNull NavigationHeightView navigationBar, @NonNull RelativeLayout rlTitle,
      @NonNull StartusBarHeightView statusBar, @NonNull TextView tvAD, @NonNull TextView tvBeian,
      @NonNull TextView tvCpuId, @NonNull TextView tvCpuIdCopy, @NonNull TextView tvGiteeDownload,
      @NonNull TextView tvPrice, @NonNull TextView tvPrivacyAgreement,
      @NonNull TextView tvSerialNumber, @NonNull TextView tvSerialNumber2,
      @NonNull TextView tvSerialNumber2Copy, @NonNull TextView tvSerialNumberCopy,
      @NonNull TextView tvUserAgreement, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.juanzengQq = juanzengQq;
    this.juanzengUeityato = juanzengUeityato;
    this.juanzengZhifubao = juanzengZhifubao;
    this.llParent = llParent;
    this.llSerialNumber = llSerialNumber;
    this.llSerialNumber2 = llSerialNumber2;
    this.navigationBar = navigationBar;
    this.rlTitle = rlTitle;
    this.statusBar = statusBar;
    this.tvAD = tvAD;
    this.tvBeian = tvBeian;
    this.tvCpuId = tvCpuId;
    this.tvCpuIdCopy = tvCpuIdCopy;
    this.tvGiteeDownload = tvGiteeDownload;
    this.tvPrice = tvPrice;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvSerialNumber = tvSerialNumber;
    this.tvSerialNumber2 = tvSerialNumber2;
    this.tvSerialNumber2Copy = tvSerialNumber2Copy;
    this.tvSerialNumberCopy = tvSerialNumberCopy;
    this.tvUserAgreement = tvUserAgreement;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns the top-level view of the layout, the same instance as llParent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout params are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, so the returned view is the layout root that
    // bind needs; passing true would return the parent instead. Attachment is then done by hand.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that was not
    // found, and the code after the block turns that id into the error message.
    missingId: {
      // id is set before each lookup, so a break always reports the view that was just searched
      // for.
      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.juanzeng_qq;
      TextView juanzengQq = ViewBindings.findChildViewById(rootView, id);
      if (juanzengQq == null) {
        break missingId;
      }

      id = R.id.juanzeng_ueityato;
      TextView juanzengUeityato = ViewBindings.findChildViewById(rootView, id);
      if (juanzengUeityato == null) {
        break missingId;
      }

      id = R.id.juanzeng_zhifubao;
      TextView juanzengZhifubao = ViewBindings.findChildViewById(rootView, id);
      if (juanzengZhifubao == null) {
        break missingId;
      }

      // The root itself serves as llParent. The cast throws ClassCastException if the layout's
      // top-level element is not a ConstraintLayout.
      ConstraintLayout llParent = (ConstraintLayout) rootView;

      id = R.id.ll_serial_number;
      LinearLayout llSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (llSerialNumber == null) {
        break missingId;
      }

      id = R.id.ll_serial_number2;
      LinearLayout llSerialNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (llSerialNumber2 == null) {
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

      id = R.id.tv_AD;
      TextView tvAD = ViewBindings.findChildViewById(rootView, id);
      if (tvAD == null) {
        break missingId;
      }

      id = R.id.tv_beian;
      TextView tvBeian = ViewBindings.findChildViewById(rootView, id);
      if (tvBeian == null) {
        break missingId;
      }

      id = R.id.tv_cpu_id;
      TextView tvCpuId = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuId == null) {
        break missingId;
      }

      id = R.id.tv_cpu_id_copy;
      TextView tvCpuIdCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuIdCopy == null) {
        break missingId;
      }

      id = R.id.tv_gitee_download;
      TextView tvGiteeDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvGiteeDownload == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_PrivacyAgreement;
      TextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      // Lookups run in this fixed order. For example, if both tv_serial_number and tv_version were
      // missing, the exception names only tv_serial_number.
      id = R.id.tv_serial_number;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_serial_number2;
      TextView tvSerialNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_serial_number2_copy;
      TextView tvSerialNumber2Copy = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber2Copy == null) {
        break missingId;
      }

      id = R.id.tv_serial_number_copy;
      TextView tvSerialNumberCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumberCopy == null) {
        break missingId;
      }

      id = R.id.tv_userAgreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded, so every argument is non-null.
      return new ActivityAboutBinding((ConstraintLayout) rootView, ivBack, juanzengQq,
          juanzengUeityato, juanzengZhifubao, llParent, llSerialNumber, llSerialNumber2,
          navigationBar, rlTitle, statusBar, tvAD, tvBeian, tvCpuId, tvCpuIdCopy, tvGiteeDownload,
          tvPrice, tvPrivacyAgreement, tvSerialNumber, tvSerialNumber2, tvSerialNumber2Copy,
          tvSerialNumberCopy, tvUserAgreement, tvVersion);
    }
    // Converts the numeric id into its full resource name, in the form package:type/entry, so the
    // message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // In this case nothing is returned; the NullPointerException reports that the layout lacks a
    // view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
