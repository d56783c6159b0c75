/*
 * Checks Android runtime permissions and reports the outcome to a PermissionView. A caller gets
 * the shared instance, calls init with an Activity context and a view, then calls
 * requestPermissions; if every permission is already granted or the device is below Android 6.0,
 * onAuthSuccess fires at once, otherwise the system dialog is shown. The Activity must forward its
 * onRequestPermissionsResult here, where the stored request code is matched and onAuthSuccess or
 * onAuthFailure is called.
 */
package com.yang.base.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.yang.base.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限请求处理
 */
public class PermissionPresenter {

    /**
     * Single shared instance, created on the first getInstance call; context, view and request
     * code live on it, so the latest init wins.
     */
    private static PermissionPresenter mPermissionsPresenter;

    private Context mContext;
    /**
     * Remembered so that onRequestPermissionsResult only handles results for the request this
     * presenter started.
     */
    private int requestCode;
    private PermissionView mPermissionsView;

    public static PermissionPresenter getInstance() {
        if (mPermissionsPresenter == null) {
            synchronized (PermissionPresenter.class) {
                if (mPermissionsPresenter == null) {
                    mPermissionsPresenter = new PermissionPresenter();
                }
            }
        }
        return mPermissionsPresenter;
    }

    /**
     * Must run before requestPermissions, since both fields are used there without null checks; a
     * second init replaces the previous context and view.
     */
    public PermissionPresenter init(Context context, PermissionView permissionsView) {
        this.mContext = context;
        this.mPermissionsView = permissionsView;
        return mPermissionsPresenter;
    }

    /**
     * 请求权限
     * @param code
     * @param permissions
     */
    public void requestPermissions(int code, String[] permissions) {
        requestCode = code;
        // Below Android 6.0 permissions are granted at install time, so success is reported
        // without checking anything.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mPermissionsView.onAuthSuccess();
        } else {
            List<String> deniedPermissions = new ArrayList<>();
            //找出当前未授权的权限
            for (String permission : permissions) {
                int status = ContextCompat.checkSelfPermission(mContext, permission);
                if (status != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permission);
                }
            }
            //全部授权
            if (StringUtil.isListEmpty(deniedPermissions)) {
                mPermissionsView.onAuthSuccess();
            } else { //存在未授权的权限，发起请求
                // Only missing permissions are requested: asking for CAMERA and RECORD_AUDIO with
                // CAMERA already granted yields an array holding just RECORD_AUDIO.
                String[] permissionArr = new String[deniedPermissions.size()];
                for (int i = 0; i < deniedPermissions.size(); ++i) {
                    permissionArr[i] = deniedPermissions.get(i);
                }
                // The context must be an Activity or this cast throws ClassCastException; the
                // answer arrives later through that Activity's result callback.
                ActivityCompat.requestPermissions((Activity) mContext, permissionArr, requestCode);
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results carrying any other code are ignored and neither callback fires.
        if (requestCode == this.requestCode) { //请求码对应
            boolean isAllow = grantResults.length > 0;
            // A single non-granted entry means failure. An empty result array counts as failure.
            for (int status : grantResults) {
                if (status == PackageManager.PERMISSION_GRANTED) {
                    continue;
                } else {
                    isAllow = false;
                    break;
                }
            }
            if (isAllow) {
                mPermissionsView.onAuthSuccess();
            } else {
                mPermissionsView.onAuthFailure();
            }
        }
    }
}
