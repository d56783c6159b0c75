/*
 * Inflates its own layout into itself and builds twelve one-entry maps that a SimpleAdapter binds
 * to the key text view, so grid positions and valueList indices match one to one. It handles no
 * key presses itself; callers fetch the grid, the list and the collapse bar through the getters
 * and attach their own listeners.
 */
package com.belnenor.app.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import com.wufu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 数字键盘：上方是“收起”栏，下方是3列按键。按键位置0-8是1-9，9是小数点，10是0，11是删除；
 * 每个键的文字在getValueList()里，键名"name"。点键的处理由使用者给getGridView()设置。
 */
public class VirtualKeyboardView extends LinearLayout {

    private final ArrayList<Map<String, String>> valueList = new ArrayList<>();
    private final View layoutBack;
    private final GridView gridView;

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot true puts the inflated views directly under this view, which is why the
        // findViewById calls on this work right after.
        LayoutInflater.from(context).inflate(R.layout.widget_virtual_keyboard, this, true);
        layoutBack = findViewById(R.id.widget_keyboard_back);
        gridView = (GridView) findViewById(R.id.widget_keyboard_grid);

        // This order fixes each key's grid position; changing it shifts the positions that
        // PopEnterPassword tests, 9 for the point and 11 for delete.
        String[] names = {"1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0",
                context.getString(R.string.widget_keyboard_delete)};
        for (String name : names) {
            Map<String, String> map = new HashMap<>();
            map.put("name", name);
            valueList.add(map);
        }
        gridView.setAdapter(new SimpleAdapter(context, valueList, R.layout.widget_keyboard_key,
                new String[]{"name"}, new int[]{R.id.widget_keyboard_key_text}));
    }

    /**
     * Returns the live list held by the adapter, not a copy.
     */
    public ArrayList<Map<String, String>> getValueList() {
        return valueList;
    }

    public View getLayoutBack() {
        return layoutBack;
    }

    public GridView getGridView() {
        return gridView;
    }
}
