/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, residence and birthday.
 * On create it requests the current profile under tag 1028, and the shared callback fills the
 * views from the reply. Each row opens a camera or gallery chooser, a nickname screen, a gender
 * dialog, a city selector or a date picker, and each writes its result back into a view. Saving
 * posts the form at once under tag 1029, or, when a cropped avatar has been saved to path, first
 * uploads that file under tag 1055 and posts the form from the upload reply with the returned url.
 * A successful submit reloads the profile.
 */
package com.belnenor.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.utils.DateUtil;
import com.belnenor.app.widget.CircleImageView;
import com.belnenor.app.widget.PickViewUtils;
import com.belnenor.app.widget.address.CitySelectorDialog;
import com.wufu.R;
import com.yang.base.utils.LoadImageUtil;
import com.yang.base.widgets.dialog.CommonDialog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人资料
 */

public class UserInformActivity extends BaseActivity implements PickViewUtils.OnTimeSelectCallBack {
    @Bind(R.id.personal_details_img)
    CircleImageView personalDetailsImg;
    @Bind(R.id.personal_details_nickname)
    TextView personalDetailsNickname;
    @Bind(R.id.personal_details_sex)
    TextView personalDetailsSex;
    @Bind(R.id.personal_details_address)
    TextView personalDetailsAddress;
    @Bind(R.id.personal_details_time)
    TextView personalDetailsTime;
    /**
     * Keeps the last gallery image; it is updated only when a pick result carries a uri.
     */
    private Uri mUri = null;
    /**
     * Holds the gender code sent with the profile submit: "1" for 男, "0" for 女, as loaded or as
     * chosen in the sex dialog.
     */
    String sex = "";
    /**
     * Path of the cropped avatar written by saveFile. It stays empty until a crop finishes, and a
     * non-empty value is what makes the save button upload the image first.
     */
    String path = "";
    /**
     * Destination for the camera shot and then for the cropper's output. startPhotoZoom replaces
     * it with a freshly named file, so after a crop it points at the cropped image that the
     * PHOTO_REQUEST_CUT branch reads back.
     */
    private File tempFile = new File(Environment.getExternalStorageDirectory(),
            getPhotoFileName());

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; USERNAME is
     * used for the nickname screen.
     */
    public static final int USERNAME = 4;
    public static final int PHOTO_REQUEST_TAKEPHOTO = 1;// 拍照
    public static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
    public static final int PHOTO_REQUEST_CUT = 3;// 结果

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        // Binding must follow setContentView so the bound views exist, because the listener below
        // and inData's reply both read those fields.
        ButterKnife.bind(this);
        setTitle();
        mTvForTitle.setText("修改资料");
        common_right_tv.setText("保存");
        common_right_tv.setVisibility(View.VISIBLE);
        // Starts the profile request; its reply fills the views asynchronously under tag 1028.
        inData();
        common_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("path", path);
                showLoadingDialog();
                // A non-empty path means a new avatar has been cropped and saved. The image is
                // uploaded first, and the profile submit is sent later from the 1055 branch of
                // callback with the url the server returns.
                if (!path.equals("")) {
                    File file = new File(path);
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("i", constManage.APPID);
                    map.put("r", constManage.FILE_UPLOAD);
                    map.put("comefrom", "wxapp");
                    map.put("timestamp", DateUtil.timeStamp());
                    map.put("type", "image");
                    map.put("userId", userId);
                    map.put("token", token);
                    // Tag 1055 routes the upload reply to the branch that chains the profile
                    // submit.
                    RequestManager.doFileRequest(constManage.TOTAL, map, file, callback,
                            (short) 1055);
                } else {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put(constManage.APPI, constManage.APPID);
                    map.put(constManage.APPR, constManage.MEMBER_SUBMIT);
                    map.put("userId", userId);
                    map.put("token", token);
                    // With no new image the avatar goes out empty. Residence and birthday are sent
                    // exactly as displayed, for example "Province-City-Area" and "1990-5-12".
                    map.put("avatar", "");
                    map.put("nickname", personalDetailsNickname.getText().toString());
                    map.put("sex", sex);
                    map.put("residence", personalDetailsAddress.getText().toString());
                    map.put("birthday", personalDetailsTime.getText().toString());
                    RequestManager.post(true, (short) 1029, constManage.TOTAL, map,
                            callback);
                }

            }
        });
        // Passes this activity, as its OnTimeSelectCallBack, to PickViewUtils; a chosen date comes
        // back through onTimeSelect.
        PickViewUtils.onTimeSelect(this);
    }

    /**
     * Requests the current profile for userId and token. The reply is handled under tag 1028,
     * which fills every view and resets sex. This also runs after a successful submit, to refresh
     * the screen.
     */
    public void inData() {
        showLoadingDialog();
        Map<String, String> map = new HashMap<String, String>();
        map.put(constManage.APPI, constManage.APPID);
        map.put(constManage.APPR, constManage.MYINFORMATION);
        map.put("userId", userId);
        map.put("token", token);
        RequestManager.post(true, (short) 1028, constManage.TOTAL, map, callback);
    }

    /**
     * Each case handles one profile row. These ids must match the ones the ViewBinder attaches
     * listeners to.
     */
    @OnClick({R.id.personal_head_liner, R.id.personal_details_nickname_liner, R.id.personal_details_sex_liner, R.id.personal_details_address_liner, R.id.personal_details_time_liner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personal_head_liner:
                // Position 0 opens the camera and position 1 the gallery. Both results return to
                // onActivityResult, which sends either image on to the cropper.
                String[] items = {"拍照", "从相册中选择"};
                CommonDialog dialog = new CommonDialog(this, items);
                dialog.setOnClickListener(new CommonDialog.OnClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (position == 0) {
                            Intent intent1 =
                                    new Intent(
                                            MediaStore.ACTION_IMAGE_CAPTURE);
                            // The camera writes the full-size photo to tempFile instead of
                            // returning a thumbnail, so the PHOTO_REQUEST_TAKEPHOTO branch reads
                            // from that file.
                            intent1.putExtra(MediaStore.EXTRA_OUTPUT,
                                    Uri.fromFile(tempFile));
                            startActivityForResult(intent1,
                                    PHOTO_REQUEST_TAKEPHOTO);
                        } else if (position == 1) {
                            Intent intent2 = new Intent(
                                    Intent.ACTION_PICK,
                                    null);
                            intent2.setDataAndType(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    "image/*");
                            startActivityForResult(intent2,
                                    PHOTO_REQUEST_GALLERY);
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.personal_details_nickname_liner:
                Bundle bundle = new Bundle();
                // The current nickname is sent under "user". The edited name returns as the
                // "nickname" extra, which the USERNAME branch handles.
                bundle.putString("user", personalDetailsNickname.getText().toString());
                gotoActivityForResult(bundle, NickNameSetActivity.class, USERNAME);
                break;
            case R.id.personal_details_sex_liner:
                updateSex();
                break;
            case R.id.personal_details_address_liner:
                CitySelectorDialog citySelectorDialog = new CitySelectorDialog(UserInformActivity.this, new CitySelectorDialog.ClickListener() {
                    @Override
                    public void confirmClick(String province, String city, String area) {
                        // Stored as one string joined with "-", and this text is later sent
                        // unchanged as residence.
                        personalDetailsAddress.setText(province + "-" + city + "-" + area);
                    }

                    @Override
                    public void cancelClick() {

                    }
                });
                citySelectorDialog.show();
                break;
            case R.id.personal_details_time_liner:
                // The chosen date arrives in onTimeSelect.
                PickViewUtils.showTimePicker(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK are ignored entirely, including the super call.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTO_REQUEST_TAKEPHOTO:
                    // Crops to a 360-pixel square. startPhotoZoom then points tempFile at a new
                    // file for the cropped output.
                    startPhotoZoom( Uri.fromFile(tempFile), 360);
                    break;
                case PHOTO_REQUEST_GALLERY:
                    if (data.getData() != null)
                        mUri = data.getData();
                    startPhotoZoom(mUri, 360);
                    break;
                case PHOTO_REQUEST_CUT:
                    FileInputStream is = null;
                    try {
                        is = new FileInputStream(tempFile.getPath());
                        Bitmap bitmap = BitmapFactory
                                .decodeStream(is);
                        personalDetailsImg.setImageBitmap(bitmap);
                        // Copies the bitmap into the app folder and records where it went, so the
                        // next save sees a non-empty path and uploads it.
                        path = saveFile(bitmap,
                                getPhotoFileName());
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } finally {
                        if (is != null) {
                            try {
                                // Closed in finally so the stream is released whether or not
                                // decoding succeeded.
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case USERNAME:
                    String name = data
                            .getStringExtra("nickname");
                    personalDetailsNickname.setText(name);
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds a name from the current time in the form IMG_yyyyMMdd_HHmmss.jpg, with IMG as literal
     * text. Two calls within the same second return the same name.
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * Asks a crop activity for a size-by-size square with a 1:1 aspect. Because return-data is
     * false, the result is written to a fresh tempFile instead of being returned in the intent,
     * and the reply comes back as PHOTO_REQUEST_CUT.
     */
    private void startPhotoZoom(Uri uri, int size) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 下面这个crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        // Replacing tempFile here is what lets the PHOTO_REQUEST_CUT branch read the cropped image
        // from tempFile.
        tempFile = new File(Environment.getExternalStorageDirectory(),
                getPhotoFileName());
        intent.putExtra("output", Uri.fromFile(tempFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }

    /**
     * Writes bm as a quality-100 JPEG into a folder on external storage and returns the folder
     * path plus fileName. The local path shadows the field; the caller assigns the field.
     * Exceptions are printed and swallowed, and the joined path is returned either way.
     */
    public String saveFile(Bitmap bm, String fileName) {
        String path = "";
        try {
            String folerName = "revoeye";
            path = Environment.getExternalStorageDirectory() + "/" + folerName
                    + "/";
            File dirs = new File(path);
            // mkdir creates only the last level of the path, which is enough here because the
            // parent is the storage root.
            if (!dirs.exists()) {
                dirs.mkdir();
            }
            File file = new File(path + fileName);
            BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(file));
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return path + fileName;
    }

    /**
     * Shows a full-width dialog with two radio buttons. The choice is held in picked until the
     * commit text is tapped, so closing the dialog by touching outside leaves both sex and the
     * label unchanged.
     */
    private void updateSex() {
        View view = getLayoutInflater().inflate(R.layout.personal_sex_dialog,
                null);
        final Dialog dg = new Dialog(UserInformActivity.this,
                R.style.transparentFrameWindowStyle);
        dg.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        WindowManager.LayoutParams wl = dg.getWindow()
                .getAttributes();
        wl.x = 0;
        wl.width = ViewGroup.LayoutParams.FILL_PARENT;
        dg.onWindowAttributesChanged(wl);
        dg.setCanceledOnTouchOutside(true);
        dg.show();
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.personal_sex_rg);
        // A one-element array, so that the anonymous listeners can change the pending value, which
        // they could not do with a plain local.
        final String[] picked = {sex};
        RadioButton radioButton1 = (RadioButton) view.findViewById(R.id.personal_sex_nan);
        RadioButton radioButton2 = (RadioButton) view.findViewById(R.id.personal_sex_nv);
        // Male is checked by default, so a label that is neither 男 nor 女 opens with 男 selected.
        radioButton1.setChecked(true);
        if (personalDetailsSex.getText().toString().equals("男")) {
            radioButton1.setChecked(true);
        } else if (personalDetailsSex.getText().toString().equals("女")) {
            radioButton2.setChecked(true);
        }
        radioGroup
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group,
                                                 int checkedId) {
                        // Maps the checked button to the gender code; any other id leaves the
                        // pending value as it was.
                        switch (checkedId) {
                            case R.id.personal_sex_nan:
                                picked[0] = "1";
                                break;
                            case R.id.personal_sex_nv:
                                picked[0] = "0";
                                break;
                        }
                    }
                });
        // Seeds the pending choice from the preselected button, because the change listener fires
        // only on later user changes.
        if (radioButton1.isChecked()) {
            picked[0] = "1";
        } else if (radioButton2.isChecked()) {
            picked[0] = "0";
        }
        TextView textView = (TextView) view.findViewById(R.id.personal_sex_commit);
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the commit tap copies the pending code into sex and updates the label.
                sex = picked[0];
                if (sex.equals("1")) {
                    personalDetailsSex.setText("男");
                } else if (sex.equals("0")) {
                    personalDetailsSex.setText("女");
                }
                dg.dismiss();
            }
        });

    }

    /**
     * Shows the picker's formatted string as given. That text is later sent as birthday.
     */
    @Override
    public void onTimeSelect(Date date, String time) {
        personalDetailsTime.setText(time);
    }

    /**
     * Left empty; loading is done by inData, which onCreate calls.
     */
    @Override
    protected void initData() {

    }

    /**
     * Shared by all three requests, which it tells apart by loadTag. The reply object is treated
     * as a list: tags 1028 and 1055 parse element 1 as a JSON body, and tag 1029 parses element 0
     * as a status code.
     */
    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short loadTag, Object obj) {
            // Dismissed before any branch runs, so every successful reply closes the loading
            // dialog, whatever its tag.
            UserInformActivity.this.dismissLoadingDialog();
            switch (loadTag) {
                case 1028:
                    if (obj != null) {
                        try {
                            // Expects data.userInfo in element 1. getString throws JSONException
                            // when nickname is absent, and that skips every view update that
                            // follows.
                            JSONObject jsonObject = new JSONObject(((ArrayList) obj).get(1)
                                    .toString());
                            JSONObject jsonObject1 = jsonObject.optJSONObject("data")
                                    .optJSONObject("userInfo");
                            String nickname = jsonObject1.getString("nickname");
                            String avatar = jsonObject1.optString("avatar");
                            // Overwrites the pending sex with the server's value, so a reload
                            // replaces any choice that was not saved.
                            sex = jsonObject1.optString("gender");
                            String birthyear = jsonObject1.optString("birthyear");
                            String birthmonth = jsonObject1.optString("birthmonth");
                            String birthday = jsonObject1.optString("birthday");
                            String province = jsonObject1.optString("province");
                            String city = jsonObject1.optString("city");
                            String area = jsonObject1.optString("area");
                            personalDetailsNickname.setText(nickname);
                            if (sex.equals("1")) {
                                personalDetailsSex.setText("男");
                            } else if (sex.equals("0")) {
                                personalDetailsSex.setText("女");
                            }
                            personalDetailsAddress.setText(province + "-" + city + "-"
                                    + area);
                            // The birthday is rebuilt from three parts; for example "1990", "5"
                            // and "12" give "1990-5-12".
                            personalDetailsTime.setText(birthyear + "-" + birthmonth
                                    + "-" + birthday);
                            LoadImageUtil.load(UserInformActivity.this, avatar, personalDetailsImg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1055:
                    if (obj != null) {
                        try {
                            Log.e("========上传图片========", obj.toString());
                            JSONObject jsonObject = new JSONObject(((ArrayList) obj).get(1)
                                    .toString());
                            JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                            String url = jsonObject1.getString("url");
                            // An empty url skips the submit, so nothing more is sent after the
                            // upload.
                            if (!url.equals("")) {
                                Map<String, String> map = new HashMap<String, String>();
                                map.put(constManage.APPI, constManage.APPID);
                                map.put(constManage.APPR, constManage.MEMBER_SUBMIT);
                                map.put("userId", userId);
                                map.put("token", token);
                                // This is the only place where avatar is sent with a value.
                                map.put("avatar", url);
                                map.put("nickname", personalDetailsNickname.getText().toString());
                                map.put("sex", sex);
                                map.put("residence", personalDetailsAddress.getText().toString());
                                map.put("birthday", personalDetailsTime.getText().toString());
                                RequestManager.post(true, (short) 1029, constManage.TOTAL, map, callback);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1029:
                    if (obj != null) {
                        // Element 0 is parsed as an integer and compared with SUCCESS. On a match
                        // the profile is fetched again, so the views show what the server stored.
                        if (Integer
                                .parseInt((String) ((ArrayList) obj).get(0)) == SUCCESS) {
                            newUtils.show("修改成功!");
                           inData();
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onNoData(short loadTag) {
            UserInformActivity.this.dismissLoadingDialog();
        }

        @Override
        public void onFailure(short loadTag, String code) {
            // Lets the base class handle the failure before the dialog closes and code is shown as
            // the message.
            UserInformActivity.this.doSomethingAfterNetFail(loadTag, code);
            UserInformActivity.this.dismissLoadingDialog();
            newUtils.show(code);
        }
    };
}
