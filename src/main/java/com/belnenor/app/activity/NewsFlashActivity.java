/*
 * Shows news split into categories that are fetched from the server. onCreate sends the category
 * request, and only when the reply arrives does the callback build one FlashFragment per category,
 * attach the pager adapter and connect the tabs. The category list is shared by the callback and
 * the tab listener, which posts the selected category's id on the default EventBus. Until a
 * successful reply, the pager has no adapter.
 */
package com.belnenor.app.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.adapter.OrderPageAdapter;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.bean.TabLayoutBean;
import com.belnenor.app.fragment.FlashFragment;
import com.belnenor.app.widget.JSONHelper;
import com.wufu.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻快报
 */
public class NewsFlashActivity extends BaseActivity {


    @Bind(R.id.news_flash_tab)
    TabLayout newsFlashTab;
    @Bind(R.id.news_flash_pager)
    ViewPager newsFlashPager;
    private OrderPageAdapter mAdapter;
    /**
     * Categories in server order. Index i holds the category behind tab i, which is why the
     * listener in init reads ids by tab position.
     */
    List<TabLayoutBean> list;
    private ArrayList<Fragment> mFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_flash);
        ButterKnife.bind(this);
        //沉浸式状态栏
        setTitleImage();
        disableSwipeBack();
        initView();
        init();
    }

    /**
     * Handles the reply to the request sent in initView. onSuccess acts only on code 1009, the
     * same code that request was posted with.
     */
    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short method, Object result) {
            dismissLoadingDialog();
            if (method == 1009) {
                if (result != null) {
                    try {
                        // The result is a list whose element at index 1 is the response body as
                        // JSON text, and the categories are read from its data.category array.
                        JSONArray array = new JSONObject(((ArrayList) result).get(1).toString()).optJSONObject("data").getJSONArray("category");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            TabLayoutBean tabLayoutBean = JSONHelper.parseObject(jsonObject, TabLayoutBean.class);
                            list.add(tabLayoutBean);
                        }
                        List<String> mTitle = new ArrayList<>();
                        // Each category yields one fragment built from its id and one title from
                        // its name, so fragments, titles and list all line up by index.
                        for (int i = 0; i < list.size(); i++) {
                            mFragments.add(FlashFragment.newInstance(list.get(i).getId()));
                            mTitle.add(list.get(i).getCategory_name());
                        }

                        mAdapter = new OrderPageAdapter(getSupportFragmentManager(), mFragments, mTitle);
                        newsFlashPager.setAdapter(mAdapter);
                        // MODE_FIXED lays every category tab out at equal width without scrolling.
                        newsFlashTab.setTabMode(TabLayout.MODE_FIXED);
                        newsFlashTab.setupWithViewPager(newsFlashPager);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }

        @Override
        public void onFailure(short method, String message) {
            // A failed request leaves the pager without an adapter. The message is shown to the
            // user and the loading dialog is closed.
            doSomethingAfterNetFail(method, message);
            newUtils.show(message);
            dismissLoadingDialog();
        }

        @Override
        public void onNoData(short method) {
            dismissLoadingDialog();
        }
    };

    /**
     * Resets both lists, shows the loading dialog and posts the category request. Each of the
     * three callback methods closes the dialog again.
     */
    public void initView() {

        list = new ArrayList<>();
        mFragments = new ArrayList<>();
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put(constManage.APPI, constManage.APPID);
        map.put(constManage.APPR, constManage.ARTICLE_CATEGORY);
        RequestManager.post(true, (short) 1009, constManage.TOTAL, map, callback);

    }

    /**
     * Adds a tab listener that tells EventBus subscribers which category is now selected by
     * posting that category's id.
     */
    public void init(){
        newsFlashTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0 to 7 each post list.get(position).getId(), and a tab at position 8
                // or beyond posts nothing. For example, with ten categories the last two tabs send
                // no event.
                switch (tab.getPosition()) {
                    case 0:
                        EventBus.getDefault().post(list.get(0).getId());
                        break;
                    case 1:
                        EventBus.getDefault().post(list.get(1).getId());
                        break;
                    case 2:
                        EventBus.getDefault().post(list.get(2).getId());
                        break;
                    case 3:
                        EventBus.getDefault().post(list.get(3).getId());
                        break;
                    case 4:
                        EventBus.getDefault().post(list.get(4).getId());
                        break;
                    case 5:
                        EventBus.getDefault().post(list.get(5).getId());
                        break;
                    case 6:
                        EventBus.getDefault().post(list.get(6).getId());
                        break;
                    case 7:
                        EventBus.getDefault().post(list.get(7).getId());
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initData() {

    }
}
