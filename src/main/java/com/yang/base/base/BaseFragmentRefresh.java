/*
 * Refreshable-list version of the base fragment. It builds its view once, and on first visibility
 * it calls autoRefresh instead of initData. The refresh listener routes to startRefresh and
 * startLoadmore, which set what and page before calling initData. The subclass reports results
 * through successAfter or failureAfter, which close the spinner, decide whether more pages exist
 * and show or hide the empty view.
 */
package com.yang.base.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yang.base.R;
import com.yang.base.rx.RxManager;
import com.yang.base.utils.BindEventBus;
import com.yang.base.utils.ToastUitl;
import com.yang.base.widgets.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * T is the type of the view with id mRefreshView; the cast to T in initRefresh is unchecked, so a
 * wrong T only fails where the subclass uses it.
 */
public abstract class BaseFragmentRefresh<P extends BasePresenter,T> extends Fragment {
    protected View rootView;
    protected Context mContext;
    protected P mPresenter;
    protected RxManager mRxManager;
    protected boolean isVisible = false;
    /**
     * Cleared by the first load so that later visibility changes do not start another autoRefresh.
     */
    protected boolean isFirst = true;
    protected RefreshLayout mRefreshLayout;
    protected T mRefreshView;
    protected LinearLayout mDataEmptyLayout;

    // 刷新相关
    protected final int REFRESH = 11;
    protected final int LOADING = 22;
    /**
     * Tells successAfter and failureAfter whether the pending request was a refresh or a
     * load-more.
     */
    protected int what = REFRESH;
    protected int pagesize = 10;
    /**
     * Page to request, starting at 1; reset on refresh, raised before a load-more, and rolled back
     * if that load-more fails.
     */
    protected int  page = 1;
    /**
     * Total row count after the last successful load, used to measure how many rows a load-more
     * added.
     */
    protected int  dataLength = 0;

    protected abstract int  getLayoutId();
    protected abstract void initView();
    protected abstract void initPresenter();
    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            mContext=getActivity();
            mRxManager =new RxManager();
            rootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, rootView);
            initPresenter();
            if(mPresenter!=null) mPresenter.setContext(getActivity());
            // initRefresh must run before isLoad, because isLoad calls autoRefresh on
            // mRefreshLayout.
            initRefresh();
            initView();
            isLoad();
            if (getClass().isAnnotationPresent(BindEventBus.class)) {
                EventBus.getDefault().register(this);
            }
        }
        ViewGroup parent = (ViewGroup)rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }
    /**
     * 判断是否加载
     */
    private void isLoad(){
        if(isVisible){
            isFirst = false;
            // autoRefresh triggers onRefresh and so startRefresh, which requests page 1 through
            // initData.
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        // If the fragment becomes visible before its view exists, onCreateView's isLoad does the
        // first load instead.
        if(isVisible && isFirst && rootView != null){
            isLoad();
        }
    }

    /**
     * The refresh listener calls this, and a subclass may call it directly to reload from page 1.
     */
    protected void startRefresh() {
        what = REFRESH;
        page = 1;
        initData();
    }
    protected void startLoadmore() {
        what = LOADING;
        // page is raised before initData so the subclass reads the next page number.
        page++;
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRxManager.clear();
        if(mPresenter != null) {
            mPresenter.onDestroy();
        }
        if(getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected void gotoActivity(Class<?> clazz, @Nullable Bundle bundle, int requestCode){
        Intent intent = new Intent();
        intent.setClass(getActivity(),clazz);
        if(bundle != null) {//bundle数据
            intent.putExtras(bundle);
        }
        if(requestCode<0){
            startActivity(intent);
        }else {
            startActivityForResult(intent,requestCode);
        }
        getActivity().overridePendingTransition(R.anim.push_left_in, 0);
    }
    protected void gotoActivity(Class<?> clazz,@Nullable Bundle bundle){
        gotoActivity(clazz,bundle,-1);
    }
    protected void gotoActivity(Class<?> clazz, int requestCode){
        gotoActivity(clazz,null,requestCode);
    }
    protected void gotoActivity(Class<?> clazz){
        gotoActivity(clazz,null,-1);
    }

    /**
     * loading
     *
     * @param msg
     */
    protected void showLoadingDialog(String msg) {
        LoadingDialog.showLoadingDialog(getActivity(), msg);
    }
    public void dismissLoadingDialog() {
        LoadingDialog.dismissLoadingDialog();
    }
    /**
     * toast，显示信息
     */
    protected void showToast(String message) {
        ToastUitl.showShort(getActivity(), message);
    }

    protected View findViewById(int id){
        View view = null;
        if(rootView != null) {
            view = rootView.findViewById(id);
        }
        return view;
    }

    /**
     * This uses the rootView-based findViewById, so it only works after inflation, and
     * mSmartRefreshLayout must be present in the layout.
     */
    protected void initRefresh() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.mSmartRefreshLayout);
        mRefreshView = (T) findViewById(R.id.mRefreshView);
        mDataEmptyLayout = (LinearLayout) findViewById(R.id.mDataEmptyLayout);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                startLoadmore();
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                startRefresh();
            }
        });

    }
    /**
     * length is the total rows now held. Example: pagesize 10, dataLength 10, and a load-more
     * reaching 15 gives 15 - 10 = 5, which is less than 10, so load-more is marked finished. A
     * refresh always re-enables load-more.
     */
    protected void successAfter(int length) {
        if (mRefreshLayout != null) {
            if (what == LOADING) {
                mRefreshLayout.finishLoadmore(0, true);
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
     * A failed load-more lowers page so that a retry asks for the same page; dataLength stays as
     * it was.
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
     * The empty view is shown for a length of 0 or less and hidden otherwise; nothing happens if
     * the layout has no mDataEmptyLayout.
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
    /**
     * Looks up the platform status_bar_height dimension and returns it in pixels, or -1 when the
     * resource id is not found.
     */
    protected int getStatuesHeight() {
        int result = -1;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)   result = getResources().getDimensionPixelSize(resourceId);
        return result;
    }
}
