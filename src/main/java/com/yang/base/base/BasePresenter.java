/*
 * Holds a context, a view, a model and its own RxManager. The owner calls setContext, and setVM
 * binds the view and model and then runs the onStart hook. onDestroy clears the RxManager.
 */
package com.yang.base.base;

import android.content.Context;

import com.yang.base.rx.RxManager;

/**
 * 封装presenter
 */
public abstract class BasePresenter<V, M> {
    protected Context mContext;
    protected V mView;
    protected M mModel;
    protected RxManager mRxManager;
    public BasePresenter() {
        mRxManager=new RxManager();
    }
    public void setContext(Context context) {
        this.mContext = context;
    }
    public void setVM(V v, M m) {
        this.mView = v;//用来绑定View
        this.mModel = m;//用来绑定MOdel
        this.onStart();
    }
    public void onStart(){
    }
    public void onDestroy() {
        mRxManager.clear();
    }
}
