/*
 * Shows a timed-sale screen: a banner of ad images above four time-slot tabs, with a pager below
 * that holds one RushToBuyFragment per slot. onCreate binds the views and calls initcall, which
 * posts two requests: action 1099 for the slots and 1096 for the banner. Both answer through the
 * single callback field, which dispatches on the action id. The slot reply fills mylist, which
 * postext and poscolor then read by index to label and colour the tabs before the pages are built.
 * Tab clicks and page swipes keep the highlighted tab and the pager's current page in step.
 */
package com.belnenor.app.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnenor.app.adapter.FragmentAdapter;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.bean.AdvBean;
import com.belnenor.app.bean.RushTimeBean;
import com.belnenor.app.fragment.RushToBuyFragment;
import com.belnenor.app.utils.GlideImageLoader;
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
 * setTitle, mTvForTitle, the loading-dialog helpers, newUtils and the constManage values come from
 * BaseActivity or its surroundings and are only used here.
 */
public class RushToBuyActivity extends BaseActivity {
    @Bind(R.id.rush_banner)
    Banner rushBanner;
    @Bind(R.id.head_linear)
    LinearLayout headLinear;
    @Bind(R.id.rush_time1)
    TextView rushTime1;
    @Bind(R.id.rush_text1)
    TextView rushText1;
    @Bind(R.id.rush_time2)
    TextView rushTime2;
    @Bind(R.id.rush_text2)
    TextView rushText2;
    @Bind(R.id.rush_time3)
    TextView rushTime3;
    @Bind(R.id.rush_text3)
    TextView rushText3;
    @Bind(R.id.rush_time4)
    TextView rushTime4;
    @Bind(R.id.rush_text4)
    TextView rushText4;
    @Bind(R.id.seckill_tab1)
    LinearLayout seckillTab1;
    @Bind(R.id.seckill_tab2)
    LinearLayout seckillTab2;
    @Bind(R.id.seckill_tab3)
    LinearLayout seckillTab3;
    @Bind(R.id.seckill_tab4)
    LinearLayout seckillTab4;
    @Bind(R.id.rush_ViewPager)
    ViewPager rush_ViewPager;

    /**
     * Holds the parsed slots in server order, so index i matches tab i+1. postext and poscolor
     * read it by index, so they must be given an index below its size.
     */
    List<RushTimeBean> mylist=new ArrayList<>();
    private List<String> images = new ArrayList<>();
    /**
     * One fragment per slot with a known status, handed to the pager adapter in slot order.
     */
    private List<Fragment> listfrag = new ArrayList<>();
    FragmentAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rush_to_buy);
        // Views must be bound before initcall and the pager listener touch them.
        ButterKnife.bind(this);
        setTitle();
        mTvForTitle.setText("整点抢购");
        initcall();
        // Page changes drive the tab highlight. onViewClicked also calls setCurrentItem, which
        // fires onPageSelected again when the page actually changes, so both paths leave the same
        // tab lit.
        rush_ViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping to page n lights tab n+1 and clears the other three. A position above 3
                // falls to default and leaves the tabs unchanged.
                switch (position) {
                    default:
                        break;
                    case 0:
                        seckillTab1.setBackground(getResources().getDrawable(R.drawable.ic_idx_seckill_tab_select));
                        seckillTab2.setBackground(getResources().getDrawable(R.drawable.transparent));
                        seckillTab3.setBackground(getResources().getDrawable(R.drawable.transparent));
                        seckillTab4.setBackground(getResources().getDrawable(R.drawable.transparent));
                        break;
                    case 1:
                        seckillTab1.setBackground(getResources().getDrawable(R.drawable.transparent));
                        seckillTab2.setBackground(getResources().getDrawable(R.drawable.ic_idx_seckill_tab_select));
                        seckillTab3.setBackground(getResources().getDrawable(R.drawable.transparent));
                        seckillTab4.setBackground(getResources().getDrawable(R.drawable.transparent));
                        break;
                    case 2:
                        seckillTab1.setBackground(getResources().getDrawable(R.drawable.transparent));
                        seckillTab2.setBackground(getResources().getDrawable(R.drawable.transparent));
                        seckillTab3.setBackground(getResources().getDrawable(R.drawable.ic_idx_seckill_tab_select));
                        seckillTab4.setBackground(getResources().getDrawable(R.drawable.transparent));
                        break;
                    case 3:
                        seckillTab1.setBackground(getResources().getDrawable(R.drawable.transparent));
                        seckillTab2.setBackground(getResources().getDrawable(R.drawable.transparent));
                        seckillTab3.setBackground(getResources().getDrawable(R.drawable.transparent));
                        seckillTab4.setBackground(getResources().getDrawable(R.drawable.ic_idx_seckill_tab_select));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void initData() {

    }

    /**
     * Both requests go out together and share one loading dialog and one callback, so whichever
     * answer arrives first dismisses the dialog. The second request narrows the ads to the
     * rebate_point category.
     */
    public void initcall() {
        showLoadingDialog();
        Map<String, String> map = new HashMap<String, String>();
        map.put(constManage.APPI, constManage.APPID);
        map.put(constManage.APPR, constManage.REBATE_POINT);
        RequestManager.post(true, (short) 1099, constManage.TOTAL, map, callback);

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put(constManage.APPI, constManage.APPID);
        map2.put(constManage.APPR, constManage.REBATE_ADVS);
        map2.put("cates","rebate_point");
        RequestManager.post(true, (short) 1096, constManage.TOTAL, map2, callback);
    }
    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short action_id, Object object) {
            dismissLoadingDialog();
            switch (action_id) {
                case 1099:
                    if (object != null) {
                        try {
                            Log.e("====", object.toString());
                            // Clearing first keeps a repeated reply from adding the same slots
                            // twice.
                            mylist.clear();
                            // The JSON payload is the second element of the list the request layer
                            // returns. Its data array is parsed entry by entry into RushTimeBean.
                            JSONObject jsonobject = new JSONObject(((ArrayList<Object>) object).get(1).toString());
                            JSONArray jsona=jsonobject.getJSONArray("data");
                            RushTimeBean rushbean;
                            for (int i = 0; i < jsona.length(); i++) {
                                rushbean= JSONHelper.parseObject(jsona.getJSONObject(i), RushTimeBean.class);
                                mylist.add(rushbean);
                            }

                            // Only the first mylist.size() tabs are filled, each with the slot's
                            // time plus ":00" and its status label. For example, two slots with
                            // times 10 and 12 show 10:00 on tab 1 and 12:00 on tab 2, and tabs 3
                            // and 4 keep whatever text they had. A list of more than four slots
                            // matches no branch, so no tab is filled.
                            if (mylist.size() > 0) {
                                if (mylist.size() == 1) {
                                    rushTime1.setText(mylist.get(0).getTime() + ":00");
                                    rushText1.setText(postext(0));
                                    seckillTab1.setBackground(poscolor(0));
                                } else if (mylist.size() == 2) {
                                    rushTime1.setText(mylist.get(0).getTime() + ":00");
                                    rushText1.setText(postext(0));
                                    rushTime2.setText(mylist.get(1).getTime() + ":00");
                                    rushText2.setText(postext(1));
                                    seckillTab1.setBackground(poscolor(0));
                                    seckillTab2.setBackground(poscolor(1));
                                } else if (mylist.size() == 3) {
                                    rushTime1.setText(mylist.get(0).getTime() + ":00");
                                    rushText1.setText(postext(0));
                                    rushTime2.setText(mylist.get(1).getTime() + ":00");
                                    rushText2.setText(postext(1));
                                    rushTime3.setText(mylist.get(2).getTime() + ":00");
                                    rushText3.setText(postext(2));
                                    seckillTab1.setBackground(poscolor(0));
                                    seckillTab2.setBackground(poscolor(1));
                                    seckillTab3.setBackground(poscolor(2));
                                } else if (mylist.size() == 4) {
                                    rushTime1.setText(mylist.get(0).getTime() + ":00");
                                    rushText1.setText(postext(0));
                                    rushTime2.setText(mylist.get(1).getTime() + ":00");
                                    rushText2.setText(postext(1));
                                    rushTime3.setText(mylist.get(2).getTime() + ":00");
                                    rushText3.setText(postext(2));
                                    rushTime4.setText(mylist.get(3).getTime() + ":00");
                                    rushText4.setText(postext(3));
                                    seckillTab1.setBackground(poscolor(0));
                                    seckillTab2.setBackground(poscolor(1));
                                    seckillTab3.setBackground(poscolor(2));
                                    seckillTab4.setBackground(poscolor(3));
                                }
                            }

                            // Each slot whose status is -1, 1 or 2 gets a page carrying its time
                            // and status. A slot with any other status gets no page.
                            for (int i = 0; i < mylist.size(); i++) {
                                if (mylist.get(i).getStatus().equals("-1")) {
                                    listfrag.add(RushToBuyFragment.newInstance(mylist.get(i).getTime(), "-1"));
                                } else if (mylist.get(i).getStatus().equals("1")) {
                                    listfrag.add(RushToBuyFragment.newInstance(mylist.get(i).getTime(), "1"));
                                } else if (mylist.get(i).getStatus().equals("2")) {
                                    listfrag.add(RushToBuyFragment.newInstance(mylist.get(i).getTime(), "2"));
                                }
                            }
                            adapter = new FragmentAdapter(getSupportFragmentManager(), listfrag);
                            // every slot's page is kept, so a page left while its goods load still gets them
                            rush_ViewPager.setOffscreenPageLimit(listfrag.size());
                            rush_ViewPager.setAdapter(adapter);

                            // The pager opens on the slot whose status is 1, and if several have
                            // it the last one wins. Statuses -1, 1, 1 select page 2; with no
                            // status 1 the pager stays on page 0.
                            for (int i = 0; i < mylist.size(); i++) {
                                if (mylist.get(i).getStatus().equals("1")) {
                                    rush_ViewPager.setCurrentItem(i);
                                }
                            }


                        } catch (JSONException e) {
                            // A JSON error stops parsing midway and is only logged, so the screen
                            // keeps whatever was set before the failure.
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1096:
                    if (object != null) {
                        try {
                            // The payload has the same shape as the 1099 reply. optJSONArray gives
                            // null instead of throwing when data is absent.
                            JSONObject jsonobject = new JSONObject(((ArrayList<Object>) object).get(1).toString());
                            JSONArray jsona = jsonobject.optJSONArray("data");
                            List<AdvBean> mgoodscats = (List<AdvBean>) JSONHelper.parseCollection(jsona, List.class, AdvBean.class);
                            // Clearing makes a repeated reply replace the banner images instead of
                            // appending to them.
                            images.clear();
                            for (AdvBean advemodel : mgoodscats) {
                                images.add(advemodel.getThumb());
                            }
                            // Each ad's thumb becomes one banner image loaded through Glide. The
                            // click listener does nothing, and start() applies this configuration
                            // to the banner.
                            rushBanner.setImages(images).setImageLoader(new GlideImageLoader()).setIndicatorGravity(6).setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {

                                }
                            }).start();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailure(short action_id, String object) {
            // The shared failure handling runs first, then the dialog is closed and the message
            // text from the request layer is shown.
            doSomethingAfterNetFail(action_id, object);
            dismissLoadingDialog();
            newUtils.show(object);
        }

        @Override
        public void onNoData(short action_id) {
            // With no data only the dialog is closed, so the tabs, pager and banner keep their
            // initial state.
            dismissLoadingDialog();

        }
    };

    /**
     * Maps slot i's status to its tab label: -1 gives the ongoing-sale label, 1 the selling-now
     * label and 2 the starting-soon label. Any other status gives an empty string.
     */
    public String postext(int i) {
        String strstr = "";
        if (mylist.get(i).getStatus().equals("-1")) {
            strstr = "持续抢购中";
        } else if (mylist.get(i).getStatus().equals("1")) {
            strstr = "抢购中";
        } else if (mylist.get(i).getStatus().equals("2")) {
            strstr = "即将开始";
        }
        return strstr;
    }

    /**
     * Only a slot with status 1 gets the selected-tab drawable, so on load the live slot's tab is
     * lit. Statuses -1 and 2 get the transparent drawable. Any other status returns null, which
     * removes the tab's background when passed to setBackground.
     */
    public Drawable poscolor(int i) {
        Drawable mPlus;
        if (mylist.get(i).getStatus().equals("-1")) {
            mPlus = getResources().getDrawable(R.drawable.transparent);
        } else if (mylist.get(i).getStatus().equals("1")) {
            mPlus = getResources().getDrawable(R.drawable.ic_idx_seckill_tab_select);
        } else if (mylist.get(i).getStatus().equals("2")) {
            mPlus = getResources().getDrawable(R.drawable.transparent);
        } else {
            mPlus = null;
        }
        return mPlus;
    }

    //开始轮播
    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only while the activity is visible: it starts here and stops in onStop.
        if (rushBanner != null)
            rushBanner.startAutoPlay();
    }

    //结束轮播
    @Override
    public void onStop() {
        super.onStop();
        if (rushBanner != null)
            rushBanner.stopAutoPlay();
    }

    /**
     * Clicking tab n lights it, clears the other three and moves the pager to page n-1. ViewPager
     * clamps an index past its last page, so with two pages a click on tab 4 shows page 1 while
     * tab 4 stays lit until that page change resets the highlight.
     */
    @OnClick({R.id.seckill_tab1, R.id.seckill_tab2, R.id.seckill_tab3, R.id.seckill_tab4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seckill_tab1:
                seckillTab1.setBackground(getResources().getDrawable(R.drawable.ic_idx_seckill_tab_select));
                seckillTab2.setBackground(getResources().getDrawable(R.drawable.transparent));
                seckillTab3.setBackground(getResources().getDrawable(R.drawable.transparent));
                seckillTab4.setBackground(getResources().getDrawable(R.drawable.transparent));
                rush_ViewPager.setCurrentItem(0);
                break;
            case R.id.seckill_tab2:
                seckillTab1.setBackground(getResources().getDrawable(R.drawable.transparent));
                seckillTab2.setBackground(getResources().getDrawable(R.drawable.ic_idx_seckill_tab_select));
                seckillTab3.setBackground(getResources().getDrawable(R.drawable.transparent));
                seckillTab4.setBackground(getResources().getDrawable(R.drawable.transparent));
                rush_ViewPager.setCurrentItem(1);
                break;
            case R.id.seckill_tab3:
                seckillTab1.setBackground(getResources().getDrawable(R.drawable.transparent));
                seckillTab2.setBackground(getResources().getDrawable(R.drawable.transparent));
                seckillTab3.setBackground(getResources().getDrawable(R.drawable.ic_idx_seckill_tab_select));
                seckillTab4.setBackground(getResources().getDrawable(R.drawable.transparent));
                rush_ViewPager.setCurrentItem(2);
                break;
            case R.id.seckill_tab4:
                seckillTab1.setBackground(getResources().getDrawable(R.drawable.transparent));
                seckillTab2.setBackground(getResources().getDrawable(R.drawable.transparent));
                seckillTab3.setBackground(getResources().getDrawable(R.drawable.transparent));
                seckillTab4.setBackground(getResources().getDrawable(R.drawable.ic_idx_seckill_tab_select));
                rush_ViewPager.setCurrentItem(3);
                break;
        }
    }
}
