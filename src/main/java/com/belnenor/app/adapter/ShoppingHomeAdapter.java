/*
 * Builds the shopping cart as one row per store, showing the store name, a store checkbox and a
 * nested list of that store's goods. For each store row, getView creates a ShoppingItemAdapter
 * over the store's goods list and sets it on the nested ListViewForScrollView, so that child
 * adapter produces the goods rows. The store checkbox only mirrors the bean's isChecked value when
 * the row is bound.
 */
package com.belnenor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belnenor.app.bean.shop.GoodsBean;
import com.belnenor.app.bean.shop.StoreBean;
import com.belnenor.app.widget.ListViewForScrollView;
import com.wufu.R;

import java.util.ArrayList;
import java.util.List;

//购物车适配器
public class ShoppingHomeAdapter extends BaseAdapter {
    Context context;
    List<StoreBean> gData = new ArrayList<StoreBean>();

    /**
     * The list is kept, not copied; after changing it, the owner must call notifyDataSetChanged to
     * rebuild the store rows.
     */
    public ShoppingHomeAdapter(List<StoreBean> gData, Context context) {
        this.context = context;
        this.gData = gData;
    }

    @Override
    public int getCount() {
        return gData.size();
    }

    @Override
    public Object getItem(int i) {
        return gData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        GroupViewHolder groupViewHolder;
        if (null == view) {
            // Inflated without a parent. The holder keeps the title, checkbox and nested list, so
            // reused rows skip the lookups.
            view = LayoutInflater.from(context).inflate(R.layout.parent_layout, null);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tv_title_parent = (TextView) view.findViewById(R.id.tv_title_parent);
            groupViewHolder.id_cb_select_parent = (CheckBox) view.findViewById(R.id.id_cb_select_parent);
            groupViewHolder.shopping_item_listview = (ListViewForScrollView) view.findViewById(R.id.shopping_item_listview);
            view.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) view.getTag();
        }
        final StoreBean itemBean=gData.get(i);
        groupViewHolder.tv_title_parent.setText(itemBean.getMerchname());
        // The store check state is set from the bean on each bind; nothing here writes a tick back
        // into the bean.
        groupViewHolder.id_cb_select_parent.setChecked(itemBean.isChecked());
        // A new child adapter is created on every bind, so a recycled store row always lists the
        // goods of the store now at this position.
        ShoppingItemAdapter shoppingItemAdapter=new ShoppingItemAdapter(gData.get(i).getList(),context);
        groupViewHolder.shopping_item_listview.setAdapter(shoppingItemAdapter);
        // The cart total and goods check callbacks and the store checkbox click are left empty,
        // so changing or ticking goods or ticking a store triggers nothing here.
        shoppingItemAdapter.setChildchickListener(new ShoppingItemAdapter.ChildchickListener() {
            @Override
            public void chicktrue(GoodsBean goodsBean) {

            }

            @Override
            public void chickfalse(GoodsBean goodsBean) {

            }
        });
        shoppingItemAdapter.setAddtotalListener(new ShoppingItemAdapter.AddtotalListener() {
            @Override
            public void addTota(GoodsBean bean) {

            }

            @Override
            public void delectTota(GoodsBean bean) {

            }
        });
        groupViewHolder.id_cb_select_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        return view;
    }


    class GroupViewHolder {
        CheckBox id_cb_select_parent;
        TextView tv_title_parent;
        ListViewForScrollView shopping_item_listview;
    }
}
