/*
 * Lays out a header, the content and a footer, and lets a vertical drag at the content's top or
 * bottom edge pull the header or footer into view. On release the pulled view either springs back
 * or enters a loading state, and an OnLoadListener is notified. dispatchTouchEvent sets the drag
 * direction, scroll() decides whether a pull starts and accumulates pullOffset, and settleOffsets
 * moves the children and switches between pull and release states. pullOffset is shared by layout,
 * touch handling and OffsetAnimation: negative reveals the header, positive the footer.
 */
package com.galravia.houseproperty.potato.ui.pulldownview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.ui.views.ProgressView;

/**
 * Listens to its own arrow rotations and, when a ListView is found, to that list's scroll
 * position.
 */
public class PullDownView extends FrameLayout implements
	Animation.AnimationListener, AbsListView.OnScrollListener {
    /**
     * Public request codes for load(int) and complete(int), kept apart from the private pull
     * states 0 to 4 and LOADING 7.
     */
    public static final int REFRESH = 5;
    public static final int LOAD = REFRESH + 1;
    private boolean pullDownEnabled = true;
    private boolean pullUpEnabled = true;

    /**
     * REFRESH_DONE is idle, PULL_UP and RELEASE_REFRESH belong to a header pull, and PULL_DOWN and
     * RELEASE_LOAD belong to a footer pull; LOADING swallows touches until complete() resets it.
     */
    private int pullState = REFRESH_DONE;
    private static final int REFRESH_DONE = 0;
    private static final int PULL_UP = REFRESH_DONE + 1;
    private static final int RELEASE_REFRESH = PULL_UP + 1;
    private static final int PULL_DOWN = RELEASE_REFRESH + 1;
    private static final int RELEASE_LOAD = PULL_DOWN + 1;
    private static final int LOADING = 7;
    private Handler handler = new Handler();
    // 如果当前正在动画，则不允许做其他操作
    boolean isAnimating = false;
    boolean loadEnabled = true;

    private OnLoadListener loadListener;
    private View contentView;
    private ImageView headArrow;
    private ProgressView headProgress;
    private TextView headNotice;
    /**
     * Serves as the height of both header and footer, and as the drag distance that turns a pull
     * into a release state.
     */
    private int headHeight = getResources().getDimensionPixelSize(
	    R.dimen.pulldown_head_height);
    private ListView contentListView;
    private ScrollView contentScrollView;
    private int scrollType;
    private ImageView footArrow;
    private ProgressBar footProgress;
    private TextView footNotice;

    private Activity activity;
    private Animation rotateUpAnimation;
    private Animation rotateDownAnimation;

    private int[] topNoticeIds;
    private int[] bottomNoticeIds;

    /**
     * Signed drag distance in pixels: negative moves the content down to show the header, positive
     * moves it up to show the footer, and zero is rest.
     */
    private int pullOffset;

    /**
     * Copied from onScroll so that scroll() can tell whether the last list items are showing.
     */
    private int visibleItemCount;
    private int firstVisibleItem;
    private int totalItemCount;
    /**
     * Measured height of this view, saved at layout; it is the footer's resting top edge.
     */
    private int measuredFooterTop;
    /**
     * Read from the header_margin attribute (default 0); while a pull is active the header is
     * shifted down by this amount.
     */
    private int footHeight;
    /**
     * Set once per gesture by the first move whose horizontal and vertical steps differ; a
     * horizontal gesture never starts a pull.
     */
    private int touchDirection;
    private static final int TOUCH_IDLE = 0;
    private static final int TOUCH_HORIZONTAL = 1;
    private static final int TOUCH_VERTICAL = 2;
    private static final int TOUCH_CANCEL = 3;
    private float lastTouchX;
    private float lastTouchY;
    /**
     * Pointer whose coordinates drive the drag; it changes when pointers go down or up.
     */
    private int activePointerId;
    /**
     * Set once the single cancel event has been sent to the children during the current pull.
     */
    private boolean touchSlopReached;

    public PullDownView(Context context, AttributeSet attrs) {
	super(context, attrs);
	// Requires an Activity context; any other Context fails this cast.
	activity = (Activity) context;
	rotateUpAnimation = AnimationUtils.loadAnimation(getContext(),
		R.anim.rotate_up);
	// This view listens to both rotations, so onAnimationStart and onAnimationEnd can switch the
	// notice text and arrow image to match pullState.
	rotateUpAnimation.setAnimationListener(this);
	rotateDownAnimation = AnimationUtils.loadAnimation(getContext(),
		R.anim.rotate_down);
	rotateDownAnimation.setAnimationListener(this);

	// Index 0 is the idle prompt and index 1 the release prompt; setTopNotice and setBottomNotice
	// replace these pairs.
	topNoticeIds = new int[] { R.string.top_slide_notice,
		R.string.release_notice };
	bottomNoticeIds = new int[] { R.string.bottom_slide_notice,
		R.string.release_notice };

	TypedArray a = context.obtainStyledAttributes(attrs,
		R.styleable.PullDownViewAttrs);
	footHeight = Math.round(a.getDimension(R.styleable.PullDownViewAttrs_header_margin, 0));
	a.recycle();
    }

    /**
     * Children 0, 1 and 2 are header, content and footer; on a move they follow pullOffset, and on
     * release they snap to rest or to the loading position.
     */
    private void settleOffsets(int actionMasked) {
	View topView = getChildAt(0);
	View middleView = getChildAt(1);
	View bottomView = getChildAt(2);

	if (actionMasked == MotionEvent.ACTION_UP) {
	    final int currentMiddle = middleView.getTop();
	    final int currentTop = topView.getTop();
	    final int currentBottom = bottomView.getBottom();
	    final int currentMiddleBottom = middleView.getBottom();
	    switch (pullState) {
	    case PULL_UP:
		// The header did not pass headHeight, so it goes back above the top (top -headHeight) and
		// the content returns to top 0.
		topView.offsetTopAndBottom(-currentTop - headHeight);
		middleView.offsetTopAndBottom(-currentMiddle);
		pullState = REFRESH_DONE;
		pullOffset = 0;
		break;
	    case RELEASE_REFRESH:
		// The header passed the threshold, so it rests at footHeight with the content just below;
		// for example, headHeight 100 and footHeight 20 give a header top of 20 and a content top
		// of 120.
		topView.offsetTopAndBottom(-currentTop + footHeight);
		middleView.offsetTopAndBottom(-currentMiddle + headHeight
			+ footHeight);
		headArrow.setVisibility(View.GONE);
		headProgress.setVisibility(View.VISIBLE);
		headProgress.startLoading();
		headArrow.setImageResource(R.drawable.widget_pulldown_z_arrow_down);
		headNotice.setText(R.string.load_notice);
		pullState = LOADING;
		pullOffset = -headHeight;
		if (null != loadListener)
		    loadListener.load(RELEASE_REFRESH);
		break;
	    case PULL_DOWN:
		// The footer returns below the visible area (bottom at measuredFooterTop + headHeight) and
		// the content's bottom goes back to measuredFooterTop.
		bottomView.offsetTopAndBottom(measuredFooterTop
			- currentBottom + headHeight);
		middleView.offsetTopAndBottom(measuredFooterTop
			- currentMiddleBottom);
		pullState = REFRESH_DONE;
		pullOffset = 0;
		break;
	    case RELEASE_LOAD:
		// The footer stays fully visible with its bottom at measuredFooterTop, and the content
		// ends headHeight above it; pullOffset records that shift.
		bottomView.offsetTopAndBottom(measuredFooterTop
			- currentBottom);
		middleView.offsetTopAndBottom(measuredFooterTop
			- currentMiddleBottom - headHeight);
		footArrow.setVisibility(View.GONE);
		footProgress.setVisibility(View.VISIBLE);
		footArrow
			.setImageResource(R.drawable.widget_pulldown_z_arrow_up);
		footNotice.setText(R.string.load_notice);
		pullState = LOADING;
		pullOffset = headHeight;
		if (null != loadListener)
		    loadListener.load(RELEASE_LOAD);
		break;

	    }
	} else if (actionMasked == MotionEvent.ACTION_MOVE) {
	    if (pullState == PULL_UP || pullState == RELEASE_REFRESH) {
		// Targets are computed absolutely from pullOffset on each move, so earlier moves leave no
		// drift; for example, pullOffset -60 puts the content top at 60.
		middleView.offsetTopAndBottom(-pullOffset - middleView.getTop());
		if (topView != null && topView.getVisibility() != View.VISIBLE) {
		    topView.setVisibility(View.VISIBLE);
		}
		// The header top becomes -headHeight - pullOffset + footHeight, so at pullOffset
		// -headHeight its top sits at footHeight.
		topView.offsetTopAndBottom(-headHeight - pullOffset - topView.getTop()
			+ footHeight);
	    } else if (pullState == PULL_DOWN || pullState == RELEASE_LOAD) {
		middleView.offsetTopAndBottom(-pullOffset
			- middleView.getTop());
		if (bottomView != null
			&& bottomView.getVisibility() != View.VISIBLE) {
		    bottomView.setVisibility(View.VISIBLE);
		}
		// The footer top becomes measuredFooterTop - pullOffset, so it rises into view as
		// pullOffset grows.
		bottomView.offsetTopAndBottom(-pullOffset
			- bottomView.getTop() + measuredFooterTop);
	    }
	    // 头显示箭头向上，脚显示向下。箭头初始时向下，如果当前箭头位置已超过界限，则将箭头反向。
	    if (-pullOffset >= headHeight) {
		if (pullState == PULL_UP) {
		    // pullState changes before the rotation starts because the animation callbacks read it
		    // to pick the text and final image.
		    pullState = RELEASE_REFRESH;
		    headArrow.startAnimation(rotateUpAnimation);
		}
	    } else if (pullOffset >= headHeight) {
		if (pullState == PULL_DOWN) {
		    pullState = RELEASE_LOAD;
		    footArrow.startAnimation(rotateDownAnimation);
		}
	    } else if (pullState == RELEASE_REFRESH) {
		pullState = PULL_UP;
		headArrow.startAnimation(rotateDownAnimation);
	    } else if (pullState == RELEASE_LOAD) {
		pullState = PULL_DOWN;
		footArrow.startAnimation(rotateUpAnimation);
	    }
	}

	invalidate();
    }

    /**
     * Ends a load started by a release or by load(int). REFRESH or LOAD sets pullOffset to the
     * matching loading offset, and other values leave it unchanged. After 100 ms, a 200 ms
     * OffsetAnimation(0) slides the children back to rest and resets arrows, progress, notices and
     * state.
     */
    public void complete(int state) {
	if (state == REFRESH) {
	    pullOffset = -headHeight;
	} else if (state == LOAD) {
	    pullOffset = headHeight;
	}

	handler.postDelayed(new Runnable() {
	    @Override
	    public void run() {
		OffsetAnimation animation = new OffsetAnimation(0);
		animation.setAnimationListener(new Animation.AnimationListener() {
		    @Override
		    public void onAnimationStart(Animation animation) {
			// While this is true, onLayout leaves the children where the animation puts them.
			isAnimating = true;
		    }

		    @Override
		    public void onAnimationRepeat(Animation animation) {
		    }

		    @Override
		    public void onAnimationEnd(Animation animation) {
			isAnimating = false;

			View topView = getChildAt(0);
			View bottomView = getChildAt(2);

			headArrow.setVisibility(View.VISIBLE);
			headProgress.loadingComplete(true);
			headProgress.setVisibility(View.GONE);
			// Header and footer are hidden only after they have slid out of view.
			topView.setVisibility(View.GONE);
			footArrow.setVisibility(View.VISIBLE);
			footProgress.setVisibility(View.GONE);
			bottomView.setVisibility(View.GONE);
			headNotice.setText(topNoticeIds[0]);
			footNotice.setText(bottomNoticeIds[0]);
			pullState = REFRESH_DONE;
			pullOffset = 0;
			invalidate();
		    }
		});
		animation.setDuration(200);
		startAnimation(animation);
	    }
	}, 100);
    }

    /**
     * Called with a state code on entering LOADING; complete(int) must follow, because touches are
     * swallowed until then.
     */
    public interface OnLoadListener {
	public void load(int state);
    }

    /**
     * Runs ahead of the children and decides, per event, whether they get the event, a cancel, or
     * nothing.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
	if (!this.isEnabled()) {
	    return super.dispatchTouchEvent(e);
	}

	boolean scrollHappen = false;

	switch (e.getActionMasked()) {
	case MotionEvent.ACTION_DOWN:
	    touchDirection = TOUCH_IDLE;
	    lastTouchX = e.getX();
	    lastTouchY = e.getY();
	    touchSlopReached = false;
	    activePointerId = e.getPointerId(0);
	    break;
	case MotionEvent.ACTION_MOVE:
	    int activePointerIndex = e.getPointerId(0);
	    activePointerIndex = e.findPointerIndex(activePointerId);
	    float x = e.getX(activePointerIndex);
	    float y = e.getY(activePointerIndex);
	    // Deltas are previous minus current, so a downward finger move gives a negative dy, which
	    // scroll() treats as a header pull.
	    int dx = (int) (lastTouchX - x);
	    int dy = (int) (lastTouchY - y);
	    lastTouchX = x;
	    lastTouchY = y;

	    // The direction is decided only while idle; equal steps leave it idle for the next move.
	    if (touchDirection == TOUCH_IDLE) {
		if (Math.abs(dy) < Math.abs(dx)) {
		    touchDirection = TOUCH_HORIZONTAL;
		} else if (Math.abs(dy) > Math.abs(dx)) {
		    touchDirection = TOUCH_VERTICAL;

		    scrollHappen = true;
		} else {
		    touchDirection = TOUCH_IDLE;
		}
	    }

	    // scroll() returns true when a pull has just begun, which later triggers the single cancel
	    // sent to the children.
	    scrollHappen |= scroll(dy);
	    break;
	case MotionEvent.ACTION_POINTER_DOWN:
	    lastTouchX = e.getX(e.getActionIndex());
	    lastTouchY = e.getY(e.getActionIndex());
	    activePointerId = e.getPointerId(e.getActionIndex());
	    // Pointer changes are consumed here, and the new pointer's position becomes the reference
	    // so the drag does not jump.
	    return true;
	case MotionEvent.ACTION_POINTER_UP:
	    if (activePointerId == e.getPointerId(e.getActionIndex())) {
		// When the active pointer lifts, the first remaining pointer takes over.
		for (int i = 0, n = e.getPointerCount(); i < n; i++) {
		    int pointerId = e.getPointerId(i);
		    if (activePointerId != pointerId) {
			lastTouchX = e.getX(i);
			lastTouchY = e.getY(i);
			activePointerId = pointerId;
			break;
		    }
		}
	    }
	    return true;
	}

	// While loading, every event is consumed after the pointer bookkeeping, so the content cannot
	// be touched or pulled again.
	if (pullState == LOADING) {
	    return true;
	}

	if (e.getAction() == MotionEvent.ACTION_UP && pullState != REFRESH_DONE
		&& touchDirection != TOUCH_HORIZONTAL) {
	    // A release that ends a pull settles the children, and the children see it as
	    // ACTION_CANCEL, so no click fires.
	    touchDirection = TOUCH_CANCEL;
	    settleOffsets(e.getActionMasked());
	    e.setAction(MotionEvent.ACTION_CANCEL);
	    return super.dispatchTouchEvent(e);
	}

	// Horizontal gestures skip settling; for ACTION_DOWN, settleOffsets only invalidates.
	if (touchDirection != TOUCH_HORIZONTAL) {
	    settleOffsets(e.getActionMasked());
	}

	if (e.getAction() == MotionEvent.ACTION_DOWN
		&& pullState == REFRESH_DONE) {
	    // Returning true regardless of the children's answer keeps the rest of the gesture coming
	    // to this view.
	    super.dispatchTouchEvent(e);
	    return true;
	}

	// 拉动过程中，只向子视图发送一次取消事件
	if (e.getAction() != MotionEvent.ACTION_UP && pullState != REFRESH_DONE
		&& touchDirection != TOUCH_HORIZONTAL) {
	    if (!touchSlopReached && scrollHappen) {
		touchSlopReached = true;
		// The event is rewritten in place before it is passed down.
		e.setAction(MotionEvent.ACTION_CANCEL);
		super.dispatchTouchEvent(e);
	    }
	    return true;
	}

	if (e.getAction() == MotionEvent.ACTION_UP) {
	    // Marks the gesture finished; the next ACTION_DOWN resets it to TOUCH_IDLE.
	    touchDirection = TOUCH_CANCEL;
	}

	return super.dispatchTouchEvent(e);
    }

    /**
     * Expects child 0 to hold the header arrow, notice and ProgressView, and child 2 the footer
     * arrow, notice and ProgressBar; a missing id leaves a null that fails on the calls below.
     */
    @Override
    protected void onFinishInflate() {
	super.onFinishInflate();

	headArrow = (ImageView) getChildAt(0).findViewById(R.id.iv_head_arrow);
	headNotice = (TextView) getChildAt(0).findViewById(R.id.tv_head_notice);
	headProgress = (ProgressView) getChildAt(0)
		.findViewById(R.id.head_progress_bar);

	footArrow = (ImageView) getChildAt(2).findViewById(R.id.iv_foot_arrow);
	footNotice = (TextView) getChildAt(2).findViewById(R.id.tv_foot_notice);
	footProgress = (ProgressBar) getChildAt(2)
		.findViewById(R.id.foot_progress_bar);

	headArrow.setImageResource(R.drawable.widget_pulldown_z_arrow_down);
	footArrow.setImageResource(R.drawable.widget_pulldown_z_arrow_up);
	headNotice.setText(topNoticeIds[0]);
	footNotice.setText(bottomNoticeIds[0]);

	contentView = getChildAt(1);

	// A ListView content, or content that can scroll itself, is used directly; otherwise its
	// direct children are searched and the last ListView or ScrollView found wins.
	if (ViewCompat.canScrollVertically(contentView, 0)
		|| contentView instanceof ListView) {
	    if (contentView instanceof ListView) {
		scrollType = 1;
		contentListView = (ListView) contentView;
		contentListView.setOnScrollListener(this);
	    } else if (contentView instanceof ScrollView) {
		scrollType = 0;
		contentScrollView = (ScrollView) contentView;
	    }
	} else {
	    if (contentView instanceof ViewGroup) {
		ViewGroup vg = (ViewGroup) contentView;
		for (int i = 0; i < vg.getChildCount(); i++) {
		    View v = vg.getChildAt(i);
		    if (v instanceof ListView) {
			scrollType = 1;
			contentListView = (ListView) v;
			contentListView.setOnScrollListener(this);
		    } else if (v instanceof ScrollView) {
			scrollType = 0;
			contentScrollView = (ScrollView) v;
		    }
		}
	    }
	}
    }

    /**
     * Skipped while isAnimating so a layout pass does not undo OffsetAnimation. For example, with
     * headHeight 100, footHeight 20, height 800 and pullOffset -60 in PULL_UP, offset is -80, the
     * header spans -20 to 80, the content 60 to 860 and the footer 860 to 960.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
	    int bottom) {
	if (!isAnimating) {
	    int offset = pullOffset;
	    if (pullState != REFRESH_DONE) {
		offset -= footHeight;
	    }
	    getChildAt(0).layout(0, -headHeight - offset, getMeasuredWidth(),
		    -offset);
	    getChildAt(1).layout(0, -pullOffset, getMeasuredWidth(),
		    getMeasuredHeight() - pullOffset);
	    // Saved because settleOffsets and OffsetAnimation place the footer relative to it.
	    measuredFooterTop = getMeasuredHeight();
	    getChildAt(2).layout(0, measuredFooterTop - pullOffset,
		    getMeasuredWidth(),
		    measuredFooterTop - pullOffset + headHeight);
	}
    }

    /**
     * Runs when an arrow rotation starts, after pullState has already changed, and shows the
     * prompt for the new state.
     */
    @Override
    public void onAnimationStart(Animation a) {
	switch (pullState) {
	case PULL_UP:
	    headNotice.setText(topNoticeIds[0]);
	    break;
	case RELEASE_REFRESH:
	    headNotice.setText(topNoticeIds[1]);
	    break;
	case PULL_DOWN:
	    footNotice.setText(bottomNoticeIds[0]);
	    break;
	case RELEASE_LOAD:
	    footNotice.setText(bottomNoticeIds[1]);
	    break;
	}

	invalidate();
    }

    @Override
    public void onAnimationRepeat(Animation a) {
    }

    /**
     * Sets the arrow image for the new state when its rotation ends.
     */
    @Override
    public void onAnimationEnd(Animation a) {
	switch (pullState) {
	case PULL_UP:
	    headArrow.setImageResource(R.drawable.widget_pulldown_z_arrow_down);
	    break;
	case RELEASE_REFRESH:
	    headArrow.setImageResource(R.drawable.widget_pulldown_z_arrow_up);
	    break;
	case PULL_DOWN:
	    footArrow.setImageResource(R.drawable.widget_pulldown_z_arrow_up);
	    break;
	case RELEASE_LOAD:
	    footArrow
		    .setImageResource(R.drawable.widget_pulldown_z_arrow_down);
	    break;
	}
    }

    /**
     * Only delivered when the content, or a ListView inside it, was found in onFinishInflate.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
	    int visibleItemCount, int totalItemCount) {
	this.visibleItemCount = visibleItemCount;
	this.firstVisibleItem = firstVisibleItem;
	this.totalItemCount = totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Takes a raw vertical step (positive when the finger moves up) and halves it. A pull starts
     * only from REFRESH_DONE, only on a vertical gesture and only at the matching edge; true is
     * returned just then. While a pull is active, the step is added to pullOffset as long as the
     * edge test still holds.
     */
    public boolean scroll(float offset) {
	boolean b = false;

	View middleView = getChildAt(1);
	// Halving gives the drag resistance, and the int += float on pullOffset truncates; for
	// example, dy -7 gives -3.5, and pullOffset 0 becomes -3.
	offset *= 0.5;

	if (middleView instanceof AdapterView<?>) {
	    AdapterView<?> adapterView = (AdapterView<?>) middleView;
	    if (adapterView != null && adapterView.getCount() != 0
		    && adapterView.getChildCount() != 0) {
		// Top edge: the first adapter position is visible and its view is flush with the top.
		if (adapterView.getFirstVisiblePosition() == 0
			&& adapterView.getChildAt(0).getTop() == 0
			&& pullUpEnabled) {
		    if (offset < 0 && pullState == REFRESH_DONE
			    && touchDirection == TOUCH_VERTICAL) {
			pullState = PULL_UP;
			b = true;
		    }

		    if (pullState != REFRESH_DONE) {
			pullOffset += offset;
		    }
		}
		// Bottom edge: onScroll reports the last items on screen, and the last visible child ends
		// at this view's height.
		if (firstVisibleItem == (totalItemCount - visibleItemCount)
			&& adapterView.getChildAt(visibleItemCount - 1)
				.getBottom() == getMeasuredHeight()
			&& pullDownEnabled) {
		    if (offset > 0 && pullState == REFRESH_DONE
			    && touchDirection == TOUCH_VERTICAL) {
			pullState = PULL_DOWN;
			b = true;
		    }
		    if (pullState != REFRESH_DONE) {
			pullOffset += offset;
		    }
		}
	    }
	} else if (middleView instanceof ScrollView) {
	    ScrollView sView = (ScrollView) middleView;
	    if (sView != null && sView.getChildCount() != 0) {
		// For a ScrollView, the top edge is scroll position 0, and the bottom edge is the child's
		// bottom minus the scroll equalling this view's height.
		if (sView.getScrollY() == 0
			&& (offset < 0 && pullState == REFRESH_DONE
				&& touchDirection == TOUCH_VERTICAL && pullUpEnabled)) {
		    pullState = PULL_UP;
		    b = true;
		}
		if (sView.getScrollY() == 0 && pullState != REFRESH_DONE) {
		    pullOffset += offset;
		}
		if (sView.getChildAt(0).getBottom() - sView.getScrollY() == getMeasuredHeight()
			&& pullDownEnabled && offset > 0
			&& pullState == REFRESH_DONE
			&& touchDirection == TOUCH_VERTICAL) {
		    pullState = PULL_DOWN;
		    b = true;
		}
		if (sView.getChildAt(0).getBottom() - sView.getScrollY() == getMeasuredHeight()
			&& pullDownEnabled && pullState != REFRESH_DONE) {
		    pullOffset += offset;
		}
	    }
	} else {
	    // Content that is neither an AdapterView nor a ScrollView uses a ListView found inside it,
	    // if that list is visible.
	    if (contentListView != null
		    && contentListView.getVisibility() == View.VISIBLE) {
		AdapterView<?> adapterView = contentListView;
		if (adapterView != null && adapterView.getCount() != 0
			&& adapterView.getChildCount() != 0) {
		    if (adapterView.getFirstVisiblePosition() == 0
			    && adapterView.getChildAt(0).getTop() == 0
			    && pullUpEnabled) {
			if (offset < 0 && pullState == REFRESH_DONE
				&& touchDirection == TOUCH_VERTICAL) {
			    pullState = PULL_UP;
			    b = true;
			}

			if (pullState != REFRESH_DONE) {
			    pullOffset += offset;
			}
		    }
		    if (firstVisibleItem == (totalItemCount - visibleItemCount)
			    && adapterView.getChildAt(visibleItemCount - 1)
				    .getBottom() == getMeasuredHeight()
			    && pullDownEnabled) {
			if (offset > 0 && pullState == REFRESH_DONE
				&& touchDirection == TOUCH_VERTICAL) {
			    pullState = PULL_DOWN;
			    b = true;
			}
			if (pullState != REFRESH_DONE) {
			    pullOffset += offset;
			}
		    }
		}
	    } else {
		// With no usable scrolling content, any vertical drag starts a pull in its direction.
		if (offset < 0 && pullState == REFRESH_DONE
			&& touchDirection == TOUCH_VERTICAL && pullUpEnabled) {
		    pullState = PULL_UP;
		    b = true;
		}

		if (offset > 0 && pullState == REFRESH_DONE
			&& touchDirection == TOUCH_VERTICAL && pullDownEnabled) {
		    pullState = PULL_DOWN;
		    b = true;
		}

		if (pullState != REFRESH_DONE) {
		    pullOffset += offset;
		}
	    }
	}

	return b;
    }

    /**
     * Gates the footer pull, because PULL_DOWN is the bottom-edge state.
     */
    public void setEnablePullDown(boolean enable) {
	this.pullDownEnabled = enable;
    }

    /**
     * Gates the header pull at the top edge.
     */
    public void setEnablePullUp(boolean enable) {
	this.pullUpEnabled = enable;
    }

    /**
     * Needs at least two ids (idle and release prompt) and must be called after inflation, because
     * headNotice is set in onFinishInflate.
     */
    public void setTopNotice(int[] ns) {
	if (topNoticeIds != ns) {
	    topNoticeIds = ns;
	}
	headNotice.setText(topNoticeIds[0]);
    }

    public void setBottomNotice(int[] ns) {
	if (bottomNoticeIds != ns) {
	    bottomNoticeIds = ns;
	}
	footNotice.setText(bottomNoticeIds[0]);
    }

    public void setOnLoadListener(OnLoadListener listener) {
	this.loadListener = listener;
    }

    /**
     * Starts loading without a drag: shows the header (REFRESH) or footer (LOAD), slides the
     * children by headHeight over 200 ms and notifies the listener at once, before the slide ends.
     * Calls while loading are ignored, and other state values do nothing.
     */
    public void load(int state) {
	if (pullState == LOADING) {
	    return;
	}
	View topView = getChildAt(0);
	View middleView = getChildAt(1);
	View bottomView = getChildAt(2);

	@SuppressWarnings("unused")
	final int currentMiddle = middleView.getTop();
	@SuppressWarnings("unused")
	final int currentTop = topView.getTop();
	@SuppressWarnings("unused")
	final int currentBottom = bottomView.getBottom();
	@SuppressWarnings("unused")
	final int currentMiddleBottom = middleView.getBottom();

	switch (state) {
	case REFRESH:
	    topView.setVisibility(View.VISIBLE);
	    headArrow.setVisibility(View.INVISIBLE);
	    headProgress.setVisibility(View.VISIBLE);
	    headProgress.startLoading();
	    headArrow.setImageResource(R.drawable.widget_pulldown_z_arrow_down);
	    headNotice.setText(R.string.load_notice);
	    pullState = LOADING;
	    // pullOffset starts at 0 and OffsetAnimation subtracts the header's movement from it, so
	    // from rest it reaches -headHeight once the header is fully shown.
	    pullOffset = 0;

	    OffsetAnimation animation = new OffsetAnimation(headHeight);
	    animation.setDuration(200);
	    startAnimation(animation);

	    if (null != loadListener)
		loadListener.load(REFRESH);
	    break;
	case LOAD:
	    bottomView.setVisibility(View.VISIBLE);
	    footArrow.setVisibility(View.INVISIBLE);
	    footProgress.setVisibility(View.VISIBLE);
	    footArrow.setImageResource(R.drawable.widget_pulldown_z_arrow_up);
	    footNotice.setText(R.string.load_notice);
	    pullState = LOADING;
	    pullOffset = 0;

	    OffsetAnimation animation2 = new OffsetAnimation(-headHeight);
	    animation2.setDuration(200);
	    startAnimation(animation2);

	    if (null != loadListener)
		loadListener.load(LOAD);
	    break;
	}
    }

    /**
     * Slides the three children from their current positions to their rest positions shifted by
     * fix, moving the views directly instead of through the Transformation. fix 0 returns
     * everything to rest, fix headHeight shows the header with the content below it, and fix
     * -headHeight shows the footer.
     */
    final class OffsetAnimation extends Animation {
	View topView;
	View middleView;
	View bottomView;

	int lastTopOffset;
	int lastMiddleOffset;
	int lastBottomOffset;

	int topDistance;
	int middleDistance;
	int bottomDistance;

	public OffsetAnimation(int fix) {
	    super();
	    topView = getChildAt(0);
	    middleView = getChildAt(1);
	    bottomView = getChildAt(2);

	    // Rest positions are header top -headHeight, content top 0 and footer bottom
	    // measuredFooterTop + headHeight; each distance is fixed when the animation is
	    // constructed.
	    topDistance = -topView.getTop() - headHeight + fix;
	    middleDistance = -middleView.getTop() + fix;
	    bottomDistance = measuredFooterTop - bottomView.getBottom() + headHeight + fix;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
	    int topOffset;
	    // Using the exact distance on the last frame removes truncation leftovers; for example, a
	    // distance of 99 at 0.5 moves 49, and the last frame adds the remaining 50.
	    if (interpolatedTime == 1) {
		topOffset = topDistance;
	    } else {
		topOffset = (int) (topDistance * interpolatedTime);
	    }
	    // Views move by the change since the last frame because offsetTopAndBottom is relative.
	    int topDelta = topOffset - lastTopOffset;
	    topView.offsetTopAndBottom(topDelta);
	    int middleOffset;
	    if (interpolatedTime == 1) {
		middleOffset = middleDistance;
	    } else {
		middleOffset = (int) (middleDistance * interpolatedTime);
	    }
	    middleView.offsetTopAndBottom(middleOffset - lastMiddleOffset);
	    int bottomOffset;
	    if (interpolatedTime == 1) {
		bottomOffset = bottomDistance;
	    } else {
		bottomOffset = (int) (bottomDistance * interpolatedTime);
	    }
	    bottomView.offsetTopAndBottom(bottomOffset - lastBottomOffset);

	    lastTopOffset = topOffset;
	    lastMiddleOffset = middleOffset;
	    lastBottomOffset = bottomOffset;

	    // Keeps pullOffset in step with the header: the header moving down by 10 lowers pullOffset
	    // by 10, matching the negative header-pull sign.
	    pullOffset -= topDelta;
	}
    }
}
