/*
 * Shows a member's distribution summary and opens the related screens. When the fragment resumes
 * with a non-empty userId, initData posts one request tagged 1079. The shared callback then parses
 * the reply and fills the bound views. Those views are only bound between ButterKnife.bind in
 * onCreateView and unbind in onDestroyView. Taps on six views go through onViewClicked, which
 * sends a user without a userId to LoginActivity.
 */
package com.belnenor.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnenor.app.activity.DistriCommActivity;
import com.belnenor.app.activity.DistriDetailedActivity;
import com.belnenor.app.activity.DistributiCommisActivity;
import com.belnenor.app.activity.LoginActivity;
import com.belnenor.app.activity.OfflineActivity;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseFragment;
import com.belnenor.app.widget.RoundImageView;
import com.wufu.R;
import com.yang.base.utils.LoadImageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DistributionFragment extends BaseFragment {

    @Bind(R.id.news_title_text)
    TextView newsTitleText;
    @Bind(R.id.distri_title)
    LinearLayout distriTitle;
    @Bind(R.id.distri_user_image)
    RoundImageView distriUserImage;
    @Bind(R.id.distri_user_name)
    TextView distriUserName;
    @Bind(R.id.distri_user_leve)
    TextView distriUserLeve;
    @Bind(R.id.distri_user_agentname)
    TextView distriUserAgentname;
    @Bind(R.id.distri_user_commission_pay)
    TextView distriUserCommissionPay;
    @Bind(R.id.distri_user_commission_ok)
    TextView distriUserCommissionOk;
    @Bind(R.id.distri_fxyj_text)
    TextView distriFxyjText;
    @Bind(R.id.distri_fxyj_linear)
    LinearLayout distriFxyjLinear;
    @Bind(R.id.distri_fxyjb_text)
    TextView distriFxyjbText;
    @Bind(R.id.distri_fxyjb_linear)
    LinearLayout distriFxyjbLinear;
    @Bind(R.id.distri_txmx_text)
    TextView distriTxmxText;
    @Bind(R.id.distri_txmx_linear)
    LinearLayout distriTxmxLinear;
    @Bind(R.id.distri_wdxx_text)
    TextView distriWdxxText;
    @Bind(R.id.distri_wdxx_linear)
    LinearLayout distriWdxxLinear;
    @Bind(R.id.distri_ewm_text)
    TextView distriEwmText;
    @Bind(R.id.distri_ewm_linear)
    LinearLayout distriEwmLinear;
    @Bind(R.id.distri_txyj)
    TextView distriTxyj;

    @Override
    protected void initView() {
        init();
    }

    public void init() {
        // Adds top padding equal to getStatuesHeight() to the title bar, pushing its content down
        // by that many pixels. For example, a value of 60 leaves a 60-pixel strip above it.
        distriTitle.setPadding(0, getStatuesHeight(), 0, 0);
    }

    protected void initData() {
        // The dialog opened here is closed by each of the three callback methods, so every outcome
        // of the request must reach one of them.
        showLoadingDialog();
        Map<String,String> map = new HashMap<String,String>();
        map.put(constManage.APPI, constManage.APPID);
        map.put(constManage.APPR, constManage.APPCOMMISSION_INDEX);
        map.put("userId", userId);
        map.put("token", token);

        // Request code 1079 comes back to the callback as what, which is how onSuccess recognises
        // this reply.
        RequestManager.post(true, (short)1079, constManage.TOTAL, map, callback);

    }

    CallBack callback = new CallBack(){

        @Override
        public void onSuccess(short what, Object obj) {
            dismissLoadingDialog();
            if (what == 1079 && obj != null) {
                try {
                    Log.e("==分销中心==",obj.toString());
                    JSONObject jsonge = null;
                    // The reply is taken as a list whose element at index 1 holds the JSON text;
                    // element 0 is not read.
                    ArrayList ary = (ArrayList) obj;
                    jsonge = new JSONObject(ary.get(1).toString());
                    JSONObject extenddata = jsonge.optJSONObject("data");

                    // Member values come from data.member, while levelname and agentname below are
                    // read from data itself. optString yields an empty string for a missing key,
                    // so absent values show as blank.
                    JSONObject data =extenddata.optJSONObject("member");

                    String avatar = data.optString("avatar");
                    String nickname = data.optString("nickname");
                    String commission_pay = data.optString("commission_pay");
                    String commission_ok = data.optString("commission_ok");
                    String commissionpay = data.optString("commission_total");
                    String ordercount0 = data.optString("ordercount0");
                    String applycount = data.optString("applycount");
                    String downcount = data.optString("downcount");

                    LoadImageUtil.load(getActivity(),avatar,distriUserImage);
                    distriUserName.setText(nickname);
                    distriUserCommissionPay.setText(commission_pay);
                    distriUserCommissionOk.setText(commission_ok);
                    // Each count is placed between a fixed label and a unit. For example, a
                    // commission_total of 12.5 shows the label, then 12.5, then the unit. This
                    // line uses commission_total even though the local is named commissionpay.
                    distriFxyjText.setText("分销佣金"+commissionpay+"元");
                    distriFxyjbText.setText("分销佣金" + ordercount0 + "笔");
                    distriTxmxText.setText("提现明细"+applycount+"笔");
                    distriWdxxText.setText("我的线下"+downcount+"人");
                    String extendlevelname = extenddata.optString("levelname");
                    String extendagentname = extenddata.optString("agentname");
                    distriUserLeve.setText(extendlevelname);
                    distriUserAgentname.setText("推荐人：" + extendagentname);


                }catch (JSONException e){
                    // A parse failure is only logged; the views keep their earlier text, and the
                    // dialog was already dismissed above.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(short what, String msg) {
            doSomethingAfterNetFail(what, msg);
            dismissLoadingDialog();
            newUtils.show(msg);
        }

        @Override
        public void onNoData(short what) {
            // With no data, the dialog closes and the views keep their previous contents.
            dismissLoadingDialog();
        }
    };



    /**
     * Each branch checks userId first, so without a login every one of the six views leads to
     * LoginActivity. The first row and distriTxyj both open DistributiCommisActivity.
     */
    @OnClick({R.id.distri_fxyj_linear, R.id.distri_fxyjb_linear, R.id.distri_txmx_linear, R.id.distri_wdxx_linear, R.id.distri_ewm_linear, R.id.distri_txyj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.distri_fxyj_linear:
                if (TextUtils.isEmpty(userId)) {
                    gotoActivity(LoginActivity.class);
                }else {
                    gotoActivity(DistributiCommisActivity.class);
                }
                break;
            case R.id.distri_fxyjb_linear:
                if (TextUtils.isEmpty(userId)) {
                    gotoActivity(LoginActivity.class);
                }else {
                    gotoActivity(DistriCommActivity.class);
                }
                break;
            case R.id.distri_txmx_linear:
                if (TextUtils.isEmpty(userId)) {
                    gotoActivity(LoginActivity.class);
                }else {
                    gotoActivity(DistriDetailedActivity.class);
                }
                break;
            case R.id.distri_wdxx_linear:
                if (TextUtils.isEmpty(userId)) {
                    gotoActivity(LoginActivity.class);
                }else {
                    gotoActivity(OfflineActivity.class);
                }
                break;
            case R.id.distri_ewm_linear:
                if (TextUtils.isEmpty(userId)) {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.distri_txyj:
                if (TextUtils.isEmpty(userId)) {
                    gotoActivity(LoginActivity.class);
                }else {
                    gotoActivity(DistributiCommisActivity.class);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the summary refreshes after returning from the opened
        // screens. With an empty userId no request is sent.
        if(!TextUtils.isEmpty(userId)){
            initData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater,container,savedInstanceState);
        // Fields are null until this call, since the binder looks each view up inside the view
        // returned by super.onCreateView.
        ButterKnife.bind(this,view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field through the generated binder, so the fragment keeps no reference
        // to the destroyed views.
        ButterKnife.unbind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_tabhost_distri;
    }
}
