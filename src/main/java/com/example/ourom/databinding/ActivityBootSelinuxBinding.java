/*
 * Gives typed access to the views of the activity_boot_selinux layout. Both inflate overloads end
 * in bind, which looks up the required children by id in a fixed order. It casts the root once
 * more for llParent and builds the binding only when every lookup succeeds. A missing child stops
 * binding with a NullPointerException naming its id. The resulting object holds final references
 * for the life of the view tree, and callers attach getRoot and then work through the fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivityBootSelinuxBinding implements ViewBinding {
  /**
   * The root; bind passes the same object as llParent, so both fields refer to one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ConstraintLayout llParent;

  @NonNull
  public final LinearLayout llTitleShow;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Exposed only as a RecyclerView; any adapter or layout manager has to be set by the caller.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvAddBoot;

  @NonNull
  public final TextView tvCloseSelinux;

  @NonNull
  public final TextView tvPleaseSelect;

  @NonNull
  public final TextView tvSelinux;

  /**
   * Declared as a plain View, so any widget with id v_center satisfies bind, and callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View vCenter;

  /**
   * Only stores its arguments; it does not verify that they are non-null or that they come from
   * the same tree, which bind guarantees for its own calls.
   */
  public ActivityBootSelinuxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ivBack, @NonNull ConstraintLayout llParent,
      @NonNull LinearLayout llTitleShow, @NonNull NavigationHeightView navigationBar,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rv,
      @NonNull StartusBarHeightView statusBar, @NonNull TextView tvAddBoot,
      @NonNull TextView tvCloseSelinux, @NonNull TextView tvPleaseSelect,
      @NonNull TextView tvSelinux, @NonNull View vCenter) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llParent = llParent;
    this.llTitleShow = llTitleShow;
    this.navigationBar = navigationBar;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.statusBar = statusBar;
    this.tvAddBoot = tvAddBoot;
    this.tvCloseSelinux = tvCloseSelinux;
    this.tvPleaseSelect = tvPleaseSelect;
    this.tvSelinux = tvSelinux;
    this.vCenter = vCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBootSelinuxBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is detached, and its layout
    // attributes get no parent to produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBootSelinuxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given to the inflater only to produce layout params. Attaching is done separately
    // below, so that it happens exactly once and only when asked for.
    View root = inflater.inflate(R.layout.activity_boot_selinux, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBootSelinuxBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Leaving this block early skips the return. id then still holds the failed lookup's id, so
    // the code after the block can name it.
    missingId: {
      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is cast, not found by id, so this step cannot report a missing view; a root of
      // another type throws ClassCastException.
      ConstraintLayout llParent = (ConstraintLayout) rootView;

      id = R.id.ll_title_show;
      LinearLayout llTitleShow = ViewBindings.findChildViewById(rootView, id);
      if (llTitleShow == null) {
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

      // The order of these lookups decides what gets reported. If both rv and tv_selinux are
      // absent, only rv is named, because it is checked first.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_add_boot;
      TextView tvAddBoot = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBoot == null) {
        break missingId;
      }

      id = R.id.tv_close_selinux;
      TextView tvCloseSelinux = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseSelinux == null) {
        break missingId;
      }

      id = R.id.tv_please_select;
      TextView tvPleaseSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseSelect == null) {
        break missingId;
      }

      id = R.id.tv_selinux;
      TextView tvSelinux = ViewBindings.findChildViewById(rootView, id);
      if (tvSelinux == null) {
        break missingId;
      }

      id = R.id.v_center;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      return new ActivityBootSelinuxBinding((ConstraintLayout) rootView, ivBack, llParent,
          llTitleShow, navigationBar, rlTitle, rv, statusBar, tvAddBoot, tvCloseSelinux,
          tvPleaseSelect, tvSelinux, vCenter);
    }
    // getResourceName converts the int id into its resource name. For a missing tv_add_boot, the
    // thrown message ends in "id/tv_add_boot".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
