/*
 * Shows a goods list grouped by shop, taken from a parcelable MemberBean list passed in the intent
 * under "member". Each row uses the parent_layout item view: it shows the shop name, hides its
 * checkbox and fills an inner list with that shop's goods through DetailedAdapter.
 */
package com.belnenor.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.adapter.DetailedAdapter;
import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.bean.MemberBean;
import com.belnenor.app.commadater.CommonAdapter;
import com.belnenor.app.commadater.ViewHolder;
import com.belnenor.app.widget.ListViewForScrollView;
import com.wufu.R;

import java.util.ArrayList;

public class DetailedActivity extends BaseActivity {

    @Bind(R.id.detailed_list)
    ListView detailedList;
    private ArrayList<MemberBean> datalist;
    private CommonAdapter<MemberBean> dataCommadapter;

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailed);
        ButterKnife.bind(this);
        setTitle();
        mTvForTitle.setText("商品清单");
        initview();
    }

    public void initview() {
        // The list comes only from the launching intent; nothing is fetched on this screen.
        datalist = getIntent().getParcelableArrayListExtra("member");
        dataCommadapter = new CommonAdapter<MemberBean>(this, datalist, R.layout.parent_layout) {
            @Override
            public void convert(ViewHolder helper, MemberBean item, int position) {
                helper.setText(R.id.tv_title_parent, item.getShopname());
                // The checkbox is hidden on every row bound here, so no selection control is
                // shown.
                CheckBox checkBox = (CheckBox) helper.getConvertView().findViewById(R.id.id_cb_select_parent);
                checkBox.setVisibility(View.GONE);
                ListViewForScrollView listView = (ListViewForScrollView) helper.getConvertView().findViewById(R.id.shopping_item_listview);
                // A new inner adapter is built each time a row is bound, so a recycled row shows
                // the goods of the item now at that position.
                listView.setAdapter(new DetailedAdapter(item.getGoods(), DetailedActivity.this));
            }
        };

        detailedList.setAdapter(dataCommadapter);
    }
}
