/*
 * Maps a content URI's path to a bundled asset and opens it as a file descriptor, so other apps
 * can read a shared content URI; the MIME type is guessed from the path's file name. Queries and
 * writes change nothing and return null or zero.
 */
package com.mivorio.dev522446.app482328.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLConnection;

/**
 * Serves the asset named by the URI path, so a shared content:// URI can be read by other apps.
 */
public final class FileAssetProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        String path = uri.getPath();
        // Uri.getPath() starts with a slash, but asset names are relative: "/Gallery61556/a.jpg"
        // is opened as "Gallery61556/a.jpg".
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        try {
            return getContext().getAssets().openFd(path);
        } catch (IOException e) {
            // The method may only throw FileNotFoundException, so an IOException from the asset
            // manager is rethrown as one, with the asset path as its message.
            throw new FileNotFoundException(path);
        }
    }

    @Override
    public String getType(Uri uri) {
        // Guessed from the name's extension; a name it does not recognise gives null.
        return URLConnection.guessContentTypeFromName(uri.getPath());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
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
