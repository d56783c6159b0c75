/*
 * Callbacks reporting whether a permission request succeeded or failed.
 */
package com.yang.base.permission;

/**
 * 权限请求业务逻辑回调接口
 */
public interface PermissionView {
    void onAuthSuccess();

    void onAuthFailure();
}
