/*
 * Grid adapter that shows one cell per image URL in the given list; each cell has its image and a
 * label with the total image count.
 */
package com.belnenor.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wufu.R;
import com.yang.base.utils.LoadImageUtil;

import java.util.List;

/**
 * 评论图片多出数量，九宫格
 */
public class CommentsGridImageAdapter extends BaseAdapter {
    private List<String> list;
    private Context context;

    public CommentsGridImageAdapter(Context context, List<String> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Every URL gets a cell with no cap, and an empty list gives an empty grid.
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

    /**
     * Uses the holder pattern: views are looked up once per inflated cell and kept in the tag for
     * recycled cells.
     */
    @Override
    public View getView(int arg0, View convertView, ViewGroup arg2) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.commodity_comm_image, null);
            viewHolder.comments_image = convertView.findViewById(R.id.comments_image);
            viewHolder.comments_image_num = convertView.findViewById(R.id.comments_image_num);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String txt = list.get(arg0);
        LoadImageUtil.load(context, txt, viewHolder.comments_image);
        // Every cell gets the same total label; for example, a list of 6 URLs yields 6 cells, each
        // reading 共6张.
        viewHolder.comments_image_num.setText("共" + list.size() + "张");
        return convertView;
    }


    static class ViewHolder {
        private ImageView comments_image;
        private TextView comments_image_num;

    }


}
