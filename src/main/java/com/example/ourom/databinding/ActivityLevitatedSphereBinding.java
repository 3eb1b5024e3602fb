/*
 * Holds typed references to the views of the activity_levitated_sphere layout, whose root is a
 * LinearLayout. Besides a back ImageButton and two custom bar views, it exposes seven
 * RelativeLayout rows, each matched by name to an ImageView and to two TextViews, one plain and
 * one with a Show suffix, plus two SeekBars, a Switch and further labels. inflate builds the
 * layout and hands it to bind, which resolves all 37 child views by id in a fixed order and throws
 * on the first one that is absent. A returned binding therefore has every field set and non-null,
 * and the fields never change after construction.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class ActivityLevitatedSphereBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the object getRoot returns; bind casts the view it receives to
   * this type, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton ivBack;

  /**
   * The seven ImageView fields from here through ivTopClick share their name stems with the rl and
   * tv fields below; bind finds each one separately, so a missing icon fails binding even when its
   * row is present.
   */
  @NonNull
  public final ImageView ivBottomClick;

  @NonNull
  public final ImageView ivClick;

  @NonNull
  public final ImageView ivDoubleClick;

  @NonNull
  public final ImageView ivLeftClick;

  @NonNull
  public final ImageView ivLongClick;

  @NonNull
  public final ImageView ivRightClick;

  @NonNull
  public final ImageView ivTopClick;

  @NonNull
  public final NavigationHeightView navigationBar;

  /**
   * Seven RelativeLayout fields, one per stem shared with the ImageView fields above; each is a
   * separate required lookup in bind.
   */
  @NonNull
  public final RelativeLayout rlBottomClick;

  @NonNull
  public final RelativeLayout rlClick;

  @NonNull
  public final RelativeLayout rlDoubleClick;

  @NonNull
  public final RelativeLayout rlLeftClick;

  @NonNull
  public final RelativeLayout rlLongClick;

  @NonNull
  public final RelativeLayout rlRightClick;

  @NonNull
  public final RelativeLayout rlTopClick;

  /**
   * Both SeekBar fields are required, so a layout lacking either one cannot produce a binding.
   */
  @NonNull
  public final SeekBar sbSize;

  @NonNull
  public final SeekBar sbTransparency;

  @NonNull
  public final StartusBarHeightView statusBar;

  /**
   * Uses the platform Switch class, so the view with this id in the layout must be, or extend,
   * android.widget.Switch for the assignment in bind to succeed.
   */
  @NonNull
  public final Switch swhLockScreen;

  /**
   * Each plain TextView stem from here to tvTopClick has a partner with a Show suffix; both are
   * resolved by id on their own, with no link between them in this class.
   */
  @NonNull
  public final TextView tvBottomClick;

  @NonNull
  public final TextView tvBottomClickShow;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvClickShow;

  @NonNull
  public final TextView tvDoubleClick;

  @NonNull
  public final TextView tvDoubleClickShow;

  @NonNull
  public final TextView tvLeftClick;

  @NonNull
  public final TextView tvLeftClickShow;

  /**
   * tvLockScreen, tvSize and tvTransparency have no Show partner, unlike the seven stems shared
   * with the RelativeLayout rows.
   */
  @NonNull
  public final TextView tvLockScreen;

  @NonNull
  public final TextView tvLongClick;

  @NonNull
  public final TextView tvLongClickShow;

  @NonNull
  public final TextView tvRightClick;

  @NonNull
  public final TextView tvRightClickShow;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTopClick;

  @NonNull
  public final TextView tvTopClickShow;

  @NonNull
  public final TextView tvTransparency;

  /**
   * Stores each argument in the field of the same name without any checks; bind is the only path
   * shown that calls it, and it passes only values already checked for null.
   */
  public ActivityLevitatedSphereBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ivBack, @NonNull ImageView ivBottomClick, @NonNull ImageView ivClick,
      @NonNull ImageView ivDoubleClick, @NonNull ImageView ivLeftClick,
      @NonNull ImageView ivLongClick, @NonNull ImageView ivRightClick,
      @NonNull ImageView ivTopClick, @NonNull NavigationHeightView navigationBar,
      @NonNull RelativeLayout rlBottomClick, @NonNull RelativeLayout rlClick,
      @NonNull RelativeLayout rlDoubleClick, @NonNull RelativeLayout rlLeftClick,
      @NonNull RelativeLayout rlLongClick, @NonNull RelativeLayout rlRightClick,
      @NonNull RelativeLayout rlTopClick, @NonNull SeekBar sbSize, @NonNull SeekBar sbTransparency,
      @NonNull StartusBarHeightView statusBar, @NonNull Switch swhLockScreen,
      @NonNull TextView tvBottomClick, @NonNull TextView tvBottomClickShow,
      @NonNull TextView tvClick, @NonNull TextView tvClickShow, @NonNull TextView tvDoubleClick,
      @NonNull TextView tvDoubleClickShow, @NonNull TextView tvLeftClick,
      @NonNull TextView tvLeftClickShow, @NonNull TextView tvLockScreen,
      @NonNull TextView tvLongClick, @NonNull TextView tvLongClickShow,
      @NonNull TextView tvRightClick, @NonNull TextView tvRightClickShow, @NonNull TextView tvSize,
      @NonNull TextView tvTopClick, @NonNull TextView tvTopClickShow,
      @NonNull TextView tvTransparency) {
    // Assignment order matches the parameter list, which bind fills in the same order as its
    // lookups.
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBottomClick = ivBottomClick;
    this.ivClick = ivClick;
    this.ivDoubleClick = ivDoubleClick;
    this.ivLeftClick = ivLeftClick;
    this.ivLongClick = ivLongClick;
    this.ivRightClick = ivRightClick;
    this.ivTopClick = ivTopClick;
    this.navigationBar = navigationBar;
    this.rlBottomClick = rlBottomClick;
    this.rlClick = rlClick;
    this.rlDoubleClick = rlDoubleClick;
    this.rlLeftClick = rlLeftClick;
    this.rlLongClick = rlLongClick;
    this.rlRightClick = rlRightClick;
    this.rlTopClick = rlTopClick;
    this.sbSize = sbSize;
    this.sbTransparency = sbTransparency;
    this.statusBar = statusBar;
    this.swhLockScreen = swhLockScreen;
    this.tvBottomClick = tvBottomClick;
    this.tvBottomClickShow = tvBottomClickShow;
    this.tvClick = tvClick;
    this.tvClickShow = tvClickShow;
    this.tvDoubleClick = tvDoubleClick;
    this.tvDoubleClickShow = tvDoubleClickShow;
    this.tvLeftClick = tvLeftClick;
    this.tvLeftClickShow = tvLeftClickShow;
    this.tvLockScreen = tvLockScreen;
    this.tvLongClick = tvLongClick;
    this.tvLongClickShow = tvLongClickShow;
    this.tvRightClick = tvRightClick;
    this.tvRightClickShow = tvRightClickShow;
    this.tvSize = tvSize;
    this.tvTopClick = tvTopClick;
    this.tvTopClickShow = tvTopClickShow;
    this.tvTransparency = tvTransparency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, the same object bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static ActivityLevitatedSphereBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevitatedSphereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater does not attach the view itself; attaching, when
    // requested, is done by the addView call below.
    View root = inflater.inflate(R.layout.activity_levitated_sphere, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevitatedSphereBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after any break it still holds the id of the lookup
    // that failed, which the exception message needs.
    int id;
    missingId: {
      id = R.id.ivBack;
      // Each lookup follows the same pattern: store the id, search rootView for it, and break out
      // at the first null, so later views are not searched once one is missing.
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBottomClick;
      ImageView ivBottomClick = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomClick == null) {
        break missingId;
      }

      id = R.id.ivClick;
      ImageView ivClick = ViewBindings.findChildViewById(rootView, id);
      if (ivClick == null) {
        break missingId;
      }

      id = R.id.ivDoubleClick;
      ImageView ivDoubleClick = ViewBindings.findChildViewById(rootView, id);
      if (ivDoubleClick == null) {
        break missingId;
      }

      id = R.id.ivLeftClick;
      ImageView ivLeftClick = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftClick == null) {
        break missingId;
      }

      id = R.id.ivLongClick;
      ImageView ivLongClick = ViewBindings.findChildViewById(rootView, id);
      if (ivLongClick == null) {
        break missingId;
      }

      id = R.id.ivRightClick;
      ImageView ivRightClick = ViewBindings.findChildViewById(rootView, id);
      if (ivRightClick == null) {
        break missingId;
      }

      id = R.id.ivTopClick;
      ImageView ivTopClick = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClick == null) {
        break missingId;
      }

      // The two custom bar views are resolved like the platform widgets; the view found under each
      // id must be of the declared class for the assignment to succeed.
      id = R.id.navigationBar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      // The seven RelativeLayout rows are resolved in alphabetical order of their names, which
      // decides which id is reported when several are absent.
      id = R.id.rlBottomClick;
      RelativeLayout rlBottomClick = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomClick == null) {
        break missingId;
      }

      id = R.id.rlClick;
      RelativeLayout rlClick = ViewBindings.findChildViewById(rootView, id);
      if (rlClick == null) {
        break missingId;
      }

      id = R.id.rlDoubleClick;
      RelativeLayout rlDoubleClick = ViewBindings.findChildViewById(rootView, id);
      if (rlDoubleClick == null) {
        break missingId;
      }

      id = R.id.rlLeftClick;
      RelativeLayout rlLeftClick = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftClick == null) {
        break missingId;
      }

      id = R.id.rlLongClick;
      RelativeLayout rlLongClick = ViewBindings.findChildViewById(rootView, id);
      if (rlLongClick == null) {
        break missingId;
      }

      id = R.id.rlRightClick;
      RelativeLayout rlRightClick = ViewBindings.findChildViewById(rootView, id);
      if (rlRightClick == null) {
        break missingId;
      }

      id = R.id.rlTopClick;
      RelativeLayout rlTopClick = ViewBindings.findChildViewById(rootView, id);
      if (rlTopClick == null) {
        break missingId;
      }

      // Example: if sbSize is present but sbTransparency is missing, the break after that lookup
      // leaves id equal to R.id.sbTransparency, and none of the views after it is searched.
      id = R.id.sbSize;
      SeekBar sbSize = ViewBindings.findChildViewById(rootView, id);
      if (sbSize == null) {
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

      // The Switch is resolved between the status bar view and the TextViews, following the field
      // order.
      id = R.id.swhLockScreen;
      Switch swhLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (swhLockScreen == null) {
        break missingId;
      }

      // The seventeen TextView lookups follow in alphabetical order of their names, each plain
      // stem directly before its Show partner.
      id = R.id.tvBottomClick;
      TextView tvBottomClick = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomClick == null) {
        break missingId;
      }

      id = R.id.tvBottomClickShow;
      TextView tvBottomClickShow = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomClickShow == null) {
        break missingId;
      }

      id = R.id.tvClick;
      TextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tvClickShow;
      TextView tvClickShow = ViewBindings.findChildViewById(rootView, id);
      if (tvClickShow == null) {
        break missingId;
      }

      id = R.id.tvDoubleClick;
      TextView tvDoubleClick = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleClick == null) {
        break missingId;
      }

      id = R.id.tvDoubleClickShow;
      TextView tvDoubleClickShow = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleClickShow == null) {
        break missingId;
      }

      id = R.id.tvLeftClick;
      TextView tvLeftClick = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftClick == null) {
        break missingId;
      }

      id = R.id.tvLeftClickShow;
      TextView tvLeftClickShow = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftClickShow == null) {
        break missingId;
      }

      id = R.id.tvLockScreen;
      TextView tvLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvLockScreen == null) {
        break missingId;
      }

      id = R.id.tvLongClick;
      TextView tvLongClick = ViewBindings.findChildViewById(rootView, id);
      if (tvLongClick == null) {
        break missingId;
      }

      id = R.id.tvLongClickShow;
      TextView tvLongClickShow = ViewBindings.findChildViewById(rootView, id);
      if (tvLongClickShow == null) {
        break missingId;
      }

      id = R.id.tvRightClick;
      TextView tvRightClick = ViewBindings.findChildViewById(rootView, id);
      if (tvRightClick == null) {
        break missingId;
      }

      id = R.id.tvRightClickShow;
      TextView tvRightClickShow = ViewBindings.findChildViewById(rootView, id);
      if (tvRightClickShow == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvTopClick;
      TextView tvTopClick = ViewBindings.findChildViewById(rootView, id);
      if (tvTopClick == null) {
        break missingId;
      }

      id = R.id.tvTopClickShow;
      TextView tvTopClickShow = ViewBindings.findChildViewById(rootView, id);
      if (tvTopClickShow == null) {
        break missingId;
      }

      // Last lookup; only when it succeeds does control reach the constructor call below instead
      // of the exception.
      id = R.id.tvTransparency;
      TextView tvTransparency = ViewBindings.findChildViewById(rootView, id);
      if (tvTransparency == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order, and the root is cast to
      // LinearLayout, which throws ClassCastException if the layout's top element is another type.
      return new ActivityLevitatedSphereBinding((LinearLayout) rootView, ivBack, ivBottomClick,
          ivClick, ivDoubleClick, ivLeftClick, ivLongClick, ivRightClick, ivTopClick, navigationBar,
          rlBottomClick, rlClick, rlDoubleClick, rlLeftClick, rlLongClick, rlRightClick, rlTopClick,
          sbSize, sbTransparency, statusBar, swhLockScreen, tvBottomClick, tvBottomClickShow,
          tvClick, tvClickShow, tvDoubleClick, tvDoubleClickShow, tvLeftClick, tvLeftClickShow,
          tvLockScreen, tvLongClick, tvLongClickShow, tvRightClick, tvRightClickShow, tvSize,
          tvTopClick, tvTopClickShow, tvTransparency);
    }
    // Reached only by a break out of the block; getResourceName turns the failed id into a name of
    // the form package:id/entry, so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
