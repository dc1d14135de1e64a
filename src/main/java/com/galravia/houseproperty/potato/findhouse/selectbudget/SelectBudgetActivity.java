/*
 * Acts as the budget step of a subscription flow: it reads the area chosen on the previous screen,
 * lists the budget options, and on a tap forwards both the area and the tapped budget to
 * SelectRoomActivity under the keys "selectAreaVo" and "budgetType". Starting the room screen does
 * not finish this one, so it closes only on the back button or when a SubscribeHelper event
 * reaches onEvent.
 */
package com.galravia.houseproperty.potato.findhouse.selectbudget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.base.BaseActivity;
import com.galravia.houseproperty.potato.findhouse.selectarea.SelectAreaVo;
import com.galravia.houseproperty.potato.findhouse.selectroom.SelectRoomActivity;
import com.galravia.houseproperty.potato.findhouse.subscrib.SubscribeHelper;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

public class SelectBudgetActivity extends BaseActivity {
	
	@ViewInject(R.id.lv_budget)
	private ListView budgetListView;
	private BudgetAdapter adapter;
	private BudgetType budgetType;
	private SelectAreaVo areaVo;

	@Override
	protected final void initView() {
		super.initView();
		setContentView(R.layout.il_select_budget);
	}

	@Override
	protected final void initData() {
		super.initData();
		// 获得上一页选择的区域(单个)
		areaVo = (SelectAreaVo) getIntent().getSerializableExtra("selectAreaVo");
		adapter = new BudgetAdapter(this);
		budgetListView.setAdapter(adapter);
	}

	@OnItemClick(R.id.lv_budget)
	public void clickSelectBudget(AdapterView<?> parent, View view,
			int position, long id) {
		/*购房预算的单选操作*/
		budgetListView.setItemChecked(position, true);
		// The adapter's array is in list order, so the clicked position indexes it directly.
		budgetType = adapter.getData()[position];
		
		// The area object is passed on unchanged, so the room screen can build the subscription
		// from both earlier choices.
		Intent intent = new Intent(this, SelectRoomActivity.class);
		Bundle data = new Bundle();
		data.putSerializable("selectAreaVo", areaVo);
		data.putSerializable("budgetType", budgetType);
		intent.putExtras(data);
		startActivity(intent);
	}

	@OnClick(R.id.btn_navleft)
	public void onBackClick(View paramView) {
		super.onBackPressed();
	}

	/*订阅完成后，通知finish当前Activity*/
	public void onEvent(SubscribeHelper helper) {
		// Closing here keeps the user from returning to the budget list once the subscription has
		// been saved.
		finish();
	}

}
