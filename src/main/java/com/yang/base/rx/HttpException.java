package com.yang.base.rx;

/**
 * An HTTP error answer (non-2xx). Matched in RxSubscriber.onError and shown as a server failure.
 */
public class HttpException extends Exception {

    public HttpException(String detailMessage) {
        super(detailMessage);
    }
}
