/*
 * Wraps the inflated activity_four_components_activity layout and holds typed references to its
 * root ConstraintLayout and six child views, among them a TabLayout and a ViewPager2. Both inflate
 * overloads and direct calls to bind end in bind, which checks each id in order before
 * constructing the instance.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.ourom.R;
import com.example.ourom.view.StartusBarHeightView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityFourComponentsActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final StartusBarHeightView statusBar;

  /**
   * The TabLayout and ViewPager2 are stored as separate fields; the binding does not link the tabs
   * to the pager.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager2;

  public ActivityFourComponentsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageButton ivBack, @NonNull RelativeLayout rlTitle,
      @NonNull StartusBarHeightView statusBar, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFourComponentsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFourComponentsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned instead of the parent, while a
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_four_components_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFourComponentsActivityBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a failed lookup breaks out naming that view. Order is
    // et_search, iv_back, rl_title, statusBar, tab_layout, viewpager2; if only tab_layout is
    // missing, viewpager2 is never checked.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException for a root
      // that is not a ConstraintLayout.
      return new ActivityFourComponentsActivityBinding((ConstraintLayout) rootView, etSearch, ivBack,
          rlTitle, statusBar, tabLayout, viewpager2);
    }
    // Turns the id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
