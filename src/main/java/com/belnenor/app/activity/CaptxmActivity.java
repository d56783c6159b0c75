/*
 * Shows a camera preview surface with a numeric entry field that is fed by an on-screen
 * VirtualKeyboardView instead of the system keyboard. onCreate binds the views, loads the slide
 * animations and sets up the field and keyboard in initView. It then reads the keyboard's key
 * list, which the grid's item listener uses to turn taps into text. The title bar's controls close
 * the screen or switch to CaptureActivity.
 */
package com.belnenor.app.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.widget.keyboard.VirtualKeyboardView;
import com.wufu.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

/**
 * 条形码识别
 */
public class CaptxmActivity extends BaseActivity {


    @Bind(R.id.cap_preview_view)
    SurfaceView capPreviewView;
    @Bind(R.id.cameratxm_title_left)
    ImageButton cameratxmTitleLeft;
    @Bind(R.id.cameratxm_title_layout)
    LinearLayout cameratxmTitleLayout;
    @Bind(R.id.cameratxm_edit)
    EditText cameratxmEdit;
    @Bind(R.id.capture_myQRCode)
    TextView captureMyQRCode;
    @Bind(R.id.virtualKeyboardView)
    VirtualKeyboardView virtualKeyboardView;

    private Animation enterAnim;
    private Animation exitAnim;
    private GridView gridView;
    private ArrayList<Map<String, String>> valueList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captxm);
        ButterKnife.bind(this);
        // Top padding equal to the status bar height keeps the title row below the status bar.
        cameratxmTitleLayout.setPadding(0, getStatuesHeight(), 0, 0);
        initAnim();
        initView();
        // valueList must be set before the first key tap, because onItemClickListener looks up
        // each key's "name" by its grid position in this list.
        valueList = virtualKeyboardView.getValueList();
    }

    private void initAnim() {
        enterAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
        exitAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.cameratxm_title_left, R.id.cameratxm_edit, R.id.capture_myQRCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cameratxm_title_left:
                finish();
                break;
            case R.id.cameratxm_edit:
                // No action here; taps on the field go to the toggle listener set in initView,
                // which replaces the bound one.
                break;
            case R.id.capture_myQRCode:
                // Opens CaptureActivity and closes this screen, so going back from there skips it.
                gotoActivity(CaptureActivity.class);
                finish();
                break;
        }
    }


    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            // Positions 0 to 8 and 10 append the key's "name" to the trimmed text. Position 9 adds
            // a decimal point only if none exists, so "12" becomes "12." and a second tap leaves
            // it unchanged. Position 11 deletes the last character, turning "12." back into "12".
            // Higher positions do nothing.
            if (position < 11 && position != 9) { //点击数字按钮
                String amount = cameratxmEdit.getText().toString().trim();
                amount = amount + valueList.get(position).get("name");
                cameratxmEdit.setText(amount);

                // setText puts the cursor at the start, so it is moved to the end after every
                // change.
                Editable ea = cameratxmEdit.getText();
                cameratxmEdit.setSelection(ea.length());
            } else {
                if (position == 9) {      //点击小数点键
                    String amount = cameratxmEdit.getText().toString().trim();
                    if (!amount.contains(".")) {
                        amount = amount + valueList.get(position).get("name");

                        cameratxmEdit.setText(amount);

                        Editable ea = cameratxmEdit.getText();
                        cameratxmEdit.setSelection(ea.length());
                    }
                }

                if (position == 11) {      //点击退格键
                    String amount = cameratxmEdit.getText().toString().trim();
                    if (amount.length() > 0) {
                        amount = amount.substring(0, amount.length() - 1);
                        cameratxmEdit.setText(amount);

                        Editable ea = cameratxmEdit.getText();
                        cameratxmEdit.setSelection(ea.length());
                    }
                }
            }
        }
    };


    private void initView() {
        // API 10 and below suppress the system keyboard by clearing the input type. Later versions
        // hide it for the window and call setShowSoftInputOnFocus(false) by reflection, so the
        // field can still take focus without it. A failed lookup or call is only printed.
        if (android.os.Build.VERSION.SDK_INT <= 10) {
            cameratxmEdit.setInputType(InputType.TYPE_NULL);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus",
                        boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(cameratxmEdit, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Looks up the same id ButterKnife bound, reassigning the field with that view.
        virtualKeyboardView = (VirtualKeyboardView) findViewById(R.id.virtualKeyboardView);

        virtualKeyboardView.getLayoutBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard's back area plays the exit animation and hides it.
                virtualKeyboardView.startAnimation(exitAnim);
                virtualKeyboardView.setVisibility(View.GONE);
            }
        });

        gridView = virtualKeyboardView.getGridView();

        gridView.setOnItemClickListener(onItemClickListener);

        cameratxmEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the field toggles the keyboard between visible and gone, without an
                // animation.
                if (virtualKeyboardView.getVisibility() == View.GONE) {
                    virtualKeyboardView.setVisibility(View.VISIBLE);
                } else {
                    virtualKeyboardView.setVisibility(View.GONE);
                }
            }
        });

    }


}
