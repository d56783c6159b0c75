/*
 * Shows a storefront screen: a banner carousel, a grid of navigation entries and three product
 * grids, each with a header image, under a title bar whose background changes as the page scrolls.
 * initView wires each grid to an adapter over its own list, and these lists and adapters are the
 * shared state that callback later refills. Each onResume calls initData, which posts two requests
 * sharing one callback; request code 1039 fills the carousel and 1040 refills all four lists and
 * the header images before notifying the adapters. Taps on grid items open a list or a detail
 * activity with ids read from the same lists.
 */
package com.belnenor.app.activity.global;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.bean.BannerBean;
import com.belnenor.app.bean.GlobalIndexBean;
import com.belnenor.app.bean.GridHomeBean;
import com.belnenor.app.commadater.CommonAdapter;
import com.belnenor.app.commadater.ViewHolder;
import com.belnenor.app.utils.GlideImageLoader;
import com.belnenor.app.widget.CustomGridView;
import com.belnenor.app.widget.JSONHelper;
import com.belnenor.app.widget.TranslucentScrollView;
import com.belnenor.app.widget.banner.Banner;
import com.belnenor.app.widget.banner.listener.OnBannerListener;
import com.wufu.R;
import com.yang.base.utils.LoadImageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全球购首页
 */
public class GlobalIndexActivity extends BaseActivity {

    @Bind(R.id.global_banner)
    Banner globalBanner;
    @Bind(R.id.global_index_grid)
    CustomGridView globalIndexGrid;
    @Bind(R.id.global_jkdp_grid)
    CustomGridView globalJkdpGrid;
    @Bind(R.id.global_jkhj_grid)
    CustomGridView globalJkhjGrid;
    @Bind(R.id.global_jksc_grid)
    CustomGridView globalJkscGrid;
    @Bind(R.id.mScrollView)
    TranslucentScrollView mScrollView;
    @Bind(R.id.global_title_left)
    ImageButton globalTitleLeft;
    @Bind(R.id.global_title_text)
    TextView globalTitleText;
    @Bind(R.id.global_title_right)
    ImageButton globalTitleRight;
    @Bind(R.id.global_title_linear)
    LinearLayout globalTitleLinear;
    @Bind(R.id.global_jkdp_image)
    ImageView globalJkdpImage;
    @Bind(R.id.global_jkhj_image)
    ImageView globalJkhjImage;
    @Bind(R.id.global_jksc_image)
    ImageView globalJkscImage;

    /**
     * Backs globalIndexGrid; items come from the navs array and supply the id and name passed on
     * when an entry is tapped.
     */
    CommonAdapter<GridHomeBean> mycommonAdapter;
    List<GridHomeBean> myhomelist;

    /**
     * Backs globalJkdpGrid and is filled from the dongpin array; the hj and sc pairs below follow
     * the same pattern for hongjiu and shuichan.
     */
    CommonAdapter<GlobalIndexBean> dccommonAdapter;
    List<GlobalIndexBean> dchomelist;
    //红酒
    CommonAdapter<GlobalIndexBean> hjcommonAdapter;
    List<GlobalIndexBean> hjhomelist;
    //水产
    CommonAdapter<GlobalIndexBean> sccommonAdapter;
    List<GlobalIndexBean> schomelist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_index);
        // Binding must precede initView, which dereferences the bound views immediately.
        ButterKnife.bind(this);

        initView();
    }

    /**
     * The lists are created once and the same instances are handed to the adapters, so later
     * updates must change these lists in place; replacing them would leave the adapters rendering
     * the old objects.
     */
    protected void initView() {
        // Pushes the title bar content down by getStatuesHeight() so it is laid out below that top
        // inset.
        globalTitleLinear.setPadding(0, getStatuesHeight(), 0, 0);

        myhomelist = new ArrayList<>();
        dchomelist = new ArrayList<>();
        hjhomelist = new ArrayList<>();
        schomelist = new ArrayList<>();

        // Each navigation cell shows the entry's thumb image and name; position is not used.
        mycommonAdapter = new CommonAdapter<GridHomeBean>(GlobalIndexActivity.this, myhomelist, R.layout.host_index_grid_item) {
            @Override
            public void convert(ViewHolder holder, GridHomeBean homelist, int position) {
                holder.loadImage(GlobalIndexActivity.this, homelist.getThumb(), R.id.grid_item_img);
                holder.setText(R.id.grid_item_text, homelist.getName());
            }
        };
        globalIndexGrid.setAdapter(mycommonAdapter);

        //冻品
        dccommonAdapter = new CommonAdapter<GlobalIndexBean>(GlobalIndexActivity.this, dchomelist, R.layout.globa_grid_item) {
            @Override
            public void convert(ViewHolder holder, GlobalIndexBean homelist, int position) {
                holder.loadImage(GlobalIndexActivity.this, homelist.getThumb(), R.id.global_grid_img);
                holder.setText(R.id.global_grid_text, homelist.getTitle());
                // The price is shown as marketprice prefixed with the currency sign, e.g. a
                // marketprice of 59.00 is shown as ￥59.00.
                holder.setText(R.id.global_grid_price, "￥" + homelist.getMarketprice());
                holder.setText(R.id.global_grid_address, homelist.getCity());
            }
        };
        globalJkdpGrid.setAdapter(dccommonAdapter);

        //红酒
        hjcommonAdapter = new CommonAdapter<GlobalIndexBean>(GlobalIndexActivity.this, hjhomelist, R.layout.globa_grid_item) {
            @Override
            public void convert(ViewHolder holder, GlobalIndexBean homelist, int position) {
                holder.loadImage(GlobalIndexActivity.this, homelist.getThumb(), R.id.global_grid_img);
                holder.setText(R.id.global_grid_text, homelist.getTitle());
                holder.setText(R.id.global_grid_price, "￥" + homelist.getMarketprice());
                holder.setText(R.id.global_grid_address, homelist.getCity());
            }
        };
        globalJkhjGrid.setAdapter(hjcommonAdapter);

        //水产
        sccommonAdapter = new CommonAdapter<GlobalIndexBean>(GlobalIndexActivity.this, schomelist, R.layout.globa_grid_item) {
            @Override
            public void convert(ViewHolder holder, GlobalIndexBean homelist, int position) {
                holder.loadImage(GlobalIndexActivity.this, homelist.getThumb(), R.id.global_grid_img);
                holder.setText(R.id.global_grid_text, homelist.getTitle());
                holder.setText(R.id.global_grid_price, "￥" + homelist.getMarketprice());
                holder.setText(R.id.global_grid_address, homelist.getCity());
            }
        };
        globalJkscGrid.setAdapter(sccommonAdapter);
        //设置透明度
        mScrollView.setOnScrollChangedListener(new TranslucentScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                // The banner is re-measured on every scroll event with unspecified specs, so
                // height is the banner's own measured height rather than a value cached from
                // layout.
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                globalBanner.measure(w, h);
                int height = globalBanner.getMeasuredHeight();

                // Example with height 400: scrolling to t=450 turns the bar purple; scrolling back
                // to t=100 from oldt=120 makes it transparent again.
                if (t > height) {
                    globalTitleLinear.setBackgroundColor(getResources().getColor(R.color.purple));
                } else if (oldt < height) {
                    globalTitleLinear.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
        });

        globalIndexGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // FLAG_ACTIVITY_CLEAR_TOP reuses a GlobalShopListActivity already in the task,
                // finishing the activities above it, instead of stacking another copy.
                Intent intenthome = new Intent(GlobalIndexActivity.this, GlobalShopListActivity.class);
                // position indexes myhomelist directly, which matches the tapped cell because the
                // adapter renders that list in order.
                intenthome.putExtra("id", myhomelist.get(position).getId());
                intenthome.putExtra("name", myhomelist.get(position).getName());
                intenthome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intenthome);

            }
        });

        // One Intent is shared by the three product grids; putExtra on goodsId replaces the
        // previous value and setClass resets the target each time, so every tap sends only the
        // tapped item's id.
        Intent intent = new Intent();
        //冻品
        globalJkdpGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id comes from the same list this grid renders, so position lines up with the
                // tapped cell.
                intent.putExtra("goodsId", dchomelist.get(position).getId());
                intent.setClass(GlobalIndexActivity.this, GlobalCommodityActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        //红酒
        globalJkhjGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent.putExtra("goodsId", hjhomelist.get(position).getId());
                intent.setClass(GlobalIndexActivity.this, GlobalCommodityActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        //水产
        globalJkscGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent.putExtra("goodsId", schomelist.get(position).getId());
                intent.setClass(GlobalIndexActivity.this, GlobalCommodityActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // The dialog is dismissed by the first callback that arrives for either request, so it can
        // close while the other response is still pending.
        showLoadingDialog();
        //banner 轮播广告
        Map<String, String> map = new HashMap<>();
        // Both requests send the same APPI entry and differ only in the APPR value.
        map.put(constManage.APPI, constManage.APPID);
        map.put(constManage.APPR, constManage.WORLD_GETADVS);
        // callback's switch matches on this short code: 1039 selects the banner parser, and the
        // next request's 1040 selects the index parser.
        RequestManager.post(true, (short) 1039, constManage.TOTAL, map, callback);

        //首页数据
        Map<String, String> map2 = new HashMap<>();
        map2.put(constManage.APPI, constManage.APPID);
        map2.put(constManage.APPR, constManage.WORLD_INDEX);
        RequestManager.post(true, (short) 1040, constManage.TOTAL, map2, callback);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run again on every resume, including the first one after onCreate, so each
        // return to this screen refreshes the carousel and the grids.
        initData();
    }
    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        if (globalBanner != null) {
            // Autoplay runs only between onStart and onStop, so the carousel does not advance
            // while the screen is not visible.
            globalBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        if (globalBanner != null) {
            globalBanner.stopAutoPlay();
        }
    }

    /**
     * Handles the responses of both requests; each case treats result as a list whose element at
     * index 1 holds the JSON text of the response.
     */
    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short requestCode, Object result) {
            dismissLoadingDialog();
            switch (requestCode) {
                // Entries from data.advs become a list of thumb URLs that is handed to the
                // carousel, which is then started with the new images.
                case 1039:
                    // A null result leaves the carousel unchanged.
                    if (result == null) {
                        return;
                    }
                    try {
                        JSONObject object = new JSONObject(((ArrayList) result).get(1).toString());
                        JSONObject data = object.optJSONObject("data");
                        // getJSONArray throws JSONException when advs is missing; the catch below
                        // logs it, and the carousel keeps its previous images.
                        JSONArray banners = data.getJSONArray("advs");
                        List<String> imgs = new ArrayList<>();
                        for (int i = 0; i < banners.length(); i++) {
                            imgs.add(JSONHelper.parseObject(banners.getJSONObject(i), BannerBean.class).getThumb());
                        }
                        globalBanner.setImages(imgs).setImageLoader(new GlideImageLoader())
                                .setIndicatorGravity(6)
                                .setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(int position) {
                                    }
                                }).start();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1040:
                    // A null result returns before the lists are cleared, so the grids keep their
                    // previous contents.
                    if (result == null) {
                        return;
                    }
                    try {
                        // Logs the whole raw response at error level on every load.
                        Log.e("=====全球购=====", result.toString());

                        // Clearing first stops a repeated resume from appending a second copy of
                        // the items to the lists already shown.
                        myhomelist.clear();
                        dchomelist.clear();
                        hjhomelist.clear();
                        schomelist.clear();

                        JSONObject object = new JSONObject(((ArrayList) result).get(1).toString());
                        // data is read with optJSONObject, so every array lookup below depends on
                        // the response having a data object.
                        JSONObject object1 = object.optJSONObject("data");

                        // getJSONArray throws JSONException when a key is missing. That abandons
                        // the whole update after the lists were cleared; finally then shows the
                        // emptied lists.
                        JSONArray navs = object1.getJSONArray("navs");
                        JSONArray dongpin = object1.getJSONArray("dongpin");
                        JSONArray hongjiu = object1.getJSONArray("hongjiu");
                        JSONArray shuichan = object1.getJSONArray("shuichan");
                        JSONArray banners = object1.getJSONArray("banners");

                        // Each array is parsed into its list in server order, which is also the
                        // order the grids render and the click handlers index into.
                        for (int i = 0; i < navs.length(); i++) {
                            JSONObject homldt = null;
                            homldt = navs.getJSONObject(i);
                            GridHomeBean homebean = JSONHelper.parseObject(homldt, GridHomeBean.class);
                            myhomelist.add(homebean);
                        }
                        for (int i = 0; i < dongpin.length(); i++) {
                            JSONObject homldt = null;
                            homldt = dongpin.getJSONObject(i);
                            GlobalIndexBean globalIndexBean = JSONHelper.parseObject(homldt, GlobalIndexBean.class);
                            dchomelist.add(globalIndexBean);
                        }
                        for (int i = 0; i < hongjiu.length(); i++) {
                            JSONObject homldt = null;
                            homldt = hongjiu.getJSONObject(i);
                            GlobalIndexBean globalIndexBean = JSONHelper.parseObject(homldt, GlobalIndexBean.class);
                            hjhomelist.add(globalIndexBean);
                        }
                        for (int i = 0; i < shuichan.length(); i++) {
                            JSONObject homldt = null;
                            homldt = shuichan.getJSONObject(i);
                            GlobalIndexBean globalIndexBean = JSONHelper.parseObject(homldt, GlobalIndexBean.class);
                            schomelist.add(globalIndexBean);
                        }
                        // Only the first three parsed banners are used below; any further entries
                        // are parsed but not shown.
                        List<BannerBean> imgs = new ArrayList<>();
                        for (int i = 0; i < banners.length(); i++) {
                            imgs.add(JSONHelper.parseObject(banners.getJSONObject(i), BannerBean.class));
                        }

                        // Banners 0, 1 and 2 are the header images of the frozen goods, wine and
                        // seafood sections in that order. A section without its banner keeps its
                        // image.
                        if (imgs.size() > 0) LoadImageUtil.load(GlobalIndexActivity.this,imgs.get(0).getThumb(),globalJkdpImage);
                        if (imgs.size() > 1) LoadImageUtil.load(GlobalIndexActivity.this,imgs.get(1).getThumb(),globalJkhjImage);
                        if (imgs.size() > 2) LoadImageUtil.load(GlobalIndexActivity.this,imgs.get(2).getThumb(),globalJkscImage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        // Adapters are notified only after all four lists are refilled, or the
                        // update was abandoned, so the grids redraw once and match the lists.
                        mycommonAdapter.notifyDataSetChanged();
                        dccommonAdapter.notifyDataSetChanged();
                        hjcommonAdapter.notifyDataSetChanged();
                        sccommonAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }

        @Override
        public void onFailure(short requestCode, String failureReason) {
            // After the shared base handler runs, the dialog is closed and the failure text is
            // passed to newUtils.show; lists and carousel are left unchanged.
            doSomethingAfterNetFail(requestCode, failureReason);
            dismissLoadingDialog();
            newUtils.show(failureReason);
        }

        @Override
        public void onNoData(short requestCode) {
            // An empty response only closes the dialog; lists and carousel keep what they already
            // showed.
            dismissLoadingDialog();
        }
    };

    /**
     * Reached through the ViewBinder's debounced listeners; the case for the right title button
     * does nothing.
     */
    @OnClick({R.id.global_title_left, R.id.global_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.global_title_left:
                // The left title button closes this screen and returns to the previous one in the
                // task.
                finish();
                break;
            case R.id.global_title_right:
                break;
        }
    }
}
