// Plain stand-in for the QQ SDK's UiError (com.tencent.tauth, not served): a failed QQ call. The app
// only passes it on (BaseUIListener.onError), so it holds nothing.
package com.tencent.tauth;

/**
 * This stub has no fields, unlike the QQ SDK's UiError, which carries errorCode, errorMessage and
 * errorDetail.
 */
public class UiError {
}
