package com.galravia.houseproperty.potato.views.ui.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.galravia.houseproperty.potato.TApplication;
import com.galravia.houseproperty.potato.util.PhotoUpload;

import java.util.concurrent.Future;

/**
 * 本地照片视图：decodes a PhotoUpload's thumbnail or screen-sized picture on the application's
 * thread pool and shows it when done, fading it in if asked to and fade-in is on. Until then, and
 * when there is nothing to decode, the default image is shown. A new request replaces the pending
 * one, so a recycled grid cell never shows the picture it was bound to before.
 */
public class PhotupImageView extends ImageView {

	public interface OnPhotoLoadListener {
		void onPhotoLoadFinished(Bitmap bitmap);
	}

	private int defaultImageResId = 0;
	private boolean fadeInDrawables = true;
	private Future<?> currentRequest;
	/** 每次请求加一，旧请求的结果据此丢弃 */
	private int requestCount = 0;

	public PhotupImageView(Context context) {
		super(context);
	}

	public PhotupImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PhotupImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setDefaultImage(int resId) {
		this.defaultImageResId = resId;
	}

	public void setFadeInDrawables(boolean fadeIn) {
		this.fadeInDrawables = fadeIn;
	}

	public void requestThumbnail(PhotoUpload upload, boolean honourFadeIn) {
		request(upload, false, honourFadeIn, null);
	}

	/**
	 * The listener (may be null) gets the decoded picture, or null when it could not be read.
	 */
	public void requestFullSize(PhotoUpload upload, boolean honourFadeIn, OnPhotoLoadListener listener) {
		request(upload, true, honourFadeIn, listener);
	}

	private void request(final PhotoUpload upload, final boolean fullSize, final boolean honourFadeIn,
			final OnPhotoLoadListener listener) {
		if (currentRequest != null) {
			currentRequest.cancel(false);
			currentRequest = null;
		}
		final int token = ++requestCount;
		showDefaultImage();
		if (upload == null) {
			if (listener != null) {
				listener.onPhotoLoadFinished(null);
			}
			return;
		}
		final Context context = getContext();
		currentRequest = TApplication.getInstance().getMultiThreadExecutorService().submit(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = fullSize ? upload.getDisplayImage(context) : upload.getThumbnailImage(context);
				post(new Runnable() {
					@Override
					public void run() {
						// 只显示最后一次请求的结果
						if (token != requestCount) {
							return;
						}
						currentRequest = null;
						if (bitmap != null) {
							setImageBitmap(bitmap);
							if (honourFadeIn && fadeInDrawables) {
								AlphaAnimation fade = new AlphaAnimation(0f, 1f);
								fade.setDuration(300);
								startAnimation(fade);
							}
						}
						if (listener != null) {
							listener.onPhotoLoadFinished(bitmap);
						}
					}
				});
			}
		});
	}

	private void showDefaultImage() {
		if (defaultImageResId != 0) {
			setImageResource(defaultImageResId);
		} else {
			setImageDrawable(null);
		}
	}
}
