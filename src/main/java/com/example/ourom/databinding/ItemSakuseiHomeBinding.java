/*
 * Wraps one inflated item_sakusei_home view tree so callers can reach its image, its name text and
 * its root through fields instead of repeated id lookups. Both inflate overloads end in bind, and
 * bind can also be called directly on a view that is already inflated. bind resolves every child
 * by id, so any binding it returns holds no null view.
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

public final class ItemSakuseiHomeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView fruitSakuseiHomeImage;

    @NonNull
    public final TextView fruitSakuseiHomeName;

    /**
     * Same object as rootView: bind casts the root into this field rather than looking it up by
     * id.
     */
    @NonNull
    public final RelativeLayout rlParent;

    public ItemSakuseiHomeBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView fruitSakuseiHomeImage,
            @NonNull TextView fruitSakuseiHomeName,
            @NonNull RelativeLayout rlParent
    ) {
        this.rootView = rootView;
        this.fruitSakuseiHomeImage = fruitSakuseiHomeImage;
        this.fruitSakuseiHomeName = fruitSakuseiHomeName;
        this.rlParent = rlParent;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSakuseiHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no parent layout params and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSakuseiHomeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets the parent supply layout params while
        // keeping attachment a separate step. Calling this with attachToParent true and a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_sakusei_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSakuseiHomeBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the first id that was not
        // found.
        int id;
        missingId:
        {
            id = R.id.fruitSakuseiHomeImage;
            ImageView fruitSakuseiHomeImage = ViewBindings.findChildViewById(rootView, id);
            if (fruitSakuseiHomeImage == null) {
                break missingId;
            }

            id = R.id.fruitSakuseiHomeName;
            TextView fruitSakuseiHomeName = ViewBindings.findChildViewById(rootView, id);
            if (fruitSakuseiHomeName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout, and only after both
            // child lookups succeed.
            RelativeLayout rlParent = (RelativeLayout) rootView;

            return new ItemSakuseiHomeBinding((RelativeLayout) rootView, fruitSakuseiHomeImage, fruitSakuseiHomeName,
                    rlParent);
        }
        // The label and this local share a name, but Java keeps labels and variables in separate
        // namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
