/*
 * Copies a prebuilt SQLite file from the app's assets to a file under a directory the caller
 * chooses, then reads two of its tables into lists of Profile and ChatMessage. prepareDatabase
 * must finish before either load call, because both loads open that file path directly in
 * read-only mode, which does not create it. Each load opens the file, keeps the handle in the
 * shared database field, reads every row and closes it again, so no handle stays open between
 * calls.
 */
package ar.privarix.tindrchat2019.a;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import ar.privarix.tindrchat2019.Profile;
import ar.privarix.tindrchat2019.b.ChatMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper
{
    /**
     * Used only to reach the assets in copyFromAssets.
     */
    private Context context;
    /**
     * Reassigned and closed by each load call, so between calls it holds a closed handle.
     */
    private SQLiteDatabase database;
    private String path;

    public DatabaseHelper(Context context, String path) {
        super(context, "dataBaseNew.db", null, 1);
        this.context = context;
        // Full file path: a directory "files" gives "files/dataBaseNew.db". The copy, the
        // existence check and both loads all use this value.
        this.path = path + "/" + "dataBaseNew.db";
        Log.e("Samir", "Location Path: " + this.path);
    }

    private boolean databaseExists() {
        boolean res = false;
        try {
            File file = new File(path);
            res = file.exists();
        } catch (SQLiteException ex) {
        }
        return res;
    }

    private void copyFromAssets() throws IOException {
        // FileOutputStream creates or truncates the target, so a shorter asset never leaves old
        // bytes behind; the parent directory must already exist.
        FileOutputStream out = new FileOutputStream(path);
        InputStream in = context.getAssets().open("database/dataBaseNew.db");
        // Transfer bytes from in to out
        byte[] buf = new byte[1024];
        int len;
        // read returns -1 at end of stream, which ends the loop; a 2500-byte asset is copied as
        // 1024, 1024 and 452 bytes.
        while ((len = in.read(buf)) > 0)
            out.write(buf, 0, len);
        // Close the streams
        out.flush();
        out.close();
        in.close();
    }

    public ArrayList<Profile> loadPersons() {
        database = SQLiteDatabase.openDatabase(path,null,SQLiteDatabase.OPEN_READONLY);
        // RANDOM() reshuffles the rows on every call, and LIMIT 0, 500000 means offset 0 and at
        // most 500000 rows. An empty table gives an empty list, not null.
        Cursor cursor = database.rawQuery("SELECT * FROM `PersonItems` ORDER BY RANDOM() LIMIT 0, 500000;", null);
        ArrayList<Profile> arr = new ArrayList<>();
        while (cursor.moveToNext()) {
            // getColumnIndex returns -1 for a column that is not there, so these names must match
            // the table's columns exactly.
            String name = cursor.getString(cursor.getColumnIndex("Name"));
            String details = cursor.getString(cursor.getColumnIndex("Details"));
            byte[] img = cursor.getBlob(cursor.getColumnIndex("Image"));
            arr.add(new Profile(name, details, img));
        }
        database.close();
        cursor.close();
        return arr;
    }

    public ArrayList<ChatMessage> loadMessages() {
        database = SQLiteDatabase.openDatabase(path,null,SQLiteDatabase.OPEN_READONLY);
        // There is no ORDER BY, so row order is whatever SQLite yields and is not guaranteed.
        Cursor cursor = database.rawQuery("SELECT * FROM `ChatMessages` LIMIT 0, 500000;", null);
        ArrayList<ChatMessage> arr = new ArrayList<>();
        while (cursor.moveToNext()) {
            String username = cursor.getString(cursor.getColumnIndex("username"));
            String message = cursor.getString(cursor.getColumnIndex("msg"));
            byte[] img = cursor.getBlob(cursor.getColumnIndex("img"));
            arr.add(new ChatMessage(username, message, img));
        }
        database.close();
        cursor.close();
        return arr;
    }

    /**
     * Both branches copy, so every call overwrites the file with the asset and discards anything
     * written to it since. An IO failure reaches the caller, which must not load from a missing or
     * partial file.
     */
    public void prepareDatabase() throws IOException {
        if(databaseExists()) {
            Log.d("DatabaseHelper", "Database exists.");
            copyFromAssets();
        } else {
            Log.d("DatabaseHelper", "Database not exists.");
            copyFromAssets();
        }
    }

    /**
     * Left empty because the schema comes from the copied asset file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) { }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }
}
