/*
 * Lists the user's downline members page by page. initView sets up the title bar and the row
 * adapter, and initData posts the member request. The callback appends each parsed member to
 * mylist, which the adapter renders, and then reports the row count through successAfter or
 * failureAfter from the refresh base class.
 */
package com.belnenor.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseActivityRefresh;
import com.belnenor.app.bean.OfflineBean;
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
 * 我的下线
 */
public class OfflineActivity extends BaseActivityRefresh {


    @Bind(R.id.offline_list)
    ListViewForScrollView offlineList;
    @Bind(R.id.common_title_left)
    ImageButton commonTitleLeft;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.common_title_right)
    ImageButton commonTitleRight;
    @Bind(R.id.common_title_layout_img)
    LinearLayout commonTitleLayoutImg;
    @Bind(R.id.common_layout_no_data)
    LinearLayout commonLayoutNoData;

    /**
     * The adapter is given this same list, so the callback clears and appends to it in place
     * rather than replacing it.
     */
    List<OfflineBean> mylist;
    CommonAdapter<OfflineBean> commonAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_offline;
    }

    @Override
    protected void initView() {
        commonTitleTv.setText("我的下线");
        commonTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //沉浸式
        commonTitleLayoutImg.setPadding(0, getStatuesHeight(), 0, 0);

        mylist = new ArrayList<>();
        // Each row shows the avatar, nickname, the time the member became a distributor, the
        // commission prefixed with "+" and the member count. For example, commission 12.5 shows as
        // "+12.5" and agentcount 3 as "3个成员".
        commonAdapter = new CommonAdapter<OfflineBean>(this, mylist, R.layout.offline_item) {
            @Override
            public void convert(ViewHolder h, OfflineBean item, int position) {
                h.loadImage(OfflineActivity.this, item.getAvatar(), R.id.avatar);
                h.setText(R.id.nickname, item.getNickname());
                h.setText(R.id.agenttime, "成为分销商时间" + item.getAgenttime());
                h.setText(R.id.commission_total, "+" + item.getCommission_total());
                h.setText(R.id.agentcount, item.getAgentcount() + "个成员");
            }
        };
        offlineList.setAdapter(commonAdapter);


    }

    @Override
    protected void initData() {
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put(constManage.APPI, constManage.APPID);
        map.put(constManage.APPR, constManage.APPCOMMISSION_DOWN);
        // Sends the session's userId and token with the current page number, and the reply reaches
        // callback under code 1083.
        map.put("userId", userId);
        map.put("token", token);
        map.put("page", String.valueOf(page));
        RequestManager.post(true, (short) 1083, constManage.TOTAL, map, callback);
    }

    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short method, Object result) {
            dismissLoadingDialog();
            if (method == 1083) {
                if (result != null) {
                    try {
                        // When what is 11, the existing rows are dropped so the reply replaces
                        // them. Any other value appends the reply after the rows already shown.
                        if (what == 11) {
                            mylist.clear();
                        }
                        // Element 1 of the result list carries the response body as JSON text, and
                        // members are read from its data.list array.
                        JSONArray array = new JSONObject(((ArrayList) result).get(1).toString()).optJSONObject("data").getJSONArray("list");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            OfflineBean item = JSONHelper.parseObject(jsonObject, OfflineBean.class);
                            mylist.add(item);
                        }
                        // The empty view is attached only after a successful parse, so the no-data
                        // layout shows when the list is still empty at that point.
                        offlineList.setEmptyView(commonLayoutNoData);
                        commonAdapter.notifyDataSetChanged();
                        // successAfter receives the total row count after the append. For example,
                        // 20 kept rows plus 10 new ones gives 30.
                        successAfter(mylist.size());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }

        @Override
        public void onFailure(short method, String message) {
            doSomethingAfterNetFail(method, message);
            dismissLoadingDialog();
            newUtils.show(message);
            // failureAfter receives the row count left unchanged by the failed request.
            failureAfter(mylist.size());
        }

        @Override
        public void onNoData(short method) {
            // Only closes the dialog, and neither successAfter nor failureAfter is called.
            dismissLoadingDialog();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
