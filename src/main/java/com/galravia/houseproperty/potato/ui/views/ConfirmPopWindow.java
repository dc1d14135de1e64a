package com.galravia.houseproperty.potato.ui.views;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galravia.houseproperty.potato.R;

/**
 * 底部弹出的确认框，由调用者用 getWindowManager().addView(pop, pop.getLayoutParams()) 显示。
 * The confirm button (tv_commit) and any item given to setFuncItemClick close the window and hand
 * the clicked view to submit(View); the cancel button and the dimmed background call exit(View).
 * startOutAnimation() plays the out animation and then removes the window.
 */
public class ConfirmPopWindow extends FrameLayout implements View.OnClickListener {

	private final WindowManager.LayoutParams windowParams;
	private SelectFuncViewListener selectFuncListener;

	private View layoutView;
	private View frontView;
	private TextView noticeText;
	private LinearLayout funcItemLayout;
	private TextView submitText;
	private TextView cancelText;

	private boolean closing = false;

	public ConfirmPopWindow(Context context) {
		super(context);
		inflate(context, R.layout.il_dialog_select, this);
		layoutView = findViewById(R.id.layout_func);
		frontView = findViewById(R.id.front_view);
		noticeText = (TextView) findViewById(R.id.tv_notice);
		funcItemLayout = (LinearLayout) findViewById(R.id.ll_func_items);
		submitText = (TextView) findViewById(R.id.tv_commit);
		cancelText = (TextView) findViewById(R.id.tv_cancel);

		layoutView.setOnClickListener(this);
		submitText.setOnClickListener(this);
		cancelText.setOnClickListener(this);

		// 全屏半透明浮层，不抢焦点：返回键仍由 Activity 处理
		windowParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		windowParams.gravity = Gravity.BOTTOM;
		windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
		setLayoutParams(windowParams);
	}

	public void setSelectFuncListener(SelectFuncViewListener listener) {
		this.selectFuncListener = listener;
	}

	/**
	 * The view then works like the confirm button: a click closes the window and is passed to
	 * submit(View).
	 */
	public void setFuncItemClick(View view) {
		view.setOnClickListener(this);
	}

	/**
	 * Puts an extra item above the confirm button. Adding the same item again keeps a single copy.
	 */
	public void addFuncItemView(View view) {
		if (view.getParent() == funcItemLayout) {
			return;
		}
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		funcItemLayout.addView(view);
	}

	public TextView getTv_notice() {
		return noticeText;
	}

	public void setSubmitStr(String text) {
		submitText.setText(text);
	}

	public void setCancelStr(String text) {
		cancelText.setText(text);
	}

	@Override
	public WindowManager.LayoutParams getLayoutParams() {
		ViewGroup.LayoutParams params = super.getLayoutParams();
		return params instanceof WindowManager.LayoutParams ? (WindowManager.LayoutParams) params : windowParams;
	}

	public void startInAnimation() {
		closing = false;
		layoutView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.func_layout_in));
		frontView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.func_in));
	}

	/**
	 * Does nothing when the window is not shown or already closing, so it is safe to call again
	 * from onViewDetachedFromWindow.
	 */
	public void startOutAnimation() {
		if (closing || getWindowToken() == null) {
			return;
		}
		closing = true;
		Animation layoutOut = AnimationUtils.loadAnimation(getContext(), R.anim.func_layout_out);
		layoutView.startAnimation(layoutOut);
		frontView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.func_out));
		// 动画结束后移除浮层
		postDelayed(new Runnable() {
			@Override
			public void run() {
				if (getWindowToken() != null) {
					WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
					windowManager.removeView(ConfirmPopWindow.this);
				}
			}
		}, layoutOut.getDuration());
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		closing = false;
	}

	@Override
	public void onClick(View v) {
		if (selectFuncListener == null) {
			return;
		}
		if (v == cancelText || v == layoutView) {
			selectFuncListener.exit(v);
		} else {
			startOutAnimation();
			selectFuncListener.submit(v);
		}
	}
}
