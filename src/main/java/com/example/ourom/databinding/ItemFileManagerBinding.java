/*
 * Holds direct references to the item_file_manager row's icon, its name text and its root layout,
 * built either by inflating that layout or by binding an existing view. Both inflate overloads end
 * in bind. bind resolves the icon and the name by id and reuses the root as the layout field. It
 * then returns a binding, or throws a NullPointerException naming the first absent id.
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

public final class ItemFileManagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFileOrDirectory;

  /**
   * This is not a separate child: bind fills it with the root view itself, so rlLayout and
   * rootView are the same object.
   */
  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvName;

  public ItemFileManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFileOrDirectory, @NonNull RelativeLayout rlLayout,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivFileOrDirectory = ivFileOrDirectory;
    this.rlLayout = rlLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached row; no parent means no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; attaching happens below, so bind always
    // receives the row root.
    View root = inflater.inflate(R.layout.item_file_manager, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileManagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // If the icon lookup fails, id is R.id.iv_file_or_directory when control reaches the throw; if
    // the tv_name lookup fails, id is R.id.tv_name.
    missingId: {
      id = R.id.iv_file_or_directory;
      ImageView ivFileOrDirectory = ViewBindings.findChildViewById(rootView, id);
      if (ivFileOrDirectory == null) {
        break missingId;
      }

      // No lookup happens here, so this step can fail only with a ClassCastException, never
      // through the missing-view path.
      RelativeLayout rlLayout = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemFileManagerBinding((RelativeLayout) rootView, ivFileOrDirectory, rlLayout,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
