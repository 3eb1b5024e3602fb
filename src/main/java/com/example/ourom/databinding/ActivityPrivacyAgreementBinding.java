/*
 * Binds the activity_privacy_agreement layout. inflate builds the tree, and bind checks for two
 * required children by ID before constructing the final-field holder. The third field, llParent,
 * is not looked up at all; it is the root LinearLayout itself.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivityPrivacyAgreementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton ivBack;

  /**
   * Same object as rootView, so changes made through either field affect the same view.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final StartusBarHeightView statusBar;

  public ActivityPrivacyAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ivBack, @NonNull LinearLayout llParent,
      @NonNull StartusBarHeightView statusBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llParent = llParent;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Taken from the root by cast instead of an ID search, because findChildViewById only
      // searches beneath the root and would not return the root itself. If the root is not a
      // LinearLayout, this throws ClassCastException before status_bar is checked.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.status_bar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      return new ActivityPrivacyAgreementBinding((LinearLayout) rootView, ivBack, llParent,
          statusBar);
    }
    // Reached only through a break, with id still holding the ID that failed, either iv_back or
    // status_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
