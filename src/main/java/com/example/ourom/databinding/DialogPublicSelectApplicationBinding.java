/*
 * Binds the dialog_public_select_application layout, a search field and icon, a cancel area, a
 * container and a RecyclerView, to final fields. inflate builds the layout with its root detached,
 * attaches it to parent only on request and passes it to bind. bind resolves the children by ID in
 * declaration order, and throws on the first missing one. In this layout the root view also fills
 * the rlLayoutParent field.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class DialogPublicSelectApplicationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final ConstraintLayout rlLayoutParent;

  @NonNull
  public final RecyclerView rv;

  public DialogPublicSelectApplicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivSearch, @NonNull LinearLayout llCancel,
      @NonNull LinearLayout llLayout, @NonNull ConstraintLayout rlLayoutParent,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.llCancel = llCancel;
    this.llLayout = llLayout;
    this.rlLayoutParent = rlLayoutParent;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublicSelectApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout's root, so the
    // ConstraintLayout cast in bind applies to the right object.
    View root = inflater.inflate(R.layout.dialog_public_select_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublicSelectApplicationBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the ID of the missing view.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llCancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      // No lookup and no update of id here: the root is reused directly, so a missing view
      // reported after this point is still the one that failed, e.g. rv.
      ConstraintLayout rlLayoutParent = (ConstraintLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Both the first and sixth arguments are the same root cast twice; a different root type
      // throws ClassCastException.
      return new DialogPublicSelectApplicationBinding((ConstraintLayout) rootView, etSearch,
          ivSearch, llCancel, llLayout, rlLayoutParent, rv);
    }
    // getResourceName renders the failed ID as a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
