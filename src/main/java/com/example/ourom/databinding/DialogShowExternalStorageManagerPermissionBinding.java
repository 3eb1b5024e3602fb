/*
 * Binds the dialog_show_external_storage_manager_permission layout, a message and two text
 * buttons, to final fields. inflate builds the layout detached, attaches it to parent only when
 * asked, and then calls bind. bind resolves tv_cancel, tv_message and tv_ok in that order, builds
 * the instance, or throws a NullPointerException naming the first ID not found.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class DialogShowExternalStorageManagerPermissionBinding implements ViewBinding {
  /**
   * Root of the layout; it must be a RelativeLayout or bind fails on its cast.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOk;

  public DialogShowExternalStorageManagerPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvMessage, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowExternalStorageManagerPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's root instead of parent.
    View root = inflater.inflate(R.layout.dialog_show_external_storage_manager_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowExternalStorageManagerPermissionBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the ID of the missing view.
    int id;
    // Each assignment to id comes before its lookup, so a break always carries the failing ID,
    // e.g. tv_message when only that view is absent.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException for any type other than RelativeLayout.
      return new DialogShowExternalStorageManagerPermissionBinding((RelativeLayout) rootView,
          tvCancel, tvMessage, tvOk);
    }
    // getResourceName gives a readable package:type/entry form of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
