/*
 * Adapter for the goods dialog's option groups: each row shows a group title and a grid of its
 * options through a CommentsGridflowAdapter. Tapping an option makes it the only checked one in
 * its row. It then reports the option's title and the row index to the FlowListener set with
 * setFolwListener.
 */
package com.belnenor.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnenor.app.bean.CommodityDialogBean;
import com.belnenor.app.widget.CustomGridView;
import com.wufu.R;

import java.util.List;

/**
 * description 商品弹窗适配器
 */
public class CommodityDialogAdapter extends BaseAdapter {
    private List<CommodityDialogBean> list;
    private Context context;

    public CommodityDialogAdapter(Context context, List<CommodityDialogBean> list) {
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
    public View getView(final int arg0, View convertView, ViewGroup arg2) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.commodity_addcars_item, null);
            viewHolder.addcars_dialog_item_title = convertView.findViewById(R.id.addcars_dialog_item_title);
            viewHolder.addcars_dialog_item_grid = convertView.findViewById(R.id.addcars_dialog_item_grid);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CommodityDialogBean listBean = list.get(arg0);

        viewHolder.addcars_dialog_item_title.setText(listBean.getTitle());
        // A new option adapter is built over this row's item list on every bind, so a recycled row
        // shows the options of its current position.
        final CommentsGridflowAdapter adapter = new CommentsGridflowAdapter(context, list.get(arg0).getItems());
        viewHolder.addcars_dialog_item_grid.setAdapter(adapter);
        viewHolder.addcars_dialog_item_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every option's flag in this row before setting the tapped one, so the row
                // has one checked option after a tap. For example, tapping the second of three
                // options in row 1 leaves only it checked and calls folwbean with its title and 1.
                for (int i = 0; i < list.get(arg0).getItems().size(); i++) {
                    list.get(arg0).getItems().get(i).setCheck(false);
                }
                list.get(arg0).getItems().get(position).setCheck(true);
                if (list.get(arg0).getItems().get(position).isCheck()) {
                    // The listener is called without a null check, so setFolwListener has to be
                    // called before any option can be tapped.
                    folwListener.folwbean(list.get(arg0).getItems().get(position).getTitle(), arg0);
                }
                adapter.notifyDataSetChanged();
            }
        });
        return convertView;
    }


    static class ViewHolder {
        TextView addcars_dialog_item_title;
        CustomGridView addcars_dialog_item_grid;
    }

    public void setFolwListener(FlowListener folwListener) {
        this.folwListener = folwListener;
    }

    FlowListener folwListener;

    public interface FlowListener {
        void folwbean(String txt, int position);
    }
}
