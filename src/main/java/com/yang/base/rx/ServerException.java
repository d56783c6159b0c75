package com.yang.base.rx;

/**
 * Checked exception that RxSubscriber maps to a server access error message.
 */
public class ServerException extends Exception {

    public ServerException(String detailMessage) {
        super(detailMessage);
    }
}
