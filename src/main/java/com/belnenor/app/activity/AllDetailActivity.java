package com.belnenor.app.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.fragment.AllDetailFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wufu.R;

import de.greenrobot.event.EventBus;

/**
 * 宴豆明细: one AllDetailFragment under the tabs 全部/收入/支出. A tab posts its trade type ("all",
 * "1" gains, "2" spendings) to the fragment and reloads its list.
 */
public class AllDetailActivity extends BaseActivity {

    @Bind(R.id.alldetail_tab)
    TabLayout alldetailTab;

    /**
     * This array is indexed by tab position, so its order must match the tabs added in onCreate: 0
     * 全部, 1 收入, 2 支出.
     */
    private final String[] types = new String[]{"all", "1", "2"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_detail);
        ButterKnife.bind(this);
        setTitle();
        mTvForTitle.setText("宴豆明细");
        alldetailTab.addTab(alldetailTab.newTab().setText("全部"));
        alldetailTab.addTab(alldetailTab.newTab().setText("收入"));
        alldetailTab.addTab(alldetailTab.newTab().setText("支出"));
        AllDetailFragment fragment = new AllDetailFragment();
        // Not in a pager: marked visible so that it loads as soon as its view is made.
        fragment.setUserVisibleHint(true);
        getSupportFragmentManager().beginTransaction().add(R.id.alldetail_content, fragment).commit();
        // The listener is added after the three tabs. The first addTab selects tab 0 on its own,
        // and that selection posts no type and starts no refresh.
        alldetailTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The type is posted before autoRefresh, so it goes out ahead of the reload.
                // Reselecting the current tab does nothing.
                EventBus.getDefault().post(types[tab.getPosition()]);
                ((RefreshLayout) findViewById(R.id.mSmartRefreshLayout)).autoRefresh();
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
