/*
 * Gives typed access to the views of the activity_thermal layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree from that layout and pass it to bind.
 * bind resolves twelve required children by id in a fixed order. The first absent child stops the
 * lookups and raises an exception that carries its resource name. When all the children are
 * present, they go to the constructor, which only stores them in final fields.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivityThermalBinding implements ViewBinding {
   /**
    * Top-level view of the tree, typed as ConstraintLayout; bind casts the supplied root to this
    * class, and getRoot returns it unchanged.
    */
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final EditText etTemp;

   @NonNull
   public final ImageButton ivBack;

   @NonNull
   public final ImageView ivPocTempSelect;

   @NonNull
   public final ImageView ivTempSelect;

   @NonNull
   public final LinearLayout llPocTempSelect;

   @NonNull
   public final LinearLayout llTempSelect;

   @NonNull
   public final LinearLayout llTitle;

   @NonNull
   public final NavigationHeightView navigationBar;

   @NonNull
   public final RelativeLayout rlTitle;

   @NonNull
   public final RecyclerView rv;

   @NonNull
   public final StartusBarHeightView statusBar;

   @NonNull
   public final TextView tvThermal;

   /**
    * Stores each argument in the field of the same name without validation; bind calls this with
    * the views in this order, so the two must change together.
    */
   public ActivityThermalBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etTemp,
       @NonNull ImageButton ivBack, @NonNull ImageView ivPocTempSelect,
       @NonNull ImageView ivTempSelect, @NonNull LinearLayout llPocTempSelect,
       @NonNull LinearLayout llTempSelect, @NonNull LinearLayout llTitle,
       @NonNull NavigationHeightView navigationBar, @NonNull RelativeLayout rlTitle,
       @NonNull RecyclerView rv, @NonNull StartusBarHeightView statusBar,
       @NonNull TextView tvThermal) {
     this.rootView = rootView;
     this.etTemp = etTemp;
     this.ivBack = ivBack;
     this.ivPocTempSelect = ivPocTempSelect;
     this.ivTempSelect = ivTempSelect;
     this.llPocTempSelect = llPocTempSelect;
     this.llTempSelect = llTempSelect;
     this.llTitle = llTitle;
     this.navigationBar = navigationBar;
     this.rlTitle = rlTitle;
     this.rv = rv;
     this.statusBar = statusBar;
     this.tvThermal = tvThermal;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     // Returns the ConstraintLayout root stored at construction, narrowing the View return type
     // declared by ViewBinding.
     return rootView;
   }

   @NonNull
   public static ActivityThermalBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityThermalBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // parent is used only to compute the root's layout params; attaching is done next and
     // requires parent to be non-null when attachToParent is true.
     View root = inflater.inflate(R.layout.activity_thermal, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ActivityThermalBinding bind(@NonNull View rootView) {
     // Each lookup records its id so that a missing view can be reported by name.
     int id;
     // A null lookup breaks out of this block, leaving id at the failing view's id, and the code
     // after the block handles that case; success returns from inside the block. With et_temp
     // present but iv_back missing, the lookups stop at iv_back and the later ids are never
     // checked.
     missingId: {
       id = R.id.et_temp;
       EditText etTemp = ViewBindings.findChildViewById(rootView, id);
       if (etTemp == null) {
         break missingId;
       }

       id = R.id.iv_back;
       ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
       if (ivBack == null) {
         break missingId;
       }

       id = R.id.iv_poc_temp_select;
       ImageView ivPocTempSelect = ViewBindings.findChildViewById(rootView, id);
       if (ivPocTempSelect == null) {
         break missingId;
       }

       id = R.id.iv_temp_select;
       ImageView ivTempSelect = ViewBindings.findChildViewById(rootView, id);
       if (ivTempSelect == null) {
         break missingId;
       }

       id = R.id.ll_poc_temp_select;
       LinearLayout llPocTempSelect = ViewBindings.findChildViewById(rootView, id);
       if (llPocTempSelect == null) {
         break missingId;
       }

       id = R.id.ll_temp_select;
       LinearLayout llTempSelect = ViewBindings.findChildViewById(rootView, id);
       if (llTempSelect == null) {
         break missingId;
       }

       id = R.id.ll_title;
       LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
       if (llTitle == null) {
         break missingId;
       }

       id = R.id.navigation_bar;
       NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
       if (navigationBar == null) {
         break missingId;
       }

       id = R.id.rl_title;
       RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
       if (rlTitle == null) {
         break missingId;
       }

       // rv must resolve to an androidx RecyclerView or a subclass of it; a view of another class
       // at this id throws ClassCastException on assignment rather than being reported as missing.
       id = R.id.rv;
       RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
       if (rv == null) {
         break missingId;
       }

       id = R.id.status_bar;
       StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
       if (statusBar == null) {
         break missingId;
       }

       id = R.id.tv_thermal;
       TextView tvThermal = ViewBindings.findChildViewById(rootView, id);
       if (tvThermal == null) {
         break missingId;
       }

       // Only reached when all twelve lookups succeeded; the cast requires the supplied root to be
       // a ConstraintLayout.
       return new ActivityThermalBinding((ConstraintLayout) rootView, etTemp, ivBack, ivPocTempSelect,
           ivTempSelect, llPocTempSelect, llTempSelect, llTitle, navigationBar, rlTitle, rv, statusBar,
           tvThermal);
     }
     // Maps the failed id to its resource name so the message names the view, for example an entry
     // ending in id/ll_title, and then throws instead of returning a partial binding.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
