/*
 * Lists the articles of one category and opens an article's details on tap. initView reads the
 * category id from the arguments and builds the adapter over mylist. Each resume calls initData,
 * which posts a request tagged 1010. The callback then parses the articles, adds them to mylist,
 * refreshes the adapter and passes the new size to successAfter. A String posted on the default
 * EventBus while the fragment is resumed replaces the category used by later requests and taps.
 */
package com.belnenor.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.activity.InformDetailsActivity;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseFragmentRefresh;
import com.belnenor.app.bean.FlashItemBean;
import com.belnenor.app.commadater.CommonAdapter;
import com.belnenor.app.commadater.ViewHolder;
import com.belnenor.app.widget.JSONHelper;
import com.wufu.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlashFragment extends BaseFragmentRefresh {

    @Bind(R.id.flash_list)
    ListView mRefreshView;
    @Bind(R.id.common_layout_no_data)
    LinearLayout commonLayoutNoData;

    /**
     * This backing list is shared with the adapter. It is created only in init and otherwise
     * changed in place, so the adapter shows changes after notifyDataSetChanged.
     */
    List<FlashItemBean> mylist;
    CommonAdapter<FlashItemBean> commonAdapter;
    /**
     * Holds the current category id, set from the arguments in initView and overwritten by
     * onTypeEvent.
     */
    String postBeans;

    /**
     * The page of one category: its id is the category_id of the first load.
     */
    public static FlashFragment newInstance(String categoryId) {
        FlashFragment fragment = new FlashFragment();
        Bundle args = new Bundle();
        args.putString("category_id", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // Reads the category set by newInstance before init builds the list, so the first request
        // and item taps use it.
        postBeans = getArguments().getString("category_id");
        init();
    }

    @Override
    protected void initData() {

        isFirst = false;

        Map<String, String> map = new HashMap<String, String>();
        map.put(constManage.APPI, constManage.APPID);
        map.put(constManage.APPR, constManage.ARTICLE_ITEM_CATEGORY);
        // postBeans is the page's own category until a category event arrives.
        map.put("category_id", postBeans);
        // The page number comes from the base class and is sent as text, so page 2 becomes "2".
        map.put("page", page + "");
        RequestManager.post(true, (short) 1010, constManage.TOTAL, map, callback);
    }

    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short what, Object obj) {
            if (what == 1010 && null != obj) {
                try {
                    // This reads the fragment's own what field, not the parameter of the same
                    // name. When it equals 11 the old items are removed so the reply replaces the
                    // list; for any other value the new articles are appended.
                    if (FlashFragment.this.what == 11) {
                        mylist.clear();
                    }
                    JSONObject jsonge = null;
                    ArrayList ary = (ArrayList) obj;
                    jsonge = new JSONObject(ary.get(1).toString());
                    JSONObject data = jsonge.optJSONObject("data");
                    // getJSONArray throws if articles is missing, skipping the adapter refresh. If
                    // getJSONObject fails mid-loop, items added before it stay in mylist.
                    JSONArray jsonArray = data.getJSONArray("articles");
                    for(int i = 0; i<jsonArray.length();i++){
                        FlashItemBean itemBean = JSONHelper.parseObject(
                                jsonArray.getJSONObject(i), FlashItemBean.class);
                        mylist.add(itemBean);
                    }
                    commonAdapter.notifyDataSetChanged();
                    // successAfter receives the total after merging, so 10 old items plus 10 new
                    // gives 20.
                    successAfter(mylist.size());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void onFailure(short what, String msg) {
            doSomethingAfterNetFail(what, msg);
            newUtils.show(msg);
            // The list is not touched on failure, so the size passed is the one from before the
            // request.
            failureAfter(mylist.size());
        }

        @Override
        public void onNoData(short what) {

        }
    };


    public void init() {
        mRefreshView.setEmptyView(commonLayoutNoData);
        mylist = new ArrayList<FlashItemBean>();

        commonAdapter = new CommonAdapter<FlashItemBean>(getActivity(), mylist, R.layout.flash_list_item) {
            @Override
            public void convert(ViewHolder viewHolder, FlashItemBean flashItemBean, int i) {

                viewHolder.setText(R.id.flash_list_title, flashItemBean.getArticle_title());
                viewHolder.setText(R.id.flash_list_desc, flashItemBean.getResp_desc());
                viewHolder.setText(R.id.flash_list_time, flashItemBean.getArticle_date_v());
                viewHolder.setText(R.id.flash_list_readnum, flashItemBean.getArticle_readnum_v());
                viewHolder.loadImage(getActivity(), flashItemBean.getResp_img(), R.id.flash_list_icon);

            }
        };
        mRefreshView.setAdapter(commonAdapter);

        mRefreshView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent it = new Intent();
                it.setClass(getActivity(), InformDetailsActivity.class);
                it.putExtra("article_id", mylist.get(position).getId());
                it.putExtra("category_id", postBeans);
                startActivity(it);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads before registering for events, so a category posted during this load applies only
        // to the next one. onPause undoes the registration for each resume.
        initData();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onTypeEvent(String type) {
        // Only stores the new category and reloads nothing. The list changes on the next initData
        // call, while taps use the new id at once.
        postBeans = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after super.onCreateView has inflated the view, so the fields are null before this
        // point.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.newsflashfragment;
    }
}
