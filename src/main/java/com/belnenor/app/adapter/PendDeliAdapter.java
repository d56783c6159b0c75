/*
 * Supplies the rows of an Android list, one per ordered goods item, each inflated from
 * penddeli_item. A row shows image, category, title, spec values, current and struck-through
 * prices, item count and total, plus two action texts. getView reuses recycled rows through a
 * ViewHolder stored in the row's tag, fills it from the GoodsListBean at that position, and sends
 * clicks on the two action texts to listeners supplied through the two setters. The click handlers
 * call those listeners directly, so both setters are meant to run before any row can be clicked.
 */
package com.belnenor.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

/**
 * 待收货
 */
public class PendDeliAdapter extends BaseAdapter {
    /**
     * The constructor replaces this default with the caller's list itself, not a copy.
     */
    List<PendPayBean.GoodsListBean> mylist = new ArrayList<>();
    Context context;
    /**
     * Label for the first action text in every row, used only while titles is null.
     */
    String titlebean = "";
    /**
     * Compared with a fixed string in getView to decide whether the second action text is shown.
     */
    String visib = "";
    /**
     * Per-row button texts by position; when given, they are used in place of titlebean.
     */
    List<String> titles;


    public PendDeliAdapter(List<PendPayBean.GoodsListBean> list, Context context, String titlebean, String visib) {
        this.context = context;
        this.mylist = list;
        this.titlebean = titlebean;
        this.visib = visib;
    }

    /**
     * Gives each goods row its own button text: titles.get(i) for row i.
     */
    public PendDeliAdapter(List<PendPayBean.GoodsListBean> list, Context context, List<String> titles, String visib) {
        // Delegates with an empty shared label. Because titles is then non-null, getView uses it
        // instead. It must hold at least getCount() entries, one per position. A null titles falls
        // back to the empty label.
        this(list, context, "", visib);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return mylist.size();
    }

    @Override
    public Object getItem(int position) {
        return mylist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflating with a null root means the layout's root layout_ attributes are not
            // resolved against parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.penddeli_item, null);
            viewHolder = new ViewHolder(convertView);
            // Storing the holder in the tag lets a recycled row skip the id lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final PendPayBean.GoodsListBean bean = mylist.get(position);
        LoadImageUtil.load(context, bean.getThumb(), viewHolder.pendpayImage);
        viewHolder.pendpayType.setText(bean.getCateName());
        viewHolder.pendpayTitle.setText(bean.getTitle());
        // A final copy is needed so the anonymous click listener below can capture the holder.
        final ViewHolder finalViewHolder2 = viewHolder;
        // Only these three category names change the type label's background. Any other name
        // leaves the background as it already is.
        if (bean.getCateName().equals("宴食汇")) {
            viewHolder.pendpayType.setBackgroundColor(context.getResources().getColor(R.color.jrgwc));
        } else if (bean.getCateName().equals("全球购")) {
            viewHolder.pendpayType.setBackgroundColor(context.getResources().getColor(R.color.qqg_color));
        } else if (bean.getCateName().equals("宴视界")) {
            viewHolder.pendpayType.setBackgroundColor(context.getResources().getColor(R.color.sgd_color));
        }
        if (bean.getSpecsItems().size() != 0) {
            viewHolder.pendpaySpecsLinear.setVisibility(View.VISIBLE);
            String value = "";
            // Each value is prepended, so the summary lists values in reverse order with a
            // trailing space. For values A and B, the summary becomes "A " after the first pass
            // and "B A " after the second.
            for (int j = 0; j < bean.getSpecsItems().size(); j++) {
                value = bean.getSpecsItems().get(j).getValue() + " " + value;
            }
            viewHolder.pendpayNewoptiontitle.setText(value);
            // Only the first two spec items get their own name/value rows. Any further items
            // appear only in the summary text.
            viewHolder.pendpaySpecsName1.setText(bean.getSpecsItems().get(0).getName() + ":");
            viewHolder.pendpaySpecsValue1.setText(bean.getSpecsItems().get(0).getValue());
            if (bean.getSpecsItems().size() >= 2) {
                viewHolder.pendpaySpecsName2.setText(bean.getSpecsItems().get(1).getName() + ":");
                viewHolder.pendpaySpecsValue2.setText(bean.getSpecsItems().get(1).getValue());
            } else {
                viewHolder.pendpaySpecsName2.setText("");
                viewHolder.pendpaySpecsValue2.setText("");
            }
        } else {
            // INVISIBLE hides the specs block but keeps its space in the row.
            viewHolder.pendpaySpecsLinear.setVisibility(View.INVISIBLE);
        }
        // titles, when present, overrides the shared label for each position.
        String title = titles == null ? titlebean : titles.get(position);
        viewHolder.penddeliItemLxmj.setText(title);
        viewHolder.pendpayPresentprice.setText("¥" + bean.getMarketprice());
        viewHolder.pendpayYuanprice.setText("¥" + bean.getProductprice());
        // setFlags replaces all of the paint's flags with just these two, so anti-aliasing stays
        // on alongside the strike-through.
        viewHolder.pendpayYuanprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //加中间划线
        viewHolder.pendpayItemNum.setText("x" + bean.getTotalItem());
        viewHolder.pendpayNum.setText("共" + bean.getTotalItem() + "商品");
        viewHolder.pendpayPricenum.setText("¥" + bean.getPriceItem());
        // For a title equal to this fixed string, the action text is disabled and no listener is
        // attached.
        if (title.equals("已评价")) {
            viewHolder.penddeliItemLxmj.setEnabled(false);
        } else {
            viewHolder.penddeliItemLxmj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the row's action TextView along with the bean, so it
                    // can act on that specific view.
                    pendpayCkwlListener.pendckwl(bean, finalViewHolder2.penddeliItemLxmj);
                }
            });
        }
        // The second action text is shown only when visib matches this exact string. Otherwise it
        // is GONE and takes no space.
        if (visib.equals("确定收货")) {
            viewHolder.penddeli_item_qdsh.setVisibility(View.VISIBLE);
        } else {
            viewHolder.penddeli_item_qdsh.setVisibility(View.GONE);
        }
        // The listener is attached on every row, even when the text is GONE, but a GONE view
        // receives no clicks.
        viewHolder.penddeli_item_qdsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendpayqrshListener.pendqxdd(bean);
            }
        });
        return convertView;
    }

    /**
     * Its fields are package-private so the matching ViewBinder can assign them when the
     * constructor calls ButterKnife.bind.
     */
    static class ViewHolder {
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
        @Bind(R.id.penddeli_item_lxmj)
        TextView penddeliItemLxmj;
        @Bind(R.id.penddeli_item_qdsh)
        TextView penddeli_item_qdsh;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives clicks on the first action text of a row.
     */
    public interface PendpayCkwlListener {
        void pendckwl(PendPayBean.GoodsListBean bean, TextView text);
    }

    /**
     * Receives clicks on the second action text of a row.
     */
    public interface PendpayqrshListener {
        void pendqxdd(PendPayBean.GoodsListBean bean);
    }

    PendpayCkwlListener pendpayCkwlListener;

    public void setPendpayCkwlListener(PendpayCkwlListener listener) {
        this.pendpayCkwlListener = listener;
    }

    PendpayqrshListener pendpayqrshListener;

    /**
     * Sets the listener called by the second action text, the one whose visibility is controlled
     * by visib.
     */
    public void setPendpayQxddListener(PendpayqrshListener listener) {
        this.pendpayqrshListener = listener;
    }

}
