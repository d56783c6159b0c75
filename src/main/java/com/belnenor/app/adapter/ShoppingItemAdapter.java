/*
 * Binds a list of GoodsBean cart items to list rows. Each row shows the title, a category label,
 * up to two spec name/value pairs, a struck-through price beside a second price, the quantity, a
 * thumbnail and a selection checkbox. getView reuses inflated rows through a ChildViewHolder kept
 * in the row's tag, then rebinds data and fresh click handlers on every call. Row actions are not
 * handled here: checkbox taps go to a ChildchickListener and the plus and minus areas go to an
 * AddtotalListener. The owner registers both through the setters before the user can tap a row.
 */
package com.belnenor.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnenor.app.bean.shop.GoodsBean;
import com.wufu.R;
import com.yang.base.utils.LoadImageUtil;

import java.util.ArrayList;
import java.util.List;

public class ShoppingItemAdapter extends BaseAdapter {

    Context context;
    /**
     * Holds the caller's list after construction; the initial empty ArrayList is replaced, so
     * later changes the caller makes to that list are what getCount and getView read.
     */
    List<GoodsBean> itemData = new ArrayList<>();
    /**
     * Invoked from the row checkbox with no null check, so it must be set through
     * setChildchickListener before rows are tapped.
     */
    ChildchickListener childchickListener;
    /**
     * Invoked from the add and reduce areas with no null check, so it must be set through
     * setAddtotalListener before rows are tapped.
     */
    AddtotalListener addtotalListener;

    public ShoppingItemAdapter(List<GoodsBean> goods, Context context) {
        this.context = context;
        this.itemData = goods;
    }

    @Override
    public int getCount() {
        return itemData.size();
    }

    @Override
    public Object getItem(int position) {
        return itemData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the item.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ChildViewHolder holder;
        if (convertView == null) {
            // Inflated with a null root, so layout parameters declared on the XML root are not
            // resolved against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.child_layout, null);
            holder = new ChildViewHolder();
            holder.tv_items_child = (TextView) convertView.findViewById(R.id.tv_items_child);
            holder.id_cb_select_child = (CheckBox) convertView.findViewById(R.id.id_cb_select_child);
            holder.id_iv_logo = (ImageView) convertView.findViewById(R.id.id_iv_logo);
            holder.id_tv_price = (TextView) convertView.findViewById(R.id.id_tv_price);
            holder.id_tv_discount_price = (TextView) convertView.findViewById(R.id.id_tv_discount_price);
            holder.id_iv_reduce = (LinearLayout) convertView.findViewById(R.id.id_iv_reduce);
            holder.id_iv_add = (LinearLayout) convertView.findViewById(R.id.id_iv_add);
            holder.id_tv_count_now = (TextView) convertView.findViewById(R.id.id_tv_count_now);
            holder.shop_title = (TextView) convertView.findViewById(R.id.shop_title);
            holder.shop_newoptiontitle = (TextView) convertView.findViewById(R.id.shop_newoptiontitle);
            holder.shop_specs_name1 = (TextView) convertView.findViewById(R.id.shop_specs_name1);
            holder.shop_specs_value1 = (TextView) convertView.findViewById(R.id.shop_specs_value1);
            holder.shop_specs_name2 = (TextView) convertView.findViewById(R.id.shop_specs_name2);
            holder.shop_specs_value2 = (TextView) convertView.findViewById(R.id.shop_specs_value2);
            holder.shop_specs_linear = (LinearLayout) convertView.findViewById(R.id.shop_specs_linear);
            // Storing the holder in the tag lets recycled rows skip these findViewById lookups on
            // later calls.
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        final GoodsBean goodsBean = itemData.get(position);
        holder.shop_title.setText(goodsBean.getTitle());
        holder.tv_items_child.setText(goodsBean.getCateName());
        // Only these three category names set a background color on the label.
        if (goodsBean.getCateName().equals("宴食汇")) {
            holder.tv_items_child.setBackgroundColor(context.getResources().getColor(R.color.jrgwc));
        } else if (goodsBean.getCateName().equals("全球购")) {
            holder.tv_items_child.setBackgroundColor(context.getResources().getColor(R.color.qqg_color));
        } else if (goodsBean.getCateName().equals("宴视界")) {
            holder.tv_items_child.setBackgroundColor(context.getResources().getColor(R.color.sgd_color));
        }
        holder.shop_newoptiontitle.setText(goodsBean.getNewOptionTitle());
        // A non-empty specs list is read at index 0, and at index 1 only when a second entry
        // exists; otherwise the second spec views are cleared.
        if (goodsBean.getSpecsItems().size() != 0) {
            holder.shop_specs_linear.setVisibility(View.VISIBLE);
            holder.shop_specs_name1.setText(((GoodsBean.SpecsItemsBean) goodsBean.getSpecsItems().get(0)).getName());
            holder.shop_specs_value1.setText(((GoodsBean.SpecsItemsBean) goodsBean.getSpecsItems().get(0)).getValue());
            if (goodsBean.getSpecsItems().size() > 1) {
                holder.shop_specs_name2.setText(((GoodsBean.SpecsItemsBean) goodsBean.getSpecsItems().get(1)).getName());
                holder.shop_specs_value2.setText(((GoodsBean.SpecsItemsBean) goodsBean.getSpecsItems().get(1)).getValue());
            } else {
                holder.shop_specs_name2.setText("");
                holder.shop_specs_value2.setText("");
            }
        } else {
            // INVISIBLE rather than GONE keeps the spec block's space in the row.
            holder.shop_specs_linear.setVisibility(View.INVISIBLE);
        }

        // productprice fills the struck-through price view and marketprice the other one, both
        // through the same R.string.price format.
        holder.id_tv_price.setText(String.format(context.getString(R.string.price), goodsBean.getProductprice()));
        // setFlags replaces the paint's flags with just strike-through and anti-aliasing, and it
        // runs on every bind.
        holder.id_tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.id_tv_discount_price.setText(String.format(context.getString(R.string.price), goodsBean.getMarketprice()));
        holder.id_tv_count_now.setText(String.valueOf(goodsBean.getTotal()));
        LoadImageUtil.load(context, goodsBean.getThumb(), holder.id_iv_logo);
        // The string field selected drives the check state: "1" checks, "0" unchecks, and any
        // other value leaves the bean's current isChecked as it was.
        if (goodsBean.getSelected().equals("1")) {
            goodsBean.setChecked(true);
        } else if (goodsBean.getSelected().equals("0")) {
            goodsBean.setChecked(false);
        }
        holder.id_cb_select_child.setChecked(goodsBean.isChecked());

        // Handlers are set anew on every bind and capture the final goodsBean, so a recycled row
        // reports the bean it now shows, not the one it was first built for.
        holder.id_cb_select_child.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Reports the state being left: a checked bean goes to chickfalse and an unchecked
                // one to chicktrue. The bean is not changed here, so the listener decides the new
                // selection.
                if (goodsBean.isChecked()) {
                    childchickListener.chickfalse(goodsBean);
                } else if (!goodsBean.isChecked()) {
                    childchickListener.chicktrue(goodsBean);
                }
            }
        });
        holder.id_iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity is not changed here; the listener receives the bean and handles the
                // increase, as delectTota does for the decrease below.
                addtotalListener.addTota(goodsBean);
            }
        });
        holder.id_iv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addtotalListener.delectTota(goodsBean);
            }
        });


        return convertView;

    }

    /**
     * Non-static inner class holding one reference per looked-up child view of a row.
     */
    class ChildViewHolder {

        TextView tv_items_child, id_tv_price, shop_title, shop_specs_name1, shop_specs_value1, shop_specs_name2, shop_specs_value2;
        ImageView id_iv_logo;
        CheckBox id_cb_select_child;
        TextView id_tv_discount_price, id_tv_count_now, shop_newoptiontitle;
        LinearLayout id_iv_reduce, id_iv_add, shop_specs_linear;
    }

    public void setChildchickListener(ChildchickListener childchickListener) {
        this.childchickListener = childchickListener;
    }

    /**
     * chicktrue is called when an unchecked item is tapped and chickfalse when a checked one is
     * tapped.
     */
    public interface ChildchickListener {


        public void chicktrue(GoodsBean goodsBean);

        public void chickfalse(GoodsBean goodsBean);
    }


    public void setAddtotalListener(AddtotalListener addtotalListener) {
        this.addtotalListener = addtotalListener;
    }

    /**
     * addTota is called from the id_iv_add area and delectTota from id_iv_reduce, each with that
     * row's bean.
     */
    public interface AddtotalListener {


        public void addTota(GoodsBean goodsBean);

        public void delectTota(GoodsBean goodsBean);
    }
}
