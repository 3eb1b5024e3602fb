/*
 * Holds typed references to the ten views of the activity_kengen layout: a LinearLayout root, a
 * back ImageButton, two custom bar views, a Spinner, a TextView and four EditText fields. An
 * instance comes from inflate, which inflates the layout and passes it to bind, or from bind on a
 * view that is already inflated. bind looks up each child by id and fails on the first one that is
 * absent, so a returned binding never holds a null field.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityKengenBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the object getRoot returns, so it is the view a caller adds to
   * a window or container.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final Spinner spPlayType;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final EditText tvPlayNumber;

  @NonNull
  public final EditText tvPlayPrice;

  @NonNull
  public final EditText tvQQ;

  @NonNull
  public final EditText tvWechat;

  public ActivityKengenBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ivBack,
      @NonNull NavigationHeightView navigationBar, @NonNull Spinner spPlayType,
      @NonNull StartusBarHeightView statusBar, @NonNull TextView tvBtn,
      @NonNull EditText tvPlayNumber, @NonNull EditText tvPlayPrice, @NonNull EditText tvQQ,
      @NonNull EditText tvWechat) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.navigationBar = navigationBar;
    this.spPlayType = spPlayType;
    this.statusBar = statusBar;
    this.tvBtn = tvBtn;
    this.tvPlayNumber = tvPlayNumber;
    this.tvPlayPrice = tvPlayPrice;
    this.tvQQ = tvQQ;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKengenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKengenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater builds the view without adding it; attaching happens by hand
    // below. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_kengen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKengenBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    missingId: {
      id = R.id.ivBack;
      // Lookups run in a fixed order, and the first null leaves the block, skipping every later
      // lookup and the constructor.
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.spPlayType;
      Spinner spPlayType = ViewBindings.findChildViewById(rootView, id);
      if (spPlayType == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvPlayNumber;
      EditText tvPlayNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayNumber == null) {
        break missingId;
      }

      id = R.id.tvPlayPrice;
      EditText tvPlayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayPrice == null) {
        break missingId;
      }

      id = R.id.tvQQ;
      EditText tvQQ = ViewBindings.findChildViewById(rootView, id);
      if (tvQQ == null) {
        break missingId;
      }

      id = R.id.tvWechat;
      EditText tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here even
      // when every child was found.
      return new ActivityKengenBinding((LinearLayout) rootView, ivBack, navigationBar, spPlayType,
          statusBar, tvBtn, tvPlayNumber, tvPlayPrice, tvQQ, tvWechat);
    }
    // Reached only through a break. For example, if ivBack is found but navigationBar is not, id
    // still equals R.id.navigationBar, so the message ends with a resource name of the form
    // package:id/navigationBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
