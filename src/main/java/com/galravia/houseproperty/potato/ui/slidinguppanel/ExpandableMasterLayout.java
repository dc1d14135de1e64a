/*
 * Panel that slides by changing its own top margin, between 0 when collapsed and the mask view's
 * height when expanded. While the finger moves, the margin follows the drag. On release, a drag
 * past half the distance animates to expanded, otherwise back to collapsed, over 300 ms. The
 * animation reports to an ExpandListener and shows the front view, which is hidden again after a
 * collapse. BorderListener callbacks from a ScrollViewEx record whether inner content is at its
 * top. As an InterceptChecker, the panel answers a SkipVeriticalScrollView about whether it should
 * get the gesture. setMaskView must run before any touch, expand or collapse, because maxDistance
 * is read from the mask view's height.
 */
package com.galravia.houseproperty.potato.ui.slidinguppanel;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.ui.scrollview.ScrollViewEx;

public class ExpandableMasterLayout extends FrameLayout implements ScrollViewEx.BorderListener, InterceptChecker{
	private View maskView;
	 /**
     * 触摸状态：按下时为2，移动中为1
     */
    private int touchMode = 1<<1;
    /**
     * Each touch method declares its own local consumed, which hides this field.
     */
    boolean consumed = false;
    
    /**
     * 按下时Y轴的原始坐标
     */
    private float downRawY = 0;
    /**
     * 当前顶部偏移量
     */
    private float dragOffset = 0;
    /**
     * 最大偏移量（遮罩视图的高度）
     */
    private float maxDistance = 0;
    /**
     * 是否正在被拖动
     */
    private boolean dragging = true;
    /**
     * 拖动后，是否执行过偏移动作
     */
    private boolean moved = true;
    /**
     * 是否已展开
     */
    private boolean expanded = false;

    /**
     * scrollViewState：scrollView滚动到底部
     */
    private int bottomState = 0;
    /**
     * scrollViewState：scrollView滚动到顶部
     */
    private int topState = 1;
    /**
     * scrollViewState：scrollView滚动中部
     */
    private int scrollingState = 2;
    /**
     * scrollView 默认滚动中部
     */
    private int scrollState = 2;

    private int colorRes = com.galravia.houseproperty.potato.R.color.result_view;
    private boolean guestureEnabled = true;
    private Animator expandAnimator;
    private ExpandListener expandListener;
    private View frontView;
    private View anchorView = null;
	private Rect hitRect = new Rect();
	/**
	 * Set by onTop and onBottom only; onScrolling leaves it unchanged, so it keeps the last border
	 * reached.
	 */
	private boolean atTop = true;
	/**
	 * Downward raw movement since down, as last computed by needIntercept.
	 */
	float dragDistance = 0;
	
	/**
	 * 创建改变顶部外边距的动画
	 * @param marginTop
	 * @return
	 */
	  private Animator createExpandAnimator(int marginTop) {
	        LayoutParams params = (LayoutParams) getLayoutParams();
	        // The animator drives setLayoutMarginTop through the property name "layoutMarginTop",
	        // from the current top margin to the target.
	        ObjectAnimator animator = ObjectAnimator.ofInt(this, "layoutMarginTop", new int[] { params.topMargin, marginTop });
	        animator.setDuration(300);
	        animator.addListener(new Animator.AnimatorListener() {
	            @Override
	            public void onAnimationStart(Animator animator) {
	                if (frontView != null) {
	                    frontView.setVisibility(VISIBLE);
	                }
	                // expand() and collpse() assign expanded only after start() returns. A start
	                // callback delivered inside start() therefore sees the old state, so opening
	                // from closed calls onExpandStart.
	                if (!expanded) {
	                    expandListener.onExpandStart();
	                    
	                } else {
	                    expandListener.onCollapseStart();
	                }
	            }

	            @Override
	            public void onAnimationEnd(Animator arg0) {
	                if (expandListener != null) {
	                    // By the end callback, expanded already holds the new state.
	                    if (expanded) {
	                        expandListener.onExpandComplete();
	                    } else {
	                        if (frontView != null) {
	                            frontView.setVisibility(GONE);
	                        }
	                        expandListener.onCollapseComplete();
	                    }
	                }
	            }

	            @Override
	            public void onAnimationCancel(Animator animation) {
	            }
	            @Override
	            public void onAnimationRepeat(Animator animation) {
	            }
	        });
	        return animator;
	    }
	   /**
	    * 收拢
	    */
	    public void collpse() {
	        // Cancels any running animation first so two animators don't both drive the margin.
	        // The state changes at once, not when the animation ends.
	        maxDistance = maskView.getHeight();
	        if (expandAnimator != null)
	            expandAnimator.cancel();
	        expandAnimator = createExpandAnimator(0);
	        expandAnimator.start();
	        dragOffset = 0;
	        dragging = false;
	        expanded = false;
	    }

	    /**
	     * 展开
	     */
	    public void expand() {
	        maxDistance = maskView.getHeight();
	        if (expandAnimator != null)
	            expandAnimator.cancel();
	        // The target margin is the mask height, for example 400 px, and dragOffset is set to
	        // match.
	        expandAnimator = createExpandAnimator((int) maxDistance);
	        expandAnimator.start();
	        dragOffset = maxDistance;
	        dragging = false;
	        expanded = true;
	    }

	    public float getMaxDistance() {
	        return maxDistance;
	    }
	    
	    public boolean isOpen(){
	    	return expanded;
	    }
	    
	public void setExpandListener(ExpandListener expandListener) {
		this.expandListener = expandListener;
	}

	public void setFrontView(View frontView) {
		this.frontView = frontView;
	}

	public ExpandableMasterLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMaskView(View view){
		maskView = view;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean consumed;
		// Read again on every touch event, so a change in the mask height is picked up before each
		// drag.
		maxDistance = maskView.getHeight();
		if (guestureEnabled) {
			int action = ev.getAction();
			consumed = super.onInterceptTouchEvent(ev);
		switch (action) {
			 //ACTION_DOWN：手指第一次按下屏幕时触发
			case MotionEvent.ACTION_DOWN:
				//点击时，Y轴的坐标
				downRawY = ev.getRawY();
				 touchMode = 1 << 1;
				break;
	        //ACTION_MOVE：手指在屏幕上滑动
			case MotionEvent.ACTION_MOVE:
				// 移动距离超过10像素时拦截
				if (Math.abs(downRawY - ev.getRawY()) > 10) {
	                    consumed = true;
	            }
				// After any move touchMode is 1, which disables the first clause of needIntercept
				// until the next down or up.
				touchMode = 1;
				break;
		}
	}else {
        consumed = super.onInterceptTouchEvent(ev);
    }
		return consumed;
	}
	
	 //touch事件处理：手指移动时偏移布局，抬起时展开或收拢
	@Override 
	public boolean onTouchEvent(MotionEvent ev) {
		boolean consumed = true;

		if(!guestureEnabled){
			 consumed = super.onTouchEvent(ev);
		}else {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_MOVE:
				float moveRawY = ev.getRawY(); //触摸屏幕后Y轴的坐标
				 //触摸屏幕后移动的偏移值
				float offset = moveRawY - downRawY;
				dragging = false;// used only on up
	                if (offset > 0 && !isOpen()) {
	                    dragging = true;
	                    dragOffset = offset;
	                } else if (offset < 0 && isOpen()) {
	                    dragging = true;
	                    dragOffset = maxDistance + offset;
	                }
	            // Clamping keeps the margin within 0 to maxDistance, even when the finger travels
	            // past the mask height.
	            if (dragOffset > maxDistance) {
	              dragOffset = maxDistance;
	            }	
	            if (dragOffset < 0) {
	                dragOffset = 0;
	            }

	            setLayoutMarginTop((int) dragOffset);
				break;
			case MotionEvent.ACTION_UP:
	            // Half the distance is the threshold. For example, 250 with max 400 is at least
	            // 200, so the panel expands.
	            if (dragOffset < maxDistance / 2) {
	                collpse();
	                expanded = false;
	            } else {
	                expand();
	                expanded = true;
	            }
				
				touchMode = 1 << 1;
				break;
		}
		// After an up, expand() or collpse() has already cleared dragging, so moved ends false;
		// after a valid drag move it is true.
		if (dragging) {
            moved = true;
        } else {
            moved = false;
        }
	}
	
		return consumed;
	}
	
    public void setLayoutMarginTop(int margin) {
        // New params are built on each call: full width, wrapped height, and only the top margin
        // set.
        LayoutParams lp = new LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, margin, 0, 0);
        setLayoutParams(lp);

        if (frontView != null) {
            // The front view fades in as the margin grows. For example, margin 200 with max 400
            // gives alpha 0.5.
            frontView.setAlpha(margin / maxDistance);
        }
    }
	
	 public void setCouldGuestureMove(boolean move) {
	        this.guestureEnabled=move;
	 }
	
	public interface ExpandListener {

		void onExpandStart();	
		void onExpandComplete();	
		void onCollapseStart();	
		void onCollapseComplete();
	}

	@Override
	public void onBottom() {
		scrollState = bottomState;
		atTop = false;
	}

	@Override
	public void onTop() {
		scrollState = topState;
		atTop = true;
	}

	@Override
	public void onScrolling() {
		scrollState = scrollingState;
		
	}

	@Override
	public boolean needIntercept(Point point) {
		// With gestures disabled, the scroll view always leaves the touch to its children.
		if (!guestureEnabled) {
			return true;
		}
		// Both values are raw screen Y, so this is the finger's travel since down.
		dragDistance = point.y - downRawY;
		// Because && binds tighter than ||, this returns true in two cases. The first: no move has
		// been seen yet, the content is at top, and the drag points the allowed way (down while
		// closed, up while open). The second: the last event was a valid drag and the content is
		// at top.
		return touchMode == 1 << 1 
				&& ((!expanded && dragDistance > 0 && atTop) || (expanded && dragDistance < 0 && atTop))
						|| moved && atTop;
	}
	
}
