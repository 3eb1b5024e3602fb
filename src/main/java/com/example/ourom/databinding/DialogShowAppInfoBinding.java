/*
 * Binds the dialog_show_app_info layout, two images, a container, and text views for a name, a
 * package and two actions, to final fields. inflate creates the layout detached, optionally adds
 * it to parent and calls bind. bind resolves each child by ID in field order; the root view itself
 * fills rlParent. The result holds only these final references, and a missing child ends in a
 * NullPointerException naming its ID.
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

public final class DialogShowAppInfoBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to RelativeLayout and also stores it as rlParent.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icAbout;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llLayout;

  /**
   * Refers to the same object as rootView rather than to a looked-up child.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvKillApp;

  @NonNull
  public final TextView tvKillProgress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPackage;

  public DialogShowAppInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icAbout,
      @NonNull ImageView ivHead, @NonNull LinearLayout llLayout,
      @NonNull RelativeLayout rlParent, @NonNull TextView tvKillApp,
      @NonNull TextView tvKillProgress, @NonNull TextView tvName, @NonNull TextView tvPackage) {
    this.rootView = rootView;
    this.icAbout = icAbout;
    this.ivHead = ivHead;
    this.llLayout = llLayout;
    this.rlParent = rlParent;
    this.tvKillApp = tvKillApp;
    this.tvKillProgress = tvKillProgress;
    this.tvName = tvName;
    this.tvPackage = tvPackage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the layout's root, which bind casts twice.
    View root = inflater.inflate(R.layout.dialog_show_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowAppInfoBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the ID of the missing view.
    int id;
    // Seven lookups guard nine fields; e.g. with tv_kill_app absent, the checks for ic_about,
    // iv_head and ll_layout pass, and the exception names tv_kill_app.
    missingId: {
      id = R.id.ic_about;
      ImageView icAbout = ViewBindings.findChildViewById(rootView, id);
      if (icAbout == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id is left unchanged and this field can never be
      // the one reported missing.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.tv_kill_app;
      TextView tvKillApp = ViewBindings.findChildViewById(rootView, id);
      if (tvKillApp == null) {
        break missingId;
      }

      id = R.id.tv_kill_progress;
      TextView tvKillProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvKillProgress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_package;
      TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws ClassCastException here, before any
      // binding exists.
      return new DialogShowAppInfoBinding((RelativeLayout) rootView, icAbout, ivHead, llLayout,
          rlParent, tvKillApp, tvKillProgress, tvName, tvPackage);
    }
    // getResourceName renders the failed integer ID as a package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
