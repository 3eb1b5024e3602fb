/*
 * Binds the activity_multo_system layout to a LinearLayout root plus three required children that
 * bind finds by id. The inflate overloads inflate the layout and delegate to bind, which throws on
 * the first missing child instead of returning a partial binding.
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

public final class ActivityMultoSystemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMultiSystem;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final StartusBarHeightView statusBar;

  public ActivityMultoSystemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMultiSystem, @NonNull ImageButton ivBack,
      @NonNull StartusBarHeightView statusBar) {
    this.rootView = rootView;
    this.flMultiSystem = flMultiSystem;
    this.ivBack = ivBack;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultoSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultoSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching happens only through addView below. A true
    // attachToParent with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.activity_multo_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultoSystemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leaves id set to the lookup that returned
    // null.
    missingId: {
      id = R.id.fl_multi_system;
      FrameLayout flMultiSystem = ViewBindings.findChildViewById(rootView, id);
      if (flMultiSystem == null) {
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

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ActivityMultoSystemBinding((LinearLayout) rootView, flMultiSystem, ivBack,
          statusBar);
    }
    // Turns the failed id into its resource name so the exception message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
