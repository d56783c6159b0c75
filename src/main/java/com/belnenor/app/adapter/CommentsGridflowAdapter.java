/*
 * Adapter for the option grid inside the goods dialog. Each option bean becomes a check box
 * showing its title, checked when the bean's isCheck flag is set.
 */
package com.belnenor.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.belnenor.app.bean.CommodityDialogBean;
import com.wufu.R;

import java.util.List;

/**
 * description 商品弹窗中使用的流式布局
 */
public class CommentsGridflowAdapter extends BaseAdapter {
    private List<CommodityDialogBean.ItemsBean> list;
    private Context context;

    public CommentsGridflowAdapter(Context context, List<CommodityDialogBean.ItemsBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int arg0) {
        return list.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int arg0, View convertView, ViewGroup arg2) {
        ViewHolder viewHolder = null;
        // A new cell is inflated only when no view is recycled; its check box is kept in the
        // holder tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.commdityflow, null);
            viewHolder.commodity_flow_cart = convertView.findViewById(R.id.commodity_flow_cart);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CommodityDialogBean.ItemsBean txt = list.get(arg0);
        viewHolder.commodity_flow_cart.setText(txt.getTitle());
        // The checked state lives in the beans, not the views. Whoever changes the flags must call
        // notifyDataSetChanged for the grid to show them, as CommodityDialogAdapter does after a
        // tap.
        viewHolder.commodity_flow_cart.setChecked(txt.isCheck());
        return convertView;
    }


    static class ViewHolder {
        private CheckBox commodity_flow_cart;

    }

}
