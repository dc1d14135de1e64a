/*
 * Drives an ImageView's image matrix from touch gestures. Three matrices combine: baseMatrix fits
 * the drawable centred in the view, suppMatrix holds the user's zoom and pan on top of that, and
 * drawMatrix is the product of the two that gets drawn. The gesture detectors edit suppMatrix,
 * then applyMatrix clamps it and pushes drawMatrix to the view; update resets both matrices after
 * a new drawable or view size. Scale readings come from suppMatrix alone, so 1 means the fitted
 * size.
 */
package com.galravia.houseproperty.potato.views.ui.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * 图片缩放：fits the picture into the ImageView (centred) and, while edit is on, lets the user
 * zoom it with two fingers or a double tap (1x, 2x, up to 3x) and move the zoomed picture. A
 * single tap goes to the OnPhotoTapListener with the tap point as fractions of the shown picture
 * (0..1 inside it; outside it the values fall outside that range).
 */
public class PhotoViewAttacher implements View.OnTouchListener {

	public interface OnPhotoTapListener {
		void onPhotoTap(View view, float x, float y);
	}

	private static final float MIN_SCALE = 1f;
	private static final float MID_SCALE = 2f;
	private static final float MAX_SCALE = 3f;

	private final ImageView imageView;
	private final Matrix baseMatrix = new Matrix();
	private final Matrix suppMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	private final RectF displayRect = new RectF();
	private final float[] matrixValues = new float[9];
	private final GestureDetector gestureDetector;
	private final ScaleGestureDetector scaleDetector;

	private boolean edit = false;
	private OnPhotoTapListener photoTapListener;

	public PhotoViewAttacher(ImageView view) {
		this.imageView = view;
		// The ImageView applies setImageMatrix only with the MATRIX scale type.
		view.setScaleType(ImageView.ScaleType.MATRIX);
		// The attacher takes over the view's touch listener and replaces any listener set earlier.
		view.setOnTouchListener(this);
		gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Returning true on the down event lets the detector go on to report taps, double
				// taps and scrolls for this gesture.
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				if (photoTapListener != null) {
					RectF rect = getDisplayRect();
					// The tap becomes fractions of the shown picture: a tap at x=300 on a picture
					// drawn from left 100 with width 400 gives (300-100)/400 = 0.5.
					if (rect != null && rect.width() > 0 && rect.height() > 0) {
						photoTapListener.onPhotoTap(imageView, (e.getX() - rect.left) / rect.width(),
								(e.getY() - rect.top) / rect.height());
					} else {
						// Without a measured picture, the tap is given as fractions of the view;
						// max(1, ...) avoids dividing by zero before layout.
						photoTapListener.onPhotoTap(imageView, e.getX() / Math.max(1, imageView.getWidth()),
								e.getY() / Math.max(1, imageView.getHeight()));
					}
				}
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				if (edit) {
					// 双击在原始大小与两倍之间切换
					float target = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
					// Below 2x, a double tap zooms to 2x at the tap point; at 2x or more, it goes
					// back to 1x, so from 3x one double tap returns to 1x.
					zoomTo(target, e.getX(), e.getY());
				}
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// Panning works only when zoomed in, because at 1x the whole picture is already
				// centred.
				if (edit && getScale() > MIN_SCALE) {
					// Scroll distances are the last position minus the current one, so negating
					// them moves the picture with the finger; applyMatrix then pulls it back to
					// the edges.
					suppMatrix.postTranslate(-distanceX, -distanceY);
					applyMatrix();
				}
				return true;
			}
		});
		scaleDetector = new ScaleGestureDetector(view.getContext(),
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						if (edit) {
							float scale = getScale();
							float factor = detector.getScaleFactor();
							// Caps each step so the total scale never passes 3x: at 2.5x, a factor
							// of 1.5 becomes 3/2.5 = 1.2. Shrinking is not capped here;
							// applyMatrix handles a scale below 1x.
							if (scale * factor > MAX_SCALE) {
								factor = MAX_SCALE / scale;
							}
							suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
							applyMatrix();
						}
						return true;
					}
				});
	}

	/**
	 * Turns zooming and moving on or off; turning it off shows the whole picture again.
	 */
	public void setEdit(boolean edit) {
		this.edit = edit;
		if (!edit) {
			// Resetting the user matrix returns the picture to the fitted view; the base fit
			// stays.
			suppMatrix.reset();
			applyMatrix();
		}
	}

	public void setOnPhotoTapListener(OnPhotoTapListener listener) {
		this.photoTapListener = listener;
	}

	/**
	 * Fits a new picture or a new view size: the picture is shown whole and centred, unzoomed.
	 */
	public void update() {
		Drawable drawable = imageView.getDrawable();
		int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
		int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
		// Both matrices are reset even when nothing can be fitted, so a new drawable never
		// inherits the old zoom.
		baseMatrix.reset();
		suppMatrix.reset();
		// Before layout, or for a drawable without a positive intrinsic size, the base matrix
		// stays the identity.
		if (drawable != null && viewWidth > 0 && viewHeight > 0 && drawable.getIntrinsicWidth() > 0
				&& drawable.getIntrinsicHeight() > 0) {
			RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			RectF target = new RectF(0, 0, viewWidth, viewHeight);
			// CENTER scales uniformly so the picture fits inside, then centres it. A 2000x1000
			// picture in a 1000x800 area scales by 0.5 to 1000x500, with a top offset of
			// (800-500)/2 = 150.
			baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
		}
		applyMatrix();
	}

	private float getScale() {
		suppMatrix.getValues(matrixValues);
		// Reads only the x scale; every scale step here uses equal x and y factors, so it stands
		// for the zoom.
		return matrixValues[Matrix.MSCALE_X];
	}

	private void zoomTo(float scale, float focusX, float focusY) {
		// The factor is relative to the current zoom: going from 1.5x to 2x scales by 2/1.5, about
		// 1.33, around the tap point.
		float factor = scale / getScale();
		suppMatrix.postScale(factor, factor, focusX, focusY);
		applyMatrix();
	}

	private RectF getDisplayRect() {
		Drawable drawable = imageView.getDrawable();
		if (drawable == null) {
			return null;
		}
		drawMatrix.set(baseMatrix);
		// postConcat applies suppMatrix after the base fit, so zoom and pan act in view
		// coordinates.
		drawMatrix.postConcat(suppMatrix);
		displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		// The same displayRect field is filled and returned on every call, so each call overwrites
		// the previous result.
		drawMatrix.mapRect(displayRect);
		return displayRect;
	}

	/**
	 * Keeps the picture from being smaller than the fit or moved off its edges, then shows it.
	 */
	private void applyMatrix() {
		// A pinch below the fitted size resets the user matrix, which returns to 1x and also drops
		// any pan.
		if (getScale() < MIN_SCALE) {
			suppMatrix.reset();
		}
		RectF rect = getDisplayRect();
		if (rect != null) {
			int viewWidth = imageView.getWidth();
			int viewHeight = imageView.getHeight();
			float dx = 0;
			float dy = 0;
			// On each axis, a picture no larger than the view is centred, and a larger one is
			// shifted so no gap shows at either edge. For example, in a 1000-wide view, a picture
			// from left 50 with width 1500 moves by -50.
			if (rect.width() <= viewWidth) {
				dx = (viewWidth - rect.width()) / 2 - rect.left;
			} else if (rect.left > 0) {
				dx = -rect.left;
			} else if (rect.right < viewWidth) {
				dx = viewWidth - rect.right;
			}
			if (rect.height() <= viewHeight) {
				dy = (viewHeight - rect.height()) / 2 - rect.top;
			} else if (rect.top > 0) {
				dy = -rect.top;
			} else if (rect.bottom < viewHeight) {
				dy = viewHeight - rect.bottom;
			}
			suppMatrix.postTranslate(dx, dy);
		}
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		imageView.setImageMatrix(drawMatrix);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (edit) {
			scaleDetector.onTouchEvent(event);
		}
		gestureDetector.onTouchEvent(event);
		// The check runs after the detectors, so it uses the zoom as of this down event.
		if (edit && event.getActionMasked() == MotionEvent.ACTION_DOWN && getScale() > MIN_SCALE
				&& v.getParent() != null) {
			// 放大后由图片处理拖动，不让 ViewPager 翻页
			v.getParent().requestDisallowInterceptTouchEvent(true);
		}
		// Consuming every event keeps the following move and up events coming to this listener,
		// and the view's own onTouchEvent does not run.
		return true;
	}
}
