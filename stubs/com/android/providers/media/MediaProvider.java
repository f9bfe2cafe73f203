package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Small working replacement for the device's media store (authority "media"), which the host
 * (Robolectric) lacks: it keeps audio entries in an in-memory SQLite table, whatever path under
 * "media" the caller names. The start and the tests register it; the app does not ship it.
 */
public class MediaProvider extends ContentProvider
{
    private SQLiteDatabase m_db;

    @Override
    public boolean onCreate() {
        m_db = SQLiteDatabase.create(null);
        m_db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT,"
                + " mime_type TEXT, artist TEXT, is_ringtone INTEGER, is_notification INTEGER,"
                + " is_alarm INTEGER, is_music INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return m_db.query("audio", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, m_db.insert("audio", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return m_db.delete("audio", selection, selectionArgs);
    }

    /** The mime type of the entry that the uri names by its id. */
    @Override
    public String getType(Uri uri) {
        Cursor cursor = m_db.query("audio", new String[]{"mime_type"}, "_id = ?",
                new String[]{String.valueOf(ContentUris.parseId(uri))}, null, null, null);
        try {
            return cursor.moveToNext() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // The device's media store updates entries; this one throws on every update.
        throw new UnsupportedOperationException("the app updates no media entry");
    }
}
