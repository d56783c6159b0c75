/*
 * Wires a numeric keypad to a six-character buffer: each key press edits the buffer, redraws the
 * dot slots, and the sixth digit closes the popup and passes the digits to the PasswordLinear
 * callback. The callback has to be set through setPasswordLinear before that sixth digit, since it
 * is called directly. Both the cancel button and the keypad's collapse bar only close the popup.
 */
package com.belnenor.app.widget.keyboard;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wufu.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * 底部弹出的支付密码框：显示金额，用数字键盘输入6位密码，输满6位后关闭并把密码交给PasswordLinear。
 * 内部用一个PopupWindow显示；不继承PopupWindow，是因为调用处传给showAtLocation的是泛型的findViewById，
 * 遇到PopupWindow的View/IBinder两个重载会有歧义。
 */
public class PopEnterPassword {

    private static final int PASSWORD_LENGTH = 6;

    private final PopupWindow popupWindow;
    private final TextView priceText;
    private final LinearLayout passwordLayout;
    private final StringBuilder password = new StringBuilder();
    private PasswordLinear passwordLinear;

    public PopEnterPassword(Activity context) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_pop_enter_password, null);
        // Full width, content height, and focusable so the popup takes key input and the back key
        // closes it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        priceText = (TextView) view.findViewById(R.id.widget_pop_price);
        passwordLayout = (LinearLayout) view.findViewById(R.id.widget_pop_password);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        };
        view.findViewById(R.id.widget_pop_cancel).setOnClickListener(close);
        VirtualKeyboardView keyboard = (VirtualKeyboardView) view.findViewById(R.id.widget_pop_keyboard);
        keyboard.getLayoutBack().setOnClickListener(close);
        // Key texts are read from the keypad's own list, so the appended digit always matches the
        // label at that grid position.
        final ArrayList<Map<String, String>> valueList = keyboard.getValueList();
        keyboard.getGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Positions follow VirtualKeyboardView's layout: 11 deletes the last digit and
                // does nothing on an empty buffer, 9 is the decimal point and is ignored, and any
                // other key appends its text while fewer than six are stored. Example: buffer
                // "123", position 10 gives "1230", then position 11 gives "123" again.
                if (position == 11) {          //删除
                    if (password.length() > 0) {
                        password.deleteCharAt(password.length() - 1);
                    }
                } else if (position != 9 && password.length() < PASSWORD_LENGTH) {   //数字，小数点不用
                    password.append(valueList.get(position).get("name"));
                }
                // Each child of the password row is one slot; the first password.length() slots
                // show a dot and the rest are blank, so with 4 digits slots 0 to 3 are filled.
                for (int i = 0; i < passwordLayout.getChildCount(); i++) {
                    ((TextView) passwordLayout.getChildAt(i)).setText(i < password.length() ? "●" : "");
                }
                // The popup is already closed when the callback runs with the six digits.
                if (password.length() == PASSWORD_LENGTH) {
                    popupWindow.dismiss();
                    passwordLinear.passwordmain(password.toString());
                }
            }
        });
    }

    /**
     * Forwards to the inner PopupWindow's View-based overload.
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Shows the given text as it is in the price field, with no formatting.
     */
    public void myprice(String price) {
        priceText.setText(price);
    }

    public void setPasswordLinear(PasswordLinear passwordLinear) {
        this.passwordLinear = passwordLinear;
    }

    public interface PasswordLinear {
        void passwordmain(String main);
    }
}
