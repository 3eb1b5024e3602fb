/*
 * Binds R.layout.activity_apk_update, which needs only one child, fl_ad. bind throws, naming
 * fl_ad, if it is absent; otherwise it stores fl_ad beside the root, which also serves as
 * llParent.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class ActivityApkUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  /**
   * The root LinearLayout itself, not a separately found child.
   */
  @NonNull
  public final LinearLayout llParent;

  public ActivityApkUpdateBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAd,
      @NonNull LinearLayout llParent) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.llParent = llParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApkUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApkUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind receives the layout root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_apk_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApkUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    // With a single lookup, id can only name fl_ad when the block is left early.
    missingId: {
      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout llParent = (LinearLayout) rootView;

      return new ActivityApkUpdateBinding((LinearLayout) rootView, flAd, llParent);
    }
    // Resource name of the missing id, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
