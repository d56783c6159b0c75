/*
 * Lists the user's delivery addresses and lets them set a default, delete or edit one, or add a
 * new one. Every server exchange goes through RequestManager.post with one shared callback, and
 * the request code picks the branch: 1026 loads the list, 1027 sets the default, 1025 deletes. A
 * successful 1027 or 1025 calls initmap again, so changes reach the screen by reloading from the
 * server, not by editing the list in place. The list also reloads in onCreate and onResume, so
 * coming back from the address form shows the result.
 */
package com.belnenor.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.bean.SelectAddressBean;
import com.belnenor.app.commadater.CommonAdapter;
import com.belnenor.app.commadater.CommonListener;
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

/**
 * 管理收货地址
 */
public class ManageAddressActivity extends BaseActivity {

    @Bind(R.id.manager_address_list)
    ListView managerAddressList;
    @Bind(R.id.manager_address_text)
    TextView managerAddressText;
    @Bind(R.id.common_layout_no_data)
    LinearLayout commonLayoutNoData;
    /**
     * Backing list shared by the adapter and the 1026 handler. The handler clears and refills this
     * same instance so the adapter keeps seeing it.
     */
    private List<SelectAddressBean> mydata;
    /**
     * Adapter over mydata. It is created in initview, so any call to notifyDataSetChanged needs
     * initview to have run first.
     */
    private CommonAdapter<SelectAddressBean> madapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_address);
        ButterKnife.bind(this);
        setTitle();
        mTvForTitle.setText("管理收货地址");
        // initmap sends the list request before initview creates mydata and madapter. The 1026
        // handler uses both, so it depends on the response arriving after initview returns.
        initmap();
        initview();
    }

    /**
     * Creates the empty list and the adapter. Its convert fills each row from a SelectAddressBean
     * and attaches that row's default, edit and delete actions.
     */
    public void initview() {
        mydata = new ArrayList<SelectAddressBean>();
        madapter = new CommonAdapter<SelectAddressBean>(ManageAddressActivity.this, mydata, R.layout.manager_address_item) {

            @Override
            public void convert(ViewHolder helper, final SelectAddressBean item, int position) {
                helper.setText(R.id.address_man_item_name, item.getRealname());
                helper.setText(R.id.address_man_item_mobile, item.getMobile());
                helper.setText(R.id.address_man_item_sheng, item.getProvince());
                helper.setText(R.id.address_man_item_shi, item.getCity());
                helper.setText(R.id.address_man_item_qu, item.getArea());
                helper.setText(R.id.address_man_item_address, item.getAddress());
                // The CheckBox is read from the recycled row view; its old listener is dropped
                // before setChecked runs below.
                CheckBox cb = (CheckBox) helper.getConvertView().findViewById(R.id.address_man_item_szmrdz);
                // isdefault "1" marks the default address and "0" any other. Any other value
                // leaves the item's check flag as it was.
                if (item.getIsdefault().equals("0")) {
                    item.setCheck(false);
                } else if (item.getIsdefault().equals("1")) {
                    item.setCheck(true);
                }
                // The state is set with no listener attached, so setting it sends nothing.
                cb.setOnCheckedChangeListener(null);
                helper.setChecked(R.id.address_man_item_szmrdz, item.isCheck());
                // Only a change to checked sends a request (1027, with the item's id); unchecking
                // a row sends nothing. The server's new default reaches the screen through the
                // reload that follows a successful 1027.
                cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked == true) {
                            showLoadingDialog();
                            Map<String, String> map2 = new HashMap<String, String>();
                            map2.put(constManage.APPI, constManage.APPID);
                            map2.put(constManage.APPR, constManage.ADDRESS_SETDEFAULT);
                            map2.put("userId", userId);
                            map2.put("token", token);
                            map2.put("id", item.getId());
                            RequestManager.post(true, (short) 1027, constManage.TOTAL, map2, callback);
                        }
                    }
                });
                // Opens AddressActivity with type "1", passing the item's id and every displayed
                // field as extras.
                helper.setOnClickListener(R.id.address_man_item__bj, position,
                        new CommonListener() {
                            @Override
                            public void commonListener(View view, int position) {
                                Intent intent = new Intent();
                                intent.putExtra("type", "1");
                                intent.putExtra("id", item.getId());
                                intent.putExtra("realname", item.getRealname());
                                intent.putExtra("mobile", item.getMobile());
                                intent.putExtra("province", item.getProvince());
                                intent.putExtra("city", item.getCity());
                                intent.putExtra("area", item.getArea());
                                intent.putExtra("address", item.getAddress());
                                intent.setClass(ManageAddressActivity.this, AddressActivity.class);
                                // With CLEAR_TOP, any activities above an existing AddressActivity
                                // in the task are closed.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
                // Deletes the row's address under code 1025. The row stays on screen until the
                // success branch reloads the list.
                helper.setOnClickListener(R.id.address_man_item_sc, position,
                        new CommonListener() {
                            @Override
                            public void commonListener(View view, int position) {
                                showLoadingDialog();
                                Map<String, String> map2 = new HashMap<String, String>();
                                map2.put(constManage.APPI, constManage.APPID);
                                map2.put(constManage.APPR, constManage.ADDRESS_DELECT);
                                map2.put("userId", userId);
                                map2.put("token", token);
                                map2.put("id", item.getId());
                                RequestManager.post(true, (short) 1025, constManage.TOTAL, map2, callback);
                            }
                        });
            }
        };
        managerAddressList.setAdapter(madapter);
    }

    /**
     * Requests the address list under code 1026 with the user's id and token. The loading dialog
     * stays up until the callback dismisses it.
     */
    public void initmap() {
        showLoadingDialog();
        Map<String, String> map1 = new HashMap<String, String>();
        map1.put(constManage.APPI, constManage.APPID);
        map1.put(constManage.APPR, constManage.ADDRESS);
        map1.put("userId", userId);
        map1.put("token", token);
        RequestManager.post(true, (short) 1026, constManage.TOTAL, map1, callback);
    }

    @Override
    protected void initData() {

    }

    /**
     * One callback serves all three request codes. Each of onFailure, onSuccess and onNoData
     * dismisses the loading dialog.
     */
    CallBack callback = new CallBack() {

        @Override
        public void onFailure(short requestCode, String data) {
            doSomethingAfterNetFail(requestCode, data);
            newUtils.show(data);
            dismissLoadingDialog();
        }

        @Override
        public void onSuccess(short requestCode, Object data) {
            dismissLoadingDialog();
            switch (requestCode) {
                case 1026:
                    if (data != null) {
                        try {
                            // Clearing before parsing keeps repeated loads, such as the one from
                            // onResume right after onCreate, from duplicating rows.
                            mydata.clear();
                            // data is a list whose element 1 holds the response body text, and
                            // that body's "data" object carries the "address" array. Element 0 is
                            // the status string that the other two branches read.
                            JSONObject json = new JSONObject(((ArrayList) data).get(1).toString())
                                    .getJSONObject("data");
                            // A missing "data" object throws JSONException above, which is
                            // caught below.
                            JSONArray saddress = json.getJSONArray("address");
                            for (int i = 0; i < saddress.length(); i++) {
                                final SelectAddressBean menu = JSONHelper.parseObject(saddress.getJSONObject(i), SelectAddressBean.class);
                                mydata.add(menu);
                            }
                            // Sets each item's check flag from isdefault before the list redraws,
                            // using the same "1"/"0" rule as convert.
                            for (int i = 0; i < mydata.size(); i++) {
                                if (mydata.get(i).getIsdefault().equals("0")) {
                                    mydata.get(i).setCheck(false);
                                } else if (mydata.get(i).getIsdefault().equals("1")) {
                                    mydata.get(i).setCheck(true);
                                }
                            }
                            // With the empty view set, an address array of length zero shows the
                            // no-data layout in place of the list.
                            managerAddressList.setEmptyView(commonLayoutNoData);
                            madapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Notifying after a parse error redraws the list from whatever mydata
                            // holds at that point, which may be empty or partly filled.
                            madapter.notifyDataSetChanged();
                        }
                    }

                    break;
                case 1027:
                    if (data != null) {
                        // Element 0 is the status code as a string. Only a value equal to SUCCESS
                        // shows the message and triggers the reload.
                        if (Integer.parseInt((String) ((ArrayList) data).get(0)) == SUCCESS) {
                            newUtils.show("设置成功!");
                            madapter.notifyDataSetChanged();
                            // Reloading fetches the server's new default, which replaces the check
                            // state the tap set locally.
                            initmap();
                        }
                    }
                    break;
                case 1025:
                    if (data != null) {
                        if (Integer.parseInt((String) ((ArrayList) data).get(0)) == SUCCESS) {
                            newUtils.show("删除成功!");
                            madapter.notifyDataSetChanged();
                            // The reload is what removes the deleted address; the notify just
                            // before it only redraws the old list.
                            initmap();
                        }
                    }
                    break;
            }
        }

        @Override
        public void onNoData(short requestCode) {
            dismissLoadingDialog();
        }
    };

    /**
     * Starts AddressActivity with type "2" and no address fields.
     */
    @OnClick(R.id.manager_address_text)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.manager_address_text:
                Intent intent = new Intent();
                intent.putExtra("type", "2");
                intent.setClass(ManageAddressActivity.this, AddressActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first start onResume follows onCreate, so a new screen sends the 1026 request twice.
        // On later resumes this is the only reload.
        initmap();

    }
}
