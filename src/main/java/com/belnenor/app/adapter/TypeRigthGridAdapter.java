/*
 * Feeds a grid of ChildrenBean entries, showing each entry's thumbnail and name in a recycled
 * cell. updateData replaces the contents in place and calls notifyDataSetChanged so the grid
 * redraws.
 */
package com.belnenor.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnenor.app.bean.ChildrenBean;
import com.wufu.R;
import com.yang.base.utils.LoadImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 右边的GridView分类列表的adapter
 */
public class TypeRigthGridAdapter extends BaseAdapter {
    private List<ChildrenBean> list = new ArrayList<>();
    private Context context;

    public TypeRigthGridAdapter(Context context, List<ChildrenBean> list) {
        this.list = list;
        this.context = context;
    }


    /**
     * Clears and refills the list passed to the constructor, so the caller's list changes too.
     * Passing that same list object empties it before addAll copies from it, leaving no items.
     */
    public void updateData(List<ChildrenBean> childList) {
        list.clear();
        list.addAll(childList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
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
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.type_list_rigth_gird, null);
            holder.imge = view.findViewById(R.id.type_list_grid_image);
            holder.tv_name = view.findViewById(R.id.type_list_grid_title);
            view.setTag(holder);
        }
        // Read back from the tag in both branches; for a new view it is the holder just stored.
        holder = (ViewHolder) view.getTag();
        String trumbimge = list.get(i).getThumb();
        LoadImageUtil.load(context, trumbimge, holder.imge);
        holder.tv_name.setText(list.get(i).getName());
        return view;
    }


    static class ViewHolder {
        private ImageView imge;
        private TextView tv_name;
    }
}
