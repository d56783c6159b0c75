/*
 * Shows an order's goods as list rows, one MemberBean.GoodsBean per row. getView reuses a recycled
 * row and its ViewHolder when it has one, and otherwise inflates a new row and binds a holder. It
 * then fills the image, category, title, spec lines, both prices and the quantity from the bean.
 * Row count, item and id all come from the list passed to the constructor.
 */
package com.belnenor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.bean.MemberBean;
import com.wufu.R;
import com.yang.base.utils.LoadImageUtil;

import java.util.ArrayList;
import java.util.List;

public class DetailedAdapter extends BaseAdapter {
    /**
     * The constructor replaces this empty list with the caller's list reference, so the adapter
     * reads the caller's list directly.
     */
    List<MemberBean.GoodsBean> mylist = new ArrayList<>();
    Context context;

    public DetailedAdapter(List<MemberBean.GoodsBean> mylist, Context context) {
        this.context = context;
        this.mylist = mylist;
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
        // The id is just the position, so it does not follow an item if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its holder as a tag, which saves inflating the layout and
        // looking up its views again.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.detailed_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // A bean with a null spec list throws NullPointerException at the size check below. An
        // empty list leaves every spec text blank.
        MemberBean.GoodsBean bean = mylist.get(position);

        LoadImageUtil.load(context, bean.getThumb(), viewHolder.detailedImage);

        viewHolder.detailedType.setText(bean.getCateName());

        viewHolder.detailedTitle.setText(bean.getTitle());

        // Spec texts are cleared first, so a recycled row shows none of its previous item's specs.
        viewHolder.detailedNewoptiontitle.setText("");
        viewHolder.detailedSpecsName1.setText("");
        viewHolder.detailedSpecsValue1.setText("");
        viewHolder.detailedSpecsName2.setText("");
        viewHolder.detailedSpecsValue2.setText("");
        if (bean.getSpecsItems().size() != 0) {
            String specsItems = "";
            for (int i = 0; i < bean.getSpecsItems().size(); i++) {
                // Each value is put in front of the text built so far, so the values come out in
                // reverse order with a trailing space. For example, values A, B and C give "C B A
                // ".
                specsItems = bean.getSpecsItems().get(i).getValue() + " " + specsItems;
            }

            viewHolder.detailedNewoptiontitle.setText(specsItems);


            // Only the first two specs get their own name and value slots; any further specs
            // appear only in the combined line above.
            viewHolder.detailedSpecsName1.setText(bean.getSpecsItems().get(0).getName() + ":");

            viewHolder.detailedSpecsValue1.setText(bean.getSpecsItems().get(0).getValue());
            // With one spec, slot 2 stays empty.
            if (bean.getSpecsItems().size() >= 2) {
                viewHolder.detailedSpecsName2.setText(bean.getSpecsItems().get(1).getName() + ":");
                viewHolder.detailedSpecsValue2.setText(bean.getSpecsItems().get(1).getValue());

            }

        }

        // Both prices are shown with a "¥" prefix: the current price comes from getMarketprice and
        // the original price from getProductprice.
        viewHolder.detailedPresentprice.setText("¥" + bean.getMarketprice());

        viewHolder.detailedYuanprice.setText("¥" + bean.getProductprice());

        // The quantity is shown as "x" plus the total, so a total of 3 reads "x3".
        viewHolder.detailedItemNum.setText("x" + bean.getTotal());

        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.detailed_image)
        ImageView detailedImage;
        @Bind(R.id.detailed_type)
        TextView detailedType;
        @Bind(R.id.detailed_title)
        TextView detailedTitle;
        @Bind(R.id.detailed_newoptiontitle)
        TextView detailedNewoptiontitle;
        @Bind(R.id.detailed_specs_name1)
        TextView detailedSpecsName1;
        @Bind(R.id.detailed_specs_value1)
        TextView detailedSpecsValue1;
        @Bind(R.id.detailed_specs_name2)
        TextView detailedSpecsName2;
        @Bind(R.id.detailed_specs_value2)
        TextView detailedSpecsValue2;
        @Bind(R.id.detailed_specs_linear)
        LinearLayout detailedSpecsLinear;
        @Bind(R.id.detailed_presentprice)
        TextView detailedPresentprice;
        @Bind(R.id.detailed_yuanprice)
        TextView detailedYuanprice;
        @Bind(R.id.detailed_item_num)
        TextView detailedItemNum;

        /**
         * Binding fills every annotated field from the row, so getView can use them without
         * looking them up.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
