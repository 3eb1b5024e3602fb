package com.example.ourom.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The subclass creates every default holder from the view type, an inflater and the parent. This
 * path does not inflate layoutResId.
 */
public abstract class BaseViewBindingAdapter extends BaseQuickAdapter {
    public abstract BaseViewHolder getViewBinding(int viewType, LayoutInflater li, ViewGroup parent);

    public BaseViewBindingAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return getViewBinding(viewType,LayoutInflater.from(mContext),parent);
    }
}
