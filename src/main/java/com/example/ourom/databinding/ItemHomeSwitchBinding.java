/*
 * Exposes the item_home_switch row's seven looked-up children — a FrameLayout, an ImageButton, a
 * RoundImageView, a plain View and three text views — plus the RelativeLayout root, which also
 * serves as rlParent. Both inflate overloads inflate the layout and route it through bind. bind
 * resolves the children in declaration order and throws a NullPointerException carrying the
 * resource name of the first one missing. All fields are final and filled only by the constructor,
 * so an instance always reflects a single inflated row.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.RoundImageView;

public final class ItemHomeSwitchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flNumber;

  @NonNull
  public final ImageButton ivEdit;

  /**
   * Typed as RoundImageView, so if the iv_number element is some other class, the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundImageView ivNumber;

  /**
   * Typed only as View, so any element class with id line1 satisfies bind.
   */
  @NonNull
  public final View line1;

  /**
   * This refers to the root view itself, not a child.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvInstalled;

  @NonNull
  public final TextView tvSystemName;

  @NonNull
  public final TextView tvSystemNumber;

  /**
   * Performs no checks; bind always passes the root for both rootView and rlParent.
   */
  public ItemHomeSwitchBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flNumber,
      @NonNull ImageButton ivEdit, @NonNull RoundImageView ivNumber, @NonNull View line1,
      @NonNull RelativeLayout rlParent, @NonNull TextView tvInstalled,
      @NonNull TextView tvSystemName, @NonNull TextView tvSystemNumber) {
    this.rootView = rootView;
    this.flNumber = flNumber;
    this.ivEdit = ivEdit;
    this.ivNumber = ivNumber;
    this.line1 = line1;
    this.rlParent = rlParent;
    this.tvInstalled = tvInstalled;
    this.tvSystemName = tvSystemName;
    this.tvSystemNumber = tvSystemNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the row; attachment, if requested, is a
    // separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSwitchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // If fl_number exists but iv_edit does not, control breaks out with id equal to R.id.iv_edit,
    // and the five later lookups never run.
    missingId: {
      id = R.id.fl_number;
      FrameLayout flNumber = ViewBindings.findChildViewById(rootView, id);
      if (flNumber == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageButton ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_number;
      RoundImageView ivNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivNumber == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // This step does no search, so a failure here is a ClassCastException, not the missing-view
      // path.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.tv_installed;
      TextView tvInstalled = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalled == null) {
        break missingId;
      }

      id = R.id.tv_system_name;
      TextView tvSystemName = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemName == null) {
        break missingId;
      }

      id = R.id.tv_system_number;
      TextView tvSystemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemNumber == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new ItemHomeSwitchBinding((RelativeLayout) rootView, flNumber, ivEdit, ivNumber, line1,
          rlParent, tvInstalled, tvSystemName, tvSystemNumber);
    }
    // Reached only through a break, so id holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
