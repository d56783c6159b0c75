// Plain stand-in for the QQ SDK's IUiListener (com.tencent.tauth, not served): the callback a QQ
// sign-in answers through. Nothing in this build calls it; the app's BaseUIListener implements it.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
