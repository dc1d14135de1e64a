/*
 * Acts as the last step of the subscription flow: it reads the area and budget passed from the
 * budget screen, lets the user pick several room counts, and on the complete button submits all
 * three for the current user on a background task. Without a logged-in user it opens the login
 * screen instead, and a later UserNavConfig event runs complete again with the same selection.
 * After the submit returns it posts a SubscribeHelper event and finishes, and the budget screen
 * reacts to that event by closing as well.
 */
package com.galravia.houseproperty.potato.findhouse.selectroom;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.base.BaseActivity;
import com.galravia.houseproperty.potato.findhouse.selectarea.SelectAreaType;
import com.galravia.houseproperty.potato.findhouse.selectarea.SelectAreaVo;
import com.galravia.houseproperty.potato.findhouse.selectbudget.BudgetType;
import com.galravia.houseproperty.potato.findhouse.subscrib.SubscribeHelper;
import com.galravia.houseproperty.potato.findhouse.subscrib.SubscribeManager;
import com.galravia.houseproperty.potato.user.UserNavConfig;
import com.galravia.houseproperty.potato.user.login.LoginActivity;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.DialogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import de.greenrobot.event.EventBus;

public class SelectRoomActivity extends BaseActivity {

	private SubscribeManager subscribeService = new SubscribeManager();
	@ViewInject(R.id.lv_room)
	private ListView roomListView;
	private RoomAdapter adapter;
	// 上一页的区域选择
	private SelectAreaVo areaVo;
	// 上一页的购房预算
	private BudgetType budgetType;

	@Override
	protected final void initView() {
		super.initView();
		setContentView(R.layout.il_select_room);
	}

	@Override
	protected final void initData() {
		super.initData();
		Intent intent = getIntent();
		// 获得上一页选择的区域(单个)
		areaVo = (SelectAreaVo)intent.getSerializableExtra("selectAreaVo");
		budgetType = (BudgetType)intent.getSerializableExtra("budgetType");
		adapter = new RoomAdapter(this);
		roomListView.setAdapter(adapter);
	}

	@OnItemClick(R.id.lv_room)
	public void clickSelectRoom(AdapterView<?> parent, View view, int position,
			long id) {
		adapter.addSelectPosition(position);
		// Invalidating makes the list rebind every row, so the check marks match the toggled
		// selection.
		adapter.notifyDataSetInvalidated();
	}

	/*提交订阅信息*/
	@OnClick({ R.id.iv_complete })
	public void complete(View view) {
		// An empty selection stops here before the login check, so a user who picked nothing is
		// never sent to log in.
		if(adapter.getSelectItems().isEmpty()){
			DialogUtils.showToast(SelectRoomActivity.this,R.string.note_require_room_select);
			return;
		}
		// 判断用户是否登录
		if (AppState.currentUser == null) {
			requestLogin();
			return;
		}

		AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {
			
			@Override
			protected Void doInBackground(Void... params) {
				// Only one of the two ids is filled and the other stays 0; a street selection
				// sends districtId 0 and streetId set to the area id narrowed to int.
				int districtId = 0;
				int streetId = 0;
				if (areaVo.getSelectAreaType().equals(
						SelectAreaType.DISTRICT)) {
					districtId = (int)areaVo.getId();
				} else {
					streetId = (int)areaVo.getId();
				}
				subscribeService.commitSubscribe(
						AppState.currentUser.getUserId(), districtId, streetId,
						budgetType, adapter.getSelectItems());
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				// Runs whenever doInBackground returns without throwing, since the commit call's
				// result is not checked.
				DialogUtils.showToast(SelectRoomActivity.this,R.string.subscribe_house_success);
				goBuyerHome();
			}
		};
		AppUtils.executeAsyncTask(asyncTask, new Void[0]);
	}

	// 保存完成后，发送订阅完成事件并finish掉本Activity
	public void goBuyerHome() {
		// Posting before finishing lets the budget screen close too, so pressing back does not
		// return into the completed flow.
		EventBus.getDefault().post(new SubscribeHelper());
		finish();
	}

	@OnClick({ R.id.btn_navleft })
	public void onBackClick(View paramView) {
		super.onBackPressed();
	}

	/*未登陆跳到登陆页面完成后，马上提交订阅信息数据*/
	public void onEvent(UserNavConfig paramUserNavConfig) {
		// Passing null works because complete never reads its view argument.
		complete(null);
	}

	public void requestLogin() {
		// The room selection stays in the adapter while the login screen is open, so the resubmit
		// after login sends the same choices.
		startActivity(new Intent(this, LoginActivity.class));
		DialogUtils.showToast(this, R.string.toast_no_login);
		overridePendingTransition(R.anim.push_login_in, 0);
	}

}
