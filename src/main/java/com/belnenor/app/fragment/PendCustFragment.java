/*
 * Shows a paged list of orders fetched with status "4". Each row shows one order's shop name and a
 * nested list of its goods, and each goods has an after-sales label and button. initView builds
 * the adapter over mylist, and initData posts request 1071. The shared callback then parses the
 * response into mylist and refreshes the adapter, so initView must run before any response
 * arrives. Tapping a goods button opens one of four activities, chosen by that goods' refund type
 * and status. ButterKnife fills the two view fields in onCreateView and nulls them in
 * onDestroyView.
 */
package com.belnenor.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.activity.CustomerActivity;
import com.belnenor.app.activity.DetailsRefuActivity;
import com.belnenor.app.activity.ModifyXgActivity;
import com.belnenor.app.activity.RefundsActivity;
import com.belnenor.app.adapter.PendDeliAdapter;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseFragmentRefresh;
import com.belnenor.app.bean.PendPayBean;
import com.belnenor.app.bean.PendPayBean.GoodsListBean;
import com.belnenor.app.commadater.CommonAdapter;
import com.belnenor.app.commadater.ViewHolder;
import com.belnenor.app.widget.JSONHelper;
import com.belnenor.app.widget.ListViewForScrollView;
import com.wufu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单个售后
 */
public class PendCustFragment extends BaseFragmentRefresh {


    /**
     * Outer order list. Its empty view is attached only on a successful load, so the no-data
     * layout is not used before the first response.
     */
    @Bind(R.id.pendcust_list)
    ListView pendcustList;

    @Bind(R.id.common_layout_no_data)
    LinearLayout commonLayoutNoData;
    /**
     * Shared across all rows and overwritten in convert(); it holds the label chosen for the last
     * goods bound, and it starts as "申请售后".
     */
    String textButton = "申请售后";


    @Override
    protected void initView() {
        init();
    }

    CommonAdapter<PendPayBean> commonAdapter;
    /**
     * Rows shown by commonAdapter. Each response adds its orders to this list and then notifies
     * the adapter.
     */
    List<PendPayBean> mylist;

    /**
     * Recreates mylist and the adapter on each call and attaches the adapter to pendcustList.
     * pendcustList must already be bound, so this has to run after onCreateView.
     */
    public void init() {
        // 获取数据源
        mylist = new ArrayList<>();
        commonAdapter = new CommonAdapter<PendPayBean>(getActivity(), mylist,
                R.layout.parent_layout) {

            // Runs each time an order row is bound. It builds a new goods adapter and click
            // listener and sets that adapter on the nested list, replacing whatever a reused row
            // view held before.
            @Override
            public void convert(ViewHolder helper,
                                final PendPayBean item, int position) {

                helper.setText(R.id.tv_title_parent, item.getShopname());
                CheckBox checkBox = (CheckBox) helper.getConvertView().findViewById(R.id.id_cb_select_parent);
                // The row layout's selection checkbox is hidden because this list offers no
                // selection.
                checkBox.setVisibility(View.GONE);

                final ListViewForScrollView listViewForScrollView = (ListViewForScrollView) helper.getConvertView().findViewById(R.id.shopping_item_listview);

                // Each goods item's status decides its own row's label. An unlisted status, such
                // as "2", keeps the label left from an earlier item. getRefundStatus() must not be
                // null, or equals() throws.
                List<String> labels = new ArrayList<>();
                // Goods statuses "0", "2", "99" give the labels 审核中, 审核中, 申请售后. Each goods adds
                // exactly one label, so labels matches the goods list index for index.
                for (int i = 0; i < item.getGoodsList().size(); i++) {
                    if (item.getGoodsList().get(i).getRefundStatus().equals("99")) {
                        textButton = "申请售后";
                    } else if (item.getGoodsList().get(i).getRefundStatus().equals("-2")) {
                        textButton = "已撤销";

                    } else if (item.getGoodsList().get(i).getRefundStatus().equals("-1")) {
                        textButton = "已被拒绝";

                    } else if (item.getGoodsList().get(i).getRefundStatus().equals("0")) {
                        textButton = "审核中";


                    } else if (item.getGoodsList().get(i).getRefundStatus().equals("1")) {
                        textButton = "已通过";

                    } else if (item.getGoodsList().get(i).getRefundStatus().equals("3")) {
                        textButton = "等待客户退回物品";

                    } else if (item.getGoodsList().get(i).getRefundStatus().equals("4")) {
                        textButton = "等待商家重新发货";
                    } else if (item.getGoodsList().get(i).getRefundStatus().equals("5")) {
                        textButton = "等待客户收货";
                    } else if (item.getGoodsList().get(i).getRefundStatus().equals("6")) {
                        textButton = "等待商家收货";

                    }
                    labels.add(textButton);
                }
                // The per-goods labels let each nested row show its own text. The goods come from
                // mylist.get(position), the position this row was bound for.
                final PendDeliAdapter shoppingAdapter = new PendDeliAdapter(mylist.get(position).getGoodsList(), getActivity(), labels, "");
                //绑定适配器


                listViewForScrollView.setAdapter(shoppingAdapter);

                // A tap is routed by status, then by refund type. Status "99" opens the apply page
                // whatever the type. For type "1", "0" opens the progress page and "1" or "-1"
                // opens the result page. For types "2" and "3", "3", "1" or "-1" opens the refund
                // form, and "0" or "6" opens the progress page. "4" and "5" open the progress page
                // only for type "3". Any other pair does nothing.
                shoppingAdapter.setPendpayCkwlListener(new PendDeliAdapter.PendpayCkwlListener() {
                    @Override
                    public void pendckwl(GoodsListBean goodsListBean, TextView tvStartbuy) {
                        if (goodsListBean.getRefundStatus().equals("99")) {
                            goToCustomerActivity(item, goodsListBean);
                        } else {
                            if (goodsListBean.getRefundType().equals("1")) {

                                // A switch on a String compares with equals, so a null status
                                // throws NullPointerException here.
                                switch (goodsListBean.getRefundStatus()) {
                                    case "0":
                                        goToStatusLoadingPage(item, goodsListBean, tvStartbuy.getText().toString());
                                        break;
                                    case "1":
                                    case "-1":
                                        goToStatusFailedPage(goodsListBean);
                                }
                            } else if (goodsListBean.getRefundType().equals("2")) {
                                // 退货
                                switch (goodsListBean.getRefundStatus()) {
                                    case "0":
                                        goToStatusLoadingPage(item, goodsListBean, tvStartbuy.getText().toString());
                                        break;
                                    case "6":
                                        goToStatusLoadingPage(item, goodsListBean, tvStartbuy.getText().toString());
                                        break;
                                    case "3":
                                    case "1":
                                    case "-1":
                                        goToRefuPage(goodsListBean);
                                        break;
                                }
                            } else if (goodsListBean.getRefundType().equals("3")) {
                                // 换货
                                switch (goodsListBean.getRefundStatus()) {
                                    case "0":
                                        goToStatusLoadingPage(item, goodsListBean, tvStartbuy.getText().toString());
                                        break;
                                    case "6":
                                        goToStatusLoadingPage(item, goodsListBean, tvStartbuy.getText().toString());
                                        break;
                                    case "5":
                                        goToStatusLoadingPage(item, goodsListBean, tvStartbuy.getText().toString());
                                        break;
                                    case "4":
                                        goToStatusLoadingPage(item, goodsListBean, tvStartbuy.getText().toString());
                                        break;

                                    case "3":
                                    case "1":
                                    case "-1":
                                        goToRefuPage(goodsListBean);
                                        break;
                                }
                            }

                        }

                    }
                });

            }

        };

        pendcustList.setAdapter(commonAdapter);
    }



    /**
     * 售后状态Loading页面
     * @param mylist
     * @param item
     * @param title
     */
    private void goToStatusLoadingPage(PendPayBean mylist, GoodsListBean item, String title) {
        // Opens the progress page and passes the order, goods and refund extras. The title is the
        // text shown on the tapped button, the label of the item's own status.
        Intent refundsIntent = new Intent();
        refundsIntent.setClass(getActivity(), RefundsActivity.class);
        refundsIntent.putExtra("refundid", item.getRefundid()); // 售后id
        refundsIntent.putExtra("orderid", mylist.getOrderid()); // 订单id
        refundsIntent.putExtra("goodsid", item.getId()); // 商品id
        refundsIntent.putExtra("customImage", item.getThumb()); // 商品图片
        refundsIntent.putExtra("customTitle", item.getTitle()); // 商品标题
        refundsIntent.putExtra("customPrice", item.getMarketprice()); // 商品价格
        refundsIntent.putExtra("merchid", mylist.getMerchid()); // 商品商家id
        refundsIntent.putExtra("customNum", item.getTotalItem()); // 商品数量
        refundsIntent.putExtra("optionid", item.getOptionid()); // 商品型号
        refundsIntent.putExtra("status", item.getRefundStatus()); // 售后状态
        refundsIntent.putExtra("title", title); // 按钮上的售后状态文字

        // 清空跳转页面
        refundsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // setFlags replaces any earlier flags. With FLAG_ACTIVITY_CLEAR_TOP, if the target
        // activity is already in the task, the activities above it are finished instead of another
        // copy stacking on top.
        startActivity(refundsIntent);
    }

    /**
     * 进入退款退货填写页面
     * @param item
     */
    private void goToRefuPage(GoodsListBean item) {
        // Passes only the refund id, status and type. The progress page, by contrast, also gets
        // the order and goods details.
        Intent modifyIntent = new Intent();
        modifyIntent.setClass(getActivity(), ModifyXgActivity.class);
        modifyIntent.putExtra("refundid", item.getRefundid());
        modifyIntent.putExtra("status", item.getRefundStatus());
        modifyIntent.putExtra("refundType", item.getRefundType());
        // 清空跳转页面
        modifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(modifyIntent);
    }

    /**
     * 进入售后结果页面（已通过或已拒绝）
     * @param item
     */
    private void goToStatusFailedPage(GoodsListBean item) {
        // Called only for refund type "1" with status "1" or "-1". It passes the refund id and
        // status.
        Intent detailsIntent = new Intent();
        detailsIntent.setClass(getActivity(), DetailsRefuActivity.class);
        detailsIntent.putExtra("refundid", item.getRefundid());
        detailsIntent.putExtra("status", item.getRefundStatus());
        // 清空跳转页面
        detailsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(detailsIntent);
    }

    /**
     * 进入申请售后页面
     * @param mylist
     * @param item
     */
    private void goToCustomerActivity(PendPayBean mylist, GoodsListBean item) {
        // Called only for status "99". It sends the same order and goods extras as the progress
        // page, but no refund id, status or title.
        Intent customerIntent = new Intent();
        customerIntent.setClass(getActivity(), CustomerActivity.class);
        customerIntent.putExtra("orderid", mylist.getOrderid()); // 订单id
        customerIntent.putExtra("goodsid", item.getId()); // 商品id
        customerIntent.putExtra("customImage", item.getThumb()); // 商品图片
        customerIntent.putExtra("customTitle", item.getTitle()); // 商品标题
        customerIntent.putExtra("customPrice", item.getMarketprice()); // 商品价格
        customerIntent.putExtra("merchid", mylist.getMerchid()); // 商品商家id
        customerIntent.putExtra("customNum", item.getTotalItem()); // 商品数量
        customerIntent.putExtra("optionid", item.getOptionid()); // 商品型号
        // 清空跳转页面
        customerIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(customerIntent);
    }

    /**
     * Posts page `page` of orders with status "4" under request number 1071. Every callback path
     * dismisses the loading dialog shown here.
     */
    @Override
    protected void initData() {
        showLoadingDialog();
        isFirst = false;
        Map<String, String> params = new HashMap<>();
        params.put(constManage.APPI, constManage.APPID);
        params.put(constManage.APPR, constManage.USERORDER_GET);
        params.put("userId", userId);
        params.put("token", token);
        params.put("status", "4");
        params.put("page", String.valueOf(page));

        RequestManager.post(true, (short) 1071, constManage.TOTAL,
                params, callback);
    }

    /**
     * Serves every page request. onSuccess does nothing beyond dismissing the dialog when the
     * request number is not 1071 or the result is null.
     */
    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short requestNo, Object result) {
            dismissLoadingDialog();
            if (requestNo == 1071) {
                if (result != null) {
                    try {
                        // When the base class's what equals 11, the list is cleared first, so the
                        // response replaces the rows. For any other value the new page is
                        // appended.
                        if (what == 11) {
                            mylist.clear();
                        }
                        // The result is read as a list whose second element holds the JSON text,
                        // with the orders under data.list. If list is missing, a JSONException is
                        // thrown and only printed, so the adapter is not notified and successAfter
                        // is not called.
                        JSONObject jsonObject = new JSONObject(((ArrayList)result).get(1).toString());
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        JSONArray list = dataObject.getJSONArray("list");
                        for (int i = 0; i < list.length(); i++) {
                            PendPayBean item = JSONHelper.parseObject(
                                    list.getJSONObject(i), PendPayBean.class);
                            mylist.add(item);
                        }
                        // With this empty view set, the no-data layout shows whenever mylist is
                        // empty after a load.
                        pendcustList.setEmptyView(commonLayoutNoData);
                        commonAdapter.notifyDataSetChanged();
                        // successAfter receives the total number of orders now held in mylist, not
                        // just the size of this page.
                        successAfter(mylist.size());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Reports the error to the base class, shows its text and passes the current row count to
        // failureAfter. mylist is left unchanged.
        @Override
        public void onFailure(short requestNo, String error) {
            doSomethingAfterNetFail(requestNo,error);
            dismissLoadingDialog();
            newUtils.show(error);
            failureAfter(mylist.size());
        }

        @Override
        public void onNoData(short requestNo) {
            dismissLoadingDialog();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.pendcustfrag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class creates the root view. Binding has to follow so that the @Bind fields
        // resolve against that view.
        View rootView = super.onCreateView(inflater,container,savedInstanceState);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls pendcustList and commonLayoutNoData once the view is destroyed.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
