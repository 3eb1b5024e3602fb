/*
 * Gives typed access to the dialog_super_reward_videoad_progress layout: a LinearLayout, a
 * ProgressBar and five TextViews found by id, plus a RelativeLayout root. The root is stored
 * twice, once as rootView and once as rlLayoutParent. inflate builds the tree and calls bind. bind
 * fills the fields in a fixed order and stops at the first view it cannot find.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class DialogSuperRewardVideoadProgressBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ProgressBar progressHorizontal;

  @NonNull
  public final RelativeLayout rlLayoutParent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * rootView and rlLayoutParent are separate parameters, but bind passes the same object for both,
   * so a change made through either field shows through the other.
   */
  public DialogSuperRewardVideoadProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llParent, @NonNull ProgressBar progressHorizontal,
      @NonNull RelativeLayout rlLayoutParent, @NonNull TextView tvCancel,
      @NonNull TextView tvExplain, @NonNull TextView tvLook, @NonNull TextView tvProgress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.progressHorizontal = progressHorizontal;
    this.rlLayoutParent = rlLayoutParent;
    this.tvCancel = tvCancel;
    this.tvExplain = tvExplain;
    this.tvLook = tvLook;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuperRewardVideoadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the root's layout attributes become real LayoutParams without
    // attaching it yet.
    View root = inflater.inflate(R.layout.dialog_super_reward_videoad_progress, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws here, so attaching needs a
      // real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuperRewardVideoadProgressBinding bind(@NonNull View rootView) {
    // id records the current lookup so that the error path below can name the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.llParent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.progressHorizontal;
      ProgressBar progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      // The layout's root view is itself the rlLayoutParent view
      RelativeLayout rlLayoutParent = (RelativeLayout) rootView;

      // rlLayoutParent is not looked up, so it can never be the reported missing id. If the root
      // is not a RelativeLayout, the cast above throws ClassCastException before any of the
      // remaining lookups run.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root object fills both the root slot and the rlLayoutParent slot.
      return new DialogSuperRewardVideoadProgressBinding(rlLayoutParent, llParent,
          progressHorizontal, rlLayoutParent, tvCancel, tvExplain, tvLook, tvProgress, tvTitle);
    }
    // Turns the failing id into its resource name, so the NullPointerException message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
