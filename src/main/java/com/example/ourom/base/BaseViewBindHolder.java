/*
 * Keeps a view binding beside the quick-adapter holder built on the binding's root view, so item
 * views are reached through the binding.
 */
package com.example.ourom.base;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseViewHolder;

public class BaseViewBindHolder<B extends ViewBinding> extends BaseViewHolder {
    public B binding;

    public BaseViewBindHolder(@NonNull B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public B getViewBind() {
        return binding;
    }
}
