/*
 * Shows the user's shopping cart as a list of stores, each with a nested list of goods, together
 * with a select-all box, a total price and a button that either checks out or deletes. Each user
 * action (selecting a good, a store or everything, changing a quantity, deleting) posts a request
 * carrying the user id and token, and all of them share one callback. When those requests succeed,
 * the callback calls initData, which reloads the whole cart, refills mylist and recomputes the
 * total. Views are bound in onCreateView and cleared in onDestroyView, and the cart reloads on
 * every onResume.
 */
package com.belnenor.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.MainActivity;
import com.belnenor.app.activity.CommodityActivity;
import com.belnenor.app.activity.LoginActivity;
import com.belnenor.app.activity.OrderZFActivity;
import com.belnenor.app.adapter.ShoppingItemAdapter;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseFragment;
import com.belnenor.app.bean.shop.GoodsBean;
import com.belnenor.app.bean.shop.StoreBean;
import com.belnenor.app.commadater.CommonAdapter;
import com.belnenor.app.commadater.ViewHolder;
import com.belnenor.app.widget.JSONHelper;
import com.belnenor.app.widget.ListViewForScrollView;
import com.wufu.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabFragmnet_Shopping extends BaseFragment {

    @Bind(R.id.shopping_listview)
    ListViewForScrollView shoppingListview;
    /**
     * Adapter for the store rows. It is built in setonclick over mylist and refreshed after each
     * cart reload.
     */
    CommonAdapter<StoreBean> shoppingHomeAdapter;
    @Bind(R.id.shopping_title)
    LinearLayout shoppingTitle;
    @Bind(R.id.shopping_title_num)
    TextView shoppingTitleNum;
    @Bind(R.id.shopping_title_bj)
    TextView shoppingTitleBj;
    @Bind(R.id.id_cb_select_all)
    CheckBox idCbSelectAll;
    @Bind(R.id.id_tv_totalPrice)
    TextView idTvTotalPrice;
    @Bind(R.id.id_tv_totalCount_jiesuan)
    TextView idTvTotalCountJiesuan;
    @Bind(R.id.id_ll_normal_all_state)
    LinearLayout idLlNormalAllState;
    @Bind(R.id.tab_shopp_relat)
    RelativeLayout tabShoppRelat;
    @Bind(R.id.tab_shopp_qdl)
    TextView tabShoppQdl;
    @Bind(R.id.tab_shopp_sygg)
    TextView tabShoppSygg;
    @Bind(R.id.tab_shopp_linear)
    LinearLayout tabShoppLinear;
    @Bind(R.id.shop_title_left)
    ImageButton shop_title_left;

    /**
     * Tells BaseFragment which layout to inflate. The ids bound above must all exist in that
     * layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.frg_tabhost_shopping;
    }

    /**
     * Buffer for the stores parsed from the cart response. It is cleared on each reload and then
     * copied into mylist.
     */
    List<StoreBean> parentMapList;
    /**
     * Data list held by shoppingHomeAdapter. It is cleared and refilled in place on each reload,
     * never replaced, so the adapter keeps seeing the current cart.
     */
    List<StoreBean> mylist;

    @Override
    protected void initView() {
        // Pushes the title bar content below the status bar by the height reported by
        // BaseFragment.
        shoppingTitle.setPadding(0, getStatuesHeight(), 0, 0);

        // Both lists must exist before setonclick runs, because the adapter created there captures
        // the mylist reference.
        mylist = new ArrayList<>();
        parentMapList = new ArrayList<>();
        setonclick();


        // Inside MainActivity the back button is hidden and disabled. In any other host activity
        // it finishes that activity.
        if (getActivity() instanceof MainActivity) {
            shop_title_left.setVisibility(View.INVISIBLE);
            shop_title_left.setEnabled(false);
        } else {
            shop_title_left.setVisibility(View.VISIBLE);
            shop_title_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    getActivity().finish();
                }
            });
        }
    }


    /**
     * Creates the store adapter and wires every click handler on the fragment's views. It runs
     * once, from initView.
     */
    public void setonclick() {


        shoppingHomeAdapter = new CommonAdapter<StoreBean>(getActivity(), mylist, R.layout.parent_layout) {
            @Override
            public void convert(ViewHolder holder, final StoreBean item, int p) {

                holder.setText(R.id.tv_title_parent, item.getMerchname());
                final CheckBox selectParent = (CheckBox) holder.getConvertView().findViewById(R.id.id_cb_select_parent);
                selectParent.setChecked(item.isChecked());
                ListViewForScrollView lvGoods = (ListViewForScrollView) holder.getConvertView().findViewById(R.id.shopping_item_listview);
                // The nested adapter wraps this store's own goods list, so a position in lvGoods
                // indexes item.getList() directly.
                final ShoppingItemAdapter shopAdapter = new ShoppingItemAdapter(item.getList(), getActivity());
                lvGoods.setAdapter(shopAdapter);

                lvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        Intent intent = new Intent();
                        // Passes the clicked good's goodsid to the product page.
                        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing CommodityActivity in the back
                        // stack instead of stacking another one.
                        intent.putExtra("goodsId", item.getList().get(position).getGoodsid());
                        intent.setClass(getActivity(), CommodityActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });


                shopAdapter.setAddtotalListener(new ShoppingItemAdapter.AddtotalListener() {
                    @Override
                    public void addTota(GoodsBean goodsBean) {
                        // The count is raised locally and shown at once, before the server
                        // confirms. A successful update then triggers a full reload. For example,
                        // a total of "3" becomes "4" and is sent as "4".
                        goodsBean.setTotal(String.valueOf(Integer.valueOf(goodsBean.getTotal()) + 1));
                        String goodid = goodsBean.getId();
                        String addnum = goodsBean.getTotal();

                        addtotal(goodid, addnum);
                        shopAdapter.notifyDataSetChanged();


                    }

                    @Override
                    public void delectTota(GoodsBean goodsBean) {
                        // At a quantity of 1 nothing is done, so this path never takes a good
                        // below one. Otherwise the decremented value is set locally and sent
                        // through the same update request that increments use.
                        int jianint = Integer.valueOf(goodsBean.getTotal());
                        if (jianint == 1) {

                        } else {
                            jianint -= 1;
                            goodsBean.setTotal(String.valueOf(jianint));
                            String goodid = goodsBean.getId();
                            String jiannum = goodsBean.getTotal();
                            addtotal(goodid, jiannum);
                            shopAdapter.notifyDataSetChanged();

                        }

                    }
                });
                shopAdapter.setChildchickListener(new ShoppingItemAdapter.ChildchickListener() {
                    @Override
                    public void chicktrue(GoodsBean goodsBean) {
                        String goodid = goodsBean.getId();
                        // Selecting or deselecting a single good sends its id with "1" or "0" and
                        // an empty-store marker of "0". The checkbox state shown afterwards comes
                        // from the reload.
                        childcheck(goodid, "1", "0");
                    }

                    @Override
                    public void chickfalse(GoodsBean goodsBean) {
                        String goodid = goodsBean.getId();
                        childcheck(goodid, "0", "0");
                    }
                });
                // Recomputes whether every good in this store has selected "1", then writes that
                // flag onto the store entry in mylist. The checkbox at the top of convert was set
                // from the flag before this recompute.
                boolean isChild = dealOneParentAllChildIsChecked(p);
                mylist.get(p).setChecked(isChild);
                selectParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles a whole store: the id "merch" together with the store's merchid
                        // asks the server to set every good in it to the opposite of the store's
                        // current flag.
                        if (item.isChecked()) {
                            childcheck("merch", "0", item.getMerchid());


                        } else if (!item.isChecked()) {
                            childcheck("merch", "1", item.getMerchid());
                        }


                    }
                });

            }


        };

        shoppingListview.setAdapter(shoppingHomeAdapter);


        idCbSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // By the time onClick runs, the checkbox has already flipped, so isChecked is the
                // new state, and that state is sent for "all".
                if (idCbSelectAll.isChecked()) {

                    childcheck("all", "1", "");


                } else if (!idCbSelectAll.isChecked()) {
                    childcheck("all", "0", "");
                }

                // This only redraws the current data. The server-side selection shows up once the
                // select request succeeds and initData reloads the cart.
                shoppingHomeAdapter.notifyDataSetChanged();

            }
        });

        shoppingTitleBj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The title text acts as the mode flag. Entering edit mode deselects everything,
                // hides the totals area and turns the bottom button into delete. Leaving edit mode
                // restores checkout and selects everything again.
                if (shoppingTitleBj.getText().equals("编辑")) {
                    shoppingTitleBj.setText("完成");
                    idTvTotalCountJiesuan.setText("删除");
                    idLlNormalAllState.setVisibility(View.INVISIBLE);
                    childcheck("all", "0", "");
                } else if (shoppingTitleBj.getText().equals("完成")) {
                    shoppingTitleBj.setText("编辑");
                    idTvTotalCountJiesuan.setText("去结算");
                    idLlNormalAllState.setVisibility(View.VISIBLE);
                    childcheck("all", "1", "");
                }

            }
        });

        idTvTotalCountJiesuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's text decides the action, so it must stay in step with the edit
                // toggle above.
                if (idTvTotalCountJiesuan.getText().equals("去结算")) {

                    // Checkout needs at least one good checked anywhere in the cart.
                    if (checkIsLastGame() < 1) {
                        Toast.makeText(getActivity(), "请选择要结算的商品", Toast.LENGTH_SHORT).show();
                    } else {
                        gotoActivity(OrderZFActivity.class);
                    }
                } else if (idTvTotalCountJiesuan.getText().equals("删除")) {
                    showLoadingDialog();
                    Map<String, String> params = new HashMap<>();
                    params.put(constManage.APPI, constManage.APPID);
                    params.put(constManage.APPR, constManage.CART_REMOVE);
                    params.put("userId", userId);
                    params.put("token", token);
                    // Builds a comma-separated id list by prepending each checked good. For
                    // example, goods a then b give "a," and then "b,a,", and trimming the last
                    // character yields "b,a". If nothing is checked, no ids parameter is sent.
                    String SbIds = "";
                    for (int i = 0; i < mylist.size(); i++) {
                        for (int j = 0; j < mylist.get(i).getList().size(); j++) {
                            if (mylist.get(i).getList().get(j).isChecked()) {
                                SbIds = mylist.get(i).getList().get(j).getId() + "," + SbIds;
                            }
                        }
                    }
                    if (!SbIds.equals("")) {
                        SbIds = SbIds.substring(0, SbIds.length() - 1);
                        params.put("ids", SbIds);
                    }
                    // Request code 1023 routes the reply to the delete branch of the callback.
                    RequestManager.post(true, (short) 1023, constManage.TOTAL, params, callback);
                }


            }
        });

        tabShoppQdl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(LoginActivity.class);
            }
        });
        tabShoppSygg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside MainActivity this switches tabs directly. Otherwise it restarts
                // MainActivity with the "shop" extra.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).gotoShopFragment();
                } else {
                    // Hosted by ShoppingCartActivity: go to MainActivity's home tab instead.
                    startActivity(new Intent(getActivity(), MainActivity.class).putExtra("shop", "1")
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            }
        });
    }

    /**
     * Counts the checked goods across all stores. It returns 0 when mylist is null or every store
     * is empty.
     */
    private int checkIsLastGame() {
        if (mylist == null) {
            return 0;
        }
        int num = 0;
        for (int i = 0; i < mylist.size(); i++) {
            for (GoodsBean good : mylist.get(i).getList()) {
                if (good.isChecked())
                    num++;
            }
        }
        return num;
    }

    /**
     * 判断一个商家的所有商品是否都被选中
     *
     * @param p 商家position
     * @return 是否全部选中
     */
    public boolean dealOneParentAllChildIsChecked(int p) {
        // The loop stops at the first good whose selected field is not "1", and both inner
        // branches return false. The result is therefore true only when every good has selected
        // "1". A store with no goods also gives true.
        boolean isChild = true;

        List<GoodsBean> childList = mylist.get(p).getList();
        for (int i1 = 0; i1 < childList.size(); i1++) {
            if (!childList.get(i1).getSelected().equals("1")) {
                if (!childList.get(i1).isChecked()) {
                    isChild = false;
                    break;
                } else {
                    isChild = false;
                    break;
                }

            } else {
                isChild = true;
            }
        }

        return isChild;
    }

    /**
     * Requests the full cart with code 1021. Every successful action request calls this again, so
     * the screen always redraws from the server's state.
     */
    public void initData() {
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put(constManage.APPI, constManage.APPID);
        params.put(constManage.APPR, constManage.SHOPPING_CART);
        params.put("userId", userId);
        params.put("token", token);

        RequestManager.post(true, (short) 1021, constManage.TOTAL, params, callback);


    }


    /**
     * Shared selection request sent with code 1032. id is a good's id, "merch" (with the store in
     * merchid) or "all". select is "1" or "0".
     */
    public void childcheck(String id, String select, String merchid) {
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put(constManage.APPI, constManage.APPID);
        params.put(constManage.APPR, constManage.SHOPPING_CART_SELECT);
        params.put("userId", userId);
        params.put("token", token);
        params.put("id", id);
        params.put("select", select);
        params.put("merchid", merchid);

        RequestManager.post(true, (short) 1032, constManage.TOTAL, params, callback);


    }

    /**
     * Sends the new absolute quantity as a string, not a delta, with code 1031.
     */
    public void addtotal(String id, String total) {
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put(constManage.APPI, constManage.APPID);
        params.put(constManage.APPR, constManage.SHOPPING_CART_UP);
        params.put("userId", userId);
        params.put("token", token);
        params.put("id", id);
        params.put("total", total);
        RequestManager.post(true, (short) 1031, constManage.TOTAL, params, callback);


    }

    /**
     * 网络请求回调
     */
    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short requestCode, Object object) {
            // The loading dialog opened by every request is closed first, whatever the request
            // code.
            dismissLoadingDialog();

            switch (requestCode) {
                case 1021://购物车数据获取

                    if (object != null) {
                        try {
                            Log.e("===购物车===", object.toString());
                            parentMapList.clear();
                            mylist.clear();
                            // The reply is a list whose element 1 holds the JSON body; the cart
                            // itself is under "data". Only JSONException is caught here.
                            JSONObject jsonObject = new JSONObject(((ArrayList) object).get(1).toString()).optJSONObject("data");
                            String checkall = jsonObject.optString("ischeckall");
                            // The select-all box is changed only for "1" or "0". Any other value
                            // leaves its current state.
                            if (checkall.equals("1")) {

                                idCbSelectAll.setChecked(true);

                            } else if (checkall.equals("0")) {
                                idCbSelectAll.setChecked(false);
                            }

                            JSONArray jsonArray = jsonObject.getJSONArray("merch_list");
                            for (int i = 0; i < jsonArray.length(); i++) {


                                StoreBean listBean = JSONHelper.parseObject(jsonArray.getJSONObject(i), StoreBean.class);
                                parentMapList.add(listBean);
                            }
                            for (StoreBean storeBean : parentMapList) {


                                mylist.add(storeBean);

                            }

                            // Visibility is set once per store in turn, so the last store's goods
                            // count decides between the cart layout and the empty-cart layout.
                            // With no stores, the previous visibility stays.
                            for (int i = 0; i < mylist.size(); i++) {
                                if (mylist.get(i).getList().size() == 0) {
                                    tabShoppRelat.setVisibility(View.GONE);
                                    tabShoppLinear.setVisibility(View.VISIBLE);
                                    tabShoppSygg.setVisibility(View.GONE);
                                    tabShoppQdl.setVisibility(View.GONE);
                                    shoppingTitleBj.setVisibility(View.INVISIBLE);
                                } else {
                                    tabShoppRelat.setVisibility(View.VISIBLE);
                                    tabShoppLinear.setVisibility(View.GONE);
                                    shoppingTitleBj.setVisibility(View.VISIBLE);
                                }
                            }






                            // Sums marketprice times total over goods whose selected is "1". For
                            // example, two goods at 12.5 each with a quantity of 2 give 25, which
                            // is shown as "￥25.00". The format always keeps two decimals and at
                            // least one integer digit.
                            double zong = 0.00;
                            for (int i = 0; i < mylist.size(); i++) {
                                for (int j = 0; j < mylist.get(i).getList().size(); j++) {
                                    GoodsBean good = mylist.get(i).getList().get(j);
                                    int num = Integer.valueOf(good.getTotal());
                                    double priceAll = Double.valueOf(good.getMarketprice());
                                    if (good.getSelected().equals("1")) {
                                        zong += priceAll * num;
                                    }
                                }

                            }
                            DecimalFormat df = new DecimalFormat("######0.00");
                            idTvTotalPrice.setText("￥" + df.format(zong));


                            // Redraws the store rows from the refilled mylist, which reruns
                            // convert for each visible store.
                            shoppingHomeAdapter.notifyDataSetChanged();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    break;
                case 1031://修改数量
                    if (object != null) {
                        // Element 0 of the reply is the status string. Only a result equal to
                        // SUCCESS triggers the reload.
                        int state = Integer.parseInt((String) ((ArrayList) object).get(0));
                        if (state == SUCCESS) {
                            initData();
                        }


                    }

                    break;
                case 1032://选中

                    if (object != null) {
                        int state = Integer.parseInt((String) ((ArrayList) object).get(0));
                        if (state == SUCCESS) {
                            initData();
                        }


                    }

                    break;
                case 1023://删除商品
                    if (object != null) {
                        int state = Integer.parseInt((String) ((ArrayList) object).get(0));
                        if (state == SUCCESS) {
                            // After a delete succeeds, a toast is shown and the cart is reloaded
                            // so the removed goods disappear.
                            newUtils.show("购物车删除成功!");
                            initData();
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailure(short requestCode, String msg) {

            // The base class handles the failure before the loading dialog is closed. After that
            // the cart falls back to the empty-cart layout.
            doSomethingAfterNetFail(requestCode, msg);
            dismissLoadingDialog();
            if (tabShoppRelat == null) {
                return;
            }
            tabShoppRelat.setVisibility(View.GONE);
            shoppingTitleBj.setVisibility(View.INVISIBLE);
            tabShoppLinear.setVisibility(View.VISIBLE);

        }

        @Override
        public void onNoData(short requestCode) {
            // Closes the dialog and leaves the current list and totals unchanged.
            dismissLoadingDialog();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the cart each time the fragment becomes visible, so changes made on other
        // screens show up here.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /** 绑定framgent */
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The views are bound after the base class inflates the layout. unbind in onDestroyView
        // nulls the fields, so a failure callback that arrives after that skips the view updates.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
