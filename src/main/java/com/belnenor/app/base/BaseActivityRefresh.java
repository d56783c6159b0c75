package com.belnenor.app.base;

import android.os.Bundle;

import com.belnenor.app.api.ConstManage;
import com.belnenor.app.api.NewUtils;
import com.belnenor.app.utils.PreferencesUtil;
import com.belnenor.app.widget.ScreenUtil;
import com.yang.base.base.BasePresenter;

/**
 * App pull-to-refresh screen base over com.yang.base.base.BaseActivityRefresh (sets getLayoutId,
 * binds, initView, then autoRefresh → initData), plus the session and the request helpers. The
 * session is read before the yang onCreate runs, since that already calls initView and initData.
 */
public abstract class BaseActivityRefresh extends com.yang.base.base.BaseActivityRefresh<BasePresenter, Object> {

    /**
     * Result code the screens compare against.
     */
    protected final int SUCCESS = 0;
    protected ConstManage constManage = new ConstManage();
    protected NewUtils newUtils;
    protected String userId;
    protected String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        newUtils = new NewUtils(this);
        userId = (String) PreferencesUtil.get(this, "userId", "");
        token = (String) PreferencesUtil.get(this, "token", "");
        // Must stay last. The yang onCreate already calls initView and initData, which use
        // newUtils and the session.
        super.onCreate(savedInstanceState);
    }

    /**
     * These screens use no presenter.
     */
    @Override
    protected void initPresenter() {
    }

    /**
     * Screens without pages answer false: a pull-up then loads nothing.
     */
    public boolean needLoadFooter() {
        return true;
    }

    @Override
    protected void initRefresh() {
        super.initRefresh();
        if (!needLoadFooter()) {
            // Marks load-more as finished, so a pull-up fetches nothing.
            mRefreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    protected void successAfter(int length) {
        super.successAfter(length);
        // A refresh re-opens load-more in the yang base.
        if (!needLoadFooter()) {
            mRefreshLayout.setLoadmoreFinished(true);
        }
    }

    protected void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    /**
     * See BaseActivity.doSomethingAfterNetFail: "登录失效" drops the stored session.
     */
    protected void doSomethingAfterNetFail(short reqCode, String msg) {
        if ("登录失效".equals(msg)) {
            PreferencesUtil.remove(this, "token");
            PreferencesUtil.remove(this, "userId");
            // The fields are cleared as well, because they were read only once, in onCreate.
            userId = "";
            token = "";
        }
    }

    protected int getStatuesHeight() {
        return ScreenUtil.getStatusHeight(this);
    }
}
