/*
 * Shows the user's collected goods in a list, loads them from the server page by page, and lets
 * the user select and remove them. initData posts a request with code 1017, and the callback's
 * onSuccess parses the reply into CollectBean rows held in mylist, which the adapter draws. An
 * edit mode, switched by string events on the event bus while the fragment is resumed, shows each
 * row's check box. Checking any row reveals the remove bar, whose click posts a request with code
 * 1018 and then refreshes the list. init creates mylist and the adapter that the callback and the
 * event handler use, so it has to run before either is called.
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
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.activity.CommodityActivity;
import com.belnenor.app.activity.global.GlobalCommodityActivity;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseFragmentRefresh;
import com.belnenor.app.bean.CollectBean;
import com.belnenor.app.commadater.CommonAdapter;
import com.belnenor.app.commadater.ViewHolder;
import com.belnenor.app.widget.JSONHelper;
import com.belnenor.app.widget.ListViewForScrollView;
import com.wufu.R;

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

public class CollectionFragment extends BaseFragmentRefresh {
    @Bind(R.id.collect_frag_list)
    ListViewForScrollView collectFragList;
    @Bind(R.id.collect_frag_qxsc)
    LinearLayout collect_frag_qxsc;
    @Bind(R.id.collect_remove)
    TextView collectRemove;
    @Bind(R.id.common_layout_no_data)
    LinearLayout commonLayoutNoData;
    CommonAdapter<CollectBean> commonAdapter;
    /**
     * The adapter holds this same list object, so any change to mylist shows on screen once
     * notifyDataSetChanged is called.
     */
    List<CollectBean> mylist;
    /**
     * One callback serves both requests: the short code given to RequestManager.post comes back in
     * onSuccess and picks the branch.
     */
    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short code, Object info) {
            dismissLoadingDialog();
            switch (code) {
                case 1017:
                    if (info != null) {
                        try {
                            // When the base class's what field is 11, the old rows are dropped
                            // first, so this page replaces the list; with any other value the
                            // parsed rows are appended after the existing ones.
                            if (what == 11) {
                                mylist.clear();
                            }
                            Log.e("===收藏===", info.toString());
                            // The reply is taken as a list whose element at index 1 holds the JSON
                            // text. Each entry in its data object's collections array becomes one
                            // CollectBean, added in array order.
                            JSONObject collect = new JSONObject(((ArrayList) info).get(1).toString());
                            JSONObject jsonObject1 = collect.optJSONObject("data");
                            JSONArray jsonArray = jsonObject1.getJSONArray("collections");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                CollectBean bean = JSONHelper.parseObject(jsonArray.getJSONObject(i), CollectBean.class);
                                mylist.add(bean);
                            }
                            // The empty view shows in place of the list while the adapter has no
                            // rows, for example when page 1 returns an empty collections array.
                            collectFragList.setEmptyView(commonLayoutNoData);
                            commonAdapter.notifyDataSetChanged();
                            successAfter(mylist.size());
                        } catch (JSONException e) {
                            e.printStackTrace();
                            commonAdapter.notifyDataSetChanged();
                            failureAfter(mylist.size());
                        }
                    }
                    break;
                case 1018:
                    if (info != null) {
                        // After a removal, all checks are cleared and the remove bar is hidden.
                        // The list is then refetched from page 1.
                        for (int i = 0; i < mylist.size(); i++) {
                            mylist.get(i).setCheck(false);
                        }
                        collect_frag_qxsc.setVisibility(View.GONE);
                        startRefresh();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailure(short code, String error) {
            // On failure mylist is left as it was, and only the base-class handlers run with the
            // current row count.
            doSomethingAfterNetFail(code, error);
            dismissLoadingDialog();
            failureAfter(mylist.size());
        }

        @Override
        public void onNoData(short code) {
            dismissLoadingDialog();
        }
    };

    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        isFirst = false;
        // The request names the collection route and carries the user's id, the token and the
        // current page number from the base class.
        Map<String, String> map = new HashMap<>();
        map.put(constManage.APPI, constManage.APPID);
        map.put(constManage.APPR, constManage.COLLECT);
        map.put("userId", userId);
        map.put("token", token);
        map.put("page", String.valueOf(page));
        RequestManager.post(true, (short) 1017,
                constManage.TOTAL, map, callback);
        // After the request is sent, a fixed string is posted on the event bus; this fragment's
        // own handler changes rows only for "0" and "1".
        EventBus.getDefault().post("编辑");
    }


    public void init() {
        mylist = new ArrayList<>();
        commonAdapter = new CommonAdapter<CollectBean>(this.getActivity(), mylist, R.layout.collect_frag_list_item) {
            @Override
            public void convert(ViewHolder helper, final CollectBean collectBean, final int position) {
                helper.setText(R.id.collect_item_price, "¥" + collectBean.getMarketprice());
                helper.setText(R.id.collect_title_item, collectBean.getTitle());
                helper.loadImage(getActivity(), collectBean.getThumb(), R.id.collect_image);
                helper.setText(R.id.collect_title, collectBean.getCates());
                // The listener is removed before the stored check state is applied, because a
                // recycled row view may still carry the listener of an earlier position; applying
                // the state with it attached would write that state into the wrong bean.
                CheckBox chenked1 = (CheckBox) helper.getConvertView().findViewById(R.id.collect_item_check);
                chenked1.setOnCheckedChangeListener(null);
                helper.setChecked(R.id.collect_item_check, collectBean.isCheck());
                // isVisi decides whether the check box shows; onCollectEvent sets it for every
                // row.
                if (!collectBean.isVisi()) {
                    chenked1.setVisibility(View.GONE);
                } else if (collectBean.isVisi()) {
                    chenked1.setVisibility(View.VISIBLE);
                }
                chenked1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // position is the one captured when this row was bound. The listener
                        // recounts all checked rows, so the remove bar shows while at least one is
                        // checked and hides when the count falls to zero.
                        mylist.get(position).setCheck(isChecked);
                        int n = 0;
                        for (int i = 0; i < mylist.size(); i++) {
                            if (mylist.get(i).isCheck()) {
                                n = n + 1;
                            }
                        }
                        if (n > 0) {
                            collect_frag_qxsc.setVisibility(View.VISIBLE);
                        } else {
                            collect_frag_qxsc.setVisibility(View.GONE);
                        }
                    }

                });
            }
        };
        collectFragList.setAdapter(commonAdapter);
        // The isrebate string picks the detail screen: "0" opens CommodityActivity, "1" opens
        // GlobalCommodityActivity, and any other value opens nothing. Both screens get the row's
        // id as goodsId.
        collectFragList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                if (mylist.get(position).getIsrebate().equals("0")) {
                    Intent intent = new Intent();
                    intent.putExtra("goodsId", mylist.get(position).getId());
                    intent.setClass(CollectionFragment.this.getActivity(), CommodityActivity.class);
                    // With CLEAR_TOP, if that activity is already in the task, the activities
                    // above it are closed and it is brought to the front.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    CollectionFragment.this.startActivity(intent);
                } else if (mylist.get(position).getIsrebate().equals("1")) {
                    Intent intent = new Intent();
                    intent.putExtra("goodsId", mylist.get(position).getId());
                    intent.setClass(CollectionFragment.this.getActivity(), GlobalCommodityActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    CollectionFragment.this.startActivity(intent);
                }
            }
        });
        // Sends the collect ids of all checked rows with code 1018; the callback's success branch
        // then clears the checks and refreshes.
        collectRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                Map<String, String> map = new HashMap<>();
                map.put(constManage.APPI, constManage.APPID);
                map.put(constManage.APPR, constManage.COLLECT_REMOVE);
                map.put("userId", userId);
                map.put("token", token);
                // Each checked id is put in front, giving a string like "7,3," for checked ids 3
                // then 7. The last character is cut off to leave "7,3". The remove bar shows only
                // while a row is checked, so vv is not empty here.
                String vv = "";
                for (int i = 0; i < mylist.size(); i++) {
                    if (mylist.get(i).isCheck()) {
                        vv = mylist.get(i).getCollectid() + "," + vv;
                    }
                }
                map.put("ids", vv.substring(0, vv.length() - 1));
                RequestManager.post(true, (short) 1018,
                        constManage.TOTAL, map, callback);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it changes views. "0" shows every row's check box unchecked
     * and disables the list so a tap cannot open a detail screen. "1" hides the boxes, clears the
     * checks and enables the list again. Both hide the remove bar, and any string redraws the
     * rows. The enabled state is changed only inside the loops, so with no rows it stays as it
     * was.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCollectEvent(String msg) {
        if (msg.equals("0")) {
            for (int i = 0; i < mylist.size(); i++) {
                mylist.get(i).setVisi(true);
                mylist.get(i).setCheck(false);
                collectFragList.setEnabled(false);
            }
            collect_frag_qxsc.setVisibility(View.GONE);
        } else if (msg.equals("1")) {
            for (int i = 0; i < mylist.size(); i++) {
                mylist.get(i).setVisi(false);
                mylist.get(i).setCheck(false);
                collectFragList.setEnabled(true);
            }
            collect_frag_qxsc.setVisibility(View.GONE);
        }
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.collection_frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fields are bound to the view the base class returns and unbound in onDestroyView, so
        // they are null outside that span.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
