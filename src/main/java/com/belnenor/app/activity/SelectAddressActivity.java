/*
 * Shows the user's shipping addresses in a list and lets the user open address management from the
 * title bar. onCreate sets the layout, binds the views and attaches a CommonAdapter over the
 * mydata list. initview then posts a request tagged 1026, and the callback refills mydata from the
 * JSON reply and tells the adapter to redraw. onResume also runs the request, so the list reloads
 * whenever the screen returns to the front, for example after coming back from
 * ManageAddressActivity.
 */
package com.belnenor.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.bean.SelectAddressBean;
import com.belnenor.app.commadater.CommonAdapter;
import com.belnenor.app.commadater.ViewHolder;
import com.belnenor.app.widget.JSONHelper;
import com.wufu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectAddressActivity extends BaseActivity {


    @Bind(R.id.select_address_list)
    ListView selectAddressList;
    @Bind(R.id.common_layout_no_data)
    LinearLayout commonLayoutNoData;
    /**
     * The adapter is built over mydata, so the callback refreshes the screen by clearing and
     * refilling this same list rather than assigning a new one.
     */
    private CommonAdapter<SelectAddressBean> madapter;
    private List<SelectAddressBean> mydata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        // Binding has to follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        setTitle();
        mTvForTitle.setText("选择收货地址");
        common_right_tv.setVisibility(View.VISIBLE);
        common_right_tv.setText("管理");
        common_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(ManageAddressActivity.class);
            }
        });
        mydata = new ArrayList<SelectAddressBean>();
        // convert fills one row from each SelectAddressBean, and i is the row position, which
        // decides whether the row's address_item_swdz block shows.
        madapter = new CommonAdapter<SelectAddressBean>(this, mydata, R.layout.act_shipping_address_item) {
            @Override
            public void convert(ViewHolder helper, SelectAddressBean item, int i) {
                helper.setText(R.id.address_item_name, item.getRealname());
                helper.setText(R.id.address_item_mobile, item.getMobile());
                helper.setText(R.id.address_item_sheng, item.getProvince());
                helper.setText(R.id.address_item_shi, item.getCity());
                helper.setText(R.id.address_item_qu, item.getArea());
                helper.setText(R.id.address_item_address, item.getAddress());

                // only the first entry is marked as the default address
                LinearLayout view_swdz = (LinearLayout) helper.getConvertView().findViewById(R.id.address_item_swdz);
                // ListView recycles row views, so both branches are needed: a reused first-row
                // view would otherwise keep its block visible in a later row.
                if (i == 0) {
                    view_swdz.setVisibility(View.VISIBLE);
                } else {
                    view_swdz.setVisibility(View.GONE);
                }
            }
        };
        selectAddressList.setAdapter(madapter);
        initview();
    }

    /**
     * The request carries the app id, an action constant, userId and token. The code 1026 comes
     * back as what in the callback and selects the matching case there.
     */
    public void initview() {
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put(constManage.APPI, constManage.APPID);
        map.put(constManage.APPR, constManage.ADDRESS);
        map.put("userId", userId);
        map.put("token", token);
        RequestManager.post(true, (short) 1026, constManage.TOTAL, map, callback);
    }

    @Override
    protected void initData() {

    }

    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short what, Object msg) {
            dismissLoadingDialog();
            switch (what) {
                case 1026:
                    if (msg != null) {
                        try {
                            // The list is cleared first, so a reply with an empty address array
                            // leaves no rows. A parse failure after this point also leaves the
                            // list empty rather than showing old rows.
                            mydata.clear();
                            // The reply arrives as a list whose element at index 1 holds the JSON
                            // text; a missing "data" object throws a JSONException, handled below.
                            JSONObject object = new JSONObject(((ArrayList) msg).get(1).toString()).getJSONObject("data");
                            JSONArray array = object.getJSONArray("address");
                            int lenght = array.length();
                            for (int i = 0; i < lenght; i++) {
                                SelectAddressBean bean = JSONHelper.parseObject(array.getJSONObject(i), SelectAddressBean.class);
                                mydata.add(bean);
                            }
                            // The empty view is attached only on this successful-parse path, so
                            // commonLayoutNoData takes the list's place when zero addresses came
                            // back.
                            selectAddressList.setEmptyView(commonLayoutNoData);
                            madapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            madapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }

        @Override
        public void onNoData(short what) {
            dismissLoadingDialog();
        }

        @Override
        public void onFailure(short what, String arg0) {
            // A failure leaves mydata untouched, so whatever addresses were last shown stay on
            // screen.
            doSomethingAfterNetFail(what, arg0);
            dismissLoadingDialog();
            newUtils.show(arg0);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        initview();
    }
}
