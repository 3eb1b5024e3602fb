/*
 * Binds the item_process row, exposing an ivHead image, six text views and the RelativeLayout
 * root, which also appears as rlLayout. Both inflate overloads inflate the layout and defer to
 * bind. bind looks up the image and then the text views in a fixed order. Any null result sends
 * control to the throw, with id naming that view. No setters exist, so a binding keeps the views
 * it was constructed with.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class ItemProcessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  /**
   * This is the root view itself, cast once in bind, not a separate child.
   */
  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCpu;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvPid;

  @NonNull
  public final TextView tvRes;

  @NonNull
  public final TextView tvUser;

  /**
   * The nine arguments follow field order without checks; bind supplies the root twice, as
   * rootView and as rlLayout.
   */
  public ItemProcessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull RelativeLayout rlLayout, @NonNull TextView tvAppName, @NonNull TextView tvCpu,
      @NonNull TextView tvPackage, @NonNull TextView tvPid, @NonNull TextView tvRes,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.rlLayout = rlLayout;
    this.tvAppName = tvAppName;
    this.tvCpu = tvCpu;
    this.tvPackage = tvPackage;
    this.tvPid = tvPid;
    this.tvRes = tvRes;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row; a null parent means no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the row itself; adding it to the parent is a
    // separate step below.
    View root = inflater.inflate(R.layout.item_process, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProcessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // For example, if tv_cpu is missing, the lookups for tv_package, tv_pid, tv_res and tv_user
    // never run, and the message names tv_cpu.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // This step does no search; a missing iv_head is reported before a wrong root type, and a
      // wrong root type before any missing text view.
      RelativeLayout rlLayout = (RelativeLayout) rootView;

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_cpu;
      TextView tvCpu = ViewBindings.findChildViewById(rootView, id);
      if (tvCpu == null) {
        break missingId;
      }

      id = R.id.tv_package;
      TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tv_pid;
      TextView tvPid = ViewBindings.findChildViewById(rootView, id);
      if (tvPid == null) {
        break missingId;
      }

      id = R.id.tv_res;
      TextView tvRes = ViewBindings.findChildViewById(rootView, id);
      if (tvRes == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Reached only when the image view and all six text views were found.
      return new ItemProcessBinding((RelativeLayout) rootView, ivHead, rlLayout, tvAppName, tvCpu,
          tvPackage, tvPid, tvRes, tvUser);
    }
    // getResourceName turns id into its package:type/entry form, so the message ends with, for
    // example, id/tv_user.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
