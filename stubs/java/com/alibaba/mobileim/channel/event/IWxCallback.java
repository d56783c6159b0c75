// Plain stand-in for OpenIM's IWxCallback (com.alibaba.mobileim, not served): how an IM call answers.
package com.alibaba.mobileim.channel.event;

public interface IWxCallback {
    void onSuccess(Object... result);

    void onError(int code, String info);

    void onProgress(int progress);
}
