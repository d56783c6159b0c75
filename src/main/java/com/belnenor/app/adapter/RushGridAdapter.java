/*
 * Shows up to four flash-sale time slots, each with its time and a status label, and marks one
 * slot. The slot at selectItem gets the transparent background, and every other slot gets the tab
 * drawable.
 */
package com.belnenor.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnenor.app.bean.RushTimeBean;
import com.wufu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 抢购时间点
 */
public class RushGridAdapter extends BaseAdapter {
    private Context context;
    private List<RushTimeBean> list=new ArrayList<RushTimeBean>();
    /**
     * Starts at the first slot. setSelectItem only stores the new index, so the owner has to call
     * notifyDataSetChanged to redraw the backgrounds.
     */
    private int selectItem=0;

    public RushGridAdapter(Context context,List<RushTimeBean> list){
        this.list=list;
        this.context=context;
    }

    public int getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public int getCount() {
        // Caps the grid at four cells: six slots show the first four, and three slots show three.
        if(list.size()<4){
            return list.size();
        }else {
            return 4;
        }
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View views;
        ViewHolder viewHolder;
        if(view==null){
            viewHolder=new ViewHolder();
            views = View.inflate(context, R.layout.rush_grid_item, null);
            viewHolder.seckill_tab=(LinearLayout)views.findViewById(R.id.seckill_tab);
            viewHolder.seckill_time=(TextView)views.findViewById(R.id.seckill_time);
            viewHolder.seckill_text=(TextView)views.findViewById(R.id.seckill_text);
            views.setTag(viewHolder);
        }else {
            views=view;
            viewHolder=(ViewHolder)view.getTag();
        }

        RushTimeBean rushTimeBean=list.get(i);
        viewHolder.seckill_time.setText(rushTimeBean.getTime());
        // Statuses "-1", "1" and "2" each map to a label. Any other status leaves the text the
        // recycled view already had.
        if(rushTimeBean.getStatus().equals("-1")){
            viewHolder.seckill_text.setText("持续抢购");
        }else if(rushTimeBean.getStatus().equals("1")){
            viewHolder.seckill_text.setText("抢购中");
        }else if(rushTimeBean.getStatus().equals("2")){
            viewHolder.seckill_text.setText("即将开始");
        }

        // At most one cell matches selectItem. If it is 4 or more, or past the end of the list, no
        // cell gets the transparent background.
        if(selectItem==i){
            viewHolder.seckill_tab.setBackgroundColor(context.getResources().getColor(R.color.trans));
        }else {
            viewHolder.seckill_tab.setBackground(context.getResources().getDrawable(R.drawable.ic_idx_seckill_tab_select));
        }
        return views;
    }
    static class ViewHolder{
        private LinearLayout seckill_tab;
        private TextView seckill_time;
        private TextView seckill_text;
    }
}
