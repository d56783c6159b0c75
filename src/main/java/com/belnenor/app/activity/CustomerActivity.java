/*
 * Runs an after-sales request for one order item: it shows the item passed in the launching
 * intent, asks the server for contact details to prefill, lets the user pick a request type, an
 * address and up to eight photos, and then submits. Every network reply comes back through the
 * shared callback, keyed by action id: 1077 fills in contact data, 1055 handles one uploaded
 * photo, and 1078 handles the submitted request. With photos, each one is uploaded separately and
 * its URL is kept in ImageLiteHelper; once the stored count equals the picker's count, the form is
 * sent with the URLs joined. The helper is cleared on creation, before uploading and after a
 * successful submit so that counts start from zero.
 */
package com.belnenor.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.bean.ImageBean;
import com.belnenor.app.bean.ImageLiteHelper;
import com.belnenor.app.utils.DateUtil;
import com.wufu.R;
import com.yang.base.utils.LoadImageUtil;
import com.yang.base.widgets.photopicker.widgets.PhotoPickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请售后
 */
public class CustomerActivity extends BaseActivity {


    @Bind(R.id.customer_photo)
    PhotoPickerView customerPhoto;
    @Bind(R.id.customer_radio_hh)
    RadioButton customerRadioHh;
    @Bind(R.id.customer_radio_jth)
    RadioButton customerRadioJth;
    @Bind(R.id.customer_radio_th)
    RadioButton customerRadioTh;
    @Bind(R.id.customer_group)
    RadioGroup customerGroup;
    @Bind(R.id.custom_name)
    EditText customName;
    @Bind(R.id.custom_phone)
    EditText customPhone;
    @Bind(R.id.custom_address)
    TextView customAddress;
    @Bind(R.id.customer_tjsq)
    TextView customerTjsq;
    /**
     * Request type sent with the form; it starts at "1", the same value the group listener assigns
     * for customer_radio_th, and only that listener changes it.
     */
    String type = "1";
    @Bind(R.id.custom_image)
    ImageView customImage;
    @Bind(R.id.custom_title)
    TextView customTitle;
    @Bind(R.id.custom_price)
    TextView customPrice;
    @Bind(R.id.custom_num)
    TextView customNum;
    @Bind(R.id.custom_edit)
    EditText customEdit;

    /**
     * The item fields from here to optionid are copied from the launching intent in initCall and
     * sent back unchanged on submit; the name, phone and address fields are filled by the 1077
     * reply, and the address parts can be replaced by the address picker result.
     */
    String orderid;
    String goodsid;
    String imgae;
    String title;
    String price;
    String num;
    String merchid;
    String optionid;
    String realname;
    String mobile;
    String address;
    String province;
    String city;
    String area;
    /**
     * Request code for the address picker; onActivityResult compares against it to tell that
     * result apart from the photo picker's.
     */
    public static final int addresstype = 1;
    /**
     * URLs of photos already uploaded, reread from liteHelper after each upload; its size is
     * compared with the picker's count to decide when to submit.
     */
    List<ImageBean> mylist;
    ImageLiteHelper liteHelper;

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer);
        // Resize mode makes the window shrink when the keyboard opens, so the layout is resized
        // rather than covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ButterKnife.bind(this);
        setTitle();
        mTvForTitle.setText("申请售后");

        // 设置最多添加图片数量
        customerPhoto.setMode("multiple_nocrop").setMaxNum(8).setCropScale(2, 1);
        // The checked button is drawn in white and the other two in black, then type is set from
        // the checked id: th gives "1", hh gives "2", jth gives "3".
        customerGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (customerRadioTh.isChecked()) {
                    customerRadioTh.setTextColor(Color.WHITE);
                    customerRadioHh.setTextColor(Color.BLACK);
                    customerRadioJth.setTextColor(Color.BLACK);
                } else if (customerRadioHh.isChecked()) {
                    customerRadioTh.setTextColor(Color.BLACK);
                    customerRadioHh.setTextColor(Color.WHITE);
                    customerRadioJth.setTextColor(Color.BLACK);
                } else if (customerRadioJth.isChecked()) {
                    customerRadioTh.setTextColor(Color.BLACK);
                    customerRadioHh.setTextColor(Color.BLACK);
                    customerRadioJth.setTextColor(Color.WHITE);
                }
                switch (checkedId){
                    case R.id.customer_radio_th:
                        type = "1";
                        break;
                    case R.id.customer_radio_hh:
                        type = "2";
                        break;
                    case R.id.customer_radio_jth:
                        type = "3";
                        break;
                }
            }
        });
        mylist = new ArrayList<>();
        liteHelper = new ImageLiteHelper(this);
        // Clears URLs left from an earlier use of this screen, so the upload count in the 1055
        // handler starts from zero.
        liteHelper.deleteall();
        initCall();
    }

    /**
     * Reads the item details from the intent and shows the image, the title, the price as "¥" plus
     * price and the quantity as "x" plus num. It then requests contact information for this order
     * and goods id as action 1077. The loading dialog it opens is closed in onSuccess, onFailure
     * or onNoData. If the intent is null, nothing is shown or requested.
     */
    public void initCall() {
        Intent intent = getIntent();
        if (intent != null) {
            orderid = intent.getStringExtra("orderid");
            goodsid = intent.getStringExtra("goodsid");
            imgae = intent.getStringExtra("customImage");
            title = intent.getStringExtra("customTitle");
            price = intent.getStringExtra("customPrice");
            num = intent.getStringExtra("customNum");
            merchid = intent.getStringExtra("merchid");
            optionid = intent.getStringExtra("optionid");
            LoadImageUtil.load(CustomerActivity.this, imgae, customImage);
            customTitle.setText(title);
            customPrice.setText("¥" + price);
            customNum.setText("x" + num);

            showLoadingDialog();
            Map<String,String> map = new HashMap<>();
            map.put(constManage.APPI,constManage.APPID);
            map.put(constManage.APPR,constManage.GOODSREFUND);
            map.put("userId",userId);
            map.put("token",token);
            map.put("orderid",orderid);
            map.put("goodsid",goodsid);
            RequestManager.post(true,(short)1077,constManage.TOTAL,map,callback);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The photo picker is given every result, whatever its request code; only after that is
        // the address request code checked.
        customerPhoto.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK && intent != null) {
            switch (requestCode) {
                case addresstype:
                    province = intent.getStringExtra("province");
                    city = intent.getStringExtra("city");
                    area = intent.getStringExtra("area");
                    address = intent.getStringExtra("address");
                    // These picked values overwrite the ones from the 1077 reply, so the submit
                    // request sends the picked address.
                    customAddress.setText(province + "  " + city + "  " + area + "  " + address);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Handles the two clickable views bound by the view binder. Submitting needs non-empty
     * description text; otherwise the tap does nothing. With no photos, the form goes straight out
     * as action 1078 with an empty images value. With photos, every non-null path is uploaded as
     * its own 1055 request, and the form is sent later from the callback.
     */
    @OnClick({R.id.customer_tjsq, R.id.custom_address_linear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.customer_tjsq:
                if (!TextUtils.isEmpty(customEdit.getText())){
                    if (customerPhoto.getGirdLists().size() == 0) {
                        showLoadingDialog();
                        Map<String,String> map = new HashMap<>();
                        map.put(constManage.APPI, constManage.APPID);
                        map.put(constManage.APPR, constManage.GOODSREFUND_SUBMIT);
                        map.put("merchid", merchid);
                        map.put("userId", userId);
                        map.put("token", token);
                        map.put("orderid", orderid);
                        map.put("goodsid", goodsid);
                        map.put("optionid", optionid);
                        map.put("type", type);
                        map.put("goods_name", title);
                        map.put("goods_num", num);
                        map.put("goods_thumb", imgae);
                        map.put("goods_price", price);
                        map.put("realname", customName.getText().toString());
                        map.put("mobile", customPhone.getText().toString());
                        map.put("content", customEdit.getText().toString());
                        map.put("images", "");
                        map.put("province", province);
                        map.put("city", city);
                        map.put("area", area);
                        map.put("address", address);
                        RequestManager.post(true, (short) 1078, constManage.TOTAL, map, callback);
                    } else {
                        showLoadingDialog();
                        // Clears stored URLs before this round of uploads, so the count compared
                        // in the 1055 handler includes only this round's photos.
                        liteHelper.deleteall();
                        Map<String,String> map = new HashMap<>();
                        map.put("i", constManage.APPID);
                        map.put("r", constManage.FILE_UPLOAD);
                        map.put("comefrom", "wxapp");
                        map.put("timestamp", DateUtil.timeStamp());
                        map.put("type", "image");
                        map.put("userId", userId);
                        map.put("token", token);
                        // Every upload uses the same parameter map and the same callback, and each
                        // reply is counted in the 1055 handler.
                        for (int i = 0; i < customerPhoto.getGirdLists().size(); i++) {
                            String timg = (String) customerPhoto.getGirdLists().get(i);
                            if (timg != null) {
                                File file = new File(timg);
                                RequestManager.doFileRequest(constManage.TOTAL, map, file, callback, (short) 1055);
                            }
                        }
                    }
                }

                break;
            case R.id.custom_address_linear:
                Intent intent = new Intent();
                // The current address parts go along with the request; the picker's reply comes
                // back to onActivityResult under request code addresstype.
                intent.putExtra("type", "3");
                intent.putExtra("province", province);
                intent.putExtra("city", city);
                intent.putExtra("area", area);
                intent.putExtra("address", address);
                intent.setClass(this, AddressActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, addresstype);
                break;
        }
    }

    /**
     * Shared by every request on this screen. onSuccess switches on the action id given to
     * RequestManager, and each branch reads the reply as a list whose second element is JSON
     * carrying a "data" object.
     */
    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short actionId, Object result) {
            // Each reply closes the dialog first, so the submit branch below opens it again before
            // sending.
            dismissLoadingDialog();
            {
                switch (actionId) {
                    case 1055://售后上传图片
                        if (result != null) {
                            try {
                                Log.e("===售后上传图片===", result.toString());
                                // mylist is emptied and then replaced from the helper only when
                                // GetInfo() returns non-null; otherwise it stays empty for the
                                // count check.
                                mylist.clear();
                                ArrayList<String> goods = (ArrayList<String>) result;
                                JSONObject object = new JSONObject(goods.get(1).toString()).optJSONObject("data");
                                String img = object.optString("url");
                                ImageBean article = new ImageBean();
                                article.setImage(img);
                                liteHelper.insert(article);
                                if (liteHelper.GetInfo() != null){
                                    mylist = liteHelper.getArrayList();
                                }
                                // Submits only when the number of stored URLs equals the number of
                                // picked photos: with three photos, the first two replies do
                                // nothing and the third sends action 1078.
                                if (customerPhoto.getGirdLists().size() == mylist.size()){
                                    showLoadingDialog();
                                    Map<String,String> map = new HashMap<>();
                                    map.put(constManage.APPI, constManage.APPID);
                                    map.put(constManage.APPR, constManage.GOODSREFUND_SUBMIT);
                                    map.put("merchid", merchid);
                                    map.put("userId", userId);
                                    map.put("token", token);
                                    map.put("orderid", orderid);
                                    map.put("goodsid", goodsid);
                                    map.put("optionid", optionid);
                                    map.put("type", type);
                                    map.put("goods_name", title);
                                    map.put("goods_num", num);
                                    map.put("goods_thumb", imgae);
                                    map.put("goods_price", price);
                                    map.put("realname", customName.getText().toString());
                                    map.put("mobile", customPhone.getText().toString());
                                    map.put("content", customEdit.getText().toString());
                                    // Each URL is put in front of the string, followed by a comma,
                                    // and the final comma is then cut off: URLs A then B build
                                    // "A," then "B,A,", which is sent as "B,A".
                                    String imgs = "";
                                    for (int i = 0; i < mylist.size(); i++) {
                                        imgs = mylist.get(i).getImage() + ","+imgs;
                                    }
                                    map.put("images", imgs.substring(0,imgs.length()-1));
                                    map.put("province", province);
                                    map.put("city", city);
                                    map.put("area", area);
                                    map.put("address", address);
                                    Log.e("==地址==",province+city+area+address);
                                    RequestManager.post(true, (short) 1078, constManage.TOTAL, map, callback);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        break;
                    case 1077://售后联系信息
                        if (result != null) {
                            try {
                                Log.e("======",result.toString());
                                ArrayList<String> goods = (ArrayList<String>) result;
                                JSONObject object = new JSONObject(goods.get(1).toString()).optJSONObject("data");
                                // These values prefill the form and also become the address sent
                                // on submit, unless the address picker later replaces them.
                                realname = object.optString("realname");
                                mobile = object.optString("mobile");
                                province = object.optString("province");
                                city = object.optString("city");
                                area = object.optString("area");
                                address = object.optString("address");
                                customName.setText(realname);
                                customPhone.setText(mobile);
                                customAddress.setText(province + " " + city + " "
                                        + area + " " + address);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                        break;
                    case 1078://申请售后提交
                        if (result != null) {
                            try {
                                ArrayList<String> goods = (ArrayList<String>) result;
                                JSONObject object = new JSONObject(goods.get(1).toString()).optJSONObject("data");
                                // A non-empty refundid clears the stored URLs, opens
                                // RefundsActivity with that id and finishes this screen. If it is
                                // empty, the user stays here and no message is shown.
                                String ordersn = object.optString("refundid");
                                if (!TextUtils.isEmpty(ordersn)) {
                                    liteHelper.deleteall();
                                    Intent intent = new Intent(CustomerActivity.this, RefundsActivity.class);
                                    intent.putExtra("refundid", ordersn);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                        break;
                }
            }
        }

        @Override
        public void onFailure(short actionId, String resultMsg) {
            // Hands the failure to the base class first, then closes the dialog and shows the
            // server's message.
            doSomethingAfterNetFail(actionId, resultMsg);
            dismissLoadingDialog();
            newUtils.show(resultMsg);
        }

        @Override
        public void onNoData(short actionId) {
            // An empty reply only closes the dialog; no field or view is changed.
            dismissLoadingDialog();
        }
    };
}
