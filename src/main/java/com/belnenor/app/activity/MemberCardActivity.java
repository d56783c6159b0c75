/*
 * Shows the "credit2" and "purchase_num" values from the member card request in cardMoney and
 * cardNum, with a back button and a link to the recharge screen. onCreate binds the views, pads
 * the title bar from getStatuesHeight, then calls initcall to post the request. The shared
 * callback fills the two text views from the response's data object.
 */
package com.belnenor.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.widget.ListViewForScrollView;
import com.belnenor.app.widget.TranslucentScrollView;
import com.wufu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberCardActivity extends BaseActivity {
    @Bind(R.id.card_title_life)
    ImageButton cardTitleLife;
    @Bind(R.id.card_title_linear)
    LinearLayout cardTitleLinear;
    @Bind(R.id.card_ljcz)
    TextView cardLjcz;
    @Bind(R.id.card_money)
    TextView cardMoney;
    @Bind(R.id.card_num)
    TextView cardNum;
    @Bind(R.id.mScrollView)
    TranslucentScrollView mScrollView;
    @Bind(R.id.member_list)
    ListViewForScrollView memberList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_card);
        ButterKnife.bind(this);
        cardTitleLinear.setPadding(0,getStatuesHeight(),0,0);
        initcall();
    }

    /**
     * Posts two identical requests under code 1058. Each answer runs the 1058 branch and sets the
     * same two fields, so the response handled last decides what is shown. The loading dialog
     * opened here is dismissed by whichever answer comes first.
     */
    public void initcall() {
        showLoadingDialog();
        Map<String, String> map1 = new HashMap<String, String>();
        map1.put(constManage.APPI, constManage.APPID);
        map1.put(constManage.APPR, constManage.CLUBCARD_USERMESSAGE);
        map1.put("userId", userId);
        map1.put("token", token);
        RequestManager.post(true, (short) 1058, constManage.TOTAL, map1, callback);
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put(constManage.APPI, constManage.APPID);
        map2.put(constManage.APPR, constManage.CLUBCARD_USERMESSAGE);
        map2.put("userId", userId);
        map2.put("token", token);
        RequestManager.post(true, (short) 1058, constManage.TOTAL, map2, callback);
    }

    CallBack callback = new CallBack() {

        @Override
        public void onFailure(short requestCode, String data) {
            doSomethingAfterNetFail(requestCode, data);
            dismissLoadingDialog();
            newUtils.show(data);
        }

        @Override
        public void onSuccess(short requestCode, Object data) {
            dismissLoadingDialog();
            // Only code 1058 is handled; a success for any other code just closes the dialog.
            if (requestCode == 1058) {
                if (data != null) {
                    try {
                        // optJSONObject returns null, instead of throwing, when "data" is absent
                        // or not an object.
                        JSONObject json = new JSONObject(((ArrayList) data).get(1).toString())
                                .optJSONObject("data");
                        // optString returns an empty string for a missing key, so a missing field
                        // blanks its text view.
                        String credit = json.optString("credit2");
                        String purchaseNum = json.optString("purchase_num");
                        cardMoney.setText(credit);
                        cardNum.setText(purchaseNum);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onNoData(short requestCode) {
            dismissLoadingDialog();
        }
    };

    @Override
    protected void initData() {

    }

    @OnClick({R.id.card_title_life, R.id.card_ljcz})
    public void onViewClicked(View view) {
        // Both bound click targets arrive here; any other id falls through with no action.
        switch (view.getId()) {
            case R.id.card_title_life:
                finish();
                break;
            case R.id.card_ljcz:
                gotoActivity((CardRechargeActivity.class));
                break;
        }
    }
}
