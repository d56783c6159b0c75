/*
 * Drives the account ("my") tab: a header with avatar, nickname and a maskable balance, an
 * order-status grid, a six-entry shortcut grid and a recommendations grid. Views are bound in
 * onCreateView, initView pads the title bars and installs listeners, and onResume posts two
 * requests through one shared callback. The callback tells the replies apart by type code: 1027
 * fills the profile and rebuilds the order and shortcut grids, and 1057 refills the recommendation
 * list in place. Most click handlers first check the inherited userId and send the user to login
 * when it is empty.
 */
package com.belnenor.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.mobileim.conversation.EServiceContact;
import com.belnenor.app.activity.BalanceActivity;
import com.belnenor.app.activity.CardRechargeActivity;
import com.belnenor.app.activity.CollectionActivity;
import com.belnenor.app.activity.CommodityActivity;
import com.belnenor.app.activity.CouponActivity;
import com.belnenor.app.activity.LoginActivity;
import com.belnenor.app.activity.MemberCardActivity;
import com.belnenor.app.activity.MyOrderActivity;
import com.belnenor.app.activity.SelectAddressActivity;
import com.belnenor.app.activity.SettingActivity;
import com.belnenor.app.activity.UserInformActivity;
import com.belnenor.app.activity.WithdrawalDataActivity;
import com.belnenor.app.activity.global.GlobalCommodityActivity;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseFragment;
import com.belnenor.app.bean.BecoBean;
import com.belnenor.app.bean.MineBean;
import com.belnenor.app.bean.My_Bean;
import com.belnenor.app.commadater.CommonAdapter;
import com.belnenor.app.commadater.ViewHolder;
import com.belnenor.app.openim.sample.LoginSampleHelper;
import com.belnenor.app.widget.CustomGridView;
import com.belnenor.app.widget.JSONHelper;
import com.belnenor.app.widget.RoundImageView;
import com.belnenor.app.widget.TranslucentScrollView;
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
 * The fields below are assigned by the binder in onCreateView and nulled in onDestroyView. They
 * are valid only between those calls.
 */
public class TabFragmnet_My extends BaseFragment {
    @Bind(R.id.my_title_settings)
    ImageView myTitleSettings;
    @Bind(R.id.my_title_news)
    ImageView myTitleNews;
    @Bind(R.id.my_title_linear)
    LinearLayout myTitleLinear;
    @Bind(R.id.my_title)
    LinearLayout myTitle;
    @Bind(R.id.mScrollView)
    TranslucentScrollView mScrollView;
    @Bind(R.id.my_order_linear)
    LinearLayout myOrderLinear;
    @Bind(R.id.my_relative)
    RelativeLayout myRelative;
    @Bind(R.id.mine_order_gridview)
    CustomGridView mineOrderGridview;
    @Bind(R.id.my_grid2)
    CustomGridView myGrid2;
    @Bind(R.id.my_wntjgrid)
    CustomGridView myWntjgrid;
    @Bind(R.id.my_user_inform)
    LinearLayout myUserInform;
    @Bind(R.id.mine_head)
    RoundImageView headImage;
    @Bind(R.id.nickname)
    TextView username;
    @Bind(R.id.credit2)
    TextView money;
    @Bind(R.id.my_credit_visib)
    CheckBox myCreditVisib;
    @Bind(R.id.myfrg_ljcz)
    TextView myfrg_ljcz;
    /**
     * Both this adapter and orderData are replaced on every 1027 response, not updated in place.
     */
    private CommonAdapter<MineBean> orderCommadapter;
    private List<MineBean> orderData;

    /**
     * Holds the balance from the last logged-in 1027 reply, so the visibility checkbox can restore
     * it after masking.
     */
    String credit2;
    //订单
    int[] ordericon = new int[]{R.mipmap.order_dfk, R.mipmap.order_dfh, R.mipmap.order_dsh, R.mipmap.order_dpj, R.mipmap.order_sh};
    /**
     * Parallel to ordericon: index i gives the icon and label of the i-th order-status cell.
     */
    String[] ordername = new String[]{"待付款", "待发货", "待收货", "待评价", "退货/售后"};
    /**
     * The five counts stay null until a logged-in reply fills them. Null counts are hidden by the
     * order grid's convert.
     */
    String[] orderCount = new String[5];

    //九宫格列表参数
    private int home_img[] = new int[]{R.mipmap.collection, R.mipmap.footprint, R.mipmap.coupon, R.mipmap.address, R.mipmap.icon_yetx, R.mipmap.icon_yemx};
    /**
     * Parallel to home_img. The index of each entry is the position that myGrid2's click handler
     * switches on, so reordering one array requires changing the other and the switch.
     */
    private String[] home_name = new String[]{"我的收藏", "我的足迹", "我的优惠券", "地址管理", "余额提现", "余额明细"};
    /**
     * Rebuilt on each 1027 response together with commonAdapter.
     */
    List<My_Bean> mylist;
    CommonAdapter<My_Bean> commonAdapter;

    //为你推荐
    List<BecoBean> mywntjlist;
    /**
     * Created once in init. It keeps a reference to mywntjlist, so that list must be cleared and
     * refilled rather than reassigned.
     */
    CommonAdapter<BecoBean> commonAdapterwntj;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_tabhost_my;
    }

    @Override
    protected void initView() {
        // Both title bars get top padding equal to the status bar height so their content sits
        // below the status bar.
        myTitle.setPadding(0, getStatuesHeight(), 0, 0);
        myTitleLinear.setPadding(0, getStatuesHeight(), 0, 0);
        init();
    }

    public void init() {

        mywntjlist = new ArrayList<>();
        // The adapter is attached before any data arrives. It shows an empty grid until the 1057
        // reply fills mywntjlist.
        commonAdapterwntj = new CommonAdapter<BecoBean>(getActivity(), mywntjlist, R.layout.host_index_gridwntj_item) {
            @Override
            public void convert(ViewHolder helper, BecoBean item, int position) {
                helper.loadImage(getActivity(), item.getThumb(), R.id.grid_wntjitem_img);
                helper.setText(R.id.grid_wntjitem_text, item.getTitle());
                helper.setText(R.id.grid_wntjitem_price, "¥" + item.getMarketprice());
            }
        };
        myWntjgrid.setAdapter(commonAdapterwntj);

        mScrollView.setOnScrollChangedListener(new TranslucentScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int x, int y, int oldx, int oldy) {
                // UNSPECIFIED specs with size 0 let myRelative report its natural height, whatever
                // it was last laid out at.
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                myRelative.measure(w, h);
                // Example: a 300 px header with a 60 px status bar gives a threshold of 360.
                // Scrolling to y = 400 paints the theme color. The bar goes transparent only when
                // y ≤ 360 and the previous offset was also below 360.
                int tabHeight = myRelative.getMeasuredHeight() + getStatuesHeight();
                if (y > tabHeight) {
                    myTitleLinear.setBackgroundColor(getResources().getColor(R.color.them_color));
                } else if (oldy < tabHeight) {
                    myTitleLinear.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
        });

        initClick();
    }

    public void initClick() {

        mineOrderGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An empty userId counts as logged out. All five order cells then lead to login.
                if (TextUtils.isEmpty(userId)) {
                    gotoActivity(LoginActivity.class);
                } else {
                    Intent intent = new Intent(getActivity(), MyOrderActivity.class);
                    // The tapped cell's index (0–4) is passed as a string, so MyOrderActivity
                    // receives "0"…"4".
                    intent.putExtra("position", position + "");
                    startActivity(intent);
                }
            }
        });
        myGrid2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (TextUtils.isEmpty(userId)) {
                    gotoActivity(LoginActivity.class);
                } else {
                    // Positions 0 and 1 open the same activity and differ only in the position
                    // extra. Positions above 5 do nothing.
                    if (position == 0) {
                        Intent intent = new Intent(getActivity(), CollectionActivity.class);
                        intent.putExtra("position", position + "");
                        startActivity(intent);
                    } else if (position == 1) {
                        Intent intent = new Intent(getActivity(), CollectionActivity.class);
                        intent.putExtra("position", position + "");
                        startActivity(intent);
                    } else if (position == 2) {
                        gotoActivity(CouponActivity.class);
                    } else if (position == 3) {
                        gotoActivity(SelectAddressActivity.class);
                    } else if (position == 4) {
                        gotoActivity(BalanceActivity.class);
                    } else if (position == 5) {
                        gotoActivity(WithdrawalDataActivity.class);
                    }
                }
            }
        });
        myCreditVisib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(userId)) {
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    // The checkbox only toggles the displayed text between the cached credit2 and
                    // a fixed mask. It triggers no request.
                    if (myCreditVisib.isChecked()) {
                        money.setText(credit2);
                    } else {
                        money.setText("****");
                    }
                }
            }
        });
        myfrg_ljcz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(userId)) {
                    // The logged-out check here opens login instead of the toast used by the
                    // checkbox.
                    gotoActivity(LoginActivity.class);
                } else {
                    gotoActivity(CardRechargeActivity.class);
                }
            }
        });
        myWntjgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The isrebate flag picks the product screen: "0" opens CommodityActivity and "1"
                // opens GlobalCommodityActivity. Any other value ignores the tap.
                if (mywntjlist.get(position).getIsrebate().equals("0")) {
                    Intent intent = new Intent();
                    intent.putExtra("goodsId",mywntjlist.get(position).getId());
                    intent.setClass(getActivity(), CommodityActivity.class);
                    // CLEAR_TOP reuses an existing instance of the product activity in the task
                    // and removes the activities above it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (mywntjlist.get(position).getIsrebate().equals("1")) {
                    Intent intent = new Intent();
                    intent.putExtra("goodsId",mywntjlist.get(position).getId());
                    intent.setClass(getActivity(), GlobalCommodityActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * One loading dialog covers both requests, and each reply or no-data result dismisses it.
     */
    public void inData() {
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put(constManage.APPI, constManage.APPID);
        map.put(constManage.APPR, constManage.MYCENTERINFOR);
        map.put("userId", userId);
        map.put("token", token);
        // The short codes 1027 and 1057 come back as the callback's type argument and select the
        // branch in onSuccess.
        RequestManager.post(true, (short) 1027, constManage.TOTAL, map, callback);
        //为你推荐
        Map<String, String> mapwntj = new HashMap<>();
        mapwntj.put(constManage.APPI, constManage.APPID);
        mapwntj.put(constManage.APPR, constManage.SHOP_RECOMMENT);
        // The recommendation request carries no userId or token, so it is sent the same way
        // whether or not anyone is logged in.
        RequestManager.post(true, (short) 1057, constManage.TOTAL, mapwntj, callback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes counts and balance after returning from order, login
        // or settings screens.
        inData();
    }

    /**
     * Shared by both requests. Each branch must leave the fields consistent with the other
     * branch's data.
     */
    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short type, Object msg) {
            dismissLoadingDialog();
            JSONObject json;
            switch (type) {
                case 1027://首页
                    if (msg != null)
                        try {
                            Log.e("==我的首页==", msg.toString());
                            // The reply is an ArrayList whose element at index 1 holds the JSON
                            // text.
                            json = new JSONObject(((ArrayList<Object>) msg).get(1).toString());
                            JSONObject dataObject = json.optJSONObject("data");
                            // When logged is not "1" the profile, balance and counts are not
                            // updated; the two grids are built either way.
                            if (dataObject.optString("logined").equals("1")) {
                                JSONObject userinfo = dataObject.optJSONObject("userInfo");
                                // getString throws if nickname is absent, which abandons the rest
                                // of this branch, grids included, through the catch below.
                                String nickname = userinfo.getString("nickname");
                                String avatar = userinfo.optString("avatar");
                                JSONObject statics = dataObject.optJSONObject("statics");
                                String order_0 = statics.optString("order_0");
                                String order_1 = statics.optString("order_1");
                                String order_2 = statics.optString("order_2");
                                String order_3 = statics.optString("order_3");
                                String order_4 = statics.optString("order_4");
                                credit2 = userinfo.optString("credit2");

                                username.setText(nickname);
                                // The balance is shown unmasked after each load, whatever state
                                // the checkbox is in.
                                money.setText(credit2);
                                if (!TextUtils.isEmpty(avatar)) {
                                    LoadImageUtil.load(getActivity(), avatar, headImage);
                                } else {
                                    LoadImageUtil.load(getActivity(), R.mipmap.my_icon_user, headImage);
                                }
                                // Copied into the shared array so the grid built below picks them
                                // up. Logged-out replies leave the previous values in place.
                                orderCount[0] = order_0;
                                orderCount[1] = order_1;
                                orderCount[2] = order_2;
                                orderCount[3] = order_3;
                                orderCount[4] = order_4;
                            }


                                // Both lists and their adapters are recreated on every reply, so
                                // the grids are rebuilt even for logged-out users.
                                orderData = new ArrayList<>();
                                mylist = new ArrayList<>();

                                for (int i = 0; i < ordericon.length; i++) {
                                    orderData.add(new MineBean(ordericon[i], ordername[i], orderCount[i]));
                                }
                                orderCommadapter = new CommonAdapter<MineBean>(getActivity(), orderData, R.layout.mine_ordergrid_item) {
                                    @Override
                                    public void convert(ViewHolder helper, MineBean item, int position) {
                                        helper.setImageResource(R.id.ordergrid_item_icon, item.getIcon());
                                        helper.setText(R.id.ordergrid_item_name, item.getName());
                                        helper.setText(R.id.ordergrid_item_count, item.getNumber());

                                        // Example: a count of "0", "" or null hides the badge. "3"
                                        // shows it.
                                        if (TextUtils.isEmpty(item.getNumber()) || item.getNumber().equals("0")) {
                                            helper.setVisibility(R.id.ordergrid_item_count, View.GONE);
                                        }
                                    }
                                };
                                mineOrderGridview.setAdapter(orderCommadapter);

                                // The six shortcut cells are static. Only their adapter is rebuilt
                                // here.
                                for (int i = 0; i < home_img.length; i++) {
                                    My_Bean my = new My_Bean();
                                    my.setImage(home_img[i]);
                                    my.setName(home_name[i]);
                                    mylist.add(my);
                                }
                                commonAdapter = new CommonAdapter<My_Bean>(getActivity(), mylist, R.layout.host_index_grid_item) {
                                    @Override
                                    public void convert(ViewHolder helper, My_Bean item, int position) {
                                        helper.setImageResource(R.id.grid_item_img, item.getImage());
                                        helper.setText(R.id.grid_item_text, item.getName());
                                    }
                                };
                                myGrid2.setAdapter(commonAdapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    break;
                case 1057:
                    if (msg != null) {
                        try {
                            // Clearing first keeps repeated resumes from appending duplicates to
                            // the list the adapter already holds.
                            mywntjlist.clear();
                            json = new JSONObject(((ArrayList) msg).get(1).toString()).optJSONObject("data");
                            JSONArray recomments = json.optJSONArray("recomments");
                            for (int i = 0; i < recomments.length(); i++) {
                                JSONObject jsonObject = recomments.getJSONObject(i);
                                BecoBean becoBean = JSONHelper.parseObject(jsonObject, BecoBean.class);
                                mywntjlist.add(becoBean);
                            }
                            // notifyDataSetChanged works here because the adapter still references
                            // the same list object that was refilled.
                            commonAdapterwntj.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }

        @Override
        public void onNoData(short type) {
            // An empty result only closes the dialog and leaves the previously shown data
            // untouched.
            dismissLoadingDialog();
        }

        @Override
        public void onFailure(short type, String msg) {
            // The base class handles the failure first, then the dialog closes and the message is
            // shown to the user.
            doSomethingAfterNetFail(type, msg);
            dismissLoadingDialog();
            newUtils.show(msg);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow the base class inflation, because the view it returns is the root
        // searched for every id.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields after the base teardown, so no view reference outlives the view
        // hierarchy.
        ButterKnife.unbind(this);
    }

    /**
     * The five ids here match the views given click listeners by the binder.
     */
    @OnClick({R.id.my_user_inform, R.id.my_member_card, R.id.my_order_linear, R.id.my_title_settings, R.id.my_title_news})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_user_inform:  //-----"个人信息"---
                if (TextUtils.isEmpty(userId)) {
                    gotoActivity(LoginActivity.class);
                } else {
                    gotoActivity(UserInformActivity.class);
                }
                break;
            // Opening the member card screen is the only action here that skips the login check.
            case R.id.my_member_card:  //---会员卡
                gotoActivity(MemberCardActivity.class);
                break;
            case R.id.my_order_linear:  //全部定单
                if (TextUtils.isEmpty(userId)) {
                    gotoActivity(LoginActivity.class);
                } else {
                    Intent intent = new Intent(getActivity(), MyOrderActivity.class);
                    intent.putExtra("position", "0");
                    startActivity(intent);
                }
                break;
            case R.id.my_title_settings:  //"设置"
                if (TextUtils.isEmpty(userId)) {
                    gotoActivity(LoginActivity.class);
                } else {
                    gotoActivity(SettingActivity.class);
                }
                break;
            case R.id.my_title_news:  //"消息"
                if (TextUtils.isEmpty(userId)) {
                    gotoActivity(LoginActivity.class);
                } else {
                    // The contact id must match the customer-service account configured on the IM
                    // backend.
                    EServiceContact serviceContact = new EServiceContact("拍拍拍闪购商城:拍拍拍", 0);//匹配的是后台设置的openIM帐号 customid
                    // Keeps the chat on the given contact instead of switching to the main
                    // account.
                    serviceContact.changeToMainAccount = false;
                    startActivity(LoginSampleHelper.getInstance().getIMKit().getChattingActivityIntent(serviceContact));
                }
                break;
        }
    }

}
