/*
 * Binds the dialog_custom_su layout: an EditText stored as tdInput, plus cancel and OK TextViews.
 * inflate builds the tree and calls bind, which looks up the three views by ID in that order and
 * fails with a NullPointerException naming the first missing one.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class DialogCustomSuBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText tdInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  public DialogCustomSuBinding(@NonNull RelativeLayout rootView, @NonNull EditText tdInput,
      @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tdInput = tdInput;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomSuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root for bind even when the caller wants it
    // attached. A non-null parent still shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_custom_su, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomSuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if td_input is absent, the block is left right here with id at R.id.td_input, and
      // the message names that resource. tv_cancel and tv_ok are not looked up.
      id = R.id.td_input;
      EditText tdInput = ViewBindings.findChildViewById(rootView, id);
      if (tdInput == null) {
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

      // Requires a RelativeLayout root for this cast.
      return new DialogCustomSuBinding((RelativeLayout) rootView, tdInput, tvCancel, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
