/*
 * Base screen for a list that supports pull to refresh and loading more pages. onCreate sets up
 * the window, swipe-back and status bar, then inflates the subclass layout and creates the
 * presenter. It then wires the refresh layout and calls autoRefresh, which fires onRefresh and so
 * runs the subclass's initData. The subclass fetches page number page and reports back through
 * successAfter or failureAfter. Those methods close the spinner, decide whether more pages remain
 * and show or hide the empty view. The fields what, page and dataLength carry state between the
 * refresh listener and those callbacks.
 */
package com.yang.base.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yang.base.R;
import com.yang.base.immersionbar.ImmersionBar;
import com.yang.base.rx.RxManager;
import com.yang.base.utils.BindEventBus;
import com.yang.base.utils.StringUtil;
import com.yang.base.utils.ToastUitl;
import com.yang.base.widgets.LoadingDialog;
import com.yang.base.widgets.StatusBarView;

import org.greenrobot.eventbus.EventBus;

/**
 * P is the presenter type. T is the type of the view with id mRefreshView; the cast to T in
 * initRefresh is unchecked, so a wrong T only fails where the subclass uses mRefreshView.
 */
public abstract class BaseActivityRefresh<P extends BasePresenter,T> extends AppCompatActivity {

    // 刷新相关
    protected final int REFRESH = 11;
    protected final int LOADING = 22;
    /**
     * Which request is in flight, REFRESH or LOADING. The listener sets it before initData runs,
     * and successAfter or failureAfter read it to choose which spinner to close.
     */
    protected int what = REFRESH;
    /**
     * Rows expected per page; a load-more that adds fewer rows than this marks the list as having
     * no more pages.
     */
    protected int pagesize = 10;
    /**
     * Page to request, starting at 1. It is reset to 1 on refresh, raised by one before a
     * load-more, and lowered back by one if that load-more fails.
     */
    protected int  page = 1;
    /**
     * Total row count after the last successful callback, used to work out how many rows the
     * latest load-more added.
     */
    protected int  dataLength = 0;

    protected Context mContext;
    protected P mPresenter;
    private ImmersionBar mImmersionBar;

    protected RxManager mRxManager;//RxBus相关管理

    protected StatusBarView common_toolbar_sbv;
    protected Toolbar common_toolbar;
    protected ImageView common_toolbar_back;
    protected TextView common_toolbar_title;

    protected RefreshLayout mRefreshLayout;
    protected T mRefreshView;
    protected LinearLayout mDataEmptyLayout;

    protected abstract void initPresenter();
    protected abstract int getLayoutId();
    protected abstract void initView();
    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mRxManager = new RxManager();
        AppManager.getInstance().addActivity(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Only a subclass whose simple name is exactly WelcomeActivity goes fullscreen here. The
        // check below also skips the ImmersionBar setup for it, so mImmersionBar stays null for
        // that screen.
        if ("WelcomeActivity".equals(this.getClass().getSimpleName())){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // 侧滑返回
        SwipeBackHelper.onCreate(this);
        SwipeBackHelper.getCurrentPage(this)
                .setSwipeBackEnable(true)//设置是否可滑动
                .setSwipeEdgePercent(0.05f)//可滑动的范围。百分比。0.2表示为左边20%的屏幕
                .setClosePercent(0.5f)//触发关闭Activity百分比
                .setSwipeRelateEnable(true)//是否与下一级activity联动(微信效果)。默认关
                .setSwipeRelateOffset(BaseApplication.screenWidth / 2)//与下一级activity联动的偏移量，默认没有偏移
                .setDisallowInterceptTouchEvent(false);
        if (!"WelcomeActivity".equals(this.getClass().getSimpleName())){
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.navigationBarColor(R.color.theme_color);
            mImmersionBar.init();
        }
        // The order matters. The layout must be inflated before ButterKnife binds and before
        // initRefresh looks up views, and initPresenter must assign mPresenter before setContext
        // is called on it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initPresenter();
        if(mPresenter!=null) mPresenter.setContext(this);
        initRefresh();
        initView();
        // This fires onRefresh in the listener, so initData runs for page 1 without the subclass
        // calling it; a subclass that also loads in initView would fetch twice.
        mRefreshLayout.autoRefresh();
        // Registration depends on the BindEventBus annotation, and onDestroy unregisters under the
        // same check, so the two calls stay paired.
        if(getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        this.mContext = null;
        mRxManager.clear();
        SwipeBackHelper.onDestroy(this);
        AppManager.getInstance().finishActivity(this);
    }

    /**
     * This acts on the page that SwipeBackHelper set up in onCreate, so it must be called after
     * super.onCreate.
     */
    public void disableSwipeBack() {
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackHelper.onPostCreate(this);
    }
    /**
     * A negative requestCode starts the activity with no result expected; zero or above uses
     * startActivityForResult. The overloads pass -1 when no code is given. Each call plays
     * push_left_in as the enter animation with no exit animation.
     */
    protected void gotoActivity(Class<?> clazz, @Nullable Bundle bundle, int requestCode){
        Intent intent = new Intent();
        intent.setClass(this,clazz);
        if(bundle != null) {//bundle数据
            intent.putExtras(bundle);
        }
        if(requestCode<0){
            startActivity(intent);
        }else {
            startActivityForResult(intent,requestCode);
        }
        overridePendingTransition(R.anim.push_left_in, 0);
    }
    protected void gotoActivity(Class<?> clazz, @Nullable Bundle bundle){
        gotoActivity(clazz,bundle,-1);
    }
    protected void gotoActivity(Class<?> clazz, int requestCode){
        gotoActivity(clazz,null,requestCode);
    }
    protected void gotoActivity(Class<?> clazz){
        gotoActivity(clazz,null,-1);
    }

    @Override
    public void finish() {
        super.finish();
        // This pairs with the push_left_in used by gotoActivity, so the screen slides out the way
        // it came in.
        overridePendingTransition(0, R.anim.push_left_out);
    }

    /**
     * loading
     *
     * @param msg
     */
    protected void showLoadingDialog(String msg) {
        LoadingDialog.showLoadingDialog(this, msg);
    }

    public void dismissLoadingDialog() {
        LoadingDialog.dismissLoadingDialog();
    }
    /**
     * toast，显示信息
     */
    protected void showToast(String message) {
        ToastUitl.showShort(mContext, message);
    }

    /**
     * The layout must include the common_toolbar views; if the back button or title view is
     * missing, findViewById returns null and the next calls throw NullPointerException. A title
     * that StringUtil.isNotEmpty rejects is shown as an empty string.
     */
    protected void setToolbar(String title){
        common_toolbar_sbv = (StatusBarView) findViewById(R.id.common_toolbar_sbv);
        common_toolbar = (Toolbar) findViewById(R.id.common_toolbar);
        common_toolbar_back = (ImageView) findViewById(R.id.common_toolbar_back);
        common_toolbar_title = (TextView) findViewById(R.id.common_toolbar_title);
        common_toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title = StringUtil.isNotEmpty(title)?title:"";
        common_toolbar_title.setText(title);
    }

    /**
     * mSmartRefreshLayout must exist, because it is used here without a null check.
     * mDataEmptyLayout may be absent, since setEmpty checks it for null.
     */
    protected void initRefresh() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.mSmartRefreshLayout);
        mRefreshView = (T) findViewById(R.id.mRefreshView);
        mDataEmptyLayout = (LinearLayout) findViewById(R.id.mDataEmptyLayout);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                what = LOADING;
                // page is raised before initData so the subclass reads the next page number, for
                // example 1 becomes 2.
                page++;
                initData();
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                what = REFRESH;
                page = 1;
                initData();
            }
        });
    }

    /**
     * length is the total number of rows now held, not just the rows in this page. On a refresh,
     * setLoadmoreFinished(false) re-enables load-more even when the first page came back short.
     */
    protected void successAfter(int length) {
        if (mRefreshLayout != null) {
            if (what == LOADING) {
                mRefreshLayout.finishLoadmore(0, true);
                // Example: pagesize 10, dataLength 20, and a load-more brings the total to 27.
                // Then 27 - 20 = 7 is less than 10, so load-more is switched off. A total under 10
                // also switches it off.
                if((length - dataLength)<pagesize || length<pagesize){
                    mRefreshLayout.setLoadmoreFinished(true);
                }
            } else {
                mRefreshLayout.finishRefresh(0, true);
                mRefreshLayout.setLoadmoreFinished(false);
            }
        }
        dataLength = length;
        setEmpty(dataLength);
    }

    /**
     * After a failed load-more, page is lowered so the next attempt asks for the same page again.
     * dataLength is left unchanged, but the empty view follows the length passed in here.
     */
    protected void failureAfter(int length) {
        if (mRefreshLayout != null) {
            if (what == LOADING) {
                mRefreshLayout.finishLoadmore(0, false);
                page--;
            } else {
                mRefreshLayout.finishRefresh(0, false);
            }
        }
        setEmpty(length);
    }

    /**
     * A length of 0 or less shows the empty view; any positive length hides it.
     */
    private void setEmpty(int length) {
        if (mDataEmptyLayout != null) {
            if (length > 0) {
                mDataEmptyLayout.setVisibility(View.GONE);
            } else {
                mDataEmptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
