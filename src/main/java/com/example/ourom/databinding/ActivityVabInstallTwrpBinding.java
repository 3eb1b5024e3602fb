/*
 * Binds the activity_vab_install_twrp layout to final, typed references to its root LinearLayout
 * and its child views. These include paired A and B selector rows and a text view used as an
 * install button. Both inflate overloads inflate the layout detached, may add it to a parent, and
 * pass the root to bind. bind resolves every child by id in a fixed order and constructs the
 * binding only when all are present. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivityVabInstallTwrpBinding implements ViewBinding {
  /**
   * The layout root, cast to LinearLayout by bind. Unlike some sibling bindings, no other field
   * aliases it here.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as a TextView even though its id is btn_install, so callers get TextView methods only.
   */
  @NonNull
  public final TextView btnInstall;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivSelectA;

  @NonNull
  public final ImageView ivSelectB;

  @NonNull
  public final ImageView ivTwrpFastboot;

  /**
   * Found by its own id, so it is a child LinearLayout, distinct from rootView.
   */
  @NonNull
  public final LinearLayout llSelectA;

  @NonNull
  public final LinearLayout llSelectB;

  @NonNull
  public final LinearLayout llTwrpFastboot;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvBoot;

  @NonNull
  public final TextView tvSelectA;

  @NonNull
  public final TextView tvSelectB;

  @NonNull
  public final TextView tvSlot;

  @NonNull
  public final TextView tvTwrpFastboot;

  /**
   * Copies each reference into its final field unchecked. Non-null values are guaranteed only when
   * the object comes from bind.
   */
  public ActivityVabInstallTwrpBinding(@NonNull LinearLayout rootView, @NonNull TextView btnInstall,
      @NonNull ImageButton ivBack, @NonNull ImageView ivSelectA, @NonNull ImageView ivSelectB,
      @NonNull ImageView ivTwrpFastboot, @NonNull LinearLayout llSelectA,
      @NonNull LinearLayout llSelectB, @NonNull LinearLayout llTwrpFastboot,
      @NonNull NavigationHeightView navigationBar, @NonNull StartusBarHeightView statusBar,
      @NonNull TextView tvBoot, @NonNull TextView tvSelectA, @NonNull TextView tvSelectB,
      @NonNull TextView tvSlot, @NonNull TextView tvTwrpFastboot) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
    this.ivBack = ivBack;
    this.ivSelectA = ivSelectA;
    this.ivSelectB = ivSelectB;
    this.ivTwrpFastboot = ivTwrpFastboot;
    this.llSelectA = llSelectA;
    this.llSelectB = llSelectB;
    this.llTwrpFastboot = llTwrpFastboot;
    this.navigationBar = navigationBar;
    this.statusBar = statusBar;
    this.tvBoot = tvBoot;
    this.tvSelectA = tvSelectA;
    this.tvSelectB = tvSelectB;
    this.tvSlot = tvSlot;
    this.tvTwrpFastboot = tvTwrpFastboot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVabInstallTwrpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVabInstallTwrpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is passed to bind. The
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_vab_install_twrp, parent, false);
    // Attaching requires a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view inflated from this layout. Children are checked in the order below, so the
   * reported id is the earliest missing one in that sequence.
   */
  @NonNull
  public static ActivityVabInstallTwrpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is set before every lookup, so after a break it holds the id whose view was absent.
      id = R.id.btn_install;
      // The generic return type is inferred from this declaration. A view with the right id but
      // the wrong class fails with a ClassCastException instead of breaking out.
      TextView btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_select_a;
      ImageView ivSelectA = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectA == null) {
        break missingId;
      }

      id = R.id.iv_select_b;
      ImageView ivSelectB = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectB == null) {
        break missingId;
      }

      id = R.id.iv_twrp_fastboot;
      ImageView ivTwrpFastboot = ViewBindings.findChildViewById(rootView, id);
      if (ivTwrpFastboot == null) {
        break missingId;
      }

      id = R.id.ll_select_a;
      LinearLayout llSelectA = ViewBindings.findChildViewById(rootView, id);
      if (llSelectA == null) {
        break missingId;
      }

      id = R.id.ll_select_b;
      LinearLayout llSelectB = ViewBindings.findChildViewById(rootView, id);
      if (llSelectB == null) {
        break missingId;
      }

      id = R.id.ll_twrp_fastboot;
      LinearLayout llTwrpFastboot = ViewBindings.findChildViewById(rootView, id);
      if (llTwrpFastboot == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_boot;
      TextView tvBoot = ViewBindings.findChildViewById(rootView, id);
      if (tvBoot == null) {
        break missingId;
      }

      id = R.id.tv_select_a;
      TextView tvSelectA = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectA == null) {
        break missingId;
      }

      id = R.id.tv_select_b;
      TextView tvSelectB = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectB == null) {
        break missingId;
      }

      id = R.id.tv_slot;
      TextView tvSlot = ViewBindings.findChildViewById(rootView, id);
      if (tvSlot == null) {
        break missingId;
      }

      id = R.id.tv_twrp_fastboot;
      TextView tvTwrpFastboot = ViewBindings.findChildViewById(rootView, id);
      if (tvTwrpFastboot == null) {
        break missingId;
      }

      // Runs only when all fifteen lookups have returned views. The root is cast here, which fails
      // if the layout root is not a LinearLayout.
      return new ActivityVabInstallTwrpBinding((LinearLayout) rootView, btnInstall, ivBack,
          ivSelectA, ivSelectB, ivTwrpFastboot, llSelectA, llSelectB, llTwrpFastboot, navigationBar,
          statusBar, tvBoot, tvSelectA, tvSelectB, tvSlot, tvTwrpFastboot);
    }
    // getResourceName maps the numeric id to a name such as package:id/tv_slot, so the message
    // identifies the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception means no binding with null fields is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
