/*
 * Binds the dialog_cpu_model_setting layout to three typed fields: two TextViews and a
 * RecyclerView. inflate creates the tree and passes the root to bind, which finds each view by ID
 * in declaration order and builds the binding only if all are present. Otherwise the first missing
 * ID is reported in a NullPointerException.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class DialogCpuModelSettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView previewTvCancel;

  @NonNull
  public final TextView previewTvOk;

  @NonNull
  public final RecyclerView rv;

  public DialogCpuModelSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView previewTvCancel, @NonNull TextView previewTvOk,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.previewTvCancel = previewTvCancel;
    this.previewTvOk = previewTvOk;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpuModelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the layout root. A non-null
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.dialog_cpu_model_setting, parent, false);
    // parent has to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpuModelSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.preview_tv_cancel;
      TextView previewTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (previewTvCancel == null) {
        break missingId;
      }

      id = R.id.preview_tv_ok;
      TextView previewTvOk = ViewBindings.findChildViewById(rootView, id);
      if (previewTvOk == null) {
        break missingId;
      }

      id = R.id.rv;
      // R.id.rv is an app-wide constant, so the search is scoped only by rootView: the first
      // descendant found carrying that ID is returned.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new DialogCpuModelSettingBinding((RelativeLayout) rootView, previewTvCancel,
          previewTvOk, rv);
    }
    // Reached only through a break, when id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
