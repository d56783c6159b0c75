/*
 * Edits, adds or shows a delivery address depending on the type extra. onCreate reads the extras
 * into fields and sets up one of three modes: "1" fills the form for editing, "2" leaves it empty
 * for adding, and "3" shows only the region and the detailed address. The region fields are shared
 * state: the extras seed them, the city picker overwrites them, and the save click reads them. In
 * mode 3 saving hands the values back through setResult; otherwise addcheck validates, a request
 * tagged 1026 is posted, and the callback finishes when the status equals SUCCESS.
 */
package com.belnenor.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.utils.StringUtil;
import com.belnenor.app.widget.address.CitySelectorDialog;
import com.wufu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddressActivity extends BaseActivity {

    @Bind(R.id.address_linear_select)
    LinearLayout addressLinearSelect;
    @Bind(R.id.address_name)
    EditText addressName;
    @Bind(R.id.address_phone)
    EditText addressPhone;
    @Bind(R.id.address_adds)
    TextView addressAdds;
    @Bind(R.id.address_xxdz)
    EditText addressXxdz;
    @Bind(R.id.address_mrdz)
    ToggleButton addressMrdz;
    @Bind(R.id.address_bcdz)
    TextView addressBcdz;
    @Bind(R.id.address_name_linear)
    LinearLayout addressNameLinear;
    @Bind(R.id.address_phone_linear)
    LinearLayout addressPhoneLinear;
    @Bind(R.id.address_mrdz_linear)
    LinearLayout addressMrdzLinear;
    /**
     * The caller must pass a type extra, because onCreate and onViewClicked call type.equals on it
     * without a null check.
     */
    String type;
    String realname;
    String mobile;
    /**
     * provinces, citys and areas start from the province, city and area extras and are replaced
     * whenever the picker is confirmed.
     */
    String provinces;
    String citys;
    String areas;
    String address;
    String id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        setTitle();
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        realname = intent.getStringExtra("realname");
        mobile = intent.getStringExtra("mobile");
        provinces = intent.getStringExtra("province");
        citys = intent.getStringExtra("city");
        areas = intent.getStringExtra("area");
        address = intent.getStringExtra("address");
        id = intent.getStringExtra("id");

        if (type.equals("1")) {
            //修改
            mTvForTitle.setText("修改收货地址");
            addressName.setText(realname);
            addressPhone.setText(mobile);
            // The region line joins the three parts with two spaces, so province A, city B and
            // area C display as "A  B  C".
            addressAdds.setText(provinces + "  " + citys + "  " + areas);
            addressXxdz.setText(address);
        } else if (type.equals("2")) {
            //添加
            mTvForTitle.setText("添加收货地址");

        } else if (type.equals("3")) {
            mTvForTitle.setText("收货地址");
            addressAdds.setText(provinces + "  " + citys + "  " + areas);
            addressXxdz.setText(address);
            // In mode 3 the name, phone and default rows are hidden, and the detailed address is
            // right-aligned and vertically centred.
            addressXxdz.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            addressNameLinear.setVisibility(View.GONE);
            addressPhoneLinear.setVisibility(View.GONE);
            addressMrdzLinear.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.address_bcdz, R.id.address_linear_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_bcdz:
                // Mode 3 sends nothing to the server. It returns the current region fields and the
                // detailed address as typed now with RESULT_OK, then closes.
                if (type.equals("3")) {
                    Intent intent = new Intent();
                    intent.putExtra("province", provinces);
                    intent.putExtra("city", citys);
                    intent.putExtra("area", areas);
                    intent.putExtra("address", addressXxdz.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // The loading dialog appears only after validation passes, and every callback
                    // path dismisses it again.
                    if (addcheck()) {
                        showLoadingDialog();
                        Map<String, String> map = new HashMap<>();
                        map.put(constManage.APPI, constManage.APPID);
                        map.put(constManage.APPR, constManage.ADDRESS_ADD);
                        map.put("userId", userId);
                        map.put("token", token);
                        map.put("realname", addressName.getText().toString());
                        // Only mode 1 puts the id extra into the request; mode 2 and any other
                        // type send none.
                        if (type.equals("1")) {
                            map.put("id", id);
                        } else if (type.equals("2")) {

                        }
                        map.put("mobile", addressPhone.getText().toString());

                        map.put("province", provinces);
                        map.put("city", citys);
                        map.put("area", areas);
                        map.put("address", addressXxdz.getText().toString());
                        if (addressMrdz.isChecked()) {
                            map.put("isdefault", "1");
                        } else {
                            map.put("isdefault", "0");
                        }
                        // The short code 1026 is the one the callback's switch handles, so
                        // responses to this request reach its success branch.
                        RequestManager.post(true, (short) 1026, constManage.TOTAL, map, callback);
                    }
                }
                break;
            case R.id.address_linear_select:
                //弹出地址选择窗口
                CitySelectorDialog dialog = new CitySelectorDialog(AddressActivity.this, new CitySelectorDialog.ClickListener() {
                    @Override
                    public void confirmClick(String province, String city, String area) {
                        provinces = province;
                        citys = city;
                        areas = area;
                        addressAdds.setText(provinces + "  " + citys + "  " + areas);
                    }

                    @Override
                    public void cancelClick() {

                    }
                });
                dialog.show();
                break;
        }
    }


    /**
     * Checks run in a fixed order and stop at the first failure with one message: name, phone
     * present, phone format, region, detailed address. In mode 2 the region line stays empty until
     * the picker is confirmed, so saving before that fails here.
     */
    private boolean addcheck() {
        if (TextUtils.isEmpty(addressName.getText())) {
            newUtils.show("用户名不能为空,请输入用户名");
            return false;
        }
        if (TextUtils.isEmpty(addressPhone.getText())) {
            newUtils.show("手机号不能为空,请输入手机号");
            return false;
        }
        // A non-empty phone is rejected when StringUtil.isNotMobileNO returns true for its text.
        if (StringUtil.isNotMobileNO(addressPhone.getText().toString())) {
            newUtils.show("手机格式不正确，请重新输入手机号");
            return false;
        }
        if (TextUtils.isEmpty(addressAdds.getText())) {
            newUtils.show("地址不能为空，请输入地址");
            return false;
        }
        if (TextUtils.isEmpty(addressXxdz.getText())) {
            newUtils.show("详细地址不能为空，请输入详细地址");
            return false;
        }
        return true;
    }

    /**
     * The response entity is taken as a list of strings whose first item is the status code. That
     * item must parse as an int, or parseInt throws.
     */
    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short apir, Object entity) {
            dismissLoadingDialog();
            switch (apir) {
                case 1026:
                    if (entity != null) {
                        ArrayList<String> listData = null;
                        if (entity != null) {
                            listData = (ArrayList<String>) entity;
                            int state = Integer.parseInt(listData.get(0));//获取状态码
                            // When the status is not SUCCESS, the dialog is already gone and the
                            // screen stays open with no message. Modes 1 and 2 get their own
                            // success text, and any successful save finishes the screen.
                            if (state == SUCCESS) {
                                if (type.equals("1")) {
                                    newUtils.show("修改地址成功!");
                                } else if (type.equals("2")) {
                                    newUtils.show("添加地址成功!");
                                }

                                finish();
                            }
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailure(short appr, String msg) {
            // On failure the error goes to doSomethingAfterNetFail first, then it is shown to the
            // user, and the loading dialog is closed.
            doSomethingAfterNetFail(appr, msg);
            newUtils.show(msg);
            dismissLoadingDialog();
        }

        @Override
        public void onNoData(short apir) {
            dismissLoadingDialog();
        }
    };

    @Override
    protected void initData() {

    }
}
