/*
 * Holds direct references to the views of the activity_dilatation_super layout, including one text
 * input, so callers read and update them through fields. The inflate methods create the tree, may
 * attach it to a parent, and then delegate to bind. bind looks up each view by id, failing fast on
 * the first one absent, and passes the results to the constructor.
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

public final class ActivityDilatationSuperBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts its argument to ConstraintLayout when building the instance, so
   * another root type raises ClassCastException there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageButton ivBack;

  /**
   * llInstall, llModoru and llSakusei are declared and looked up as TextView. Callers get only
   * TextView methods on them, and bind fails with ClassCastException if the layout gives those ids
   * another class.
   */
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
   * A second StartusBarHeightView with its own id, status_bar2. It is looked up and checked
   * separately from statusBar.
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
  public final TextView tvSuperSize;

  public ActivityDilatationSuperBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInput, @NonNull ImageButton ivBack, @NonNull TextView llInstall,
      @NonNull TextView llModoru, @NonNull TextView llSakusei, @NonNull LinearLayout llTitle,
      @NonNull NavigationHeightView navigationBar, @NonNull StartusBarHeightView statusBar,
      @NonNull StartusBarHeightView statusBar2, @NonNull TextView tvJiaocheng,
      @NonNull TextView tvKefenpei, @NonNull TextView tvShengyu, @NonNull TextView tvSize,
      @NonNull TextView tvSuperSize) {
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
    this.tvSuperSize = tvSuperSize;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast to reach that
   * root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach. The root's XML layout parameters have no container
   * to be resolved against.
   */
  @NonNull
  public static ActivityDilatationSuperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDilatationSuperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind. The parent is still
    // passed so the root receives matching layout parameters.
    View root = inflater.inflate(R.layout.activity_dilatation_super, parent, false);
    // When this is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order, from et_input to tv_super_size, and the first null ends
   * the search. For example, if et_input and iv_back exist but llInstall does not, id remains
   * R.id.llInstall, and that name appears in the exception.
   */
  @NonNull
  public static ActivityDilatationSuperBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_input;
      // findChildViewById searches below rootView and returns null if no view has this id. The
      // implicit cast to EditText throws ClassCastException for a view of another class.
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llInstall;
      TextView llInstall = ViewBindings.findChildViewById(rootView, id);
      if (llInstall == null) {
        break missingId;
      }

      id = R.id.llModoru;
      TextView llModoru = ViewBindings.findChildViewById(rootView, id);
      if (llModoru == null) {
        break missingId;
      }

      id = R.id.llSakusei;
      TextView llSakusei = ViewBindings.findChildViewById(rootView, id);
      if (llSakusei == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.status_bar2;
      StartusBarHeightView statusBar2 = ViewBindings.findChildViewById(rootView, id);
      if (statusBar2 == null) {
        break missingId;
      }

      id = R.id.tvJiaocheng;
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

      id = R.id.tv_super_size;
      TextView tvSuperSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperSize == null) {
        break missingId;
      }

      // Runs only after all lookups returned non-null. The root cast happens here, so a
      // non-ConstraintLayout root fails only after every lookup has passed.
      return new ActivityDilatationSuperBinding((ConstraintLayout) rootView, etInput, ivBack,
          llInstall, llModoru, llSakusei, llTitle, navigationBar, statusBar, statusBar2,
          tvJiaocheng, tvKefenpei, tvShengyu, tvSize, tvSuperSize);
    }
    // id is the value assigned just before the break, so the message names the missing view in
    // package:type/entry form. The failure is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
