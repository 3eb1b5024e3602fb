/*
 * Holds typed references to the activity_insutoru layout under a LinearLayout root. These include
 * a FrameLayout, a Spinner, an ImageButton, five TextViews, an inner LinearLayout, the custom
 * height views, and llParent, which is the root itself. Both inflate overloads inflate the layout
 * and pass its root to bind. bind resolves eleven children by id, in a fixed order, before calling
 * the constructor.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivityInsutoruBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final LinearLayout insutoruDevices;

  @NonNull
  public final ImageButton ivBack;

  /**
   * Refers to the same object as rootView, because bind takes it from the root rather than from an
   * id lookup.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final Spinner spDevice;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDaihao;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvStatus1;

  @NonNull
  public final TextView tvStatus2;

  /**
   * Stores the references unchecked; bind passes the root twice, once as rootView and once as
   * llParent.
   */
  public ActivityInsutoruBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAd,
      @NonNull LinearLayout insutoruDevices, @NonNull ImageButton ivBack,
      @NonNull LinearLayout llParent, @NonNull NavigationHeightView navigationBar,
      @NonNull Spinner spDevice, @NonNull StartusBarHeightView statusBar,
      @NonNull TextView tvConfirm, @NonNull TextView tvDaihao, @NonNull TextView tvHint,
      @NonNull TextView tvStatus1, @NonNull TextView tvStatus2) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.insutoruDevices = insutoruDevices;
    this.ivBack = ivBack;
    this.llParent = llParent;
    this.navigationBar = navigationBar;
    this.spDevice = spDevice;
    this.statusBar = statusBar;
    this.tvConfirm = tvConfirm;
    this.tvDaihao = tvDaihao;
    this.tvHint = tvHint;
    this.tvStatus1 = tvStatus1;
    this.tvStatus2 = tvStatus2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsutoruBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsutoruBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root is returned rather than the parent; the root is
    // added manually when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_insutoru, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsutoruBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each lookup overwrites id before it runs, so on a break id names the view that was just
    // missing. For example, if sp_device is absent, the block exits with R.id.sp_device, and
    // status_bar and the TextViews are not searched.
    missingId: {
      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.insutoru_devices;
      LinearLayout insutoruDevices = ViewBindings.findChildViewById(rootView, id);
      if (insutoruDevices == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups. A root that is not a LinearLayout
      // therefore throws ClassCastException at this point, even if a later view such as
      // navigation_bar is also missing.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.navigation_bar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.sp_device;
      Spinner spDevice = ViewBindings.findChildViewById(rootView, id);
      if (spDevice == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_daihao;
      TextView tvDaihao = ViewBindings.findChildViewById(rootView, id);
      if (tvDaihao == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_status1;
      TextView tvStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus1 == null) {
        break missingId;
      }

      id = R.id.tv_status2;
      TextView tvStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus2 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; rootView and llParent are the same object.
      return new ActivityInsutoruBinding((LinearLayout) rootView, flAd, insutoruDevices, ivBack,
          llParent, navigationBar, spDevice, statusBar, tvConfirm, tvDaihao, tvHint, tvStatus1,
          tvStatus2);
    }
    // Builds the message from the resource name of the id left by the break, of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
