/*
 * Holds typed references to the views of the activity_main layout so callers can reach them
 * without repeated lookups. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each required child by id, wraps the layout_empty_page child in its own
 * LayoutStartPageBinding, and stores everything in final fields through the constructor. If any
 * lookup fails, bind throws instead of returning a partial binding, so no field of a constructed
 * instance is null. Instances hold no other state, and getRoot returns the view the binding was
 * built on.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind sets it by casting the root view, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageButton ivAdCommit;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageButton ivPower;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageButton ivSetting;

  @NonNull
  public final ImageView ivSwitch;

  /**
   * Binding for the included layout_empty_page view, built by LayoutStartPageBinding.bind from
   * that child, so its views are reached through this object rather than as direct fields here.
   */
  @NonNull
  public final LayoutStartPageBinding layoutEmptyPage;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llPreview;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Only stores references and does no lookups or checks, so a caller other than bind must supply
   * views that already belong to this layout.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ImageButton ivAdCommit,
      @NonNull ImageView ivMenu, @NonNull ImageButton ivPower, @NonNull ImageView ivPreview,
      @NonNull ImageButton ivSetting, @NonNull ImageView ivSwitch,
      @NonNull LayoutStartPageBinding layoutEmptyPage, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llMenu, @NonNull LinearLayout llPreview, @NonNull LinearLayout llSwitch,
      @NonNull NavigationHeightView navigationBar, @NonNull RelativeLayout rlTitle,
      @NonNull StartusBarHeightView statusBar, @NonNull TextView tvMenu,
      @NonNull TextView tvPreview, @NonNull TextView tvSwitch, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivAdCommit = ivAdCommit;
    this.ivMenu = ivMenu;
    this.ivPower = ivPower;
    this.ivPreview = ivPreview;
    this.ivSetting = ivSetting;
    this.ivSwitch = ivSwitch;
    this.layoutEmptyPage = layoutEmptyPage;
    this.llBtn = llBtn;
    this.llMenu = llMenu;
    this.llPreview = llPreview;
    this.llSwitch = llSwitch;
    this.navigationBar = navigationBar;
    this.rlTitle = rlTitle;
    this.statusBar = statusBar;
    this.tvMenu = tvMenu;
    this.tvPreview = tvPreview;
    this.tvSwitch = tvSwitch;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is left false here and done by addView below when asked. With attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // The root itself is the ConstraintLayout stored as clParent; a root of another type makes
      // this cast throw ClassCastException before any lookup runs.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.iv_ad_commit;
      // Searches the views below rootView for the id; a null result exits the labeled block with
      // id still holding iv_ad_commit.
      ImageButton ivAdCommit = ViewBindings.findChildViewById(rootView, id);
      if (ivAdCommit == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_power;
      ImageButton ivPower = ViewBindings.findChildViewById(rootView, id);
      if (ivPower == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageButton ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.layout_empty_page;
      // Looked up as a plain View because the included layout is wrapped by its own binding next,
      // and that must happen only after the null check.
      View layoutEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyPage == null) {
        break missingId;
      }
      LayoutStartPageBinding binding_layoutEmptyPage = LayoutStartPageBinding.bind(layoutEmptyPage);

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_preview;
      LinearLayout llPreview = ViewBindings.findChildViewById(rootView, id);
      if (llPreview == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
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

      id = R.id.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again here for the root field.
      return new ActivityMainBinding((ConstraintLayout) rootView, clParent, ivAdCommit, ivMenu,
          ivPower, ivPreview, ivSetting, ivSwitch, binding_layoutEmptyPage, llBtn, llMenu,
          llPreview, llSwitch, navigationBar, rlTitle, statusBar, tvMenu, tvPreview, tvSwitch,
          viewPage);
    }
    // Runs only after a break. Example: if iv_menu is absent, the iv_ad_commit lookup succeeds, id
    // becomes R.id.iv_menu, the check breaks, and the message ends with that resource's full name,
    // of the form package:id/iv_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
