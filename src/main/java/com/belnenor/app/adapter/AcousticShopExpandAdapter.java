/*
 * Expandable-list adapter for a shopping list grouped by merchant. Each group row shows a merchant
 * name and a check box. Each child row shows one goods item with a check box, an image, a
 * description, a quantity and plus and minus buttons. The group list passed to the constructor is
 * held as is and read on every call, so changes to it show once the adapter is notified. Check
 * states are copied from the beans into the views each time a row is bound.
 */
package com.belnenor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnenor.app.bean.shop.AcousticChildBean;
import com.belnenor.app.bean.shop.AcousticGroupBean;
import com.wufu.R;
import com.yang.base.utils.LoadImageUtil;

import java.util.ArrayList;

/**
 * 音影商品清单 adapter
 */

public class AcousticShopExpandAdapter extends BaseExpandableListAdapter {
    /**
     * Replaced by the constructor's list; the empty list set here is only the starting value.
     */
    ArrayList<AcousticGroupBean> gData = new ArrayList<AcousticGroupBean>();
    Context context;

    public AcousticShopExpandAdapter(ArrayList<AcousticGroupBean> gData, Context mContext) {

        this.context = mContext;
        this.gData = gData;

    }

    @Override
    public int getGroupCount() {
        return gData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose child list is null counts as having no children, so no child rows are
        // drawn for it.
        if (gData.get(groupPosition).getList() == null) {
            return 0;
        }
        return gData.get(groupPosition).getList().size();
    }

    @Override
    public AcousticGroupBean getGroup(int groupPosition) {
        return gData.get(groupPosition);
    }

    @Override
    public AcousticChildBean getChild(int groupPosition, int childPosition) {
        // Mirrors the null rule of getChildrenCount by returning null instead of indexing a
        // missing list.
        if (gData.get(groupPosition).getList() == null) {
            return null;
        }
        return gData.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in each group, so a child id identifies a row only together with
        // its group position.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupHolder = null;
        // A new row is inflated and its views are looked up once, then the holder is stored as the
        // view's tag; a recycled row gets its holder back from the tag instead.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.parent_layout, null);
            groupHolder = new GroupViewHolder();
            groupHolder.tv_title_parent = (TextView) convertView.findViewById(R.id.tv_title_parent);
            groupHolder.id_cb_select_parent = (CheckBox) convertView.findViewById(R.id.id_cb_select_parent);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupViewHolder) convertView.getTag();
        }
        final AcousticGroupBean group = gData.get(groupPosition);
        groupHolder.tv_title_parent.setText(group.getMerchname());
        // The check box is set from the bean on every bind because a recycled row would otherwise
        // still show the state of the group it showed before.
        groupHolder.id_cb_select_parent.setChecked(group.isChecked());
        //店铺选中监听
        groupHolder.id_cb_select_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.acoustic_child_layout, null);
            childHolder = new ChildViewHolder();
            childHolder.acoustic_select_child = (CheckBox) convertView.findViewById(R.id.acoustic_select_child);//多选框
            childHolder.acoustic_logo = (ImageView) convertView.findViewById(R.id.acoustic_logo);//图片
            childHolder.acoustic_title = (TextView) convertView.findViewById(R.id.acoustic_title);//商品
            childHolder.acoustic_title_item = (TextView) convertView.findViewById(R.id.acoustic_title_item);//描述
            childHolder.acoustic_reduce = (ImageView) convertView.findViewById(R.id.acoustic_reduce);//减号
            childHolder.acoustic_add = (ImageView) convertView.findViewById(R.id.acoustic_add);//加号
            childHolder.acoustic_count_now = (TextView) convertView.findViewById(R.id.acoustic_count_now);//数值
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildViewHolder) convertView.getTag();
        }
        // Reads the child list without a null check. It is reached only for positions below
        // getChildrenCount, which is 0 for a null list.
        final AcousticChildBean acousticChildBean = gData.get(groupPosition).getList().get(childPosition);
        //设置数据
        childHolder.acoustic_select_child.setChecked(acousticChildBean.isChecked());
        // The image is loaded into the recycled image view on each bind, so the row shows this
        // child's thumb.
        LoadImageUtil.load(context, acousticChildBean.getThumb(), childHolder.acoustic_logo);
        childHolder.acoustic_title_item.setText(acousticChildBean.getTitle());
        childHolder.acoustic_count_now.setText(acousticChildBean.getTotal());

        //添加
        childHolder.acoustic_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //删除
        childHolder.acoustic_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return convertView;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    //商铺checkbox
    class GroupViewHolder {
        CheckBox id_cb_select_parent;
        TextView tv_title_parent;
    }

    //商品checkbox
    class ChildViewHolder {
        CheckBox acoustic_select_child;//选择
        ImageView acoustic_logo;//图标
        TextView acoustic_title;//标题
        TextView acoustic_title_item;//描述
        ImageView acoustic_reduce;//减号
        ImageView acoustic_add;//加号
        TextView acoustic_count_now;//数值
    }


}
