/*
 * Shows a paged list of bean transactions. It posts a request with user, token, type and page,
 * parses the response's data.list array into beans, appends them to the shared list and refreshes
 * the adapter. Each row gets a signed amount and a colour chosen by its type. A string event on
 * the bus changes the type sent with later requests, and registration for it follows resume and
 * pause.
 */
package com.belnenor.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseFragmentRefresh;
import com.belnenor.app.bean.BeanFeastBean;
import com.belnenor.app.commadater.CommonAdapter;
import com.belnenor.app.commadater.ViewHolder;
import com.belnenor.app.utils.DateUtil;
import com.belnenor.app.widget.JSONHelper;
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

/**
 * 类描述：豆明细列表
 */
public class AllDetailFragment extends BaseFragmentRefresh {
    @Bind(R.id.all_data_list)
    ListView allDataList;
    CommonAdapter<BeanFeastBean> commonAdapter;
    /**
     * The adapter holds this same list object, so the callback changes the screen by mutating it
     * and then calling notifyDataSetChanged.
     */
    List<BeanFeastBean> mylist;
    /**
     * Sent as the type parameter; it starts as all and is replaced by onAllDetaEvent.
     */
    String type = "all";

    @Override
    protected void initView() {
        init();
    }

    public void init() {
        mylist = new ArrayList<>();
        commonAdapter = new CommonAdapter<BeanFeastBean>(getActivity(), mylist, R.layout.feast_list_item) {
            @Override
            public void convert(ViewHolder holder, BeanFeastBean feastBean, int i) {
                holder.setText(R.id.feast_title, feastBean.getTitle());
                holder.setText(R.id.feast_datetime, DateUtil.timeStamp2Date(feastBean.getDatetime(), "yyyy-MM-dd HH:mm:ss"));
                TextView tv_bean_num = (TextView) holder.getConvertView().findViewById(R.id.feast_bean_num);
                // Type 2 is shown as a deduction and type 1 as a credit; any other type leaves the
                // text and colour the view already has.
                if (feastBean.getType().equals("2")) {
                    tv_bean_num.setText("- " + feastBean.getBean_num());
                    tv_bean_num.setTextColor(getResources().getColor(R.color.zxing_result_points));
                } else if (feastBean.getType().equals("1")) {
                    tv_bean_num.setText("+ " + feastBean.getBean_num());
                    tv_bean_num.setTextColor(getResources().getColor(R.color.them_color));
                }
            }
        };
        allDataList.setAdapter(commonAdapter);
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        isFirst = false;
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put(constManage.APPI, constManage.APPID);
        paramsMap.put(constManage.APPR, constManage.BEAN_DETAIL);
        paramsMap.put("userId", userId);
        paramsMap.put("token", token);
        paramsMap.put("type", type);
        paramsMap.put("page", String.valueOf(page));
        // Request code 1047 tags this call, and onSuccess ignores results that carry any other
        // code.
        RequestManager.post(true, (short) 1047, constManage.TOTAL, paramsMap, callback);
    }

    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short what, Object result) {
            dismissLoadingDialog();
            if (what == 1047 && null != result) {
                try {
                    // 刷新时先清空旧数据
                    if (AllDetailFragment.this.what == 11) {
                        mylist.clear();
                    }
                    // The second element of the result holds the response body, which must parse
                    // to an object containing data.list.
                    ArrayList<Object> myResult = (ArrayList<Object>) result;
                    String data_json = myResult.get(1).toString();
                    JSONObject jsonObject = new JSONObject(data_json);
                    JSONObject object = jsonObject.optJSONObject("data");
                    JSONArray jsonArray = object.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        BeanFeastBean feastBean = JSONHelper.parseObject(jsonArray.getJSONObject(i), BeanFeastBean.class);
                        mylist.add(feastBean);
                    }
                    commonAdapter.notifyDataSetChanged();
                    // Passes the total number of loaded items, not the size of this page, to the
                    // base class.
                    successAfter(mylist.size());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(short what, String failureMsg) {
            // Hides the dialog and shows the message, then passes the unchanged item count to
            // failureAfter.
            doSomethingAfterNetFail(what, failureMsg);
            dismissLoadingDialog();
            newUtils.show(failureMsg);
            failureAfter(mylist.size());
        }

        @Override
        public void onNoData(short what) {
            // Only the dialog is hidden here, so the list and adapter keep what they already show.
            dismissLoadingDialog();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // With unregister in onPause, events arrive only while the fragment is resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收明细类型切换事件
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAllDetaEvent(String pager) {
        // Only stores the new type, which takes effect on the next initData call.
        type = pager;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ordinaryfrag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view inflated by the base class, so it runs after super.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets allDataList back to null through the generated binder.
        ButterKnife.unbind(this);
    }
}
