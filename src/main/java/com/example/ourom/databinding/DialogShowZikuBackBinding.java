/*
 * Gives typed access to the eleven child views of the dialog_show_ziku_back layout: three
 * ImageViews, three LinearLayouts, one inner RelativeLayout and four TextViews, all under a
 * RelativeLayout root. inflate builds the tree from the layout and delegates to bind. bind looks
 * up each child by id and either returns a complete binding or throws. A binding made this way
 * therefore never holds a null view, and every field is final.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class DialogShowZikuBackBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivZip;

  @NonNull
  public final ImageView ivZstd;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llZip;

  @NonNull
  public final LinearLayout llZstd;

  @NonNull
  public final RelativeLayout rlCompression;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessage2;

  @NonNull
  public final TextView tvOk;

  /**
   * The constructor stores its twelve arguments as given and checks nothing, so a caller building
   * a binding by hand must supply views that really belong to this layout.
   */
  public DialogShowZikuBackBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelect,
      @NonNull ImageView ivZip, @NonNull ImageView ivZstd, @NonNull LinearLayout llSelect,
      @NonNull LinearLayout llZip, @NonNull LinearLayout llZstd,
      @NonNull RelativeLayout rlCompression, @NonNull TextView tvCancel,
      @NonNull TextView tvMessage, @NonNull TextView tvMessage2, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.ivZip = ivZip;
    this.ivZstd = ivZstd;
    this.llSelect = llSelect;
    this.llZip = llZip;
    this.llZstd = llZstd;
    this.rlCompression = rlCompression;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvMessage2 = tvMessage2;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowZikuBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to work out the root's layout params here; attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.dialog_show_ziku_back, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this line, so callers that want
      // attaching must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowZikuBackBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the error path below, and the lookups run in a fixed
    // order. When several views are missing, only the first in that order is reported: for
    // example, with ivZip and tvOk both gone, the message names ivZip.
    missingId: {
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ivZip;
      ImageView ivZip = ViewBindings.findChildViewById(rootView, id);
      if (ivZip == null) {
        break missingId;
      }

      id = R.id.ivZstd;
      ImageView ivZstd = ViewBindings.findChildViewById(rootView, id);
      if (ivZstd == null) {
        break missingId;
      }

      id = R.id.llSelect;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.llZip;
      LinearLayout llZip = ViewBindings.findChildViewById(rootView, id);
      if (llZip == null) {
        break missingId;
      }

      id = R.id.llZstd;
      LinearLayout llZstd = ViewBindings.findChildViewById(rootView, id);
      if (llZstd == null) {
        break missingId;
      }

      id = R.id.rlCompression;
      RelativeLayout rlCompression = ViewBindings.findChildViewById(rootView, id);
      if (rlCompression == null) {
        break missingId;
      }

      // These ids are snake_case (tv_cancel, tv_ok) while the fields are camelCase, so renaming
      // the id in the layout changes the R.id constant that this line has to use.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessage2;
      TextView tvMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage2 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // rlCompression is a separate view found below the root, while the root itself only has to
      // pass this RelativeLayout cast.
      return new DialogShowZikuBackBinding((RelativeLayout) rootView, ivSelect, ivZip, ivZstd,
          llSelect, llZip, llZstd, rlCompression, tvCancel, tvMessage, tvMessage2, tvOk);
    }
    // The id still holds the value of the lookup that failed, and it is converted to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
