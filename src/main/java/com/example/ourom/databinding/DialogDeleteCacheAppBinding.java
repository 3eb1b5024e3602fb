/*
 * Keeps typed references to the seven child views of the dialog_delete_cache_app layout: a
 * RelativeLayout, a RecyclerView, an ImageView and four TextViews. inflate builds the tree and
 * passes its root to bind, which looks up each view by ID in field order and creates the binding
 * only when all are present. The first absent ID is reported in a NullPointerException.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class DialogDeleteCacheAppBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A view of any class other than RelativeLayout under R.id.ll_select makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout llSelect;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final ImageView vSelect;

  @NonNull
  public final TextView vTitle;

  public DialogDeleteCacheAppBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llSelect, @NonNull RecyclerView rvList, @NonNull TextView tvCancel,
      @NonNull TextView tvCount, @NonNull TextView tvDelete, @NonNull ImageView vSelect,
      @NonNull TextView vTitle) {
    this.rootView = rootView;
    this.llSelect = llSelect;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvCount = tvCount;
    this.tvDelete = tvDelete;
    this.vSelect = vSelect;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteCacheAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; with true, LayoutInflater would return parent
    // instead. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_delete_cache_app, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteCacheAppBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw below, with id left at the ID that failed.
    missingId: {
      id = R.id.ll_select;
      // findChildViewById searches the descendants of rootView, never rootView itself, and yields
      // null for a root that is not a ViewGroup.
      RelativeLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      id = R.id.v_select;
      ImageView vSelect = ViewBindings.findChildViewById(rootView, id);
      if (vSelect == null) {
        break missingId;
      }

      id = R.id.v_title;
      TextView vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      return new DialogDeleteCacheAppBinding((RelativeLayout) rootView, llSelect, rvList, tvCancel,
          tvCount, tvDelete, vSelect, vTitle);
    }
    // Example: a layout lacking v_select but holding the five earlier views leaves id at
    // R.id.v_select. The message then ends with a name like package:id/v_select, and v_title is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
