/*
 * Binds the three text views of the activity_timed_shutdown_show layout under a RelativeLayout
 * root. inflate creates the tree and hands it to bind, which checks tv_cancel, tv_message and
 * tv_ok in that order and throws with the name of the first one missing.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class ActivityTimedShutdownShowBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final TextView tvCancel;

   @NonNull
   public final TextView tvMessage;

   @NonNull
   public final TextView tvOk;

   /**
    * Keeps the root and the three views as given; bind calls this only after all three lookups
    * have returned non-null.
    */
   public ActivityTimedShutdownShowBinding(@NonNull RelativeLayout rootView,
       @NonNull TextView tvCancel, @NonNull TextView tvMessage, @NonNull TextView tvOk) {
     this.rootView = rootView;
     this.tvCancel = tvCancel;
     this.tvMessage = tvMessage;
     this.tvOk = tvOk;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ActivityTimedShutdownShowBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityTimedShutdownShowBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Supplying parent with attach off lets the inflater set layout params for parent; the
     // addView below needs a non-null parent when attachToParent is true.
     View root = inflater.inflate(R.layout.activity_timed_shutdown_show, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ActivityTimedShutdownShowBinding bind(@NonNull View rootView) {
     // Each lookup records its id so that a missing view can be reported by name.
     int id;
     // Breaking out means a view was missing and id holds its id; if tv_message and tv_ok are both
     // absent, only tv_message is named.
     missingId: {
       id = R.id.tv_cancel;
       TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
       if (tvCancel == null) {
         break missingId;
       }

       id = R.id.tv_message;
       TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
       if (tvMessage == null) {
         break missingId;
       }

       id = R.id.tv_ok;
       TextView tvOk = ViewBindings.findChildViewById(rootView, id);
       if (tvOk == null) {
         break missingId;
       }

       // The cast throws ClassCastException unless the supplied root is a RelativeLayout.
       return new ActivityTimedShutdownShowBinding((RelativeLayout) rootView, tvCancel, tvMessage,
           tvOk);
     }
     // Turns the id into its resource name, such as one ending in id/tv_ok, for the exception
     // message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
