/*
 * Gives typed access to the fragment_battery_optimize layout: a search EditText and icon, three
 * LinearLayout rows named all, optimized and unoptimization, each with its own ImageView, and a
 * RecyclerView, all below a LinearLayout root. Either inflate overload builds the tree and hands
 * it to bind. bind resolves all nine children by id and passes them to the constructor, or throws
 * as soon as one is missing.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class FragmentBatteryOptimizeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final ImageView ivOptimized;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivUnoptimization;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llOptimized;

  @NonNull
  public final LinearLayout llUnoptimization;

  @NonNull
  public final RecyclerView rvApplication;

  /**
   * The constructor keeps references to the views it is given and does not copy or check them, so
   * each field is the live view in the hierarchy.
   */
  public FragmentBatteryOptimizeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivAll, @NonNull ImageView ivOptimized,
      @NonNull ImageView ivSearch, @NonNull ImageView ivUnoptimization,
      @NonNull LinearLayout llAll, @NonNull LinearLayout llOptimized,
      @NonNull LinearLayout llUnoptimization, @NonNull RecyclerView rvApplication) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivAll = ivAll;
    this.ivOptimized = ivOptimized;
    this.ivSearch = ivSearch;
    this.ivUnoptimization = ivUnoptimization;
    this.llAll = llAll;
    this.llOptimized = llOptimized;
    this.llUnoptimization = llUnoptimization;
    this.rvApplication = rvApplication;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatteryOptimizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attach set to false means the root gets no LayoutParams from its
    // XML attributes until some container adds it. The false value also keeps the parent from
    // being dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatteryOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only provides layout params here; attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.fragment_battery_optimize, parent, false);
    if (attachToParent) {
      // Attaching is done by hand and needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatteryOptimizeBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup leaves this labeled block with id still set, so control skips the return
    // and reaches the exception.
    missingId: {
      // Some ids are snake_case (et_search, iv_search) and others camelCase (ivAll, llOptimized),
      // while every field is camelCase, so each R.id constant must match the layout exactly.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivAll;
      ImageView ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.ivOptimized;
      ImageView ivOptimized = ViewBindings.findChildViewById(rootView, id);
      if (ivOptimized == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivUnoptimization;
      ImageView ivUnoptimization = ViewBindings.findChildViewById(rootView, id);
      if (ivUnoptimization == null) {
        break missingId;
      }

      id = R.id.llAll;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.llOptimized;
      LinearLayout llOptimized = ViewBindings.findChildViewById(rootView, id);
      if (llOptimized == null) {
        break missingId;
      }

      id = R.id.llUnoptimization;
      LinearLayout llUnoptimization = ViewBindings.findChildViewById(rootView, id);
      if (llUnoptimization == null) {
        break missingId;
      }

      id = R.id.rvApplication;
      RecyclerView rvApplication = ViewBindings.findChildViewById(rootView, id);
      if (rvApplication == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the root must be a LinearLayout for this
      // cast to hold.
      return new FragmentBatteryOptimizeBinding((LinearLayout) rootView, etSearch, ivAll,
          ivOptimized, ivSearch, ivUnoptimization, llAll, llOptimized, llUnoptimization,
          rvApplication);
    }
    // Turns the failing id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
