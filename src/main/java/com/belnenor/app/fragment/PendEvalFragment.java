/*
 * Shows the orders waiting for review as a list of shop rows. Each row holds a nested list of that
 * shop's goods, and each goods item has a button that opens EvaluateActivity. init builds the
 * outer adapter over mylist, and it needs pendevalList to be bound already. initData posts a list
 * request for status "3" at the current page. The shared callback parses the reply's data.list
 * into PendPayBean objects, adds them to mylist and notifies the adapter.
 */
package com.belnenor.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.activity.EvaluateActivity;
import com.belnenor.app.adapter.PendDeliAdapter;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseFragmentRefresh;
import com.belnenor.app.bean.PendPayBean;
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
 * 待评价
 */
public class PendEvalFragment extends BaseFragmentRefresh {
    @Bind(R.id.pendeval_list)
    ListView pendevalList;
    @Bind(R.id.common_layout_no_data)
    LinearLayout commonLayoutNoData;

    /**
     * The outer adapter reads from mylist itself, so the callback changes mylist and then calls
     * notifyDataSetChanged.
     */
    CommonAdapter<PendPayBean> commonAdapter;
    /**
     * This list backs commonAdapter. onFailure reads its size, so it must exist before any reply
     * arrives.
     */
    List<PendPayBean> mylist;

    /**
     * Shared by every row: convert overwrites it for each goods item, so its value always comes
     * from the most recently bound one.
     */
    String textButton = "立即评价";


    @Override
    protected void initView() {
        init();
    }

    public void init() {
        mylist = new ArrayList<>();
        mylist = new ArrayList<>();

        // Each shop row is inflated from parent_layout, and convert fills it for the shop at
        // position.
        commonAdapter = new CommonAdapter<PendPayBean>(getActivity(), mylist, R.layout.parent_layout) {
            @Override
            public void convert(ViewHolder holder, final PendPayBean item, int position) {
                holder.setText(R.id.tv_title_parent, item.getShopname());
                CheckBox check = (CheckBox) holder.getConvertView().findViewById(R.id.id_cb_select_parent);
                // The selection check box in the shared parent_layout is hidden for this list.
                check.setVisibility(View.GONE);
                //商品列表
                ListViewForScrollView listViewForScrollView = (ListViewForScrollView) holder.getConvertView().findViewById(R.id.shopping_item_listview);

                // Each goods item's status decides its own row's button text. For example,
                // statuses "0" then "1" give "立即评价" then "追加评论". A status other than "0",
                // "1" or "2" leaves the default "立即评价".
                List<String> labels = new ArrayList<>();
                for (int i = 0; i < item.getGoodsList().size(); i++) {
                    textButton = "立即评价";
                    if (item.getGoodsList().get(i).getCommentStatus().equals("0")) {
                        textButton = "立即评价";
                    } else if (item.getGoodsList().get(i).getCommentStatus().equals("1")) {
                        textButton = "追加评论";
                    } else if (item.getGoodsList().get(i).getCommentStatus().equals("2")) {
                        textButton = "已评价";
                    }
                    labels.add(textButton);
                }
                // Uses mylist.get(position), which is the same object as item.
                PendDeliAdapter adapter = new PendDeliAdapter(mylist.get(position).getGoodsList(), getActivity(), labels, "");
                // A new child adapter is built on every convert, so a recycled row never keeps the
                // previous shop's goods.
                listViewForScrollView.setAdapter(adapter);

                // The listener gets the tapped goods item and its button TextView. The button's
                // current text, one of the three labels, is passed on as "texts".
                adapter.setPendpayCkwlListener(new PendDeliAdapter.PendpayCkwlListener() {
                    @Override
                    public void pendckwl(PendPayBean.GoodsListBean goodsListBean, TextView mtextView) {
                        Intent intent = new Intent(getActivity(), EvaluateActivity.class);
                        intent.putExtra("image", goodsListBean.getThumb());
                        intent.putExtra("orderid", goodsListBean.getOrderid());
                        intent.putExtra("goodsid", goodsListBean.getId());
                        intent.putExtra("texts", mtextView.getText().toString());
                        // If an EvaluateActivity is already in the task, the activities above it
                        // are closed before the intent is delivered.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });

            }


        };

        pendevalList.setAdapter(commonAdapter);


    }

    @Override
    protected void initData() {
        showLoadingDialog();
        isFirst = false;
        Map<String, String> map = new HashMap<>();
        map.put(constManage.APPI, constManage.APPID);
        map.put(constManage.APPR, constManage.USERORDER_GET);
        map.put("userId", userId);
        map.put("token", token);
        // Status "3" is the only parameter that differs from PendPayFragment's list request, which
        // sends "0".
        map.put("status", "3");
        // page is the base class's current page number, sent as a string.
        map.put("page", String.valueOf(page));
        // Request code 1071 comes back to onSuccess as method, and the switch uses it to tell this
        // reply apart.
        RequestManager.post(true, (short) 1071, constManage.TOTAL, map, callback);
    }

    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short method, Object obj) {
            dismissLoadingDialog();
            switch (method) {
                case 1071:
                    if (obj != null) {
                        try {
                            // what is a base-class field. When it equals 11 the old rows are
                            // dropped first; any other value appends this page to them.
                            if (what == 11) {
                                mylist.clear();
                            }
                            Log.e("===待评价===", obj.toString());
                            // The reply object is a list whose element at index 1 holds the JSON
                            // body text.
                            JSONObject object = new JSONObject(((ArrayList<Object>) obj).get(1).toString());
                            // A missing list throws JSONException before the loop, so no rows are
                            // added and the adapter is not notified.
                            JSONArray array = object.optJSONObject("data").getJSONArray("list");

                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jb = array.getJSONObject(i);
                                PendPayBean jsonBean = JSONHelper.parseObject(jb, PendPayBean.class);
                                mylist.add(jsonBean);
                            }
                            // From now on the list shows commonLayoutNoData whenever mylist is
                            // empty.
                            pendevalList.setEmptyView(commonLayoutNoData);

                            commonAdapter.notifyDataSetChanged();

                            // successAfter receives the total row count, not the count just added:
                            // 10 old rows plus 5 new pass 15.
                            successAfter(mylist.size());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailure(short method, String error) {
            doSomethingAfterNetFail(method, error);
            dismissLoadingDialog();
            newUtils.show(error);
            // failureAfter receives the current row count, and mylist is left unchanged.
            failureAfter(mylist.size());
        }

        @Override
        public void onNoData(short method) {
            // The dialog is closed but the existing rows stay.
            dismissLoadingDialog();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.pendevalfrag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The fields are bound to the view that super returns, and they stay null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bound view fields are cleared; mylist and commonAdapter are kept.
        ButterKnife.unbind(this);

    }
}
