/*
 * Keeps typed, final references to the views of the activity_ziku layout, so screen code reads
 * fields instead of searching the tree each time. Either inflate overload builds the tree and
 * passes its root to bind, and code that already has a root can call bind directly. bind looks up
 * twelve child views by ID in a fixed order. It constructs the binding only when every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

public final class ActivityZikuBinding implements ViewBinding {
  /**
   * The layout root. bind casts it to ConstraintLayout, so a root of another type fails with
   * ClassCastException before the binding is built.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView beifenZiku;

  @NonNull
  public final TextView btnWhyZiku;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final TextView huifuZiku;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * A view of another class under R.id.status_bar makes the assignment in bind throw
   * ClassCastException, since findChildViewById casts to the declared variable type.
   */
  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvMemory1;

  @NonNull
  public final TextView tvMemory2;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvShow2;

  public ActivityZikuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView beifenZiku,
      @NonNull TextView btnWhyZiku, @NonNull FrameLayout flAd, @NonNull TextView huifuZiku,
      @NonNull ImageButton ivBack, @NonNull NavigationHeightView navigationBar,
      @NonNull RelativeLayout rlTitle, @NonNull StartusBarHeightView statusBar,
      @NonNull TextView tvMemory1, @NonNull TextView tvMemory2, @NonNull TextView tvShow,
      @NonNull TextView tvShow2) {
    this.rootView = rootView;
    this.beifenZiku = beifenZiku;
    this.btnWhyZiku = btnWhyZiku;
    this.flAd = flAd;
    this.huifuZiku = huifuZiku;
    this.ivBack = ivBack;
    this.navigationBar = navigationBar;
    this.rlTitle = rlTitle;
    this.statusBar = statusBar;
    this.tvMemory1 = tvMemory1;
    this.tvMemory2 = tvMemory2;
    this.tvShow = tvShow;
    this.tvShow2 = tvShow2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZikuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZikuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true LayoutInflater returns the parent
    // rather than the layout root, and bind needs the root. A non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_ziku, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZikuBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so after a break it identifies the missing
    // view.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below. Falling through to
    // the return means all twelve views were found.
    missingId: {
      id = R.id.beifen_ziku;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null if rootView is not a ViewGroup.
      TextView beifenZiku = ViewBindings.findChildViewById(rootView, id);
      if (beifenZiku == null) {
        break missingId;
      }

      id = R.id.btn_why_ziku;
      TextView btnWhyZiku = ViewBindings.findChildViewById(rootView, id);
      if (btnWhyZiku == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.huifu_ziku;
      TextView huifuZiku = ViewBindings.findChildViewById(rootView, id);
      if (huifuZiku == null) {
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

      id = R.id.status_bar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvMemory1;
      TextView tvMemory1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMemory1 == null) {
        break missingId;
      }

      id = R.id.tvMemory2;
      TextView tvMemory2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMemory2 == null) {
        break missingId;
      }

      id = R.id.tvShow;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tvShow2;
      TextView tvShow2 = ViewBindings.findChildViewById(rootView, id);
      if (tvShow2 == null) {
        break missingId;
      }

      return new ActivityZikuBinding((ConstraintLayout) rootView, beifenZiku, btnWhyZiku, flAd,
          huifuZiku, ivBack, navigationBar, rlTitle, statusBar, tvMemory1, tvMemory2, tvShow,
          tvShow2);
    }
    // Example: if every view is present except tvShow, id still equals R.id.tvShow, and
    // getResourceName gives a name of the form package:id/tvShow that ends the message. Lookups
    // after the first failure never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
