/*
 * Binds the activity_mount_partition layout. inflate inflates it and hands the root to bind, which
 * finds seven required children by id and stores them, together with the root cast to
 * LinearLayout, in final fields. A missing child makes bind throw, so a returned instance never
 * holds a null view.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivityMountPartitionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final TextView mountBtn;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final RecyclerView rvPartition;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView umountBtn;

  /**
   * Stores the given views without checks; bind is the path that verifies each one exists.
   */
  public ActivityMountPartitionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageButton ivBack, @NonNull TextView mountBtn,
      @NonNull NavigationHeightView navigationBar, @NonNull RecyclerView rvPartition,
      @NonNull StartusBarHeightView statusBar, @NonNull TextView umountBtn) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.mountBtn = mountBtn;
    this.navigationBar = navigationBar;
    this.rvPartition = rvPartition;
    this.statusBar = statusBar;
    this.umountBtn = umountBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMountPartitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMountPartitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given, so the parent only shapes the
    // root's layout params. addView then attaches the root when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mount_partition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMountPartitionBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so the throw below reports the exact id that failed.
    int id;
    missingId: {
      id = R.id.et_search;
      // Lookups run in field order and stop at the first miss, so later ids are not checked.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mount_btn;
      TextView mountBtn = ViewBindings.findChildViewById(rootView, id);
      if (mountBtn == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.rv_partition;
      RecyclerView rvPartition = ViewBindings.findChildViewById(rootView, id);
      if (rvPartition == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.umount_btn;
      TextView umountBtn = ViewBindings.findChildViewById(rootView, id);
      if (umountBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown here after all lookups pass.
      return new ActivityMountPartitionBinding((LinearLayout) rootView, etSearch, ivBack, mountBtn,
          navigationBar, rvPartition, statusBar, umountBtn);
    }
    // Example: if mount_btn is missing, et_search and iv_back are found, id is R.id.mount_btn at
    // the break, and the NullPointerException message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
