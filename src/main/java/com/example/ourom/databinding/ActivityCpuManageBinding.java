/*
 * Gives typed access to the views of the activity_cpu_manage layout. inflate creates the tree and
 * bind finds its three required children by id. Those children and the root are then stored in
 * final fields that callers use after setting getRoot as content. A missing child stops binding
 * with a NullPointerException naming it.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivityCpuManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A FrameLayout found by id; callers can place other views inside it.
   */
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final StartusBarHeightView statusBar;

  public ActivityCpuManageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fl,
      @NonNull ImageButton ivBack, @NonNull StartusBarHeightView statusBar) {
    this.rootView = rootView;
    this.fl = fl;
    this.ivBack = ivBack;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCpuManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCpuManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root that bind needs; attaching
    // happens only below, and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_cpu_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCpuManageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // The lookup order fl, iv_back, status_bar decides which id is named when several are absent;
    // if fl is missing, it is reported and nothing else is looked up.
    missingId: {
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // Casts the root without a check; a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-id error.
      return new ActivityCpuManageBinding((LinearLayout) rootView, fl, ivBack, statusBar);
    }
    // getResourceName gives a readable name, such as one ending in "id/status_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
