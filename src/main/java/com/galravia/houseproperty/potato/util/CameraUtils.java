/*
 * Opens the camera and reads a photo's EXIF rotation; both report failure with a fallback value
 * instead of throwing.
 */
package com.galravia.houseproperty.potato.util;

import android.hardware.Camera;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * 相机与照片方向
 */
public final class CameraUtils {

    /**
     * 打开后置相机；相机不可用（被占用或不存在）时返回 null
     */
    public static Camera getCameraInstance() {
        try {
            return Camera.open();
        } catch (Exception e) {
            AppLogger.info(CameraUtils.class, "camera not available: " + e.getMessage());
            return null;
        }
    }

    /**
     * 照片文件 EXIF 中记录的旋转角度（0、90、180、270）
     */
    public static int getExifOrientation(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // Only the three plain rotations are mapped; a missing tag, mirrored or transposed
            // values, and a read error all give 0.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
