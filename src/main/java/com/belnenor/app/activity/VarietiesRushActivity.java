/*
 * Shows a sale screen with an advertisement banner on top and a list of categories, each row
 * holding its own grid of goods. initData sends two posts that share one callback, which tells
 * them apart by the request codes 1096 for the banner and 1097 for the categories. The 1096 reply
 * refills images and restarts the banner; the 1097 reply refills listBeans and redraws the list.
 * listBeans and commonAdapter are only created in initView, so the 1097 branch depends on it
 * having run. Tapping a good opens a goods page picked by its isrebate flag, and a row's more
 * button opens VarietiesRushListActivity for that category.
 */
package com.belnenor.app.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.belnenor.app.activity.global.GlobalCommodityActivity;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseActivityRefresh;
import com.belnenor.app.bean.AdvBean;
import com.belnenor.app.bean.VarietiesListBean;
import com.belnenor.app.commadater.CommonAdapter;
import com.belnenor.app.commadater.CommonListener;
import com.belnenor.app.commadater.ViewHolder;
import com.belnenor.app.utils.GlideImageLoader;
import com.belnenor.app.widget.JSONHelper;
import com.belnenor.app.widget.SaleProgressView;
import com.belnenor.app.widget.banner.Banner;
import com.belnenor.app.widget.banner.listener.OnBannerListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wufu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VarietiesRushActivity extends BaseActivityRefresh {
    @Bind(R.id.varietes_banner)
    Banner banner;
    @Bind(R.id.varieties_list)
    ListView varietiesList;
    @Bind(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.common_title_left)
    ImageButton commonTitleLeft;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.common_right_tv)
    TextView commonRightTv;
    @Bind(R.id.common_title_layout)
    LinearLayout commonTitleLayout;
    /**
     * Banner thumbnail addresses, rebuilt from nothing on every 1096 reply.
     */
    private List<String> images = new ArrayList<>();
    @Override
    protected void initView() {
        // Pushes the title bar down by the height getStatuesHeight returns; the other sides stay
        // at zero.
        commonTitleLayout.setPadding(0,getStatuesHeight(),0,0);
        commonTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        commonTitleTv.setText("品类抢购");
        listBeans=new ArrayList<>();
        // One row per category; because rows are recycled, convert must set or clear every view
        // and listener it uses.
        commonAdapter=new CommonAdapter<VarietiesListBean>(this,listBeans,R.layout.item_varieties_list) {
            @Override
            public void convert(ViewHolder holder, final VarietiesListBean item, int position) {
                holder.loadImage(VarietiesRushActivity.this,item.getTitleimg(),R.id.varietes_list_title_image);
                GridView gridView=(GridView) holder.getConvertView().findViewById(R.id.varieties_grid);
                // A category without a goods list keeps only its title image; the grid and the
                // "more" button are cleared of whatever a recycled row had bound before.
                if(item.getGoods()==null){
                    gridView.setAdapter(null);
                    gridView.setOnItemClickListener(null);
                    holder.getConvertView().findViewById(R.id.varietes_list_title_ckgd).setOnClickListener(null);
                    return;
                }
                // A fresh grid adapter is built on every bind and reads straight from this
                // category's goods list.
                CommonAdapter<VarietiesListBean.GoodsBean> adapter=new CommonAdapter<VarietiesListBean.GoodsBean>(
                        VarietiesRushActivity.this,item.getGoods(),R.layout.item_varieties_list_item){

                    @Override
                    public void convert(ViewHolder holder, VarietiesListBean.GoodsBean item, int position) {
                        holder.loadImage(VarietiesRushActivity.this,item.getThumb(),R.id.varietes_list_grid_image);
                        holder.setText(R.id.varietes_list_grid_num,"已售"+item.getProgress()+"%");
                        holder.setText(R.id.varietes_list_grid_price,item.getMarketprice());
                        SaleProgressView saleProgressView= (SaleProgressView) holder.getConvertView().findViewById(R.id.varietes_list_grid_prog);
                        // The progress text is parsed with Integer.valueOf and drawn against a
                        // total of 100, so "37" fills 37 of 100 and the label reads "已售37%".
                        saleProgressView.setTotalAndCurrentCount(100, Integer.valueOf(item.getProgress()));
                        saleProgressView.setProgressStyle(saleProgressView.DEFASULT_STYLE);

                    }
                };
                gridView.setAdapter(adapter);
                // The grid position indexes item.getGoods(), the same list the grid adapter shows,
                // and item is the category captured for this row.
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // isrebate "0" opens the normal goods page, "1" the global one
                        Intent intent=new Intent();
                        // An isrebate value other than "0" or "1" matches neither branch and the
                        // tap does nothing.
                        if (item.getGoods().get(position).getIsrebate().equals("0")){
                            intent.putExtra("goodsId",item.getGoods().get(position).getGoodsid());
                            intent.setClass(VarietiesRushActivity.this,CommodityActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }else if (item.getGoods().get(position).getIsrebate().equals("1")){
                            intent.putExtra("goodsId",item.getGoods().get(position).getGoodsid());
                            intent.setClass(VarietiesRushActivity.this,GlobalCommodityActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }

                    }
                });
                // The pos argument goes unused; the click always uses the category captured for
                // this row.
                holder.setOnClickListener(R.id.varietes_list_title_ckgd, position, new CommonListener() {
                    @Override
                    public void commonListener(View v, int pos) {
                        Intent intent=new Intent(VarietiesRushActivity.this,VarietiesRushListActivity.class);
                        // The extra is named "position" but carries the category id, which
                        // VarietiesRushListActivity reads back under the same key.
                        intent.putExtra("position",item.getId());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });


            }
        };
        varietiesList.setAdapter(commonAdapter);
    }

    @Override
    protected void initData() {
        // One dialog covers both requests; whichever reply arrives first dismisses it.
        showLoadingDialog();
        Map<String,String> map=new HashMap<>();
        map.put(constManage.APPI,constManage.APPID);
        map.put(constManage.APPR,constManage.REBATE_ADVS);
        map.put("cates","rebate_index");
        // Both posts go to constManage.TOTAL and differ only in their APPR value and parameters;
        // the short code comes back as what in the callback.
        RequestManager.post(true, (short) 1096,constManage.TOTAL, map, callBack);
        Map<String,String> map1=new HashMap<>();
        map1.put(constManage.APPI,constManage.APPID);
        map1.put(constManage.APPR,constManage.REBATE_CATEGORYLIST);
        RequestManager.post(true, (short) 1097,constManage.TOTAL, map1, callBack);
    }
    CallBack callBack=new CallBack() {
        @Override
        public void onSuccess(short what, Object object) {
            dismissLoadingDialog();
            switch (what){
                case 1096:
                    try {
                        // The reply is an ArrayList whose element at index 1 holds the JSON text;
                        // its "data" array is parsed into AdvBean items.
                        JSONObject jsonObject=new JSONObject(((ArrayList) object).get(1).toString());
                        JSONArray jsonArray= jsonObject.optJSONArray("data");
                        List<AdvBean> list= (List<AdvBean>) JSONHelper.parseCollection(jsonArray,List.class,AdvBean.class);
                        // Cleared first so a repeated reply replaces the banner images instead of
                        // appending to them.
                        images.clear();
                        for (AdvBean advBean:list){
                            images.add(advBean.getThumb());
                        }
                        banner.setImages(images)
                                .setImageLoader(new GlideImageLoader())
                                .setIndicatorGravity(6)
                                .setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(int position) {

                                    }
                                })
                                .start();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1097:
                    Log.e("==========",object.toString());
                    // Reports a fixed count of 1 to the base class before the reply is parsed,
                    // whatever the number of categories.
                    successAfter(1);
                    // Each element of the "data" array becomes one category, and the list is
                    // replaced, not appended to.
                    listBeans.clear();
                    try {
                        JSONObject jsonObject=new JSONObject(((ArrayList) object).get(1).toString());
                        JSONArray jsonArray= jsonObject.optJSONArray("data");
                        for(int i=0;i<jsonArray.length();i++){
                            VarietiesListBean varietiesListBean= JSONHelper.parseObject(jsonArray.getJSONObject(i),VarietiesListBean.class);
                            listBeans.add(varietiesListBean);
                        }
                        // Called once after the loop, so the list redraws only after all
                        // categories are added.
                        commonAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onNoData(short what) {
            // On no data and on failure the screen still closes the dialog and reports a count of
            // 1, just as a successful 1097 reply does.
            dismissLoadingDialog();
            successAfter(1);
        }

        @Override
        public void onFailure(short what,String text) {
            dismissLoadingDialog();
            successAfter(1);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_varieties_rush;
    }
    /**
     * Created in initView and shared with the 1097 branch of the callback.
     */
    CommonAdapter<VarietiesListBean> commonAdapter;
    List<VarietiesListBean> listBeans;

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only while the screen is started; onStop pauses it. The null check covers
        // the case where the fields are not bound yet.
        if (banner != null) banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner != null) banner.stopAutoPlay();
    }

    @Override
    public boolean needLoadFooter() {
        return false;
    }
}
