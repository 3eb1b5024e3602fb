/*
 * Holds typed references to the views of the dialog_delete_cache_file layout: a RelativeLayout, a
 * RecyclerView, an ImageView and four TextViews. inflate produces the tree and forwards its root
 * to bind. bind resolves the seven IDs in a fixed order and returns a binding only when every view
 * exists; otherwise it throws a NullPointerException carrying the first missing resource name.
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

public final class DialogDeleteCacheFileBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * bind assigns the lookup result to a RelativeLayout variable, so a different view class under
   * R.id.ll_select fails with ClassCastException.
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

  public DialogDeleteCacheFileBinding(@NonNull RelativeLayout rootView,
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
  public static DialogDeleteCacheFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the inflater hands back the layout root rather than parent. A
    // non-null parent still contributes layout params.
    View root = inflater.inflate(R.layout.dialog_delete_cache_file, parent, false);
    // A null parent is only allowed when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteCacheFileBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this labeled block early, and id keeps the ID just tried for the
    // message below.
    missingId: {
      id = R.id.ll_select;
      RelativeLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // R.id values are app-wide, so this lookup is scoped only by rootView: the first descendant
      // found with rv_list is returned.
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

      // The root is cast to RelativeLayout only after all seven lookups succeed.
      return new DialogDeleteCacheFileBinding((RelativeLayout) rootView, llSelect, rvList, tvCancel,
          tvCount, tvDelete, vSelect, vTitle);
    }
    // Example: with tv_count missing, id equals R.id.tv_count and the thrown message ends with a
    // name like package:id/tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
