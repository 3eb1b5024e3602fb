/*
 * Exposes the RecyclerView and two TextViews of the fragment_sakusei layout under a LinearLayout
 * root as typed fields. The inflate overloads build the tree and hand its root to bind, which
 * finds the three children by id. The binding is built only when all three are present; otherwise
 * bind throws, naming the first missing resource.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class FragmentSakuseiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvSectorsFix;

  @NonNull
  public final TextView tvTeian;

  public FragmentSakuseiBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
      @NonNull TextView tvSectorsFix, @NonNull TextView tvTeian) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvSectorsFix = tvSectorsFix;
    this.tvTeian = tvTeian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSakuseiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSakuseiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root for bind; attachToParent
    // then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sakusei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go rv_list, tv_sectors_fix, tv_teian; with rv_list and tv_teian both missing, the
   * message names rv_list.
   */
  @NonNull
  public static FragmentSakuseiBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_sectors_fix;
      TextView tvSectorsFix = ViewBindings.findChildViewById(rootView, id);
      if (tvSectorsFix == null) {
        break missingId;
      }

      id = R.id.tv_teian;
      TextView tvTeian = ViewBindings.findChildViewById(rootView, id);
      if (tvTeian == null) {
        break missingId;
      }

      return new FragmentSakuseiBinding((LinearLayout) rootView, rvList, tvSectorsFix, tvTeian);
    }
    // getResourceName gives the full name of the failing id, which goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
