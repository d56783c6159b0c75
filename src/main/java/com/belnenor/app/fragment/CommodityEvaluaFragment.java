/*
 * Lists the reviews of the current goods, page by page. initView sets up an adapter over mylist
 * that draws each review's avatar, nickname, time, star score, text and image grid. A tap on an
 * image opens a full-size viewer at that image. initData posts request 1042 with goodsId and the
 * current page. On success the callback clears the list on a refresh, appends the page's parsed
 * reviews, updates the count and praise headers and reports the new size to the base class. Parse
 * errors and network failures report the size through failureAfter instead.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belnenor.app.activity.CommodityActivity;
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

/**
 * 评价
 */
public class CommodityEvaluaFragment extends BaseFragmentRefresh {


    @Bind(R.id.commodity_pj_num)
    TextView commodityPjNum;
    @Bind(R.id.commodity_pj_du)
    TextView commodityPjDu;
    @Bind(R.id.commodity_evalua_list)
    ListView commodityEvaluaList;
    @Bind(R.id.common_layout_no_data)
    LinearLayout commonLayoutNoData;

    CommonAdapter<CommodityEvaluaBean> adapter;
    /**
     * The adapter and the callback share this one list: the callback changes it and then calls
     * notifyDataSetChanged so the ListView redraws.
     */
    List<CommodityEvaluaBean> mylist;

    @Override
    protected void initView() {
        mylist=new ArrayList<>();
        adapter=new CommonAdapter<CommodityEvaluaBean>(getActivity(),mylist, R.layout.commodity_list_comments) {
            @Override
            public void convert(ViewHolder holder, final CommodityEvaluaBean item, int position) {
                holder.loadImage(getActivity(),item.getHeadimgurl(), R.id.comments_user_iamge);//评论用户头像
                holder.setText(R.id.comments_user_name,item.getNickname());//评论用户昵称
                holder.setText(R.id.comments_user_time,item.getCreatetime());//评论时间
                RatingBar ratingBar=(RatingBar)holder.getConvertView().findViewById(R.id.comments_user_xing);
                // The level arrives as a string, and a value that is not a number makes parseFloat
                // throw NumberFormatException while the row is drawn.
                float goodscore=Float.parseFloat(item.getLevel());
                ratingBar.setClickable(false);
                ratingBar.setStar(goodscore);
                holder.setText(R.id.comments_comment,item.getContent());//评论内容
                CustomGridView evaluaGridView=(CustomGridView)holder.getConvertView().findViewById(R.id.comments_image_grid);
                // A new image adapter is made on every convert, because a recycled row must show
                // the images of the review now at this position.
                CommentsGridImageAdapter evaluaImageAdapter=new CommentsGridImageAdapter(getActivity(),item.getImages());
                evaluaGridView.setAdapter(evaluaImageAdapter);
                evaluaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        // Here position is the tapped image's index in the grid, which shadows the
                        // row position of convert; tapping the third picture sends 2 along with
                        // the whole image list.
                        bundle.putStringArrayList("TouchImageList", item.getImages());
                        bundle.putInt("TouchImagePosition",position);
                        Intent intentHead = new Intent(mContext, ShowLargerActivity.class);
                        intentHead.putExtras(bundle);
                        startActivity(intentHead);
                    }
                });

            }
        };
        commodityEvaluaList.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        showLoadingDialog();
        isFirst=false;
        Map<String, String> map = new HashMap<>();
        map.put(constManage.APPI, constManage.APPID);
        map.put(constManage.APPR, constManage.WORLD_COMMENT);
        map.put("goodsid",CommodityActivity.goodsId);
        // page comes from the base class, so the same request fetches the first page or a later
        // one depending on its current value.
        map.put("page",String.valueOf(page));
        RequestManager.post(true,(short) 1042, constManage.TOTAL, map, callback);
    }

    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short supCatType,Object result) {
            dismissLoadingDialog();
            switch (supCatType) {
                case 1042:
                    if(result!=null){
                        try {
                            JSONObject jsonObjects=new JSONObject(((ArrayList<String>)result).get(1).toString()).getJSONObject("data");
                            // getJSONArray throws when "comments" is missing. The list is cleared
                            // for a refresh only after this, so it then keeps its current rows.
                            JSONArray jsonArray=jsonObjects.getJSONArray("comments");
                            // Only when what is 11 is the list emptied; any other value appends
                            // this page's rows after those already shown.
                            if(what==11){
                                mylist.clear();
                            }
                            String num= jsonObjects.optString("total");
                            String praise= jsonObjects.optString("proportion");
                            // For a total of 12 the header reads 评价（12）.
                            commodityPjNum.setText("评价（" + num + "）");
                            commodityPjDu.setText(praise);
                            Gson g=new Gson();
                            for (int i=0; i<jsonArray.length();i++){
                                // Each array element is turned back into JSON text and mapped onto
                                // CommodityEvaluaBean by Gson.
                                CommodityEvaluaBean commodityEvaluaBean= g.fromJson(jsonArray.optJSONObject(i).toString(), CommodityEvaluaBean.class);
                                mylist.add(commodityEvaluaBean);
                            }
                            // The empty view is set after each successful load, so the no-data
                            // layout shows whenever the list ends up with no rows.
                            commodityEvaluaList.setEmptyView(commonLayoutNoData);
                            adapter.notifyDataSetChanged();
                            // successAfter and failureAfter get the size of the whole list, not
                            // this page's count, e.g. 20 after two pages of 10.
                            successAfter(mylist.size());

                        }catch (JSONException e){
                            e.printStackTrace();
                            failureAfter(mylist.size());
                        }

                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailure(short supCatType, String errInfo) {
            doSomethingAfterNetFail(supCatType, errInfo);
            dismissLoadingDialog();
            newUtils.show(errInfo);
            // A network failure leaves the list untouched and reports its current size the same
            // way a parse error does.
            failureAfter(mylist.size());
        }
        @Override
        public void onNoData( short supCatType) {
            // No-data only hides the dialog; the list, the headers and the paging state are left
            // as they were, and neither successAfter nor failureAfter runs.
            dismissLoadingDialog();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView=super.onCreateView(inflater,container, savedInstanceState);
        ButterKnife.bind(this,mView);
        return  mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the four view fields are cleared here; mylist and the adapter stay until initView
        // replaces them.
        ButterKnife.unbind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.commodity_ecalua_frag;
    }
}
