/*
 * Shows the user's browsing history as expandable groups of products and lets the whole history be
 * cleared. initData sends request 1024, and the shared callback parses each history entry into an
 * ExpanGroup in gData and expands every group. Tapping a product opens one of two product screens,
 * chosen by its isrebate flag. A "清空" string on the default EventBus opens a confirm dialog whose
 * confirm sends request 1025, and a success status reloads the list. The subscriber is registered
 * only between onResume and onPause.
 */
package com.belnenor.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.activity.CommodityActivity;
import com.belnenor.app.activity.global.GlobalCommodityActivity;
import com.belnenor.app.adapter.FootprintExpanAdapter;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseFragmentRefresh;
import com.belnenor.app.bean.ExpanGroup;
import com.belnenor.app.widget.JSONHelper;
import com.wufu.R;
import com.yang.base.utils.ToastUitl;
import com.yang.base.widgets.dialog.PromptDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FootprintFragment extends BaseFragmentRefresh {

    @Bind(R.id.footprint_list)
    ExpandableListView footprintList;//足迹列表
    /**
     * Group data the adapter holds; it is cleared and refilled in place, never replaced.
     */
    private ArrayList<ExpanGroup> gData = null;           //group数据
    private FootprintExpanAdapter footprintExpanAdapter = null;
    @Bind(R.id.common_layout_no_data)
    LinearLayout commonLayoutNoData;

    /**
     * Serves both requests: 1024 loads a page of history, and 1025 is the clear.
     */
    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short cmd, Object response) {
            dismissLoadingDialog();
            switch (cmd) {
                case 1024:
                    if (response != null) {
                        try {
                            if (what == 11) {
                                gData.clear();
                            }
                            // Body is element 1 of the response list, expected as
                            // {"data":{"history":[...]}}, one ExpanGroup per entry.
                            JSONObject jsonObject = new JSONObject(((ArrayList) response).get(1).toString());
                            JSONObject json = jsonObject.optJSONObject("data");
                            JSONArray jsonArray = json.getJSONArray("history");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                ExpanGroup merchsBean2 = JSONHelper.parseObject(jsonObject2, ExpanGroup.class);
                                gData.add(merchsBean2);
                            }

                            // Expands every group, including those from earlier pages; since group
                            // clicks are consumed, they stay open.
                            for (int i = 0; i < gData.size(); i++) {
                                footprintList.expandGroup(i);
                            }
                            // The list shows commonLayoutNoData whenever the adapter has no
                            // groups.
                            footprintList.setEmptyView(commonLayoutNoData);
                            footprintExpanAdapter.notifyDataSetChanged();

                            successAfter(gData.size());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1025:
                    if (response != null) {
                        // Element 0 is the status; only a value equal to SUCCESS reloads the list,
                        // and any other status leaves it as it is.
                        int status = Integer.parseInt(((ArrayList<String>) response).get(0));
                        if (status == SUCCESS) {
                            startRefresh();
                        }
                    }
                    break;
            }
        }

        // Shows the message and hands the base class the current group count, keeping the loaded
        // groups.
        @Override
        public void onFailure(short cmd, String message) {
            doSomethingAfterNetFail(cmd, message);
            dismissLoadingDialog();
            newUtils.show(message);
            failureAfter(gData.size());
        }

        @Override
        public void onNoData(short cmd) {
            dismissLoadingDialog();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.footprint_frag;
    }

    @Override
    protected void initView() {
        // Posted on the default bus before the list exists; this fragment's own handler gets it
        // only if it is registered at that moment, which begins in onResume.
        EventBus.getDefault().post("清空");
        gData = new ArrayList<>();
        footprintExpanAdapter = new FootprintExpanAdapter(gData, getActivity());
        footprintList.setAdapter(footprintExpanAdapter);
        // 分组不可点击收起
        footprintList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return true;
            }
        });
        footprintList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                // isrebate "0" opens CommodityActivity and "1" opens GlobalCommodityActivity, both
                // with the goodsId; any other value opens nothing, yet the click is still
                // consumed.
                if (gData.get(groupPosition).getList().get(childPosition).getIsrebate().equals("0")) {
                    Intent intent = new Intent();
                    intent.putExtra("goodsId", gData.get(groupPosition).getList().get(childPosition).getGoodsid());
                    intent.setClass(getActivity(), CommodityActivity.class);
                    // With FLAG_ACTIVITY_CLEAR_TOP, if that activity is already in the task, the
                    // activities above it are closed and the intent goes to it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (gData.get(groupPosition).getList().get(childPosition).getIsrebate().equals("1")) {
                    Intent intent = new Intent();
                    intent.putExtra("goodsId", gData.get(groupPosition).getList().get(childPosition).getGoodsid());
                    intent.setClass(getActivity(), GlobalCommodityActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        isFirst = false;
        Map<String, String> params = new HashMap<>();
        params.put(constManage.APPI, constManage.APPID);
        params.put(constManage.APPR, constManage.HISTORY);
        params.put("userId", userId);
        params.put("token", token);
        // The page comes from the base class, so this same request loads the first page and later
        // ones.
        params.put("page", String.valueOf(page));
        RequestManager.post(true, (short) 1024, constManage.TOTAL, params, callback);
    }
    @Override
    public void onResume() {
        super.onResume();
        // While registered, any "清空" on the default bus shows the confirm dialog.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reacts only to "清空"; every other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFootprintEvent(String a) {
        if (a.equals("清空")) {
            //自定义dialog
            PromptDialog dialog = new PromptDialog(getActivity(), "确定清空足迹吗？", true);
            dialog.setBtnText("取消", "确定");
            //自定义点击事件
            dialog.setOnClickCancelListener(new PromptDialog.OnClickCancelListener() {
                @Override
                public void onClick() {
                    // Cancel only shows a toast; nothing is sent.
                    ToastUitl.showShort(getActivity(), "取消");
                }
            });
            dialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                @Override
                public void onClick() {
                    // Sends the clear with userId and token as request 1025, which the callback
                    // answers with a reload on success.
                    showLoadingDialog();
                    Map<String, String> params = new HashMap();
                    params.put(constManage.APPI, constManage.APPID);
                    params.put(constManage.APPR, constManage.CLEAR_HISTORY);
                    params.put("userId", userId);
                    params.put("token", token);
                    RequestManager.post(true, (short) 1025, constManage.TOTAL, params, callback);
                }
            });
            dialog.show();

        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields to the base class's view; onDestroyView unbinds and nulls them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
