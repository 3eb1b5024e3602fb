/*
 * Binds the activity_wifi layout to final references to its root LinearLayout, a back button, a
 * RecyclerView, a status-bar view and an error text view. The inflate overloads inflate the layout
 * detached, optionally attach it to a parent, and pass the root to bind. bind looks up each child
 * by id and throws a NullPointerException naming the first missing one.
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
import com.example.ourom.view.StartusBarHeightView;

public final class ActivityWifiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton ivBack;

  /**
   * Looked up by the id list. Its adapter and layout manager are not set by this binding.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvError;

  public ActivityWifiBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ivBack,
      @NonNull RecyclerView list, @NonNull LinearLayout llParent,
      @NonNull StartusBarHeightView statusBar, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.list = list;
    this.llParent = llParent;
    this.statusBar = statusBar;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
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

      // The root itself, cast without a lookup, so llParent and rootView are the same object. A
      // non-LinearLayout root fails here with a ClassCastException.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.status_bar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Reached only when all four lookups have returned views, so the binding never holds a null
      // field.
      return new ActivityWifiBinding((LinearLayout) rootView, ivBack, list, llParent, statusBar,
          tvError);
    }
    // id still holds the value assigned before the failed lookup. getResourceName turns it into a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
