/*
 * Gives typed access to the views of the activity_clean layout. inflate creates the tree and
 * optionally adds it to a parent, then calls bind. bind finds the root's required children by id,
 * one after another, and constructs the binding from them. The root itself also fills llParent, by
 * a cast. When any required child is absent, binding fails with a NullPointerException naming the
 * first absent id, and no binding object is created.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivityCleanBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; the same object is stored as llParent.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivBack;

  /**
   * Filled by casting the root in bind, not by an id lookup, so it is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout llParent;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final StartusBarHeightView statusBar;

  /**
   * The four TextViews below are required: without any one of them, bind throws rather than
   * leaving a field null.
   */
  @NonNull
  public final TextView tvDeleteCache;

  @NonNull
  public final TextView tvDeleteEmptyDirectory;

  @NonNull
  public final TextView tvDeleteEmptyFile;

  @NonNull
  public final TextView tvPleaseSelect;

  /**
   * Assigns fields without checks; validity comes from bind, the only caller shown.
   */
  public ActivityCleanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ivBack,
      @NonNull ConstraintLayout llParent, @NonNull NavigationHeightView navigationBar,
      @NonNull RelativeLayout rlTitle, @NonNull StartusBarHeightView statusBar,
      @NonNull TextView tvDeleteCache, @NonNull TextView tvDeleteEmptyDirectory,
      @NonNull TextView tvDeleteEmptyFile, @NonNull TextView tvPleaseSelect) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llParent = llParent;
    this.navigationBar = navigationBar;
    this.rlTitle = rlTitle;
    this.statusBar = statusBar;
    this.tvDeleteCache = tvDeleteCache;
    this.tvDeleteEmptyDirectory = tvDeleteEmptyDirectory;
    this.tvDeleteEmptyFile = tvDeleteEmptyFile;
    this.tvPleaseSelect = tvPleaseSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; because there is no parent, the root's layout attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, which is what bind expects to receive.
    View root = inflater.inflate(R.layout.activity_clean, parent, false);
    // An attach request with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCleanBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A break from this labeled block carries the failing id out in the local id; a normal
    // fall-through is impossible, because the block ends in a return.
    missingId: {
      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // A root of a type other than ConstraintLayout fails here with ClassCastException; the
      // missing-id path does not cover it.
      ConstraintLayout llParent = (ConstraintLayout) rootView;

      id = R.id.navigation_bar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_delete_cache;
      TextView tvDeleteCache = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteCache == null) {
        break missingId;
      }

      id = R.id.tv_delete_empty_directory;
      TextView tvDeleteEmptyDirectory = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteEmptyDirectory == null) {
        break missingId;
      }

      // Checked after tv_delete_empty_directory, so if both are absent, the message names
      // tv_delete_empty_directory.
      id = R.id.tv_delete_empty_file;
      TextView tvDeleteEmptyFile = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteEmptyFile == null) {
        break missingId;
      }

      id = R.id.tv_please_select;
      TextView tvPleaseSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseSelect == null) {
        break missingId;
      }

      return new ActivityCleanBinding((ConstraintLayout) rootView, ivBack, llParent, navigationBar,
          rlTitle, statusBar, tvDeleteCache, tvDeleteEmptyDirectory, tvDeleteEmptyFile,
          tvPleaseSelect);
    }
    // Builds the message from the resource name. A missing tv_please_select, for instance, gives
    // text ending in "id/tv_please_select".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
