/*
 * Fills grid items for home-page goods from a list of YanlookBean.GoodsBean. Each item shows the
 * thumbnail, the title and a coupon line built from the good's discounts. The coupon line's
 * container is hidden when there are no discounts. Rows are reused through a ButterKnife-bound
 * ViewHolder kept in the row's tag.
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

import com.belnenor.app.bean.YanlookBean;
import com.wufu.R;
import com.yang.base.utils.LoadImageUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeListAdapter extends BaseAdapter {
    List<YanlookBean.GoodsBean> mylist = new ArrayList<>();
    Context context;

    public HomeListAdapter(List<YanlookBean.GoodsBean> mylist, Context context) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            // Inflating with a null parent means the row is created without any parent layout
            // params.
            convertView = LayoutInflater.from(context).inflate(R.layout.host_index_grid3d_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        YanlookBean.GoodsBean bean = mylist.get(position);

        LoadImageUtil.load(context, bean.getThumb(), viewHolder.homeListMjImage);

        viewHolder.homeListMjTitle.setText(bean.getTitle());

        String discounts = "";
        // The discounts are joined in reverse, with a trailing space. For example, ["a", "b"]
        // gives "b a ".
        for (int i = 0; i < bean.getDiscounts().size(); i++) {
            discounts = bean.getDiscounts().get(i) + " " + discounts;
        }

        // The text is always set, even when discounts is empty, but in that case its container is
        // hidden just below.
        viewHolder.homeListMj.setText("领券" + discounts);

        // Visibility is set in both branches, so a recycled item that was hidden for a good
        // without discounts shows again for one that has them.
        if (discounts.equals("")) {
            viewHolder.homeListMjLinear.setVisibility(View.GONE);
        } else {
            viewHolder.homeListMjLinear.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.home_list_mj_image)
        ImageView homeListMjImage;
        @Bind(R.id.home_list_mj)
        TextView homeListMj;
        @Bind(R.id.home_list_mj_linear)
        LinearLayout homeListMjLinear;
        @Bind(R.id.home_list_mj_title)
        TextView homeListMjTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
