/*
 * Binds the views of the activity_four_components_service_item layout into one holder whose fields
 * are final. The holder has the same fields, lookup order and failure rules as the activity item
 * binding; only the layout it inflates differs. inflate creates the tree, bind checks each child,
 * and getRoot returns the LinearLayout at the top.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivityFourComponentsServiceItemBinding implements ViewBinding {
  /**
   * The root LinearLayout. bind stores the same object in llParent, so code that changes one is
   * changing the other.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivApplication;

  @NonNull
  public final ImageButton ivBack;

  /**
   * A RecyclerView child. bind only finds it; any adapter or layout manager must be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final StartusBarHeightView statusBar;

  /**
   * Copies the arguments into final fields with no null checks, so objects built here directly
   * skip the checks bind makes.
   */
  public ActivityFourComponentsServiceItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivApplication, @NonNull ImageButton ivBack,
      @NonNull RecyclerView list, @NonNull LinearLayout llParent,
      @NonNull StartusBarHeightView statusBar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivApplication = ivApplication;
    this.ivBack = ivBack;
    this.list = list;
    this.llParent = llParent;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and false.
   */
  @NonNull
  public static ActivityFourComponentsServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFourComponentsServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to inflate here, whatever the caller asked for; attaching happens
    // only through the addView call below, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_four_components_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFourComponentsServiceItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each lookup stores its ID first. A break out of the labeled block therefore leaves id
    // pointing at the first child that was not found.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivApplication;
      ImageView ivApplication = ViewBindings.findChildViewById(rootView, id);
      if (ivApplication == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root itself is used as llParent, so the layout must have a LinearLayout at its top.
      // Any other root type throws ClassCastException here, before statusBar is looked up.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      return new ActivityFourComponentsServiceItemBinding((LinearLayout) rootView, etSearch,
          ivApplication, ivBack, list, llParent, statusBar);
    }
    // The name that getResourceName returns for id goes into the NullPointerException message, so
    // a layout error can be read from the log without decoding a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
