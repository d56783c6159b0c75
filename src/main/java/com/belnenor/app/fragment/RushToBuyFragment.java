/*
 * Shows a page of timed flash-sale goods with a countdown to the next session, filtered by the
 * point and status the fragment was created with. newInstance stores both in the arguments,
 * initView reads them back and builds the list adapter, and initData posts a request tagged 1010.
 * Its reply updates the countdown header and adds goods to the list. The countdown is a
 * Handler-driven Runnable that decrements time1 once a second and writes hours, minutes and
 * seconds into three text views. isRun1 keeps a second chain from starting while one runs, and
 * onDestroyView stops the chain and clears that state.
 */
package com.belnenor.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.activity.CommodityActivity;
import com.belnenor.app.activity.global.GlobalCommodityActivity;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseFragmentRefresh;
import com.belnenor.app.bean.VarietiesRushListBean;
import com.belnenor.app.commadater.CommonAdapter;
import com.belnenor.app.commadater.CommonListener;
import com.belnenor.app.commadater.ViewHolder;
import com.belnenor.app.utils.DateUtil;
import com.belnenor.app.widget.JSONHelper;
import com.belnenor.app.widget.SaleProgressView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wufu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RushToBuyFragment extends BaseFragmentRefresh {

    @Bind(R.id.rush_frag_list)
    ListView rushFragList;
    @Bind(R.id.common_layout_no_data)
    LinearLayout commonLayoutNoData;
    @Bind(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.rush_tobuuy_title)
    TextView rushTobuuyTitle;
    @Bind(R.id.rush_tobuuy_end)
    TextView rushTobuuyEnd;
    @Bind(R.id.rush_time_hh)
    TextView rushTimeHh;
    @Bind(R.id.rush_time_mm)
    TextView rushTimeMm;
    @Bind(R.id.rush_time_ss)
    TextView rushTimeSs;
    @Bind(R.id.rush_tobuuy_linear)
    LinearLayout rushTobuuyLinear;


    CommonAdapter<VarietiesRushListBean> commonAdapter;
    List<VarietiesRushListBean> listBeans;

    /**
     * Both stay empty until initView copies them from the arguments; they are sent unchanged as
     * request parameters.
     */
    String status = "";
    String point = "";

    /**
     * The values go into the arguments Bundle rather than fields, so they survive the system
     * recreating the fragment.
     */
    public static RushToBuyFragment newInstance(String point, String status) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        bundle.putString("point", point);
        RushToBuyFragment rushToBuyFragment = new RushToBuyFragment();
        rushToBuyFragment.setArguments(bundle);
        return rushToBuyFragment;
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Both keys must be present, because Bundle.get returns null for a missing key and
            // toString would then throw.
            status = arguments.get("status").toString();
            point = arguments.get("point").toString();
        }
        listBeans = new ArrayList<VarietiesRushListBean>();
        commonAdapter = new CommonAdapter<VarietiesRushListBean>(getActivity(), listBeans, R.layout.item_seckill_list) {
            @Override
            public void convert(ViewHolder holder, final VarietiesRushListBean item, final int i) {
                // Each row shows a thumbnail, title, progress bar, market price and a sold label
                // built from the same progress value.
                holder.loadImage(getActivity(), item.getThumb(), R.id.variest_seckill_image);
                holder.setText(R.id.variest_seckill_title, item.getTitle());
                SaleProgressView progressView = (SaleProgressView) holder.getConvertView().findViewById(R.id.variest_seckill_progress);
                // Progress is read as a share of 100: a progress of "35" fills 35 of 100 units,
                // and the label below reads 已售35%.
                progressView.setTotalAndCurrentCount(100, Integer.valueOf(item.getProgress()));
                progressView.setProgressStyle(progressView.DEFASULT_STYLE);
                holder.setText(R.id.variest_seckill_monney, item.getMarketprice());
                holder.setText(R.id.variest_seckill_num, "已售" + item.getProgress() + "%");
                // The buy button opens a detail screen chosen by isrebate: "0" opens
                // CommodityActivity, "1" opens GlobalCommodityActivity, and any other value does
                // nothing.
                holder.setOnClickListener(R.id.variest_seckill_button, i, new CommonListener() {
                    @Override
                    public void commonListener(View v, int position) {
                        Intent intent=new Intent();
                        //0为国内商品，1为国际商品
                        if (item.getIsrebate().equals("0")) {
                            intent.putExtra("goodsId",item.getGoodsid());
                            intent.setClass(getActivity(), CommodityActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }else if (item.getIsrebate().equals("1")){
                            intent.putExtra("goodsId",item.getGoodsid());
                            intent.setClass(getActivity(), GlobalCommodityActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        rushFragList.setAdapter(commonAdapter);
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        isFirst = false;
        Map<String, String> map = new HashMap<String, String>();
        map.put(constManage.APPI, constManage.APPID);
        map.put(constManage.APPR, constManage.REBATE_POINTGOODS);
        map.put("point", point);
        map.put("status", status);
        map.put("page", String.valueOf(page));
        // The tag 1010 routes the reply to the matching case in callBack; point, status and the
        // base class's page counter are the filters.
        RequestManager.post(true, (short) 1010, constManage.TOTAL, map, callBack);
    }

    CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(short method, Object obj) {
            dismissLoadingDialog();
            switch (method) {
                case 1010:
                    // unbind nulls these fields in onDestroyView, so a reply that arrives after
                    // that is dropped here before any view is touched.
                    if (rushTobuuyLinear == null) {
                        break;
                    }
                    Log.e("=====整点抢购列表=====", obj.toString());
                    if (obj != null) {
                        try {
                            if (what == 11) {
                                listBeans.clear();
                            }
                            // Element 1 of the reply list is the JSON body: data.countDown drives
                            // the header and data.goods fills the list.
                            JSONObject jsonObject = new JSONObject(((ArrayList) obj).get(1).toString());
                            JSONObject dataObject = jsonObject.optJSONObject("data");
                            //抢购状态
                            JSONObject countDown = dataObject.optJSONObject("countDown");
                            //promtStatus 是-1，前端隐藏 状态（1,2）为其他情况
                            String promtStatus = countDown.optString("promtStatus");
                            //当前时间
                            String nowTime = countDown.optString("nowTime");
                            //下一场时间
                            String criticalTime = countDown.optString("criticalTime");
                            // A status of -1 hides the countdown header and 1 or 2 shows it; any
                            // other value leaves its visibility unchanged.
                            if (promtStatus.equals("-1")) {
                                rushTobuuyLinear.setVisibility(View.GONE);
                            }else if (promtStatus.equals("1") || promtStatus.equals("2")) {
                                rushTobuuyLinear.setVisibility(View.VISIBLE);
                                //如果当前的时间已经是大于下一场的时间 不用进行计时操作
                                if(Integer.valueOf(nowTime)<Integer.valueOf(criticalTime)){
                                    // The first character of the DateUtil result is dropped and
                                    // the rest is parsed into time1, which mRunnable1 then counts
                                    // down in seconds.
                                    String s = DateUtil.twoDateDistance(nowTime, criticalTime);
                                    String substring = s.substring(1, s.length());
                                    time1=Integer.valueOf(substring);
                                    // If a chain is already running, it picks up the new time1 on
                                    // its next tick. Posting a second chain would make the count
                                    // drop twice per second.
                                    if (time1 > 0 && !isRun1) {
                                        mHandler1.postDelayed(mRunnable1, 0);
                                    }
                                }
                            }
                            JSONArray jsonArray = dataObject.optJSONArray("goods");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                VarietiesRushListBean listBean = JSONHelper.parseObject(jsonArray.getJSONObject(i), VarietiesRushListBean.class);
                                listBeans.add(listBean);
                            }
                            // The adapter is notified once per reply, after all goods are added.
                            commonAdapter.notifyDataSetChanged();
                            // successAfter gets the accumulated row count, not the size of this
                            // page.
                            successAfter(listBeans.size());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    break;
            }
        }

        @Override
        public void onFailure(short method, String errorCode) {
            // Failure only dismisses the dialog and reports the row count to failureAfter; no
            // message is shown and the countdown keeps running.
            dismissLoadingDialog();
            failureAfter(listBeans.size());
        }

        @Override
        public void onNoData(short method) {
            dismissLoadingDialog();
        }
    };

    /**
     * Seconds left until the next session. The response handler writes it, and mRunnable1 reads
     * and decrements it.
     */
    private int time1;
    /**
     * Set on a chain's first tick and cleared when the count reaches zero or the view is
     * destroyed.
     */
    private boolean isRun1 = false;

    /**
     * Created without a Looper argument, the Handler posts to the Looper of the thread
     * constructing the fragment; mRunnable1 runs there and writes to the text views.
     */
    Handler mHandler1 = new Handler();
    //每秒倒计时一次，显示时、分、秒
    Runnable mRunnable1 = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling once the count reaches zero and resets isRun1, so later
            // positive counts restart it.
            if (time1 > 0) {
                if (!isRun1) {
                    isRun1 = true;
                }
                time1--;
                // For example, time1 of 3725 becomes 3724 after the decrement. That gives 0 days,
                // 1 hour (3724/3600), 2 minutes (124/60) and 4 seconds, shown as 01, 02 and 04.
                int days = time1 / 3600 / 24;
                int hours = (time1 - days * 24 * 3600) / 3600;
                int minutes = (time1 - days * 24 * 3600 - hours * 3600) / 60;
                int second = time1 - days * 24 * 3600 - hours * 3600 - minutes * 60;
                // %02d pads each value to two digits, so 4 shows as 04.
                String sDay = String.format("%02d", days);
                String sHour = String.format("%02d", hours);
                String sMin = String.format("%02d", minutes);
                String sSecond = String.format("%02d", second);
                rushTimeHh.setText(sHour);
                rushTimeMm.setText(sMin);
                rushTimeSs.setText(sSecond);
                // Each tick posts exactly one successor one second later, which keeps the chain
                // going.
                mHandler1.postDelayed(mRunnable1, 1000);
            } else {
                isRun1 = false;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView points the fields at views in the layout named by
        // getLayoutId.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Zeroing time1 and removing pending posts ends the chain, so no tick writes to the text
        // views unbind has just nulled. Resetting isRun1 lets a later reply start a fresh chain.
        time1 = 0;
        mHandler1.removeCallbacks(mRunnable1);
        isRun1 = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rushtobuy_list_fra;
    }
}
