/*
 * Drives a home tab screen that binds its views, loads three server responses into shared lists
 * shown by grid and list adapters, and runs a banner, a scroll-driven title bar and a per-second
 * countdown. initView builds the lists and adapters, then attaches item listeners. initData posts
 * three requests that all return to the one callback field. That callback tells the replies apart
 * by request code, clears and refills the matching list in place, and notifies its adapter. Only
 * init assigns the lists, because the adapters keep those exact list objects. The countdown
 * handler chain is started from one response and stopped in onDestroyView before the views are
 * unbound.
 */
package com.belnenor.app.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belnenor.app.activity.CaptureActivity;
import com.belnenor.app.activity.CommodityActivity;
import com.belnenor.app.activity.RushToBuyActivity;
import com.belnenor.app.activity.SearchActivity;
import com.belnenor.app.activity.TypelistActivity;
import com.belnenor.app.activity.URLActivity;
import com.belnenor.app.activity.URLDataActivity;
import com.belnenor.app.activity.VarietiesRushActivity;
import com.belnenor.app.activity.global.GlobalCommodityActivity;
import com.belnenor.app.adapter.HomeListAdapter;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseFragmentRefresh;
import com.belnenor.app.bean.BannerBean;
import com.belnenor.app.bean.BecoBean;
import com.belnenor.app.bean.Host_index_Bean;
import com.belnenor.app.bean.Host_index_horlistBean;
import com.belnenor.app.bean.IndexCenterBean;
import com.belnenor.app.bean.YanlookBean;
import com.belnenor.app.commadater.CommonAdapter;
import com.belnenor.app.commadater.ViewHolder;
import com.belnenor.app.utils.DateUtil;
import com.belnenor.app.utils.GlideImageLoader;
import com.belnenor.app.widget.CustomGridView;
import com.belnenor.app.widget.JSONHelper;
import com.belnenor.app.widget.ListViewForScrollView;
import com.belnenor.app.widget.RoundImageView;
import com.belnenor.app.widget.ScreenUtil;
import com.belnenor.app.widget.TranslucentScrollView;
import com.belnenor.app.widget.banner.Banner;
import com.belnenor.app.widget.banner.listener.OnBannerListener;
import com.wls.permissions.tool.PermissionTool;
import com.wufu.R;
import com.yang.base.utils.LoadImageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabFragment_Index extends BaseFragmentRefresh {
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.mScrollView)
    TranslucentScrollView mScrollView;//自定义牛X的ScrollView
    @Bind(R.id.index_title_layout)
    LinearLayout index_title_layout;//标题栏;
    @Bind(R.id.index_title_bott)
    ImageView index_title_bott;//置顶按钮
    @Bind(R.id.host_index_grid)
    CustomGridView host_index_grid;
    @Bind(R.id.host_index_list)
    ListViewForScrollView host_index_list;
    @Bind(R.id.host_index_wntjgrid)
    CustomGridView host_index_wntjgrid;
    @Bind(R.id.index_search_layout)
    LinearLayout searchlayout;
    @Bind(R.id.countDown_linear)
    LinearLayout countDown_linear;
    @Bind(R.id.center_rigth_linaer)
    LinearLayout center_rigth_linaer;
    @Bind(R.id.countDown_hour2)
    TextView countDownHour2;
    @Bind(R.id.countDown_minute2)
    TextView countDownMinute2;
    @Bind(R.id.countDown_second2)
    TextView countDownSecond2;
    @Bind(R.id.center_image)
    RoundImageView centerImage;
    @Bind(R.id.center_text)
    TextView centerText;
    @Bind(R.id.center_money1)
    TextView centerMoney1;
    @Bind(R.id.center_money2)
    TextView centerMoney2;
    @Bind(R.id.center2_image)
    RoundImageView center2Image;
    @Bind(R.id.center2_text)
    TextView center2Text;
    @Bind(R.id.center2_money1)
    TextView center2Money1;
    @Bind(R.id.center2_money2)
    TextView center2Money2;
    @Bind(R.id.center2_grid)
    CustomGridView center2Grid;
    @Bind(R.id.center2_linear_rigth)
    LinearLayout center2_linear_rigth;
    @Bind(R.id.center2_nowHour)
    TextView center2_nowHour;
    @Bind(R.id.center_left_linear)
    LinearLayout center_left_linear;
    /**
     * Each adapter wraps the list beside it. commonAdapter uses mylist for the category grid,
     * commonAdapter3d uses my3dlist for the sectioned product list, commonAdapterwntj uses
     * mywntjlist for the recommendation grid, and commonAdapterbean uses beanList for center2Grid.
     * myhorlist has no adapter and feeds the two fixed product slots.
     */
    CommonAdapter<Host_index_Bean> commonAdapter;
    CommonAdapter<BecoBean> commonAdapterwntj;
    List<Host_index_Bean> mylist;
    List<BecoBean> mywntjlist;
    List<Host_index_horlistBean> myhorlist;
    List<IndexCenterBean> beanList;
    List<YanlookBean> my3dlist;
    CommonAdapter<YanlookBean> commonAdapter3d;
    CommonAdapter<IndexCenterBean> commonAdapterbean;

    @Override
    protected void initView() {
        // init runs before clickgrid, so the lists that the item listeners index into already
        // exist.
        init();
        requestPermission();
        clickgrid();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_tabhost_index;
    }

    @Override
    public void initData() {
        // The dialog is dismissed by whichever of the three replies comes back first, in
        // onSuccess, onNoData or onFailure.
        showLoadingDialog();
        isFirst = true;
        Map<String, String> paramsIndex = new HashMap<>();
        paramsIndex.put(constManage.APPI, constManage.APPID);
        paramsIndex.put(constManage.APPR, constManage.SHOP_INDEX);
        // All three posts share the callback field. The short codes 1007, 1056 and 1057 are what
        // its switch uses to route each reply.
        RequestManager.post(true, (short) 1007, constManage.TOTAL, paramsIndex, callback);

        Map<String, String> paramsIndexleft = new HashMap<>();
        paramsIndexleft.put(constManage.APPI, constManage.APPID);
        paramsIndexleft.put(constManage.APPR, constManage.SHOP_INDEXLEFT);
        RequestManager.post(true, (short) 1056, constManage.TOTAL, paramsIndexleft, callback);

        Map<String, String> paramsIndexwntj = new HashMap<>();
        paramsIndexwntj.put(constManage.APPI, constManage.APPID);
        paramsIndexwntj.put(constManage.APPR, constManage.SHOP_RECOMMENT);
        // This request carries the base class's page value. Case 1057 appends the returned items
        // unless the base-class field what is 11.
        paramsIndexwntj.put("page", String.valueOf(TabFragment_Index.this.page));
        RequestManager.post(true, (short) 1057, constManage.TOTAL, paramsIndexwntj, callback);
    }

    public void init() {
        // The lists are created before the adapters because each adapter is handed the same list
        // object and later sees the callback's changes to it.
        mylist = new ArrayList<>();
        my3dlist = new ArrayList<>();
        mywntjlist = new ArrayList<>();
        myhorlist = new ArrayList<>();
        beanList = new ArrayList<>();

        commonAdapter = new CommonAdapter<Host_index_Bean>(getActivity(), mylist, R.layout.host_index_grid_item) {
            @Override
            public void convert(com.belnenor.app.commadater.ViewHolder viewHolder, Host_index_Bean item, int position) {
                viewHolder.loadImage(getActivity(), item.getIcon(), R.id.grid_item_img);
                viewHolder.setText(R.id.grid_item_text, item.getNavname());
            }
        };
        host_index_grid.setAdapter(commonAdapter);
        // Each row of the host list holds a title and its own nested grid of goods. convert
        // rebinds both every time a row is shown, including a fresh HomeListAdapter for that row's
        // goods.
        commonAdapter3d = new CommonAdapter<YanlookBean>(getActivity(), my3dlist, R.layout.host_index_gridysh_item) {
            @Override
            public void convert(com.belnenor.app.commadater.ViewHolder viewHolder, YanlookBean item, int position) {
                ImageView list_yshitem_img_title = (ImageView) viewHolder.getConvertView().findViewById(R.id.list_yshitem_img_title);
                viewHolder.loadImage(getActivity(), item.getAdvimg(), R.id.list_yshitem_img);
                viewHolder.loadImage(getActivity(), item.getTitleimg(), R.id.list_yshitem_img_title);
                TextView list_yshitem_text = (TextView) viewHolder.getConvertView().findViewById(R.id.list_yshitem_text);
                viewHolder.setText(R.id.list_yshitem_text, item.getName());

                // A non-empty title image replaces the text title; otherwise the text shows and
                // the image is hidden. Either way, exactly one of them is visible per row.
                if (!TextUtils.isEmpty(item.getTitleimg())) {
                    list_yshitem_text.setVisibility(View.GONE);
                    list_yshitem_img_title.setVisibility(View.VISIBLE);
                } else {
                    list_yshitem_text.setVisibility(View.VISIBLE);
                    list_yshitem_img_title.setVisibility(View.GONE);
                }

                CustomGridView grid = (CustomGridView) viewHolder.getConvertView().findViewById(R.id.host_index_grid);
                grid.setAdapter(new HomeListAdapter(item.getGoods(), getActivity()));
                grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        Log.e("id", item.getGoods().get(i).getId());
                        // An isrebate of "0" opens CommodityActivity and "1" opens
                        // GlobalCommodityActivity, passing the goods id; any other value does
                        // nothing. CLEAR_TOP clears activities above an existing instance of the
                        // target in the task instead of stacking another.
                        if (item.getGoods().get(i).getIsrebate().equals("0")) {
                            Intent intent = new Intent();
                            intent.putExtra("goodsId", item.getGoods().get(i).getId());
                            intent.setClass(getActivity(), CommodityActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else if (item.getGoods().get(i).getIsrebate().equals("1")) {
                            Intent intent = new Intent();
                            intent.putExtra("goodsId", item.getGoods().get(i).getId());
                            intent.setClass(getActivity(), GlobalCommodityActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }

                    }
                });
            }
        };
        host_index_list.setAdapter(commonAdapter3d);

        commonAdapterwntj = new CommonAdapter<BecoBean>(getActivity(), mywntjlist, R.layout.host_index_gridwntj_item) {
            @Override
            public void convert(com.belnenor.app.commadater.ViewHolder viewHolder, BecoBean item, int position) {
                viewHolder.loadImage(getActivity(), item.getThumb(), R.id.grid_wntjitem_img);
                viewHolder.setText(R.id.grid_wntjitem_text, item.getTitle());
                // The price is the raw market price string with a yen sign in front.
                viewHolder.setText(R.id.grid_wntjitem_price, "¥" + item.getMarketprice());
            }
        };
        host_index_wntjgrid.setAdapter(commonAdapterwntj);

        // On each scroll, the title bar and the back-to-top button are toggled by comparing the
        // new offset t and old offset oldt with two thresholds: the banner's height and half the
        // screen height.
        mScrollView.setOnScrollChangedListener(new TranslucentScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                //设置透明度
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                // Measuring with UNSPECIFIED specs asks the banner for its preferred height
                // without parent limits. The banner is re-measured on every scroll event.
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                banner.measure(w, h);
                int height = banner.getMeasuredHeight();
                int screenHeight = ScreenUtil.getScreenHeight(getActivity()) / 2;
                // Example with a 400 px banner: scrolling to t = 500 paints the bar in the theme
                // color. Scrolling back to t = 100 from oldt = 120 makes it transparent again.
                if (t > height) {
                    index_title_layout.setBackgroundColor(getResources().getColor(R.color.them_color));
                } else if (oldt < height) {
                    index_title_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                }

                // The top button appears once the page is scrolled past half a screen and hides
                // while scrolling within the first half.
                if (t > screenHeight) {
                    index_title_bott.setVisibility(View.VISIBLE);
                } else if (oldt < screenHeight) {
                    index_title_bott.setVisibility(View.GONE);
                }
            }
        });
        index_title_bott.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The scroll is posted rather than run directly, so it happens after any pending
                // layout pass on the scroll view.
                mScrollView.post(new Runnable() {
                    public void run() {
                        mScrollView.fullScroll(ScrollView.FOCUS_UP);
                    }
                });
            }
        });
        // Top padding equal to the status bar height keeps the title bar's content below the
        // status bar.
        index_title_layout.setPadding(0, getStatuesHeight(), 0, 0);
        mRefreshLayout.autoRefresh();

        commonAdapterbean = new CommonAdapter<IndexCenterBean>(getActivity(), beanList, R.layout.host_grid_item) {
            @Override
            public void convert(com.belnenor.app.commadater.ViewHolder viewHolder, IndexCenterBean item, int position) {
                viewHolder.loadImage(getActivity(), item.getThumb(), R.id.grid_item_img);
                viewHolder.setText(R.id.grid_item_text, item.getName());
            }
        };
        // center2Grid shows beanList, which is filled from the categorySwipers array of the 1007
        // reply.
        center2Grid.setAdapter(commonAdapterbean);

    }

    public void clickgrid() {
        //gird分类
        host_index_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                // The category's url field is passed to TypelistActivity as the categoryId extra.
                // Position i indexes mylist directly because the grid's adapter wraps that list.
                bundle.putString("categoryId", mylist.get(i).getUrl());
                gotoActivity(TypelistActivity.class, bundle);
            }
        });
        //gird点场
        center2Grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Every item of this grid opens the same VarietiesRushActivity; the clicked
                // position is not used.
                gotoActivity(VarietiesRushActivity.class);
            }
        });
        //gird为你推荐
        host_index_wntjgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Routing matches the nested goods grid: "0" goes to CommodityActivity, "1" to
                // GlobalCommodityActivity, and other values are ignored.
                if (mywntjlist.get(i).getIsrebate().equals("0")) {
                    Intent intent = new Intent();
                    intent.putExtra("goodsId", mywntjlist.get(i).getId());
                    intent.setClass(getActivity(), CommodityActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (mywntjlist.get(i).getIsrebate().equals("1")) {
                    Intent intent = new Intent();
                    intent.putExtra("goodsId", mywntjlist.get(i).getId());
                    intent.setClass(getActivity(), GlobalCommodityActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }

            }
        });
        //数字广告条
        countDown_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(RushToBuyActivity.class);
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        // 开始自动轮播
        if (banner != null) {
            // banner is null whenever the fragment's views are not bound, so the check skips
            // autoplay then.
            banner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // 结束轮播
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    /**
     * This is the scanner's request code. onActivityResult matches it with the literal 12, so the
     * two must change together.
     */
    int SCANNIN_GREQUEST_CODE = 12;

    @OnClick({R.id.index_mine_layout, R.id.index_city_layout, R.id.index_search_layout})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.index_mine_layout:
                break;
            case R.id.index_city_layout:
                intent = new Intent(getActivity(), CaptureActivity.class);
                // The scanner is started for result, so onActivityResult receives the scan under
                // code 12.
                startActivityForResult(intent, SCANNIN_GREQUEST_CODE);
                break;
            case R.id.index_search_layout:
                gotoActivity(SearchActivity.class);
                break;
        }
    }

    private void requestPermission() {
        // Asks for contacts, storage and camera each time initView runs. Code 291 tags this
        // request so onSuccess can recognise it. Results are only logged, and nothing in this
        // fragment waits on them.
        PermissionTool.getInstance()
                .with(getActivity())
                .callBack(callBack)
                .requestCode(291)
                .requestpermissions(
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .start();
    }

    private PermissionTool.CallBack callBack = new PermissionTool.CallBack() {
        @Override
        public void onSuccess(int requestCode, List<String> grantPermissions) {
            if (requestCode == 291) {
                for (String permission : grantPermissions) {
                    Log.e("permissionLog", "申请权限 --" + permission + "成功");
                }
            }
        }

        @Override
        public void onFail(int requestCode, List<String> deniedPermissions) {
            // Denied permissions are logged for any request code, whereas onSuccess only logs for
            // code 291.
            for (String permission : deniedPermissions) {
                Log.e("permissionLog", "申请权限 --" + permission + "失败");
            }
        }

    };

    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short requestCode, Object result) {
            // The dialog is dismissed before any parsing, so it closes even when a JSON error ends
            // a branch early.
            dismissLoadingDialog();
            switch (requestCode) {
                case 1007:
                    if (result != null) {
                        try {
                            // The three lists are cleared before refilling, so a refresh replaces
                            // rather than appends. Each adapter is notified after its list is
                            // refilled in this same call.
                            mylist.clear();
                            myhorlist.clear();
                            beanList.clear();
                            // The result is a list whose element at index 1 holds the JSON body;
                            // each branch reads only that element.
                            ArrayList<String> myres = (ArrayList<String>) result;
                            JSONObject jsonObject = new JSONObject(myres.get(1).toString());
                            JSONObject data = jsonObject.optJSONObject("data");
                            JSONArray list = data.optJSONArray("advs");
                            JSONArray list3 = data.optJSONArray("navs");
                            JSONArray list5 = data.optJSONArray("swipers");
                            List<String> images = new ArrayList<>();
                            //图片循环
                            for (int i = 0; i < list.length(); i++) {
                                BannerBean json = JSONHelper.parseObject(list.getJSONObject(i), BannerBean.class);
                                // Only each banner entry's thumb is kept. The banner click
                                // listener below is empty, so tapping an image does nothing.
                                images.add(json.getThumb());
                            }
                            //图片轮播
                            banner.setImages(images)
                                    .setImageLoader(new GlideImageLoader())
                                    .setIndicatorGravity(6)
                                    .setOnBannerListener(new OnBannerListener() {
                                        @Override
                                        public void OnBannerClick(int position) {
                                        }
                                    })
                                    .start();

                            //分类
                            for (int i = 0; i < list3.length(); i++) {
                                Host_index_Bean json = JSONHelper.parseObject(list3.getJSONObject(i), Host_index_Bean.class);
                                mylist.add(json);
                            }
                            commonAdapter.notifyDataSetChanged();
                            //点场
                            for (int i = 0; i < list5.length(); i++) {
                                Host_index_horlistBean json = JSONHelper.parseObject(list5.getJSONObject(i), Host_index_horlistBean.class);
                                myhorlist.add(json);
                            }
                            // The first swiper fills the left slot and a second one fills the
                            // right. The right slot is set INVISIBLE first, keeping its space, and
                            // is shown again only when a second item exists. For example, one
                            // swiper shows only the left slot; three swipers fill both slots and
                            // the third is ignored.
                            if (myhorlist.size() > 0) {
                                LoadImageUtil.load(TabFragment_Index.this.getActivity(), myhorlist.get(0).getThumb(), centerImage);
                                centerText.setText(myhorlist.get(0).getTitle());
                                centerMoney1.setText("¥" + myhorlist.get(0).getMarketprice());
                                centerMoney2.setText("¥" + myhorlist.get(0).getProductprice());
                                // The product price is drawn struck through, next to the market
                                // price.
                                centerMoney2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                center2_linear_rigth.setVisibility(View.INVISIBLE);
                                if (myhorlist.size() > 1) {
                                    LoadImageUtil.load(TabFragment_Index.this.getActivity(), myhorlist.get(1).getThumb(), center2Image);
                                    center2Text.setText(myhorlist.get(1).getTitle());
                                    center2Money1.setText("¥" + myhorlist.get(1).getMarketprice());
                                    center2Money2.setText("¥" + myhorlist.get(1).getProductprice());
                                    center2Money2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                    center2_linear_rigth.setVisibility(View.VISIBLE);
                                }
                            }
                            //倒计时
                            String nowHour = data.optString("nowHour");
                            String nowTime = data.optString("nowTime");
                            String endTime = data.optString("endTime");
                            center2_nowHour.setText(nowHour + "点场");
                            // A "0" in either time hides the countdown panel and leaves the
                            // handler untouched.
                            if (nowTime.equals("0") || endTime.equals("0")) {
                                center_left_linear.setVisibility(View.INVISIBLE);
                            } else {
                                // The first character of the distance string is dropped, and the
                                // rest is parsed as the number of seconds the runnable counts
                                // down.
                                String p = DateUtil.twoDateDistance(nowTime, endTime);
                                String ps = p.substring(1, p.length());
                                time1 = Integer.valueOf(ps);
                                // Starting only when isRun1 is false keeps a refresh from
                                // launching a second chain, which would make the display drop two
                                // seconds per tick.
                                if (time1 > 0 && !isRun1)
                                    mHandler1.postDelayed(mRunnable1, 0);
                            }
                            //品类精选
                            JSONArray categorySwipers = data.optJSONArray("categorySwipers");
                            for (int i = 0; i < categorySwipers.length(); i++) {
                                IndexCenterBean json = JSONHelper.parseObject(categorySwipers.getJSONObject(i), IndexCenterBean.class);
                                beanList.add(json);
                            }
                            commonAdapterbean.notifyDataSetChanged();


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1056:
                    if (result != null) {
                        try {
                            Log.e("===首页商品===", result.toString());
                            my3dlist.clear();
                            ArrayList<String> myres = (ArrayList<String>) result;
                            JSONObject jsonObject = new JSONObject(myres.get(1).toString());
                            JSONArray data = jsonObject.optJSONArray("data");
                            // Unlike the other branches, this one maps each element with Gson
                            // instead of JSONHelper.
                            Gson gson = new Gson();
                            for (int i = 0; i < data.length(); i++) {
                                YanlookBean beco = gson.fromJson(data.optJSONObject(i).toString(), YanlookBean.class);
                                my3dlist.add(beco);
                            }
                            commonAdapter3d.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    break;
                case 1057:
                    if (result != null) {
                        try {
                            // The list is cleared only when the base class's what field equals 11.
                            // Otherwise this page's recommendations are appended to those already
                            // shown.
                            if (what == 11)
                                mywntjlist.clear();
                            ArrayList<String> myres = (ArrayList<String>) result;
                            JSONObject jsonObject = new JSONObject(myres.get(1).toString());
                            JSONObject data = jsonObject.optJSONObject("data");
                            JSONArray recomment = data.optJSONArray("recomments");
                            for (int i = 0; i < recomment.length(); i++) {
                                BecoBean json = JSONHelper.parseObject(recomment.getJSONObject(i), BecoBean.class);
                                mywntjlist.add(json);
                            }
                            commonAdapterwntj.notifyDataSetChanged();
                            // successAfter receives the total number of recommendations now
                            // listed, not just this page's count.
                            successAfter(mywntjlist.size());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }

        @Override
        public void onNoData(short requestCode) {
            // With no data nothing is cleared, so the lists keep whatever the previous load filled
            // in.
            dismissLoadingDialog();
        }

        @Override
        public void onFailure(short requestCode, String msg) {
            doSomethingAfterNetFail(requestCode, msg);
            doSomethingAfterNetFail(requestCode, msg);
            newUtils.show(msg);
            dismissLoadingDialog();
            // failureAfter gets the category count, whichever request failed.
            failureAfter(mylist.size());

        }
    };

    /**
     * time1 is the remaining countdown in seconds. isRun1 marks that a handler chain is live, so
     * case 1007 does not start a second one.
     */
    private int time1;
    private boolean isRun1 = false;
    Handler mHandler1 = new Handler();
    Runnable mRunnable1 = new Runnable() {

        @Override
        public void run() {
            if (time1 > 0) {
                if (!isRun1)
                    isRun1 = true;
                // The decrement happens before display, so the first tick already shows one second
                // less. Example: time1 = 3725 becomes 3724, giving hour 1, minute 2 and second 4,
                // shown as 01:02:04. Days are split off but not shown, so the hour field only
                // covers the part within the current day.
                time1--;
                int day = time1 / 60 / 60 / 24,
                        hour = (time1 - day * 24 * 3600) / 3600,
                        minute = (time1 - day * 24 * 3600 - hour * 3600) / 60,
                        second = time1 - day * 24 * 3600 - hour * 3600 - minute * 60;
                String strDay = String.format("%02d", day);
                String strHour = String.format("%02d", hour);
                String strMinute = String.format("%02d", minute);
                String strSecond = String.format("%02d", second);
                countDownHour2.setText(strHour);
                countDownMinute2.setText(strMinute);
                countDownSecond2.setText(strSecond);
                // The runnable reschedules itself only while time remains. When it reaches 0 the
                // chain stops and isRun1 is cleared, so the next refresh starts a new one.
                mHandler1.postDelayed(mRunnable1, 1000);
            } else {
                isRun1 = false;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound against the view the base class returns. The binder throws if any
        // required id is missing from that layout.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The countdown is stopped alongside unbind. Setting time1 to 0 and removing pending
        // callbacks keeps the runnable from writing to the TextViews that unbind has just nulled.
        // Clearing isRun1 lets the next load start a new chain.
        time1 = 0;
        mHandler1.removeCallbacks(mRunnable1);
        isRun1 = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 12 is the scanner code held in SCANNIN_GREQUEST_CODE; other request codes pass
            // through untouched.
            case 12:
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                if (bundle == null) {

                    return;
                }
                // A result_type of 1 carries the decoded text. Text matching Patterns.WEB_URL
                // opens in URLActivity and anything else goes to URLDataActivity, both under the
                // "url" extra. Type 2 shows a decode-failure message, and other types are ignored.
                if (bundle.getInt("result_type") == 1) {
                    String string = bundle.getString("result_string");
                    Log.e("========二维码=========", string);
                    if (Patterns.WEB_URL.matcher(string).matches()) {
                        Intent intent = new Intent(getActivity(), URLActivity.class);
                        intent.putExtra("url", string);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), URLDataActivity.class);
                        intent.putExtra("url", string);
                        startActivity(intent);
                    }

                } else if (bundle.getInt("result_type") == 2) {
                    newUtils.show("解析二维码失败");

                }
                break;
        }
    }
}
