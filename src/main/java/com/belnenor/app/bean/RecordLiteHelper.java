package com.belnenor.app.bean;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Local table of the search history words (one row per search, repeats included).
 */
public class RecordLiteHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "record.db";
    private static final String TABLE = "record";

    public RecordLiteHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + TABLE + " (_id integer primary key autoincrement, name text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(RecordBean bean) {
        ContentValues values = new ContentValues();
        values.put("name", bean.getName());
        SQLiteDatabase db = getWritableDatabase();
        db.insert(TABLE, null, values);
        db.close();
    }

    /**
     * The first row, or null while the table is empty.
     */
    public RecordBean GetInfo() {
        List<RecordBean> list = getArrayList();
        return list.isEmpty() ? null : list.get(0);
    }

    public List<RecordBean> getArrayList() {
        List<RecordBean> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(TABLE, new String[]{"name"}, null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            RecordBean bean = new RecordBean();
            bean.setName(cursor.getString(0));
            list.add(bean);
        }
        cursor.close();
        db.close();
        return list;
    }

    public void delete(String name) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE, "name = ?", new String[]{name});
        db.close();
    }

    public void deleteall() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE, null, null);
        db.close();
    }
}
