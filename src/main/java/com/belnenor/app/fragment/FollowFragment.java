/*
 * Shows a paged list of followed merchants and lets the user tick rows and unfollow them. initData
 * sends request 1019, and the shared callback appends the parsed merchants to mylist, which the
 * adapter displays. Each checkbox change recounts the ticked rows to show or hide the
 * collectFragQxgz bar. follow_remove sends the ticked ids as request 1020; its success clears the
 * ticks, hides the bar and reloads. String events on the default EventBus show or hide every
 * checkbox, but only while the fragment is between onResume and onPause.
 */
package com.belnenor.app.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseFragmentRefresh;
import com.belnenor.app.bean.FollowBean;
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

public class FollowFragment extends BaseFragmentRefresh {

    /**
     * The one list shared by the adapter, the callback, the checkbox listeners, the remove button
     * and onFollowEvent; it is changed in place so the adapter keeps seeing it.
     */
    List<FollowBean> mylist;
    @Bind(R.id.follow_frag_list)
    ListViewForScrollView followFragList;
    CommonAdapter<FollowBean> commonAdapter;
    /**
     * Bar holding the unfollow action; kept visible exactly while at least one row is ticked.
     */
    @Bind(R.id.collect_frag_qxgz)
    LinearLayout collectFragQxgz;
    @Bind(R.id.follow_remove)
    TextView follow_remove;

    /**
     * Handles both requests this fragment sends; cmd tells them apart, 1019 for the list load and
     * 1020 for the unfollow.
     */
    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short cmd, Object response) {
            dismissLoadingDialog();
            switch (cmd) {
                case 1019:
                    if (response != null) {
                        try {
                            // When the base class's what field is 11 the list is emptied first, so
                            // the page replaces the rows; otherwise its merchants are appended to
                            // the rows already loaded.
                            if (what == 11) {
                                mylist.clear();
                            }
                            // The response is read as a list whose element at index 1 is the JSON
                            // body, expected as {"data":{"merchs":[...]}} with each merch parsed
                            // into a FollowBean.
                            JSONObject jsonObject = new JSONObject(((ArrayList) response).get(1).toString());
                            JSONObject json = jsonObject.optJSONObject("data");
                            JSONArray jsonArray = json.getJSONArray("merchs");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                FollowBean followBean = JSONHelper.parseObject(jsonObject2, FollowBean.class);
                                mylist.add(followBean);
                            }
                            commonAdapter.notifyDataSetChanged();
                            // Hands the base class the total row count after the append, not the
                            // size of this page alone.
                            successAfter(mylist.size());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1020:
                    if (response != null) {
                        Log.e("========取消关注========", response.toString());
                        // Ticks are cleared before the reload so the hidden bar and the rows
                        // agree.
                        for (int i = 0; i < mylist.size(); i++) {
                            mylist.get(i).setCheck(false);
                        }
                       collectFragQxgz.setVisibility(View.GONE);
                        // Reloads from page 1 and posts "编辑", which other subscribers receive to
                        // reset their edit state.
                        startRefresh();
                    }
                    break;
            }
        }

        // Reports the message and passes the current row count on, leaving the loaded rows
        // untouched.
        @Override
        public void onFailure(short cmd, String message) {
            doSomethingAfterNetFail(cmd, message);
            dismissLoadingDialog();
            newUtils.show(message);
            failureAfter(mylist.size());
        }

        // Only the dialog is closed; the list and the paging state are left as they are.
        @Override
        public void onNoData(short cmd) {
            dismissLoadingDialog();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.follow_frag;
    }

    @Override
    protected void initView() {
        init();
    }

    /**
     * Creates mylist and the adapter that wraps it, then wires the list and the remove button;
     * every other method here reads mylist, so this must run first.
     */
    public void init() {
        mylist = new ArrayList<>();
        commonAdapter = new CommonAdapter<FollowBean>(getActivity(), mylist, R.layout.follow_frag_list_item) {
            @Override
            public void convert(ViewHolder helper, FollowBean item, final int position) {
                helper.setText(R.id.follow_title_item, item.getMerchname());
                helper.loadImage(getActivity(), item.getLogo(), R.id.follow_item_image);
                CheckBox mcb = (CheckBox) helper.getConvertView().findViewById(R.id.follow_item_check);
                mcb.setOnCheckedChangeListener(null);
                helper.setChecked(R.id.follow_item_check, item.isCheck());
                // A row's checkbox follows its visi flag, which onFollowEvent sets for all rows at
                // once.
                if (item.isVisi() == false) {
                    mcb.setVisibility(View.GONE);
                } else if (item.isVisi() == true) {
                    mcb.setVisibility(View.VISIBLE);
                }
                // The old listener is dropped before setChecked, so binding a row never fires it; the
                // position it captures is the one this row is bound to now.
                mcb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                        // Stores the new state on the bean and then recounts over the whole list;
                        // e.g. with two rows ticked, unticking one gives qx = 1 and the bar stays,
                        // unticking the other gives 0 and hides it.
                        mylist.get(position).setCheck(arg1);

                        int qx = 0;
                        for (int i = 0; i < mylist.size(); i++) {
                            if (mylist.get(i).isCheck() == true) {
                                qx = qx + 1;
                            }
                        }
                        if (qx > 0) {
                            collectFragQxgz.setVisibility(View.VISIBLE);
                        } else {
                            collectFragQxgz.setVisibility(View.GONE);
                        }
                    }
                });
            }
        };
        followFragList.setAdapter(commonAdapter);
        //取消关注
        follow_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                Map<String, String> params = new HashMap<>();
                params.put(constManage.APPI, constManage.APPID);
                params.put(constManage.APPR, constManage.FOLLOW_REMOVE);
                // Each ticked id is put in front with a comma after it: ticked ids 5 then 8 give
                // "5," then "8,5,", trimmed below to "8,5".
                String followid = "";
                for (int i = 0; i < mylist.size(); i++) {
                    if (mylist.get(i).isCheck()) {
                        followid = mylist.get(i).getFollowid() + "," + followid;
                    }
                }
                // With nothing checked there is nothing to send; otherwise drops the trailing comma.
                if (followid.isEmpty()) {
                    dismissLoadingDialog();
                    collectFragQxgz.setVisibility(View.GONE);
                    return;
                }
                followid = followid.substring(0, followid.length() - 1);
                params.put("ids", followid);
                // Uses the cmd value 1020 so the shared callback handles the reply in its unfollow
                // branch.
                RequestManager.post(true, (short) 1020, constManage.TOTAL, params, callback);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so events posted while the fragment is paused never reach
        // onFollowEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * "0" shows every checkbox and "1" hides them, and both clear all ticks; any other string
     * changes no row but still redraws the list.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFollowEvent(String a) {
        if (a.equals("0")) {
            for (int i = 0; i < mylist.size(); i++) {
                mylist.get(i).setVisi(true);
                mylist.get(i).setCheck(false);
            }
        } else if (a.equals("1")) {
            for (int i = 0; i < mylist.size(); i++) {
                mylist.get(i).setVisi(false);
                mylist.get(i).setCheck(false);
            }
        }
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        isFirst = false;
        Map<String, String> params = new HashMap<>();
        params.put(constManage.APPI, constManage.APPID);
        params.put(constManage.APPR, constManage.FOLLOW);
        params.put("userId", userId);
        params.put("token", token);
        // Sends the base class's current page, so the same call serves both the first load and
        // later pages.
        params.put("page", String.valueOf(page));
        RequestManager.post(true, (short) 1019, constManage.TOTAL, params, callback);
        EventBus.getDefault().post("编辑");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields to the view built by the base class; onDestroyView unbinds them,
        // nulling the fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
