/*
 * Holds typed references to the views of the activity_swipe_screen layout so an activity can reach
 * them without its own lookups. Either inflate overload builds the view tree from that layout and
 * hands it to bind, and bind can also wrap a tree that already exists. bind looks up 28 required
 * children by id in a fixed order. It stops with an exception at the first one that is absent, and
 * otherwise passes all of them to the constructor in one call. The resulting object holds only
 * final references into the inflated tree and changes nothing on those views.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;
import com.example.ourom.view.StartusBarHeightView;

/**
 * Immutable holder: each public field is set once by the constructor and refers to a view inside
 * the tree whose top is rootView.
 */
public final class ActivitySwipeScreenBinding implements ViewBinding {
   /**
    * Top-level view of the layout, returned by getRoot; bind casts the supplied root to
    * LinearLayout, so a root of another type fails there.
    */
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final TextView btnBattery;

   @NonNull
   public final EditText etSlideX;

   @NonNull
   public final EditText etSlideY;

   @NonNull
   public final EditText etTime;

   @NonNull
   public final ImageButton ivBack;

   @NonNull
   public final ImageView ivBottom;

   @NonNull
   public final ImageView ivCustom;

   @NonNull
   public final ImageView ivDefault;

   @NonNull
   public final ImageView ivLeft;

   @NonNull
   public final ImageView ivRight;

   @NonNull
   public final ImageView ivSelect;

   @NonNull
   public final ImageView ivTop;

   @NonNull
   public final LinearLayout llBottom;

   @NonNull
   public final LinearLayout llCustom;

   @NonNull
   public final LinearLayout llDefault;

   @NonNull
   public final LinearLayout llLeft;

   @NonNull
   public final LinearLayout llRight;

   @NonNull
   public final LinearLayout llSelect;

   @NonNull
   public final LinearLayout llTop;

   @NonNull
   public final NavigationHeightView navigationBar;

   @NonNull
   public final StartusBarHeightView statusBar;

   @NonNull
   public final Switch swhStatus;

   @NonNull
   public final TextView tvAdd;

   @NonNull
   public final TextView tvScreenSize;

   @NonNull
   public final TextView tvSelectApp;

   @NonNull
   public final TextView tvSlideX;

   @NonNull
   public final TextView tvSlideY;

   @NonNull
   public final TextView tvSlidingInterval;

   /**
    * Stores the given views as they are, without checking them; the NonNull annotations are not
    * enforced at run time. bind passes the views positionally in this order, so a change to the
    * parameter order needs the same change in bind.
    */
   public ActivitySwipeScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBattery,
       @NonNull EditText etSlideX, @NonNull EditText etSlideY, @NonNull EditText etTime,
       @NonNull ImageButton ivBack, @NonNull ImageView ivBottom, @NonNull ImageView ivCustom,
       @NonNull ImageView ivDefault, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
       @NonNull ImageView ivSelect, @NonNull ImageView ivTop, @NonNull LinearLayout llBottom,
       @NonNull LinearLayout llCustom, @NonNull LinearLayout llDefault, @NonNull LinearLayout llLeft,
       @NonNull LinearLayout llRight, @NonNull LinearLayout llSelect, @NonNull LinearLayout llTop,
       @NonNull NavigationHeightView navigationBar, @NonNull StartusBarHeightView statusBar,
       @NonNull Switch swhStatus, @NonNull TextView tvAdd, @NonNull TextView tvScreenSize,
       @NonNull TextView tvSelectApp, @NonNull TextView tvSlideX, @NonNull TextView tvSlideY,
       @NonNull TextView tvSlidingInterval) {
     this.rootView = rootView;
     this.btnBattery = btnBattery;
     this.etSlideX = etSlideX;
     this.etSlideY = etSlideY;
     this.etTime = etTime;
     this.ivBack = ivBack;
     this.ivBottom = ivBottom;
     this.ivCustom = ivCustom;
     this.ivDefault = ivDefault;
     this.ivLeft = ivLeft;
     this.ivRight = ivRight;
     this.ivSelect = ivSelect;
     this.ivTop = ivTop;
     this.llBottom = llBottom;
     this.llCustom = llCustom;
     this.llDefault = llDefault;
     this.llLeft = llLeft;
     this.llRight = llRight;
     this.llSelect = llSelect;
     this.llTop = llTop;
     this.navigationBar = navigationBar;
     this.statusBar = statusBar;
     this.swhStatus = swhStatus;
     this.tvAdd = tvAdd;
     this.tvScreenSize = tvScreenSize;
     this.tvSelectApp = tvSelectApp;
     this.tvSlideX = tvSlideX;
     this.tvSlideY = tvSlideY;
     this.tvSlidingInterval = tvSlidingInterval;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     // Returns the root passed to the constructor, typed as LinearLayout rather than plain View,
     // so callers need no cast.
     return rootView;
   }

   /**
    * Inflates with no parent and no attachment, so the root gets no layout params from a
    * container.
    */
   @NonNull
   public static ActivitySwipeScreenBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   /**
    * When attachToParent is true, the root is added as the last child of parent, so parent must
    * then be non-null.
    */
   @NonNull
   public static ActivitySwipeScreenBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Passing parent while attach is false lets LayoutInflater derive the root's layout params
     // from parent without adding it; the conditional addView below does the attaching.
     View root = inflater.inflate(R.layout.activity_swipe_screen, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     // bind runs after the attach, so if a view is missing the exception is thrown with the root
     // already inside parent.
     return bind(root);
   }

   /**
    * The root must be a LinearLayout and must hold every id below as a descendant of the expected
    * class, or the call throws.
    */
   @NonNull
   public static ActivitySwipeScreenBinding bind(@NonNull View rootView) {
     // Each lookup records its id so that a missing view can be reported by name.
     int id;
     // A null lookup leaves this labeled block early through break, with id still holding the
     // failing view's id. A successful run returns from inside the block instead. Because the
     // lookups run in this fixed order, if both et_slide_x and tv_add are absent, only et_slide_x
     // is reported.
     missingId: {
       id = R.id.btn_battery;
       // findChildViewById searches below rootView and returns null when no view has this id; a
       // view found with a different class fails this assignment with ClassCastException instead
       // of reaching the null check.
       TextView btnBattery = ViewBindings.findChildViewById(rootView, id);
       if (btnBattery == null) {
         break missingId;
       }

       id = R.id.et_slide_x;
       EditText etSlideX = ViewBindings.findChildViewById(rootView, id);
       if (etSlideX == null) {
         break missingId;
       }

       id = R.id.et_slide_y;
       EditText etSlideY = ViewBindings.findChildViewById(rootView, id);
       if (etSlideY == null) {
         break missingId;
       }

       id = R.id.et_time;
       EditText etTime = ViewBindings.findChildViewById(rootView, id);
       if (etTime == null) {
         break missingId;
       }

       id = R.id.iv_back;
       ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
       if (ivBack == null) {
         break missingId;
       }

       id = R.id.iv_bottom;
       ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
       if (ivBottom == null) {
         break missingId;
       }

       id = R.id.iv_custom;
       ImageView ivCustom = ViewBindings.findChildViewById(rootView, id);
       if (ivCustom == null) {
         break missingId;
       }

       id = R.id.iv_default;
       ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
       if (ivDefault == null) {
         break missingId;
       }

       id = R.id.iv_left;
       ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
       if (ivLeft == null) {
         break missingId;
       }

       id = R.id.iv_right;
       ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
       if (ivRight == null) {
         break missingId;
       }

       id = R.id.iv_select;
       ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
       if (ivSelect == null) {
         break missingId;
       }

       id = R.id.iv_top;
       ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
       if (ivTop == null) {
         break missingId;
       }

       id = R.id.ll_bottom;
       LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
       if (llBottom == null) {
         break missingId;
       }

       id = R.id.ll_custom;
       LinearLayout llCustom = ViewBindings.findChildViewById(rootView, id);
       if (llCustom == null) {
         break missingId;
       }

       id = R.id.ll_default;
       LinearLayout llDefault = ViewBindings.findChildViewById(rootView, id);
       if (llDefault == null) {
         break missingId;
       }

       id = R.id.ll_left;
       LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
       if (llLeft == null) {
         break missingId;
       }

       id = R.id.ll_right;
       LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
       if (llRight == null) {
         break missingId;
       }

       id = R.id.ll_select;
       LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
       if (llSelect == null) {
         break missingId;
       }

       id = R.id.ll_top;
       LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
       if (llTop == null) {
         break missingId;
       }

       // These two ids must hold the project's own NavigationHeightView and StartusBarHeightView
       // classes or subclasses of them; a plain View at either id fails the assignment.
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

       id = R.id.swh_status;
       Switch swhStatus = ViewBindings.findChildViewById(rootView, id);
       if (swhStatus == null) {
         break missingId;
       }

       id = R.id.tv_add;
       TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
       if (tvAdd == null) {
         break missingId;
       }

       id = R.id.tv_screen_size;
       TextView tvScreenSize = ViewBindings.findChildViewById(rootView, id);
       if (tvScreenSize == null) {
         break missingId;
       }

       id = R.id.tv_select_app;
       TextView tvSelectApp = ViewBindings.findChildViewById(rootView, id);
       if (tvSelectApp == null) {
         break missingId;
       }

       id = R.id.tv_slide_x;
       TextView tvSlideX = ViewBindings.findChildViewById(rootView, id);
       if (tvSlideX == null) {
         break missingId;
       }

       id = R.id.tv_slide_y;
       TextView tvSlideY = ViewBindings.findChildViewById(rootView, id);
       if (tvSlideY == null) {
         break missingId;
       }

       id = R.id.tv_sliding_interval;
       TextView tvSlidingInterval = ViewBindings.findChildViewById(rootView, id);
       if (tvSlidingInterval == null) {
         break missingId;
       }

       // Reached only when all 28 lookups found a view; the cast of rootView is checked at run
       // time and throws ClassCastException for any root that is not a LinearLayout.
       return new ActivitySwipeScreenBinding((LinearLayout) rootView, btnBattery, etSlideX, etSlideY,
           etTime, ivBack, ivBottom, ivCustom, ivDefault, ivLeft, ivRight, ivSelect, ivTop, llBottom,
           llCustom, llDefault, llLeft, llRight, llSelect, llTop, navigationBar, statusBar, swhStatus,
           tvAdd, tvScreenSize, tvSelectApp, tvSlideX, tvSlideY, tvSlidingInterval);
     }
     // getResourceName turns the numeric id into a readable package:type/entry name, so a missing
     // et_time is reported with entry et_time.
     String missingId = rootView.getResources().getResourceName(id);
     // Throwing here rather than returning null means callers never receive a binding with an
     // absent view.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
