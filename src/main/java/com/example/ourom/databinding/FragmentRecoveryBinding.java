/*
 * Gives typed access to the views of the fragment_recovery layout under a LinearLayout root.
 * inflate builds the tree and calls bind, which looks up seven children by id in order. The
 * binding is constructed only if all seven exist; otherwise bind throws with the first missing
 * id's resource name. llParent is not looked up: it is the root itself, so rootView and llParent
 * hold the same object.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;

public final class FragmentRecoveryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final TextView installRecovery;

  @NonNull
  public final TextView installRecoveryAuthority;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final TextView seiseiRecovery;

  @NonNull
  public final TextView tvBoot;

  /**
   * Assigns the references unchecked; when called from bind, rootView and llParent both receive
   * the root.
   */
  public FragmentRecoveryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout flAd,
      @NonNull TextView installRecovery, @NonNull TextView installRecoveryAuthority,
      @NonNull LinearLayout llParent, @NonNull NavigationHeightView navigationBar,
      @NonNull TextView seiseiRecovery, @NonNull TextView tvBoot) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.flAd = flAd;
    this.installRecovery = installRecovery;
    this.installRecoveryAuthority = installRecoveryAuthority;
    this.llParent = llParent;
    this.navigationBar = navigationBar;
    this.seiseiRecovery = seiseiRecovery;
    this.tvBoot = tvBoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind rather than the
    // parent. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the written order, so when ad_container and tv_boot are both absent, only
   * ad_container is reported.
   */
  @NonNull
  public static FragmentRecoveryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.install_recovery;
      TextView installRecovery = ViewBindings.findChildViewById(rootView, id);
      if (installRecovery == null) {
        break missingId;
      }

      id = R.id.install_recovery_authority;
      TextView installRecoveryAuthority = ViewBindings.findChildViewById(rootView, id);
      if (installRecoveryAuthority == null) {
        break missingId;
      }

      // The root is cast rather than searched because findChildViewById looks only beneath the
      // root. If the root is not a LinearLayout, the ClassCastException arises here, before
      // navigation_bar and the later views are checked.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.navigation_bar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.seisei_recovery;
      TextView seiseiRecovery = ViewBindings.findChildViewById(rootView, id);
      if (seiseiRecovery == null) {
        break missingId;
      }

      id = R.id.tv_boot;
      TextView tvBoot = ViewBindings.findChildViewById(rootView, id);
      if (tvBoot == null) {
        break missingId;
      }

      return new FragmentRecoveryBinding((LinearLayout) rootView, adContainer, flAd,
          installRecovery, installRecoveryAuthority, llParent, navigationBar, seiseiRecovery,
          tvBoot);
    }
    // Converts the failing id to its full resource name so the exception message identifies the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
