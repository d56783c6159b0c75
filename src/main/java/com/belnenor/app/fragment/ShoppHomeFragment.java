/*
 * Shows a shop's home page as a banner over a grid of goods, and opens a product screen when a
 * grid cell is tapped. init builds the list and adapter and attaches them to the grid. initData
 * posts a request for the current shop and page. The callback parses the reply, adds goods to the
 * same list, rebuilds the banner and refreshes the grid. The list is shared by the adapter, the
 * click handler and the callback, and init needs the bound views, so binding in onCreateView must
 * happen first.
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
import com.belnenor.app.bean.BannerBean;
import com.belnenor.app.bean.ShopHomeBean;
import com.belnenor.app.commadater.CommonAdapter;
import com.belnenor.app.commadater.ViewHolder;
import com.belnenor.app.utils.GlideImageLoader;
import com.belnenor.app.widget.CustomGridView;
import com.belnenor.app.widget.JSONHelper;
import com.belnenor.app.widget.banner.Banner;
import com.belnenor.app.widget.banner.listener.OnBannerListener;
import com.wufu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店铺首页
 */
public class ShoppHomeFragment extends BaseFragmentRefresh {

    /**
     * Set by the view binder when onCreateView runs and set back to null by unbind in
     * onDestroyView.
     */
    @Bind(R.id.shop_home_grid)
    CustomGridView shopHomeGrid;
    @Bind(R.id.shop_dp_banner)
    Banner shopDpBanner;
    /**
     * The only list behind the grid: the callback fills it and the click handler indexes it by
     * position, so grid positions and list entries stay in step.
     */
    List<ShopHomeBean> mylist;
    CommonAdapter<ShopHomeBean> commonAdapter;

    @Override
    protected void initView() {
        init();
    }

    public void init() {
        mylist = new ArrayList<>();
        // Each cell shows the item's thumb image, its marketprice as the price and its subtitle as
        // the text.
        commonAdapter = new CommonAdapter<ShopHomeBean>(getActivity(), mylist, R.layout.shopp_home_grid_item) {
            @Override
            public void convert(ViewHolder holder, ShopHomeBean person, int i) {
                holder.loadImage(getActivity(), person.getThumb(), R.id.shop_grid_img);
                holder.setText(R.id.shop_grid_price, person.getMarketprice());
                holder.setText(R.id.shop_grid_text, person.getSubtitle());
            }
        };
        shopHomeGrid.setAdapter(commonAdapter);
        shopHomeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only an isrebate of exactly "1" opens GlobalCommodityActivity; any other value,
                // null included, opens CommodityActivity without error.
                Intent intent = new Intent(getActivity(), "1".equals(mylist.get(position).getIsrebate())
                        ? GlobalCommodityActivity.class : CommodityActivity.class);
                intent.putExtra("goodsId", mylist.get(position).getId());
                // With CLEAR_TOP, if the target activity is already in the task, the activities
                // above it are closed rather than stacking another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shopphomefrag;
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        // isFirst and page are inherited; page is sent as text so each call asks for the page the
        // refresh base is on.
        isFirst = false;
        Map<String, String> map = new HashMap<String, String>();
        map.put(constManage.APPI, constManage.APPID);
        map.put(constManage.APPR, constManage.MERCH_INDEX);
        map.put("merchId", ShoppHomeActivity.merchId);
        map.put("page", String.valueOf(page));
        // The code 1043 tags this request; onSuccess handles only that code and ignores any other.
        RequestManager.post(true, (short) 1043, constManage.TOTAL, map, callback);
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        if (shopDpBanner != null)
            shopDpBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        if (shopDpBanner != null)
            shopDpBanner.stopAutoPlay();
    }

    /**
     * Handles the replies to the requests sent by initData.
     */
    CallBack callback = new CallBack() {

        @Override
        public void onSuccess(short code, Object obj) {
            // Dismissed before parsing, so the dialog closes even if the JSON turns out to be
            // invalid.
            dismissLoadingDialog();
            switch (code) {
                case 1043:
                    if (obj != null) {
                        Log.e("===店铺首页===", obj.toString());
                        try {
                            // When what is 11 the old goods are dropped so the reply replaces the
                            // grid; otherwise new goods are added after the pages already loaded.
                            if (what == 11) {
                                mylist.clear();
                            }
                            // obj is read as a list whose second element holds the reply's JSON
                            // text.
                            JSONObject jsonObject = new JSONObject(((ArrayList) obj).get(1).toString());
                            JSONObject getData = jsonObject.optJSONObject("data");
                            // Both arrays are required: if either is absent getJSONArray throws,
                            // and the catch skips the grid refresh and successAfter.
                            JSONArray goods_json = getData.getJSONArray("goods");
                            JSONArray banner = getData.getJSONArray("advs");

                            for (int i = 0; i < goods_json.length(); i++) {
                                ShopHomeBean bean = JSONHelper.parseObject(goods_json.getJSONObject(i), ShopHomeBean.class);
                                mylist.add(bean);
                            }

                            // The banner receives only the thumb URL of each advert, in reply
                            // order.
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < banner.length(); i++) {
                                BannerBean shopbean = JSONHelper.parseObject(banner.getJSONObject(i), BannerBean.class);
                                list.add(shopbean.getThumb());
                            }

                            //设置banner
                            shopDpBanner.setImages(list)
                                    .setImageLoader(new GlideImageLoader())
                                    .setIndicatorGravity(6)
                                    .setOnBannerListener(new OnBannerListener() {
                                        // Banner taps are ignored.
                                        @Override
                                        public void OnBannerClick(int position) {}
                                    }).start();

                            // Called after the list has changed so the grid redraws. successAfter
                            // gets the full list size, which includes earlier pages when they were
                            // not cleared.
                            commonAdapter.notifyDataSetChanged();
                            successAfter(mylist.size());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailure(short code, String msg) {
            // The list is left as it was; failureAfter gets its current size, so items from
            // earlier pages stay on screen.
            doSomethingAfterNetFail(code, msg);
            dismissLoadingDialog();
            newUtils.show(msg);
            failureAfter(mylist.size());
        }

        @Override
        public void onNoData(short code) {
            // An empty reply only closes the dialog; the list and grid keep whatever they showed
            // before.
            dismissLoadingDialog();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Must run after the parent has created the view, because binding looks up the ids inside
        // it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields to null, which is why onStart and onStop check the banner for
        // null.
        ButterKnife.unbind(this);
    }

}
