/*
 * Gives typed access to the fragment_dan_system_sd layout: an EditText, a FrameLayout, the app's
 * own NavigationHeightView, a NestedScrollView and four TextViews, all below a LinearLayout root.
 * The one-argument inflate builds the tree without a parent, while the three-argument form can use
 * a parent and attach to it. Both forms end in bind, which looks up the eight children by id and
 * builds the binding, or throws naming the first missing view.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;

public final class FragmentDanSystemSdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final NestedScrollView nsvParent;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvKefenpei;

  @NonNull
  public final TextView tvSD;

  @NonNull
  public final TextView tvSize;

  /**
   * Stores the eight views and the root exactly as passed. bind is the only caller shown, and it
   * passes only views it has already checked for null.
   */
  public FragmentDanSystemSdBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull FrameLayout flAd, @NonNull NavigationHeightView navigationBar,
      @NonNull NestedScrollView nsvParent, @NonNull TextView tvCreate,
      @NonNull TextView tvKefenpei, @NonNull TextView tvSD, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.flAd = flAd;
    this.navigationBar = navigationBar;
    this.nsvParent = nsvParent;
    this.tvCreate = tvCreate;
    this.tvKefenpei = tvKefenpei;
    this.tvSD = tvSD;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDanSystemSdBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false attach flag leave the root detached and without LayoutParams,
    // ready for a container to add it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDanSystemSdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, because attaching is done in the next
    // step.
    View root = inflater.inflate(R.layout.fragment_dan_system_sd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDanSystemSdBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order, so with several views missing, the one nearest the top of
    // this block is reported.
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.flAd;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      // findChildViewById is generic, so the type comes from the variable. If the view with this
      // id were some other class, this assignment would throw ClassCastException rather than take
      // the missing-id path.
      id = R.id.navigationBar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.nsvParent;
      NestedScrollView nsvParent = ViewBindings.findChildViewById(rootView, id);
      if (nsvParent == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvKefenpei;
      TextView tvKefenpei = ViewBindings.findChildViewById(rootView, id);
      if (tvKefenpei == null) {
        break missingId;
      }

      id = R.id.tvSD;
      TextView tvSD = ViewBindings.findChildViewById(rootView, id);
      if (tvSD == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException at this
      // point.
      return new FragmentDanSystemSdBinding((LinearLayout) rootView, etInput, flAd, navigationBar,
          nsvParent, tvCreate, tvKefenpei, tvSD, tvSize);
    }
    // id holds the failing lookup and is turned into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
