/*
 * Gives typed access to the views of the activity_subjoin layout: a ConstraintLayout root holding
 * four RecyclerViews, a SELinux Switch with two TextViews, an ad FrameLayout, a title bar and the
 * bar-height views. The inflate overloads create this tree and defer to bind. bind resolves all
 * twelve children in a fixed order before constructing the binding. When a lookup finds nothing,
 * bind stops at once and throws, naming that id, so no half-filled binding escapes.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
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

public final class ActivitySubjoinBinding implements ViewBinding {
  /**
   * Root ConstraintLayout, returned by getRoot. Unlike the study screens, no field repeats it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * rv, rv2, rv3 and rv4 are four separate RecyclerViews, each looked up by its own id.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final RecyclerView rv3;

  @NonNull
  public final RecyclerView rv4;

  @NonNull
  public final StartusBarHeightView statusBar;

  /**
   * Typed as android.widget.Switch, so the view behind swh_selinux_status must be that class or a
   * subclass.
   */
  @NonNull
  public final Switch swhSelinuxStatus;

  @NonNull
  public final TextView tvSelinux;

  @NonNull
  public final TextView tvSelinuxDescribe;

  /**
   * Only stores its thirteen arguments. bind performs every existence check before calling it.
   */
  public ActivitySubjoinBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAd,
      @NonNull ImageButton ivBack, @NonNull NavigationHeightView navigationBar,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rv, @NonNull RecyclerView rv2,
      @NonNull RecyclerView rv3, @NonNull RecyclerView rv4, @NonNull StartusBarHeightView statusBar,
      @NonNull Switch swhSelinuxStatus, @NonNull TextView tvSelinux,
      @NonNull TextView tvSelinuxDescribe) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.ivBack = ivBack;
    this.navigationBar = navigationBar;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.rv4 = rv4;
    this.statusBar = statusBar;
    this.swhSelinuxStatus = swhSelinuxStatus;
    this.tvSelinux = tvSelinux;
    this.tvSelinuxDescribe = tvSelinuxDescribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjoinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. It is attached afterwards only when
    // attachToParent is true, in which case a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_subjoin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjoinBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported in the exception.
    int id;
    // Twelve lookups run in declaration order. For example, if rv3 and tv_selinux are both
    // missing, the first six succeed, the block exits at rv3, and tv_selinux is never checked.
    missingId: {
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

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv2;
      RecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.rv3;
      RecyclerView rv3 = ViewBindings.findChildViewById(rootView, id);
      if (rv3 == null) {
        break missingId;
      }

      id = R.id.rv4;
      RecyclerView rv4 = ViewBindings.findChildViewById(rootView, id);
      if (rv4 == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The result is typed as Switch. A view of another class under this id throws
      // ClassCastException rather than reaching the null check.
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

      // The root is cast only after all twelve children are found, so a missing child is reported
      // before any problem with the root type.
      return new ActivitySubjoinBinding((ConstraintLayout) rootView, flAd, ivBack, navigationBar,
          rlTitle, rv, rv2, rv3, rv4, statusBar, swhSelinuxStatus, tvSelinux, tvSelinuxDescribe);
    }
    // Reached only by a break, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
