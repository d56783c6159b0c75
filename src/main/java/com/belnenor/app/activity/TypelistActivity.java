/*
 * Builds the category goods screen. initView wires the title bar, the ListView and its row adapter
 * over listBeans. initData then posts the category-goods request for the current page with the
 * categoryId extra. The shared callBack takes the reply, fills listBeans in place and reports the
 * row count to the refresh base through successAfter or failureAfter. listBeans is assigned once
 * and is the one list that the adapter, the click handler and the callback share.
 */
package com.belnenor.app.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.belnenor.app.activity.global.GlobalCommodityActivity;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestDistribute;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseActivityRefresh;
import com.belnenor.app.bean.SearchCommBean;
import com.belnenor.app.commadater.CommonAdapter;
import com.belnenor.app.commadater.ViewHolder;
import com.belnenor.app.widget.JSONHelper;
import com.wufu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分类商品列表: the goods of the category given by the "categoryId" extra (a child id from the
 * category tab, or a nav item's url from the home page), paged with pull-to-refresh.
 */
public class TypelistActivity extends BaseActivityRefresh {

    ListView typelistList;
    CommonAdapter<SearchCommBean> commonAdapter;
    /**
     * Backing list of commonAdapter. The click handler reads rows from it by position, so it must
     * stay in step with what the adapter shows.
     */
    List<SearchCommBean> listBeans;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_typelist;
    }

    @Override
    protected void initView() {
        // Pushes the title bar below the status bar, as BaseActivity.initTitleBar does for plain
        // screens.
        findViewById(R.id.common_title_layout).setPadding(0, getStatuesHeight(), 0, 0);
        findViewById(R.id.common_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.common_title_tv)).setText("商品列表");
        typelistList = (ListView) findViewById(R.id.typelist_list);
        listBeans = new ArrayList<>();
        // Each row binds the thumb, title, category name and both prices. Each price gets the
        // fullwidth yen sign U+FFE5 in front, e.g. a marketprice of "99" shows as ￥99.
        commonAdapter = new CommonAdapter<SearchCommBean>(this, listBeans, R.layout.search_comm_list_item) {
            @Override
            public void convert(ViewHolder holder, SearchCommBean item, int position) {
                holder.loadImage(TypelistActivity.this, item.getThumb(), R.id.search_comm_imge);
                holder.setText(R.id.search_comm_title, item.getTitle());
                holder.setText(R.id.search_comm_type, item.getCateName());
                holder.setText(R.id.search_comm_marketprice, "\uffe5" + item.getMarketprice());
                TextView productprice = (TextView) holder.getConvertView().findViewById(R.id.search_comm_productprice);
                // setFlags replaces the paint flags instead of adding to them, so every bind
                // strikes through the product price, recycled rows included.
                productprice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                productprice.setText("\uffe5" + item.getProductprice());
            }
        };
        typelistList.setAdapter(commonAdapter);
        typelistList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // isrebate "0" opens the normal goods page, "1" the global one
                SearchCommBean item = listBeans.get(position);
                // goodsId is set before the target is chosen. An isrebate other than "0" or "1"
                // returns before startActivity, so the tap does nothing.
                Intent intent = new Intent();
                intent.putExtra("goodsId", item.getId());
                if (item.getIsrebate().equals("0")) {
                    intent.setClass(TypelistActivity.this, CommodityActivity.class);
                } else if (item.getIsrebate().equals("1")) {
                    intent.setClass(TypelistActivity.this, GlobalCommodityActivity.class);
                } else {
                    return;
                }
                // If the chosen goods screen is already in the task, the activities above it are
                // finished rather than another copy being stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // Every callback path dismisses this dialog, onNoData included.
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put(constManage.APPI, constManage.APPID);
        map.put(constManage.APPR, constManage.CATEGORY_GOODS);
        map.put("categoryId", getIntent().getStringExtra("categoryId"));
        // page is the inherited page counter, so the same request serves the first load, a refresh
        // and a load-more.
        map.put("page", String.valueOf(page));
        RequestManager.post(true, RequestDistribute.CATEGORY_GOODS, constManage.TOTAL, map, callBack);
    }

    /**
     * A field initializer runs during construction, so the callback already exists when initData
     * posts.
     */
    CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(short what, Object object) {
            dismissLoadingDialog();
            // Replies for any other request code are ignored after the dialog is closed.
            if (what != RequestDistribute.CATEGORY_GOODS) return;
            try {
                // 刷新时先清空旧数据
                if (TypelistActivity.this.what == 11) {
                    listBeans.clear();
                }
                // The reply object is a list whose second element holds the JSON text, and the
                // goods sit under data.goods.
                JSONObject jsonObject = new JSONObject(((ArrayList) object).get(1).toString());
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("goods");
                for (int i = 0; i < jsonArray.length(); i++) {
                    listBeans.add(JSONHelper.parseObject(jsonArray.getJSONObject(i), SearchCommBean.class));
                }
                commonAdapter.notifyDataSetChanged();
                // Passes the total row count after appending, not the size of this page, e.g. 20
                // old rows plus 10 new ones passes 30.
                successAfter(listBeans.size());
            } catch (JSONException e) {
                e.printStackTrace();
                // A malformed reply keeps the rows already shown and ends the load as failed.
                failureAfter(listBeans.size());
            }
        }

        @Override
        public void onNoData(short what) {
            // Only closes the dialog. Neither successAfter nor failureAfter is called here.
            dismissLoadingDialog();
        }

        @Override
        public void onFailure(short what, String text) {
            // Runs first so that a "登录失效" message clears the stored session before the toast shows
            // the server text.
            doSomethingAfterNetFail(what, text);
            dismissLoadingDialog();
            newUtils.show(text);
            failureAfter(listBeans.size());
        }
    };
}
