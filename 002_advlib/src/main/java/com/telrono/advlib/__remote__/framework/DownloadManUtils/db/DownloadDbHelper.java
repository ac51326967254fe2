package com.telrono.advlib.__remote__.framework.DownloadManUtils.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telrono.advlib.__remote__.framework.DownloadManUtils.DownloadEntity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** The download manager's database: one row a download, by its download key. */
public class DownloadDbHelper extends SQLiteOpenHelper {
    private static final String TABLE = "downloads";
    private static DownloadDbHelper instance;

    private DownloadDbHelper(Context context) {
        super(context, "advlib_download.db", null, 1);
    }

    public static synchronized DownloadDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (download_key TEXT PRIMARY KEY, download_url TEXT, storage_path TEXT, file_name TEXT,"
                + " app_name TEXT, package_name TEXT, logo_url TEXT, md5 TEXT, content_length INTEGER, status INTEGER,"
                + " create_time INTEGER, custom_map TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Inserts the download, or replaces the row of its key. */
    public void save(DownloadEntity entity) {
        ContentValues values = new ContentValues();
        values.put("download_key", entity.downloadKey);
        values.put("download_url", entity.downloadUrl);
        values.put("storage_path", entity.storagePath);
        values.put("file_name", entity.fileName);
        values.put("app_name", entity.appName);
        values.put("package_name", entity.packageName);
        values.put("logo_url", entity.logoUrl);
        values.put("md5", entity.md5);
        values.put("content_length", entity.contentLength);
        values.put("status", entity.status);
        values.put("create_time", entity.createTime);
        values.put("custom_map", entity.customMap == null ? null : new JSONObject(entity.customMap).toString());
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public DownloadEntity queryByDownloadKey(String downloadKey) {
        List<DownloadEntity> found = query("download_key = ?", new String[]{String.valueOf(downloadKey)}, null);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The downloads started between the two times (milliseconds), oldest or newest first. */
    public List<DownloadEntity> queryBetween(long from, long to, boolean ascending) {
        return query("create_time BETWEEN ? AND ?", new String[]{String.valueOf(from), String.valueOf(to)},
                "create_time " + (ascending ? "ASC" : "DESC"));
    }

    private List<DownloadEntity> query(String where, String[] args, String orderBy) {
        List<DownloadEntity> out = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(TABLE, null, where, args, null, null, orderBy)) {
            while (c.moveToNext()) {
                DownloadEntity e = new DownloadEntity();
                e.downloadKey = c.getString(c.getColumnIndexOrThrow("download_key"));
                e.downloadUrl = c.getString(c.getColumnIndexOrThrow("download_url"));
                e.storagePath = c.getString(c.getColumnIndexOrThrow("storage_path"));
                e.fileName = c.getString(c.getColumnIndexOrThrow("file_name"));
                e.appName = c.getString(c.getColumnIndexOrThrow("app_name"));
                e.packageName = c.getString(c.getColumnIndexOrThrow("package_name"));
                e.logoUrl = c.getString(c.getColumnIndexOrThrow("logo_url"));
                e.md5 = c.getString(c.getColumnIndexOrThrow("md5"));
                e.contentLength = c.getLong(c.getColumnIndexOrThrow("content_length"));
                e.status = c.getInt(c.getColumnIndexOrThrow("status"));
                e.createTime = c.getLong(c.getColumnIndexOrThrow("create_time"));
                e.customMap = toMap(c.getString(c.getColumnIndexOrThrow("custom_map")));
                out.add(e);
            }
        }
        return out;
    }

    private static Map<String, Object> toMap(String json) {
        if (json == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject o = new JSONObject(json);
            for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, o.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }
}
