/*
 * Reads a whole file into memory in 8 KB chunks, returning null on any read error.
 */
package com.galravia.houseproperty.potato.util;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 字节工具
 */
public final class ByteUtils {

    /**
     * 读出文件的全部字节；文件读不了时返回 null
     */
    public static byte[] getByte(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            AppLogger.info(ByteUtils.class, "read file failed: " + path);
            return null;
        } finally {
            // The stream is closed on every path; an error while closing is ignored so the result
            // is kept.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
