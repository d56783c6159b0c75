/*
 * Lists category groups, each row showing a group name above a grid of its children. Every bind
 * creates a fresh TypeRigthGridAdapter for the group's children. It also sets a click listener
 * that forwards the tapped child and its grid index to the GridItemClick set by the owner.
 */
package com.belnenor.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnenor.app.bean.ChildrenBean;
import com.belnenor.app.bean.ChildrenBeanX;
import com.belnenor.app.widget.CustomGridView;
import com.wufu.R;

import java.util.ArrayList;
import java.util.List;

public class RightAdapter extends BaseAdapter {
    private Context context;
    private List<ChildrenBeanX> data = new ArrayList<>();
    GridItemClick gridItemClick;

    public interface GridItemClick {
        void positemclick(ChildrenBean bean, int pos);
    }

    public void setGridItemClick(GridItemClick gridItemClick) {
        this.gridItemClick = gridItemClick;
    }

    public RightAdapter(Context context, List<ChildrenBeanX> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Empties and refills, in place, the list given to the constructor, so the owner's list
     * changes too; it then redraws.
     */
    public void updateData(List<ChildrenBeanX> data) {
        this.data.clear();
        this.data.addAll(data);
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHold vh;
        if (view == null) {
            view = View.inflate(context, R.layout.type_list_right, null);
            vh = new ViewHold();
            view.setTag(vh);

            vh.type_list_right_type = (TextView) view.findViewById(R.id.type_list_right_type);
            vh.gridView = (CustomGridView) view.findViewById(R.id.type_list_right_grid);
        } else {
            vh = (ViewHold) view.getTag();
        }

        final ChildrenBeanX beanX = data.get(i);
        vh.type_list_right_type.setText(beanX.getName());

        // A new grid adapter is built on every bind, including for recycled rows, so each row
        // always shows the children of the group now at this position.
        TypeRigthGridAdapter adapter = new TypeRigthGridAdapter(context, beanX.getChildren());
        vh.gridView.setAdapter(adapter);
        vh.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // This i is the cell index inside the grid and shadows the row position. The child
                // is read from the same group captured when the row was bound.
                gridItemClick.positemclick(beanX.getChildren().get(i), i);
            }
        });
        return view;
    }

    public class ViewHold {
        TextView type_list_right_type;
        CustomGridView gridView;
    }
}
