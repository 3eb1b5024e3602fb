/*
 * Binds the activity_sectors_fix layout to an object holding its back button, bar views, tvCopy
 * and tvTitle, with llParent set to the root itself. inflate builds the layout and passes its root
 * to bind, which resolves each id in order. bind either throws for the first missing one or
 * constructs the instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivitySectorsFixBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton ivBack;

  /**
   * Same object as rootView, since bind assigns the cast root rather than looking up a child id.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvTitle;

  /**
   * Order must match the call in bind; rootView and llParent both receive the root, and tvCopy
   * precedes tvTitle.
   */
  public ActivitySectorsFixBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ivBack,
      @NonNull LinearLayout llParent, @NonNull NavigationHeightView navigationBar,
      @NonNull StartusBarHeightView statusBar, @NonNull TextView tvCopy, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llParent = llParent;
    this.navigationBar = navigationBar;
    this.statusBar = statusBar;
    this.tvCopy = tvCopy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySectorsFixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySectorsFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; attachment happens below through addView when
    // asked.
    View root = inflater.inflate(R.layout.activity_sectors_fix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySectorsFixBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Placed after the iv_back lookup, this cast throws ClassCastException for a root that is
      // not a LinearLayout before navigation_bar is checked.
      LinearLayout llParent = (LinearLayout) rootView;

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

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five id lookups found their views.
      return new ActivitySectorsFixBinding((LinearLayout) rootView, ivBack, llParent, navigationBar,
          statusBar, tvCopy, tvTitle);
    }
    // Names the first missing id in lookup order, for example one ending in id/tv_copy when that
    // TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
