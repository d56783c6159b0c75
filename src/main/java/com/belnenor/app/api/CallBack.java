/*
 * Reports a request's result, empty response, or failure, keyed by reqCode.
 */
package com.belnenor.app.api;

public interface CallBack {

	void onSuccess(short reqCode, Object result);

	void onNoData(short reqCode);

	void onFailure(short reqCode, String msg);
}
