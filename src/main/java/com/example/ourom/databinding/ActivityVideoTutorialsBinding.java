/*
 * Binds the activity_video_tutorials layout to final, typed references to its root LinearLayout, a
 * frame container, a back button, the two bar views and a set of text views. Both inflate
 * overloads inflate the layout detached, optionally attach it, and pass the root to bind. bind
 * resolves every child by id in a fixed order and returns a binding only if all were found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivityVideoTutorialsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to LinearLayout, so another root type causes a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up by id, so it is a FrameLayout nested in the layout, not the root.
   */
  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvInstall1;

  @NonNull
  public final TextView tvInstall2;

  @NonNull
  public final TextView tvModoru;

  @NonNull
  public final TextView tvOtherTutorials;

  @NonNull
  public final TextView tvPreparationCondition;

  @NonNull
  public final TextView tvRec;

  @NonNull
  public final TextView tvRecBuding;

  @NonNull
  public final TextView tvSakusei;

  @NonNull
  public final TextView tvVab;

  @NonNull
  public final TextView tvZiku;

  /**
   * Assigns each reference to its final field without checks. bind is the path that ensures none
   * is null.
   */
  public ActivityVideoTutorialsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAd,
      @NonNull ImageButton ivBack, @NonNull NavigationHeightView navigationBar,
      @NonNull StartusBarHeightView statusBar, @NonNull TextView tvInstall1,
      @NonNull TextView tvInstall2, @NonNull TextView tvModoru, @NonNull TextView tvOtherTutorials,
      @NonNull TextView tvPreparationCondition, @NonNull TextView tvRec, @NonNull TextView tvRecBuding,
      @NonNull TextView tvSakusei, @NonNull TextView tvVab, @NonNull TextView tvZiku) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.ivBack = ivBack;
    this.navigationBar = navigationBar;
    this.statusBar = statusBar;
    this.tvInstall1 = tvInstall1;
    this.tvInstall2 = tvInstall2;
    this.tvModoru = tvModoru;
    this.tvOtherTutorials = tvOtherTutorials;
    this.tvPreparationCondition = tvPreparationCondition;
    this.tvRec = tvRec;
    this.tvRecBuding = tvRecBuding;
    this.tvSakusei = tvSakusei;
    this.tvVab = tvVab;
    this.tvZiku = tvZiku;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the inflated root, not the parent, is what bind receives. The
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_video_tutorials, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated from this layout. The lookup order below decides which id is reported
   * when several are absent.
   */
  @NonNull
  public static ActivityVideoTutorialsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Each lookup first records its id here, so the value left after a break names the failed
      // view.
      id = R.id.fl_ad;
      // The result is cast to the declared type through generic inference. A wrong view class
      // therefore throws a ClassCastException rather than breaking out.
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.tv_install1;
      TextView tvInstall1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstall1 == null) {
        break missingId;
      }

      id = R.id.tv_install2;
      TextView tvInstall2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstall2 == null) {
        break missingId;
      }

      id = R.id.tv_modoru;
      TextView tvModoru = ViewBindings.findChildViewById(rootView, id);
      if (tvModoru == null) {
        break missingId;
      }

      id = R.id.tv_other_tutorials;
      TextView tvOtherTutorials = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTutorials == null) {
        break missingId;
      }

      id = R.id.tv_preparation_condition;
      TextView tvPreparationCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvPreparationCondition == null) {
        break missingId;
      }

      id = R.id.tv_rec;
      TextView tvRec = ViewBindings.findChildViewById(rootView, id);
      if (tvRec == null) {
        break missingId;
      }

      id = R.id.tv_rec_buding;
      TextView tvRecBuding = ViewBindings.findChildViewById(rootView, id);
      if (tvRecBuding == null) {
        break missingId;
      }

      id = R.id.tv_sakusei;
      TextView tvSakusei = ViewBindings.findChildViewById(rootView, id);
      if (tvSakusei == null) {
        break missingId;
      }

      id = R.id.tv_vab;
      TextView tvVab = ViewBindings.findChildViewById(rootView, id);
      if (tvVab == null) {
        break missingId;
      }

      id = R.id.tv_ziku;
      TextView tvZiku = ViewBindings.findChildViewById(rootView, id);
      if (tvZiku == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups have succeeded, so the new binding has no null
      // fields.
      return new ActivityVideoTutorialsBinding((LinearLayout) rootView, flAd, ivBack,
          navigationBar, statusBar, tvInstall1, tvInstall2, tvModoru, tvOtherTutorials,
          tvPreparationCondition, tvRec, tvRecBuding, tvSakusei, tvVab, tvZiku);
    }
    // getResourceName yields the package:id/entry form, for example ending in id/tv_vab when that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view by exception instead of returning null or a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
