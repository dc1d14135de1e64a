/*
 * Keeps decoded bitmaps in a single, lazily created LruCache keyed by URL, serving as the
 * in-memory ImageCache for Volley's ImageLoader. The limit is measured in bytes, so sizeOf counts
 * each bitmap's pixel bytes.
 */
package com.galravia.houseproperty.potato.util;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * 图片内存缓存（Volley ImageLoader 的一级缓存），大小为应用内存的八分之一
 */
public final class AppCacheManager implements ImageLoader.ImageCache {

    private static AppCacheManager instance;

    private final LruCache<String, Bitmap> cache;

    private AppCacheManager(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getMemoryClass is in megabytes; for 64 it gives 64 * 1024 * 1024 / 8 = 8388608 bytes, or
        // 8 MB.
        int maxSize = activityManager.getMemoryClass() * 1024 * 1024 / 8;
        cache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Bytes per row times the row count matches the byte limit above, so eviction
                // follows real pixel memory.
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };
    }

    /**
     * Synchronized so that concurrent first calls create one instance; the application context is
     * held, not the caller's.
     */
    public static synchronized AppCacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppCacheManager(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public Bitmap getBitmap(String url) {
        return cache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        // Null keys or bitmaps are dropped, because LruCache rejects them.
        if (url != null && bitmap != null) {
            cache.put(url, bitmap);
        }
    }

    public void remove(String url) {
        cache.remove(url);
    }

    public void clear() {
        cache.evictAll();
    }

    public void clearData() {
        cache.evictAll();
    }
}
