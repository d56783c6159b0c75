/*
 * Stores search words as rows of the record table via the shared text-table base, turning each
 * stored text back into a RecordBean.
 */
package com.belnenor.app.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Local table of the search history words (one row per search, repeats included).
 */
public class RecordLiteHelper extends TextLiteHelper<RecordBean> {

    public RecordLiteHelper(Context context) {
        super(context, "record");
    }

    public void insert(RecordBean bean) {
        insertText(bean.getName());
    }

    @Override
    protected RecordBean toBean(String text) {
        RecordBean bean = new RecordBean();
        bean.setName(text);
        return bean;
    }

    public void delete(String name) {
        SQLiteDatabase db = getWritableDatabase();
        // Removes every row whose text equals name, so a word searched several times disappears in
        // one call.
        db.delete(table, "text = ?", new String[]{name});
        db.close();
    }
}
