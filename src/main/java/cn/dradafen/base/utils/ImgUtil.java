/*
 * Turns the URI returned by a gallery pick into a filesystem path by reading the MediaStore DATA
 * column through the content resolver. The KitKat variant sorts document URIs by provider
 * authority and rewrites them into a MediaStore or downloads query. It then falls back to plain
 * content or file URIs. The older variant queries the given URI directly. Any URI that cannot be
 * resolved yields null.
 */
package cn.dradafen.base.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * File paths of pictures picked from the gallery.
 */
public class ImgUtil {
    private static ImgUtil mInstance;

    private ImgUtil() {
    }

    public static ImgUtil getInstance() {
        if (mInstance == null) {
            mInstance = new ImgUtil();
        }
        return mInstance;
    }

    /**
     * From API 19 the picker may answer with a document URI; media and download documents are
     * resolved to their file, other content URIs through MediaStore, file URIs directly.
     */
    public String handleImageOnKitKat(Activity activity, Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(activity, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Media document ids look like "image:42". The part after the colon is the
                // MediaStore _ID.
                String id = docId.split(":")[1];
                return getImagePath(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{id});
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A raw: id already holds an absolute path. It is returned without the
                // four-character prefix.
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                if (docId.startsWith("msf:")) {
                    // A download that MediaStore keeps: its id there follows the prefix.
                    return getImagePath(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Images.Media._ID + "=?", new String[]{docId.substring(4)});
                }
                // Ids that are neither prefixed nor purely numeric are queried through the
                // original document URI.
                if (!docId.matches("\\d+")) {
                    return getImagePath(activity, uri, null, null);
                }
                // A numeric id is appended as the row id of the public downloads content URI.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                return getImagePath(activity, contentUri, null, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getImagePath(activity, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file URI already carries the path, so no query is made.
            return uri.getPath();
        }
        return null;
    }

    public String handleImageBeforeKitKat(Activity activity, Intent data) {
        Uri uri = data == null ? null : data.getData();
        return uri == null ? null : getImagePath(activity, uri, null, null);
    }

    private String getImagePath(Activity activity, Uri uri, String selection, String[] args) {
        String path = null;
        // With no selection the URI itself picks the row. The media cases select by _ID instead.
        Cursor cursor = activity.getContentResolver().query(uri, null, selection, args, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // Providers without a DATA column give -1 here, so the result stays null.
                if (index != -1) {
                    path = cursor.getString(index);
                }
            }
            cursor.close();
        }
        return path;
    }
}
