/*
 * Hosts a tabbed ViewPager of consult pages for one session, set up from the launching intent. The
 * intent gives the session and the seller flag, and the flag picks which party is the contact, the
 * buyer in seller mode. Pages read these through the three getters. A receiver takes consult
 * message broadcasts and queues those for this session as read, aborting their delivery, while
 * messages for other sessions pass on. Back handling closes the remind overlay, then any page
 * overlay, before leaving, and it posts a badge event.
 */
package com.galravia.houseproperty.potato.houseresource.consult;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.base.BaseActivity;
import com.galravia.houseproperty.potato.base.BaseFragment;
import com.galravia.houseproperty.potato.message.BuyerBadgeClearedEvent;
import com.galravia.houseproperty.potato.message.ConsultMessageQueue;
import com.galravia.houseproperty.potato.message.LocalSessionEvent;
import com.galravia.houseproperty.potato.ui.tabpager.TabPageIndicator;
import com.galravia.houseproperty.potato.user.UserInfo;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

public class ConsultDetailFrameActivity extends BaseActivity {

	@ViewInject(R.id.tpi_func)
	private TabPageIndicator tabIndicator;
	@ViewInject(R.id.vp_content)
	private ViewPager contentPager;
	@ViewInject(R.id.tv_contactor_name)
	private TextView contactorNameView;

	private BroadcastReceiver messageReceiver;

	/**
	 * Set when the remind overlay is opened; onBackPressed calls it only after finding a fragment
	 * under remindTag.
	 */
	ConsultRemindFragment remindFragment;
	HouseConsultFramePageAdapter pagerAdapter;
	private String remindTag = "TAG_FRAGMENT_CONSULT_REMIND";
	private ConsultSession consultSession;
	private UserInfo contactorInfo;

	/** 是否由卖家触发 */
	private boolean forSeller;

	@Override
	protected void initTitle() {
		super.initTitle();
		if (forSeller) {
			// The label prefix depends on the role: 买家 (buyer) when the user is the seller, 房东
			// (landlord) otherwise.
			contactorNameView.setText("买家：" + contactorInfo.getTitle());
		} else {
			contactorNameView.setText("房东：" + contactorInfo.getTitle());
		}
	}

	@Override
	protected void initLayout() {
		super.initLayout();
		setContentView(R.layout.il_consult_frame);
	}

	@Override
	protected void initData() {
		super.initData();
		Intent intent = getIntent();
		// The launcher must supply this extra; the next line dereferences it without a check.
		consultSession = (ConsultSession) intent
				.getSerializableExtra("consultSession");
		forSeller = intent.getBooleanExtra("isForSeller", false);
		// In seller mode the contact is the buyer, otherwise the seller.
		contactorInfo = forSeller ? consultSession.getBuyer() : consultSession
				.getSeller();
		pagerAdapter = new HouseConsultFramePageAdapter(getFragmentManager(),
				tabIndicator, this);
		contentPager.setAdapter(pagerAdapter);
		tabIndicator.setViewPager(contentPager);
		// 默认打开详情页
		contentPager.setCurrentItem(1, false);

		messageReceiver = new ConsultMessageReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.galravia.houseproperty.potato.consult.message");
		// Only this app may send to it: the permission is signature-level, and from Android 13 on
		// the receiver is not exported either.
		String permission = "com.galravia.houseproperty.potato.permission.CONSULT_MESSAGE";
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(messageReceiver, intentFilter, permission, null, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(messageReceiver, intentFilter, permission, null);
		}
	}

	@Override
	public void onBackPressed() {
		Fragment findFragmentByTag = getFragmentManager().findFragmentByTag(
				remindTag);
		// Closing order: the remind overlay first; otherwise the first page reporting an overlay
		// closes it; only when none does the activity finish.
		if (findFragmentByTag == null) {
			boolean hasPopWindow = false;
			for (BaseFragment fragment : pagerAdapter.getFragments()) {
				if (fragment.hasPopWindow()) {
					// 先执行关闭浮层的操作
					fragment.closePopWindow();
					hasPopWindow = true;
					// The loop stops after one page, so a single press closes at most one overlay.
					break;
				}
			}
			if (!hasPopWindow) {
				super.onBackPressed();
			}
			// This event is posted on every back press that reaches this branch, including presses
			// that only closed an overlay.
			if (forSeller) {
				EventBus.getDefault().post(new LocalSessionEvent());
			} else {
				EventBus.getDefault().post(new BuyerBadgeClearedEvent());
			}
		} else {
			// 关闭浮层
			remindFragment.startAnimOut();
		}
	}

	@OnClick(R.id.ll_consult_remind)
	public void consultRemindClick(View v) {
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		remindFragment = (ConsultRemindFragment) fragmentManager
				.findFragmentByTag(remindTag);
		if (remindFragment == null) {
			remindFragment = new ConsultRemindFragment();
		} else if (remindFragment.isAdded()) {
			return;
		}
		fragmentTransaction.add(R.id.fl_front, remindFragment, remindTag);
		Bundle bundle = new Bundle();
		bundle.putSerializable("consultSession", consultSession);
		// Arguments are set before commit, and commit runs the transaction later, so the fragment
		// has them when it is created.
		remindFragment.setArguments(bundle);
		fragmentTransaction.commit();
	}

	@OnClick(R.id.iv_back)
	public void onBackClick(View v) {
		onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registerReceiver call in initData.
		unregisterReceiver(messageReceiver);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	final class ConsultMessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.galravia.houseproperty.potato.consult.message")) {
				// The message JSON is carried in the "name" extra; a parse failure is caught and
				// only its stack trace is printed.
				String json = intent.getStringExtra("name");
				LogUtils.i("activity 中接受到消息了：" + json);
				if (!TextUtils.isEmpty(json)) {
					Gson gson = new Gson();
					UserHouseResourceConsultDetail consultDetail;
					try {
						consultDetail = gson.fromJson(json,
								UserHouseResourceConsultDetail.class);
						if (consultDetail != null) {
							LogUtils.i("consultDetail.getConsultSessionId():"
									+ consultDetail.getConsultSessionId());
							LogUtils.i("consultSession.getId():"
									+ consultSession.getId());
							if (consultDetail.getConsultSessionId() != consultSession
									.getId()) {
								// 如果接收到的消息不是本会话录入的消息，无需阻断广播继续
								consultDetail.setRead(false);
							} else {
								LogUtils.i("try to abort broadcast to consult message receiver");
								// abortBroadcast has effect only on ordered broadcasts, where it
								// keeps lower-priority receivers from seeing the message.
								abortBroadcast();
								consultDetail.setRead(true);
								// Messages for the open session are marked read and handed to
								// ConsultMessageQueue.
								ConsultMessageQueue.getInstance().addNewMessage(
										consultDetail);
							}
						}
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * ConsultDetailFragment.init reads this and the two getters below, so they only hold values
	 * once initData has run.
	 */
	public ConsultSession getConsultSession() {
		return consultSession;
	}

	public UserInfo getContactorInfo() {
		return contactorInfo;
	}

	public boolean isForSeller() {
		return forSeller;
	}

}
