/*
 * Creates the local storage directories at startup; call init before getStorageDir, which returns
 * null until then.
 */
package com.galravia.houseproperty.potato.util;

import android.content.Context;
import android.os.Environment;

import com.galravia.houseproperty.potato.StoragePaths;

import java.io.File;

/**
 * 应用启动时的配置：本地存储目录
 */
public final class AppConfigurator {

    private static File storageDir;

    public static void init(Context context) {
        // Sits under the root of external storage.
        storageDir = new File(Environment.getExternalStorageDirectory(), "liba/house");
        storageDir.mkdirs();
        // 照片复制、拍照都写在图片目录里
        new File(StoragePaths.IMAGE_DIR).mkdirs();
    }

    /**
     * 下载文件（如安装包）存放的目录
     */
    public static File getStorageDir() {
        return storageDir;
    }
}
