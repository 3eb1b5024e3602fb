/*
 * Binds the activity_multo_system_menu layout: a ConstraintLayout root, an included
 * layout_empty_page wrapped in LayoutEmptyPageBinding, and seventeen other required views found by
 * id. The inflate overloads inflate the layout and pass the root to bind. bind checks each id in
 * turn, builds the nested binding, and calls the constructor only when every lookup succeeded. On
 * the first missing id bind throws NullPointerException naming that id, so no field of a returned
 * instance is null.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivityMultoSystemMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivBack;

  /**
   * Nested binding for the included layout, not a raw view, so its children are reached through
   * this object.
   */
  @NonNull
  public final LayoutEmptyPageBinding layoutEmptyPage;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvBibei;

  /**
   * Bound from the id tv_dan_s_d; each capital letter in the field name corresponds to an
   * underscore-separated part of the id.
   */
  @NonNull
  public final TextView tvDanSD;

  @NonNull
  public final TextView tvFenqu;

  /**
   * Bound from the id tv_fenqu_2, which has an underscore before the digit that the field name
   * drops.
   */
  @NonNull
  public final TextView tvFenqu2;

  @NonNull
  public final TextView tvFunctionExtension;

  @NonNull
  public final TextView tvMenuAttention;

  @NonNull
  public final TextView tvMenuInstall;

  @NonNull
  public final TextView tvMenuJiaocheng;

  @NonNull
  public final TextView tvMenuJiaochengVideo;

  @NonNull
  public final TextView tvMenuModoru;

  @NonNull
  public final TextView tvMenuRecovery;

  @NonNull
  public final TextView tvRannkiSd;

  @NonNull
  public final TextView tvStartProduction;

  /**
   * Takes the nested LayoutEmptyPageBinding rather than a View, so a caller outside bind must bind
   * the included layout first.
   */
  public ActivityMultoSystemMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ivBack, @NonNull LayoutEmptyPageBinding layoutEmptyPage,
      @NonNull NavigationHeightView navigationBar, @NonNull RelativeLayout rlParent,
      @NonNull StartusBarHeightView statusBar, @NonNull TextView tvBibei,
      @NonNull TextView tvDanSD, @NonNull TextView tvFenqu, @NonNull TextView tvFenqu2,
      @NonNull TextView tvFunctionExtension, @NonNull TextView tvMenuAttention,
      @NonNull TextView tvMenuInstall, @NonNull TextView tvMenuJiaocheng,
      @NonNull TextView tvMenuJiaochengVideo, @NonNull TextView tvMenuModoru,
      @NonNull TextView tvMenuRecovery, @NonNull TextView tvRannkiSd,
      @NonNull TextView tvStartProduction) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutEmptyPage = layoutEmptyPage;
    this.navigationBar = navigationBar;
    this.rlParent = rlParent;
    this.statusBar = statusBar;
    this.tvBibei = tvBibei;
    this.tvDanSD = tvDanSD;
    this.tvFenqu = tvFenqu;
    this.tvFenqu2 = tvFenqu2;
    this.tvFunctionExtension = tvFunctionExtension;
    this.tvMenuAttention = tvMenuAttention;
    this.tvMenuInstall = tvMenuInstall;
    this.tvMenuJiaocheng = tvMenuJiaocheng;
    this.tvMenuJiaochengVideo = tvMenuJiaochengVideo;
    this.tvMenuModoru = tvMenuModoru;
    this.tvMenuRecovery = tvMenuRecovery;
    this.tvRannkiSd = tvRannkiSd;
    this.tvStartProduction = tvStartProduction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultoSystemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultoSystemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation. Attaching is done
    // separately by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_multo_system_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultoSystemMenuBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after any break, it holds the id whose view was not
    // found.
    int id;
    missingId: {
      id = R.id.iv_back;
      // Each lookup searches below rootView only; the root view's own id is not matched.
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_empty_page;
      // Fetched as a plain View because its type comes from the included layout; it must be
      // non-null before LayoutEmptyPageBinding.bind is called on it.
      View layoutEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyPage == null) {
        break missingId;
      }
      // Built before the remaining lookups, so it runs even if a later id is missing and bind then
      // throws.
      LayoutEmptyPageBinding binding_layoutEmptyPage = LayoutEmptyPageBinding.bind(layoutEmptyPage);

      id = R.id.navigation_bar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_bibei;
      TextView tvBibei = ViewBindings.findChildViewById(rootView, id);
      if (tvBibei == null) {
        break missingId;
      }

      id = R.id.tv_dan_s_d;
      TextView tvDanSD = ViewBindings.findChildViewById(rootView, id);
      if (tvDanSD == null) {
        break missingId;
      }

      id = R.id.tv_fenqu;
      TextView tvFenqu = ViewBindings.findChildViewById(rootView, id);
      if (tvFenqu == null) {
        break missingId;
      }

      id = R.id.tv_fenqu_2;
      TextView tvFenqu2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFenqu2 == null) {
        break missingId;
      }

      id = R.id.tv_function_extension;
      TextView tvFunctionExtension = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionExtension == null) {
        break missingId;
      }

      id = R.id.tv_menu_attention;
      TextView tvMenuAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuAttention == null) {
        break missingId;
      }

      id = R.id.tv_menu_install;
      TextView tvMenuInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuInstall == null) {
        break missingId;
      }

      id = R.id.tv_menu_jiaocheng;
      TextView tvMenuJiaocheng = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuJiaocheng == null) {
        break missingId;
      }

      id = R.id.tv_menu_jiaocheng_video;
      TextView tvMenuJiaochengVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuJiaochengVideo == null) {
        break missingId;
      }

      id = R.id.tv_menu_modoru;
      TextView tvMenuModoru = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuModoru == null) {
        break missingId;
      }

      id = R.id.tv_menu_recovery;
      TextView tvMenuRecovery = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuRecovery == null) {
        break missingId;
      }

      id = R.id.tv_rannki_sd;
      TextView tvRannkiSd = ViewBindings.findChildViewById(rootView, id);
      if (tvRannkiSd == null) {
        break missingId;
      }

      id = R.id.tv_start_production;
      TextView tvStartProduction = ViewBindings.findChildViewById(rootView, id);
      if (tvStartProduction == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The cast to ConstraintLayout throws
      // ClassCastException if the layout root is another type.
      return new ActivityMultoSystemMenuBinding((ConstraintLayout) rootView, ivBack,
          binding_layoutEmptyPage, navigationBar, rlParent, statusBar, tvBibei, tvDanSD, tvFenqu,
          tvFenqu2, tvFunctionExtension, tvMenuAttention, tvMenuInstall, tvMenuJiaocheng,
          tvMenuJiaochengVideo, tvMenuModoru, tvMenuRecovery, tvRannkiSd, tvStartProduction);
    }
    // Example: if tv_fenqu_2 is absent, the lookups up to tv_fenqu succeed, id is R.id.tv_fenqu_2
    // at the break, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
