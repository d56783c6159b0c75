// Replacement for com.wls.permissions.tool.PermissionTool (not served), over the platform permission
// calls: what is already held needs no asking; the rest is asked for through a headless fragment
// that receives the answer; then onSuccess gets the granted permissions and onFail the denied ones.
package com.wls.permissions.tool;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionTool {
    public interface CallBack {
        void onSuccess(int requestCode, List<String> grantPermissions);

        void onFail(int requestCode, List<String> deniedPermissions);
    }

    private Activity mActivity;
    private CallBack mCallBack;
    private int mRequestCode;
    private String[] mPermissions;

    public static PermissionTool getInstance() {
        return new PermissionTool();
    }

    public PermissionTool with(Activity activity) {
        mActivity = activity;
        return this;
    }

    public PermissionTool callBack(CallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    public PermissionTool requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public PermissionTool requestpermissions(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    public void start() {
        List<String> held = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String permission : mPermissions) {
            boolean granted = ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
            (granted ? held : missing).add(permission);
        }
        // Below API 23 there is nothing to ask: what is not held stays denied.
        if (missing.isEmpty() || Build.VERSION.SDK_INT < 23) {
            report(held, missing);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.mTool = this;
        fragment.mHeld = held;
        fragment.mMissing = missing.toArray(new String[missing.size()]);
        mActivity.getFragmentManager().beginTransaction().add(fragment, "PermissionTool").commitAllowingStateLoss();
    }

    private void report(List<String> granted, List<String> denied) {
        if (!granted.isEmpty()) mCallBack.onSuccess(mRequestCode, granted);
        if (!denied.isEmpty()) mCallBack.onFail(mRequestCode, denied);
    }

    public static class RequestFragment extends Fragment {
        PermissionTool mTool;
        List<String> mHeld;
        String[] mMissing;

        @TargetApi(23)
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mTool == null) { // recreated by the system: nobody waits for this answer any more
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(mMissing, mTool.mRequestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            List<String> granted = new ArrayList<>(mHeld);
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                boolean ok = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                (ok ? granted : denied).add(permissions[i]);
            }
            mTool.report(granted, denied);
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
