/*
 * Describes one local photo by its file path plus the URI it came from, and decodes it into a
 * bitmap downsampled by a power of two to about screen size or thumbnail size. Both decode methods
 * share one two-pass decode, and neither uses its Context argument. Equality and hashing use the
 * path alone.
 */
package com.galravia.houseproperty.potato.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.galravia.houseproperty.potato.TApplication;

import java.io.File;

/**
 * 一张本地照片（待上传或已选中），以文件路径区分
 */
public final class PhotoUpload {

    private final String imagePath;
    private final Uri originalPhotoUri;

    public PhotoUpload(String imagePath, Uri originalPhotoUri) {
        this.imagePath = imagePath;
        this.originalPhotoUri = originalPhotoUri;
    }

    public String getImagePath() {
        return imagePath;
    }

    public Uri getOriginalPhotoUri() {
        return originalPhotoUri;
    }

    /**
     * 按屏幕大小缩小后的图片
     */
    public Bitmap getDisplayImage(Context context) {
        return decode(Math.max(TApplication.getScreenWidth(), TApplication.getScreenHeight()));
    }

    /**
     * 缩略图（约为屏幕宽度的四分之一）
     */
    public Bitmap getThumbnailImage(Context context) {
        return decode(TApplication.getScreenWidth() / 4);
    }

    private Bitmap decode(int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size into outWidth and outHeight, without allocating any
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int sampleSize = 1;
        if (maxSide > 0) {
            // The sample size doubles while the next halving still leaves the long side at least
            // maxSide. A 4000x3000 photo with maxSide 1080 gives 4000/2=2000, which is at least
            // 1080, so the size becomes 2; 4000/4=1000 is below 1080, so it stops at 2 and decodes
            // about 2000x1500.
            while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= maxSide) {
                sampleSize *= 2;
            }
        }
        // Fresh options turn inJustDecodeBounds off, so the real pixels get decoded; decodeFile
        // returns null when the file cannot be decoded.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(imagePath, options);
    }

    @Override
    public boolean equals(Object o) {
        // 同一文件：图库（content://）与文件（file://）两种来源视为同一张
        return o instanceof PhotoUpload && String.valueOf(imagePath).equals(((PhotoUpload) o).imagePath);
    }

    @Override
    public int hashCode() {
        // String.valueOf maps a null path to "null", so a null path does not throw here or in
        // equals.
        return String.valueOf(imagePath).hashCode();
    }

    static PhotoUpload fromFile(String path) {
        return new PhotoUpload(path, Uri.fromFile(new File(path)));
    }
}
