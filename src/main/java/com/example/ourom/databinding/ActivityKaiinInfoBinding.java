/*
 * Holds typed references to the activity_kaiin_info layout under a LinearLayout root. These are an
 * EditText, an ImageButton, a RecyclerView, a Spinner, three TextViews, the two custom height
 * views, and llParent, which is the root itself. Both inflate overloads inflate the layout and
 * pass its root to bind. bind resolves nine children by id in a fixed order and builds the holder
 * only when all are found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivityKaiinInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final RecyclerView list;

  /**
   * The same object as rootView, since bind casts the root rather than searching for an id.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final Spinner spType;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvActualTotal;

  @NonNull
  public final TextView tvLookTotal;

  @NonNull
  public final TextView tvSelectDelete;

  /**
   * Stores the eleven references unchecked; bind passes the root both as rootView and as llParent.
   */
  public ActivityKaiinInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageButton ivBack, @NonNull RecyclerView list, @NonNull LinearLayout llParent,
      @NonNull NavigationHeightView navigationBar, @NonNull Spinner spType,
      @NonNull StartusBarHeightView statusBar, @NonNull TextView tvActualTotal,
      @NonNull TextView tvLookTotal, @NonNull TextView tvSelectDelete) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivBack = ivBack;
    this.list = list;
    this.llParent = llParent;
    this.navigationBar = navigationBar;
    this.spType = spType;
    this.statusBar = statusBar;
    this.tvActualTotal = tvActualTotal;
    this.tvLookTotal = tvLookTotal;
    this.tvSelectDelete = tvSelectDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKaiinInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKaiinInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back instead of the parent; it is
    // added by hand only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_kaiin_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKaiinInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups stop at the first null, and id then names that view. For example, a missing list
    // exits with R.id.list before navigation_bar or any later view is searched.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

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

      // The root is cast before the later lookups. A root that is not a LinearLayout throws
      // ClassCastException here, ahead of any missing-view error for sp_type or the TextViews.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.navigation_bar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.sp_type;
      Spinner spType = ViewBindings.findChildViewById(rootView, id);
      if (spType == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_actual_total;
      TextView tvActualTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvActualTotal == null) {
        break missingId;
      }

      id = R.id.tv_look_total;
      TextView tvLookTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvLookTotal == null) {
        break missingId;
      }

      id = R.id.tv_select_delete;
      TextView tvSelectDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDelete == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed.
      return new ActivityKaiinInfoBinding((LinearLayout) rootView, etInput, ivBack, list, llParent,
          navigationBar, spType, statusBar, tvActualTotal, tvLookTotal, tvSelectDelete);
    }
    // Turns the id left by the break into a name of the form package:id/entry; it is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
