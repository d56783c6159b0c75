/*
 * Shows one shop's page: a header with name, logo, follower and goods counts and a follow toggle,
 * above a tab strip and pager holding two fragments. The shop id comes from the launching intent's
 * "merchId" extra and is sent, with userId and token, in two requests through RequestManager: 1044
 * fetches the header and 1045 toggles following. One shared callback routes both replies by code.
 * It fills the header for 1044, and after a 1045 reply it sets the toggle and fetches the header
 * again so the follower count is current. Each request shows the loading dialog, and every
 * callback path dismisses it.
 */
package com.belnenor.app.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.fragment.ShoppHomeFragment;
import com.belnenor.app.fragment.WholeShopHomeFragment;
import com.wufu.R;
import com.yang.base.adapter.BaseFragmentPagerAdapter;
import com.yang.base.utils.LoadImageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShoppHomeActivity extends BaseActivity {

    /**
     * Static, so the value read from the launching intent is shared by every instance and is
     * overwritten each time the header request is sent from a new screen. onResume sets it back
     * to this page's own shop.
     */
    public static String merchId;
    @Bind(R.id.shop_home_linear)
    LinearLayout shopHomeLinear;
    @Bind(R.id.shop_home_tab)
    TabLayout shopHomeTab;
    @Bind(R.id.shop_home_pager)
    ViewPager shopHomePager;
    private BaseFragmentPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    @Bind(R.id.shop_logo)
    ImageView shopLogo;
    @Bind(R.id.shopping_name)
    TextView shoppingName;
    @Bind(R.id.shopping_gz_num)
    TextView shoppingGzNum;
    @Bind(R.id.shopping_sp_num)
    TextView shoppingSpNum;
    @Bind(R.id.shop_dpgz_check)
    CheckBox shopDpgzCheck;
    @Bind(R.id.shop_home_bbfl)
    TextView shopHomeBbfl;
    @Bind(R.id.shop_home_dpjs)
    TextView shopHomeDpjs;
    @Bind(R.id.shop_home_kf)
    TextView shopHomeKf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopp_home);
        ButterKnife.bind(this);
        disableSwipeBack();
        // Pads the header down by getStatuesHeight so its content starts below the status bar.
        shopHomeLinear.setPadding(0,getStatuesHeight(),0,0);
        // Titles pair with mFragments by index, so both lists must keep the same order and length.
        String[] fragmentName = {"店铺首页","全部商品"};
        mFragments = new ArrayList<>();
        mFragments.add(new ShoppHomeFragment());
        mFragments.add(new WholeShopHomeFragment());
        mAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(),fragmentName,mFragments);
        shopHomePager.setAdapter(mAdapter);
        shopHomeTab.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager builds the tabs from the adapter's pages, so the adapter must be set
        // first.
        shopHomeTab.setupWithViewPager(shopHomePager);
        // Sends the header request; merchId is assigned inside it, so the click listener below has
        // a shop id once this returns.
        incallback();
        // A CheckBox flips its own checked state on tap; the 1045 reply then sets the state and
        // text from the server's status.
        shopDpgzCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingDialog();
                Map<String, String> param = new HashMap<>();
                param.put(constManage.APPI, constManage.APPID);
                param.put(constManage.APPR, constManage.MERC_FOLLW);
                param.put("merchId", merchId);
                param.put("userId",userId);
                param.put("token",token);
                // The callback's switch uses code 1045 to treat this reply as a follow result.
                RequestManager.post(true, (short) 1045, constManage.TOTAL, param,callback);
            }
        });
    }
    public void incallback(){
        // Re-reading the extra here puts this activity's shop back into the static field before
        // each header request, including the refresh after a follow.
        merchId=getIntent().getStringExtra("merchId");
        showLoadingDialog();
        Map<String, String> param = new HashMap<>();
        param.put(constManage.APPI, constManage.APPID);
        param.put(constManage.APPR, constManage.MERCH_HRAD);
        param.put("merchId", merchId);
        param.put("userId",userId);
        param.put("token",token);
        RequestManager.post(true, (short) 1044, constManage.TOTAL, param,callback);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        // Before the fragments resume, so the follow toggle and their goods pages ask for this shop.
        merchId = getIntent().getStringExtra("merchId");
        super.onResume();
    }


    CallBack callback=new CallBack() {
        @Override
        public void onSuccess(short code, Object obj) {
            dismissLoadingDialog();
            // Codes match those passed to RequestManager.post; any other code only closes the
            // dialog.
            switch (code) {
                case 1044:
                    if(obj!=null) {
                        Log.e("===店铺头部===", obj.toString());
                        try {
                            // The reply is read as a list whose second element is the JSON body
                            // text; for example, a body of
                            // {"data":{"merchMessage":{"status":"1",...}}} shows the toggle as
                            // followed.
                            JSONObject jsonObject=new JSONObject((((ArrayList) obj).get(1)).toString());
                            JSONObject data=jsonObject.optJSONObject("data");
                            JSONObject merchMessage=data.optJSONObject("merchMessage");
                            String merchname=merchMessage.optString("merchname");
                            String logo=merchMessage.optString("logo");
                            String follow_num=merchMessage.optString("follow_num");
                            String goods_num=merchMessage.optString("goods_num");
                            // optString gives an empty string for a missing key, so a status other
                            // than "1" or "0" leaves the toggle as it was.
                            String status=merchMessage.optString("status");
                            shoppingName.setText(merchname);
                            shoppingGzNum.setText(follow_num);
                            shoppingSpNum.setText(goods_num);
                            // LoadImageUtil loads the logo into shopLogo after the text fields are
                            // filled from the same object.
                            LoadImageUtil.load(ShoppHomeActivity.this,logo,shopLogo);
                            if(status.equals("1")){
                                shopDpgzCheck.setChecked(true);
                                shopDpgzCheck.setText("已关注");
                                shopDpgzCheck.setTextColor(getResources().getColor(R.color.them_color));
                            }else if(status.equals("0")){
                                shopDpgzCheck.setChecked(false);
                                shopDpgzCheck.setText("＋关注");
                                shopDpgzCheck.setTextColor(getResources().getColor(R.color.white));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1045:
                    try {
                        JSONObject jsonObject=new JSONObject((((ArrayList) obj).get(1)).toString());
                        JSONObject data=jsonObject.optJSONObject("data");
                        // status is the follow state after the toggle: "1" followed, "0" not
                        // followed.
                        String status=data.optString("status");
                        if(status.equals("0")){
                            shopDpgzCheck.setChecked(false);
                            shopDpgzCheck.setText("＋关注");
                            shopDpgzCheck.setTextColor(getResources().getColor(R.color.white));
                            // Re-requesting the header refreshes follow_num, which changes with
                            // the follow state; this sends a new 1044 and shows the dialog again.
                            incallback();
                        }else if(status.equals("1")){
                            shopDpgzCheck.setChecked(true);
                            shopDpgzCheck.setText("已关注");
                            shopDpgzCheck.setTextColor(getResources().getColor(R.color.them_color));
                            incallback();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    break;
            }
        }

        @Override
        public void onFailure(short code, String error) {
            // The base-class handler runs first, then the dialog closes and the error text is
            // shown.
            doSomethingAfterNetFail(code, error);
            dismissLoadingDialog();
            newUtils.show(error);
        }

        @Override
        public void onNoData(short code) {
            // With no data only the dialog closes; the header keeps its previous values.
            dismissLoadingDialog();
        }
    };

    @OnClick({R.id.shop_home_bbfl, R.id.shop_home_dpjs, R.id.shop_home_kf, R.id.shop_home_finish})
    public void onViewClicked(View view) {
        // Only shop_home_finish acts, closing the activity; the other three ids reach a case with
        // no effect.
        switch (view.getId()) {
            case R.id.shop_home_bbfl:
                break;
            case R.id.shop_home_dpjs:
                break;
            case R.id.shop_home_kf:
                break;
            case R.id.shop_home_finish:
                finish();
                break;
        }
    }
}
