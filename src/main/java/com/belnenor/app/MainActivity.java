/*
 * Hosts the five-tab main screen. Selecting a tab on the bottom navigation bar hides every tab
 * fragment, then adds the chosen position's fragment into the content layout (on first use) and
 * shows it. Fragments are created lazily, kept in fields and hidden rather than removed, so each
 * keeps its state across switches. Intent extras can pick the first screen and can start an update
 * download. The back key needs two presses within two seconds to exit, and a delayed Handler
 * message closes that window.
 */
package com.belnenor.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.fragment.DistributionFragment;
import com.belnenor.app.fragment.TabFragment_Index;
import com.belnenor.app.fragment.TabFragmnet_My;
import com.belnenor.app.fragment.TabFragmnet_Shopping;
import com.belnenor.app.fragment.TabFragmnet_Type;
import com.belnenor.app.grobal.AppManager;
import com.belnenor.app.upload.AppUpdate;
import com.belnenor.app.upload.UpDataData;
import com.belnenor.app.widget.bottomnavigation.BottomNavigationBar;
import com.belnenor.app.widget.bottomnavigation.BottomNavigationItem;
import com.wufu.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends BaseActivity {

    @Bind(R.id.bottom_nav_content)
    LinearLayout bottom_nav_content;
    @Bind(R.id.bottom_navigation_bar_container)
    BottomNavigationBar bottom_navigation_bar_container;

    /**
     * Each tab fragment stays null until its tab is first selected, or until setDefaultFrag runs
     * for indexFrag. After that the same instance is reused.
     */
    private TabFragment_Index indexFrag;            //首页
    private TabFragmnet_Type typeFrag;              //分类
    private DistributionFragment  newsFrag;              //消息
    private TabFragmnet_Shopping shoppingFrag;      //购物车
    private TabFragmnet_My myFrag;                  //我的

    private BottomNavigationItem indexItem;          //首页
    private BottomNavigationItem typeItem;
    private BottomNavigationItem newsItem;
    private BottomNavigationItem shoppingItem;
    private BottomNavigationItem myItem;
    /**
     * True during the two seconds after a first back press; mHandler sets it back to false.
     */
    boolean isExit;

    /**
     * TYPE and URL are the intent extra keys read in onCreate.
     */
    private final String TYPE = "TYPE";

    private final String URL = "URL";

    /**
     * Only the value "1" makes onCreate call update(). onCreate overwrites this value from the
     * intent.
     */
    private String isOpen = "2";
    /**
     * Download address handed to update(). onCreate replaces it with the URL extra before update()
     * can run.
     */
    String url = "http://download.example/xk_release_0040.apk";
    /**
     * Filled in by update() with the version, time, description, size and download address.
     */
    UpDataData da;

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, because the binder looks the views up in the
        // inflated layout; before this call both @Bind fields are null.
        ButterKnife.bind(this);

        disableSwipeBack();
        // The bar must have its items and listener before the shop extra is handled, because
        // selectTab(0) below relies on them.
        initBottomNavBar();
        /**
         *  某个地方需要跳转到首页那里了
         */
        String shop = getIntent().getStringExtra("shop");
        // With shop "1", the index fragment is shown directly and the bar's selection is left
        // unchanged. With "2", tab 0 is selected through the bar, so the listener hides the other
        // fragments. A missing extra or any other value does nothing here.
        if (shop!= null)
        {
            if (shop.equals("1"))
            {
                setDefaultFrag();
            }else if(shop.equals("2"))
            {
                bottom_navigation_bar_container.selectTab(0);
            }
        }

        /**
         * 接收传递过来的值，做相应的操作。
         */
        isOpen = getIntent().getStringExtra(TYPE);
        // getStringExtra returns null when the intent lacks the extra, so url is null in that
        // case.
        url = getIntent().getStringExtra(URL);
        // Calling equals on the literal avoids a NullPointerException when the TYPE extra is
        // missing.
        if ("1".equals(isOpen)){
            update();
        }

    }

    /**
     * App升级
     */
    void update(){
        // Fills an UpDataData with a fixed version, the current time, a fixed description and a
        // fixed size. It passes those four values to AppUpdate and the download address to
        // updateApp.
        da = new UpDataData();
        /**
         * 写的数据为假数据。所以版本号为1.0
         */
        da.version = "1.0";
        Log.e("下载地址：","---------"+url);
        /**
         * url地址
         */
        da.uploadurl = url;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        // The time uses the pattern year-month-day followed by 24-hour hours:minutes:seconds.
        da.time = simpleDateFormat.format(new Date());
        da.content = "修复以前的bug。优化了App";
        da.size = "5M";

        AppUpdate au = new AppUpdate(this, da.version, da.time, da.content,
                da.size);
        Log.e("返回的路径",da.uploadurl);
        au.updateApp(da.uploadurl);
    }

    private void initBottomNavBar() {

        bottom_navigation_bar_container.setAutoHideEnabled(false);
        bottom_navigation_bar_container.setMode(1);
        bottom_navigation_bar_container.setBackgroundStyle(1);
        //设置背景颜色
        bottom_navigation_bar_container.setBarBackgroundColor(R.color.white);
        //设置未选中时的字体颜色
        bottom_navigation_bar_container.setInActiveColor(R.color.color_black);
        //设置选中时的字体颜色
        bottom_navigation_bar_container.setActiveColor(R.color.color_black);
//        底部导航
        indexItem = new BottomNavigationItem(R.mipmap.index_home_selected, getResources().getString(R.string.indexItem));
        // Each item takes its selected icon in the constructor and this drawable as the icon shown
        // while unselected.
        indexItem.setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.index_home_normol));
        typeItem = new BottomNavigationItem(R.mipmap.index_live_selected, getResources().getString(R.string.typeItem));
        typeItem.setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.index_live_normol));

        shoppingItem = new BottomNavigationItem(R.mipmap.index_mall_selected, getResources().getString(R.string.shoppingItem));
        shoppingItem.setInactiveIcon(ContextCompat.getDrawable(this , R.mipmap.index_mall_normol));
        myItem = new BottomNavigationItem(R.mipmap.index_tiku_selected, getResources().getString(R.string.myItem));
        myItem.setInactiveIcon(ContextCompat.getDrawable(this , R.mipmap.index_tiku_normol));
        newsItem = new BottomNavigationItem(R.mipmap.index_distri_selected, getResources().getString(R.string.newsItem));
        newsItem.setInactiveIcon(ContextCompat.getDrawable(this , R.mipmap.index_distri_normol));

        // The order of addItem calls sets the tab positions used by the listener's switch: 0 is
        // the index tab, 1 type, 2 shopping, 3 my and 4 newsFrag. Reordering the items requires
        // reordering the switch cases.
        bottom_navigation_bar_container.addItem(indexItem)
                .addItem(typeItem)
                .addItem(shoppingItem)
                .addItem(myItem)
                .addItem(newsItem)
                .initialise();
        // Only selection does work; changing tabs is handled entirely here.
        bottom_navigation_bar_container.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // Hiding every fragment first leaves only the chosen one visible. Each case then
                // creates its fragment if it is null, adds it once and shows it.
                hideAllFrag();
                switch (position) {
                    case 0:
                        if (indexFrag == null) {
                            indexFrag = new TabFragment_Index();
                        }
                        addFrag(indexFrag);
                        // show is committed in its own transaction after addFrag's. It is needed
                        // because a fragment added earlier may have been hidden by a previous
                        // switch.
                        getSupportFragmentManager().beginTransaction().show(indexFrag).commit();
                        break;
                    case 1:
                        if (typeFrag == null) {
                            typeFrag = new TabFragmnet_Type();
                        }
                        addFrag(typeFrag);
                        getSupportFragmentManager().beginTransaction().show(typeFrag).commit();
                        break;
                    case 2:
                            if (shoppingFrag == null)
                            {
                                shoppingFrag = new TabFragmnet_Shopping();
                            }
                            addFrag(shoppingFrag);
                            getSupportFragmentManager().beginTransaction().show(shoppingFrag).commit();

                        break;
                    case 3:
                        if (myFrag == null) {
                            myFrag = new TabFragmnet_My();
                        }
                        addFrag(myFrag);
                        getSupportFragmentManager().beginTransaction().show(myFrag).commit();
                        break;
                    case 4:
                        if (newsFrag == null) {
                            newsFrag = new DistributionFragment();
                        }
                        addFrag(newsFrag);
                        getSupportFragmentManager().beginTransaction().show(newsFrag).commit();
                        break;
                }
            }
            // Unselecting and reselecting do nothing, so tapping the current tab again leaves its
            // fragment as it is.
            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }

    /**
     * 设置默认显示首页
     */
    private void setDefaultFrag() {
        // Same steps as tab 0 in the listener, but without hiding the other fragments or changing
        // the bar's selection.
        if (indexFrag == null) {
            indexFrag = new TabFragment_Index();
        }
        addFrag(indexFrag);
        getSupportFragmentManager().beginTransaction().show(indexFrag).commit();

    }

    /**
     * Adds the fragment to bottom_nav_content only if it is not added yet, so repeated selections
     * never add it twice. For a null or already-added fragment, an empty transaction is committed.
     */
    private void addFrag(Fragment frag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (frag != null) {
            if (!frag.isAdded()) {
                transaction.add(R.id.bottom_nav_content, frag);
            }
        }
        transaction.commit();
    }
    /**
     * Selects position 0, the index tab, through the bar, so the listener performs the switch.
     */
    public void gotoShopFragment()
    {
        bottom_navigation_bar_container.selectTab(0);
    }
    
    /**
     * Hides every tab fragment created so far. hideFrag skips null fragments and ones that were
     * never added.
     */
    private void hideAllFrag() {
        hideFrag(indexFrag);
        hideFrag(typeFrag);
        hideFrag(newsFrag);
        hideFrag(shoppingFrag);
        hideFrag(myFrag);
    }

    /**
     * Uses one transaction per fragment. A fragment is hidden only if it has been added; otherwise
     * the commit is empty.
     */
    private void hideFrag(Fragment frag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (frag != null) {
            if (frag.isAdded()) {
                transaction.hide(frag);
            }
        }
        transaction.commit();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, super is not called, so the default handling does not close the
        // activity; exit() decides what happens instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {   // 当设置返回键后没有返回  则进行退出程序操作
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // The first press sets the flag, shows a toast and schedules message 0 after 2000 ms. A
        // second press while the flag is set calls AppExit. For example, presses at 0 ms and 1500
        // ms exit the app. Presses at 0 ms and 2500 ms only show the toast again.
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            AppManager.getAppManager().AppExit(this, true);
        }
    }

    /**
     * Created during activity construction, so it uses that thread's looper. Any message it
     * receives clears isExit, which ends the double-press window.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

}
