/*
 * Wraps the inflated activity_display_setting layout and holds typed references to its root
 * ConstraintLayout and thirty-six child views: six EditTexts, one ImageButton, four
 * RelativeLayouts, one NavigationHeightView, one StartusBarHeightView and twenty-three TextViews.
 * Callers reach an instance either by inflating through one of the two inflate overloads or by
 * handing an existing tree to bind. Both routes funnel into bind, which checks every required id
 * in a fixed order and only then calls the constructor. The binding attaches no listeners and sets
 * no text; it only exposes the views, so all behaviour comes from whoever holds it.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityDisplaySettingBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind obtains it by casting its argument, not by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etDPI;

  @NonNull
  public final EditText etProgramAnimator;

  @NonNull
  public final EditText etTransitionAnimator;

  @NonNull
  public final EditText etWindowAnimator;

  /**
   * etX and etY are separate EditTexts with ids et_x and et_y; bind checks both, and a missing
   * et_y fails even when et_x is present.
   */
  @NonNull
  public final EditText etX;

  @NonNull
  public final EditText etY;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final NavigationHeightView navigationBar;

  /**
   * The four RelativeLayouts are bound like any other view; bind only checks that each id exists
   * somewhere under the root, not that any TextView or EditText sits inside a particular
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlProgramAnimator;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTransitionAnimator;

  @NonNull
  public final RelativeLayout rlWindowAnimator;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvAnimatorShow;

  @NonNull
  public final TextView tvAnimatorTitle;

  /**
   * The DPI, program, transition and window groups each have separate Confirm and Reset TextViews;
   * they are plain references here and do nothing on tap until a click listener is set on them
   * elsewhere.
   */
  @NonNull
  public final TextView tvDPIConfirm;

  @NonNull
  public final TextView tvDPIReset;

  @NonNull
  public final TextView tvDPIShow;

  @NonNull
  public final TextView tvDPITitle;

  @NonNull
  public final TextView tvNewDPI;

  @NonNull
  public final TextView tvNewResolution;

  @NonNull
  public final TextView tvProgramAnimator;

  @NonNull
  public final TextView tvProgramAnimatorConfirm;

  @NonNull
  public final TextView tvProgramAnimatorReset;

  @NonNull
  public final TextView tvResolutionConfirm;

  @NonNull
  public final TextView tvResolutionReset;

  @NonNull
  public final TextView tvResolutionShow;

  /**
   * Bound from its own id tv_resolution_show2 and independent of tvResolutionShow; the two are
   * separate views that may show different text.
   */
  @NonNull
  public final TextView tvResolutionShow2;

  @NonNull
  public final TextView tvResolutionTitle;

  @NonNull
  public final TextView tvTransitionAnimator;

  @NonNull
  public final TextView tvTransitionAnimatorConfirm;

  @NonNull
  public final TextView tvTransitionAnimatorReset;

  @NonNull
  public final TextView tvWindowAnimator;

  @NonNull
  public final TextView tvWindowAnimatorConfirm;

  @NonNull
  public final TextView tvWindowAnimatorReset;

  @NonNull
  public final TextView tvX;

  /**
   * Takes thirty-seven arguments in exactly the order bind passes them. Most share the type
   * TextView, so changing the order here without changing the call in bind would still compile but
   * quietly store views in the wrong fields.
   */
  public ActivityDisplaySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etDPI, @NonNull EditText etProgramAnimator,
      @NonNull EditText etTransitionAnimator, @NonNull EditText etWindowAnimator,
      @NonNull EditText etX, @NonNull EditText etY, @NonNull ImageButton ivBack,
      @NonNull NavigationHeightView navigationBar,
      @NonNull RelativeLayout rlProgramAnimator, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlTransitionAnimator, @NonNull RelativeLayout rlWindowAnimator,
      @NonNull StartusBarHeightView statusBar, @NonNull TextView tvAnimatorShow,
      @NonNull TextView tvAnimatorTitle, @NonNull TextView tvDPIConfirm,
      @NonNull TextView tvDPIReset, @NonNull TextView tvDPIShow, @NonNull TextView tvDPITitle,
      @NonNull TextView tvNewDPI, @NonNull TextView tvNewResolution,
      @NonNull TextView tvProgramAnimator, @NonNull TextView tvProgramAnimatorConfirm,
      @NonNull TextView tvProgramAnimatorReset, @NonNull TextView tvResolutionConfirm,
      @NonNull TextView tvResolutionReset, @NonNull TextView tvResolutionShow,
      @NonNull TextView tvResolutionShow2, @NonNull TextView tvResolutionTitle,
      @NonNull TextView tvTransitionAnimator, @NonNull TextView tvTransitionAnimatorConfirm,
      @NonNull TextView tvTransitionAnimatorReset, @NonNull TextView tvWindowAnimator,
      @NonNull TextView tvWindowAnimatorConfirm, @NonNull TextView tvWindowAnimatorReset,
      @NonNull TextView tvX) {
    this.rootView = rootView;
    this.etDPI = etDPI;
    this.etProgramAnimator = etProgramAnimator;
    this.etTransitionAnimator = etTransitionAnimator;
    this.etWindowAnimator = etWindowAnimator;
    this.etX = etX;
    this.etY = etY;
    this.ivBack = ivBack;
    this.navigationBar = navigationBar;
    this.rlProgramAnimator = rlProgramAnimator;
    this.rlTitle = rlTitle;
    this.rlTransitionAnimator = rlTransitionAnimator;
    this.rlWindowAnimator = rlWindowAnimator;
    this.statusBar = statusBar;
    this.tvAnimatorShow = tvAnimatorShow;
    this.tvAnimatorTitle = tvAnimatorTitle;
    this.tvDPIConfirm = tvDPIConfirm;
    this.tvDPIReset = tvDPIReset;
    this.tvDPIShow = tvDPIShow;
    this.tvDPITitle = tvDPITitle;
    this.tvNewDPI = tvNewDPI;
    this.tvNewResolution = tvNewResolution;
    this.tvProgramAnimator = tvProgramAnimator;
    this.tvProgramAnimatorConfirm = tvProgramAnimatorConfirm;
    this.tvProgramAnimatorReset = tvProgramAnimatorReset;
    this.tvResolutionConfirm = tvResolutionConfirm;
    this.tvResolutionReset = tvResolutionReset;
    this.tvResolutionShow = tvResolutionShow;
    this.tvResolutionShow2 = tvResolutionShow2;
    this.tvResolutionTitle = tvResolutionTitle;
    this.tvTransitionAnimator = tvTransitionAnimator;
    this.tvTransitionAnimatorConfirm = tvTransitionAnimatorConfirm;
    this.tvTransitionAnimatorReset = tvTransitionAnimatorReset;
    this.tvWindowAnimator = tvWindowAnimator;
    this.tvWindowAnimatorConfirm = tvWindowAnimatorConfirm;
    this.tvWindowAnimatorReset = tvWindowAnimatorReset;
    this.tvX = tvX;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Declared as ConstraintLayout rather than View, so callers get the concrete type without
    // casting.
    return rootView;
  }

  @NonNull
  public static ActivityDisplaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than the parent; a
    // given parent still provides layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_display_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the one-argument overload
      // passes false and never reaches this line.
      parent.addView(root);
    }
    // The inflated tree goes through the same checks as a tree handed to bind directly, so both
    // entry points fail the same way.
    return bind(root);
  }

  @NonNull
  public static ActivityDisplaySettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before looking it up, so when a lookup returns null the break leaves
    // id naming that view and the code after the block reports it. Checking stops at the first
    // miss: if et_D_P_I and et_program_animator exist but et_transition_animator does not, the
    // exception names et_transition_animator and the remaining thirty-three ids are never looked
    // up.
    missingId: {
      id = R.id.et_D_P_I;
      EditText etDPI = ViewBindings.findChildViewById(rootView, id);
      if (etDPI == null) {
        break missingId;
      }

      id = R.id.et_program_animator;
      EditText etProgramAnimator = ViewBindings.findChildViewById(rootView, id);
      if (etProgramAnimator == null) {
        break missingId;
      }

      id = R.id.et_transition_animator;
      EditText etTransitionAnimator = ViewBindings.findChildViewById(rootView, id);
      if (etTransitionAnimator == null) {
        break missingId;
      }

      id = R.id.et_window_animator;
      EditText etWindowAnimator = ViewBindings.findChildViewById(rootView, id);
      if (etWindowAnimator == null) {
        break missingId;
      }

      id = R.id.et_x;
      EditText etX = ViewBindings.findChildViewById(rootView, id);
      if (etX == null) {
        break missingId;
      }

      id = R.id.et_y;
      EditText etY = ViewBindings.findChildViewById(rootView, id);
      if (etY == null) {
        break missingId;
      }

      // R.id values belong to the whole app, so iv_back, navigationBar and statusBar share numbers
      // with the same ids in other layouts; the search is limited to this root, so matching ids
      // elsewhere do not interfere.
      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.rl_program_animator;
      RelativeLayout rlProgramAnimator = ViewBindings.findChildViewById(rootView, id);
      if (rlProgramAnimator == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_transition_animator;
      RelativeLayout rlTransitionAnimator = ViewBindings.findChildViewById(rootView, id);
      if (rlTransitionAnimator == null) {
        break missingId;
      }

      id = R.id.rl_window_animator;
      RelativeLayout rlWindowAnimator = ViewBindings.findChildViewById(rootView, id);
      if (rlWindowAnimator == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_animator_show;
      TextView tvAnimatorShow = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimatorShow == null) {
        break missingId;
      }

      id = R.id.tv_animator_title;
      TextView tvAnimatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimatorTitle == null) {
        break missingId;
      }

      // Same naming rule as et_D_P_I: tv_d_p_i_confirm maps to tvDPIConfirm, and tv_new_d_p_i
      // further down maps to tvNewDPI.
      id = R.id.tv_d_p_i_confirm;
      TextView tvDPIConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDPIConfirm == null) {
        break missingId;
      }

      id = R.id.tv_d_p_i_reset;
      TextView tvDPIReset = ViewBindings.findChildViewById(rootView, id);
      if (tvDPIReset == null) {
        break missingId;
      }

      id = R.id.tv_d_p_i_show;
      TextView tvDPIShow = ViewBindings.findChildViewById(rootView, id);
      if (tvDPIShow == null) {
        break missingId;
      }

      id = R.id.tv_d_p_i_title;
      TextView tvDPITitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDPITitle == null) {
        break missingId;
      }

      id = R.id.tv_new_d_p_i;
      TextView tvNewDPI = ViewBindings.findChildViewById(rootView, id);
      if (tvNewDPI == null) {
        break missingId;
      }

      id = R.id.tv_new_resolution;
      TextView tvNewResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvNewResolution == null) {
        break missingId;
      }

      id = R.id.tv_program_animator;
      TextView tvProgramAnimator = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramAnimator == null) {
        break missingId;
      }

      id = R.id.tv_program_animator_confirm;
      TextView tvProgramAnimatorConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramAnimatorConfirm == null) {
        break missingId;
      }

      id = R.id.tv_program_animator_reset;
      TextView tvProgramAnimatorReset = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramAnimatorReset == null) {
        break missingId;
      }

      id = R.id.tv_resolution_confirm;
      TextView tvResolutionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvResolutionConfirm == null) {
        break missingId;
      }

      id = R.id.tv_resolution_reset;
      TextView tvResolutionReset = ViewBindings.findChildViewById(rootView, id);
      if (tvResolutionReset == null) {
        break missingId;
      }

      id = R.id.tv_resolution_show;
      TextView tvResolutionShow = ViewBindings.findChildViewById(rootView, id);
      if (tvResolutionShow == null) {
        break missingId;
      }

      id = R.id.tv_resolution_show2;
      TextView tvResolutionShow2 = ViewBindings.findChildViewById(rootView, id);
      if (tvResolutionShow2 == null) {
        break missingId;
      }

      id = R.id.tv_resolution_title;
      TextView tvResolutionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResolutionTitle == null) {
        break missingId;
      }

      id = R.id.tv_transition_animator;
      TextView tvTransitionAnimator = ViewBindings.findChildViewById(rootView, id);
      if (tvTransitionAnimator == null) {
        break missingId;
      }

      id = R.id.tv_transition_animator_confirm;
      TextView tvTransitionAnimatorConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvTransitionAnimatorConfirm == null) {
        break missingId;
      }

      id = R.id.tv_transition_animator_reset;
      TextView tvTransitionAnimatorReset = ViewBindings.findChildViewById(rootView, id);
      if (tvTransitionAnimatorReset == null) {
        break missingId;
      }

      id = R.id.tv_window_animator;
      TextView tvWindowAnimator = ViewBindings.findChildViewById(rootView, id);
      if (tvWindowAnimator == null) {
        break missingId;
      }

      id = R.id.tv_window_animator_confirm;
      TextView tvWindowAnimatorConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvWindowAnimatorConfirm == null) {
        break missingId;
      }

      id = R.id.tv_window_animator_reset;
      TextView tvWindowAnimatorReset = ViewBindings.findChildViewById(rootView, id);
      if (tvWindowAnimatorReset == null) {
        break missingId;
      }

      id = R.id.tv_x;
      TextView tvX = ViewBindings.findChildViewById(rootView, id);
      if (tvX == null) {
        break missingId;
      }

      // Reached only after all thirty-six lookups succeeded; the cast throws ClassCastException if
      // the root passed to bind is not a ConstraintLayout.
      return new ActivityDisplaySettingBinding((ConstraintLayout) rootView, etDPI,
          etProgramAnimator, etTransitionAnimator, etWindowAnimator, etX, etY, ivBack,
          navigationBar, rlProgramAnimator, rlTitle, rlTransitionAnimator, rlWindowAnimator,
          statusBar, tvAnimatorShow, tvAnimatorTitle, tvDPIConfirm, tvDPIReset, tvDPIShow,
          tvDPITitle, tvNewDPI, tvNewResolution, tvProgramAnimator, tvProgramAnimatorConfirm,
          tvProgramAnimatorReset, tvResolutionConfirm, tvResolutionReset, tvResolutionShow,
          tvResolutionShow2, tvResolutionTitle, tvTransitionAnimator, tvTransitionAnimatorConfirm,
          tvTransitionAnimatorReset, tvWindowAnimator, tvWindowAnimatorConfirm,
          tvWindowAnimatorReset, tvX);
    }
    // Converts the stored id to its resource name in package:type/entry form so the
    // NullPointerException message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
