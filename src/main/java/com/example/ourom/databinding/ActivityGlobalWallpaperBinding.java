/*
 * Gives typed access to the views of the activity_global_wallpaper layout, whose root is a
 * LinearLayout. bind finds ten children by ID: the back button, two custom bar views, a SeekBar, a
 * framework Switch and five TextViews. It wraps them in one holder whose fields are final and
 * throws on the first one absent. Both inflate overloads end in bind, and getRoot returns the
 * root.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivityGlobalWallpaperBinding implements ViewBinding {
  /**
   * The top view of the layout; bind casts it to LinearLayout only after every child is found.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as a TextView, not a Button, so the layout must declare a TextView or a subclass of
   * it under this ID.
   */
  @NonNull
  public final TextView btnBattery;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final NavigationHeightView navigationBar;

  /**
   * A plain android.widget.SeekBar; bind does not set its range or progress, so the caller must do
   * that after binding.
   */
  @NonNull
  public final SeekBar sbTransparency;

  @NonNull
  public final StartusBarHeightView statusBar;

  /**
   * The framework Switch, not a support-library version, so the layout must declare a type that
   * can be assigned to it.
   */
  @NonNull
  public final Switch swhStart;

  @NonNull
  public final TextView tvLockScreen;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvTransparency;

  /**
   * Keeps each view exactly as passed and does no null checks; bind is what ensures each one
   * exists.
   */
  public ActivityGlobalWallpaperBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBattery, @NonNull ImageButton ivBack,
      @NonNull NavigationHeightView navigationBar, @NonNull SeekBar sbTransparency,
      @NonNull StartusBarHeightView statusBar, @NonNull Switch swhStart,
      @NonNull TextView tvLockScreen, @NonNull TextView tvSelect, @NonNull TextView tvShow,
      @NonNull TextView tvTransparency) {
    this.rootView = rootView;
    this.btnBattery = btnBattery;
    this.ivBack = ivBack;
    this.navigationBar = navigationBar;
    this.sbTransparency = sbTransparency;
    this.statusBar = statusBar;
    this.swhStart = swhStart;
    this.tvLockScreen = tvLockScreen;
    this.tvSelect = tvSelect;
    this.tvShow = tvShow;
    this.tvTransparency = tvTransparency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with a null parent and false.
   */
  @NonNull
  public static ActivityGlobalWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; the root is added by addView only when attachToParent is true, and
   * that call needs a non-null parent.
   */
  @NonNull
  public static ActivityGlobalWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_global_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalWallpaperBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Lookups run in field order, and each one sets id first. If sbTransparency and tvShow are
    // both absent, the exception names sbTransparency, because the search stops there.
    missingId: {
      id = R.id.btnBattery;
      TextView btnBattery = ViewBindings.findChildViewById(rootView, id);
      if (btnBattery == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.sbTransparency;
      SeekBar sbTransparency = ViewBindings.findChildViewById(rootView, id);
      if (sbTransparency == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.swhStart;
      Switch swhStart = ViewBindings.findChildViewById(rootView, id);
      if (swhStart == null) {
        break missingId;
      }

      id = R.id.tvLockScreen;
      TextView tvLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvLockScreen == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvShow;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tvTransparency;
      TextView tvTransparency = ViewBindings.findChildViewById(rootView, id);
      if (tvTransparency == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view exception.
      return new ActivityGlobalWallpaperBinding((LinearLayout) rootView, btnBattery, ivBack,
          navigationBar, sbTransparency, statusBar, swhStart, tvLockScreen, tvSelect, tvShow,
          tvTransparency);
    }
    // Reached only through a break. The exception message ends with the package:type/entry name of
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
