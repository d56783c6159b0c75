/*
 * Inflates the same layout for every row into the shared ViewHolder and hands each row's data
 * object, with its position, to the subclass's convert to fill it.
 */
package com.yang.base.adapter.rvadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.yang.base.adapter.rvadapter.base.ViewHolder;

import java.util.List;

/**
 * RecyclerView的通用适配器：every item uses layoutId; subclasses fill it in convert. The list is
 * used as given, so changes to it show after notifyDataSetChanged.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false because RecyclerView adds the row itself; passing parent still lets
        // the layout root's layout params be honoured.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is passed too, so a subclass can vary a row by its place in the list.
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // The list must not be null; an empty list shows no rows.
        return mDatas.size();
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
