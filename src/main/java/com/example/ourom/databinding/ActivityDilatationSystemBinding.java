/*
 * Wraps the inflated activity_dilatation_system layout and holds typed references to its root
 * ConstraintLayout and fourteen of its child views. Callers either inflate the layout through one
 * of the two inflate overloads or pass an already inflated tree to bind. Both paths end in bind,
 * which looks up every required id in turn and only then builds the instance through the
 * constructor. All fields are final and set once, so a binding always points at the tree it was
 * created from, and a fresh tree needs a fresh binding.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivityDilatationSystemBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind fills it by casting the view it was handed
   * rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final TextView llInstall;

  @NonNull
  public final TextView llModoru;

  @NonNull
  public final TextView llSakusei;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final StartusBarHeightView statusBar;

  /**
   * A second StartusBarHeightView found under its own id statusBar2, held apart from statusBar.
   */
  @NonNull
  public final StartusBarHeightView statusBar2;

  @NonNull
  public final TextView tvJiaocheng;

  @NonNull
  public final TextView tvKefenpei;

  @NonNull
  public final TextView tvShengyu;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSystemSize;

  public ActivityDilatationSystemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInput, @NonNull ImageButton ivBack, @NonNull TextView llInstall,
      @NonNull TextView llModoru, @NonNull TextView llSakusei, @NonNull LinearLayout llTitle,
      @NonNull NavigationHeightView navigationBar, @NonNull StartusBarHeightView statusBar,
      @NonNull StartusBarHeightView statusBar2, @NonNull TextView tvJiaocheng,
      @NonNull TextView tvKefenpei, @NonNull TextView tvShengyu, @NonNull TextView tvSize,
      @NonNull TextView tvSystemSize) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivBack = ivBack;
    this.llInstall = llInstall;
    this.llModoru = llModoru;
    this.llSakusei = llSakusei;
    this.llTitle = llTitle;
    this.navigationBar = navigationBar;
    this.statusBar = statusBar;
    this.statusBar2 = statusBar2;
    this.tvJiaocheng = tvJiaocheng;
    this.tvKefenpei = tvKefenpei;
    this.tvShengyu = tvShengyu;
    this.tvSize = tvSize;
    this.tvSystemSize = tvSystemSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDilatationSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDilatationSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the layout's own root instead of the parent; the
    // parent, when present, still supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_dilatation_system, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the one-argument overload
      // never takes this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDilatationSystemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a null result breaks out with id naming exactly
    // that view, and the code after the block reports it. Lookups run in field order and stop at
    // the first miss: if et_input is found but iv_back is not, the exception names iv_back and no
    // later id is checked.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_install;
      TextView llInstall = ViewBindings.findChildViewById(rootView, id);
      if (llInstall == null) {
        break missingId;
      }

      id = R.id.ll_modoru;
      TextView llModoru = ViewBindings.findChildViewById(rootView, id);
      if (llModoru == null) {
        break missingId;
      }

      id = R.id.ll_sakusei;
      TextView llSakusei = ViewBindings.findChildViewById(rootView, id);
      if (llSakusei == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.statusBar2;
      StartusBarHeightView statusBar2 = ViewBindings.findChildViewById(rootView, id);
      if (statusBar2 == null) {
        break missingId;
      }

      id = R.id.tv_jiaocheng;
      TextView tvJiaocheng = ViewBindings.findChildViewById(rootView, id);
      if (tvJiaocheng == null) {
        break missingId;
      }

      id = R.id.tv_kefenpei;
      TextView tvKefenpei = ViewBindings.findChildViewById(rootView, id);
      if (tvKefenpei == null) {
        break missingId;
      }

      id = R.id.tv_shengyu;
      TextView tvShengyu = ViewBindings.findChildViewById(rootView, id);
      if (tvShengyu == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_system_size;
      TextView tvSystemSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemSize == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the root given to bind is not a ConstraintLayout.
      return new ActivityDilatationSystemBinding((ConstraintLayout) rootView, etInput, ivBack,
          llInstall, llModoru, llSakusei, llTitle, navigationBar, statusBar, statusBar2,
          tvJiaocheng, tvKefenpei, tvShengyu, tvSize, tvSystemSize);
    }
    // Converts the numeric id to its resource name in package:type/entry form so the exception
    // message names the view in readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
