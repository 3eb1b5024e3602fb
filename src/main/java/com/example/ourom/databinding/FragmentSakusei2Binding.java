/*
 * Gives typed access to the two TextViews and the NavigationHeightView of the fragment_sakusei2
 * layout, whose root is a LinearLayout. inflate builds the tree and passes its root to bind, which
 * finds the three children by id in order and only then builds the binding. A missing child raises
 * an exception naming its resource.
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
import com.example.ourom.view.NavigationHeightView;

public final class FragmentSakusei2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnInstall;

  @NonNull
  public final TextView btnLookData;

  @NonNull
  public final NavigationHeightView navigationBar;

  public FragmentSakusei2Binding(@NonNull LinearLayout rootView, @NonNull TextView btnInstall,
      @NonNull TextView btnLookData, @NonNull NavigationHeightView navigationBar) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
    this.btnLookData = btnLookData;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSakusei2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSakusei2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, reaches bind; attaching is done by
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sakusei2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If btnInstall and navigation_bar are both missing, the error names btnInstall, the first one
   * checked.
   */
  @NonNull
  public static FragmentSakusei2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnInstall;
      TextView btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.btnLookData;
      TextView btnLookData = ViewBindings.findChildViewById(rootView, id);
      if (btnLookData == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a LinearLayout.
      return new FragmentSakusei2Binding((LinearLayout) rootView, btnInstall, btnLookData,
          navigationBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
