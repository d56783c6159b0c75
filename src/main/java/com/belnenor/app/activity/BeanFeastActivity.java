/*
 * Shows a user's bean balance and a list of bean records. initData posts two requests through
 * RequestManager: action 1046 for the balance and action 1047 for one page of records. callback
 * fills beanfeastNum and mylist from the answers. initView builds commonAdapter over mylist once,
 * so later responses only change mylist and notify the adapter. onResume calls initData, so both
 * requests are sent again each time the screen returns to the front.
 */
package com.belnenor.app.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseActivityRefresh;
import com.belnenor.app.bean.BeanFeastBean;
import com.belnenor.app.commadater.CommonAdapter;
import com.belnenor.app.commadater.ViewHolder;
import com.belnenor.app.utils.DateUtil;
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

public class BeanFeastActivity extends BaseActivityRefresh {

    @Bind(R.id.feast_list)
    ListViewForScrollView feastList;
    @Bind(R.id.feast_qbmx)
    LinearLayout feastQbmx;
    @Bind(R.id.beanfeast_num)
    TextView beanfeastNum;
    @Bind(R.id.beanfeast_left)
    ImageButton beanfeastLeft;
    @Bind(R.id.beanfeast_linear)
    LinearLayout beanfeastLinear;
    /**
     * Backing list shared with commonAdapter. Responses clear and refill this same instance,
     * because the adapter was built over it in initView.
     */
    List<BeanFeastBean> mylist;
    CommonAdapter<BeanFeastBean> commonAdapter;

    @Override
    protected void initView() {

        beanfeastLinear.setPadding(0, getStatuesHeight(), 0, 0);

        mylist = new ArrayList<>();
        commonAdapter = new CommonAdapter<BeanFeastBean>(this, mylist, R.layout.feast_list_item) {
            @Override
            public void convert(ViewHolder viewHolder, BeanFeastBean beanFeastBean, int position) {
                viewHolder.setText(R.id.feast_title, beanFeastBean.getTitle());
                viewHolder.setText(R.id.feast_datetime, DateUtil.timeStamp2Date(beanFeastBean.getDatetime(), "yyyy-MM-dd HH:mm:ss"));
                TextView beanNum = (TextView) viewHolder.getConvertView().findViewById(R.id.feast_bean_num);
                // Example: a record with type "2" and bean_num 5 shows "- 5" in the
                // zxing_result_points color; type "1" with 5 shows "+ 5" in them_color.
                if (beanFeastBean.getType().equals("2")) {
                    beanNum.setText("- " + beanFeastBean.getBean_num());
                    beanNum.setTextColor(getResources().getColor(R.color.zxing_result_points));
                } else if (beanFeastBean.getType().equals("1")) {
                    beanNum.setText("+ " + beanFeastBean.getBean_num());
                    beanNum.setTextColor(getResources().getColor(R.color.them_color));
                }
            }
        };
        feastList.setAdapter(commonAdapter);

    }

    @Override
    protected void initData() {
        showLoadingDialog();
        // Both request maps carry the app id and route under constManage.APPI and APPR. userId and
        // token are not declared here and come from the base class.
        Map<String, String> whattaoBeanIndex = new HashMap<>();
        whattaoBeanIndex.put(constManage.APPI, constManage.APPID);
        whattaoBeanIndex.put(constManage.APPR, constManage.BEAN_INDEX);
        whattaoBeanIndex.put("userId", userId);
        whattaoBeanIndex.put("token", token);
        // Each answer is told apart in callback by its action code. Every onSuccess dismisses the
        // loading dialog, so it is hidden by whichever answer is handled first.
        RequestManager.post(true, (short) 1046, constManage.TOTAL, whattaoBeanIndex, callback);

        Map<String, String> whattaoBeanDetail = new HashMap<>();
        whattaoBeanDetail.put(constManage.APPI, constManage.APPID);
        whattaoBeanDetail.put(constManage.APPR, constManage.BEAN_DETAIL);
        whattaoBeanDetail.put("userId", userId);
        whattaoBeanDetail.put("token", token);
        whattaoBeanDetail.put("type", "all");
        // page is inherited from the refresh base class, so the detail request asks for whatever
        // page number it holds at this moment.
        whattaoBeanDetail.put("page", String.valueOf(page));
        RequestManager.post(true, (short) 1047, constManage.TOTAL, whattaoBeanDetail, callback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bean_feast;
    }

    @OnClick({R.id.feast_qbmx, R.id.beanfeast_left, R.id.feast_qdld})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.feast_qbmx:
                gotoActivity(AllDetailActivity.class);
                break;
            case R.id.beanfeast_left:
                finish();
                break;
            case R.id.feast_qdld:
                gotoActivity(SignActivity.class);
                break;

        }
    }

    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short action, Object response) {
            dismissLoadingDialog();
            JSONArray jsonArray = null;
            switch (action) {
                case 1046:
                    if (response != null) {
                        try {
                            // Element 1 of the response list holds the JSON text. optString reads
                            // "data" without throwing if the key is absent.
                            JSONObject jo = new JSONObject(((ArrayList) response).get(1).toString());
                            String data = jo.optString("data");
                            beanfeastNum.setText(data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1047:
                    if (response != null) {
                        Log.e("=====宴豆详情=====", response.toString());
                        try {
                            // a refresh replaces the list instead of appending
                            if (what == 11) {
                                mylist.clear();
                            }
                            // Each element of data.list is mapped to a BeanFeastBean by JSONHelper
                            // and appended. Unless what is 11, the list grows page by page.
                            JSONObject jo = new JSONObject(((ArrayList) response).get(1).toString());
                            JSONObject data = jo.optJSONObject("data");
                            jsonArray = data.getJSONArray("list");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                BeanFeastBean bean = JSONHelper.parseObject(jsonArray.getJSONObject(i), BeanFeastBean.class);
                                mylist.add(bean);
                            }
                            commonAdapter.notifyDataSetChanged();
                            // successAfter receives the total number of records shown, not the
                            // count from this page; for example, after two pages of 10 it gets 20.
                            successAfter(mylist.size());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailure(short action, String errorVo) {
            doSomethingAfterNetFail(action, errorVo);
            dismissLoadingDialog();
            newUtils.show(errorVo);
            // failureAfter receives the number of records already shown, which a failed request
            // leaves unchanged.
            failureAfter(mylist.size());
        }

        @Override
        public void onNoData(short action) {

        }
    };
}
