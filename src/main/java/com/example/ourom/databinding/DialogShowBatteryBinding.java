/*
 * Binds the dialog_show_battery layout, whose single required child is the preview_tv_ok text
 * view. inflate creates the layout, adds it to parent only on request, and passes the root to
 * bind. bind builds the instance, or throws a NullPointerException when that child is missing.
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

public final class DialogShowBatteryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView previewTvOk;

  public DialogShowBatteryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView previewTvOk) {
    this.rootView = rootView;
    this.previewTvOk = previewTvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's root, which bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.dialog_show_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowBatteryBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the ID of the missing view.
    int id;
    // With one lookup, a failure can only ever name preview_tv_ok.
    missingId: {
      id = R.id.preview_tv_ok;
      TextView previewTvOk = ViewBindings.findChildViewById(rootView, id);
      if (previewTvOk == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a RelativeLayout.
      return new DialogShowBatteryBinding((RelativeLayout) rootView, previewTvOk);
    }
    // Reached only when the lookup above returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
