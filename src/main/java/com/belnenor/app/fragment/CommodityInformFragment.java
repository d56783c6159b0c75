/*
 * Shows one commodity inside CommodityActivity: banner images, title, price, sales, shop card,
 * discount text, rating summary and a list of user comments, with a slide-down panel that holds
 * three child fragments. initView sets up the comment adapter, the shop click, the slide listener
 * and the child fragments, and setDetailData must run before any tab switch because it sets
 * fragmentManager and nowFragment. Each onResume posts request 1034 for CommodityActivity.goodsId.
 * The shared callback parses the reply into the views and mylist, then posts a String array over
 * EventBus. Slide status changes also reach into the host activity to lock its pager and swap its
 * title and tab bar.
 */
package com.belnenor.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnenor.app.activity.CommodityActivity;
import com.belnenor.app.activity.ShoppHomeActivity;
import com.belnenor.app.adapter.CommentsImageAdapter;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseFragment;
import com.belnenor.app.bean.CommodityCommentsBean;
import com.belnenor.app.commadater.CommonAdapter;
import com.belnenor.app.commadater.ViewHolder;
import com.belnenor.app.utils.GlideImageLoader;
import com.belnenor.app.widget.CustomGridView;
import com.belnenor.app.widget.JSONHelper;
import com.belnenor.app.widget.ListViewForScrollView;
import com.belnenor.app.widget.RatingBar;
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
 * Implementing OnSlideDetailsListener lets the fragment pass itself to sv_switch and receive
 * onStatucChanged.
 */
public class CommodityInformFragment extends BaseFragment implements SlideDetailsLayout.OnSlideDetailsListener {
    /**
     * The bound fields are package-private so the view binder can assign them in onCreateView and
     * null them in onDestroyView.
     */
    @Bind(R.id.commodity_banner)
    Banner commodityBanner;
    @Bind(R.id.commodity_title)
    TextView commodityTitle;
    @Bind(R.id.commodity_price)
    TextView commodityPrice;
    @Bind(R.id.commodity_xl_num)
    TextView commodityXlNum;
    @Bind(R.id.commodity_address)
    TextView commodityAddress;
    @Bind(R.id.commodity_mj)
    TextView commodityMj;
    @Bind(R.id.commodity_pj_num)
    TextView commodityPjNum;
    @Bind(R.id.commodity_pj_du)
    TextView commodityPjDu;
    @Bind(R.id.commodity_inform_list)
    ListViewForScrollView commodityInformList;
    @Bind(R.id.commodity_shop_name)
    TextView commodityShopName;
    @Bind(R.id.commodity_gzrs_num)
    TextView commodityGzrsNum;
    @Bind(R.id.commodity_qbsp_num)
    TextView commodityQbspNum;
    @Bind(R.id.commodity_jdgg)
    TextView commodityJdgg;
    @Bind(R.id.commodity_shop_logo)
    ImageView commodityShopLogo;
    @Bind(R.id.v_tab_cursor)
    TextView v_tab_cursor;
    @Bind(R.id.v_tab_can)
    TextView v_tab_can;
    @Bind(R.id.v_tab_bao)
    TextView v_tab_bao;
    @Bind(R.id.fl_content)
    FrameLayout flContent;
    @Bind(R.id.sv_switch)
    SlideDetailsLayout sv_switch;
    @Bind(R.id.fab_up_slide)
    ImageView fab_up_slide;
    @Bind(R.id.sv_goods_info)
    ScrollView sv_goods_info;
    /**
     * Set only in setDetailData to the child fragment manager; switchFragment relies on it being
     * set first.
     */
    private FragmentManager fragmentManager;
    /**
     * Holds just the most recent tab-switch transaction, replaced on each switch.
     */
    private FragmentTransaction fragmentTransaction;
    public CommodityDetailsJSFragment jsFragment;        //商品介绍
    public CommodityDetailsGGFragment ggFragment;
    public CommodityDetailsSHFragment shFragment;        //包装售后
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * The child currently shown in fl_content. It starts as jsFragment and is updated after each
     * tab switch, so switchFragment can skip a repeat tap.
     */
    private Fragment nowFragment;
    /**
     * Backing list shared by reference with adapter, cleared and refilled on every 1034 response.
     */
    List<CommodityCommentsBean> mylist;
    CommonAdapter<CommodityCommentsBean> adapter;
    CommodityActivity activity;
    /**
     * Taken from merchMessage on each response and sent to the shop screen; until the first
     * response arrives it is null.
     */
    String merchId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a CommodityActivity or this cast throws; onStatucChanged reads its
        // pager, title and tab fields.
        activity = (CommodityActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.commodity_inform_frag;
    }

    @Override
    protected void initView() {
        // The adapter keeps this same list object, so later clear and add calls followed by
        // notifyDataSetChanged are enough to refresh the rows.
        mylist = new ArrayList();
        adapter = new CommonAdapter<CommodityCommentsBean>(getActivity(), mylist, R.layout.commodity_list_comments) {
            @Override
            public void convert(ViewHolder holder, final CommodityCommentsBean item, int i) {
                // Runs for each row, including recycled rows, so every view in the row is reset
                // from the item here.
                holder.loadImage(getActivity(), item.getHeadimgurl(), R.id.comments_user_iamge);
                holder.setText(R.id.comments_user_name, item.getNickname());
                holder.setText(R.id.comments_user_time, item.getCreatetime());
                RatingBar xin = (RatingBar) holder.getConvertView().findViewById(R.id.comments_user_xing);
                // level must be a numeric string such as "4.5", because parseFloat throws on
                // anything else.
                float rat = Float.parseFloat(item.getLevel());
                // Clicks are turned off on the star bar so it only shows the comment's score.
                xin.setClickable(false);
                xin.setStar(rat);
                holder.setText(R.id.comments_comment, item.getContent());
                CustomGridView imgGrid = (CustomGridView) holder.getConvertView().findViewById(R.id.comments_image_grid);
                // A new image adapter is built on every bind because a recycled grid may still
                // hold an earlier comment's images.
                CommentsImageAdapter imageAdapter = new CommentsImageAdapter(getActivity(), item.getImages());
                imgGrid.setAdapter(imageAdapter);
                // The listener captures this row's item, so position indexes into that comment's
                // own image list.
                imgGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        // Uses the same bundle keys as the banner click, so the viewer gets the
                        // full list plus the tapped index.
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
        // The shop view opens the shop screen for merchId. FLAG_ACTIVITY_CLEAR_TOP reuses an
        // existing instance in the task and clears activities above it instead of stacking
        // another.
        commodityJdgg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("merchId", merchId);
                intent.setClass(getActivity(), ShoppHomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        // Registers this fragment so slide open and close reach onStatucChanged.
        sv_switch.setOnSlideDetailsListener(this);
        // Creates and attaches the child fragments, which also sets fragmentManager for later tab
        // switches.
        setDetailData();
    }

    /**
     * OPEN shows the scroll-up button and the activity title, passes true to
     * commodityPager.setNoScroll and hides the tab bar; any other status reverses all four.
     */
    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {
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

    /**
     * The view binder wires these four IDs with debouncing listeners, and they all arrive here to
     * be told apart by ID.
     */
    @OnClick({R.id.ll_goods_detail, R.id.ll_goods_config, R.id.ll_bzsh_config, R.id.fab_up_slide})
    public void onViewClicked(View view) {
        // Each tab case shows only its own marker and sets the other two to INVISIBLE, which keeps
        // their layout space.
        switch (view.getId()) {
            case R.id.ll_goods_detail: //商品介绍
                v_tab_cursor.setVisibility(View.VISIBLE);
                v_tab_can.setVisibility(View.INVISIBLE);
                v_tab_bao.setVisibility(View.INVISIBLE);
                // switchFragment compares against nowFragment before it is reassigned, so tapping
                // the tab already showing does nothing.
                switchFragment(nowFragment, jsFragment);
                nowFragment = jsFragment;
                break;
            case R.id.ll_goods_config:
                v_tab_cursor.setVisibility(View.INVISIBLE);
                v_tab_can.setVisibility(View.VISIBLE);
                v_tab_bao.setVisibility(View.INVISIBLE);
                switchFragment(nowFragment, ggFragment);
                nowFragment = ggFragment;
                break;
            case R.id.ll_bzsh_config: //包装售后
                v_tab_cursor.setVisibility(View.INVISIBLE);
                v_tab_can.setVisibility(View.INVISIBLE);
                v_tab_bao.setVisibility(View.VISIBLE);
                switchFragment(nowFragment, shFragment);
                nowFragment = shFragment;
                break;
            case R.id.fab_up_slide:
                // Scrolls the goods info back to its top and then closes the slide panel, which
                // leads to a non-OPEN status in onStatucChanged.
                sv_goods_info.smoothScrollTo(0, 0);
                sv_switch.smoothClose(true);
                break;
        }
    }

    /**
     * 切换Fragment
     * @param from 从哪个fragment切换过来
     * @param to   想要展示的fragment
     */
    private void switchFragment(Fragment from, Fragment to) {
        // If the target is already the current child, no transaction is started.
        if (nowFragment != to) {
            fragmentTransaction = fragmentManager.beginTransaction();
            // A child is added to fl_content the first time it is shown and only hidden or shown
            // after that, so each child keeps its state across tab switches.
            // commitAllowingStateLoss lets the commit go through even after state is saved.
            if (!to.isAdded()) {
                // 隐藏当前的fragment，add下一个到Activity中
                fragmentTransaction.hide(from).add(R.id.fl_content, to).commitAllowingStateLoss();
            } else {
                // 隐藏当前的fragment，显示下一个
                fragmentTransaction.hide(from).show(to).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Builds three new children on every call and puts jsFragment in fl_content. For example, a
     * later tap on ll_goods_config finds ggFragment not yet added, so it hides jsFragment and adds
     * ggFragment.
     */
    public void setDetailData() {
        jsFragment = new CommodityDetailsJSFragment();
        ggFragment = new CommodityDetailsGGFragment();
        shFragment = new CommodityDetailsSHFragment();

        fragmentList.add(jsFragment);
        fragmentList.add(ggFragment);
        fragmentList.add(shFragment);
        nowFragment = jsFragment;
        fragmentManager = getChildFragmentManager();
        // replace removes whatever fragment fl_content already holds, so only the new jsFragment
        // stays.
        fragmentManager.beginTransaction().replace(R.id.fl_content, nowFragment).commitAllowingStateLoss();
    }

    /**
     * Shows the loading dialog and posts the goods request. The callback dismisses the dialog in
     * all three outcomes and routes the reply by the code 1034 passed here.
     */
    protected void initData() {
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put(constManage.APPI, constManage.APPID);
        map.put(constManage.APPR, constManage.CATEGORY_GOODSOF);
        map.put("userId", userId);
        map.put("token", token);
        // goodsId is read from a static field of CommodityActivity, so it must be set before this
        // fragment resumes.
        map.put("goodsId", CommodityActivity.goodsId);
        RequestManager.post(true, (short) 1034, constManage.TOTAL, map, callback);
    }

    @Override
    public void onResume() {
        // The data is fetched again on every resume, for example when returning from the shop or
        // image screen.
        super.onResume();
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        if (commodityBanner != null) {
            commodityBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        if (commodityBanner != null) {
            commodityBanner.stopAutoPlay();
        }
    }

    /**
     * Shared handler for the request posted in initData; it updates views and mylist on success
     * and only closes the dialog or reports on the other paths.
     */
    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short method, Object data) {
            dismissLoadingDialog();
            // Only code 1034 is handled; any other code just closes the dialog.
            switch (method) {
                case 1034:
                    if (data != null) {
                        try {
                            Log.e("===商品基本信息===", data.toString());
                            // Clearing first keeps repeat loads on each resume from appending
                            // duplicates, and it keeps mylist index i matched to comment i below.
                            mylist.clear();
                            // data is expected to be a list whose element at index 1 is the JSON
                            // text of the reply.
                            JSONObject json = new JSONObject(((ArrayList) data).get(1).toString());
                            // optJSONObject returns null for a missing key, so a response without
                            // data, goodsMessage or merchMessage throws
                            // NullPointerException, which the JSONException handler does not
                            // catch.
                            JSONObject jsonData = json.optJSONObject("data");
                            //轮播图
                            final ArrayList<String> images = new ArrayList<>();
                            JSONObject goodsMessage = jsonData.optJSONObject("goodsMessage");
                            JSONArray img = goodsMessage.optJSONArray("thumb_url");
                            // Each URL is copied into images, the one list that both the banner
                            // and its click handler use.
                            for (int i = 0; i < img.length(); i++) {
                                String image = img.getString(i);
                                images.add(image);
                            }
                            String id = goodsMessage.optString("id");
                            String title = goodsMessage.optString("title");
                            String marketprice = goodsMessage.optString("marketprice");
                            String province = goodsMessage.optString("city");
                            String sales = goodsMessage.optString("sales");
                            String specs = goodsMessage.optString("specs");
                            final String isMemberGoods = goodsMessage.optString("is_member_goods");

                            commodityTitle.setText(title);
                            commodityPrice.setText(marketprice);
                            commodityAddress.setText(province);
                            // Sales are wrapped in a fixed phrase: sales "12" gives "已销12笔".
                            commodityXlNum.setText("已销" + sales + "笔");
                            // The banner gets the URL list, a Glide loader, indicator and style
                            // settings, and a click handler before start() runs.
                            commodityBanner
                                    .setImages(images)
                                    .setImageLoader(new GlideImageLoader())
                                    .setIndicatorGravity(2)
                                    .setBannerStyle(2)
                                    .setOnBannerListener(new OnBannerListener() {
                                        @Override
                                        public void OnBannerClick(int index) {
                                            Bundle bundle = new Bundle();
                                            bundle.putStringArrayList("TouchImageList", images);
                                            bundle.putInt("TouchImagePosition", index);
                                            Intent intent = new Intent(mContext, ShowLargerActivity.class);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    })
                                    .start();

                            JSONObject merchMessage = jsonData.optJSONObject("merchMessage");
                            String merchname = merchMessage.optString("merchname");
                            String logo = merchMessage.optString("logo");
                            String followNum = merchMessage.optString("follow_num");
                            String goodsNum = merchMessage.optString("goods_num");
                            String sets = merchMessage.optString("sets");
                            // Stored in the field so the shop click sends this shop's ID.
                            merchId = merchMessage.optString("id");
                            commodityShopName.setText(merchname);
                            LoadImageUtil.load(getActivity(), logo, commodityShopLogo);
                            commodityGzrsNum.setText(followNum);
                            commodityQbspNum.setText(goodsNum);


                            JSONObject discounts = jsonData.optJSONObject("discounts");
                            // A reply without discounts falls back to an empty array, which leaves
                            // mj and mjString empty.
                            JSONArray manjian = discounts != null ? discounts.optJSONArray("manjian") : new JSONArray();
                            String mj = "";
                            String mjString = "";

                            // Each entry is put in front of the text so far. For ["A","B"], i=0
                            // gives "A   " and i=1 gives "B   A   ", so the order is reversed and
                            // mjString ends as the last entry "B".
                            for (int i = 0; i < manjian.length(); i++) {
                                mjString = manjian.getString(i);
                                mj = mjString + "   " + mj;
                            }
                            commodityMj.setText(mj);

                            //----------------------------传值stringdata------------------------------------------------//
                            String shoppingCars = jsonData.optString("shoppingCars");                    //购物车数量
                            String focus = jsonData.optString("focus");                                    //关注商品
                            // A plain String array carries no field names, so receivers can only
                            // tell these five values apart by their index in this order.
                            String stringdata[] = {shoppingCars, focus, mjString, merchId, isMemberGoods};
                            EventBus.getDefault().post(stringdata);

                            String total = jsonData.optString("total");
                            String proportion = jsonData.optString("proportion");

                            // For total "8" the label reads "评价（8）".
                            commodityPjNum.setText("评价（" + total + "）");
                            commodityPjDu.setText(proportion);

                            //-----------------------评论--------------------------

                            JSONArray comments = jsonData.optJSONArray("comments");
                            // Each comment becomes a bean and then gets its image URLs appended
                            // through mylist.get(i), which matches bean i only because mylist was
                            // cleared above. getImages must return a list that can be added to.
                            for (int i = 0; i < comments.length(); i++) {
                                CommodityCommentsBean bean = JSONHelper.parseObject(comments.getJSONObject(i), CommodityCommentsBean.class);
                                mylist.add(bean);

                                JSONArray commentImg = comments.getJSONObject(i).optJSONArray("images");
                                // A comment without an images array skips the loop and keeps
                                // whatever images the bean was parsed with.
                                for (int j = 0; commentImg != null && j < commentImg.length(); j++) {
                                    String commentImage = commentImg.getString(j);
                                    mylist.get(i).getImages().add(commentImage);
                                }
                            }
                            // The notify happens once, after all comments are in mylist.
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
            }
        }

        @Override
        public void onFailure(short method, String errStr) {
            // Hands the failure to the base handler, closes the dialog and shows the error text;
            // the views keep their previous content.
            doSomethingAfterNetFail(method, errStr);
            dismissLoadingDialog();
            newUtils.show(errStr);
        }

        @Override
        public void onNoData(short method) {
            // With no data the dialog closes and the screen keeps whatever the last successful
            // load showed.
            dismissLoadingDialog();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by super, so the fields are set before onCreateView
        // returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView nulls every bound field, which is what the null
        // checks in onStart and onStop depend on.
        ButterKnife.unbind(this);
    }
}
