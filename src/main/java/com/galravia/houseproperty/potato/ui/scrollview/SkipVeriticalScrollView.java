/*
 * Scroll view that decides once per gesture whether a nested InterceptChecker view keeps the touch
 * or the scroll view may scroll. Down stores a copy of the event and enters the SKIP state. The
 * first move walks from this view down to the topmost child under the down point. If that path
 * reaches an InterceptChecker, its answer for the current raw screen point decides: true gives
 * REST, where the scroll view never intercepts, and false gives SCROLLING, where ScrollView's own
 * decision applies. Up or cancel return to SKIP and release the stored down event.
 */
package com.galravia.houseproperty.potato.ui.scrollview;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.galravia.houseproperty.potato.ui.slidinguppanel.InterceptChecker;

/**
 * 可以将触摸事件让给子控件（InterceptChecker）处理的ScrollView
 * 
 */
public class SkipVeriticalScrollView extends ScrollViewEx {

	public SkipVeriticalScrollView(Context context) {
		super(context);
	}

	public SkipVeriticalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SkipVeriticalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private static final int TOUCH_STATE_REST = 0;
	private static final int TOUCH_STATE_SCROLLING = 1;
	private static final int TOUCH_STATE_SKIP = 2;

	/**
	 * Starts at REST, so nothing is intercepted until a down event moves it to SKIP.
	 */
	private int touchState = TOUCH_STATE_REST;

	/**
	 * Rect复用，避免onInterceptTouchEvent过程中频繁创建Rect临时变量
	 */
	private Rect hitRect = new Rect();
	
	private MotionEvent downEvent;
	private MotionEvent moveEvent;

	/**
	 * 判断是否应该把事件交给子View处理
	 * @param parent 当前判断的View
	 * @param point 判断的触摸点，相对于parent的父ViewGroup而言
	 * @param currentPoint 当前触摸点的屏幕坐标
	 * @return true - 交给子View，false - 不交给子View
	 */
	private boolean shouldInterceptChild(View parent, Point point, Point currentPoint) {
		// Recursion stops at the first checker on the path, and its answer is returned unchanged.
		// The point is not used there, only the current screen point.
		if (parent instanceof InterceptChecker) {
			return ((InterceptChecker) parent).needIntercept(currentPoint);
		}

		if (parent instanceof ViewGroup) {
			ViewGroup parentViewGroup = (ViewGroup) parent;
			// Converts the point from the parent's parent frame into this group's content frame.
			// For example, (50, 300) with the group at top 100 scrolled by 400 becomes (50, 600).
			Point localPoint = new Point(point);
			// 第一步：偏移至parentViewGroup的左上角（原点）
			localPoint.offset(-parent.getLeft(), -parent.getTop());
			// 第二步：偏移ScrollX和ScrollY
			localPoint.offset(parentViewGroup.getScrollX(), parentViewGroup.getScrollY());

			// i应该从后面开始，只进入最上层命中的子View
			for (int i = parentViewGroup.getChildCount() - 1; i >= 0; i--) {
				View child = parentViewGroup.getChildAt(i);
				child.getHitRect(hitRect);
				if (hitRect.contains(localPoint.x, localPoint.y)) {
					// localPoint is now in the frame the child's hit rect uses, which is the one
					// the recursive call expects.
					return shouldInterceptChild(child, localPoint, currentPoint);
				}
			}

		}
		// Reached when no checker lies under the point, or when a leaf that is not a ViewGroup has
		// been hit.
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Super runs on every event so ScrollView keeps tracking the gesture, even when this
		// method returns false.
		boolean result = super.onInterceptTouchEvent(ev);
		switch(ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downEvent = MotionEvent.obtain(ev);
			touchState = TOUCH_STATE_SKIP;
			break;
		case MotionEvent.ACTION_MOVE:
			// Only the first move after a down is evaluated; later moves keep that decision until
			// up or cancel.
			if (touchState == TOUCH_STATE_SKIP) {
				moveEvent = MotionEvent.obtain(ev);
				// The down point is moved from this view's local coordinates into its parent's, as
				// shouldInterceptChild expects. The current point is in raw screen coordinates, as
				// InterceptChecker expects.
				Point downPoint = new Point((int) downEvent.getX() + getLeft(), (int) downEvent.getY() + getTop());
				Point currentPoint = new Point((int) moveEvent.getRawX(), (int) moveEvent.getRawY());
				// The down point, not the current one, picks the child path, so a finger that
				// drifts over another view still asks the view it started on.
				if (shouldInterceptChild(this, downPoint, currentPoint)) {
					touchState = TOUCH_STATE_REST;
				} else {
					touchState = TOUCH_STATE_SCROLLING;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			touchState = TOUCH_STATE_SKIP;
			hitRect.setEmpty();
			if (downEvent != null)
				downEvent.recycle();
			break;
		}
		
		// Intercepts only when the state is not REST and ScrollView itself also wants the gesture.
		return (touchState != TOUCH_STATE_REST) && result;
	}
}
