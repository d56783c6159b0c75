/*
 * Shows the goods of one global-shopping category in a grid, with a banner of advertisement images
 * above it. The category id and name arrive as intent extras. initData sends a goods request and a
 * banner request, and a single callback tells the replies apart by the codes 1041 and 1039, parses
 * the JSON and feeds either the grid's list or the banner. The grid adapter is built once in
 * initView over mylist, so the callback only has to change that list and call
 * notifyDataSetChanged. Tapping a cell opens GlobalCommodityActivity for that goods id, and the
 * banner's auto play follows onStart and onStop.
 */
package com.belnenor.app.activity.global;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseActivityRefresh;
import com.belnenor.app.bean.BannerBean;
import com.belnenor.app.bean.GlobalIndexBean;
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
 * 全球购分类展示
 */
public class GlobalShopListActivity extends BaseActivityRefresh {

    @Bind(R.id.global_title_left)
    ImageButton globalTitleLeft;
    @Bind(R.id.global_title_text)
    TextView globalTitleText;
    @Bind(R.id.global_title_right)
    ImageButton globalTitleRight;
    @Bind(R.id.global_title_linear)
    LinearLayout globalTitleLinear;
    @Bind(R.id.global_type_banner)
    Banner globalTypeBanner;
    @Bind(R.id.global_type_grid)
    CustomGridView globalTypeGrid;
    /**
     * Backing list of the grid. It is handed to the adapter in initView, later cleared or appended
     * to by the goods reply, and its size is reported to successAfter and failureAfter.
     */
    List<GlobalIndexBean> mylist;
    CommonAdapter<GlobalIndexBean> commonAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_global_shop_list;
    }

    @Override
    protected void initView() {
        // Pushes the title bar's content down by the height getStatuesHeight returns, so the bar's
        // content starts below that area.
        globalTitleLinear.setPadding(0, getStatuesHeight(), 0, 0);
        mylist = new ArrayList<>();
        commonAdapter = new CommonAdapter<GlobalIndexBean>(GlobalShopListActivity.this, mylist, R.layout.globa_grid_item) {
            @Override
            public void convert(ViewHolder vh, GlobalIndexBean bean, int position) {
                vh.loadImage(GlobalShopListActivity.this, bean.getThumb(), R.id.global_grid_img);
                vh.setText(R.id.global_grid_text, bean.getTitle());
                // The market price is shown with a yuan sign in front; for example, a price of
                // 99.00 becomes ￥99.00.
                vh.setText(R.id.global_grid_price, "￥" + bean.getMarketprice());
                vh.setText(R.id.global_grid_address, bean.getCity());
            }
        };
        globalTypeGrid.setAdapter(commonAdapter);
        globalTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(GlobalShopListActivity.this, GlobalCommodityActivity.class);
                // position indexes mylist directly, so the list must stay in the same order as the
                // cells the adapter drew.
                intent.putExtra("goodsId", mylist.get(position).getId());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        Intent mIntent = getIntent();
        String id = mIntent.getStringExtra("id");
        String name = mIntent.getStringExtra("name");
        // Without a category id no request is sent and the title stays unset. With one, both
        // requests go out together and share the one loading dialog.
        if (!TextUtils.isEmpty(id)) {
            globalTitleText.setText(name);
            showLoadingDialog();
            Map<String, String> map = new HashMap<>();
            map.put(constManage.APPI, constManage.APPID);
            map.put(constManage.APPR, constManage.WORLD_GETGOODS);
            map.put("categoryId", id);
            map.put("page", String.valueOf(page));
            // 1041 marks this as the goods request; the callback's switch handles 1041 as the
            // goods reply and 1039 as the banner reply.
            RequestManager.post(true, (short) 1041, constManage.TOTAL, map, callback);
            Map<String, String> map2 = new HashMap<>();
            map2.put(constManage.APPI, constManage.APPID);
            map2.put(constManage.APPR, constManage.WORLD_GETADVS);
            map2.put("cates", id);
            RequestManager.post(true, (short) 1039, constManage.TOTAL, map2, callback);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        if (globalTypeBanner != null) {
            globalTypeBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        if (globalTypeBanner != null) {
            globalTypeBanner.stopAutoPlay();
        }
    }

    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short code, Object obj) {
            // The dialog is dismissed on the first reply of either kind, even if the other request
            // is still pending.
            dismissLoadingDialog();
            switch (code) {
                case 1041:
                    if (obj != null) {
                        // The reply is read as a list of strings whose second element holds the
                        // JSON body; its data object carries the goods array.
                        ArrayList<String> list2 = (ArrayList<String>) obj;
                        try {
                            // The list is emptied first only when the inherited what value equals
                            // 11. Any other value appends the parsed goods to those already shown.
                            if (what == 11) {
                                mylist.clear();
                            }
                            JSONObject json2 = new JSONObject(list2.get(1).toString());
                            JSONArray jsarray = json2.optJSONObject("data").getJSONArray("goods");
                            for (int i = 0; i < jsarray.length(); i++) {
                                GlobalIndexBean mSummerBean = JSONHelper.parseObject(jsarray.getJSONObject(i), GlobalIndexBean.class);
                                mylist.add(mSummerBean);
                            }
                            commonAdapter.notifyDataSetChanged();
                            // successAfter gets the total item count after the append; for
                            // example, 20 items already shown plus 10 parsed gives 30.
                            successAfter(mylist.size());
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                    break;
                case 1039:
                    if (obj != null) {
                        ArrayList<String> list2 = (ArrayList<String>) obj;
                        try {
                            JSONObject json2 = new JSONObject(list2.get(1).toString());
                            // Only each advert's thumb is kept. The banner gets the image URLs in
                            // the order of the advs array, and start is called after the images,
                            // loader, indicator gravity and click listener are set.
                            JSONArray jsarray = json2.optJSONObject("data").getJSONArray("advs");
                            List<String> imgList = new ArrayList<String>();
                            for (int i = 0; i < jsarray.length(); i++) {
                                BannerBean bean = JSONHelper.parseObject(jsarray.getJSONObject(i), BannerBean.class);
                                imgList.add(bean.getThumb());
                            }
                            //设置图片加载器
                            globalTypeBanner.setImages(imgList).setImageLoader(new GlideImageLoader()).setIndicatorGravity(6).setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {

                                }
                            }).start();
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailure(short code, String msg) {
            // A failure of either request ends the same way: the base handling runs, the dialog
            // closes, the message is shown and failureAfter gets the current list size.
            doSomethingAfterNetFail(code, msg);
            dismissLoadingDialog();
            newUtils.show(msg);
            failureAfter(mylist.size());
        }

        @Override
        public void onNoData(short code) {
            dismissLoadingDialog();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding through the generated ViewBinder fills the @Bind fields and wires the title
        // buttons to onViewClicked; before this call those fields are null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.global_title_left, R.id.global_title_right})
    public void onViewClicked(View view) {
        // The left title button closes the activity; the right one is matched but runs nothing.
        switch (view.getId()) {
            case R.id.global_title_left:
                finish();
                break;
            case R.id.global_title_right:
                break;
        }
    }

}
