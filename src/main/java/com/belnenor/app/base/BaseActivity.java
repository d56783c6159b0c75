package com.belnenor.app.base;

import android.content.Intent;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnenor.app.api.ConstManage;
import com.belnenor.app.api.NewUtils;
import com.belnenor.app.utils.PreferencesUtil;
import com.belnenor.app.widget.ScreenUtil;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.wufu.R;
import com.yang.base.base.AppManager;
import com.yang.base.base.BaseApplication;
import com.yang.base.immersionbar.ImmersionBar;
import com.yang.base.widgets.LoadingDialog;

/**
 * App base for plain screens. Unlike com.yang.base.base.BaseActivityRefresh it sets no layout:
 * subclasses call setContentView and ButterKnife.bind themselves after super.onCreate, and call
 * initData when they need it. The session (userId, token) is read before the subclass body runs.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Result code the screens compare against.
     */
    protected final int SUCCESS = 0;
    protected Context mContext;
    protected ConstManage constManage = new ConstManage();
    protected NewUtils newUtils;
    /**
     * Empty when signed out; the login screens store both in PreferencesUtil.
     */
    protected String userId;
    protected String token;

    /**
     * Filled by setTitle() / setTitleImage() from the included common_title layout.
     */
    protected TextView mTvForTitle;
    protected TextView common_title_tv;
    protected TextView common_right_tv;
    protected ImageButton common_title_right;

    private ImmersionBar mImmersionBar;

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        newUtils = new NewUtils(this);
        // Read once here. A login or logout on another screen is not seen until this screen is
        // created again.
        userId = (String) PreferencesUtil.get(this, "userId", "");
        token = (String) PreferencesUtil.get(this, "token", "");
        // This registration pairs with finishActivity in onDestroy.
        AppManager.getInstance().addActivity(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The check is on the simple class name, so renaming WelcomeActivity drops its full-screen
        // mode.
        if ("WelcomeActivity".equals(getClass().getSimpleName())) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            // Left null on the welcome screen, which is why onDestroy checks it.
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.navigationBarColor(R.color.theme_color);
            mImmersionBar.init();
        }
        // 侧滑返回
        SwipeBackHelper.onCreate(this);
        // getCurrentPage needs SwipeBackHelper.onCreate first. A swipe must start within 5% of the
        // width from the edge, for example 54 px on a 1080 px screen. Releasing past half the
        // width closes the page. The screen below moves by half the screen width.
        SwipeBackHelper.getCurrentPage(this)
                .setSwipeBackEnable(true)
                .setSwipeEdgePercent(0.05f)
                .setClosePercent(0.5f)
                .setSwipeRelateEnable(true)
                .setSwipeRelateOffset(BaseApplication.screenWidth / 2)
                .setDisallowInterceptTouchEvent(false);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // SwipeBackHelper needs its onCreate, onPostCreate and onDestroy hooks all called.
        SwipeBackHelper.onPostCreate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        SwipeBackHelper.onDestroy(this);
        AppManager.getInstance().finishActivity(this);
    }

    public void disableSwipeBack() {
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
    }

    /**
     * 文字标题栏: wires the included common_title layout; the text goes into mTvForTitle, the
     * right-hand text button (hidden until the screen shows it) is common_right_tv.
     */
    public void setTitle() {
        // Call this after setContentView. Before that the lookups return null and initTitleBar
        // throws.
        mTvForTitle = (TextView) findViewById(R.id.common_title_tv);
        common_right_tv = (TextView) findViewById(R.id.common_right_tv);
        initTitleBar();
    }

    /**
     * 沉浸式标题栏 with an image button on the right (common_title_right).
     */
    public void setTitleImage() {
        // This fills common_title_tv, not mTvForTitle. Screens using it must write the title
        // there.
        common_title_tv = (TextView) findViewById(R.id.common_title_tv);
        common_title_right = (ImageButton) findViewById(R.id.common_title_right);
        initTitleBar();
    }

    private void initTitleBar() {
        // The status bar is drawn over the content, so the bar is pushed below it.
        LinearLayout layout = (LinearLayout) findViewById(R.id.common_title_layout);
        layout.setPadding(0, getStatuesHeight(), 0, 0);
        findViewById(R.id.common_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected int getStatuesHeight() {
        return ScreenUtil.getStatusHeight(this);
    }

    protected void showLoadingDialog() {
        LoadingDialog.showLoadingDialog(this, "加载中...");
    }

    public void dismissLoadingDialog() {
        LoadingDialog.dismissLoadingDialog();
    }

    /**
     * RequestManager reports the server's "3" (session refused) as "登录失效": the stored session is
     * then dropped, so the screens treat the user as signed out.
     */
    protected void doSomethingAfterNetFail(short reqCode, String msg) {
        // Only this exact text clears the session. Other failures leave it as it is.
        if ("登录失效".equals(msg)) {
            PreferencesUtil.remove(this, "token");
            PreferencesUtil.remove(this, "userId");
            // The fields are cleared too, because they were copied from preferences only once, in
            // onCreate.
            userId = "";
            token = "";
        }
    }

    protected void gotoActivity(Class<?> clazz, @Nullable Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A negative code starts the screen plainly. A code of 0 or more expects a result.
        if (requestCode < 0) {
            startActivity(intent);
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    protected void gotoActivity(Class<?> clazz) {
        gotoActivity(clazz, null, -1);
    }

    /**
     * Same as gotoActivity, but the bundle comes first.
     */
    protected void gotoActivityForResult(Bundle bundle, Class<?> clazz, int requestCode) {
        gotoActivity(clazz, bundle, requestCode);
    }
}
