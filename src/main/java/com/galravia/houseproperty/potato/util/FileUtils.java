/*
 * Reads whole files, builds copy names and copies a file into a directory, creating the directory
 * first.
 */
package com.galravia.houseproperty.potato.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具
 */
public final class FileUtils {

    public static byte[] getByte(String path) {
        return ByteUtils.getByte(path);
    }

    /**
     * 复制件的文件名（带前导分隔符，可直接接在目录后面）
     */
    public static String getCopyName(String path) {
        // Only the last path segment is kept; for example "/a/b/c.jpg" gives "/c.jpg" on Android.
        return File.separator + new File(path).getName();
    }

    /**
     * 把文件复制到目录 dir 下，名为 name
     */
    public static boolean copyFile(String srcPath, String dir, String name) {
        File target = new File(dir, name);
        // Creates the target's parent directories so the output stream can open.
        target.getParentFile().mkdirs();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(srcPath);
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // true only after every byte has been written; on an IOException it returns false, and
            // the target may already hold part of the data.
            return true;
        } catch (IOException e) {
            AppLogger.info(FileUtils.class, "copy file failed: " + srcPath);
            return false;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }
}
