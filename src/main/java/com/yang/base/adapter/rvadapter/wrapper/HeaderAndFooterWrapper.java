package com.yang.base.adapter.rvadapter.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.yang.base.adapter.rvadapter.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows header views above the items of the wrapped adapter. Set the wrapper on the RecyclerView in
 * place of the wrapped adapter.
 */
public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header i gets view type 100000 + i, so inner view types must stay below 100000.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 100000;

    private RecyclerView.Adapter mInnerAdapter;
    private List<View> mHeaderViews = new ArrayList<View>();

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    /**
     * The item count changes here, so add headers before setting the wrapper or notify it
     * afterwards.
     */
    public void addHeaderView(View view) {
        mHeaderViews.add(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Headers fill the first positions, and inner positions shift by the header count; with 2
        // headers, position 5 is inner item 3.
        if (position < mHeaderViews.size()) {
            return BASE_ITEM_TYPE_HEADER + position;
        }
        return mInnerAdapter.getItemViewType(position - mHeaderViews.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= BASE_ITEM_TYPE_HEADER) {
            View view = mHeaderViews.get(viewType - BASE_ITEM_TYPE_HEADER);
            // A header taken out of an inflated layout still has that parent; RecyclerView needs it free.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return new ViewHolder(view);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header views are bound already, so only inner items are passed on.
        if (position >= mHeaderViews.size()) {
            mInnerAdapter.onBindViewHolder(holder, position - mHeaderViews.size());
        }
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + mInnerAdapter.getItemCount();
    }
}
