/*
 * Builds the path of an "image" cache folder on external storage. From API 8 on it uses the
 * platform's per-app external cache directory. Before that it uses a hand-built path under the
 * external storage root. The folder is only named here, not created.
 */
package com.galravia.houseproperty.potato.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

/**
 * 缓存文件夹工具。
 */
public final class CacheDirs {
    /**
     * 返回应用程序的外部（SD 卡）上的缓存文件夹。
     * 
     * @param context
     *            Context 对象。
     */
    public static File getExternalCacheDir(final Context context) {
        final File dir;
        if (hasExternalCacheDir()) {
            dir = new File(context.getExternalCacheDir(), "image");
        } else {
            // Mirrors the per-app cache layout under the storage root, ending in cache/image.
            final String cacheDirName = "/Android/data/" + context.getPackageName()
                    + "/cache/image";
            dir = new File(Environment.getExternalStorageDirectory().getPath() + cacheDirName);
        }
        return dir;
    }

    /**
     * 判断当前系统版本是否支持外部缓存文件夹。
     */
    public static boolean hasExternalCacheDir() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }
}
