/*
 * Gives typed access to the views of the activity_gather_rom layout: a back button, two custom bar
 * views and eighteen TextViews. bind finds each child by ID in a fixed order and stops at the
 * first one missing. On success it builds the holder with every field set. Both inflate overloads
 * call bind, and getRoot returns the LinearLayout at the top. The TextViews come in nine pairs;
 * for each label field there is a field with the same name plus Url, and each is a separate child
 * with its own ID.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityGatherRomBinding implements ViewBinding {
  /**
   * The root LinearLayout. bind passes the same object as llParent too.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton ivBack;

  /**
   * Not looked up by ID: bind takes the root view itself for this field, so it is always identical
   * to rootView.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final StartusBarHeightView statusBar;

  /**
   * The first of the paired TextViews. Each view named here without Url sits next to its Url
   * partner in the constructor and in the lookup order.
   */
  @NonNull
  public final TextView tvAdb;

  @NonNull
  public final TextView tvAdbUrl;

  @NonNull
  public final TextView tvBackup;

  @NonNull
  public final TextView tvBackupUrl;

  @NonNull
  public final TextView tvDna;

  @NonNull
  public final TextView tvDnaUrl;

  @NonNull
  public final TextView tvMagisk;

  @NonNull
  public final TextView tvMagiskUrl;

  @NonNull
  public final TextView tvMeizu;

  @NonNull
  public final TextView tvMeizuUrl;

  /**
   * Some field names differ only by letter case or by a trailing 2. Each is still its own view
   * with its own ID, so renaming one must keep it apart from the other.
   */
  @NonNull
  public final TextView tvOnePlus2;

  @NonNull
  public final TextView tvOnePlusUrl2;

  @NonNull
  public final TextView tvOneplus;

  @NonNull
  public final TextView tvOneplusUrl;

  @NonNull
  public final TextView tvXiaomi;

  @NonNull
  public final TextView tvXiaomiUrl;

  @NonNull
  public final TextView tvXiaoxinSGSI;

  @NonNull
  public final TextView tvXiaoxinSGSIUrl;

  /**
   * Stores all twenty-three views as passed without checking them. The parameter order must match
   * the call at the end of bind, where every argument is a view of the same type as its
   * neighbours, so a swap would not be caught when compiling.
   */
  public ActivityGatherRomBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ivBack,
      @NonNull LinearLayout llParent, @NonNull NavigationHeightView navigationBar,
      @NonNull StartusBarHeightView statusBar, @NonNull TextView tvAdb, @NonNull TextView tvAdbUrl,
      @NonNull TextView tvBackup, @NonNull TextView tvBackupUrl, @NonNull TextView tvDna,
      @NonNull TextView tvDnaUrl, @NonNull TextView tvMagisk, @NonNull TextView tvMagiskUrl,
      @NonNull TextView tvMeizu, @NonNull TextView tvMeizuUrl, @NonNull TextView tvOnePlus2,
      @NonNull TextView tvOnePlusUrl2, @NonNull TextView tvOneplus, @NonNull TextView tvOneplusUrl,
      @NonNull TextView tvXiaomi, @NonNull TextView tvXiaomiUrl, @NonNull TextView tvXiaoxinSGSI,
      @NonNull TextView tvXiaoxinSGSIUrl) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llParent = llParent;
    this.navigationBar = navigationBar;
    this.statusBar = statusBar;
    this.tvAdb = tvAdb;
    this.tvAdbUrl = tvAdbUrl;
    this.tvBackup = tvBackup;
    this.tvBackupUrl = tvBackupUrl;
    this.tvDna = tvDna;
    this.tvDnaUrl = tvDnaUrl;
    this.tvMagisk = tvMagisk;
    this.tvMagiskUrl = tvMagiskUrl;
    this.tvMeizu = tvMeizu;
    this.tvMeizuUrl = tvMeizuUrl;
    this.tvOnePlus2 = tvOnePlus2;
    this.tvOnePlusUrl2 = tvOnePlusUrl2;
    this.tvOneplus = tvOneplus;
    this.tvOneplusUrl = tvOneplusUrl;
    this.tvXiaomi = tvXiaomi;
    this.tvXiaomiUrl = tvXiaomiUrl;
    this.tvXiaoxinSGSI = tvXiaoxinSGSI;
    this.tvXiaoxinSGSIUrl = tvXiaoxinSGSIUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with no parent and no attaching.
   */
  @NonNull
  public static ActivityGatherRomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only to build layout params and is always told not to attach.
   * With attachToParent true the root is added by addView, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityGatherRomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gather_rom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable is set just before each lookup, so when a lookup returns null and breaks out,
   * id still names that view for the message below.
   */
  @NonNull
  public static ActivityGatherRomBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Cast right after ivBack is checked and before every other lookup. A root that is not a
      // LinearLayout therefore throws ClassCastException even when later children are missing.
      LinearLayout llParent = (LinearLayout) rootView;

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

      // From here the nine pairs are checked label first, then Url. If a label view and its Url
      // view are both missing, only the label is reported.
      id = R.id.tvAdb;
      TextView tvAdb = ViewBindings.findChildViewById(rootView, id);
      if (tvAdb == null) {
        break missingId;
      }

      id = R.id.tvAdbUrl;
      TextView tvAdbUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvAdbUrl == null) {
        break missingId;
      }

      id = R.id.tvBackup;
      TextView tvBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvBackup == null) {
        break missingId;
      }

      id = R.id.tvBackupUrl;
      TextView tvBackupUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupUrl == null) {
        break missingId;
      }

      id = R.id.tvDna;
      TextView tvDna = ViewBindings.findChildViewById(rootView, id);
      if (tvDna == null) {
        break missingId;
      }

      id = R.id.tvDnaUrl;
      TextView tvDnaUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvDnaUrl == null) {
        break missingId;
      }

      id = R.id.tvMagisk;
      TextView tvMagisk = ViewBindings.findChildViewById(rootView, id);
      if (tvMagisk == null) {
        break missingId;
      }

      id = R.id.tvMagiskUrl;
      TextView tvMagiskUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvMagiskUrl == null) {
        break missingId;
      }

      id = R.id.tvMeizu;
      TextView tvMeizu = ViewBindings.findChildViewById(rootView, id);
      if (tvMeizu == null) {
        break missingId;
      }

      id = R.id.tvMeizuUrl;
      TextView tvMeizuUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvMeizuUrl == null) {
        break missingId;
      }

      id = R.id.tvOnePlus2;
      TextView tvOnePlus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOnePlus2 == null) {
        break missingId;
      }

      id = R.id.tvOnePlusUrl2;
      TextView tvOnePlusUrl2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOnePlusUrl2 == null) {
        break missingId;
      }

      // Checked after the look-alike pair just above; when both pairs are missing, the earlier one
      // is the one named in the exception.
      id = R.id.tvOneplus;
      TextView tvOneplus = ViewBindings.findChildViewById(rootView, id);
      if (tvOneplus == null) {
        break missingId;
      }

      id = R.id.tvOneplusUrl;
      TextView tvOneplusUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvOneplusUrl == null) {
        break missingId;
      }

      id = R.id.tvXiaomi;
      TextView tvXiaomi = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaomi == null) {
        break missingId;
      }

      id = R.id.tvXiaomiUrl;
      TextView tvXiaomiUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaomiUrl == null) {
        break missingId;
      }

      id = R.id.tvXiaoxinSGSI;
      TextView tvXiaoxinSGSI = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaoxinSGSI == null) {
        break missingId;
      }

      id = R.id.tvXiaoxinSGSIUrl;
      TextView tvXiaoxinSGSIUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaoxinSGSIUrl == null) {
        break missingId;
      }

      // Reached only if every lookup returned a view. The root is cast to LinearLayout again here;
      // it is the same object already stored as llParent.
      return new ActivityGatherRomBinding((LinearLayout) rootView, ivBack, llParent, navigationBar,
          statusBar, tvAdb, tvAdbUrl, tvBackup, tvBackupUrl, tvDna, tvDnaUrl, tvMagisk,
          tvMagiskUrl, tvMeizu, tvMeizuUrl, tvOnePlus2, tvOnePlusUrl2, tvOneplus, tvOneplusUrl,
          tvXiaomi, tvXiaomiUrl, tvXiaoxinSGSI, tvXiaoxinSGSIUrl);
    }
    // getResourceName turns id into its package:type/entry name. The NullPointerException message
    // then ends with that name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
