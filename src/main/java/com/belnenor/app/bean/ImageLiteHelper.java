package com.belnenor.app.bean;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Local table of the image addresses uploaded for one comment or after-sale request.
 */
public class ImageLiteHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "image.db";
    private static final String TABLE = "image";

    public ImageLiteHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + TABLE + " (_id integer primary key autoincrement, image text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(ImageBean bean) {
        ContentValues values = new ContentValues();
        values.put("image", bean.getImage());
        SQLiteDatabase db = getWritableDatabase();
        db.insert(TABLE, null, values);
        db.close();
    }

    /**
     * The first row, or null while the table is empty.
     */
    public ImageBean GetInfo() {
        List<ImageBean> list = getArrayList();
        return list.isEmpty() ? null : list.get(0);
    }

    public List<ImageBean> getArrayList() {
        List<ImageBean> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(TABLE, new String[]{"image"}, null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            ImageBean bean = new ImageBean();
            bean.setImage(cursor.getString(0));
            list.add(bean);
        }
        cursor.close();
        db.close();
        return list;
    }

    public void deleteall() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE, null, null);
        db.close();
    }
}
