package com.lidroid.xutils.bitmap.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Stand-in for xUtils 2's BitmapDecoder (the library is not served): decodes a drawable resource
 * into a Bitmap.
 */
public class BitmapDecoder {

    private BitmapDecoder() {
    }

    public static Bitmap decodeResource(Resources res, int resId) {
        return BitmapFactory.decodeResource(res, resId);
    }
}
