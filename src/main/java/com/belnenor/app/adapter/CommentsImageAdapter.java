/*
 * Image-preview adapter that shows at most the first four image URLs of a list, each with a
 * total-count label. When the list holds more than four, the label on the fourth cell is hidden.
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

public class CommentsImageAdapter extends BaseAdapter {
    private List<String> list;
    private Context context;


    public CommentsImageAdapter(Context context, List<String> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Caps the cell count at four; for example, 2 URLs give 2 cells and 7 URLs give 4.
        if (list.size() < 4) {
            return list.size();
        } else {
            return 4;
        }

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
        // The label states the full list size, not the cell count, so 7 URLs show 共7张 on the
        // cells.
        viewHolder.comments_image_num.setText("共" + list.size() + "张");
        // With more than four images, the fourth cell (index 3) has its label set to GONE; with
        // exactly four, all labels stay as they are.
        if (list.size() > 4) {
            if (arg0 == 3) {
                viewHolder.comments_image_num.setVisibility(View.GONE);
            }
        }
        return convertView;
    }


    static class ViewHolder {
        private ImageView comments_image;
        private TextView comments_image_num;

    }


}
