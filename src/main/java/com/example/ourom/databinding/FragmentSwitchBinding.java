/*
 * Exposes two TextViews, a RecyclerView and a further TextView of the fragment_switch layout,
 * whose root is a NestedScrollView. The inflate overloads create the tree and pass its root to
 * bind, which finds the four children by id in order. The binding is built only when all four
 * exist; the first absent id is reported in a thrown exception.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class FragmentSwitchBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView btnA;

  @NonNull
  public final TextView btnB;

  @NonNull
  public final RecyclerView rvSwitch;

  @NonNull
  public final TextView tvAb;

  public FragmentSwitchBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnA,
      @NonNull TextView btnB, @NonNull RecyclerView rvSwitch, @NonNull TextView tvAb) {
    this.rootView = rootView;
    this.btnA = btnA;
    this.btnB = btnB;
    this.rvSwitch = rvSwitch;
    this.tvAb = tvAb;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. When attachToParent is true, the
    // addView below attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With btnB and tvAb both missing, bind stops at btnB and reports only that id.
   */
  @NonNull
  public static FragmentSwitchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnA;
      TextView btnA = ViewBindings.findChildViewById(rootView, id);
      if (btnA == null) {
        break missingId;
      }

      id = R.id.btnB;
      TextView btnB = ViewBindings.findChildViewById(rootView, id);
      if (btnB == null) {
        break missingId;
      }

      id = R.id.rv_switch;
      RecyclerView rvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rvSwitch == null) {
        break missingId;
      }

      id = R.id.tvAb;
      TextView tvAb = ViewBindings.findChildViewById(rootView, id);
      if (tvAb == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails this cast with ClassCastException.
      return new FragmentSwitchBinding((NestedScrollView) rootView, btnA, btnB, rvSwitch, tvAb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
