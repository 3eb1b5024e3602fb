/*
 * Keeps typed, final references to the views of the dialog_application_management layout. inflate
 * builds the tree and passes its root to bind, which looks up twelve child views by ID in a fixed
 * order and throws a NullPointerException naming the first ID it cannot find. rlParent is not
 * looked up: bind fills it with the root itself, so rlParent and rootView refer to the same
 * RelativeLayout.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class DialogApplicationManagementBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icAbout;

  @NonNull
  public final LinearLayout llLayout;

  /**
   * Same object as rootView. findChildViewById only searches below the root, so bind assigns the
   * root here directly instead of looking it up.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvDex2oat;

  @NonNull
  public final TextView tvDex2oatClean;

  @NonNull
  public final TextView tvDisable;

  @NonNull
  public final TextView tvEnable;

  @NonNull
  public final TextView tvExtract;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvUninstall;

  @NonNull
  public final TextView tvUninstallDisabled;

  @NonNull
  public final TextView tvUninstallEnabled;

  /**
   * Stores the arguments without checks. bind passes the same RelativeLayout as both rootView and
   * rlParent.
   */
  public DialogApplicationManagementBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icAbout, @NonNull LinearLayout llLayout, @NonNull RelativeLayout rlParent,
      @NonNull TextView tvClear, @NonNull TextView tvDex2oat, @NonNull TextView tvDex2oatClean,
      @NonNull TextView tvDisable, @NonNull TextView tvEnable, @NonNull TextView tvExtract,
      @NonNull TextView tvStart, @NonNull TextView tvUninstall,
      @NonNull TextView tvUninstallDisabled, @NonNull TextView tvUninstallEnabled) {
    this.rootView = rootView;
    this.icAbout = icAbout;
    this.llLayout = llLayout;
    this.rlParent = rlParent;
    this.tvClear = tvClear;
    this.tvDex2oat = tvDex2oat;
    this.tvDex2oatClean = tvDex2oatClean;
    this.tvDisable = tvDisable;
    this.tvEnable = tvEnable;
    this.tvExtract = tvExtract;
    this.tvStart = tvStart;
    this.tvUninstall = tvUninstall;
    this.tvUninstallDisabled = tvUninstallDisabled;
    this.tvUninstallEnabled = tvUninstallEnabled;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplicationManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true LayoutInflater returns the parent
    // rather than the dialog's root, which bind needs. A non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.dialog_application_management, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplicationManagementBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still set to
    // the ID that was missing.
    missingId: {
      id = R.id.ic_about;
      // findChildViewById returns null if rootView is not a ViewGroup, so a bare View fails on
      // this first lookup.
      ImageView icAbout = ViewBindings.findChildViewById(rootView, id);
      if (icAbout == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      // This cast runs between lookups. A root that is not a RelativeLayout throws
      // ClassCastException here, and the later views are never checked.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_dex2oat;
      TextView tvDex2oat = ViewBindings.findChildViewById(rootView, id);
      if (tvDex2oat == null) {
        break missingId;
      }

      id = R.id.tv_dex2oat_clean;
      TextView tvDex2oatClean = ViewBindings.findChildViewById(rootView, id);
      if (tvDex2oatClean == null) {
        break missingId;
      }

      id = R.id.tv_disable;
      TextView tvDisable = ViewBindings.findChildViewById(rootView, id);
      if (tvDisable == null) {
        break missingId;
      }

      id = R.id.tv_enable;
      TextView tvEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvEnable == null) {
        break missingId;
      }

      id = R.id.tv_extract;
      TextView tvExtract = ViewBindings.findChildViewById(rootView, id);
      if (tvExtract == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_uninstall;
      TextView tvUninstall = ViewBindings.findChildViewById(rootView, id);
      if (tvUninstall == null) {
        break missingId;
      }

      id = R.id.tvUninstallDisabled;
      TextView tvUninstallDisabled = ViewBindings.findChildViewById(rootView, id);
      if (tvUninstallDisabled == null) {
        break missingId;
      }

      id = R.id.tvUninstallEnabled;
      TextView tvUninstallEnabled = ViewBindings.findChildViewById(rootView, id);
      if (tvUninstallEnabled == null) {
        break missingId;
      }

      // Casts the root again for rootView; both casts give the same object as rlParent.
      return new DialogApplicationManagementBinding((RelativeLayout) rootView, icAbout, llLayout,
          rlParent, tvClear, tvDex2oat, tvDex2oatClean, tvDisable, tvEnable, tvExtract, tvStart,
          tvUninstall, tvUninstallDisabled, tvUninstallEnabled);
    }
    // Example: if tv_start is absent while ic_about through tv_extract exist, id equals
    // R.id.tv_start and the message ends with a name like package:id/tv_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
