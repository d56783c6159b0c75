package com.belnenor.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的少量数据 (session, first-run flag): String or Boolean values in one preferences file.
 */
public class PreferencesUtil {
    private static final String FILE_NAME = "app_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else {
            // Anything but a Boolean is stored as its text, e.g. 5 → "5", null → "null".
            editor.putString(key, String.valueOf(object));
        }
        // apply writes in the background, but a get right after already sees the new value.
        editor.apply();
    }

    /**
     * The type of defaultObject says how the value is read (Boolean, else String).
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        // Reading a key stored as a Boolean with a String default throws ClassCastException.
        return sp.getString(key, (String) defaultObject);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
