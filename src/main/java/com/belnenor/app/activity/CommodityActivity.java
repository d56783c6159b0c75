/*
 * Runs a product page that hosts three fragment tabs in a pager, a favorite toggle, a cart badge
 * and a bottom dialog for choosing specs and quantity before adding to cart or buying now. Each
 * server request goes through RequestManager, and the single callback field handles every reply by
 * request code: 1038 for favorite, 1051 for spec data, 1060 for add to cart. While the page is
 * resumed, an EventBus String array supplies the cart count, favorite state, promo text, shop id
 * and member flag. The 1051 handler fills the adapter and views that dialog() builds, so it
 * depends on dialog() having run first.
 */
package com.belnenor.app.activity;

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
import android.view.ViewGroup;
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
import com.belnenor.app.adapter.CommodityDialogAdapter;
import com.belnenor.app.adapter.PersonSpinnerAdapter;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.bean.CommodityDialogBean;
import com.belnenor.app.bean.CommodityZHBean;
import com.belnenor.app.bean.TypeBean;
import com.belnenor.app.fragment.CommodityDetailsFragment;
import com.belnenor.app.fragment.CommodityEvaluaFragment;
import com.belnenor.app.fragment.CommodityInformFragment;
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
 * 商品
 */
public class CommodityActivity extends BaseActivity {

    @Bind(R.id.commodity_left)
    ImageButton commodityLeft;
    @Bind(R.id.commodity_tab)
    public PagerSlidingTabStrip commodityTab;
    @Bind(R.id.commodity_right)
    ImageButton commodityRight;
    @Bind(R.id.commodity_linear)
    LinearLayout commodityLinear;
    @Bind(R.id.commodity_pager)
    public NoScrollViewPager commodityPager;
    @Bind(R.id.commodity_cars_num)
    TextView commodityCarsNum;
    @Bind(R.id.commodity_shop_cart)
    CheckBox commodityShopCart;
    @Bind(R.id.commodity_addcars)
    TextView commodityAddcars;
    @Bind(R.id.commodity_ljgm)
    TextView commodityLjgm;
    @Bind(R.id.tv_title)
    public TextView tv_title;
    /**
     * Sent as "goodsid" or "id" in every request this page makes.
     */
    public static String goodsId;
    /**
     * addcars is "1" for add to cart and "2" for buy now; the 1060 reply reads it to decide what
     * happens next. idbean holds the checked spec item ids joined with underscores.
     */
    String addcars = "",is_member_goods="",manjian="",idbean="";
    TextView addcars_dialog_yx, addcars_dialog_mj, addcars_dialog_jg, addcars_dialog_now,
            addcars_dialog_qx, addcars_dialog_qd;
    ImageView addcars_dialog_image, addcars_dialog_reduce, addcars_dialog_add;
    CommodityDialogAdapter adapter;
    /**
     * Spec groups from the 1051 reply, shown as rows by the dialog adapter. Each group holds items
     * that carry a checked flag.
     */
    private List<CommodityDialogBean> list;
    /**
     * Spec combinations from the 1051 reply. Each one's specs key is matched against idbean to
     * find a price and an option id.
     */
    List<CommodityZHBean> zhlistbean;
    /**
     * merchId comes from the event and stays "" until one arrives. optionid is the combination
     * chosen at confirm and is reset each time the dialog opens.
     */
    String merchId = "",optionid="";
    private BaseFragmentPagerAdapter mAdapter;//适配器
    private List<Fragment> mFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity);
        ButterKnife.bind(this);
        disableSwipeBack();
        // Both lists are created here, before any request can hand its reply to the callback.
        list = new ArrayList<>();
        zhlistbean = new ArrayList<>();
        String[] listTtile = {"商品", "详情", "评价"};//选项卡标题
        //定义一个存碎片的数组
        mFragments = new ArrayList<>();
        //添加三个碎片
        mFragments.add(new CommodityInformFragment());
        mFragments.add(new CommodityDetailsFragment());
        mFragments.add(new CommodityEvaluaFragment());
        //初始化适配器
        mAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), listTtile, mFragments);

        //设置适配器
        commodityPager.setAdapter(mAdapter);
        //设置最大的缓存数量
        commodityPager.setOffscreenPageLimit(3);
        //绑定选项卡与ViewPager
        commodityTab.setViewPager(commodityPager);
        //设置布局顶部高度
        commodityLinear.setPadding(0, getStatuesHeight(), 0, 0);
        // Static, so any code that reads CommodityActivity.goodsId sees the goods of the page in
        // front: onResume sets it again when this page comes back.
        goodsId = getIntent().getStringExtra("goodsId");
        // The CheckBox toggles itself on click, but the 1038 reply then sets the checked state and
        // label from the server's status.
        commodityShopCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(userId)) {
                    gotoActivity(LoginActivity.class);
                } else {
                    showLoadingDialog();
                    Map<String, String> map = new HashMap<>();
                    map.put(constManage.APPI, constManage.APPID);
                    map.put(constManage.APPR, constManage.MEMBER_FAVORITE);
                    map.put("userId", userId);
                    map.put("token", token);
                    map.put("goodsid", goodsId);
                    RequestManager.post(true, (short) 1038, constManage.TOTAL, map, callback);
                }

            }
        });
        // statusList is a field initializer, so it already exists when onCreate fills it with the
        // popup menu labels.
        for (int i = 0; i < home_sd.length; i++) {
            TypeBean mTypeBean = new TypeBean();
            mTypeBean.setName(home_sd[i]);
            statusList.add(mTypeBean);
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * All seven ids share this handler, and the switch tells them apart by view id.
     */
    @OnClick({R.id.commodity_left, R.id.commodity_right, R.id.commodity_cars_relat, R.id.commodity_dp, R.id.commodity_addcars, R.id.commodity_ljgm, R.id.commodity_im})
    public void onViewClicked(View view) {
        Intent mIntent = new Intent();
        switch (view.getId()) {
            case R.id.commodity_left:
                finish();
                break;
            case R.id.commodity_right:
                showWindow(view, commodityRight, statusList);
                break;
            case R.id.commodity_cars_relat:
                if (TextUtils.isEmpty(userId)) {
                    gotoActivity(LoginActivity.class);
                } else {
                    gotoActivity(ShoppingCartActivity.class);
                }
                break;
            case R.id.commodity_dp:
                // If no shop event has arrived, the shop screen gets an empty merchId.
                mIntent.putExtra("merchId", merchId);
                mIntent.setClass(this, ShoppHomeActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mIntent);
                break;

            case R.id.commodity_addcars://加入购物车
                if (TextUtils.isEmpty(userId)) {
                    gotoActivity(LoginActivity.class);
                } else {
                    // The dialog shared by both buttons is told which action is running through
                    // addcars.
                    addcars = "1";
                    dialog();
                }
                break;
            case R.id.commodity_ljgm://立即购买
                if (TextUtils.isEmpty(userId)) {
                    gotoActivity(LoginActivity.class);
                } else {
                    addcars = "2";
                    dialog();
                }
                break;
            case R.id.commodity_im:
                if (TextUtils.isEmpty(userId)) {
                    gotoActivity(LoginActivity.class);
                } else {
                    // The chat always opens with the same fixed service contact.
                    EServiceContact serviceContact = new EServiceContact("示例店铺:" + "示例客服", 0);
                    serviceContact.changeToMainAccount = false;
                    Intent intent = LoginSampleHelper.getInstance().getIMKit().getChattingActivityIntent(serviceContact);
                    startActivity(intent);
                }

                break;

        }

    }

    /**
     * Quantity shown in the dialog. It is never reset, so reopening the dialog keeps the last
     * count, and it never goes below 1.
     */
    int count = 1;

    /**
     * Clears the earlier option choice, requests spec data (1051) and builds the bottom dialog
     * with quantity buttons, spec selection, cancel and confirm. The dialog widgets are stored in
     * fields because the 1051 reply writes its image and price into them.
     */
    public void dialog() {
        optionid = "";
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put(constManage.APPI, constManage.APPID);
        map.put(constManage.APPR, constManage.GOODS_PICKER);
        map.put("id", goodsId);
        RequestManager.post(true, (short) 1051, constManage.TOTAL, map, callback);
        final BaseDialog mBaseDialog = new BaseDialog(this, R.layout.commodity_addcars, 1.0f);
        mBaseDialog.setCancelable(true)//返回键可取消
                .setCanceledOnTouchOutside(true)//点击窗口外部可取消
                .setShowOnBottom()//设置对话框底部弹出
                .setWindowAnimations(R.style.DialogBottomAnim);     //添加动画 style
        //绑定组件
        addcars_dialog_image = (ImageView) mBaseDialog.getView(R.id.addcars_dialog_image);
        addcars_dialog_yx = (TextView) mBaseDialog.getView(R.id.addcars_dialog_yx);
        addcars_dialog_mj = (TextView) mBaseDialog.getView(R.id.addcars_dialog_mj);
        addcars_dialog_jg = (TextView) mBaseDialog.getView(R.id.addcars_dialog_jg);
        addcars_dialog_now = (TextView) mBaseDialog.getView(R.id.addcars_dialog_now);
        addcars_dialog_qx = (TextView) mBaseDialog.getView(R.id.addcars_dialog_qx);
        addcars_dialog_reduce = (ImageView) mBaseDialog.getView(R.id.addcars_dialog_reduce);
        addcars_dialog_add = (ImageView) mBaseDialog.getView(R.id.addcars_dialog_add);
        addcars_dialog_qd = (TextView) mBaseDialog.getView(R.id.addcars_dialog_qd);
        addcars_dialog_now.setText(String.valueOf(count));
        addcars_dialog_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity never drops below 1: at 1 the minus button does nothing.
                if (count == 1) {
                    return;
                }
                count--;
                addcars_dialog_now.setText(String.valueOf(count));
            }
        });
        addcars_dialog_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                addcars_dialog_now.setText(String.valueOf(count));
            }
        });
        final ListViewForScrollView listViewForScrollView = (ListViewForScrollView) mBaseDialog.getView(R.id.addcars_dialog_list);
        adapter = new CommodityDialogAdapter(this, list);
        listViewForScrollView.setAdapter(adapter);
        //根据已选规格拼接名称和规格id，并显示对应组合的价格
        adapter.setFolwListener(new CommodityDialogAdapter.FlowListener() {
            @Override
            public void folwbean(String xx, int position) {
                String yx = "", id = "";
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < list.get(i).getItems().size(); j++) {
                        if (list.get(i).getItems().get(j).isCheck()) {
                            yx += " " + list.get(i).getItems().get(j).getTitle();
                            id += "_" + list.get(i).getItems().get(j).getId();
                        }
                    }
                }
                addcars_dialog_yx.setText("已选:" + yx);
                idbean = id.substring(1, id.length());
                // If several combinations match, the last one's price is kept. If none match, the
                // price stays as it was.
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
                mBaseDialog.dismiss();
            }
        });
        // The count is read from the dialog's text, which the plus and minus buttons keep equal to
        // count.
        addcars_dialog_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                Map<String, String> map = new HashMap<>();
                map.put(constManage.APPI, constManage.APPID);
                map.put(constManage.APPR, constManage.MEMBER_ADDCART);
                map.put("userId", userId);
                map.put("token", token);
                map.put("goodsid", goodsId);
                map.put("total", addcars_dialog_now.getText().toString());
                // When spec groups exist, the order needs a matching combination. idbean is
                // cleared once it matches.
                if (list.size()>0){
                    for (int i = 0; i < zhlistbean.size(); i++) {
                        if (idbean.equals(zhlistbean.get(i).getSpecs())) {
                            optionid = zhlistbean.get(i).getId();
                            idbean = "";
                        }
                    }
                    // An empty optionid means the selection matched no combination, so only a
                    // toast appears and the dialog stays open.
                    if (!optionid.equals("")) {
                        map.put("optionid", optionid);
                        RequestManager.post(true, (short) 1060, constManage.TOTAL, map, callback);
                        mBaseDialog.dismiss();
                    }else{
                        Toast.makeText(CommodityActivity.this,"请选择商品规格",Toast.LENGTH_SHORT).show();
                    }
                }else if (list.size()==0){
                    map.put("optionid", "");
                    RequestManager.post(true, (short) 1060, constManage.TOTAL, map, callback);
                    mBaseDialog.dismiss();
                }

            }
        });
        // Shows the promo text from the most recent shop event.
        addcars_dialog_mj.setText(manjian);
        mBaseDialog.showDialog();
    }

    @Override
    public void onResume() {
        // The static goodsId is set again before resuming, so it holds this page's product even
        // after another page changed it.
        goodsId = getIntent().getStringExtra("goodsId");
        super.onResume();
        // Registering here and unregistering in onPause keeps the pair balanced, so events reach
        // the page only while it is in the foreground.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShoppEvent(String[] string) {
        commodityCarsNum.setText(string[0]);
        if (string[1].equals("0")) {
            commodityShopCart.setChecked(false);
            commodityShopCart.setText("收藏");
        } else if (string[1].equals("1")) {
            commodityShopCart.setChecked(true);
            commodityShopCart.setText("已收藏");
        }
        manjian=string[2];

        merchId = string[3];
        is_member_goods=string[4];

    }

    /**
     * One callback serves every request on this page. Each successful reply is an ArrayList whose
     * element 1 holds the JSON text, and every branch hides the loading dialog first.
     */
    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short requesCode, Object mObject) {
            dismissLoadingDialog();
            ArrayList array = null;
            JSONObject object;
            String data;
            JSONArray jsonArray = null;
            JSONArray optjsonArray;
            switch (requesCode) {
                case 1038://收藏
                    // The label follows data.status from the reply: "0" means not saved and "1"
                    // means saved.
                    if (mObject != null) {
                        try {
                            array = (ArrayList) mObject;
                            JSONObject s = new JSONObject(array.get(1).toString());
                            data = s.optJSONObject("data").optString("status");
                            if (data.equals("0")) {
                                commodityShopCart.setChecked(false);
                                commodityShopCart.setText("收藏");
                            } else if (data.equals("1")) {
                                commodityShopCart.setChecked(true);
                                commodityShopCart.setText("已收藏");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    break;
                // The break sits inside the null check, so a null reply falls through to 1060,
                // whose own null check then does nothing.
                case 1051:
                    if (mObject != null) {
                        try {
                            Log.e("===添加购物车===", mObject.toString());
                            // The spec list is cleared so a second opening of the dialog does not
                            // repeat rows.
                            list.clear();
                            array = (ArrayList) mObject;
                            JSONObject s = new JSONObject(array.get(1).toString());
                            object = s.optJSONObject("data");
                            jsonArray = object.getJSONArray("specs");
                            optjsonArray = object.optJSONArray("options");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject bean = jsonArray.getJSONObject(i);
                                CommodityDialogBean mBean = JSONHelper.parseObject(bean, CommodityDialogBean.class);
                                list.add(mBean);
                            }
                            adapter.notifyDataSetChanged();
                            JSONObject goods = object.optJSONObject("goods");
                            String thumb = goods.optString("thumb");
                            String marketprice = goods.optString("marketprice");
                            LoadImageUtil.load(CommodityActivity.this, thumb, addcars_dialog_image);
                            // The base market price is shown until a spec selection matches a
                            // combination.
                            addcars_dialog_jg.setText("¥" + marketprice);
                            for (int j = 0; j < optjsonArray.length(); j++) {
                                JSONObject opbean = optjsonArray.getJSONObject(j);
                                CommodityZHBean mZHBean = JSONHelper.parseObject(opbean, CommodityZHBean.class);
                                zhlistbean.add(mZHBean);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    }

                // Sets the cart badge from data.cartcount. When the action is buy now, it opens
                // the order screen with the product, chosen option and quantity.
                case 1060:
                    if (mObject != null) {
                        try {
                            Log.e("===添加购物车和立即购买===", mObject.toString());
                            array = (ArrayList) mObject;
                            JSONObject s = new JSONObject(array.get(1).toString());
                            String cartcount = s.optJSONObject("data").optString("cartcount");
                            commodityCarsNum.setText(cartcount);
                            if (addcars.equals("1")) {
                                newUtils.show("加入购物车成功");
                            } else if (addcars.equals("2")) {
                                Intent mIntent = new Intent(CommodityActivity.this, OrderLjgmActivity.class);
                                mIntent.putExtra("id", goodsId);
                                mIntent.putExtra("optionid", optionid);
                                mIntent.putExtra("total", addcars_dialog_now.getText().toString());
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(mIntent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;

            }

        }

        // Failure handling runs first, then the loading dialog is hidden and the error message is
        // shown.
        @Override
        public void onFailure(short requesCode, String errorMsg) {
            doSomethingAfterNetFail(requesCode, errorMsg);
            dismissLoadingDialog();
            newUtils.show(errorMsg);
        }

        // An empty reply only hides the loading dialog and changes nothing else.
        @Override
        public void onNoData(short requesCode) {
            dismissLoadingDialog();
        }
    };
    /**
     * Popup menu entries are filled from home_sd. Their order must match the position branches in
     * showWindow.
     */
    private List<TypeBean> statusList = new ArrayList<>();
    private String[] home_sd = {"消息", "首页", "我的", "分享"};

    @SuppressLint("InflateParams")
    private void showWindow(View v, final ImageView target, List<TypeBean> mBeanKey) {
        View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_operate, null);
        ListView mListView_list = (ListView) view.findViewById(R.id.popup_operate_listview);
        PersonSpinnerAdapter mAdapter = new PersonSpinnerAdapter(this, mBeanKey);
        mListView_list.setAdapter(mAdapter);
        mAdapter.DataSetChanged();
        // The popup is as wide as the anchor and as tall as its list.
        final PopupWindow popupWindow = new PopupWindow(view, v.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        //控制监听
        mListView_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows 0 to 3 follow the home_sd order: message, home, mine, share.
                if (position == 0) {
                    if (TextUtils.isEmpty(userId)) {
                        gotoActivity(LoginActivity.class);
                    } else {
                        EServiceContact serviceContact = new EServiceContact("示例店铺:" + "示例客服", 0);
                        serviceContact.changeToMainAccount = false;
                        Intent intent = LoginSampleHelper.getInstance().getIMKit().getChattingActivityIntent(serviceContact);
                        startActivity(intent);
                    }
                } else if (position == 1) {
                    Intent mIntent = new Intent(CommodityActivity.this, MainActivity.class);
                    // Home is reached by clearing the task down to MainActivity with "shop" set to
                    // "2", and this page then closes.
                    mIntent.putExtra("shop", "2");
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mIntent);
                    finish();
                } else if (position == 2) {
                    if (TextUtils.isEmpty(userId)) {
                        gotoActivity(LoginActivity.class);
                    } else {
                        gotoActivity(MyActivity.class);
                    }
                } else if (position == 3) {
                    Toast.makeText(CommodityActivity.this,"分享",Toast.LENGTH_SHORT).show();
                }
                // The popup closes after any row is tapped, including when the tap opens the login
                // screen.
                popupWindow.dismiss();
            }
        });
        //设置popupwindow
        popupWindow.setContentView(view);
        //设置焦点
        popupWindow.setFocusable(true);
        //点击popupwindow外部消失
        popupWindow.setOutsideTouchable(true);
        //设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        int Version = Build.VERSION.SDK_INT;
        // Only on API 24 is the popup placed by hand below the anchor's screen position. An anchor
        // at (900, 60) with height 120 puts the popup at (900, 180).
        if (Version == 24) {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] + v.getHeight());
        } else {
            popupWindow.showAsDropDown(v, 0, 0);
        }

    }


}
