/*
 * Gives typed access to the views of the activity_study layout, whose root is a ConstraintLayout.
 * The screen holds six TextViews named as buttons, a back ImageButton, a title RelativeLayout and
 * the custom status-bar and navigation-bar views. Inflating delegates to bind, which must find all
 * ten children before a binding exists. If any child is missing, bind throws an exception naming
 * that id instead of returning a partial object.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityStudyBinding implements ViewBinding {
  /**
   * The same ConstraintLayout that getRoot returns and that bind received.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAvb2;

  @NonNull
  public final TextView btnDataEncryption;

  @NonNull
  public final TextView btnDm;

  @NonNull
  public final TextView btnFastboot;

  @NonNull
  public final TextView btnSystem;

  @NonNull
  public final TextView btnVab;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final StartusBarHeightView statusBar;

  /**
   * Plain field assignment. No checks happen here, so building an instance outside bind skips the
   * missing-view detection.
   */
  public ActivityStudyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAvb2,
      @NonNull TextView btnDataEncryption, @NonNull TextView btnDm, @NonNull TextView btnFastboot,
      @NonNull TextView btnSystem, @NonNull TextView btnVab, @NonNull ImageButton ivBack,
      @NonNull NavigationHeightView navigationBar, @NonNull RelativeLayout rlTitle,
      @NonNull StartusBarHeightView statusBar) {
    this.rootView = rootView;
    this.btnAvb2 = btnAvb2;
    this.btnDataEncryption = btnDataEncryption;
    this.btnDm = btnDm;
    this.btnFastboot = btnFastboot;
    this.btnSystem = btnSystem;
    this.btnVab = btnVab;
    this.ivBack = ivBack;
    this.navigationBar = navigationBar;
    this.rlTitle = rlTitle;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached, and the caller adds getRoot() where it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done separately below, so the root is added
    // once, only on request. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported in the exception.
    int id;
    // There are ten lookups in field order. For example, if only btn_vab is missing, the five
    // lookups before it succeed, id is left at btn_vab, and that name goes into the exception.
    missingId: {
      id = R.id.btn_avb2;
      TextView btnAvb2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAvb2 == null) {
        break missingId;
      }

      id = R.id.btn_data_encryption;
      TextView btnDataEncryption = ViewBindings.findChildViewById(rootView, id);
      if (btnDataEncryption == null) {
        break missingId;
      }

      id = R.id.btn_dm;
      TextView btnDm = ViewBindings.findChildViewById(rootView, id);
      if (btnDm == null) {
        break missingId;
      }

      id = R.id.btn_fastboot;
      TextView btnFastboot = ViewBindings.findChildViewById(rootView, id);
      if (btnFastboot == null) {
        break missingId;
      }

      id = R.id.btn_system;
      TextView btnSystem = ViewBindings.findChildViewById(rootView, id);
      if (btnSystem == null) {
        break missingId;
      }

      id = R.id.btn_vab;
      TextView btnVab = ViewBindings.findChildViewById(rootView, id);
      if (btnVab == null) {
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

      // The root is cast only after every lookup succeeds. A missing child is therefore reported
      // before a wrong root type would raise ClassCastException.
      return new ActivityStudyBinding((ConstraintLayout) rootView, btnAvb2, btnDataEncryption,
          btnDm, btnFastboot, btnSystem, btnVab, ivBack, navigationBar, rlTitle, statusBar);
    }
    // getResourceName turns the numeric id into its full resource name, giving a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
