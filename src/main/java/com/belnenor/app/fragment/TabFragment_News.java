/*
 * Shows the messages tab: a grid of five fixed entries and, when an IM kit is available, a pager
 * with one tab holding the kit's conversation fragment. init runs after the views are bound. It
 * pads the title bar, fills the grid from two parallel arrays, then gets the IM kit. If the kit is
 * null it returns before the pager is set up. Every grid entry opens the same message record
 * screen.
 */
package com.belnenor.app.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.mobileim.YWIMKit;
import com.belnenor.app.activity.MessageRecordActivity;
import com.belnenor.app.base.BaseFragment;
import com.belnenor.app.bean.My_Bean;
import com.belnenor.app.commadater.CommonAdapter;
import com.belnenor.app.commadater.ViewHolder;
import com.belnenor.app.openim.sample.LoginSampleHelper;
import com.belnenor.app.widget.CustomGridView;
import com.wufu.R;
import com.yang.base.adapter.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabFragment_News extends BaseFragment {
    @Bind(R.id.news_title_text)
    TextView newstitletext;
    @Bind(R.id.news_title)
    LinearLayout newstitle;
    @Bind(R.id.news_grid)
    CustomGridView newsGrid;
    @Bind(R.id.news_tab)
    TabLayout newsTab;
    @Bind(R.id.news_pager)
    ViewPager newsPager;
    List<My_Bean> mylist;
    CommonAdapter<My_Bean> commonAdapter;
    //消息
    //Tabs
    private YWIMKit mIMKit;
    private List<Fragment> mFragments;
    private BaseFragmentPagerAdapter mAdapter;
    /**
     * Parallel to news_name: entry i of each array forms grid item i. The loop counts news_img, so
     * news_name needs at least as many entries.
     */
    private int[] news_img = {R.mipmap.icon_news_item1,R.mipmap.icon_news_item2,R.mipmap.icon_news_item3,R.mipmap.icon_news_item4,R.mipmap.icon_news_item5};
    private String[] news_name = {"消息记录", "物流", "通知", "优惠", "新闻"};

    @Override
    protected void initView() {
        init();
    }

    public void init() {
        // Adds getStatuesHeight() as top padding to the title bar.
        newstitle.setPadding(0, getStatuesHeight(), 0, 0);
        mylist = new ArrayList<>();
        for (int i = 0; i < news_img.length; i++) {
            My_Bean mybean = new My_Bean();
            mybean.setImage(news_img[i]);
            mybean.setName(news_name[i]);
            mylist.add(mybean);
        }
        commonAdapter = new CommonAdapter<My_Bean>(getActivity(), mylist, R.layout.host_index_grid_item) {
            @Override
            public void convert(ViewHolder holder, My_Bean person, int i) {
                holder.setImageResource(R.id.grid_item_img, person.getImage());
                holder.setText(R.id.grid_item_text, person.getName());
            }
        };
        newsGrid.setAdapter(commonAdapter);
        newsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is not used, so all five entries open the same screen.
                gotoActivity(MessageRecordActivity.class);
            }
        });
        //消息-----------------------
        mIMKit = LoginSampleHelper.getInstance().getIMKit();
        // Without a kit the pager never gets an adapter and the tab strip is never set up;
        // mFragments and mAdapter stay null.
        if (mIMKit == null) {
            return;
        }
        //初始化tab fragment
        String[] tabs = {"消息"};
        mFragments = new ArrayList<Fragment>();
        mFragments.add(mIMKit.getConversationFragment());
        // Uses this fragment's child fragment manager, so the conversation fragment belongs to
        // this fragment, not to the activity.
        mAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), tabs, mFragments);
        newsPager.setAdapter(mAdapter);
        newsTab.setTabMode(TabLayout.MODE_FIXED);
        // The tabs are built from the pager adapter's titles, so the adapter must already be set
        // on the pager.
        newsTab.setupWithViewPager(newsPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_tabhost_news;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Must run after the parent has created the view; init uses the bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields to null; init must not run again before the next bind.
        ButterKnife.unbind(this);
    }

}
