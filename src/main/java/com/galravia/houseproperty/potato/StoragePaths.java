package com.galravia.houseproperty.potato;

import android.os.Environment;

/**
 * 相片路劲
 *
 */
public interface StoragePaths {

    /**
     * 图片目录
     */
    public static String IMAGE_DIR = Environment.getExternalStorageDirectory().getPath() + "/liba/house/images";

}
