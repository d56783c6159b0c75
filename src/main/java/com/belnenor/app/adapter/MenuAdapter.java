/*
 * Builds the left category menu rows in code, with no layout file. getView makes or reuses a
 * TextView for each row and colours it by whether its index equals selectItem. setSelectItem moves
 * the highlight and redraws the list.
 */
package com.belnenor.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnenor.app.bean.Type_left_gridBean;

import java.util.List;

/**
 * 分类左侧菜单: one row per top category showing its name; the selected row is highlighted.
 */
public class MenuAdapter extends BaseAdapter {
    private Context context;
    private List<Type_left_gridBean> data;
    /**
     * Row 0 starts out highlighted. The value is a row index and is not checked against the size
     * of data.
     */
    private int selectItem = 0;

    public MenuAdapter(Context context, List<Type_left_gridBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Passing the tapped position, e.g. 3, repaints row 3 white with red text and turns the old
     * row back to grey.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextView tv = (TextView) view;
        // A recycled view keeps its size, gravity and text size, so only new views get them. 50dp
        // is converted to pixels by screen density, e.g. 150px at density 3.
        if (tv == null) {
            tv = new TextView(context);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics());
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        tv.setText(data.get(i).getName());
        // Both branches set the background and the text colour, because a recycled view may carry
        // the other state.
        if (i == selectItem) {
            tv.setBackgroundColor(Color.WHITE);
            tv.setTextColor(Color.parseColor("#E8382F"));
        } else {
            tv.setBackgroundColor(Color.parseColor("#F2F2F2"));
            tv.setTextColor(Color.parseColor("#333333"));
        }
        return tv;
    }
}
