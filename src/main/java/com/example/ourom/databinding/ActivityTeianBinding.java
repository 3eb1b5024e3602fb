/*
 * Binds the views of the activity_teian layout to typed final fields. The inflate overloads create
 * the tree and pass it to bind. bind looks up seven required children by id, throws with the name
 * of the first absent one, and otherwise builds the holder around a LinearLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivityTeianBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final ImageButton ivBack;

   @NonNull
   public final NavigationHeightView navigationBar;

   @NonNull
   public final StartusBarHeightView statusBar;

   @NonNull
   public final EditText teianCpu;

   @NonNull
   public final EditText teianDevice;

   @NonNull
   public final TextView teianKakunin;

   @NonNull
   public final EditText teianRom;

   /**
    * Assigns each argument to the field of the same name without checks; bind passes the views
    * positionally in this order, so both must change together.
    */
   public ActivityTeianBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ivBack,
       @NonNull NavigationHeightView navigationBar, @NonNull StartusBarHeightView statusBar,
       @NonNull EditText teianCpu, @NonNull EditText teianDevice, @NonNull TextView teianKakunin,
       @NonNull EditText teianRom) {
     this.rootView = rootView;
     this.ivBack = ivBack;
     this.navigationBar = navigationBar;
     this.statusBar = statusBar;
     this.teianCpu = teianCpu;
     this.teianDevice = teianDevice;
     this.teianKakunin = teianKakunin;
     this.teianRom = teianRom;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ActivityTeianBinding inflate(@NonNull LayoutInflater inflater) {
     // No parent is given, so the root is neither attached nor given layout params by a container.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityTeianBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // parent is used here only to let the inflater derive layout params for the root; adding the
     // root happens on the next lines and requires a non-null parent.
     View root = inflater.inflate(R.layout.activity_teian, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ActivityTeianBinding bind(@NonNull View rootView) {
     // Each lookup records its id so that a missing view can be reported by name.
     int id;
     // Leaving this block through a break means a lookup failed, with id still naming that view.
     // Lookups go in this order, so if teian_cpu and teian_rom are both missing, only teian_cpu is
     // reported.
     missingId: {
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

       id = R.id.teian_cpu;
       EditText teianCpu = ViewBindings.findChildViewById(rootView, id);
       if (teianCpu == null) {
         break missingId;
       }

       id = R.id.teian_device;
       EditText teianDevice = ViewBindings.findChildViewById(rootView, id);
       if (teianDevice == null) {
         break missingId;
       }

       // teian_kakunin must be a TextView or a subclass of it; a view of another class throws
       // ClassCastException at this assignment rather than being reported as missing.
       id = R.id.teian_kakunin;
       TextView teianKakunin = ViewBindings.findChildViewById(rootView, id);
       if (teianKakunin == null) {
         break missingId;
       }

       id = R.id.teian_rom;
       EditText teianRom = ViewBindings.findChildViewById(rootView, id);
       if (teianRom == null) {
         break missingId;
       }

       // Reached only when all seven views were found; the root cast fails with ClassCastException
       // unless the layout's top view is a LinearLayout.
       return new ActivityTeianBinding((LinearLayout) rootView, ivBack, navigationBar, statusBar,
           teianCpu, teianDevice, teianKakunin, teianRom);
     }
     // Converts the failed id into its resource name, for example one ending in id/teian_device,
     // and throws so that no binding with a missing view is returned.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
