/*
 * Shows the basic information page of one goods item: an image banner, prices, a sales progress
 * bar, the shop card, the comment list, sale countdowns and a lower detail area with three
 * switchable child fragments. On every onResume it posts request 1034 for the goods id held by
 * GlobalCommodityActivity. The callback parses the reply, fills the bound views, starts or updates
 * three Handler-driven countdowns and posts a six-string array on EventBus. Views are bound in
 * onCreateView and nulled in onDestroyView; the callback checks for that and the countdowns are
 * removed there. Sliding the detail panel open or closed also toggles widgets on the host
 * activity.
 */
package com.belnenor.app.activity.global;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnenor.app.activity.ShoppHomeActivity;
import com.belnenor.app.adapter.CommentsImageAdapter;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseFragment;
import com.belnenor.app.bean.CommodityCommentsBean;
import com.belnenor.app.commadater.CommonAdapter;
import com.belnenor.app.commadater.ViewHolder;
import com.belnenor.app.utils.DateUtil;
import com.belnenor.app.utils.GlideImageLoader;
import com.belnenor.app.widget.CustomGridView;
import com.belnenor.app.widget.JSONHelper;
import com.belnenor.app.widget.ListViewForScrollView;
import com.belnenor.app.widget.RatingBar;
import com.belnenor.app.widget.SaleProgressView;
import com.belnenor.app.widget.SlideDetailsLayout;
import com.belnenor.app.widget.banner.Banner;
import com.belnenor.app.widget.banner.listener.OnBannerListener;
import com.wufu.R;
import com.yang.base.utils.LoadImageUtil;
import com.yang.base.widgets.photopicker.ShowLargerActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 全球购商品基本信息页
 *
 */
public class GlobalCommodityInformFragment extends BaseFragment implements
        SlideDetailsLayout.OnSlideDetailsListener {

    /**
     * Filled from the reply's goodsMessage.thumb_url array; onStart and onStop start and stop its
     * auto play.
     */
    @Bind(R.id.commodity_banner)
    Banner commodityBanner;
    @Bind(R.id.commodity_title)
    TextView commodityTitle;//商品标题
    @Bind(R.id.commodity_price)
    TextView commodityPrice;//商品价格
    @Bind(R.id.commodity_mj)
    TextView commodityMj;//满减信息
    @Bind(R.id.commodity_pj_num)
    TextView commodityPjNum;//评价数量
    @Bind(R.id.commodity_pj_du)
    TextView commodityPjDu;//好评多少
    @Bind(R.id.commodity_inform_list)
    ListViewForScrollView commodityInformList;//评价列表
    @Bind(R.id.commodity_shop_name)
    TextView commodityShopName;//店铺名字
    @Bind(R.id.commodity_gzrs_num)
    TextView commodityGzrsNum;//关注人数
    @Bind(R.id.commodity_qbsp_num)
    TextView commodityQbspNum;//全部商品
    @Bind(R.id.commodity_jdgg)
    TextView commodityJdgg;//进店逛逛
    @Bind(R.id.commodity_shop_logo)
    ImageView commodityShopLogo;//店铺Logo

    /**
     * Set from goodsMessage.progress as a count out of a total of 100. commodity_prog shows the
     * same number as a percentage.
     */
    @Bind(R.id.buying_jdt)
    SaleProgressView buying_jdt;
    /**
     * Set from merchMessage.id on each parsed reply. It is read when commodityJdgg is tapped and
     * is also placed in the EventBus payload. It stays null until the first reply arrives.
     */
    String merchId;
    /**
     * Shows goodsMessage.productprice prefixed with ￥ and drawn struck through.
     */
    @Bind(R.id.commodity_price2)
    TextView commodity_price2;
    @Bind(R.id.commodity_prog)
    TextView commodity_prog;
    @Bind(R.id.commodity_num)
    TextView commodity_num;
    @Bind(R.id.buying_jdt_linear)
    LinearLayout buying_jdt_linear;

    @Bind(R.id.countDown_day1)
    TextView countDownDay1;//离返利还有天
    @Bind(R.id.countDown_hour1)
    TextView countDownHour1;//离返利还有小时
    @Bind(R.id.countDown_minute1)
    TextView countDownMinute1;//离返利还有分钟
    @Bind(R.id.countDown_second1)
    TextView countDownSecond1;//离返利还有秒
    @Bind(R.id.countDown_day2)
    TextView countDownDay2;//离结束还有多少天
    @Bind(R.id.countDown_hour2)
    TextView countDownHour2;//离结束还有多少小时
    @Bind(R.id.countDown_minute2)
    TextView countDownMinute2;//离结束还有多少分钟
    @Bind(R.id.countDown_second2)
    TextView countDownSecond2;//离结束还有多少秒
    @Bind(R.id.countDown_day3)
    TextView countDownDay3;//离开始还有多少天
    @Bind(R.id.countDown_hour3)
    TextView countDownHour3;//离开始还有多少小时
    @Bind(R.id.countDown_minute3)
    TextView countDownMinute3;//离开始还有多少分钟
    @Bind(R.id.countDown_second3)
    TextView countDownSecond3;//离开始还有多少秒
    /**
     * The three LinearLayouts and open_text are shown or hidden by the callback, depending on
     * where timenow falls relative to timestart, timeend and rebatesTime.
     */
    @Bind(R.id.open_end_time)
    LinearLayout open_end_time;
    @Bind(R.id.open_grab_time)
    LinearLayout open_grab_time;
    @Bind(R.id.open_lottery_time)
    LinearLayout open_lottery_time;
    @Bind(R.id.open_text)
    TextView open_text;

    /**
     * Set true when a countdown first ticks and cleared when it stops or the view is destroyed,
     * so later responses only reset the seconds while a tick chain is still running.
     */
    private boolean isRun1 = false;
    private boolean isRun2 = false;
    private boolean isRun3 = false;
    /**
     * Seconds left for mRunnable1, which writes to the countDown*2 labels. time2 feeds mRunnable2
     * and the countDown*1 labels, and time3 feeds mRunnable3 and the countDown*3 labels.
     */
    private int time1;
    private int time2;
    private int time3;

    /**
     * Only one of these three indicators is visible at a time; onViewClicked sets which one.
     */
    @Bind(R.id.v_tab_cursor)
    TextView v_tab_cursor;
    @Bind(R.id.v_tab_can)
    TextView v_tab_can;
    @Bind(R.id.v_tab_bao)
    TextView v_tab_bao;
    @Bind(R.id.fl_content)
    FrameLayout flContent;
    /**
     * Reports its open or closed status to onStatucChanged. Tapping fab_up_slide closes it.
     */
    @Bind(R.id.sv_switch)
    SlideDetailsLayout sv_switch;
    @Bind(R.id.fab_up_slide)
    ImageView fab_up_slide;
    @Bind(R.id.sv_goods_info)
    ScrollView sv_goods_info;

    // Fragment管理者
    private FragmentManager fragmentManager;
    // 事务管理者
    private FragmentTransaction fragmentTransaction;
    /**
     * The child fragment currently shown in fl_content. switchFragment compares against it and
     * hides it, and the callers update it afterwards.
     */
    private Fragment nowFragment;
    /**
     * Set in onAttach. onStatucChanged reaches into this activity's pager, title and tab strip.
     */
    GlobalCommodityActivity activity;
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    /**
     * All three are created fresh each time setDetailData runs, and jsFragment is the one shown
     * first.
     */
    public GlobalCommodityDetailsJSFragment jsFragment;
    public GlobalCommodityDetailsGGFragment ggFragment;
    public GlobalCommodityDetailsSHFragment shFragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a GlobalCommodityActivity; any other host makes this cast throw
        // ClassCastException at attach time.
        activity = (GlobalCommodityActivity) context;
    }

    @Override
    protected int getLayoutId() {
        // The layout this fragment supplies to its base class. It must contain every id bound by
        // the ViewBinder, because each lookup there is required.
        return R.layout.globalcommodity_inform_frag;
    }

    /**
     * The backing list shared with adapter. The callback clears it, refills it and then calls
     * notifyDataSetChanged.
     */
    List<CommodityCommentsBean> mylist;
    CommonAdapter<CommodityCommentsBean> adapter;

    /**
     * Must run after binding, because it dereferences commodityInformList, commodityJdgg and
     * sv_switch. It ends by putting jsFragment into fl_content through setDetailData.
     */
    @Override
    protected void initView() {

        mylist = new ArrayList<CommodityCommentsBean>();
        // Each row of the comment list is built from one CommodityCommentsBean using layout
        // commodity_list_comments.
        adapter = new CommonAdapter<CommodityCommentsBean>(getActivity(), mylist, R.layout.commodity_list_comments) {
            @Override
            public void convert(ViewHolder holder, final CommodityCommentsBean item, int position) {
                holder.loadImage(getActivity(), item.getHeadimgurl(), R.id.comments_user_iamge);
                holder.setText(R.id.comments_user_name, item.getNickname());
                holder.setText(R.id.comments_user_time, item.getCreatetime());
                RatingBar rating_bar = (RatingBar) holder.getConvertView().findViewById(R.id.comments_user_xing);

                // level must be numeric text such as "4" or "4.5"; anything else makes parseFloat
                // throw NumberFormatException while the row is built.
                String star = item.getLevel();
                float stars = Float.parseFloat(star);
                // The stars only display the level, so clicks on them are turned off.
                rating_bar.setClickable(false);
                rating_bar.setStar(stars);
                holder.setText(R.id.comments_comment, item.getContent());
                CustomGridView comments_image_grid = (CustomGridView) holder.getConvertView().findViewById(R.id.comments_image_grid);
                // A new image adapter is built for the row's current comment each time convert
                // runs, so a reused row view shows that comment's own images.
                CommentsImageAdapter comment_image_adapter = new CommentsImageAdapter(getActivity(), item.getImages());
                comments_image_grid.setAdapter(comment_image_adapter);

                // Here position is the tapped image's index within the grid, and it shadows the
                // row position passed to convert.
                comments_image_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        // ShowLargerActivity receives the full image list and the start index
                        // under these two keys; the banner click uses the same keys.
                        bundle.putStringArrayList("TouchImageList", item.getImages());
                        bundle.putInt("TouchImagePosition", position);
                        Intent intent = new Intent(mContext, ShowLargerActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });


            }
        };
        commodityInformList.setAdapter(adapter);

        // merchId is read when the click happens, so the shop page gets the id from the latest
        // reply, or null if no reply has arrived yet.
        commodityJdgg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("merchId", merchId);
                intent.setClass(getActivity(), ShoppHomeActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing ShoppHomeActivity in the task and
                // finishes the activities above it instead of stacking another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // setDetailData assigns fragmentManager, which switchFragment needs, so tab clicks only
        // work once this line has run.
        sv_switch.setOnSlideDetailsListener(this);
        setDetailData();

    }

    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {
        // While the panel is OPEN, the floating button shows, the host pager's swiping is turned
        // off and the title replaces the tab strip. Any other status reverses all four changes.
        if (status == SlideDetailsLayout.Status.OPEN) {
            fab_up_slide.setVisibility(View.VISIBLE);
            activity.commodityPager.setNoScroll(true);
            activity.tv_title.setVisibility(View.VISIBLE);
            activity.commodityTab.setVisibility(View.GONE);
        } else {
            fab_up_slide.setVisibility(View.GONE);
            activity.commodityPager.setNoScroll(false);
            activity.tv_title.setVisibility(View.GONE);
            activity.commodityTab.setVisibility(View.VISIBLE);
        }
    }

    // 切换Fragment
    private void switchFragment(Fragment from, Fragment to) {
        // Does nothing when to is already the shown child. Otherwise from is hidden rather than
        // removed, so each child keeps its view, and to is added to fl_content on its first visit
        // and only shown after that. commitAllowingStateLoss lets the switch go through even after
        // state has been saved, instead of throwing.
        if (nowFragment != to) {
            // 切换内容
            fragmentTransaction = fragmentManager.beginTransaction();
            if (!to.isAdded()) {
                // 先隐藏当前Fragment
                // 添加目标Fragment
                fragmentTransaction.hide(from).add(R.id.fl_content, to)
                        .commitAllowingStateLoss();
            } else {
                // 先隐藏当前Fragment
                // 显示目标Fragment
                fragmentTransaction.hide(from).show(to)
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * Creates the three detail fragments and shows jsFragment with replace, which removes whatever
     * is already in fl_content. They are managed by the child fragment manager.
     */
    public void setDetailData() {
        jsFragment = new GlobalCommodityDetailsJSFragment();
        ggFragment = new GlobalCommodityDetailsGGFragment();
        shFragment = new GlobalCommodityDetailsSHFragment();
        fragmentList.add(jsFragment);
        fragmentList.add(ggFragment);
        fragmentList.add(shFragment);

        // nowFragment must point at the shown child before any tab click, because switchFragment
        // hides whatever it points to.
        nowFragment = jsFragment;
        // 获取fragment管理者
        fragmentManager = getChildFragmentManager();
        // 替换
        fragmentManager.beginTransaction().replace(R.id.fl_content, nowFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Each tab case shows its indicator, switches the child and only then records the new
     * nowFragment. That order matters because switchFragment hides the old nowFragment. The
     * floating button scrolls the upper info back to the top and then closes the slide panel.
     */
    @OnClick({R.id.ll_goods_detail, R.id.ll_goods_config,
            R.id.ll_bzsh_config, R.id.fab_up_slide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_goods_detail:// 商品介绍
                v_tab_cursor.setVisibility(View.VISIBLE);
                v_tab_can.setVisibility(View.INVISIBLE);
                v_tab_bao.setVisibility(View.INVISIBLE);
                switchFragment(nowFragment, jsFragment);
                nowFragment = jsFragment;
                break;
            case R.id.ll_goods_config:// 产品参数
                v_tab_cursor.setVisibility(View.INVISIBLE);
                v_tab_can.setVisibility(View.VISIBLE);
                v_tab_bao.setVisibility(View.INVISIBLE);
                switchFragment(nowFragment, ggFragment);
                nowFragment = ggFragment;
                break;
            case R.id.ll_bzsh_config:// 包装售后
                v_tab_cursor.setVisibility(View.INVISIBLE);
                v_tab_can.setVisibility(View.INVISIBLE);
                v_tab_bao.setVisibility(View.VISIBLE);
                switchFragment(nowFragment, shFragment);
                nowFragment = shFragment;
                break;
            case R.id.fab_up_slide:
                sv_goods_info.smoothScrollTo(0, 0);
                sv_switch.smoothClose(true);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the loading dialog and posts the request with the app keys, the userId and token from
     * the base class, and the static goodsId of GlobalCommodityActivity. Every callback path
     * dismisses the dialog again.
     */
    public void initcall() {
        showLoadingDialog();
        Map<String, String> map = new HashMap<String, String>();
        map.put(constManage.APPI, constManage.APPID);
        map.put(constManage.APPR, constManage.CATEGORY_GOODSOF);
        map.put("userId", userId);
        map.put("token", token);
        map.put("goodsId", GlobalCommodityActivity.goodsId);
        // The code 1034 passed here is the code onSuccess checks before parsing.
        RequestManager.post(true, (short) 1034, constManage.TOTAL, map, callback);
    }

    /**
     * Runs on every resume, so coming back to the page fetches and redraws again. Running
     * countdowns are not doubled, because the callback only posts a runnable whose flag is false.
     */
    @Override
    public void onResume() {
        super.onResume();
        initcall();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skips when the field is null, as it is before binding and after unbinding.
        if (null != commodityBanner) {
            commodityBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != commodityBanner) {
            commodityBanner.stopAutoPlay();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the view. Binding it here fills every @Bind field and registers
        // the four click handlers through the ViewBinder.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * unbind nulls every bound field. The countdown state is then reset and pending ticks are
     * removed, so no runnable writes to a nulled label and a new view starts with every flag
     * false.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        time1=0;
        time2=0;
        time3=0;
        isRun1 = false;
        isRun2 = false;
        isRun3 = false;
        mHandler1.removeCallbacks(mRunnable1);
        mHandler2.removeCallbacks(mRunnable2);
        mHandler3.removeCallbacks(mRunnable3);
    }

    /**
     * Handler() binds to the looper of the thread that constructs the fragment, and all ticks run
     * on that looper.
     */
    Handler mHandler1 = new Handler();
    /**
     * Each tick subtracts one second first, then splits what is left into days, hours, minutes and
     * seconds and writes them to the countDown*2 labels. Example: time1 = 90061 becomes 90060,
     * giving day 1, hour (90060-86400)/3600 = 1, minute (3660-3600)/60 = 1 and second 0, shown as
     * 01天 01 01 00. The tick reposts itself every 1000 ms until one finds time1 at 0; that tick
     * clears isRun1 and ends the chain, so the last display is all zeros.
     */
    Runnable mRunnable1 = new Runnable() {
        @Override
        public void run() {
            if (time1 > 0) {
                if (!isRun1) {
                    isRun1 = true;
                }
                time1 = time1 - 1;
                int day1 = time1 / 60 / 60 / 24;
                int hour1 = (time1 - day1 * 24 * 3600) / 3600;
                int minute1 = (time1 - day1 * 24 * 3600 - hour1 * 3600) / 60;
                int second1 = time1 - day1 * 24 * 3600 - hour1 * 3600 - minute1 * 60;
                // %02d pads each value to two digits, and a day count above 99 prints in full.
                String day = String.format("%02d", day1);
                String hour = String.format("%02d", hour1);
                String minute = String.format("%02d", minute1);
                String second = String.format("%02d", second1);

                countDownDay2.setText(day + "天");
                countDownHour2.setText(hour);
                countDownMinute2.setText(minute);
                countDownSecond2.setText(second);

                mHandler1.postDelayed(mRunnable1, 1000);
            } else {
                isRun1 = false;
            }
        }
    };

    /**
     * Works like mRunnable1, but it counts time2 down and writes to the countDown*1 labels.
     */
    Handler mHandler2 = new Handler();
    Runnable mRunnable2 = new Runnable() {
        @Override
        public void run() {
            if (time2 > 0) {
                if (!isRun2) {
                    isRun2 = true;
                }
                time2 = time2 - 1;
                int day1 = time2 / 60 / 60 / 24;
                int hour1 = (time2 - day1 * 24 * 3600) / 3600;
                int minute1 = (time2 - day1 * 24 * 3600 - hour1 * 3600) / 60;
                int second1 = time2 - day1 * 24 * 3600 - hour1 * 3600 - minute1 * 60;
                String day = String.format("%02d", day1);
                String hour = String.format("%02d", hour1);
                String minute = String.format("%02d", minute1);
                String second = String.format("%02d", second1);

                countDownDay1.setText(day + "天");
                countDownHour1.setText(hour);
                countDownMinute1.setText(minute);
                countDownSecond1.setText(second);

                mHandler2.postDelayed(mRunnable2, 1000);
            } else {
                isRun2 = false;
            }
        }
    };

    Handler mHandler3 = new Handler();
    /**
     * Works like mRunnable1, but it counts time3 down and writes to the countDown*3 labels. The
     * callback starts it only when timenow is before timestart.
     */
    Runnable mRunnable3 = new Runnable() {
        @Override
        public void run() {
            if (time3 > 0) {
                if (!isRun3) {
                    isRun3 = true;
                }
                time3 = time3 - 1;
                int day1 = time3 / 60 / 60 / 24;
                int hour1 = (time3 - day1 * 24 * 3600) / 3600;
                int minute1 = (time3 - day1 * 24 * 3600 - hour1 * 3600) / 60;
                int second1 = time3 - day1 * 24 * 3600 - hour1 * 3600 - minute1 * 60;
                String day = String.format("%02d", day1);
                String hour = String.format("%02d", hour1);
                String minute = String.format("%02d", minute1);
                String second = String.format("%02d", second1);
                countDownDay3.setText(day + "天");
                countDownHour3.setText(hour);
                countDownMinute3.setText(minute);
                countDownSecond3.setText(second);

                mHandler3.postDelayed(mRunnable3, 1000);
            } else {
                isRun3 = false;
            }
        }
    };


    /**
     * Only replies with code 1034 are parsed; any other successful code just dismisses the dialog.
     */
    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short callbackCode, Object obj) {
            dismissLoadingDialog();
            // commodity_price2 stands in for all bound views. When it is null the views were
            // unbound in onDestroyView, so the reply is dropped instead of written into nulled
            // fields.
            if (null == commodity_price2) {
                return;
            }
            if (callbackCode == 1034) {
                if (null != obj) {
                    try {
                        Log.e("===全球购商品基本信息===", obj.toString());
                        // Cleared before parsing, so a repeated fetch replaces the comments
                        // instead of appending to them, and so index i in mylist matches comment i
                        // in the loop below.
                        mylist.clear();
                        // The reply object is a list whose element 1 holds the JSON text. Its data
                        // object carries goodsMessage, merchMessage, discounts, comments and the
                        // comment counters.
                        JSONObject jsonObject = new JSONObject(((ArrayList) obj).get(1).toString());
                        JSONObject object = jsonObject.optJSONObject("data");

                        final ArrayList<String> images = new ArrayList<String>();
                        JSONObject goodsMessage = object.optJSONObject("goodsMessage");
                        JSONArray thumb_url = goodsMessage.optJSONArray("thumb_url");
                        for (int i = 0; i < thumb_url.length(); i++) {
                            images.add(thumb_url.getString(i));
                        }
                        String goodsId = goodsMessage.optString("id");
                        String title = goodsMessage.optString("title");
                        String price = goodsMessage.optString("marketprice");//商品价格
                        commodity_price2.setText("￥" + goodsMessage.optString("productprice"));
                        // setFlags replaces all of the paint's flags with strike-through and
                        // anti-aliasing.
                        commodity_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        String jindu = goodsMessage.optString("progress");

                        // progress is used as a count out of 100, and Integer.valueOf needs it to
                        // be a plain integer string.
                        buying_jdt.setTotalAndCurrentCount(100, Integer.valueOf(jindu));
                        buying_jdt.setProgressStyle(buying_jdt.DEFASULT_STYLE);
                        commodity_prog.setText(jindu + "%");


                        String price1 = goodsMessage.optString("city");
                        String num = goodsMessage.optString("sales");
                        String specs = goodsMessage.optString("specs");
                        commodityTitle.setText(title);
                        commodityPrice.setText(price);
                        commodity_num.setText("已抢购" + num + "件");


                        // Clicking a banner image opens ShowLargerActivity on that index of the
                        // same images list.
                        commodityBanner.setImages(images).setImageLoader(new GlideImageLoader()).setIndicatorGravity(2).setBannerStyle(2).setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                Bundle bundle = new Bundle();
                                bundle.putStringArrayList("TouchImageList", images);
                                bundle.putInt("TouchImagePosition", position);
                                Intent intent = new Intent(mContext, ShowLargerActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }).start();

                        JSONObject merchMessage = object.optJSONObject("merchMessage");
                        String merchname = merchMessage.optString("merchname");
                        String logo = merchMessage.optString("logo");
                        String follow_num = merchMessage.optString("follow_num");
                        String goods_num = merchMessage.optString("goods_num");
                        String sets = merchMessage.optString("sets");
                        merchId = merchMessage.optString("id");
                        String is_member_goods = goodsMessage.optString("is_member_goods");
                        commodityShopName.setText(merchname);
                        LoadImageUtil.load(getActivity(), logo, commodityShopLogo);
                        commodityGzrsNum.setText(follow_num);
                        commodityQbspNum.setText(goods_num);

                        JSONObject discounts = object.optJSONObject("discounts");
                        // When the discounts object is missing, an empty array is used instead, so
                        // the reduction text below ends up empty.
                        JSONArray manjian = discounts != null ? discounts.optJSONArray("manjian") : new JSONArray();
                        String total = object.optString("total");
                        String proportion = object.optString("proportion");
                        commodityPjNum.setText("评价（" + total + "）");
                        commodityPjDu.setText(proportion);
                        JSONArray comments = object.optJSONArray("comments");

                        // Each comment is parsed into a bean, and its images array is then
                        // appended to that bean's image list. mylist.get(i) is the bean just added
                        // only because mylist was cleared above.
                        for (int i = 0; i < comments.length(); i++) {
                            CommodityCommentsBean beans = JSONHelper.parseObject(comments.getJSONObject(i), CommodityCommentsBean.class);
                            mylist.add(beans);
                            JSONArray images2 = comments.getJSONObject(i).optJSONArray("images");
                            // A comment without an images array is skipped by the null check in
                            // the loop condition.
                            for (int j = 0; images2 != null && j < images2.length(); j++) {
                                String bean = images2.getString(j);
                                mylist.get(i).getImages().add(bean);
                            }

                        }
                        adapter.notifyDataSetChanged();

                        // The four times are compared as integers, and the gaps between them
                        // become countdown seconds.
                        String nowTime = goodsMessage.optString("timenow");
                        String startTime = goodsMessage.optString("timestart");
                        String endTime = goodsMessage.optString("timeend");
                        String fanliTime = goodsMessage.optString("rebatesTime");

                        // is_pop becomes 1 when timenow is before timestart. Otherwise it stays 0,
                        // becomes 2 once timeend has passed, and becomes 3 once rebatesTime has
                        // passed; 3 wins because that check runs last.
                        String is_pop = "0";
                        if(Integer.valueOf(nowTime)<Integer.valueOf(startTime)){
                            open_lottery_time.setVisibility(View.GONE);
                            open_end_time.setVisibility(View.GONE);
                            open_text.setVisibility(View.GONE);
                            open_grab_time.setVisibility(View.VISIBLE);
                            is_pop = "1";
                            // The first character of twoDateDistance's result is dropped, and the
                            // rest is parsed as the countdown seconds.
                            String time= DateUtil.twoDateDistance(nowTime,startTime);
                            String chatime =time.substring(1,time.length());
                            time3 = Integer.valueOf(chatime);
                            // A chain that is already running just picks up the new time3 on its
                            // next tick. Only a stopped chain is posted, with a delay of 0 so it
                            // ticks at once.
                            if (time3 > 0 && !isRun3) {
                                mHandler3.postDelayed(mRunnable3, 0);
                            }

                        }else{
                            open_lottery_time.setVisibility(View.VISIBLE);
                            open_end_time.setVisibility(View.VISIBLE);
                            open_text.setVisibility(View.VISIBLE);
                            open_grab_time.setVisibility(View.GONE);
                            if(Integer.valueOf(nowTime)<Integer.valueOf(endTime)){
                                String time= DateUtil.twoDateDistance(nowTime,endTime);
                                String chatime =time.substring(1,time.length());
                                time1 = Integer.valueOf(chatime);
                                if (time1 > 0 && !isRun1) {
                                    mHandler1.postDelayed(mRunnable1, 0);
                                }
                            }else{
                                is_pop = "2";
                                open_lottery_time.setVisibility(View.VISIBLE);
                                open_end_time.setVisibility(View.GONE);
                                open_text.setVisibility(View.GONE);
                                open_grab_time.setVisibility(View.GONE);
                            }

                            //离返利结束的
                            if(Integer.valueOf(nowTime)<Integer.valueOf(fanliTime)){
                                String time= DateUtil.twoDateDistance(nowTime,fanliTime);
                                String chatime =time.substring(1,time.length());
                                time2 = Integer.valueOf(chatime);
                                if (time2 > 0 && !isRun2) {
                                    mHandler2.postDelayed(mRunnable2, 0);
                                }
                            }else{
                                // Once rebatesTime has passed, all four time areas are hidden,
                                // overriding the visibility chosen by the timeend check.
                                is_pop = "3";
                                open_lottery_time.setVisibility(View.GONE);
                                open_end_time.setVisibility(View.GONE);
                                open_text.setVisibility(View.GONE);
                                open_grab_time.setVisibility(View.GONE);
                            }
                        }

                        String mj = "";
                        String mJ = "";
                        // Each entry is prepended, so the entries display in reverse, each
                        // followed by three spaces: ["A","B"] gives "B   A   ". mj keeps the last
                        // entry, or stays empty when there are none.
                        for (int i = 0; i < manjian.length(); i++) {
                            mj = manjian.getString(i);
                            mJ = mj + "   " + mJ;
                        }

                        commodityMj.setText(mJ);


                        String a0 = object.optString("shoppingCars");//购物车列表
                        String a1 = object.optString("focus");//是否关注商品
                        String a2 = mj;//满减商品

                        String a3 = merchId;//商家id
                        String a4 = is_member_goods;
                        String a5 = is_pop;
                        // Subscribers match on the String[] type and rely on this order:
                        // shoppingCars, focus, last reduction entry, merchant id, is_member_goods,
                        // is_pop. The array is posted after every successful parse, including each
                        // refetch from onResume.
                        String[] eventData = new String[]{a0,a1, a2, a3,a4,a5};
                        EventBus.getDefault().post(eventData);

                    } catch (JSONException e) {
                        // Only JSON errors are caught here; the dialog was already dismissed at
                        // the top of onSuccess.
                        e.printStackTrace();
                    }
                }

            }
        }

        // The error text is passed to the base class's doSomethingAfterNetFail and is also shown
        // to the user through newUtils.
        @Override
        public void onFailure(short callbackCode, String error) {
            doSomethingAfterNetFail(callbackCode, error);
            dismissLoadingDialog();
            newUtils.show(error);
        }

        // An empty reply leaves all views as they were and only dismisses the dialog.
        @Override
        public void onNoData(short callbackCode) {
            dismissLoadingDialog();
        }

    };


}
