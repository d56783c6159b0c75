/*
 * Base RxJava subscriber that shows a loading dialog while work runs and turns any error into a
 * user message. onStart shows the dialog if enabled, onCompleted and onError close it, onNext
 * forwards to _onNext, and onError picks a message from network state and exception type before
 * calling _onError.
 */
package com.yang.base.rx;

import android.app.Activity;
import android.content.Context;

import com.yang.base.R;
import com.yang.base.base.BaseApplication;
import com.yang.base.utils.NetWorkUtil;
import com.yang.base.utils.StringUtil;
import com.yang.base.widgets.LoadingDialog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

/**
 * 带加载框和统一错误提示的订阅者
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {

    private Context mContext;
    private String msg;

    private boolean showDialog;

    public RxSubscriber(Context mContext) {
        // Defaults to the app's loading string with the dialog shown.
        this(mContext, BaseApplication.getAppContext().getString(R.string.loading), true);
    }

    public RxSubscriber(Context mContext, boolean showDialog) {
        this(mContext, BaseApplication.getAppContext().getString(R.string.loading), showDialog);
    }

    public RxSubscriber(Context mContext, String msg, boolean showDialog) {
        this.mContext = mContext;
        this.msg = msg;
        this.showDialog = showDialog;
    }

    @Override
    public void onCompleted() {
        if (showDialog) LoadingDialog.dismissLoadingDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (showDialog) {
            try {
                // The context must be an Activity for the dialog; any failure is caught, so the
                // request still runs without one.
                LoadingDialog.showLoadingDialog((Activity) mContext, msg, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (showDialog) LoadingDialog.dismissLoadingDialog();
        // Connectivity is checked first, so while offline every error reports no network whatever
        // its type.
        if (!NetWorkUtil.isNetConnected(BaseApplication.getAppContext())) {
            _onError("网络不可用,请检查你的网络");
        } else if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
            _onError("请求超时,请稍后再试");
        } else if (e instanceof ServerException) {
            _onError("服务器访问出错");
        } else if (e instanceof HttpException) {
            _onError("服务器异常,请稍后再试");
        } else if (StringUtil.isNotEmpty(e.getMessage()) && ( e.getMessage().contains("报错"))) {
            if(StringUtil.isNotEmpty(e.getMessage())){
                _onError(e.getMessage().replace("报错",""));
            }
        } else {
            _onError("网络访问错误,请稍后再试");
        }
    }

    /**
     * Subclasses receive each item here instead of overriding onNext.
     */
    protected abstract void _onNext(T t);

    /**
     * Receives only the chosen user-facing message, never the exception.
     */
    protected abstract void _onError(String msg);
}
