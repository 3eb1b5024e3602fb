/*
 * Binds the dialog_show_emmc layout, whose single required child is preview_tv_ok, to a final
 * field. inflate creates the layout, attaches it to parent only on request, and calls bind. bind
 * returns the binding, or throws when that view is missing.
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

public final class DialogShowEmmcBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView previewTvOk;

  public DialogShowEmmcBinding(@NonNull RelativeLayout rootView, @NonNull TextView previewTvOk) {
    this.rootView = rootView;
    this.previewTvOk = previewTvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowEmmcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout's root, which bind needs for its RelativeLayout cast.
    View root = inflater.inflate(R.layout.dialog_show_emmc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowEmmcBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the ID of the missing view.
    int id;
    // Only one lookup, so any missing-view message names preview_tv_ok.
    missingId: {
      id = R.id.preview_tv_ok;
      TextView previewTvOk = ViewBindings.findChildViewById(rootView, id);
      if (previewTvOk == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DialogShowEmmcBinding((RelativeLayout) rootView, previewTvOk);
    }
    // Reached only after the lookup above returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
