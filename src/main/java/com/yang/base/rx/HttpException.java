package com.yang.base.rx;

/**
 * An HTTP error answer (non-2xx). Only matched, in RxSubscriber.onError (shown as a server failure);
 * nothing in the app raises one.
 */
public class HttpException extends Exception {
}
