/*
 * Gives typed access to the fragment_import_export layout: a search EditText, two RadioButtons, a
 * RecyclerView and two TextViews below a LinearLayout root. inflate creates the views and calls
 * bind. bind finds each child by id, stops at the first one that is missing, and otherwise returns
 * a binding whose six fields are all non-null.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class FragmentImportExportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RadioButton rbExport;

  @NonNull
  public final RadioButton rbImport;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSlot;

  public FragmentImportExportBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull RadioButton rbExport, @NonNull RadioButton rbImport, @NonNull RecyclerView rv,
      @NonNull TextView tvConfirm, @NonNull TextView tvSlot) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rbExport = rbExport;
    this.rbImport = rbImport;
    this.rv = rv;
    this.tvConfirm = tvConfirm;
    this.tvSlot = tvSlot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportExportBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form inflates with no parent and no attaching, so the caller decides later where
    // the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params at this point; the root is not yet attached.
    View root = inflater.inflate(R.layout.fragment_import_export, parent, false);
    if (attachToParent) {
      // This line requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImportExportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order et_search, rbExport, rbImport, rv, tv_confirm, tv_slot; the first
    // null result leaves the block with id set to that view.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rbExport;
      RadioButton rbExport = ViewBindings.findChildViewById(rootView, id);
      if (rbExport == null) {
        break missingId;
      }

      id = R.id.rbImport;
      RadioButton rbImport = ViewBindings.findChildViewById(rootView, id);
      if (rbImport == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_slot;
      TextView tvSlot = ViewBindings.findChildViewById(rootView, id);
      if (tvSlot == null) {
        break missingId;
      }

      // All six lookups succeeded by this point, and the root cast requires a LinearLayout.
      return new FragmentImportExportBinding((LinearLayout) rootView, etSearch, rbExport, rbImport,
          rv, tvConfirm, tvSlot);
    }
    // The message carries the resource name of the missing view, not its int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
