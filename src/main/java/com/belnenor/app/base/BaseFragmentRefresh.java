/*
 * Prepares the state that pull-to-refresh fragments need before the inherited onCreateView builds
 * the view: a NewUtils helper and the stored userId and token. It copies several ConstManage keys
 * into protected fields. It also drops the stored session when a failure message reads "登录失效".
 */
package com.belnenor.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnenor.app.api.ConstManage;
import com.belnenor.app.api.NewUtils;
import com.belnenor.app.utils.PreferencesUtil;
import com.yang.base.base.BasePresenter;

/**
 * App pull-to-refresh fragment base over com.yang.base.base.BaseFragmentRefresh (layout with
 * mSmartRefreshLayout; page/what/isFirst, successAfter/failureAfter, getStatuesHeight), plus the
 * session, the request helpers and the bare action names some fragments use.
 */
public abstract class BaseFragmentRefresh extends com.yang.base.base.BaseFragmentRefresh<BasePresenter, Object> {

    protected final int SUCCESS = 0;
    /**
     * Field initializers run in declaration order, so constManage exists before the action-name
     * fields below read from it.
     */
    protected ConstManage constManage = new ConstManage();
    protected NewUtils newUtils;
    protected String userId;
    protected String token;

    /**
     * These are copied once at construction and do not follow later changes to constManage.
     */
    protected String APPI = constManage.APPI;
    protected String APPID = constManage.APPID;
    protected String APPR = constManage.APPR;
    protected String TOTAL = constManage.TOTAL;
    protected String MEMBER_LOGAPP = constManage.MEMBER_LOGAPP;
    protected String MERC_GOODS = constManage.MERC_GOODS;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before super.onCreateView so that anything that call runs already sees the helper
        // and the session.
        newUtils = new NewUtils(getActivity());
        // Re-read each time the view is created, so a login made while the view was gone shows up
        // when the view is rebuilt.
        userId = (String) PreferencesUtil.get(getActivity(), "userId", "");
        token = (String) PreferencesUtil.get(getActivity(), "token", "");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initPresenter() {
    }

    protected void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    /**
     * See BaseActivity.doSomethingAfterNetFail: "登录失效" drops the stored session.
     */
    protected void doSomethingAfterNetFail(short reqCode, String msg) {
        // Only this exact text clears the session. Other failure messages leave userId and token
        // untouched.
        if ("登录失效".equals(msg)) {
            PreferencesUtil.remove(getActivity(), "token");
            PreferencesUtil.remove(getActivity(), "userId");
            // The fields are cleared as well, because they were copied from the preferences and
            // would otherwise keep the old session.
            userId = "";
            token = "";
        }
    }
}
