/*
 * Drives a search screen from text input to result list. A TextWatcher on the box switches between
 * the history panel and the suggestion panel, asks for suggestions on each edit and rebuilds every
 * list and adapter through initView. Each way of submitting (keyboard send, suggestion row,
 * history row, hot-word tag) ends in doSearch, which posts the search, points the result list at
 * the goods or shop adapter and saves the word to the local record store. All replies come to one
 * CallBack that parses element 1 of the reply list as JSON and refreshes the matching list in
 * place.
 */
package com.belnenor.app.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnenor.app.activity.global.GlobalCommodityActivity;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.bean.Host_FlowBean;
import com.belnenor.app.bean.Prompt_Bean;
import com.belnenor.app.bean.RecordBean;
import com.belnenor.app.bean.RecordLiteHelper;
import com.belnenor.app.bean.SearchCommBean;
import com.belnenor.app.bean.SearchShopBean;
import com.belnenor.app.commadater.CommonAdapter;
import com.belnenor.app.commadater.CommonListener;
import com.belnenor.app.commadater.ViewHolder;
import com.belnenor.app.flow.FlowLayout;
import com.belnenor.app.flow.TagAdapter;
import com.belnenor.app.flow.TagFlowLayout;
import com.belnenor.app.utils.InputTools;
import com.belnenor.app.widget.JSONHelper;
import com.belnenor.app.widget.ListViewForScrollView;
import com.belnenor.app.widget.MyNestedScrollView;
import com.wufu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search screen: shows saved history and hot words while the box is empty, live suggestions while
 * typing, and goods or shop results after a search (search_type switches). All three requests share one callback and are told
 * apart by request code: 1011 hot words, 1085 suggestions, 1015 results.
 */
public class SearchActivity extends BaseActivity {

    @Bind(R.id.search_type)
    TextView searchType;
    @Bind(R.id.search_fh_layout)
    LinearLayout searchFhLayout;
    @Bind(R.id.search_title_layout)
    LinearLayout searchTitleLayout;
    @Bind(R.id.search_flow)
    TagFlowLayout searchFlow;
    @Bind(R.id.search_history_list)
    ListViewForScrollView searchHistoryList;
    @Bind(R.id.search_history_linear)
    LinearLayout searchHistoryLinear;
    @Bind(R.id.search_prompt_list)
    ListViewForScrollView searchPromptList;
    @Bind(R.id.search_prompt_scroll)
    MyNestedScrollView searchPromptScroll;
    @Bind(R.id.search_editview)
    EditText searchEditview;
    @Bind(R.id.search_commodity_list)
    ListViewForScrollView searchCommodityList;
    @Bind(R.id.search_action_cancel)
    TextView searchActionCancel;
    /**
     * Hot words in the order the server sent them; positions from the tag layout index straight
     * into this list, so it must stay in step with the tag adapter built from it.
     */
    List<String> flowlist = new ArrayList<>();
    /**
     * Each initView call replaces this with a new list, so a history row click reads whichever
     * list the latest rebuild loaded into the history adapter.
     */
    List<RecordBean> listhistor;
    List<Prompt_Bean> listprompt;
    List<SearchCommBean> listcommod;
    List<SearchShopBean> listshop;
    /**
     * Unlike the other lists, this one is never replaced: each new suggestion adapter wraps this
     * same list, and the suggestion reply clears and refills it in place.
     */
    private List<Prompt_Bean> searchListData = new ArrayList<>();
    CommonAdapter<RecordBean> commonHistor;
    CommonAdapter<Prompt_Bean> commonprompt;
    CommonAdapter<SearchCommBean> commodityadapter;
    CommonAdapter<SearchShopBean> commoshopdapter;
    /**
     * Recreated on every initView call; doSearch and both delete actions use whichever instance is
     * current.
     */
    RecordLiteHelper recordHelper;
    /** What a search looks for: "1" goods, "2" shops (search_type switches it). */
    String type = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        searchTitleLayout.setPadding(0, getStatuesHeight(), 0, 0);
        edit();
        // initView must run before any search, because doSearch clears lists that initView
        // creates; flowlist then sends the hot-word request, and the tag click handler only exists
        // once its reply arrives.
        initView();
        initClick();
        flowlist();
        // Only on API 23 and above is the status bar colored; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        // must be set for setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.main_personal_title_color));
        }
    }

    private void initClick() {
        searchPromptList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Setting the text fires the TextWatcher (a suggestion request and a rebuild of
                // the lists) before doSearch runs on the rebuilt lists.
                String substring = commonprompt.getItem(position).getName();
                searchEditview.setText(substring);
                doSearch(substring, view);
            }
        });

        searchActionCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the box goes through the TextWatcher, which brings the history panel
                // back.
                searchEditview.setText("");
                InputTools.HideKeyboard(v);
            }
        });
        searchHistoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // listhistor is the list the current history adapter shows, so the row position
                // maps straight onto it.
                RecordBean record = listhistor.get(position);
                doSearch(record.getName(), view);
            }
        });
        searchCommodityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter the list holds now, which doSearch picked, not
                // from a data list. The branch therefore follows what is on screen even if type
                // has changed since.
                Object picked = parent.getItemAtPosition(position);
                if (picked instanceof SearchShopBean) {
                    Intent intent = new Intent(SearchActivity.this, ShoppHomeActivity.class);
                    intent.putExtra("merchId", ((SearchShopBean) picked).getId());
                    startActivity(intent);
                    return;
                }
                SearchCommBean item = (SearchCommBean) picked;
                // Isrebate "0" opens the regular goods page and "1" the global one; any other
                // value leaves the click without effect. FLAG_ACTIVITY_CLEAR_TOP brings an
                // existing instance of the target forward and finishes the activities above it,
                // instead of stacking another copy.
                if (item.getIsrebate().equals("0")){
                    Intent intent = new Intent();
                    intent.putExtra("goodsId", item.getId());
                    intent.setClass(SearchActivity.this, CommodityActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }else if (item.getIsrebate().equals("1")){
                    Intent intent = new Intent();
                    intent.putExtra("goodsId", item.getId());
                    intent.setClass(SearchActivity.this, GlobalCommodityActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }



            }
        });
    }

    public void edit() {

        searchEditview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty box: show history, hide suggestions, and rebuild the lists so deleted or
                // newly saved records appear.
                if (TextUtils.isEmpty(searchEditview.getText())) {
                    searchHistoryLinear.setVisibility(View.VISIBLE);
                    searchPromptScroll.setVisibility(View.GONE);
                    initView();
                } else {
                    searchHistoryLinear.setVisibility(View.GONE);
                    searchPromptScroll.setVisibility(View.VISIBLE);
                    // Every non-empty edit hides the result list and shows suggestions, so typing
                    // after a search returns to the suggestion view until the next submit.
                    searchPromptList.setVisibility(View.VISIBLE);
                    searchCommodityList.setVisibility(View.GONE);

                    getSearchResult(s.toString());
                    // This rebuild replaces listcommod and listshop with empty lists, but the new
                    // suggestion adapter still wraps searchListData, so the current suggestions
                    // stay.
                    initView();
                }

            }
        });

        searchEditview.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {

                // The keyboard's send action or a hardware Enter is consumed on both its down and
                // up events, but only the up event (or a null event) searches, so one Enter press
                // searches once.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    // soft keyboard actions may arrive without a key event
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {

                        doSearch(searchEditview.getText().toString(), view);

                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Shared by every submit path. A non-empty target is written into the box first; that fires
     * the TextWatcher, so the suggestion request and the list rebuild both happen before this
     * search is posted.
     */
    private void doSearch(String target, View view) {
        if (!TextUtils.isEmpty(target)) {
            searchEditview.setText(target);
        }
        //移动光标到文本末尾
        searchEditview.setSelection(searchEditview.getText().length());
        //搜索框不为空时，网络搜索数据，显示列表，把搜索记录保存到数据库
        if (!searchEditview.getText().toString().equals("")) {
            showLoadingDialog();
            // Clears the lists that initView just created, so no earlier results show while the
            // request is pending.
            listcommod.clear();
            listshop.clear();
            Map<String, String> map = new HashMap<>();
            map.put(constManage.APPI, constManage.APPID);
            map.put(constManage.APPR, constManage.SEARCH);
            map.put("type", type);
            // The adapter is attached here, not in initView, so each search shows goods or shops
            // according to type at the moment of submit: "1" gives goods, any other value gives
            // shops.
            searchCommodityList.setAdapter(type.equals("1") ? commodityadapter : commoshopdapter);
            map.put("page", "1");
            map.put("keywords", target);
            // Always asks for page 1, under request code 1015, so the reply lands in the results
            // branch of the shared callback.
            RequestManager.post(true, (short) 1015, constManage.TOTAL, map, callback);
            searchPromptList.setVisibility(View.GONE);
            searchCommodityList.setVisibility(View.VISIBLE);
            //把搜索到的内容保存到数据库中
            RecordBean record = new RecordBean();
            record.setName(searchEditview.getText().toString());
            // Every submitted word is saved whether or not the search finds anything; the history
            // list shows it only after the next initView reload.
            recordHelper.insert(record);
            InputTools.HideKeyboard(view);
        } else {
            Toast.makeText(SearchActivity.this, "请输入搜索关键词", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Rebuilds all lists, the history helper and every adapter from scratch; it runs on create, on
     * each text change and after deletes. doSearch attaches the goods or the shop adapter to the
     * result list.
     */
    public void initView() {
        listhistor = new ArrayList<>();
        listprompt = new ArrayList<>();
        listcommod = new ArrayList<>();
        listshop = new ArrayList<>();
        // A new helper is created on each call, and it reads the history from the store again, so
        // the history always reflects what is stored at that moment.
        recordHelper = new RecordLiteHelper(SearchActivity.this);
        //搜索记录表不为空显示数据，为空不处理
        if (recordHelper.GetInfo() != null) {
            listhistor = recordHelper.getArrayList();
        }
        commonHistor = new CommonAdapter<RecordBean>(this, listhistor, R.layout.history_list_item) {
            @Override
            public void convert(ViewHolder holder, RecordBean item, int position) {
                holder.setText(R.id.history_list_item_text, item.getName());
                //删除搜索记录
                holder.setOnClickListener(R.id.history_list_item_dele, position, new CommonListener() {
                    @Override
                    public void commonListener(View view, int mposition) {
                        recordHelper.delete(item.getName());
                        commonHistor.notifyDataSetChanged();
                        initView();
                    }
                });
            }
        };
        searchHistoryList.setAdapter(commonHistor);

        //输入框内容改变设置的搜索提示列表
        commonprompt = new CommonAdapter<Prompt_Bean>(this, searchListData, R.layout.prompt_list_item) {
            @Override
            public void convert(ViewHolder holder, Prompt_Bean item, int position) {
                holder.setText(R.id.porpmpt_list_item_name, item.getName());
            }
        };
        searchPromptList.setAdapter(commonprompt);
        //设置搜索商品返回结果列表
        commodityadapter = new CommonAdapter<SearchCommBean>(this, listcommod, R.layout.search_comm_list_item) {
            @Override
            public void convert(ViewHolder holder, SearchCommBean item, int position) {
                holder.loadImage(SearchActivity.this, item.getThumb(), R.id.search_comm_imge);
                holder.setText(R.id.search_comm_title, item.getTitle());
                // The first spec fills the weight line and the second fills the category line. If
                // there are fewer specs, the missing lines are left blank.
                holder.setText(R.id.search_comm_weight, "");
                holder.setText(R.id.search_comm_cates, "");
                if (item.getSpecsItems().size() > 0) {
                    // Name and value are joined with no separator. Example: specs [(Weight, 500g)]
                    // show "Weight500g" on the weight line and leave the category line blank.
                    holder.setText(R.id.search_comm_weight, ((SearchCommBean.SpecsItems) item.getSpecsItems().get(0)).getName() + ((SearchCommBean.SpecsItems) item.getSpecsItems().get(0)).getValue());
                    if (item.getSpecsItems().size() > 1) {
                        holder.setText(R.id.search_comm_cates, ((SearchCommBean.SpecsItems) item.getSpecsItems().get(1)).getName() + ((SearchCommBean.SpecsItems) item.getSpecsItems().get(1)).getValue());
                    }
                }
                holder.setText(R.id.search_comm_type, item.getCateName());
                holder.setText(R.id.search_comm_marketprice, "\uffe5" + item.getMarketprice());
                TextView productprice = (TextView) holder.getConvertView().findViewById(R.id.search_comm_productprice);
                // The product price is drawn struck through. setFlags replaces all of the paint's
                // flags, so anti-aliasing has to be set again alongside the strike.
                productprice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                productprice.setText("\uffe5" + item.getProductprice());
            }
        };
        //设置搜索商铺返回结果列表
        commoshopdapter = new CommonAdapter<SearchShopBean>(this, listshop, R.layout.searchshop_list_item) {
            @Override
            public void convert(ViewHolder holder, SearchShopBean item, int position) {
                holder.loadImage(SearchActivity.this, item.getLogo(), R.id.searchshop_image);
                holder.setText(R.id.search_shop_title, item.getMerchname());
            }
        };

    }

    public void flowlist() {
        // The loading dialog opened here is closed on every callback path: success, failure and no
        // data.
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put(constManage.APPI, constManage.APPID);
        map.put(constManage.APPR, constManage.SHOP_HOTWORDS);
        RequestManager.post(true, (short) 1011, constManage.TOTAL, map, callback);
    }

    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short requestCode, Object obj) {
            // The dialog is dismissed before the switch, so it also closes when parsing below
            // throws.
            dismissLoadingDialog();
            switch (requestCode) {
                // hot words
                case 1011:
                    if (obj != null) {
                        try {
                            // A reply arrives as a list whose element 1 holds the JSON text; each
                            // branch parses that element and reads its "data" field.
                            ArrayList<Object> arrayList = (ArrayList<Object>) obj;
                            JSONObject object = new JSONObject(arrayList.get(1).toString());

                            JSONArray array = object.getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                Host_FlowBean host_flowBean = JSONHelper.parseObject(array.getJSONObject(i), Host_FlowBean.class);
                                // Only the word text is kept, and in reply order, because tag
                                // positions index into flowlist.
                                flowlist.add(host_flowBean.getWord_name());
                            }

                            // Old tag views are removed before the new adapter fills the layout.
                            searchFlow.removeAllViews();
                            searchFlow.setAdapter(new TagAdapter(flowlist) {
                                @Override
                                public View getView(FlowLayout parent, int position, Object o) {
                                    TextView view = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.flow_item, searchFlow, false);
                                    view.setText(String.valueOf(o));
                                    return view;
                                }
                            });
                            searchFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                @Override
                                public boolean onTagClick(View view, int position, FlowLayout parent) {
                                    // A tag click runs the same search as typing that word and
                                    // submitting it.
                                    doSearch(flowlist.get(position), view);
                                    return false;
                                }
                            });

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // search suggestions
                case 1085:
                    if (obj != null) {
                        try {
                            ArrayList<Object> arrayList = (ArrayList<Object>) obj;
                            JSONObject object = new JSONObject(arrayList.get(1).toString());

                            JSONArray array = object.getJSONArray("data");
                            // Clear and addAll work on the list the adapter already wraps, so
                            // notifyDataSetChanged shows the new suggestions without a new
                            // adapter.
                            searchListData.clear();

                            searchListData.addAll(JSONHelper.parseCollection(array, List.class, Prompt_Bean.class));

                            commonprompt.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // search results
                case 1015:
                    if (obj != null) {
                        // The lists are cleared again on reply, so results replace rather than
                        // append even if no initView ran after the submit.
                        listcommod.clear();
                        listshop.clear();

                        try {
                            Log.e("111111111", obj.toString());
                            ArrayList<Object> arrayList = (ArrayList<Object>) obj;

                            JSONObject object = new JSONObject(arrayList.get(1).toString());
                            JSONObject object_data = object.getJSONObject("data");

                            JSONArray array = object_data.getJSONArray("result");
                            // An empty result shows a toast, and both adapters below are still
                            // notified, so the list shows empty.
                            if (array.length() == 0) {
                                Toast.makeText(SearchActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                            } else {
                                for (int i = 0; i < array.length(); i++) {
                                    // type "2" parses shop entries; any other value parses goods
                                    // entries.
                                    if (type.equals("2")) {
                                        listshop.add(JSONHelper.parseObject(array.getJSONObject(i), SearchShopBean.class));
                                        continue;
                                    }
                                    SearchCommBean searchCommBean = JSONHelper.parseObject(array.getJSONObject(i), SearchCommBean.class);
                                    listcommod.add(searchCommBean);

                                }
                            }
                            // Both adapters are notified, but only the one doSearch attached is on
                            // screen.
                            commodityadapter.notifyDataSetChanged();
                            commoshopdapter.notifyDataSetChanged();


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailure(short requestCode, String error) {
            // The base class handles the failure using the request code and error message, then
            // the dialog closes.
            doSomethingAfterNetFail(requestCode, error);
            dismissLoadingDialog();
        }

        @Override
        public void onNoData(short requestCode) {
            dismissLoadingDialog();
        }
    };

    /**
     * Sends the current text, type and an empty merchid under code 1085. No loading dialog is
     * opened for suggestions, although the callback still calls dismiss.
     */
    private void getSearchResult(String string) {
        Map<String, String> map = new HashMap<>();
        map.put(constManage.APPI, constManage.APPID);
        map.put(constManage.APPR, constManage.INDEX_SEARCH);
        map.put("type", type);
        map.put("keywords", string);
        map.put("merchid", "");
        RequestManager.post(true, (short) 1085, constManage.TOTAL, map, callback);
    }

    /**
     * Left empty: this screen starts its loading from onCreate instead.
     */
    @Override
    protected void initData() {

    }


    /**
     * search_type switches the search between goods and shops.
     */
    @OnClick({R.id.search_fh_layout, R.id.search_type, R.id.search_delect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_fh_layout:
                finish();
                break;
            case R.id.search_type:
                // Flips type between "1" and "2" and updates the label to match. The result list
                // keeps its current adapter until the next doSearch.
                type = type.equals("1") ? "2" : "1";
                searchType.setText(type.equals("1") ? "商品" : "店铺");
                break;
            case R.id.search_delect:
                // Acts only when history is non-empty: deleteall clears the store, and initView
                // then reloads an empty history.
                if (listhistor.size() != 0) {
                    recordHelper.deleteall();
                    commonHistor.notifyDataSetChanged();
                    initView();
                }
                break;
        }
    }
}
