/*
 * Gives typed access to the views of the activity_four_components layout, whose root is a
 * ConstraintLayout. inflate builds the tree and hands it to bind, which finds eight required
 * children by ID and wraps them in one holder whose fields are final. Any child that is missing
 * makes bind throw, so a holder that exists always has every field set. The root is not looked up
 * by ID; it is only cast.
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

public final class ActivityFourComponentsBinding implements ViewBinding {
  /**
   * The top view, taken from the view passed to bind. Unlike the list-screen layouts, this one has
   * no field that points back to the root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivBack;

  /**
   * NavigationHeightView is a custom view class of this app; bind only finds it by ID and sets
   * nothing on it.
   */
  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvBroadcast;

  @NonNull
  public final TextView tvProvider;

  @NonNull
  public final TextView tvService;

  /**
   * Stores each view as passed without checks; bind is the path that makes sure every argument is
   * non-null.
   */
  public ActivityFourComponentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ivBack, @NonNull NavigationHeightView navigationBar,
      @NonNull RelativeLayout rlTitle, @NonNull StartusBarHeightView statusBar,
      @NonNull TextView tvActivity, @NonNull TextView tvBroadcast, @NonNull TextView tvProvider,
      @NonNull TextView tvService) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.navigationBar = navigationBar;
    this.rlTitle = rlTitle;
    this.statusBar = statusBar;
    this.tvActivity = tvActivity;
    this.tvBroadcast = tvBroadcast;
    this.tvProvider = tvProvider;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFourComponentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the attaching is done afterwards by addView.
   * attachToParent true therefore needs a non-null parent, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityFourComponentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_four_components, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFourComponentsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The order of the lookups below decides which ID gets reported when more than one view is
    // absent. With both rlTitle and tvService missing, only rlTitle is named, because the search
    // stops at the first null.
    missingId: {
      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvActivity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tvBroadcast;
      TextView tvBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (tvBroadcast == null) {
        break missingId;
      }

      id = R.id.tvProvider;
      TextView tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a root of the wrong type shows
      // up as ClassCastException only when every child was found.
      return new ActivityFourComponentsBinding((ConstraintLayout) rootView, ivBack, navigationBar,
          rlTitle, statusBar, tvActivity, tvBroadcast, tvProvider, tvService);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
