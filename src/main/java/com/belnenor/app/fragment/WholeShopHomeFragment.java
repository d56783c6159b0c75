/*
 * Lists a shop's goods in a grid, one page at a time, on top of the refreshable base fragment.
 * initView builds the adapter over mylist and the cell click handler. initData posts the goods
 * request for ShoppHomeActivity.merchId and the current page. The callback appends the parsed
 * goods, or replaces them when what is 11, then reports the total row count to the base class.
 * Tapping a cell opens a product page chosen by the item's isrebate value.
 */
package com.belnenor.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.activity.CommodityActivity;
import com.belnenor.app.activity.ShoppHomeActivity;
import com.belnenor.app.activity.global.GlobalCommodityActivity;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseFragmentRefresh;
import com.belnenor.app.bean.ShopHomeBean;
import com.belnenor.app.commadater.CommonAdapter;
import com.belnenor.app.commadater.ViewHolder;
import com.belnenor.app.widget.CustomGridView;
import com.belnenor.app.widget.JSONHelper;
import com.wufu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WholeShopHomeFragment extends BaseFragmentRefresh {
    @Bind(R.id.shop_whole_grid) CustomGridView shopWholeGrid;
    /**
     * The adapter shares this list. The callback clears and refills it in place, and the click
     * handler indexes it by grid position.
     */
    List<ShopHomeBean> mylist;
    CommonAdapter<ShopHomeBean> commonAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.wholeshophomefrag;
    }

    @Override
    protected void initView() {
        init();
    }

    public void init() {
        mylist = new ArrayList<>();
        commonAdapter = new CommonAdapter<ShopHomeBean>(getActivity(), mylist, R.layout.shopp_home_grid_item) {
            @Override
            public void convert(ViewHolder holder, ShopHomeBean s, int position) {
                holder.loadImage(getActivity(), s.getThumb(), R.id.shop_grid_img);
                holder.setText(R.id.shop_grid_price, s.getMarketprice());
                holder.setText(R.id.shop_grid_text, s.getSubtitle());
            }
        };
        shopWholeGrid.setAdapter(commonAdapter);
        shopWholeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An isrebate of exactly "1" opens GlobalCommodityActivity. Any other value, null
                // included, opens CommodityActivity, because "1".equals(null) is false.
                Intent intent = new Intent(getActivity(), "1".equals(mylist.get(position).getIsrebate())
                        ? GlobalCommodityActivity.class : CommodityActivity.class);
                intent.putExtra("goodsId", mylist.get(position).getId());
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing instance of the target activity in the
                // task is brought forward and the activities above it are closed, rather than a
                // new copy being stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        isFirst = false;
        Map<String, String> params = new HashMap<String, String>();
        params.put(APPI, APPID);
        params.put(APPR, MERC_GOODS);
        // merchId is read from a static field of ShoppHomeActivity, so it must be set before this
        // request is built.
        params.put("merchId", ShoppHomeActivity.merchId);
        params.put("page", String.valueOf(page));
        RequestManager.post(true, (short) 1045, TOTAL, params, callback);
    }

    //网络请求回调
    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short requestType, Object response) {
            dismissLoadingDialog();
            // Responses of any other type, and null responses, are dropped once the dialog has
            // closed.
            if (requestType == 1045 && response != null) {
                Log.e("===店铺全部商品===", response.toString());
                try {
                    // When what is 11, the old rows are dropped before the new page goes in. Any
                    // other value appends, so pages pile up in the order they arrive.
                    if (what == 11) {
                        mylist.clear();
                    }
                    JSONObject jsonObject = new JSONObject(((ArrayList) response).get(1).toString());
                    // The goods array sits inside the data object. Each element becomes one
                    // ShopHomeBean, and so one grid cell.
                    JSONObject data = jsonObject.optJSONObject("data");
                    JSONArray jsonArray = data.getJSONArray("goods");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject goodsgrid = jsonArray.getJSONObject(i);
                        ShopHomeBean bean = JSONHelper.parseObject(goodsgrid, ShopHomeBean.class);
                        mylist.add(bean);
                    }
                    commonAdapter.notifyDataSetChanged();
                    // successAfter gets the total number of rows held, not the size of this page.
                    // With two pages of 10 goods it receives 20.
                    successAfter(mylist.size());

                } catch (JSONException e) {
                    // A parse error keeps any rows already appended but skips both the adapter
                    // refresh and successAfter.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onNoData(short requestType) {
            dismissLoadingDialog();
        }

        @Override
        public void onFailure(short requestType, String erroCode) {
            doSomethingAfterNetFail(requestType, erroCode);
            dismissLoadingDialog();
            newUtils.show(erroCode);
            // failureAfter gets the rows still held, and those stay on screen.
            failureAfter(mylist.size());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The grid field is bound to the view that super.onCreateView returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, shopWholeGrid is null and must not be used.
        ButterKnife.unbind(this);
    }
}
