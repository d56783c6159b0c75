package com.belnenor.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnenor.app.api.ConstManage;
import com.belnenor.app.api.NewUtils;
import com.belnenor.app.utils.PreferencesUtil;
import com.belnenor.app.widget.ScreenUtil;
import com.yang.base.base.BasePresenter;

/**
 * App fragment base over com.yang.base.base.BaseFragment (which inflates getLayoutId, binds the
 * views and then calls initView). Adds the session, the request helpers and the bare action names
 * some fragments use. initData is optional here; the yang base calls it the first time the
 * fragment is shown as a ViewPager page.
 */
public abstract class BaseFragment extends com.yang.base.base.BaseFragment<BasePresenter> {

    /**
     * Result code the fragments compare against.
     */
    protected final int SUCCESS = 0;
    protected ConstManage constManage = new ConstManage();
    protected NewUtils newUtils;
    protected String userId;
    protected String token;

    /**
     * Copied when the fragment is built. This works only because constManage is declared above,
     * and Java runs field initializers in text order.
     */
    protected String APPI = constManage.APPI;
    protected String APPID = constManage.APPID;
    protected String APPR = constManage.APPR;
    protected String TOTAL = constManage.TOTAL;
    protected String CATEGORY_INDEX = constManage.CATEGORY_INDEX;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read on every view creation, before super, so initView and a view rebuilt after login
        // see the current session.
        newUtils = new NewUtils(getActivity());
        userId = (String) PreferencesUtil.get(getActivity(), "userId", "");
        token = (String) PreferencesUtil.get(getActivity(), "token", "");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initPresenter() {
    }

    /**
     * Empty default, so fragments without data need no override.
     */
    @Override
    protected void initData() {
    }

    protected void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    /**
     * See BaseActivity.doSomethingAfterNetFail: "登录失效" drops the stored session.
     */
    protected void doSomethingAfterNetFail(short reqCode, String msg) {
        if ("登录失效".equals(msg)) {
            PreferencesUtil.remove(getActivity(), "token");
            PreferencesUtil.remove(getActivity(), "userId");
            // The fields are cleared too, because they hold a copy taken in onCreateView.
            userId = "";
            token = "";
        }
    }

    /**
     * Same as gotoActivity, but the bundle comes first.
     */
    protected void gotoActivityForResult(Bundle bundle, Class<?> clazz, int requestCode) {
        gotoActivity(clazz, bundle, requestCode);
    }

    protected int getStatuesHeight() {
        return ScreenUtil.getStatusHeight(getActivity());
    }
}
