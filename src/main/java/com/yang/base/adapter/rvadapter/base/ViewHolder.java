/*
 * Wraps a row view and caches child views by id in a SparseArray, so later binds of a recycled row
 * skip findViewById; the setters return this so calls can be chained.
 */
package com.yang.base.adapter.rvadapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yang.base.utils.LoadImageUtil;

/**
 * RecyclerView的通用ViewHolder：finds the item's views by id once and keeps them.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> mViews = new SparseArray<View>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Unchecked cast: T comes from the caller's variable type, so a wrong type fails with
     * ClassCastException at the call site. An id missing from the row is stored as null and looked
     * up again on the next call.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder loadImage(Context context, String url, int viewId) {
        ImageView iv = getView(viewId);
        // Loading is handed to LoadImageUtil, which runs Glide bound to the given context.
        LoadImageUtil.load(context, url, iv);
        return this;
    }
}
