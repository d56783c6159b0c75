/*
 * Fills one list row per unpaid order item: thumbnail, category, title, up to two spec name/value
 * pairs, current and struck-through original price, quantity and total, plus three action labels
 * and a checkbox. getView inflates the row once, keeps a ViewHolder in the view's tag, and rebinds
 * that holder for each position the view is reused at. Taps on the three labels go to listener
 * objects that the owner supplies through the setters. Checkbox changes are written straight back
 * into the item list the owner passed in.
 */
package com.belnenor.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.bean.PendPayBean;
import com.wufu.R;
import com.yang.base.utils.LoadImageUtil;

import java.util.ArrayList;
import java.util.List;

public class PendPayAdapter extends BaseAdapter {
    Context context;
    /**
     * The constructor replaces this list, so rows are read from whatever list the caller passed,
     * not from a copy.
     */
    List<PendPayBean.GoodsListBean> mylist = new ArrayList<PendPayBean.GoodsListBean>();
    /**
     * Each listener field stays null until its setter runs and is read only inside a click
     * handler, so the setter must be called before the matching label is tapped.
     */
    PendpaychickListener pendpaychickListener;
    PendpayQxddListener pendpayQxddListener;
    PendpayLjfkListener pendpayLjfkListener;
    PendpayLxmjListener pendpayLxmjListener;

    /**
     * Because the list is shared, the owner must call notifyDataSetChanged after changing it, and
     * check-state writes from rows land in the owner's beans.
     */
    public PendPayAdapter(List<PendPayBean.GoodsListBean> mylist, Context context) {
        this.context = context;
        this.mylist = mylist;
    }

    public interface PendpaychickListener {
        void initchick(boolean check);
    }

    public void setPendpaychickListener(PendpaychickListener pendpaychickListener) {
        this.pendpaychickListener = pendpaychickListener;
    }

    public interface PendpayLxmjListener {
        void pendlxmj(PendPayBean.GoodsListBean bean);
    }

    public void setPendpayLxmjListener(PendpayLxmjListener pendpayLxmjListener) {
        this.pendpayLxmjListener = pendpayLxmjListener;
    }

    public interface PendpayLjfkListener {
        void pendljfk(String id, String optionid);
    }

    public void setPendpayLjfkListener(PendpayLjfkListener pendpayLjfkListener) {
        this.pendpayLjfkListener = pendpayLjfkListener;
    }

    public interface PendpayQxddListener {
        void pendqxdd(PendPayBean.GoodsListBean bean);
    }

    public void setPendpayQxddListener(PendpayQxddListener pendpayQxddListener) {
        this.pendpayQxddListener = pendpayQxddListener;
    }

    @Override
    public int getCount() {
        return mylist.size();
    }

    @Override
    public Object getItem(int i) {
        return mylist.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so they shift when items are inserted or removed.
        return i;
    }

    static class ViewHolder {
        @Bind(R.id.pendpay_item_check)
        CheckBox pendpayItemCheck;
        @Bind(R.id.pendpay_image)
        ImageView pendpayImage;
        @Bind(R.id.pendpay_type)
        TextView pendpayType;
        @Bind(R.id.pendpay_title)
        TextView pendpayTitle;
        @Bind(R.id.pendpay_newoptiontitle)
        TextView pendpayNewoptiontitle;
        @Bind(R.id.pendpay_specs_name1)
        TextView pendpaySpecsName1;
        @Bind(R.id.pendpay_specs_value1)
        TextView pendpaySpecsValue1;
        @Bind(R.id.pendpay_specs_name2)
        TextView pendpaySpecsName2;
        @Bind(R.id.pendpay_specs_value2)
        TextView pendpaySpecsValue2;
        @Bind(R.id.pendpay_specs_linear)
        LinearLayout pendpaySpecsLinear;
        @Bind(R.id.pendpay_presentprice)
        TextView pendpayPresentprice;
        @Bind(R.id.pendpay_yuanprice)
        TextView pendpayYuanprice;
        @Bind(R.id.pendpay_item_num)
        TextView pendpayItemNum;
        @Bind(R.id.pendpay_num)
        TextView pendpayNum;
        @Bind(R.id.pendpay_pricenum)
        TextView pendpayPricenum;
        @Bind(R.id.pendpay_qxdd)
        TextView pendpayQxdd;
        @Bind(R.id.pendpay_lxmj)
        TextView pendpayLxmj;
        @Bind(R.id.pendpay_ljfk)
        TextView pendpayLjfk;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // Inflated without a parent. The holder built here is reused for every later position
            // this view shows.
            view = LayoutInflater.from(context).inflate(R.layout.pendpay_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final PendPayBean.GoodsListBean bean = mylist.get(position);
        //加载图片
        LoadImageUtil.load(context, bean.getThumb(), holder.pendpayImage);
        holder.pendpayType.setText(bean.getCateName());
        holder.pendpayTitle.setText(bean.getTitle());
        //商品属性
        if (bean.getSpecsItems().size() != 0) {
            holder.pendpaySpecsLinear.setVisibility(View.VISIBLE);
            // Values are prepended, so the joined line lists them last to first with a trailing
            // space: specs Red then XL give "XL Red ".
            String saccess = "";
            for (int i = 0; i < bean.getSpecsItems().size(); i++) {
                saccess = bean.getSpecsItems().get(i).getValue() + " " + saccess;
            }
            holder.pendpayNewoptiontitle.setText(saccess);
            // Index 0 exists because this branch runs only when the spec list is non-empty.
            holder.pendpaySpecsName1.setText(bean.getSpecsItems().get(0).getName() + ":");
            holder.pendpaySpecsValue1.setText(bean.getSpecsItems().get(0).getValue());
            // Only the first two specs get name/value fields; with a single spec, the second pair
            // is cleared.
            if (bean.getSpecsItems().size() >= 2) {
                holder.pendpaySpecsName2.setText(bean.getSpecsItems().get(1).getName() + ":");
                holder.pendpaySpecsValue2.setText(bean.getSpecsItems().get(1).getValue());
            } else {
                holder.pendpaySpecsName2.setText("");
                holder.pendpaySpecsValue2.setText("");
            }
        } else {
            // INVISIBLE rather than GONE, so the hidden specs area still takes up its space in the
            // row.
            holder.pendpaySpecsLinear.setVisibility(View.INVISIBLE);
        }

        holder.pendpayPresentprice.setText("¥" + bean.getMarketprice());
        holder.pendpayYuanprice.setText("¥" + bean.getProductprice());
        // setFlags replaces the paint's whole flag set with strike-through plus anti-aliasing. It
        // is reapplied on every bind, so the original price stays struck through on reused rows.
        holder.pendpayYuanprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The item count appears twice, once after "x" and once inside the summary sentence on the
        // next line.
        holder.pendpayItemNum.setText("x" + bean.getTotalItem());
        holder.pendpayNum.setText("共" + bean.getTotalItem() + "商品");
        holder.pendpayPricenum.setText("¥" + bean.getPriceItem());
        //取消订单
        holder.pendpayQxdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendpayQxddListener.pendqxdd(bean);
            }
        });
        //联系卖家
        holder.pendpayLxmj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendpayLxmjListener.pendlxmj(bean);
            }
        });
        //立即付款
        holder.pendpayLjfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment receives only the item's id and option id, not the whole bean as the
                // other two callbacks do.
                pendpayLjfkListener.pendljfk(bean.getId(), bean.getOptionid());
            }
        });
        // detach the recycled row's listener so it does not update the previous item
        holder.pendpayItemCheck.setOnCheckedChangeListener(null);
        holder.pendpayItemCheck.setChecked(bean.isCheck());
        // This listener is attached after setChecked, so the check set from the bean above does
        // not write back. Only user toggles reach setCheck, and they update the item at this row's
        // captured position.
        holder.pendpayItemCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mylist.get(position).setCheck(isChecked);
            }
        });
        return view;
    }
}
