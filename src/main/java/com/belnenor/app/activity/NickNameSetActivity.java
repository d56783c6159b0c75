/*
 * Edits a nickname handed in by the caller and returns it. The intent's "user" extra fills the
 * input, and tapping the title bar's right-hand text returns the trimmed entry as "nickname" with
 * RESULT_OK, or shows a toast if the input is empty.
 */
package com.belnenor.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.utils.ToastUtil;
import com.wufu.R;

/**
 * 昵称
 */
public class NickNameSetActivity extends BaseActivity {


    @Bind(R.id.nickname_setting_name)
    EditText nicknameSettingName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nick_name_set);
        ButterKnife.bind(this);
        setTitle();
        common_right_tv.setVisibility(View.VISIBLE);
        common_right_tv.setText("保存");
        mTvForTitle.setText("昵称");
        String getNickName = getIntent().getExtras().getString("user");
        // An empty extra leaves the input as the layout defines it.
        if (!getNickName.equals("")) {
            nicknameSettingName.setText(getNickName);
        }

        common_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emptiness check looks at the untrimmed text, so input of only spaces passes.
                // For example, "  " is returned as "" after trim.
                if (!TextUtils.isEmpty(nicknameSettingName.getText())) {
                    Intent intent = new Intent();
                    intent.putExtra("nickname", nicknameSettingName.getText().toString().trim());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.TextToast("昵称不能为空");
                }
            }
        });
    }

    @Override
    protected void initData() {

    }
}
