/*
 * Stores counters in one SQLite table, one row per pair of infocus number and key name.
 * recordActivity reads the current count for a pair, then either inserts a row with count 1 or
 * writes back the incremented value. getInfocusNumbers lists the distinct numbers,
 * getAllActivities returns every row, and clearActivities empties the table. Each of these four
 * data methods opens and closes its own database handle.
 */
package com.lorvora.selfcare_lite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorvora.selfcare_lite.model.TransferRequest;

import java.util.ArrayList;

//Keeps a usage count per infocus number and key name in sqlite
public class UsageDatabaseHelper extends SQLiteOpenHelper {

    //table structure
    // (infocusNo) | (keyName) | (count)

    private String createTableSql = "CREATE TABLE IF NOT EXISTS user_activities (infocusNo TEXT,keyName TEXT,count INTEGER)";

    public UsageDatabaseHelper(Context context) {
        // Schema version 1; raising this number makes onUpgrade drop and recreate the table, which
        // discards all stored counts.
        super(context, "AirtelLiteUsagedb", null, 1);
    }

    /**
     * Returns one plain string per distinct infocusNo. An empty table gives an empty list, because
     * moveToFirst returns false.
     */
    public ArrayList getInfocusNumbers() {
        ArrayList itemlist = new ArrayList();
        String selectQuery = "SELECT DISTINCT infocusNo FROM user_activities";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                itemlist.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return itemlist;
        }

    //increments the count for the key, inserting a row on first use
    public void recordActivity(String infocusNo, String keyName) {
        int count = 0;
        String selectQuery = "SELECT count FROM user_activities WHERE infocusNo= ? AND keyName=?";
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(infocusNo), String.valueOf(keyName)});
            // With no matching row, count stays 0, so the increment below gives 1 and takes the
            // insert path. For example, a stored count of 4 becomes 5 and is updated in place.
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            cursor.close();
            db.close();
            db = this.getWritableDatabase();
            count++;
            if (count != 1)
                db.execSQL("UPDATE user_activities SET count=? WHERE infocusNo=? AND keyName=?",
                        new Object[]{count, String.valueOf(infocusNo), String.valueOf(keyName)});
            else {
                ContentValues values = new ContentValues();
                values.put("infocusNo", infocusNo);
                values.put("keyName", keyName);
                values.put("count", count);
                db.insert("user_activities", null, values);
            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public ArrayList getAllActivities() {

        ArrayList itemlist = new ArrayList();
        String selectQuery = "SELECT * FROM user_activities";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                TransferRequest tr = new TransferRequest();
                // Columns are read by position in table order: infocusNo goes into fromAccount,
                // keyName into toAccount and count into amountCents. Reordering the CREATE TABLE
                // columns would change this mapping.
                tr.setFromAccount(cursor.getString(0));
                tr.setToAccount(cursor.getString(1));
                tr.setAmountCents(cursor.getInt(2));
                itemlist.add(tr);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return itemlist;
    }

    /**
     * Deletes every row but keeps the table itself.
     */
    public void clearActivities() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM user_activities");
        db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(this.createTableSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS user_activities");
        this.onCreate(db);
    }
}
