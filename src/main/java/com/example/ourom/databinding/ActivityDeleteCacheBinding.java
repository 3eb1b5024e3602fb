/*
 * Gives typed access to the views of the activity_delete_cache layout. inflate builds the tree
 * from the layout resource and passes the root to bind. bind looks up each required child by id in
 * a fixed order and also stores the root cast as llParent. It constructs the binding only when
 * every child is present, so every field refers to a view in that tree. An absent child ends
 * binding with a NullPointerException naming it.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivityDeleteCacheBinding implements ViewBinding {
  /**
   * The root returned by getRoot; llParent is this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ConstraintLayout llParent;

  /**
   * Typed as a RelativeLayout; bind casts whatever view has id ll_select to that type.
   */
  @NonNull
  public final RelativeLayout llSelect;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Only the view is bound here; its adapter and layout manager are the caller's to set.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDelete;

  /**
   * Typed as an ImageView; bind casts the view with id v_select to that type.
   */
  @NonNull
  public final ImageView vSelect;

  /**
   * Stores its arguments unchecked; bind is what guarantees that each is non-null and from one
   * tree.
   */
  public ActivityDeleteCacheBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ivBack, @NonNull ConstraintLayout llParent,
      @NonNull RelativeLayout llSelect, @NonNull NavigationHeightView navigationBar,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rv,
      @NonNull StartusBarHeightView statusBar, @NonNull TextView tvCount,
      @NonNull TextView tvDelete, @NonNull ImageView vSelect) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llParent = llParent;
    this.llSelect = llSelect;
    this.navigationBar = navigationBar;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.statusBar = statusBar;
    this.tvCount = tvCount;
    this.tvDelete = tvDelete;
    this.vSelect = vSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent from which to create layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. The explicit addView
    // below does the attaching, once, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_delete_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteCacheBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A break sends control past the return to the error code, with id holding the id that just
    // came back null.
    missingId: {
      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Cast, not looked up, so it can never be the id reported; a root of another type throws
      // ClassCastException instead.
      ConstraintLayout llParent = (ConstraintLayout) rootView;

      id = R.id.ll_select;
      RelativeLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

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

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The last lookup, so a missing v_select is reported only when every other child was found.
      id = R.id.v_select;
      ImageView vSelect = ViewBindings.findChildViewById(rootView, id);
      if (vSelect == null) {
        break missingId;
      }

      return new ActivityDeleteCacheBinding((ConstraintLayout) rootView, ivBack, llParent, llSelect,
          navigationBar, rlTitle, rv, statusBar, tvCount, tvDelete, vSelect);
    }
    // The int id is turned into its resource name. For example, an absent tv_count gives a message
    // ending in "id/tv_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
