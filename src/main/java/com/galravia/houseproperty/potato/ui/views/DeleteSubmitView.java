/*
 * Holds no shown or closed state of its own: each click is only turned into a SelectFuncListener
 * call, and adding, animating and removing the layer are left to the caller.
 */
package com.galravia.houseproperty.potato.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.galravia.houseproperty.potato.R;

/**
 * 删除确认浮层：the caller adds it to the WindowManager and animates layout_func and front_view.
 * The delete button calls submit(R.id.tv_delete_submit); cancel and the dimmed background call
 * exit().
 */
public class DeleteSubmitView extends FrameLayout implements View.OnClickListener {

	private View rootView;
	private View layoutView;
	private View deleteView;
	private View cancelView;
	private SelectFuncListener selectFuncListener;

	public DeleteSubmitView(Context context) {
		super(context);
		rootView = inflate(context, R.layout.il_delete_submit_layer, this);
		layoutView = rootView.findViewById(R.id.layout_func);
		deleteView = rootView.findViewById(R.id.tv_delete_submit);
		cancelView = rootView.findViewById(R.id.tv_cancel);
		layoutView.setOnClickListener(this);
		deleteView.setOnClickListener(this);
		cancelView.setOnClickListener(this);
	}

	public void setSelectFuncListener(SelectFuncListener listener) {
		this.selectFuncListener = listener;
	}

	@Override
	public void onClick(View v) {
		// Clicks that come before a listener is set are dropped, not kept for later.
		if (selectFuncListener == null) {
			return;
		}
		// Any click that is not on the delete view, the layout_func area included, counts as exit.
		if (v == deleteView) {
			selectFuncListener.submit(v.getId());
		} else {
			selectFuncListener.exit();
		}
	}
}
