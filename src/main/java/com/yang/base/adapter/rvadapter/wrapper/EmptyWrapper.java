/*
 * Decides on every call, through isEmpty, whether to act as one placeholder row or to pass
 * everything through to the wrapped adapter, positions included. The placeholder is used only when
 * an empty view was set; without one an empty list shows no rows.
 */
package com.yang.base.adapter.rvadapter.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.yang.base.adapter.rvadapter.base.ViewHolder;

/**
 * Shows the empty view as the only item while the wrapped adapter has no items. Set the wrapper on
 * the RecyclerView in place of the wrapped adapter.
 */
public class EmptyWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Sits near Integer.MAX_VALUE, so it stays apart from the wrapped adapter's view types unless
     * one of them uses this same value.
     */
    private static final int ITEM_TYPE_EMPTY = Integer.MAX_VALUE - 1;

    private RecyclerView.Adapter mInnerAdapter;
    private View mEmptyView;

    public EmptyWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
    }

    private boolean isEmpty() {
        // Evaluated live, so the switch between placeholder and real rows follows the wrapped data
        // once this wrapper is notified of a change.
        return mEmptyView != null && mInnerAdapter.getItemCount() == 0;
    }

    @Override
    public int getItemViewType(int position) {
        return isEmpty() ? ITEM_TYPE_EMPTY : mInnerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_EMPTY) {
            // The same empty view instance backs the placeholder holder.
            return new ViewHolder(mEmptyView);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder has no data, so nothing is bound for it.
        if (!isEmpty()) {
            mInnerAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Example: an inner adapter with 0 items and an empty view set gives 1; 0 items with none
        // set gives 0; 5 items gives 5.
        return isEmpty() ? 1 : mInnerAdapter.getItemCount();
    }
}
