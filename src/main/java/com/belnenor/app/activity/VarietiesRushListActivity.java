/*
 * Lists the goods of one sale category, picked by the "position" extra that holds a category id.
 * initData posts request 1098 with that id and the page counter kept by BaseActivityRefresh. The
 * callback loads the category's header image and adds the parsed goods to listBeans, clearing them
 * first when the base class's what field equals 11. It then reports the total held back to the
 * base class. Each row's button opens the normal or global goods page according to the good's
 * isrebate flag.
 */
package com.belnenor.app.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.belnenor.app.activity.global.GlobalCommodityActivity;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseActivityRefresh;
import com.belnenor.app.bean.VarietiesRushListBean;
import com.belnenor.app.commadater.CommonAdapter;
import com.belnenor.app.commadater.CommonListener;
import com.belnenor.app.commadater.ViewHolder;
import com.belnenor.app.widget.JSONHelper;
import com.belnenor.app.widget.SaleProgressView;
import com.wufu.R;
import com.yang.base.utils.LoadImageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VarietiesRushListActivity extends BaseActivityRefresh {


    @Bind(R.id.common_title_left)
    ImageButton commonTitleLeft;
    @Bind(R.id.common_title_tv)
    TextView common_title_tv;
    @Bind(R.id.common_title_layout)
    LinearLayout commonTitleLayout;
    @Bind(R.id.varietes_list_image)
    ImageView varietesListImage;
    @Bind(R.id.varietes_list)
    ListView varietesList;
    @Bind(R.id.common_layout_no_data)
    LinearLayout commonLayoutNoData;


    @Override
    protected void initView() {
        commonTitleLayout.setPadding(0,getStatuesHeight(),0,0);
        commonTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        common_title_tv.setText("品类抢购");
        listBeans=new ArrayList<>();
        // Rows are built from listBeans, which the callback keeps growing page by page.
        commonAdapter=new CommonAdapter<VarietiesRushListBean>(this,listBeans,R.layout.item_seckill_list) {
            @Override
            public void convert(ViewHolder holder, final VarietiesRushListBean item, final int position) {
                holder.loadImage(VarietiesRushListActivity.this,item.getThumb(),R.id.variest_seckill_image);
                holder.setText(R.id.variest_seckill_title,item.getTitle());
                SaleProgressView saleProgressView= (SaleProgressView) holder.getConvertView().findViewById(R.id.variest_seckill_progress);
                // The progress text is parsed as an int and drawn out of 100; "62" fills 62 of 100
                // and the label reads "已售62%".
                saleProgressView.setTotalAndCurrentCount(100, Integer.valueOf(item.getProgress()));
                saleProgressView.setProgressStyle(saleProgressView.DEFASULT_STYLE);
                holder.setText(R.id.variest_seckill_monney,item.getMarketprice());
                holder.setText(R.id.variest_seckill_num,"已售"+item.getProgress()+"%");
                // Only this button opens the goods page; tapping elsewhere on the row does
                // nothing.
                holder.setOnClickListener(R.id.variest_seckill_button, position, new CommonListener() {
                    @Override
                    public void commonListener(View v, int pos) {
                        // isrebate "0" opens the normal goods page, "1" the global one
                        Intent intent=new Intent();
                        if (item.getIsrebate().equals("0")){
                            intent.putExtra("goodsId",item.getGoodsid());
                            intent.setClass(VarietiesRushListActivity.this,CommodityActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }else if (item.getIsrebate().equals("1")){
                            intent.putExtra("goodsId",item.getGoodsid());
                            intent.setClass(VarietiesRushListActivity.this,GlobalCommodityActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        varietesList.setAdapter(commonAdapter);
    }

    @Override
    protected void initData() {
        Intent intent=getIntent();
        // Without an intent no request is sent and no loading dialog is shown.
        if (intent==null)return;
        // The extra may be absent, in which case null is put into the map as categoryid.
        String cateGoryId=intent.getStringExtra("position");
        showLoadingDialog();
        Map<String,String> map=new HashMap<>();
        map.put(constManage.APPI,constManage.APPID);
        map.put(constManage.APPR,constManage.REBATE_GOODSLIST);
        map.put("categoryid",cateGoryId);
        // page is a field of the base class, sent as text so the server returns that page of
        // goods.
        map.put("page",String.valueOf(page));
        RequestManager.post(true, (short) 1098,constManage.TOTAL, map, callBack);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_varieties_rush_list;
    }
    CallBack callBack=new CallBack() {
        @Override
        public void onSuccess(short what, Object object) {
            dismissLoadingDialog();
            switch (what){
                case 1098:
                    Log.e("=====类品抢购列表=====",object.toString());
                    try {
                        // 11 means a refresh, so the old items are dropped
                        if(VarietiesRushListActivity.this.what==11){
                            listBeans.clear();
                        }
                        // The header image is reloaded from every reply, including later pages.
                        JSONObject jsonObject=new JSONObject(((ArrayList) object).get(1).toString());
                        JSONObject jsonObject1=jsonObject.optJSONObject("data");
                        if (jsonObject1==null) jsonObject1=new JSONObject();
                        // optString gives an empty string when the reply has no titleimg.
                        String varietesListImage1=jsonObject1.optString("titleimg");
                        LoadImageUtil.load(VarietiesRushListActivity.this,varietesListImage1,varietesListImage);
                        JSONArray jsonArray=jsonObject1.optJSONArray("goods");
                        if (jsonArray==null) jsonArray=new JSONArray();
                        // A reply without "data" or "goods" is handled as a page with no items.
                        for(int i=0;i<jsonArray.length();i++){
                            VarietiesRushListBean varietiesRushListBean= JSONHelper.parseObject(jsonArray.getJSONObject(i),VarietiesRushListBean.class);
                            listBeans.add(varietiesRushListBean);
                        }
                        commonAdapter.notifyDataSetChanged();
                        // The base class gets the running total, not the page size: 10 held plus
                        // 10 new reports 20.
                        successAfter(listBeans.size());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onNoData(short what) {
            // Only closes the dialog; unlike the other outcomes it reports nothing to the base
            // class.
            dismissLoadingDialog();
        }

        @Override
        public void onFailure(short what,String text) {
            dismissLoadingDialog();
            // The current count is passed so the items already shown stay in place.
            failureAfter(listBeans.size());
        }
    };

    /**
     * Both are created in initView before the list adapter is set.
     */
    CommonAdapter<VarietiesRushListBean> commonAdapter;
    List<VarietiesRushListBean> listBeans;
}
