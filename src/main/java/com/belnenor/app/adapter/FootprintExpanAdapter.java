/*
 * Backs an expandable list in which each ExpanGroup is a header showing its date, and the items of
 * its list are the child rows. Group and child counts and lookups all index straight into gData.
 * Both row kinds reuse a recycled view through a holder stored in the view's tag and fill in fresh
 * text and an image on every call. Any group whose list is null throws NullPointerException when
 * its child count is asked for.
 */
package com.belnenor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnenor.app.bean.ExpanGroup;
import com.wufu.R;
import com.yang.base.utils.LoadImageUtil;

import java.util.ArrayList;

/**
 * 按日期分组的可伸缩商品列表
 */


public class FootprintExpanAdapter extends BaseExpandableListAdapter {

    /**
     * The caller's list is kept as given, and all group and child lookups read it directly.
     */
    private ArrayList<ExpanGroup> gData;
    private Context mContext;

    public FootprintExpanAdapter(ArrayList<ExpanGroup> gData, Context mContext) {
        this.gData = gData;
        this.mContext = mContext;
    }

    @Override
    public int getGroupCount() {
        return gData.size();
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of the group's own list, so an empty list yields a header
        // with no children.
        return gData.get(groupPosition).getList().size();
    }

    @Override
    public ExpanGroup getGroup(int groupPosition) {
        return gData.get(groupPosition);
    }

    @Override
    public ExpanGroup.ListBean getChild(int groupPosition, int childPosition) {
        return gData.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is just the child's position within its group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderGroup holder;
        if (convertView == null) {
            // Inflating with the parent and false applies the parent's layout params without
            // adding the row to it; the list view adds it itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_exlist_group, parent, false);
            holder = new ViewHolderGroup();
            holder.pendcust_list_group = (TextView) convertView.findViewById(R.id.pendcust_list_group);
            holder.pendcust_list_group_layout = (LinearLayout) convertView.findViewById(R.id.pendcust_list_group_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderGroup) convertView.getTag();
        }

        // The group header shows only the group's date.
        holder.pendcust_list_group.setText(gData.get(groupPosition).getDate());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderItem holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.collect_frag_list_item, parent, false);
            holder = new ViewHolderItem();

            holder.collect_item_price = (TextView) convertView.findViewById(R.id.collect_item_price);
            holder.collect_image = (ImageView) convertView.findViewById(R.id.collect_image);
            holder.collect_title_item = (TextView) convertView.findViewById(R.id.collect_title_item);
            holder.collect_title = (TextView) convertView.findViewById(R.id.collect_title);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolderItem) convertView.getTag();
        }

        // The child is fetched by the same two indexes that getChild uses.
        ExpanGroup.ListBean listBean = gData.get(groupPosition).getList().get(childPosition);

        // The price is shown with a "¥" prefix. The title view shows the item's title, and the
        // collect_title view shows its categories.
        holder.collect_item_price.setText("¥" + listBean.getMarketprice());
        LoadImageUtil.load(mContext, listBean.getThumb(), holder.collect_image);
        holder.collect_title_item.setText(listBean.getTitle());
        holder.collect_title.setText(listBean.getCates());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected, so child clicks reach the list's listener.
        return true;
    }

    /**
     * Holds the header views found once at inflation; the tag on the row keeps this holder for
     * reuse.
     */
    private static class ViewHolderGroup {
        private TextView pendcust_list_group;
        private LinearLayout pendcust_list_group_layout;

    }

    /**
     * Caches the four child views so that a recycled child row skips findViewById.
     */
    private static class ViewHolderItem {
        private TextView collect_item_price, collect_title_item, collect_title;
        private ImageView collect_image;

    }
}
