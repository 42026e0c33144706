/*
 * Every file open returns the same file in the app's private files directory, created empty if it
 * does not exist yet. It is opened read-write whatever Uri or mode the caller passes. query,
 * insert, delete and update do nothing and return null or 0, and getType always reports JPEG.
 */
package com.dorronix.manmachine.ui.mine.code;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 没有外部存储时给相机写照片用：CONTENT_URI 对应应用私有目录下的一个临时文件
 */
public class InternalStorageContentProvider extends ContentProvider {
    public static final String AUTHORITY = "com.dorronix.manmachine.internalstorage";
    /**
     * openFile never reads the path part of the Uri, so CONTENT_URI or any other Uri under this
     * authority reaches the same file.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/");
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(getContext().getFilesDir(), TEMP_PHOTO_FILE_NAME);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            // A failed create is reported as FileNotFoundException, the only checked exception
            // openFile may throw.
            throw new FileNotFoundException(e.getMessage());
        }
        // MODE_READ_WRITE lets the caller both write and read the file through this descriptor.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE);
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
