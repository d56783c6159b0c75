/*
 * Opens the platform date dialog on today's date and hands the confirmed day to the last
 * registered callback, both as a Date and as yyyy-MM-dd text. The callback sits in one static
 * field shared by all callers, so onTimeSelect has to run before showTimePicker.
 */
package com.belnenor.app.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择: the screen registers itself with onTimeSelect, then showTimePicker opens the picker
 * and hands the chosen day back as a Date and as "yyyy-MM-dd" text.
 */
public class PickViewUtils {

    public interface OnTimeSelectCallBack {
        void onTimeSelect(Date date, String time);
    }

    private static OnTimeSelectCallBack callBack;

    public static void onTimeSelect(OnTimeSelectCallBack onTimeSelectCallBack) {
        callBack = onTimeSelectCallBack;
    }

    public static void showTimePicker(Context context) {
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // Clearing drops the current time of day, so the Date is local midnight of the
                // picked day.
                picked.clear();
                // The dialog's month is zero-based like Calendar's, so it goes in unchanged.
                picked.set(year, month, dayOfMonth);
                Date date = picked.getTime();
                callBack.onTimeSelect(date, new SimpleDateFormat("yyyy-MM-dd").format(date));
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }
}
