/*
 * Lets a user rate an ordered item, write a text, attach up to eight photos and submit the review
 * to the server. onCreate reads the order id, goods id and a mode label from the Intent. The
 * submit click either posts the review at once when there are no photos or uploads each photo. The
 * shared callback then stores each returned URL in liteHelper until there is one per picked photo,
 * and only then posts the review with the joined URLs.
 */
package com.belnenor.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.bean.ImageBean;
import com.belnenor.app.bean.ImageLiteHelper;
import com.belnenor.app.utils.DateUtil;
import com.belnenor.app.widget.RatingBar;
import com.wufu.R;
import com.yang.base.utils.LoadImageUtil;
import com.yang.base.widgets.dialog.BaseDialog;
import com.yang.base.widgets.photopicker.widgets.PhotoPickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluateActivity extends BaseActivity {

    @Bind(R.id.evaluate_image)
    ImageView evaluateImage;
    @Bind(R.id.evaluate_xing)
    RatingBar evaluateXing;
    @Bind(R.id.evaluate_edit)
    EditText evaluateEdit;
    @Bind(R.id.evaluate_fbpj)
    TextView evaluateFbpj;
    @Bind(R.id.act_photo_ppv)
    PhotoPickerView actPhotoPpv;
    /**
     * These values are filled from the launching Intent or the rating bar and sent with the
     * review; rating stays empty until the bar reports a change.
     */
    String orderid = "";
    String goodsid = "";
    String rating = "";
    String texts = "";
    /**
     * Holds a snapshot of the image URLs stored in liteHelper; its size is compared with the
     * picked photo count to tell when every upload has returned.
     */
    List<ImageBean> mylist;
    ImageLiteHelper liteHelper;

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        setTitle();
        // The picker allows multiple selection without cropping, capped at eight photos, and the
        // paths picked here are what the upload loop and the completion check count.
        actPhotoPpv.setMode("multiple_nocrop").setMaxNum(8).setCropScale(2, 1);
        //启动当前activity的Intent
        Intent intent = getIntent();
        if (intent != null) {
            String image = intent.getStringExtra("image");
            orderid = intent.getStringExtra("orderid");
            goodsid = intent.getStringExtra("goodsid");
            texts = intent.getStringExtra("texts");
            // texts picks the mode: the first label makes the rating bar clickable and the
            // follow-up label locks it, while any other value leaves the title and bar as they
            // are.
            if (texts.equals("立即评价")) {
                mTvForTitle.setText("立即评价");
                evaluateXing.setClickable(true);
            } else if (texts.equals("追加评论")) {
                mTvForTitle.setText("追加评论");
                evaluateXing.setClickable(false);
            }
            LoadImageUtil.load(this, image, evaluateImage);
        }

        mylist = new ArrayList<>();
        liteHelper = new ImageLiteHelper(this);
        evaluateXing.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // A rating of four stars arrives as 4.0f and is kept as "4.0", which is later sent
                // as level.
                rating = String.valueOf(ratingCount);
            }
        });
        // Clearing stored image rows at start keeps URLs from an earlier visit out of the count
        // that triggers submission.
        liteHelper.deleteall();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker opens its own screens, so their results must be passed on here for the picked
        // photos to appear in getGirdLists.
        actPhotoPpv.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.evaluate_fbpj)
    public void onViewClicked(View view) {
        if (view.getId() != R.id.evaluate_fbpj) {
            return;
        }
        // With an empty text nothing is sent and no message is shown.
        if(!TextUtils.isEmpty(evaluateEdit.getText())){
            // Without photos the review goes out directly under task code 1076 with an empty
            // images value.
            if (actPhotoPpv.getGirdLists().size() == 0) {
                showLoadingDialog();
                Map<String, String> params = new HashMap<String, String>();
                params.put("i", constManage.APPID);
                params.put("r", constManage.ORDER_COMMENT_SUB);
                params.put("userId", userId);
                params.put("token", token);
                params.put("orderid", orderid);
                params.put("goodsid", goodsid);
                params.put("level", rating);
                params.put("content", evaluateEdit.getText().toString());
                params.put("images", "");
                RequestManager.post(true, (short) 1076, constManage.TOTAL, params, callback);
            } else {
                showLoadingDialog();
                Map<String, String> params = new HashMap<String, String>();
                params.put("i", constManage.APPID);
                params.put("r", constManage.FILE_UPLOAD);
                params.put("comefrom", "wxapp");
                params.put("timestamp", DateUtil.timeStamp());//时间戳
                params.put("type", "image");//文件类型
                params.put("userId", userId);//用户ID
                params.put("token", token);//用户登录令牌
                // One upload request goes out per non-null path, all sharing the same params map
                // and task code 1055, and each reply reaches the callback separately.
                for (int i = 0; i < actPhotoPpv.getGirdLists().size(); i++) {
                    String filepath = (String) actPhotoPpv.getGirdLists().get(i);
                    if (filepath != null) {
                        File file = new File(filepath);
                        RequestManager.doFileRequest(constManage.TOTAL, params, file, callback, (short) 1055);
                    }
                }
            }
        }
    }

    CallBack callback = new CallBack() {

        @Override
        public void onSuccess(short taskCode, Object params) {
            dismissLoadingDialog();
            switch (taskCode) {
                case 1055:
                    if (params != null) {
                        try {
                            Log.e("==上传图片==", params.toString());
                            // params carries the reply as a list whose second element is the JSON
                            // body, and the uploaded file's address is read from data.url.
                            ArrayList<String> objs = (ArrayList<String>) params;
                            JSONObject json = new JSONObject(objs.get(1).toString());
                            JSONObject jsonobj= json.optJSONObject("data");
                            String url = jsonobj.optString("url");
                            ImageBean imageBean=new ImageBean();
                            imageBean.setImage(url);
                            // Each upload reply adds one row, and mylist is reloaded from
                            // liteHelper so it reflects all replies received so far.
                            liteHelper.insert(imageBean);
                            if (liteHelper.GetInfo()!=null){
                                mylist=liteHelper.getArrayList();
                            }
                            // Submission waits until the stored URL count equals the picked photo
                            // count; with three photos, the first two replies only store their
                            // URLs.
                            if (actPhotoPpv.getGirdLists().size() == mylist.size()) {
                                showLoadingDialog();
                                Map<String, String> params1 = new HashMap<String, String>();
                                params1.put("i", constManage.APPID);
                                params1.put("r", constManage.ORDER_COMMENT_SUB);
                                params1.put("userId", userId);
                                params1.put("token", token);
                                params1.put("orderid", orderid);
                                params1.put("goodsid", goodsid);
                                params1.put("level", rating);
                                params1.put("content", evaluateEdit.getText().toString());
                                String images="";
                                // Each URL is put in front, so URLs a then b build "b,a,", and the
                                // substring drops the trailing comma to leave "b,a".
                                for (int i=0;i<mylist.size();i++){
                                    images=mylist.get(i).getImage()+","+images;
                                }
                                String s = images.substring(0,images.length()-1);
                                params1.put("images", s);
                                RequestManager.post(true, (short) 1076, constManage.TOTAL, params1, callback);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1076:
                    //提交商品评价
                    if (params != null) {
                        try {
                            ArrayList<String> objss = (ArrayList<String>) params;
                            JSONObject jsonobjectss = new JSONObject(objss.get(1).toString());
                            String data = jsonobjectss.optString("data");
                            // Stored URLs are cleared once the review is accepted, so a later
                            // submission counts from zero.
                            liteHelper.deleteall();
                            // In the first mode the returned data is shown with a leading plus in
                            // the dialog; in the follow-up mode a toast is shown and the screen
                            // closes.
                            if(texts.equals("立即评价")){
                                mydialog("+" + data);
                            }else if (texts.equals("追加评论")){
                                Toast.makeText(EvaluateActivity.this, "追加评论成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailure(short taskCode, String error) {
            doSomethingAfterNetFail(taskCode, error);
            dismissLoadingDialog();
            newUtils.show(error);
        }

        @Override
        public void onNoData(short taskCode) {
            dismissLoadingDialog();
        }
    };

    /**
     * Shows the bottom dialog with the given text; its button closes both the dialog and this
     * activity, and touches outside it do not dismiss it.
     */
    public void mydialog(String jifen) {
        BaseDialog mBaseDialog = new BaseDialog(EvaluateActivity.this, R.layout.evaluate_qjcg, 1f);
        mBaseDialog.setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .setWindowAnimations(R.style.DialogBottomAnim);
        TextView ent = (TextView) mBaseDialog.getView(R.id.evaluate_ent);
        TextView evaluate_jifen = (TextView) mBaseDialog.getView(R.id.evaluate_jifen);
        ent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBaseDialog.dismiss();
                finish();
            }
        });
        evaluate_jifen.setText(jifen);
        mBaseDialog.showDialog();
    }
}
