/*
 * Serves as the media provider under MediaStore.AUTHORITY for Robolectric tests. holding stores
 * one static path and registers the provider. Every query then returns a one-row cursor whose DATA
 * column holds that path, whatever URI, projection or selection is asked. Writes change nothing,
 * and every URI's type is image/png.
 */
package com.example.ourom;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

/** The phone's gallery (its media provider) for the picture pickers: every picture it knows is the one at path. */
public class Gallery extends ContentProvider {
    /**
     * Static because Robolectric builds the provider instance itself, so the value has to reach
     * that instance through the class rather than a constructor. query reads it on each call, so
     * calling holding again changes what later queries see.
     */
    private static String path;

    /** Puts the gallery on the phone, knowing the picture at path (none for null). */
    public static void holding(String path) {
        Gallery.path = path;
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        // A null path still adds a row, so a picker gets one row whose DATA is null rather than an
        // empty cursor.
        cursor.addRow(new Object[]{path});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
