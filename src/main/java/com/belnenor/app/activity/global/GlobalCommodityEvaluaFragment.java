/*
 * Lists a product's reviews under a header showing the review count and the positive rating.
 * initView sets up an adapter over mylist that renders each review row. initData posts request
 * 1042 for the current page, and the callback parses the reply into beans, adds them to mylist,
 * refreshes the list and reports the new size to the base class's paging hooks. page, what and
 * isFirst are inherited state that this fragment reads or sets.
 */
package com.belnenor.app.activity.global;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belnenor.app.adapter.CommentsGridImageAdapter;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseFragmentRefresh;
import com.belnenor.app.bean.CommodityEvaluaBean;
import com.belnenor.app.commadater.CommonAdapter;
import com.belnenor.app.commadater.ViewHolder;
import com.belnenor.app.widget.CustomGridView;
import com.belnenor.app.widget.RatingBar;
import com.wufu.R;
import com.yang.base.widgets.photopicker.ShowLargerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GlobalCommodityEvaluaFragment extends BaseFragmentRefresh {
    @Bind(R.id.commodity_pj_num)
    TextView commodityPjNum;
    @Bind(R.id.commodity_pj_du)
    TextView commodityPjDu;
    @Bind(R.id.commodity_evalua_list)
    ListView commodityEvaluaList;
    @Bind(R.id.common_layout_no_data)
    LinearLayout commonLayoutNoData;


    /**
     * Backing list shared by the adapter and the callback; the adapter shows changes only after
     * notifyDataSetChanged.
     */
    List<CommodityEvaluaBean> mylist;
    CommonAdapter<CommodityEvaluaBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.globalcommodity_ecalua_frag;
    }

    @Override
    protected void initView() {
        mylist = new ArrayList<>();
        adapter = new CommonAdapter<CommodityEvaluaBean>(getActivity(), mylist, R.layout.commodity_list_comments) {

            @Override
            public void convert(ViewHolder holder, final CommodityEvaluaBean item, int position) {
                //圖片
                holder.loadImage(getActivity(), item.getHeadimgurl(), R.id.comments_user_iamge);
                //姓名
                holder.setText(R.id.comments_user_name, item.getNickname());
                //时间
                holder.setText(R.id.comments_user_time, item.getCreatetime());
                //商品星级
                RatingBar mRatingBar = (RatingBar) holder.getConvertView().findViewById(R.id.comments_user_xing);
                // level must be a numeric string; for "4.5" the bar shows 4.5 stars, and a
                // non-numeric value makes parseFloat throw.
                float star = Float.parseFloat(item.getLevel());
                mRatingBar.setClickable(false);
                mRatingBar.setStar(star);
                //评论
                holder.setText(R.id.comments_comment, item.getContent());
                //评论图片
                CustomGridView commentsImage = (CustomGridView) holder.getConvertView().findViewById(R.id.comments_image_grid);
                // Each row gets its own image grid adapter over that review's image list.
                commentsImage.setAdapter(new CommentsGridImageAdapter(getActivity(), item.getImages()));
                commentsImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    // position here is the tapped image's index in the grid, not the row's
                    // position.
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        // The viewer receives the full image list and the tapped index, so it can
                        // open at that image.
                        bundle.putStringArrayList("TouchImageList", item.getImages());
                        bundle.putInt("TouchImagePosition", position);
                        Intent intent = new Intent(mContext, ShowLargerActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        };
        commodityEvaluaList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        isFirst = false;
        Map<String, String> params = new HashMap<String, String>();
        params.put(constManage.APPI, constManage.APPID);
        params.put(constManage.APPR, constManage.WORLD_COMMENT);
        params.put("goodsid", GlobalCommodityActivity.goodsId);
        // The inherited page counter selects which page of reviews is requested.
        params.put("page", String.valueOf(page));
        RequestManager.post(true, (short) 1042, constManage.TOTAL, params, callback);
    }

    CallBack callback = new CallBack() {

        @Override
        public void onSuccess(short requestCode, Object result) {
            dismissLoadingDialog();
            if (requestCode == 1042) {
                if (result != null) {
                    try {
                        // When what is 11 the old items are removed first, so this reply replaces
                        // the list; for any other value the items are appended after the existing
                        // ones.
                        if (what == 11) {
                            mylist.clear();
                        }
                        ArrayList<?> resultList = (ArrayList<?>) result;
                        JSONObject jsonObjectData = new JSONObject(resultList.get(1).toString());
                        JSONObject comment = jsonObjectData.optJSONObject("data");
                        // getJSONArray throws JSONException when comments is missing, which skips
                        // the update below; total and proportion use optString and do not throw.
                        JSONArray array = comment.getJSONArray("comments");
                        String total = comment.optString("total");//评论数据
                        String proportion = comment.optString("proportion");//好评率
                        // For total "25" the header reads 评价（25）.
                        commodityPjNum.setText("评价（" + total + "）");//评论数据
                        commodityPjDu.setText(proportion);
                        Gson gson = new Gson();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj1 = array.optJSONObject(i);
                            CommodityEvaluaBean evaluaBean = gson.fromJson(obj1.toString(), CommodityEvaluaBean.class);
                            mylist.add(evaluaBean);
                        }
                        // Setting the empty view here makes the no-data layout show whenever
                        // mylist ends up empty.
                        commodityEvaluaList.setEmptyView(commonLayoutNoData);
                        adapter.notifyDataSetChanged();
                        // The base class gets the full list size after appending, not the count of
                        // this page.
                        successAfter(mylist.size());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onFailure(short requestCode, String resultMsg) {
            doSomethingAfterNetFail(requestCode, resultMsg);
            dismissLoadingDialog();
            newUtils.show(resultMsg);
            // On failure the base class still gets the current size, which is unchanged since
            // nothing was added.
            failureAfter(mylist.size());
        }

        @Override
        public void onNoData(short requestCode) {
            // No data only closes the dialog; the list and header keep their previous contents and
            // the paging hooks are not called.
            dismissLoadingDialog();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
