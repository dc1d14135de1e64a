/*
 * Connects the MediaStore image table to PhotoUpload and PhotoBucket: it checks and wraps local
 * paths, resolves a URI to a file path, opens a cursor over all images with the newest first, and
 * walks such a cursor to group photos into buckets. The cursor given to the grouping method must
 * contain the four PHOTO_QUERY columns, or getColumnIndexOrThrow throws; openPhotosCursor called
 * with PHOTO_QUERY supplies them.
 */
package com.galravia.houseproperty.potato.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 照片工具：由路径得到 PhotoUpload，读系统图库的照片并按相册分组
 */
public final class PhotoUtils {

    /**
     * 查询图库时取的列
     */
    public static final String[] PHOTO_QUERY = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    };

    /**
     * 本地文件的 PhotoUpload；路径为空或文件不存在时返回 null
     */
    public static PhotoUpload getPhotoUpload(Context context, String path) {
        // A directory also gives null, because isFile is false for it.
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        return PhotoUpload.fromFile(path);
    }

    /**
     * content:// 或 file:// 地址对应的文件路径
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        // When the query yields no cursor, the URI's own path is returned instead.
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            // An empty result gives null. The finally block closes the cursor on every path,
            // including when getColumnIndexOrThrow throws.
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * 图库中的全部照片，新拍的在前
     */
    public static Cursor openPhotosCursor(Context context, String[] projection) {
        // The caller owns the returned cursor and must close it; ContentResolver.query may return
        // null.
        return context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    /**
     * 把照片按相册分组加入 buckets（相册按其第一张照片出现的顺序）
     */
    public static void photosCursorToBucketPhotoList(Cursor cursor, List<PhotoBucket> buckets) {
        // The map starts with the buckets already in the list, so a second call merges photos into
        // them instead of making duplicates.
        Map<String, PhotoBucket> byId = new LinkedHashMap<String, PhotoBucket>();
        for (PhotoBucket bucket : buckets) {
            byId.put(bucket.getBucketId(), bucket);
        }
        int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
        int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        int bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
        int bucketNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        // Within each bucket, photos keep the cursor's order, and new buckets are appended in the
        // order their first photo appears. For example, rows A/cam, B/shots, C/cam give cam=[A,C]
        // followed by shots=[B].
        while (cursor.moveToNext()) {
            String bucketId = cursor.getString(bucketIdColumn);
            PhotoBucket bucket = byId.get(bucketId);
            if (bucket == null) {
                bucket = new PhotoBucket(bucketId, cursor.getString(bucketNameColumn));
                byId.put(bucketId, bucket);
                buckets.add(bucket);
            }
            // Builds a content URI from the row id, so each photo carries a gallery URI alongside
            // its DATA path.
            Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getString(idColumn));
            bucket.getImageList().add(new PhotoUpload(cursor.getString(dataColumn), uri));
        }
    }
}
