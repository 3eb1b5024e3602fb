/*
 * Binds the activity_refresh_rate layout to an object whose final fields hold its required child
 * views, so callers get typed references without doing their own lookups. Both inflate overloads
 * build the layout and pass its root to bind. bind looks up each id in a fixed order and stops at
 * the first one that is absent, throwing with that id's name; otherwise it hands every view to the
 * constructor. getRoot returns the LinearLayout root that holds them all.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivityRefreshRateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDefaultRefresh;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvShow;

  /**
   * Arguments are positional and five of them are TextViews, so bind must pass them in this exact
   * order; swapping two still compiles but binds each field to the other's view.
   */
  public ActivityRefreshRateBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ivBack,
      @NonNull RecyclerView list, @NonNull NavigationHeightView navigationBar,
      @NonNull StartusBarHeightView statusBar, @NonNull TextView tvClose,
      @NonNull TextView tvDefaultRefresh, @NonNull TextView tvError, @NonNull TextView tvOpen,
      @NonNull TextView tvShow) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.list = list;
    this.navigationBar = navigationBar;
    this.statusBar = statusBar;
    this.tvClose = tvClose;
    this.tvDefaultRefresh = tvDefaultRefresh;
    this.tvError = tvError;
    this.tvOpen = tvOpen;
    this.tvShow = tvShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefreshRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefreshRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent without adding the view yet; the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_refresh_rate, parent, false);
    // With attachToParent true a non-null parent is required, since addView is called on it; the
    // one-argument overload avoids this by passing null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefreshRateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view, so the
    // code after it reports only the first absent view in lookup order and never checks the rest.
    missingId: {
      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_defaultRefresh;
      TextView tvDefaultRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultRefresh == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      return new ActivityRefreshRateBinding((LinearLayout) rootView, ivBack, list, navigationBar,
          statusBar, tvClose, tvDefaultRefresh, tvError, tvOpen, tvShow);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_show yields a message
    // ending in id/tv_show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
