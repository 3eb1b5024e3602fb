/*
 * Binds the item_image_import_export row, giving callers its check box, its size text view and its
 * RelativeLayout root, which is also stored as rlParent. inflate creates the row and defers to
 * bind. bind finds the two children by id and throws a NullPointerException naming whichever is
 * missing first.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class ItemImageImportExportBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox exportCheckBox;

  @NonNull
  public final TextView exportShowSize;

  /**
   * This is the root view itself, not a separate child.
   */
  @NonNull
  public final RelativeLayout rlParent;

  /**
   * Performs no checks; bind passes the same object as both rootView and rlParent.
   */
  public ItemImageImportExportBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox exportCheckBox, @NonNull TextView exportShowSize,
      @NonNull RelativeLayout rlParent) {
    this.rootView = rootView;
    this.exportCheckBox = exportCheckBox;
    this.exportShowSize = exportShowSize;
    this.rlParent = rlParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageImportExportBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageImportExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the row, not the parent; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_image_import_export, parent, false);
    // Requires a non-null parent when attachToParent is true; addView on null throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageImportExportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // If export_check_box is missing, export_show_size is never looked up and the message names
    // export_check_box.
    missingId: {
      id = R.id.export_check_box;
      CheckBox exportCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (exportCheckBox == null) {
        break missingId;
      }

      id = R.id.export_show_size;
      TextView exportShowSize = ViewBindings.findChildViewById(rootView, id);
      if (exportShowSize == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      return new ItemImageImportExportBinding((RelativeLayout) rootView, exportCheckBox,
          exportShowSize, rlParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
