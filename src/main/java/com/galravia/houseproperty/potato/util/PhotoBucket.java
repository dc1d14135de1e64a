/*
 * Holds one gallery folder: its id and display name, both fixed at construction, and a growing
 * list of its photos that callers fill through getImageList.
 */
package com.galravia.houseproperty.potato.util;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册（系统图库中的一个文件夹）及其中的照片
 */
public final class PhotoBucket {

    private final String mBucketId;
    private final String mBucketName;
    /**
     * The live list is handed out, not a copy, so getCount reflects whatever callers have added to
     * it.
     */
    private final List<PhotoUpload> imageList = new ArrayList<PhotoUpload>();

    public PhotoBucket(String bucketId, String bucketName) {
        this.mBucketId = bucketId;
        this.mBucketName = bucketName;
    }

    /**
     * Package-private: PhotoUtils uses the id to find an existing bucket while grouping cursor
     * rows.
     */
    String getBucketId() {
        return mBucketId;
    }

    public String getmBucketName() {
        return mBucketName;
    }

    public List<PhotoUpload> getImageList() {
        return imageList;
    }

    public int getCount() {
        return imageList.size();
    }

    /**
     * 相册从图库的照片中建立，总有照片作封面，没有另外的图标
     */
    public Bitmap getDefaultIcon() {
        return null;
    }
}
