/*
 * Binds the dialog_show_kuorong_super layout, an input field, a selectable row with an image, a
 * tvSuper text and two text buttons, to final fields. inflate creates the layout detached, adds it
 * to parent only on request, and passes it to bind. bind resolves six children by ID in
 * declaration order and builds the instance. The first child that is missing ends the process with
 * a NullPointerException naming its ID.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class DialogShowKuorongSuperBinding implements ViewBinding {
  /**
   * Root of the layout; bind requires it to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSuper;

  public DialogShowKuorongSuperBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etInput, @NonNull ImageView ivSelect, @NonNull LinearLayout llSelect,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvSuper) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivSelect = ivSelect;
    this.llSelect = llSelect;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvSuper = tvSuper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowKuorongSuperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, and the optional addView then attaches
    // it.
    View root = inflater.inflate(R.layout.dialog_show_kuorong_super, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowKuorongSuperBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the ID of the missing view.
    int id;
    // Lookups run et_input, iv_select, ll_select, tv_cancel, tv_ok, tv_super; e.g. if iv_select
    // and tv_ok are both absent, only iv_select is reported.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_super;
      TextView tvSuper = ViewBindings.findChildViewById(rootView, id);
      if (tvSuper == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root other than a RelativeLayout throws
      // ClassCastException.
      return new DialogShowKuorongSuperBinding((RelativeLayout) rootView, etInput, ivSelect,
          llSelect, tvCancel, tvOk, tvSuper);
    }
    // Reached only by a break, with id naming the failed lookup, rendered by getResourceName as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
