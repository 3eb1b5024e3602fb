/*
 * Binds the activity_dex2oat layout to an object whose final fields hold its image, row and text
 * views, so callers reach them without searching the tree. inflate creates the tree, optionally
 * adds it to a parent, and always ends in bind. bind finds each view by id in a set order and then
 * builds the instance through the constructor. If any lookup fails, bind throws instead of
 * returning a partly filled object.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivityDex2oatBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to LinearLayout, so a tree with
   * another root type raises ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAllApp;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivEverything;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final ImageView ivSystemApp;

  @NonNull
  public final ImageView ivUserApp;

  @NonNull
  public final LinearLayout llAllApp;

  @NonNull
  public final LinearLayout llEverything;

  /**
   * When built by bind, this holds the same object as rootView. It is the root cast to
   * LinearLayout, not a view found by id, so it has no missing-view check.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final LinearLayout llSystemApp;

  @NonNull
  public final LinearLayout llUserApp;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvBootThreads;

  @NonNull
  public final TextView tvBootThreadsSet;

  @NonNull
  public final TextView tvDex2oatThreads;

  @NonNull
  public final TextView tvDex2oatThreadsSet;

  @NonNull
  public final TextView tvImageThreads;

  @NonNull
  public final TextView tvImageThreadsSet;

  @NonNull
  public final TextView tvNewDex2oat;

  @NonNull
  public final TextView tvShow;

  public ActivityDex2oatBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAllApp,
      @NonNull ImageButton ivBack, @NonNull ImageView ivEverything, @NonNull ImageView ivSpeed,
      @NonNull ImageView ivSystemApp, @NonNull ImageView ivUserApp,
      @NonNull LinearLayout llAllApp, @NonNull LinearLayout llEverything,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llSpeed,
      @NonNull LinearLayout llSystemApp, @NonNull LinearLayout llUserApp,
      @NonNull NavigationHeightView navigationBar, @NonNull StartusBarHeightView statusBar,
      @NonNull TextView tvBootThreads, @NonNull TextView tvBootThreadsSet,
      @NonNull TextView tvDex2oatThreads, @NonNull TextView tvDex2oatThreadsSet,
      @NonNull TextView tvImageThreads, @NonNull TextView tvImageThreadsSet,
      @NonNull TextView tvNewDex2oat, @NonNull TextView tvShow) {
    this.rootView = rootView;
    this.ivAllApp = ivAllApp;
    this.ivBack = ivBack;
    this.ivEverything = ivEverything;
    this.ivSpeed = ivSpeed;
    this.ivSystemApp = ivSystemApp;
    this.ivUserApp = ivUserApp;
    this.llAllApp = llAllApp;
    this.llEverything = llEverything;
    this.llParent = llParent;
    this.llSpeed = llSpeed;
    this.llSystemApp = llSystemApp;
    this.llUserApp = llUserApp;
    this.navigationBar = navigationBar;
    this.statusBar = statusBar;
    this.tvBootThreads = tvBootThreads;
    this.tvBootThreadsSet = tvBootThreadsSet;
    this.tvDex2oatThreads = tvDex2oatThreads;
    this.tvDex2oatThreadsSet = tvDex2oatThreadsSet;
    this.tvImageThreads = tvImageThreads;
    this.tvImageThreadsSet = tvImageThreadsSet;
    this.tvNewDex2oat = tvNewDex2oat;
    this.tvShow = tvShow;
  }

  /**
   * Returns the LinearLayout root, narrowing the ViewBinding return type so no cast is needed.
   * When built by bind, it is the same object as llParent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and no attach. The root's XML
   * layout parameters then have no container to be resolved against.
   */
  @NonNull
  public static ActivityDex2oatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDex2oatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself, which bind needs. The
    // parent is passed only so the root gets layout parameters that match it.
    View root = inflater.inflate(R.layout.activity_dex2oat, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException, so the
    // parent must be present in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached when bind runs. A missing view therefore throws after the root
    // has joined the parent.
    return bind(root);
  }

  /**
   * Checks every required view in the order written below and stops at the first null. For
   * example, with iv_all_app and iv_back present but iv_everything absent, id is left as
   * R.id.iv_everything, and the thrown message names that resource. The root's own id is never
   * checked.
   */
  @NonNull
  public static ActivityDex2oatBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // Every path out of this block is either the final return or a break on a null lookup. Code
    // after the block therefore runs only when a view is missing.
    missingId: {
      id = R.id.iv_all_app;
      // findChildViewById searches the views under rootView and returns null when nothing has this
      // id. Assigning its generic result to an ImageView throws ClassCastException if the found
      // view has another class.
      ImageView ivAllApp = ViewBindings.findChildViewById(rootView, id);
      if (ivAllApp == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_everything;
      ImageView ivEverything = ViewBindings.findChildViewById(rootView, id);
      if (ivEverything == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.iv_system_app;
      ImageView ivSystemApp = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemApp == null) {
        break missingId;
      }

      id = R.id.iv_user_app;
      ImageView ivUserApp = ViewBindings.findChildViewById(rootView, id);
      if (ivUserApp == null) {
        break missingId;
      }

      id = R.id.ll_all_app;
      LinearLayout llAllApp = ViewBindings.findChildViewById(rootView, id);
      if (llAllApp == null) {
        break missingId;
      }

      id = R.id.ll_everything;
      LinearLayout llEverything = ViewBindings.findChildViewById(rootView, id);
      if (llEverything == null) {
        break missingId;
      }

      // Taken by casting the root instead of by lookup, so id is not changed at this step. A root
      // that is not a LinearLayout fails here, after the lookups above have run.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.ll_speed;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.ll_system_app;
      LinearLayout llSystemApp = ViewBindings.findChildViewById(rootView, id);
      if (llSystemApp == null) {
        break missingId;
      }

      id = R.id.ll_user_app;
      LinearLayout llUserApp = ViewBindings.findChildViewById(rootView, id);
      if (llUserApp == null) {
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

      // The thread-related text views are found one by one, each pair in the same lookup order as
      // the fields are declared.
      id = R.id.tv_boot_threads;
      TextView tvBootThreads = ViewBindings.findChildViewById(rootView, id);
      if (tvBootThreads == null) {
        break missingId;
      }

      id = R.id.tv_boot_threads_set;
      TextView tvBootThreadsSet = ViewBindings.findChildViewById(rootView, id);
      if (tvBootThreadsSet == null) {
        break missingId;
      }

      id = R.id.tv_dex2oat_threads;
      TextView tvDex2oatThreads = ViewBindings.findChildViewById(rootView, id);
      if (tvDex2oatThreads == null) {
        break missingId;
      }

      id = R.id.tv_dex2oat_threads_set;
      TextView tvDex2oatThreadsSet = ViewBindings.findChildViewById(rootView, id);
      if (tvDex2oatThreadsSet == null) {
        break missingId;
      }

      id = R.id.tv_image_threads;
      TextView tvImageThreads = ViewBindings.findChildViewById(rootView, id);
      if (tvImageThreads == null) {
        break missingId;
      }

      id = R.id.tv_image_threads_set;
      TextView tvImageThreadsSet = ViewBindings.findChildViewById(rootView, id);
      if (tvImageThreadsSet == null) {
        break missingId;
      }

      id = R.id.tv_new_dex2oat;
      TextView tvNewDex2oat = ViewBindings.findChildViewById(rootView, id);
      if (tvNewDex2oat == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. Arguments follow the constructor's
      // parameter order exactly, so adding a view means changing both in step.
      return new ActivityDex2oatBinding((LinearLayout) rootView, ivAllApp, ivBack, ivEverything,
          ivSpeed, ivSystemApp, ivUserApp, llAllApp, llEverything, llParent, llSpeed, llSystemApp,
          llUserApp, navigationBar, statusBar, tvBootThreads, tvBootThreadsSet, tvDex2oatThreads,
          tvDex2oatThreadsSet, tvImageThreads, tvImageThreadsSet, tvNewDex2oat, tvShow);
    }
    // id holds the last value assigned before the break, so the message names the view that was
    // missing. getResourceName gives the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing layout views surface as NullPointerException, so callers cannot tell them apart from
    // other null errors by exception type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
