/*
 * Collects a short message and returns it to the screen that started this one. onCreate fills the
 * input from the "lytext" extra and wires the submit view, which returns the trimmed text under
 * "leaving" with RESULT_OK.
 */
package com.belnenor.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.utils.ToastUtil;
import com.wufu.R;

public class   LeavingActivity extends BaseActivity  {


    @Bind(R.id.leaving_edit)
    EditText leavingEdit;
    @Bind(R.id.leaving_fbly)
    TextView leavingFbly;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaving);
        ButterKnife.bind(this);
        setTitle();
        mTvForTitle.setText("留言");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            final String lytext = bundle.getString("lytext");
            // An empty lytext leaves the field as laid out; the placeholder string becomes the
            // hint, and any other value becomes editable text.
            if (!lytext.equals("")){
                if (lytext.equals("选填50字以内")){
                    leavingEdit.setHint(lytext);
                }else {
                    leavingEdit.setText(lytext);
                }
            }
            // The submit listener is set only when extras exist; without them the view does
            // nothing on click.
            leavingFbly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The check uses the untrimmed text, so input of only spaces passes and is
                    // returned as an empty string.
                    if (!TextUtils.isEmpty(leavingEdit.getText())){
                        Intent intent = new Intent();
                        intent.putExtra("leaving", leavingEdit.getText().toString().trim());
                        setResult(RESULT_OK, intent);
                        finish();
                    }else {
                        ToastUtil.TextToast("留言不能为空");
                    }
                }
            });
        }

    }

    @Override
    protected void initData() {

    }
}
