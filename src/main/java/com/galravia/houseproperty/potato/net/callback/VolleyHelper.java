/*
 * Holds one process-wide Volley setup in static members: a started request queue backed by a disk
 * cache in the app's external cache directory, and an image loader that uses that queue with the
 * app's memory cache. The static initializer runs on first use of the class and needs the
 * application instance to exist already. Requests are added with an optional tag so cancelAll can
 * drop them as a group. Image loads go through loadImage, with listeners built by
 * getImageListener.
 */
package com.galravia.houseproperty.potato.net.callback;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.galravia.houseproperty.potato.TApplication;
import com.galravia.houseproperty.potato.util.AppCacheManager;
import com.galravia.houseproperty.potato.util.CacheDirs;

import java.io.File;

public final class VolleyHelper<T> {
    public static RequestQueue requestQueue;
    private static final int memoryCacheSize;
    private static ImageLoader imageLoader;
    private static DiskBasedCache diskCache;


    static {
        // The disk cache limit is 100 * 1024 * 1024 = 104857600 bytes; the queue is started at
        // once so requests added later are dispatched without a separate start call.
        RequestQueue hq = new RequestQueue(new DiskBasedCache(CacheDirs.getExternalCacheDir(TApplication.getInstance()),
                100 * 1024 * 1024), new BasicNetwork(new HurlStack()));
        hq.start();
        requestQueue = hq;
        ActivityManager activityManager = (ActivityManager) TApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        // 应用内存的三分之一，注意单位要转换，默认是M
        memoryCacheSize = (activityManager.getMemoryClass() * 1024 * 1024) / 3;
        // 图片加载器
        imageLoader = new ImageLoader(requestQueue, AppCacheManager.getInstance(TApplication.getInstance()));
        // The cast holds because the queue's cache is the DiskBasedCache passed to its constructor
        // above.
        diskCache = (DiskBasedCache) requestQueue.getCache();
    }

    /**
     * 添加请求（请求言外意是一次请求，请求处理实际上在队列里）
     * 
     * @param request
     * @param tag
     */
    public static void addRequest(final Request request, final Object tag) {
        // A request added without a tag cannot be matched by cancelAll.
        if (tag != null) {
            request.setTag(tag);
        }
        requestQueue.add(request);
    }

    /**
     * 取消所有的请求
     * 
     * @param tag
     */
    public static void cancelAll(Object tag) {
        requestQueue.cancelAll(tag);
    }

    /**
     * 清空缓存
     */
    public static void clearDiskCache() {
        diskCache.clear();
    }

    /**
     * 获取硬盘的文件
     * 
     * @param key
     * @return File
     */
    public static File getCachedImageFile(String key) {
        // The file is derived from the key, and it may not exist if nothing was cached under that
        // key.
        return diskCache.getFileForKey(key);
    }

    /**
     * 监听图片
     * 
     * @param view
     *            显示图片的控件
     * @param defaultDrawable
     *            本地资源或自定义资源
     * @param errorDrawable
     *            error请求
     * @return ImageListener
     */
    public static ImageLoader.ImageListener getImageListener(final ImageView view, final Drawable defaultDrawable, final Drawable errorDrawable) {
        return new ImageLoader.ImageListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (errorDrawable != null) {
                    view.setImageDrawable(errorDrawable);
                }
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // When a bitmap is present it is shown. When it is absent, as Volley reports while
                // the image is not yet loaded, the default drawable stands in if one was given.
                if (response.getBitmap() != null) {
                    if (!isImmediate && defaultDrawable != null) {
                        view.setImageBitmap(response.getBitmap());
                    }
                    else {
                        view.setImageBitmap(response.getBitmap());
                    }
                }
                else if (defaultDrawable != null) {
                    view.setImageDrawable(defaultDrawable);
                }
            }
        };
    }

    /**
     * 加载图片（原图大小）
     * 
     * @param requestUrl
     * @param imageListener
     * @return
     */
    public static ImageLoader.ImageContainer loadImage(String requestUrl, ImageLoader.ImageListener imageListener) {
        // Passing 0 for both limits asks the image loader for the image without scaling it down.
        return loadImage(requestUrl, imageListener, 0, 0);
    }

    /**
     * 加载图片（图片大小根据输入的宽高变化）
     * 
     * @param requestUrl
     *            请求路径
     * @param imageListener
     *            相应回调
     * @param maxWidth
     * @param maxHeight
     * @return
     */
    public static ImageLoader.ImageContainer loadImage(String requestUrl, ImageLoader.ImageListener imageListener, int maxWidth, int maxHeight) {
        ImageLoader.ImageContainer container = null;
        try {
            // On any exception, a second unsized get is tried with the same listener and the trace
            // is printed; an exception from that second call is not caught.
            container = imageLoader.get(requestUrl, imageListener, maxWidth, maxHeight);
        } catch (Exception e) {
            container = imageLoader.get("", imageListener); // 如果有异常访问病态的图片
            e.printStackTrace();
        }
        return container;
    }

}
