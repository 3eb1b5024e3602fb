/*
 * Gives typed access to the views of the fragment_ram_adjust layout through public final fields,
 * so callers need no findViewById calls or casts of their own. The inflate overloads build the
 * view tree and pass its root to bind. bind looks up each required child by id in a fixed order
 * and, only when all nineteen are present, hands them with the root to the constructor. A missing
 * child ends bind with an exception naming that id, so no partly filled binding is ever returned.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;

public final class FragmentRamAdjustBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to NestedScrollView in bind; getRoot returns this same
   * reference.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView btnChuangjian;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnQiyong;

  @NonNull
  public final TextView btnTingyong;

  @NonNull
  public final TextView colseZram;

  @NonNull
  public final LinearLayout llLayoutStatus;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final TextView openZram;

  @NonNull
  public final RelativeLayout rlLayout1;

  @NonNull
  public final Spinner selectMem;

  @NonNull
  public final Spinner selectMemZram;

  @NonNull
  public final Spinner selectRatio;

  @NonNull
  public final RecyclerView showSwaps;

  @NonNull
  public final TextView tvMeoShow;

  @NonNull
  public final TextView tvMeoZram;

  @NonNull
  public final TextView tvShowSwap;

  @NonNull
  public final TextView tvShowSwapExplain;

  @NonNull
  public final TextView tvShowZram;

  /**
   * Only stores the given references and checks nothing; bind is the path that proves every view
   * exists first, so a direct caller must supply all twenty non-null views itself.
   */
  public FragmentRamAdjustBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnChuangjian, @NonNull TextView btnDelete, @NonNull TextView btnQiyong,
      @NonNull TextView btnTingyong, @NonNull TextView colseZram,
      @NonNull LinearLayout llLayoutStatus, @NonNull LinearLayout llParent,
      @NonNull NavigationHeightView navigationBar, @NonNull TextView openZram,
      @NonNull RelativeLayout rlLayout1, @NonNull Spinner selectMem,
      @NonNull Spinner selectMemZram, @NonNull Spinner selectRatio, @NonNull RecyclerView showSwaps,
      @NonNull TextView tvMeoShow, @NonNull TextView tvMeoZram, @NonNull TextView tvShowSwap,
      @NonNull TextView tvShowSwapExplain, @NonNull TextView tvShowZram) {
    this.rootView = rootView;
    this.btnChuangjian = btnChuangjian;
    this.btnDelete = btnDelete;
    this.btnQiyong = btnQiyong;
    this.btnTingyong = btnTingyong;
    this.colseZram = colseZram;
    this.llLayoutStatus = llLayoutStatus;
    this.llParent = llParent;
    this.navigationBar = navigationBar;
    this.openZram = openZram;
    this.rlLayout1 = rlLayout1;
    this.selectMem = selectMem;
    this.selectMemZram = selectMemZram;
    this.selectRatio = selectRatio;
    this.showSwaps = showSwaps;
    this.tvMeoShow = tvMeoShow;
    this.tvMeoZram = tvMeoZram;
    this.tvShowSwap = tvShowSwap;
    this.tvShowSwapExplain = tvShowSwapExplain;
    this.tvShowZram = tvShowZram;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRamAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and stays detached until
    // it is added somewhere else.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRamAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching is requested: with true, LayoutInflater would return the
    // parent instead of the layout root, and bind must receive the root. A given parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_ram_adjust, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree already inflated from this layout. Lookups run in the order written below, so
   * the error always names the first absent view in that order: if both btnDelete and tvShowZram
   * are missing, the message names btnDelete's resource and tvShowZram is never searched.
   */
  @NonNull
  public static FragmentRamAdjustBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnChuangjian;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and gives null when no view carries the id. The declared type is not checked there, so a
      // view of another class under this id fails at the assignment with ClassCastException.
      TextView btnChuangjian = ViewBindings.findChildViewById(rootView, id);
      if (btnChuangjian == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnQiyong;
      TextView btnQiyong = ViewBindings.findChildViewById(rootView, id);
      if (btnQiyong == null) {
        break missingId;
      }

      id = R.id.btnTingyong;
      TextView btnTingyong = ViewBindings.findChildViewById(rootView, id);
      if (btnTingyong == null) {
        break missingId;
      }

      id = R.id.colseZram;
      TextView colseZram = ViewBindings.findChildViewById(rootView, id);
      if (colseZram == null) {
        break missingId;
      }

      id = R.id.llLayoutStatus;
      LinearLayout llLayoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutStatus == null) {
        break missingId;
      }

      id = R.id.llParent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.openZram;
      TextView openZram = ViewBindings.findChildViewById(rootView, id);
      if (openZram == null) {
        break missingId;
      }

      id = R.id.rl_layout1;
      RelativeLayout rlLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout1 == null) {
        break missingId;
      }

      id = R.id.selectMem;
      Spinner selectMem = ViewBindings.findChildViewById(rootView, id);
      if (selectMem == null) {
        break missingId;
      }

      id = R.id.selectMemZram;
      Spinner selectMemZram = ViewBindings.findChildViewById(rootView, id);
      if (selectMemZram == null) {
        break missingId;
      }

      id = R.id.selectRatio;
      Spinner selectRatio = ViewBindings.findChildViewById(rootView, id);
      if (selectRatio == null) {
        break missingId;
      }

      id = R.id.showSwaps;
      RecyclerView showSwaps = ViewBindings.findChildViewById(rootView, id);
      if (showSwaps == null) {
        break missingId;
      }

      id = R.id.tvMeoShow;
      TextView tvMeoShow = ViewBindings.findChildViewById(rootView, id);
      if (tvMeoShow == null) {
        break missingId;
      }

      id = R.id.tvMeoZram;
      TextView tvMeoZram = ViewBindings.findChildViewById(rootView, id);
      if (tvMeoZram == null) {
        break missingId;
      }

      id = R.id.tvShowSwap;
      TextView tvShowSwap = ViewBindings.findChildViewById(rootView, id);
      if (tvShowSwap == null) {
        break missingId;
      }

      id = R.id.tvShowSwap_explain;
      TextView tvShowSwapExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvShowSwapExplain == null) {
        break missingId;
      }

      id = R.id.tvShowZram;
      TextView tvShowZram = ViewBindings.findChildViewById(rootView, id);
      if (tvShowZram == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view; the cast of rootView throws
      // ClassCastException if the layout's root is not a NestedScrollView.
      return new FragmentRamAdjustBinding((NestedScrollView) rootView, btnChuangjian, btnDelete,
          btnQiyong, btnTingyong, colseZram, llLayoutStatus, llParent, navigationBar, openZram,
          rlLayout1, selectMem, selectMemZram, selectRatio, showSwaps, tvMeoShow, tvMeoZram,
          tvShowSwap, tvShowSwapExplain, tvShowZram);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, so the
    // message points at the layout entry rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing catches this exception here, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
