/*
 * Wraps Volley for the app with one static request queue backed by a disk cache, plus an image
 * loader that uses that queue and takes AppCacheManager as its memory cache. All state is static
 * and built once when the class is first used, so TApplication must already have an instance by
 * then. Callers queue requests with an optional tag for later cancelling. They fetch images
 * through loadImage, using a listener from getImageListener that fills an ImageView, and they can
 * clear or look into the disk cache.
 */
package com.galravia.houseproperty.potato.net;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.galravia.houseproperty.potato.TApplication;
import com.galravia.houseproperty.potato.util.AppCacheManager;
import com.galravia.houseproperty.potato.util.AppLogger;
import com.galravia.houseproperty.potato.util.CacheDirs;

import java.io.File;

@SuppressWarnings({ "unchecked", "rawtypes" })
public final class ImageLoader<T> {

	// Public so other code can add to the same queue; the static block starts it before it is
	// stored here.
	public static com.android.volley.RequestQueue requestQueue;
	private static com.android.volley.toolbox.DiskBasedCache diskCache;
	private static com.android.volley.toolbox.ImageLoader imageLoader;

	static {
		// The disk cache is capped at 50 * 1024 * 1024 = 52,428,800 bytes in the external cache
		// dir, and HurlStack does the HTTP work.
		com.android.volley.RequestQueue queue = new com.android.volley.RequestQueue(new com.android.volley.toolbox.DiskBasedCache(CacheDirs
				.getExternalCacheDir(TApplication.getInstance().getApplicationContext()), 50 * 1024 * 1024),
				new BasicNetwork(new com.android.volley.toolbox.HurlStack()));
		queue.start();
		requestQueue = queue;
		imageLoader = new com.android.volley.toolbox.ImageLoader(requestQueue, AppCacheManager.getInstance(TApplication
				.getInstance().getApplicationContext()));
		// The cast holds because the queue was just built with a DiskBasedCache; keeping it lets
		// clearDiskCache and getCachedImageFile reach it directly.
		diskCache = (com.android.volley.toolbox.DiskBasedCache) requestQueue.getCache();
	}

	public static void addRequest(Request request, Object tag) {
		// A null tag leaves the request untagged, so cancelAll cannot reach it later.
		if (tag != null) {
			request.setTag(tag);
		}
		requestQueue.add(request);
	}

	public static void cancelAll(Object tag) {
		requestQueue.cancelAll(tag);
	}

	public static void clearDiskCache() {
		diskCache.clear();
	}

	public static String getCacheKey(String url, int maxWidth, int maxHeight) {
		// The sizes come before the URL: "a.png" at 100 by 200 gives "#W100#H200a.png". The
		// capacity is only a starting size, and the builder grows if the text is longer.
		return new StringBuilder(url.length() + 12).append("#W").append(maxWidth).append("#H").append(maxHeight)
				.append(url).toString();
	}

	public static File getCachedImageFile(String url) {
		// Looks up by the raw URL as the key, not by the sized key from getCacheKey.
		return diskCache.getFileForKey(url);
	}

	public static com.android.volley.toolbox.ImageLoader.ImageListener getImageListener(final ImageView imageView,
			final Drawable placeholder, final Drawable errorDrawable, final boolean crossFade) {
		return new com.android.volley.toolbox.ImageLoader.ImageListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// Any load failure clears all AppCacheManager data before the error image is set;
				// with no error drawable the view keeps what it had.
				AppLogger.info("volley image load error,try to clean data");
				AppCacheManager.getInstance(TApplication.getInstance()).clearData();
				if (errorDrawable != null)
					imageView.setImageDrawable(errorDrawable);
			}

			@Override
			public void onResponse(com.android.volley.toolbox.ImageLoader.ImageContainer response, boolean isImmediate) {
				// A response without a bitmap, such as the immediate call for an image not yet
				// cached, shows the placeholder if one is given.
				if (response.getBitmap() != null) {
					// Only a bitmap that arrives later, over an existing placeholder, may fade in;
					// immediate hits are set straight away.
					if (!isImmediate && placeholder != null) {
						if(crossFade){
							TransitionDrawable td = new TransitionDrawable(new Drawable[] { 
									placeholder,
									new BitmapDrawable(TApplication.getInstance().getApplicationContext().getResources(), 
											response.getBitmap()) });
							td.setCrossFadeEnabled(true);
							// Fades from the placeholder to the loaded bitmap over 300 ms.
							td.startTransition(300);
							imageView.setImageDrawable(td);
						}else{
							imageView.setImageBitmap(response.getBitmap());
						}
					} else
						imageView.setImageBitmap(response.getBitmap());
				} else if (placeholder != null) {
					imageView.setImageDrawable(placeholder);
				}
			}
		};
	}
	
	
	
	public static com.android.volley.toolbox.ImageLoader.ImageContainer loadImage(String url, com.android.volley.toolbox.ImageLoader.ImageListener listener) {
		// Zero width and height, which Volley treats as no size limit.
		return loadImage(url, listener, 0, 0);
	}

	public static com.android.volley.toolbox.ImageLoader.ImageContainer loadImage(String url, com.android.volley.toolbox.ImageLoader.ImageListener listener,
			int maxWidth, int maxHeight) {
		com.android.volley.toolbox.ImageLoader.ImageContainer ret = null;
		try {
			ret = imageLoader.get(url, listener, maxWidth, maxHeight);
		} catch (Exception ex) {
			// If the sized request throws, the error is printed and the container from a plain get
			// of an empty URL with the same listener is returned instead.
			ret = imageLoader.get("", listener);
			ex.printStackTrace();
		}
		return ret;
	}
	
	

}
