package com.yang.base.rx;

import rx.subscriptions.CompositeSubscription;

/**
 * 管理一个页面的订阅，clear时全部取消，避免内存泄漏
 */
public class RxManager {
    /**
     * clear() empties this in place, unlike unsubscribe(), so subscriptions added later still
     * work.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * Unsubscribes everything held. The holder can still be used afterwards.
     */
    public void clear() {
        mCompositeSubscription.clear();
    }
}
