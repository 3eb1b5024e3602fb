/*
 * Binds the activity_process layout, holding typed references to an EditText, a back ImageButton,
 * a RecyclerView, two Spinners and a status bar view under a LinearLayout root. inflate creates
 * the tree and defers to bind. bind searches for six IDs in a fixed order and throws a
 * NullPointerException naming the first one it cannot find; otherwise it builds the binding with
 * final fields.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivityProcessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Spinner spSort1;

  @NonNull
  public final Spinner spSort2;

  @NonNull
  public final StartusBarHeightView statusBar;

  /**
   * Assigns arguments without checks; only bind guarantees that they are non-null.
   */
  public ActivityProcessBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageButton ivBack, @NonNull RecyclerView rv, @NonNull Spinner spSort1,
      @NonNull Spinner spSort2, @NonNull StartusBarHeightView statusBar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.rv = rv;
    this.spSort1 = spSort1;
    this.spSort2 = spSort2;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only to build the root's layout parameters. Attaching is done on the
    // next line and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProcessBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id and then searches, so a break leaves the missing ID in id. For example,
    // with et_search present but iv_back absent, the search stops at iv_back, and rv, both
    // spinners and status_bar are never looked up.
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

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sp_sort1;
      Spinner spSort1 = ViewBindings.findChildViewById(rootView, id);
      if (spSort1 == null) {
        break missingId;
      }

      id = R.id.sp_sort2;
      Spinner spSort2 = ViewBindings.findChildViewById(rootView, id);
      if (spSort2 == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The cast to LinearLayout is unchecked and fails with ClassCastException if the layout root
      // has another type.
      return new ActivityProcessBinding((LinearLayout) rootView, etSearch, ivBack, rv, spSort1,
          spSort2, statusBar);
    }
    // Converts the failing ID into its resource name for the NullPointerException message, so the
    // error reads as a layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
