/*
 * Routes the library's default holder creation to getViewBinding, passing an inflater from the
 * adapter's context, so subclasses build binding-backed holders.
 */
package com.example.ourom.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class BaseViewBindingAdapter<T, B extends ViewBinding> extends BaseQuickAdapter<T, BaseViewBindHolder<B>> {
    protected abstract BaseViewBindHolder<B> getViewBinding(int viewType, LayoutInflater li, ViewGroup parent);

    public BaseViewBindingAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public BaseViewBindHolder<B> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // mContext is the context field of BaseQuickAdapter; the holder's binding decides the item
        // layout on this path.
        return getViewBinding(viewType,LayoutInflater.from(mContext),parent);
    }
}
