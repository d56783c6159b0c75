/*
 * Shows one article's title, date, read count and HTML body as a header, followed by a list of
 * article entries. init prepares the RecyclerView and an adapter over mylist, reads article_id and
 * category_id from the starting intent and posts a request tagged 1012. The callback parses the
 * reply, fills the article fields and mylist, builds the header around a WebView, wraps the
 * adapter with it and sets that wrapper on the list. The loading dialog shown before the request
 * is dismissed on every callback path.
 */
package com.belnenor.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.bean.InformDetailBean;
import com.belnenor.app.widget.JSONHelper;
import com.wufu.R;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.GridItemDecoration;
import com.yang.base.adapter.rvadapter.wrapper.EmptyWrapper;
import com.yang.base.adapter.rvadapter.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InformDetailsActivity extends BaseActivity {


    /**
     * Row adapter over mylist; it is not set on the RecyclerView directly but through the header
     * wrapper built in the callback.
     */
    private CommonAdapter<InformDetailBean> adapter;

    @Bind(R.id.inform_deta_recycl)
    RecyclerView informDetaRecycl;
    String article_id;
    String category_id;

    /**
     * Shared between the adapter and the callback: rows are appended here after a 1012 reply, then
     * the adapter is told to refresh.
     */
    private List<InformDetailBean> mylist;

     /**
      * Filled from the reply's article_detail object and shown in the header; they stay null until
      * a reply is parsed.
      */
     String article_title;
     String article_content;
     String article_date_v;
     String article_readnum_v;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inform_details);
        ButterKnife.bind(this);
        setTitleImage();
        init();
    }


    @Override
    protected void initData() {

    }

    public void init() {

        mylist = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(InformDetailsActivity.this, LinearLayoutManager.VERTICAL, false);
        informDetaRecycl.setLayoutManager(linearLayoutManager);
        informDetaRecycl.addItemDecoration(new GridItemDecoration(InformDetailsActivity.this));
        // Each row shows the entry's title, description, date and image, taken from the bean at
        // that position of mylist.
        adapter = new CommonAdapter<InformDetailBean>(this, R.layout.informdeta_item, mylist) {
            @Override
            protected void convert(ViewHolder holder, InformDetailBean atltas, int position) {
                holder.setText(R.id.inform_deta_title, atltas.getArticle_title());

                holder.setText(R.id.finform_deta_desc, atltas.getResp_desc());

                holder.setText(R.id.inform_deta_time, atltas.getArticle_date_v());
                holder.loadImage(InformDetailsActivity.this, atltas.getResp_img(), R.id.inform_deta_icon);

            }
        };
        // A missing extra yields null, which is put into the request params as is.
        Intent intent = getIntent();
        article_id = intent.getStringExtra("article_id");
        category_id = intent.getStringExtra("category_id");

        //post请求加载数据
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put(constManage.APPI, constManage.APPID);
        params.put(constManage.APPR, constManage.ARTICLE_DETAIL);
        params.put("category_id", category_id);
        params.put("article_id", article_id);
        // The short 1012 tags this request; the callback's switch matches the same value, so
        // changing one requires changing the other.
        RequestManager.post(true, (short) 1012, constManage.TOTAL, params, callback);

    }

    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short what, Object i) {
            // Dismissed first so the dialog closes whatever the parse result.
            dismissLoadingDialog();
            switch (what) {
                case 1012:
                    if (null != i) {

                        try {
                            // The result is taken as a list whose element at index 1 holds the
                            // JSON text; its top-level "data" object carries both the "articles"
                            // array and the "article_detail" object.
                            ArrayList<String> datalist = (ArrayList<String>) i;
                            JSONObject data = new JSONObject(datalist.get(1).toString())
                                    .optJSONObject("data");
                            // getJSONArray throws JSONException when "articles" is absent; the
                            // catch below then only prints the trace, so no rows are added and no
                            // adapter is set.
                            JSONArray articles = data.getJSONArray("articles");


                            JSONObject article_detail = data.optJSONObject("article_detail");
                            // optString returns an empty string for a missing key, so the header
                            // shows blanks rather than failing.
                            article_title = article_detail.optString("article_title");
                            article_content = article_detail.optString("article_content");
                            article_date_v = article_detail.optString("article_date_v");
                            article_readnum_v = article_detail.optString("article_readnum_v");

                            // Each array entry is mapped to an InformDetailBean by JSONHelper and
                            // appended, so a reply with three articles adds three rows after the
                            // header.
                            for (int j = 0; j < articles.length(); j++) {
                                InformDetailBean informDetailBean = (InformDetailBean) JSONHelper.parseObject(articles.getJSONObject(j), InformDetailBean.class);
                                mylist.add(informDetailBean);
                            }

                            // The wrapper puts the article block in front of the adapter's rows,
                            // so position 0 is the header and mylist index n appears at position n
                            // + 1.
                            HeaderAndFooterWrapper headerWrapper = new HeaderAndFooterWrapper<>(adapter);

                            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            // Inflated without a parent; only the inner LinearLayout is used as
                            // the header view.
                            View informdeta_webview = layoutInflater.inflate(R.layout.informdeta_webview, null, false);

                            LinearLayout inform_webview_linear = (LinearLayout) informdeta_webview.findViewById(R.id.inform_webview_linear);
                            WebView  webView = (WebView) inform_webview_linear.findViewById(R.id.inform_webview);

                            WebSettings webSettings = webView.getSettings();
                            webSettings.setJavaScriptEnabled(true);//启用js
                            webSettings.setLoadsImagesAutomatically(true);//加载图片


                            // With a null base URL the article HTML is loaded as given, with
                            // JavaScript and automatic image loading enabled above.
                            webView.loadDataWithBaseURL(null, article_content, "text/html", "UTF-8", null);


                            /**
                             * 使用WebViewClient使其不被外部其他浏览器打开
                             */
                            webView.setWebViewClient(new WebViewClient());

                            TextView inform_webview_title = (TextView) inform_webview_linear.findViewById(R.id.inform_webview_title);
                            inform_webview_title.setText(article_title);

                            TextView inform_webview_time = (TextView) inform_webview_linear.findViewById(R.id.inform_webview_time);
                            inform_webview_time.setText(article_date_v);

                            TextView inform_webview_readnum = (TextView) inform_webview_linear.findViewById(R.id.inform_webview_readnum);
                            inform_webview_readnum.setText(article_readnum_v);


                            // The header is added before the wrapper is set on the RecyclerView
                            // below, so the first layout already includes it.
                            headerWrapper.addHeaderView(inform_webview_linear);

                            informDetaRecycl.setAdapter(headerWrapper);

                            EmptyWrapper<InformDetailBean> emptyWrapper = new EmptyWrapper<InformDetailBean>(adapter);
                            View emptyView = LayoutInflater.from(InformDetailsActivity.this).inflate(R.layout.informdeta_item, informDetaRecycl, false);
                            emptyWrapper.setEmptyView(emptyView);

                            // Refreshes the inner adapter after the rows were appended to mylist.
                            adapter.notifyDataSetChanged();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    break;

            }
        }

        @Override
        public void onFailure(short what, String err) {
            // The base class's failure hook runs before the dialog closes and the error text is
            // shown.
            doSomethingAfterNetFail(what, err);
            dismissLoadingDialog();
            newUtils.show(err);
        }

        @Override
        public void onNoData(short what) {
            // With no data the dialog closes but the list stays empty and no adapter is set.
            dismissLoadingDialog();
        }
    };

}
