/*
 * Keeps each pull gesture as a layout value: the header pull is the height of a container around
 * fixed-height header content, and the footer pull is the bottom margin of the footer content.
 * onTouchEvent turns finger movement into these values. On release it may start a refresh or a
 * load, then animate() slides the value back. Header state goes from normal to ready to loading
 * through setHeaderState. pullRefreshing and pullLoading keep the same job from starting twice
 * until the caller's stop methods clear them.
 */
package com.galravia.houseproperty.potato.ui.xlistview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galravia.houseproperty.potato.R;

/**
 * 下拉刷新、上拉加载更多的列表。It adds exactly one header (the pull-to-refresh view, so data rows
 * start at position 1) and, in setAdapter, one footer after any footer of the caller. Neither of
 * them is clickable as a list item. Pulling the header past its full height and releasing calls
 * onRefresh(); pulling the footer up (or tapping it) while load-more is enabled calls
 * onLoadMore(). The caller ends them with stopRefresh() and stopLoadMore().
 */
public class XListView extends ListView {

	public interface XListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/**
	 * Header states: NORMAL while the pull is no taller than the header content, READY once it is
	 * taller, LOADING during a refresh.
	 */
	private static final int STATE_NORMAL = 0;
	private static final int STATE_READY = 1;
	private static final int STATE_LOADING = 2;
	/** 手指移动距离与下拉距离之比 */
	private static final float OFFSET_RADIO = 1.8f;
	/**
	 * Duration in ms of every slide back of the header height or the footer margin.
	 */
	private static final int SCROLL_DURATION = 400;

	private XListViewListener listViewListener;
	/**
	 * Raw Y of the last touch event, or -1 between gestures, so the first MOVE after a reset moves
	 * by 0.
	 */
	private float lastY = -1;

	// header
	private LinearLayout headerContainer;
	private ImageView headerArrow;
	private View headerProgress;
	private TextView headerHint;
	private TextView headerTime;
	/**
	 * Full height of the header content; pulling past it arms a refresh, and during a refresh the
	 * header rests at this height.
	 */
	private int headerContentHeight;
	private int headerState = STATE_NORMAL;
	/**
	 * True from the release that calls onRefresh until stopRefresh; while true, pulling no longer
	 * changes the header state.
	 */
	private boolean pullRefreshing = false;

	// footer
	private View footerView;
	private View footerContent;
	private View footerProgress;
	private TextView footerHint;
	private View footerEmpty;
	/**
	 * Footer margin beyond which a release loads more: 50 dp, i.e. 100 px at density 2.
	 */
	private int pullLoadMoreDelta;
	/**
	 * Makes setAdapter add the footer only once, however often it is called.
	 */
	private boolean footerAdded = false;
	private boolean pullLoadEnable = false;
	private boolean pullLoading = false;
	private boolean footerEmptyShow = false;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);

		// The header content keeps its own height; the container around it is what grows from 0
		// while pulling, and shows the bottom part of the content.
		headerContainer = new LinearLayout(context);
		View headerContent = inflater.inflate(R.layout.il_xlistview_header, headerContainer, false);
		headerArrow = (ImageView) headerContent.findViewById(R.id.xlistview_header_arrow);
		headerProgress = headerContent.findViewById(R.id.xlistview_header_progressbar);
		headerHint = (TextView) headerContent.findViewById(R.id.xlistview_header_hint_textview);
		headerTime = (TextView) headerContent.findViewById(R.id.xlistview_header_text);
		// Taken from the layout params, so the header layout must set a fixed pixel height here,
		// because it is compared with pixel heights.
		headerContentHeight = headerContent.getLayoutParams().height;
		headerContainer.setGravity(Gravity.BOTTOM);
		headerContainer.addView(headerContent);
		LinearLayout headerView = new LinearLayout(context);
		// Height 0 keeps the header hidden until a pull makes it grow.
		headerView.addView(headerContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		// Added in init, so the header is position 0, which setSelection(0) in updateHeaderHeight
		// relies on.
		addHeaderView(headerView, null, false);

		footerView = inflater.inflate(R.layout.il_xlistview_footer, null);
		footerContent = footerView.findViewById(R.id.xlistview_footer_content);
		footerProgress = footerView.findViewById(R.id.xlistview_footer_progressbar);
		footerHint = (TextView) footerView.findViewById(R.id.xlistview_footer_hint_textview);
		footerEmpty = footerView.findViewById(R.id.xlistview_footer_empty);
		footerView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		pullLoadMoreDelta = (int) (50 * getResources().getDisplayMetrics().density);
		// Sets the footer views for the starting state, with load-more off.
		updateFooter();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// 底部视图只加一次，排在调用者的 footer 之后
		if (!footerAdded) {
			footerAdded = true;
			// Added before super.setAdapter, since ListView builds its wrapping adapter from the
			// header and footer views there.
			addFooterView(footerView, null, false);
		}
		super.setAdapter(adapter);
	}

	public void setXListViewListener(XListViewListener listener) {
		this.listViewListener = listener;
	}

	public void setRefreshTime(String time) {
		headerTime.setText(time);
	}

	/**
	 * Ends a refresh: the header slides back out of sight.
	 */
	public void stopRefresh() {
		if (pullRefreshing) {
			pullRefreshing = false;
			setHeaderState(STATE_NORMAL);
			resetHeaderHeight();
		}
	}

	public void stopLoadMore() {
		if (pullLoading) {
			pullLoading = false;
			updateFooter();
		}
	}

	/**
	 * Turns loading more by pulling up or tapping the footer on or off. While off, the footer
	 * shows the "all shown" note if setFooterEmptyShow(true) was called, and nothing else.
	 */
	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		if (!enable) {
			// Turning load-more off also ends a load in progress, so turning it on again starts
			// from an idle footer.
			pullLoading = false;
		}
		updateFooter();
	}

	public void setFooterEmptyShow(boolean show) {
		footerEmptyShow = show;
		updateFooter();
	}

	/**
	 * Shows or hides the whole footer, e.g. hidden while the list is empty.
	 */
	public void setShowFooterView(boolean show) {
		footerContent.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	private void startLoadMore() {
		if (!pullLoadEnable || pullLoading) {
			return;
		}
		pullLoading = true;
		updateFooter();
		if (listViewListener != null) {
			listViewListener.onLoadMore();
		}
	}

	private void updateFooter() {
		// The footer responds to taps only while load-more is on and idle; startLoadMore checks
		// the same rule again.
		footerView.setClickable(pullLoadEnable && !pullLoading);
		footerEmpty.setVisibility(!pullLoadEnable && footerEmptyShow ? View.VISIBLE : View.GONE);
		footerProgress.setVisibility(pullLoadEnable && pullLoading ? View.VISIBLE : View.GONE);
		footerHint.setVisibility(pullLoadEnable && !pullLoading ? View.VISIBLE : View.GONE);
		// The hint switches to ready once the margin passes pullLoadMoreDelta, e.g. a 120 px
		// margin against a 100 px threshold.
		footerHint.setText(getFooterBottomMargin() > pullLoadMoreDelta ? R.string.xlistview_footer_hint_ready
				: R.string.xlistview_footer_hint_normal);
	}

	private int getVisibleHeaderHeight() {
		return headerContainer.getLayoutParams().height;
	}

	private void setVisibleHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
		// Clamped at 0, so dragging back up past the start leaves the header hidden, never at a
		// negative height.
		lp.height = Math.max(0, height);
		headerContainer.setLayoutParams(lp);
	}

	private void setHeaderState(int state) {
		// Skipping an unchanged state keeps every move event from resetting the arrow and the
		// hint.
		if (state == headerState) {
			return;
		}
		headerArrow.clearAnimation();
		headerArrow.setVisibility(state == STATE_LOADING ? View.INVISIBLE : View.VISIBLE);
		headerProgress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.INVISIBLE);
		// 箭头朝下表示继续下拉，朝上表示松开刷新
		headerArrow.setRotation(state == STATE_READY ? 180f : 0f);
		switch (state) {
		case STATE_READY:
			headerHint.setText(R.string.xlistview_header_hint_ready);
			break;
		case STATE_LOADING:
			headerHint.setText(R.string.xlistview_header_hint_loading);
			break;
		default:
			headerHint.setText(R.string.xlistview_header_hint_normal);
			break;
		}
		headerState = state;
	}

	private void updateHeaderHeight(float delta) {
		// Example: a delta of 36 on a header shown at 40 px sets 76 px.
		setVisibleHeaderHeight((int) delta + getVisibleHeaderHeight());
		if (!pullRefreshing) {
			setHeaderState(getVisibleHeaderHeight() > headerContentHeight ? STATE_READY : STATE_NORMAL);
		}
		// Keeps the list at its top while the header grows, so the pull does not scroll the rows.
		setSelection(0);
	}

	/**
	 * Slides the header to its full height while refreshing, otherwise out of sight.
	 */
	private void resetHeaderHeight() {
		int height = getVisibleHeaderHeight();
		// Nothing to do when the header is hidden, or during a refresh when it is no taller than
		// the content.
		if (height == 0 || (pullRefreshing && height <= headerContentHeight)) {
			return;
		}
		animate(height, pullRefreshing ? headerContentHeight : 0, true);
	}

	private int getFooterBottomMargin() {
		return ((ViewGroup.MarginLayoutParams) footerContent.getLayoutParams()).bottomMargin;
	}

	private void setFooterBottomMargin(int margin) {
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) footerContent.getLayoutParams();
		lp.bottomMargin = Math.max(0, margin);
		footerContent.setLayoutParams(lp);
		// While loading, the footer keeps the progress view that updateFooter showed when loading
		// began.
		if (!pullLoading) {
			updateFooter();
		}
	}

	/**
	 * header true animates the header container height, false the footer margin. Each step uses
	 * the same setters as a drag, so their clamps and the footer hint update still apply.
	 */
	private void animate(int from, int to, final boolean header) {
		ValueAnimator animator = ValueAnimator.ofInt(from, to);
		animator.setDuration(SCROLL_DURATION);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				int value = (Integer) animation.getAnimatedValue();
				if (header) {
					setVisibleHeaderHeight(value);
				} else {
					setFooterBottomMargin(value);
				}
			}
		});
		animator.start();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// A MOVE with no DOWN before it, e.g. when a child took the DOWN, starts from this
			// event with a delta of 0.
			if (lastY == -1) {
				lastY = ev.getRawY();
			}
			// Example: moving 90 px down, divided by 1.8, grows the header by 50 px.
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// The header changes only at the top of the list, and only when it is showing or the
			// move is downward. Otherwise the footer margin is tried, but only while loading more
			// is on and idle and the last row is visible.
			if (getFirstVisiblePosition() == 0 && (getVisibleHeaderHeight() > 0 || deltaY > 0)) {
				// 在顶部下拉
				updateHeaderHeight(deltaY / OFFSET_RADIO);
			} else if (pullLoadEnable && !pullLoading && getLastVisiblePosition() == getCount() - 1
					&& (getFooterBottomMargin() > 0 || deltaY < 0)) {
				// 在底部上拉
				setFooterBottomMargin(getFooterBottomMargin() + (int) (-deltaY / OFFSET_RADIO));
			}
			break;
		default:
			// UP, CANCEL and every other action end the gesture.
			lastY = -1;
			if (getFirstVisiblePosition() == 0) {
				// A refresh starts only on a release past the content height, and only once until
				// stopRefresh.
				if (!pullRefreshing && getVisibleHeaderHeight() > headerContentHeight) {
					pullRefreshing = true;
					setHeaderState(STATE_LOADING);
					if (listViewListener != null) {
						listViewListener.onRefresh();
					}
				}
				// Also runs right after a refresh starts, so the header slides from the pulled
				// height down to its content height.
				resetHeaderHeight();
			}
			int margin = getFooterBottomMargin();
			if (margin > 0) {
				// Example at density 2: a release at 120 px loads more, while one at 80 px only
				// slides back.
				if (margin > pullLoadMoreDelta) {
					startLoadMore();
				}
				// The margin slides back to 0 whether or not loading started.
				animate(margin, 0, false);
			}
			break;
		}
		// Every event still goes to ListView, so normal scrolling and item clicks keep working.
		return super.onTouchEvent(ev);
	}
}
