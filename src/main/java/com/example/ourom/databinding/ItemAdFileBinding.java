/*
 * Holds typed references to the views of one item_ad_file row: a selection ImageView and six
 * TextViews under a RelativeLayout root. Callers get an instance from inflate, which builds the
 * tree and passes it to bind. bind resolves each child id in a fixed order and returns only when
 * all are present. Otherwise it throws a NullPointerException naming the first id that was not
 * found. The fields are final, so a binding stays tied to the one tree it was built from.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class ItemAdFileBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Alias of rootView: bind fills it with the cast root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCpuId;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvSerialNumber2;

  @NonNull
  public final TextView tvType;

  public ItemAdFileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelect,
      @NonNull RelativeLayout rlParent, @NonNull TextView tvAccount, @NonNull TextView tvCpuId,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvSerialNumber,
      @NonNull TextView tvSerialNumber2, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.rlParent = rlParent;
    this.tvAccount = tvAccount;
    this.tvCpuId = tvCpuId;
    this.tvOrderNumber = tvOrderNumber;
    this.tvSerialNumber = tvSerialNumber;
    this.tvSerialNumber2 = tvSerialNumber2;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the explicit addView below does the attaching.
    // Because addView is called on parent, a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ad_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdFileBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the error names the earliest,
      // for example ivSelect before tv_account.
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // The cast comes after the ivSelect lookup. If ivSelect is missing, the NullPointerException
      // is thrown before a wrong root type could raise ClassCastException.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_cpu_id;
      TextView tvCpuId = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuId == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_serial_number2;
      TextView tvSerialNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemAdFileBinding((RelativeLayout) rootView, ivSelect, rlParent, tvAccount,
          tvCpuId, tvOrderNumber, tvSerialNumber, tvSerialNumber2, tvType);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into
    // the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
