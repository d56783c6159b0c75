/*
 * Lists a member's coupons, one row per MemberYhqBean, with a text line and a checkbox. getView
 * reuses a recycled row through a holder kept in its tag, or inflates a new one and finds its two
 * views. It then writes the coupon text and sets the checkbox from the bean's check flag.
 */
package com.belnenor.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belnenor.app.bean.MemberYhqBean;
import com.wufu.R;

import java.util.List;

public class MemberYHQAdapter extends BaseAdapter {

    private List<MemberYhqBean> list;
    private Context context;

    public MemberYHQAdapter(Context context, List<MemberYhqBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // A recycled row already has its holder in its tag, so findViewById runs only for new
            // rows.
            convertView = View.inflate(context, R.layout.member_yhq_list_item, null);
            holder.member_yhq_item_text = (TextView) convertView.findViewById(R.id.member_yhq_item_text);
            holder.member_yhq_item_check = (CheckBox) convertView.findViewById(R.id.member_yhq_item_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MemberYhqBean bean = list.get(position);
        // The text is the coupon name, then "￥" with the threshold and the deduction joined by
        // "-", then "优惠券". For example, enough 100 and deduct 10 give "name ￥100-10优惠券".
        holder.member_yhq_item_text.setText(bean.getCouponname() + " ￥" + bean.getEnough() + "-" + bean.getDeduct() + "优惠券");
        // The checked state is set from the bean on every call, so a recycled row never keeps the
        // previous coupon's tick; this method does not write the checkbox state back to the bean.
        holder.member_yhq_item_check.setChecked(bean.isCheck());
        return convertView;
    }

    static class ViewHolder {
        private TextView member_yhq_item_text;
        private CheckBox member_yhq_item_check;
    }
}
