package com.belnenor.app.bean;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Local table of one text per row, in the database "<table>.db"; the rows come back in the order
 * they were added, each as a bean made by toBean.
 */
abstract class TextLiteHelper<T> extends SQLiteOpenHelper {

    protected final String table;

    TextLiteHelper(Context context, String table) {
        // The table name also names the file, e.g. "record" gives "record.db". The version is
        // fixed at 1.
        super(context, table + ".db", null, 1);
        this.table = table;
    }

    protected abstract T toBean(String text);

    @Override
    public void onCreate(SQLiteDatabase db) {
        // table is joined into the SQL text, so it must be a plain identifier such as "image" or
        // "record".
        db.execSQL("create table " + table + " (_id integer primary key autoincrement, text text)");
    }

    /**
     * Empty, so raising the version would leave the old table as it is; a schema change needs code
     * here.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    protected void insertText(String text) {
        ContentValues values = new ContentValues();
        values.put("text", text);
        SQLiteDatabase db = getWritableDatabase();
        // A failed insert returns -1, and that result is ignored here.
        db.insert(table, null, values);
        // The database is closed after each operation, so every method opens it again.
        db.close();
    }

    /**
     * The first row, or null while the table is empty.
     */
    public T GetInfo() {
        // Reads all rows; the first is the oldest by _id.
        List<T> list = getArrayList();
        return list.isEmpty() ? null : list.get(0);
    }

    public List<T> getArrayList() {
        List<T> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Ordered by _id, which autoincrement makes grow with each insert, so rows come back
        // oldest first.
        Cursor cursor = db.query(table, new String[]{"text"}, null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            // NULL text reaches toBean as null.
            list.add(toBean(cursor.getString(0)));
        }
        cursor.close();
        db.close();
        return list;
    }

    public void deleteall() {
        SQLiteDatabase db = getWritableDatabase();
        // Empties the table but keeps it; under autoincrement, ids go on from the last one used
        // rather than restarting.
        db.delete(table, null, null);
        db.close();
    }
}
