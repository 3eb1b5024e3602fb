/*
 * Binds the dialog_show_battery_optimization layout, a message and two text buttons, to final
 * fields. inflate creates the layout detached, optionally adds it to parent, and passes the root
 * to bind. bind looks up tv_cancel, tv_message and tv_ok in that order, and either builds the
 * instance or throws naming the first missing ID.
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

public final class DialogShowBatteryOptimizationBinding implements ViewBinding {
  /**
   * Root of the layout; bind requires it to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOk;

  public DialogShowBatteryOptimizationBinding(@NonNull RelativeLayout rootView,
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
  public static DialogShowBatteryOptimizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.dialog_show_battery_optimization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowBatteryOptimizationBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the ID of the missing view.
    int id;
    // IDs here are snake case (tv_cancel, tv_ok); e.g. a layout offering only tvOk would fail on
    // tv_cancel first.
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

      // A root of another type throws ClassCastException rather than the missing-view exception.
      return new DialogShowBatteryOptimizationBinding((RelativeLayout) rootView, tvCancel,
          tvMessage, tvOk);
    }
    // id holds the ID whose lookup returned null when the break was taken.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
