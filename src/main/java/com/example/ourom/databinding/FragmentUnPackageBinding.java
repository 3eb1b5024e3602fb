/*
 * Exposes the four TextViews of the fragment_un_package layout under a LinearLayout root. inflate
 * builds the tree and passes its root to bind, which finds dabao_boot_rec, dabao_boot_rec2,
 * jiebao_boot_rec and jiebao_boot_rec2 in that order. The binding is built only if all four exist;
 * the first missing one ends bind with an exception that names its resource.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class FragmentUnPackageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dabaoBootRec;

  @NonNull
  public final TextView dabaoBootRec2;

  @NonNull
  public final TextView jiebaoBootRec;

  @NonNull
  public final TextView jiebaoBootRec2;

  /**
   * Stores the four views and the root as given, without checks; bind is what ensures none is
   * missing.
   */
  public FragmentUnPackageBinding(@NonNull LinearLayout rootView, @NonNull TextView dabaoBootRec,
      @NonNull TextView dabaoBootRec2, @NonNull TextView jiebaoBootRec,
      @NonNull TextView jiebaoBootRec2) {
    this.rootView = rootView;
    this.dabaoBootRec = dabaoBootRec;
    this.dabaoBootRec2 = dabaoBootRec2;
    this.jiebaoBootRec = jiebaoBootRec;
    this.jiebaoBootRec2 = jiebaoBootRec2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the inflater return the layout root for bind;
    // attachToParent then adds it through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_un_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If the two jiebao views are both missing, bind reports jiebao_boot_rec, the first of them
   * checked, and never reaches jiebao_boot_rec2.
   */
  @NonNull
  public static FragmentUnPackageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dabao_boot_rec;
      TextView dabaoBootRec = ViewBindings.findChildViewById(rootView, id);
      if (dabaoBootRec == null) {
        break missingId;
      }

      id = R.id.dabao_boot_rec2;
      TextView dabaoBootRec2 = ViewBindings.findChildViewById(rootView, id);
      if (dabaoBootRec2 == null) {
        break missingId;
      }

      id = R.id.jiebao_boot_rec;
      TextView jiebaoBootRec = ViewBindings.findChildViewById(rootView, id);
      if (jiebaoBootRec == null) {
        break missingId;
      }

      id = R.id.jiebao_boot_rec2;
      TextView jiebaoBootRec2 = ViewBindings.findChildViewById(rootView, id);
      if (jiebaoBootRec2 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentUnPackageBinding((LinearLayout) rootView, dabaoBootRec, dabaoBootRec2,
          jiebaoBootRec, jiebaoBootRec2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
