/*
 * Base fragment that inflates its layout once and reuses it. It delays the subclass's initData
 * until the view exists and setUserVisibleHint reports the fragment as visible. The first
 * onCreateView builds the view, the RxManager and the presenter. Later calls return the cached
 * rootView after detaching it from any old parent. The navigation, toast and loading-dialog
 * helpers match the activity base class.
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

import butterknife.ButterKnife;

import com.yang.base.R;
import com.yang.base.rx.RxManager;
import com.yang.base.utils.BindEventBus;
import com.yang.base.utils.ToastUitl;
import com.yang.base.widgets.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    protected boolean isVisible;
    protected View rootView;
    protected Context mContext;

    protected P mPresenter;
    protected RxManager mRxManager;

    protected abstract void initPresenter();
    protected abstract int getLayoutId();
    protected abstract void initView();
    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across view re-creation, so setup and ButterKnife binding happen only
        // once per fragment instance.
        if (rootView == null) {
            mContext=getActivity();
            mRxManager =new RxManager();
            rootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, rootView);
            initPresenter();
            if(mPresenter!=null) mPresenter.setContext(getActivity());
            initView();
            isLoad();
            if (getClass().isAnnotationPresent(BindEventBus.class)) {
                EventBus.getDefault().register(this);
            }
        }
        // A cached rootView can still be attached to the previous container, and Android throws
        // IllegalStateException when a view that already has a parent is added again.
        ViewGroup parent = (ViewGroup)rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }
    /**
     * This loads only when the fragment is visible, and it clears isFirst so the check in
     * setUserVisibleHint does not load again. Together these two paths run initData at most once
     * per instance.
     */
    private void isLoad(){
        if(isVisible){
            isFirst = false;
            initData();
        }
    }
    protected boolean isFirst = true;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        if(isVisible && isFirst && rootView != null){
            isLoad();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRxManager.clear();
        if(mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * getActivity() is used for the Intent and the animation, so this must only be called while
     * the fragment is attached.
     */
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

    /**
     * Searches only inside rootView, so it returns null before onCreateView has inflated the
     * layout or when the id is not found.
     */
    protected View findViewById(int id){
        View view = null;
        if(rootView != null) {
            view = rootView.findViewById(id);
        }
        return view;
    }
}
