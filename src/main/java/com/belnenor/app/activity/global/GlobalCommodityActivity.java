/*
 * Shows one product in a three-tab pager and handles favoriting, a bottom sheet for choosing spec
 * and quantity that serves both add-to-cart and buy-now, and a four-entry menu pop-up. Product
 * state arrives as a String array on EventBus while the screen is in the foreground: cart count,
 * favorite flag, discount text, shop id and sale status. That state fills fields that later clicks
 * read. Every request goes through RequestManager.post with a short action id, and the one shared
 * callback switches on that id: 1038 for favorite, 1051 for spec data and 1060 for cart or buy.
 * Buying depends on call order: dialog() sets up and requests specs, the 1051 reply fills the
 * sheet, and the confirm button's 1060 reply either shows a toast or opens the order screen.
 */
package com.belnenor.app.activity.global;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.mobileim.conversation.EServiceContact;
import com.gxz.PagerSlidingTabStrip;
import com.belnenor.app.MainActivity;
import com.belnenor.app.activity.LoginActivity;
import com.belnenor.app.activity.MyActivity;
import com.belnenor.app.activity.OrderLjgmActivity;
import com.belnenor.app.activity.ShoppHomeActivity;
import com.belnenor.app.activity.ShoppingCartActivity;
import com.belnenor.app.adapter.CommodityDialogAdapter;
import com.belnenor.app.adapter.PersonSpinnerAdapter;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.bean.CommodityDialogBean;
import com.belnenor.app.bean.CommodityZHBean;
import com.belnenor.app.bean.TypeBean;
import com.belnenor.app.openim.sample.LoginSampleHelper;
import com.belnenor.app.widget.JSONHelper;
import com.belnenor.app.widget.ListViewForScrollView;
import com.wufu.R;
import com.yang.base.adapter.BaseFragmentPagerAdapter;
import com.yang.base.utils.LoadImageUtil;
import com.yang.base.widgets.NoScrollViewPager;
import com.yang.base.widgets.dialog.BaseDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * userId, token, constManage, newUtils, gotoActivity and the loading-dialog helpers are not
 * declared here and are inherited; an empty userId is treated as logged out, and the gated actions
 * send the user to LoginActivity instead.
 */
public class GlobalCommodityActivity extends BaseActivity {

    @Bind(R.id.commodity_left)
    ImageButton commodityLeft;
    @Bind(R.id.commodity_tab)
    PagerSlidingTabStrip commodityTab;
    @Bind(R.id.commodity_right)
    ImageButton commodityRight;
    @Bind(R.id.commodity_linear)
    LinearLayout commodityLinear;
    @Bind(R.id.commodity_pager)
    NoScrollViewPager commodityPager;
    @Bind(R.id.commodity_cars_num)
    TextView commodityCarsNum;
    @Bind(R.id.commodity_shop_cart)
    CheckBox commodityShopCart;
    @Bind(R.id.commodity_addcars)
    TextView commodityAddcars;
    @Bind(R.id.commodity_ljgm)
    TextView commodityLjgm;
    @Bind(R.id.tv_title)
    TextView tv_title;
    /**
     * The add-to-cart and buy-now buttons set this just before calling dialog(). The 1060 reply
     * reads it to choose between a toast and opening the order screen, so it must already hold the
     * right value when that request goes out.
     */
    String addcars = "";//1是加入购物车。2是立即购买
    String is_member_goods = "";
    /**
     * Discount text taken from index 2 of the product event; dialog() copies it into the sheet's
     * mj label each time it builds the sheet.
     */
    String manjian = "";
    /**
     * Underscore-joined ids of the checked spec items, for example "12_34". The flow listener
     * rebuilds it on every selection and compares it with each combination's specs string; the
     * confirm button clears it once a match is found.
     */
    String idbean = "";
    /**
     * Shop id from index 3 of the product event, passed to ShoppHomeActivity when the shop button
     * is tapped.
     */
    String merchId = "";
    /**
     * Combination id sent with the 1060 request and forwarded to the order screen. dialog() resets
     * it to "", and on confirm it stays "" when no combination matches the checked specs.
     */
    String optionid = "";
    /**
     * Built once in onCreate from home_sd, so its order fixes what each pop-up row position means
     * in showWindow.
     */
    private List<TypeBean> statusList = new ArrayList<>();
    ImageView addcars_dialog_image;
    TextView addcars_dialog_yx;
    TextView addcars_dialog_mj;
    TextView addcars_dialog_jg;
    TextView addcars_dialog_now;
    TextView addcars_dialog_qx;
    ImageView addcars_dialog_reduce;
    ImageView addcars_dialog_add;
    TextView addcars_dialog_qd;
    CommodityDialogAdapter adapter;
    /**
     * Purchasable combinations from the 1051 reply's "options" array; each has a specs id string,
     * an id and a marketprice that the sheet looks up by the joined selection.
     */
    List<CommodityZHBean> zhlistbean;
    /**
     * Spec groups from the 1051 reply's "specs" array. The sheet's adapter wraps this same list,
     * so clearing and refilling it in the callback changes what the sheet shows.
     */
    private List<CommodityDialogBean> list;
    private List<Fragment> mFragments;
    private BaseFragmentPagerAdapter mAdapter;
    /**
     * Pop-up labels; positions 0 to 3 map to chat, home, profile and share in onItemClick.
     */
    private String[] home_sd = new String[]{"消息", "首页", "我的", "分享"};
    /**
     * Quantity shown in the sheet. It starts at 1, and the minus button never takes it below 1. It
     * is a field, not reset in dialog(), so it keeps its value between openings of the sheet.
     */
    int count = 1;
    /**
     * Static so other classes can read the current goods id; each instance sets it from its launch
     * intent when created and again when it comes back to the front.
     */
    public static String goodsId;

    @Override
    protected void initData() {

    }

    /**
     * Builds the pager, hooks up favoriting, reads the goods id and prepares the pop-up entries;
     * the product data itself comes later through onShoppEvent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_commodity);
        ButterKnife.bind(this);
        disableSwipeBack();
        list = new ArrayList<>();
        zhlistbean = new ArrayList<>();
        String[] titls = new String[]{"商品", "详情", "评价"};
        mFragments = new ArrayList<Fragment>();
        mFragments.add(new GlobalCommodityInformFragment());
        mFragments.add(new GlobalCommodityDetailsFragment());
        mFragments.add(new GlobalCommodityEvaluaFragment());
        mAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), titls, mFragments);
        commodityPager.setAdapter(mAdapter);
        // A limit of 3 with three pages keeps every fragment alive, so switching tabs never
        // recreates them.
        commodityPager.setOffscreenPageLimit(3);
        commodityTab.setViewPager(commodityPager);
        // Pushes the header down by the status bar height so the tab strip is not drawn under the
        // status bar.
        commodityLinear.setPadding(0, getStatuesHeight(), 0, 0);
        //接收传入的商品id
        goodsId = getIntent().getStringExtra("goodsId");
        //收藏方法
        commodityShopCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Favoriting needs a logged-in user; otherwise the login screen opens and no
                // request is sent.
                if (TextUtils.isEmpty(userId)) {
                    gotoActivity(LoginActivity.class);
                } else {
                    showLoadingDialog();
                    Map<String, String> params = new HashMap<>();
                    params.put(constManage.APPI, constManage.APPID);
                    params.put(constManage.APPR, constManage.MEMBER_FAVORITE);
                    params.put("userId", userId);
                    params.put("token", token);
                    params.put("goodsid", goodsId);
                    // The checkbox is not changed here; the 1038 reply sets checked state and
                    // label from the returned status, so the shown state follows the server's
                    // answer.
                    RequestManager.post(true, (short) 1038, constManage.TOTAL, params, callback);
                }
            }
        });

        //弹窗数据放到集合
        for (int i = 0; i < home_sd.length; i++) {
            // One TypeBean per label, in home_sd order, so row positions in the pop-up line up
            // with the labels.
            TypeBean typebean = new TypeBean();
            typebean.setName(home_sd[i]);
            statusList.add(typebean);
        }
    }

    /**
     * One handler for the header and bottom-bar buttons; cart, chat and buy-now require login,
     * while back, menu, shop and add-to-cart do not check it here.
     */
    @OnClick({R.id.commodity_left, R.id.commodity_right, R.id.commodity_cars_relat, R.id.commodity_im,
            R.id.commodity_dp, R.id.commodity_addcars, R.id.commodity_ljgm})
    public void onViewClicked(View view) {
        // Only the shop branch uses this intent; the other branches start screens through
        // gotoActivity or their own intents.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.commodity_left:
                finish();
                break;
            case R.id.commodity_right:
                //弹窗
                showWindow(view, commodityRight, statusList);
                break;
            case R.id.commodity_cars_relat:
                //购物车
                if (TextUtils.isEmpty(userId)) {
                    gotoActivity(LoginActivity.class);
                } else {
                    gotoActivity(ShoppingCartActivity.class);
                }
                break;
            case R.id.commodity_im:
                //阿里百川
                if (TextUtils.isEmpty(userId)) {
                    gotoActivity(LoginActivity.class);
                } else {
                    EServiceContact serviceContact = new EServiceContact("拍拍拍闪购商城:拍拍拍", 0);
                    serviceContact.changeToMainAccount = false;
                    Intent chattingActivityIntent = LoginSampleHelper.getInstance().getIMKit().getChattingActivityIntent(serviceContact);
                    startActivity(chattingActivityIntent);
                }
                break;
            case R.id.commodity_dp:
                intent.putExtra("merchId", merchId);
                intent.setClass(this, ShoppHomeActivity.class);
                // CLEAR_TOP reuses an existing shop screen on the back stack and drops anything
                // above it instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.commodity_addcars:
                //加入购物车弹出框
                addcars = "1";
                dialog();
                break;
            case R.id.commodity_ljgm:
                //立即购买弹出框
                if (TextUtils.isEmpty(userId)) {
                    gotoActivity(LoginActivity.class);
                } else {
                    addcars = "2";
                    dialog();
                }
                break;
        }
    }

    /**
     * Requests the goods' spec data (1051) and, in the same call, builds and shows the bottom
     * sheet. The 1051 handler writes into the adapter and the image and price views that this
     * method assigns, so it relies on dialog() having built them. The sheet's buttons then drive
     * quantity, selection and the 1060 request.
     */
    public void dialog() {
        // Clearing here means a combination picked in an earlier sheet cannot leak into this one;
        // confirm must find a match again.
        optionid = "";
        //获取商品规格
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put(constManage.APPI, constManage.APPID);
        params.put(constManage.APPR, constManage.GOODS_PICKER);
        params.put("id", goodsId);
        // The reply is handled under case 1051 of the shared callback, which refills list and
        // zhlistbean.
        RequestManager.post(true, (short) 1051, constManage.TOTAL, params, callback);

        // A full-width sheet, via the 1f argument, shown at the bottom with a slide animation;
        // tapping outside or back closes it.
        final BaseDialog mBaseDialog = new BaseDialog(this, R.layout.commodity_addcars, 1f);
        mBaseDialog.setCancelable(true).setCanceledOnTouchOutside(true).setShowOnBottom().setWindowAnimations(R.style.DialogBottomAnim);
        addcars_dialog_image = mBaseDialog.getView(R.id.addcars_dialog_image);
        addcars_dialog_yx = mBaseDialog.getView(R.id.addcars_dialog_yx);
        addcars_dialog_mj = mBaseDialog.getView(R.id.addcars_dialog_mj);
        addcars_dialog_jg = mBaseDialog.getView(R.id.addcars_dialog_jg);
        addcars_dialog_now = mBaseDialog.getView(R.id.addcars_dialog_now);
        // Shows the carried-over count so the label and the field agree from the start.
        addcars_dialog_now.setText(String.valueOf(count));
        addcars_dialog_qx = mBaseDialog.getView(R.id.addcars_dialog_qx);
        addcars_dialog_reduce = mBaseDialog.getView(R.id.addcars_dialog_reduce);
        addcars_dialog_add = mBaseDialog.getView(R.id.addcars_dialog_add);
        addcars_dialog_qd = mBaseDialog.getView(R.id.addcars_dialog_qd);
        addcars_dialog_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Floor of 1: tapping minus at 1 does nothing, so the quantity sent is never below
                // 1.
                if (count == 1) {
                    return;
                } else {
                    count--;
                    addcars_dialog_now.setText(String.valueOf(count));
                }
            }
        });
        addcars_dialog_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper bound is applied in this class; any stock limit would have to come from
                // the server's reply.
                count++;
                addcars_dialog_now.setText(String.valueOf(count));
            }
        });
        ListViewForScrollView addcars_dialog_list = mBaseDialog.getView(R.id.addcars_dialog_list);
        // Built on the shared list; it is empty until the 1051 reply arrives and calls
        // notifyDataSetChanged.
        adapter = new CommodityDialogAdapter(GlobalCommodityActivity.this, list);
        addcars_dialog_list.setAdapter(adapter);
        //监听adapter
        adapter.setFolwListener(new CommodityDialogAdapter.FlowListener() {
            @Override
            public void folwbean(String bean, int f) {
                String yx = "";
                String id = "";
                //动态判断哪个被选中，然后拿到id值和其他参数，再将已选的值全部加起来
                //到时候拿到id值和数量传给后台就可以了
                for (int i = 0; i < list.size(); i++) {
                    // Walks every group and item and takes the checked ones in list order. For
                    // example, checked items titled "Red" (id 12) and "L" (id 34) give yx " Red L"
                    // and id "_12_34".
                    for (int j = 0; j < list.get(i).getItems().size(); j++) {
                        if (list.get(i).getItems().get(j).isCheck()) {
                            yx = yx + " " + list.get(i).getItems().get(j).getTitle();
                            id = id + "_" + list.get(i).getItems().get(j).getId();
                        }
                    }
                }
                addcars_dialog_yx.setText("已选:" + yx);
                // Drops the leading underscore: "_12_34" becomes "12_34", the format compared with
                // each combination's specs.
                idbean = id.substring(1, id.length());
                // Shows the price of the combination matching the selection; with no match the
                // label keeps its previous price.
                for (int i = 0; i < zhlistbean.size(); i++) {
                    if (idbean.equals(zhlistbean.get(i).getSpecs())) {
                        addcars_dialog_jg.setText("¥" + zhlistbean.get(i).getMarketprice());
                    }
                }
            }
        });

        addcars_dialog_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling only closes the sheet; count and the last selection stay in their
                // fields.
                mBaseDialog.dismiss();
            }
        });
        addcars_dialog_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the 1060 request shared by add-to-cart and buy-now; addcars decides later
                // what happens on success.
                showLoadingDialog();
                Map<String, String> params = new HashMap<>();
                params.put(constManage.APPI, constManage.APPID);
                params.put(constManage.APPR, constManage.MEMBER_ADDCART);
                params.put("userId", userId);
                params.put("token", token);
                params.put("goodsid", goodsId);
                // Quantity is read from the label, which always mirrors count.
                params.put("total", addcars_dialog_now.getText().toString());

                // With spec groups present, a combination must match the current selection;
                // without any, the goods is sent with an empty optionid.
                if (list.size() > 0) {
                    for (int i = 0; i < zhlistbean.size(); i++) {
                        if (idbean.equals(zhlistbean.get(i).getSpecs())) {
                            optionid = zhlistbean.get(i).getId();
                            // Clearing after a match means a second confirm without re-selecting
                            // finds no match, though optionid keeps the id already found.
                            idbean = "";
                        }
                    }
                    // No matching combination: the user is asked to pick specs, no request is
                    // sent, and the sheet stays open.
                    if (optionid.equals("")) {
                        Toast.makeText(GlobalCommodityActivity.this, "请选择商品规格", Toast.LENGTH_SHORT).show();
                    } else {
                        params.put("optionid", optionid);
                        RequestManager.post(true, (short) 1060, constManage.TOTAL, params, callback);
                        mBaseDialog.dismiss();
                    }
                } else if (list.size() == 0) {
                    // Goods without spec groups are sent with an empty optionid and need no
                    // selection.
                    params.put("optionid", "");
                    RequestManager.post(true, (short) 1060, constManage.TOTAL, params, callback);
                    mBaseDialog.dismiss();
                }
            }
        });
        // Uses the discount text from the latest product event; it is empty if no event has
        // arrived yet.
        addcars_dialog_mj.setText(manjian);
        mBaseDialog.showDialog();
    }

    @Override
    public void onResume() {
        // goodsId is static and shared, so another instance of this screen may have changed it;
        // reading the intent again on every resume restores this instance's id before any request
        // uses it.
        goodsId = getIntent().getStringExtra("goodsId");
        super.onResume();
        // Registering here and unregistering in onPause means product events only reach this
        // screen while it is in the foreground.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives product state as a String array whose positions carry meaning: 0 cart count, 1
     * favorite flag, 2 discount text, 3 shop id, 4 member flag, 5 sale status. Every index from 0
     * to 5 is read, so the array needs at least six entries.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShoppEvent(String[] setCarsNum) {
        commodityCarsNum.setText(setCarsNum[0]);
        // "0" and "1" set the favorite checkbox and its label; any other value leaves them as they
        // are.
        if (setCarsNum[1].equals("0")) {
            commodityShopCart.setChecked(false);
            commodityShopCart.setText("收藏");
        } else if (setCarsNum[1].equals("1")) {
            commodityShopCart.setChecked(true);
            commodityShopCart.setText("已收藏");
        }
        manjian = setCarsNum[2];
        merchId = setCarsNum[3];
        is_member_goods = setCarsNum[4];
        String opensetus = setCarsNum[5];
        // Statuses "1", "2" and "3" each disable buy-now, grey it out and set its label; any other
        // value leaves the button untouched.
        if (opensetus.equals("1")) {
            commodityLjgm.setEnabled(false);
            commodityLjgm.setText("即将开抢");
            commodityLjgm.setBackgroundColor(getResources().getColor(R.color.color_find_gray01));
        } else if (opensetus.equals("2")) {
            commodityLjgm.setEnabled(false);
            commodityLjgm.setText("即将开奖");
            commodityLjgm.setBackgroundColor(getResources().getColor(R.color.color_find_gray01));
        } else if (opensetus.equals("3")) {
            commodityLjgm.setEnabled(false);
            commodityLjgm.setText("结束抢购");
            commodityLjgm.setBackgroundColor(getResources().getColor(R.color.color_find_gray01));
        }
    }

    /**
     * Shared by every request in this screen. Each reply is matched by the action id passed to
     * RequestManager.post, and the JSON text is read from index 1 of the result list.
     */
    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short actionId, Object result) {
            // The loading dialog is dismissed first, so it closes even if parsing later fails.
            dismissLoadingDialog();
            switch (actionId) {
                case 1038://收藏和取消收藏
                    if (result != null) {
                        ArrayList<Object> objectslist = (ArrayList<Object>) result;
                        try {
                            JSONObject jsobject = new JSONObject(objectslist.get(1).toString());
                            JSONObject json = jsobject.optJSONObject("data");
                            String status = json.optString("status");
                            // The server's status sets the favorite state, "1" checked and "0"
                            // unchecked, mirroring onShoppEvent index 1.
                            if (status.equals("0")) {
                                commodityShopCart.setChecked(false);
                                commodityShopCart.setText("收藏");
                            } else if (status.equals("1")) {
                                commodityShopCart.setChecked(true);
                                commodityShopCart.setText("已收藏");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1051://规格展示
                    if (result != null) {
                        ArrayList<Object> objectslist = (ArrayList<Object>) result;
                        try {
                            // Clearing first lets each new sheet show only the current reply's
                            // spec groups.
                            list.clear();
                            JSONObject jsobject = new JSONObject(objectslist.get(1).toString());
                            JSONObject json = jsobject.optJSONObject("data");
                            // getJSONArray throws when "specs" is missing, which ends up in the
                            // catch below; "options" uses optJSONArray and may be null, which the
                            // loop condition at 422 guards.
                            JSONArray joba = json.getJSONArray("specs");
                            JSONArray zh = json.optJSONArray("options");
                            for (int i = 0; i < joba.length(); i++) {
                                CommodityDialogBean info = JSONHelper.parseObject(joba.getJSONObject(i), CommodityDialogBean.class);
                                list.add(info);
                            }
                            // Redraws the sheet's list, since the adapter wraps the list just
                            // refilled.
                            adapter.notifyDataSetChanged();
                            JSONObject jorshop = json.optJSONObject("goods");
                            String shopimg = jorshop.optString("thumb");
                            String shopjg = jorshop.optString("marketprice");
                            LoadImageUtil.load(GlobalCommodityActivity.this, shopimg, addcars_dialog_image);
                            // Base price shown before any spec is picked; the flow listener
                            // replaces it once a matching combination is selected.
                            addcars_dialog_jg.setText("¥" + shopjg);
                            for (int i = 0; zh != null && i < zh.length(); i++) {
                                CommodityZHBean info2 = JSONHelper.parseObject(zh.getJSONObject(i), CommodityZHBean.class);
                                zhlistbean.add(info2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1060://加入购物车和立即购买
                    if (result != null) {
                        try {
                            Log.e("===添加购物车和立即购买===", result.toString());
                            ArrayList<Object> reuldarray = (ArrayList<Object>) result;
                            JSONObject jsobject = new JSONObject(reuldarray.get(1).toString());
                            JSONObject data = jsobject.optJSONObject("data");
                            // The reply carries the new cart total, shown on the cart badge for
                            // both add and buy.
                            String cartcount = data.optString("cartcount");
                            commodityCarsNum.setText(cartcount);
                            // "1" stays on this screen with a toast; "2" opens the order screen
                            // with the goods id, the chosen combination and the quantity label's
                            // text.
                            if (addcars.equals("1")) {
                                newUtils.show("加入购物车成功");
                            } else if (addcars.equals("2")) {
                                Intent intent = new Intent(GlobalCommodityActivity.this, OrderLjgmActivity.class);
                                intent.putExtra("id", goodsId);
                                intent.putExtra("optionid", optionid);
                                intent.putExtra("total", addcars_dialog_now.getText().toString());
                                // CLEAR_TOP reuses an order screen already on the stack instead of
                                // piling up copies.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailure(short actionId, String error) {
            // Runs the inherited failure handling for this action id, then closes the loader and
            // shows the server's error text.
            doSomethingAfterNetFail(actionId, error);
            dismissLoadingDialog();
            newUtils.show(error);
        }

        @Override
        public void onNoData(short actionId) {
            // An empty reply only closes the loader; no view changes.
            dismissLoadingDialog();
        }
    };

    /**
     * Shows the menu pop-up just below the tapped view and as wide as it. Rows come from
     * statusList, and tapping any row runs its action and then closes the pop-up.
     */
    @SuppressLint("InflateParams")
    private void showWindow(View parent, final ImageView img, List<TypeBean> statusList) {
        // 加载布局
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // A null root keeps the layout unattached; the PopupWindow sets its real size from the
        // width and height passed below.
        View view = layoutInflater.inflate(R.layout.popup_operate, null);
        ListView popup_operate_listview = (ListView) view
                .findViewById(R.id.popup_operate_listview);
        PersonSpinnerAdapter spinnerAdapter = new PersonSpinnerAdapter(GlobalCommodityActivity.this, statusList);
        popup_operate_listview.setAdapter(spinnerAdapter);
        // Refreshes the adapter so the rows appear before the pop-up is shown.
        spinnerAdapter.DataSetChanged();
        // 创建弹窗
        final PopupWindow popupWindow = new PopupWindow(view,
                parent.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
        // 点击popup的事件监听
        popup_operate_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 opens the chat screen for logged-in users, as the chat button does.
                if (position == 0) {
                    //阿里百川
                    if (TextUtils.isEmpty(userId)) {
                        gotoActivity(LoginActivity.class);
                    } else {
                        EServiceContact serviceContact = new EServiceContact("拍拍拍闪购商城:拍拍拍", 0);
                        serviceContact.changeToMainAccount = false;
                        Intent chattingActivityIntent = LoginSampleHelper.getInstance().getIMKit().getChattingActivityIntent(serviceContact);
                        startActivity(chattingActivityIntent);
                    }
                } else if (position == 1) {
                    // Returns to the main screen with extra "shop" set to "2", clears screens
                    // above it and finishes this one.
                    Intent intent = new Intent(GlobalCommodityActivity.this, MainActivity.class);
                    intent.putExtra("shop", "2");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else if (position == 2) {
                    if (TextUtils.isEmpty(userId)) {
                        gotoActivity(LoginActivity.class);
                    } else {
                        gotoActivity(MyActivity.class);
                    }
                } else if (position == 3) {
                    // Sharing only shows a toast here; nothing is shared.
                    Toast.makeText(GlobalCommodityActivity.this, "分享", Toast.LENGTH_SHORT).show();
                }
                // 隐藏弹窗
                popupWindow.dismiss();
            }
        });
        // 设置view
        popupWindow.setContentView(view);
        // 设置焦点
        popupWindow.setFocusable(true);
        // 设置外部点击可取消
        popupWindow.setOutsideTouchable(true);
        // 设置背景可以使外部可以点击
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 显示
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            //7.0 上按屏幕坐标显示在 parent 下方
            int[] location = new int[2];
            // Screen coordinates of the anchor; adding its height puts the pop-up right under its
            // bottom edge.
            parent.getLocationOnScreen(location);
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, location[0], location[1] + parent.getHeight());
        } else {
            popupWindow.showAsDropDown(parent, 0, 0);
        }
    }
}
