/*
 * Keeps the city data in a local SQLite file. copyDBFile fills the file from the bundled CSV once,
 * and every query opens it read-only afterward. Each query method opens its own connection and
 * closes it before returning, so no connection is held between calls. City lists come back sorted
 * by pinyin. getProvince returns only code and coordinates.
 */
package com.torsanor.app.renwochong.citypicker.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.citypicker.model.City;
import com.torsanor.app.renwochong.citypicker.model.Province;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 城市数据库 (databases/cities.db). 数据随应用打包在 res/raw/cp_cities.csv, copyDBFile 把它写入数据库.
 */
public class DBManager {

    private static final String TAG = DBManager.class.getSimpleName();

    private static final String DB_NAME = "cities.db";

    private final Context context;

    public DBManager(Context context) {
        // Keeps the application context rather than the one passed in, so a DBManager held past an
        // activity does not keep that activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Writes the bundled city data into the database file on first use; later calls find the file
     * and do nothing. The rows go in one transaction, so a failed copy leaves no file behind.
     */
    public synchronized void copyDBFile() {
        File dbFile = context.getDatabasePath(DB_NAME);
        // The file's existence is the only sign that data is present; contents are not checked.
        if (dbFile.exists()) {
            return;
        }
        // The databases directory may not exist yet on first run, and openOrCreateDatabase needs
        // the parent directory.
        dbFile.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        boolean copied = false;
        db.beginTransaction();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.cp_cities), StandardCharsets.UTF_8))) {
            db.execSQL("CREATE TABLE province (code TEXT PRIMARY KEY, name TEXT, lat REAL, lng REAL)");
            db.execSQL("CREATE TABLE city (code TEXT PRIMARY KEY, name TEXT, pinyin TEXT, province_code TEXT, lat REAL, lng REAL)");
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines and lines starting with # are skipped, so the CSV may carry
                // comments.
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                // kind,code,name,pinyin,provinceCode,lat,lng
                String[] f = line.split(",", -1);
                ContentValues values = new ContentValues();
                values.put("code", f[1]);
                values.put("name", f[2]);
                values.put("lat", Double.valueOf(f[5]));
                values.put("lng", Double.valueOf(f[6]));
                // Any kind other than "province" is written to the city table. A repeated code
                // makes insertOrThrow throw, which also drops the file.
                if ("province".equals(f[0])) {
                    db.insertOrThrow("province", null, values);
                } else {
                    values.put("pinyin", f[3]);
                    values.put("province_code", f[4]);
                    db.insertOrThrow("city", null, values);
                }
            }
            db.setTransactionSuccessful();
            copied = true;
        } catch (IOException e) {
            Log.e(TAG, "城市数据读取失败", e);
        } finally {
            db.endTransaction();
            db.close();
            // Without copied set, endTransaction rolls back and the file is deleted, so the next
            // call starts over.
            if (!copied) {
                SQLiteDatabase.deleteDatabase(dbFile);
            }
        }
    }

    /**
     * 全部城市, 按拼音排序
     */
    public List<City> getAllCities() {
        return queryCities("SELECT * FROM city ORDER BY pinyin", new String[0]);
    }

    /**
     * Cities whose name contains the keyword or whose pinyin starts with it, sorted by pinyin.
     * "深圳", "深圳市" and "shen" all find 深圳市.
     */
    public List<City> searchCity(String keyword) {
        // "shen" binds as "%shen%" for name and "shen%" for pinyin. Lower-casing lets "Shen" match
        // stored lower-case pinyin.
        return queryCities("SELECT * FROM city WHERE name LIKE ? OR pinyin LIKE ? ORDER BY pinyin",
                new String[]{"%" + keyword + "%", keyword.toLowerCase() + "%"});
    }

    /**
     * The province with this administrative code, or null.
     */
    public Province getProvince(String code) {
        if (code == null) {
            return null;
        }
        SQLiteDatabase db = open();
        // Only code, lat and lng are read, matching Province's three fields.
        try (Cursor cursor = db.rawQuery("SELECT code, lat, lng FROM province WHERE code = ?", new String[]{code})) {
            if (cursor.moveToFirst()) {
                return new Province(cursor.getString(0), cursor.getDouble(1), cursor.getDouble(2));
            }
            return null;
        } finally {
            db.close();
        }
    }

    private List<City> queryCities(String sql, String[] args) {
        List<City> cities = new ArrayList<>();
        SQLiteDatabase db = open();
        // The cursor and database are closed in order on every path, including when a column is
        // missing and getColumnIndexOrThrow throws.
        try (Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                cities.add(new City(
                        cursor.getString(cursor.getColumnIndexOrThrow("code")),
                        cursor.getString(cursor.getColumnIndexOrThrow("name")),
                        cursor.getString(cursor.getColumnIndexOrThrow("province_code")),
                        cursor.getString(cursor.getColumnIndexOrThrow("pinyin")),
                        cursor.getDouble(cursor.getColumnIndexOrThrow("lat")),
                        cursor.getDouble(cursor.getColumnIndexOrThrow("lng"))));
            }
        } finally {
            db.close();
        }
        return cities;
    }

    /**
     * copyDBFile must have run first.
     */
    private SQLiteDatabase open() {
        // Opening fails if copyDBFile has not created the file, or if it deleted it after a failed
        // copy.
        return SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }
}
