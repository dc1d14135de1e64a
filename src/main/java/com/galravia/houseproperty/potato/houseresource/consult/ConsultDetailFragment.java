/*
 * Shows one consult conversation about a house listing and lets the user reply, call the contact,
 * send the house address or open a visit-booking overlay. In init it copies the session, contact
 * and seller flag from the host ConsultDetailFrameActivity and registers on EventBus. loadData
 * then builds the list adapter from the first 20 local messages off the UI thread, and pull-down
 * refresh appends further pages. The offset for each further page is the adapter's current count.
 * Messages arriving through the onEvent handlers are added to that adapter, so the handlers depend
 * on loadData having set it first. hasPopWindow and closePopWindow let the host activity close the
 * confirm window or the visit overlay on back press before leaving.
 */
package com.galravia.houseproperty.potato.houseresource.consult;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.base.BaseFragment;
import com.galravia.houseproperty.potato.houseresource.HouseResourceVo;
import com.galravia.houseproperty.potato.message.ConsultDetailEvent;
import com.galravia.houseproperty.potato.ui.views.ConfirmPopWindow;
import com.galravia.houseproperty.potato.ui.views.SelectFuncViewListener;
import com.galravia.houseproperty.potato.ui.xlistview.XListView;
import com.galravia.houseproperty.potato.user.UserInfo;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.DialogUtils;
import com.galravia.houseproperty.potato.util.KeyboardHelper;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.Formatter;
import java.util.List;

public class ConsultDetailFragment extends BaseFragment implements View.OnAttachStateChangeListener,
		SelectFuncViewListener, XListView.XListViewListener {

	/** 是否由卖家触发 */
	private boolean forSeller;

	@ViewInject(R.id.ll_consultbasic)
	private RelativeLayout basicInfoLayout;
	@ViewInject(R.id.iv_telphone)
	private TextView phoneView;
	@ViewInject(R.id.iv_send_house_address)
	private TextView sendAddressView;
	@ViewInject(R.id.iv_appointment)
	private TextView appointmentView;
	@ViewInject(R.id.et_consult)
	private EditText inputEdit;
	@ViewInject(R.id.tv_send)
	private TextView sendView;

	@ViewInject(R.id.lv_consult)
	private XListView consultListView;

	/**
	 * Copied from the host activity in init; its id keys every page load, read marking and send
	 * below.
	 */
	private ConsultSession consultSession;
	private HouseResourceVo houseResource;
	private UserInfo contactorInfo;
	private ConsultDao messageDao = new ConsultDao();
	private ConsultManager messageSender = new ConsultManager();

	private ConfirmPopWindow popWindow;
	/**
	 * Set true when the confirm window is added to the window manager and cleared when it
	 * detaches; hasPopWindow reads it.
	 */
	private boolean popWindowShowing = false;

	private ContactForVisitFragment contactForVisitFragment;
	/**
	 * The visit overlay is looked up by this tag rather than by the contactForVisitFragment field,
	 * so hasPopWindow sees it only while it is in the fragment manager.
	 */
	private String contactTag = "TAG_FRAGMENT_CONTACT_FOR_VISIT";

	private KeyboardHelper keyboardHelper;

	@Override
	protected final void initView() {
		super.initView();
		rootView = inflater.inflate(R.layout.il_consult_detail, null);
	}

	/**
	 * 拨打对方手机号码
	 */
	@OnClick(R.id.iv_telphone)
	public void callTelClick(View v) {
		// An empty virtual number means the contact has turned calling off, so no dialog is shown.
		if (TextUtils.isEmpty(contactorInfo.getVirtualPhone())) {
			DialogUtils.showToast(getActivity(), "对方已关闭通话功能");
		} else {
			// Fills the contact's title into the format placeholder of the dialog_call string.
			String content = new Formatter().format(
					getString(R.string.dialog_call), contactorInfo.getTitle())
					.toString();
			DialogUtils.showWarnDialog(getActivity(), "电话", content, "拨打",
					"取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Uri uri = Uri.parse("tel:"
									+ contactorInfo.getVirtualPhone());
							// ACTION_CALL dials straight away without the dialer's confirmation
							// screen and needs the CALL_PHONE permission.
							Intent intent = new Intent(Intent.ACTION_CALL, uri);
							startActivity(intent);
							dialog.dismiss();
						}
					}, null, null);
		}
	}

	/**
	 * 发送消息
	 */
	@OnClick(R.id.tv_send)
	public void clickSend(View v) {
		// The trimmed text only decides whether anything is sent, so whitespace-only input is
		// ignored; the field is not cleared here but by the event handlers below.
		String message = inputEdit.getText().toString().trim();
		if (!TextUtils.isEmpty(message)) {
			// The boolean passed is whether the listing owner's id equals the contact's id.
			messageSender.sendMessageInSession(consultSession.getId(),
					AppState.currentUser.getUserId(), contactorInfo
							.getUserId(), houseResource.getHouseId(),
					houseResource.getUserId() == contactorInfo.getUserId(),
					inputEdit.getText().toString(),
					HouseResourceConsultType.TYPE_TEXT.getValue());
		}
	}

	/**
	 * 发送地址
	 */
	@OnClick(R.id.iv_send_house_address)
	public void onSendAddressClick(View v) {
		// 弹出提示框
		popWindow.getTv_notice().setVisibility(View.GONE);
		popWindow.setSubmitStr(getResources().getString(
				R.string.send_consult_address));
		popWindow
				.setCancelStr(getResources().getString(R.string.cancel));
		// The confirm window is added straight to the activity's window manager; attaching it
		// fires onViewAttachedToWindow, which starts its in-animation.
		getActivity().getWindowManager().addView(popWindow,
				popWindow.getLayoutParams());
		popWindowShowing = true;
	}

	/**
	 * 约看
	 */
	@OnClick(R.id.iv_appointment)
	public void onAppointmentClick(View v) {
		showContactForVisit(houseResource);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in init.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 处理咨询内容明细事件
	 * 
	 * @param detailWrapper
	 */
	public void onEvent(ConsultDetailWrapper detailWrapper) {
		UserHouseResourceConsultDetail detail = detailWrapper
				.getUserHouseResourceConsultDetail();
		appendConsultDetail(detail);
	}

	/**
	 * 处理正常发送的消息
	 * 
	 * @param box
	 */
	public void onEvent(ConsultDetailBox box) {
		LogUtils.i("receive consult message event..........");
		UserHouseResourceConsultDetail detail = box
				.getUserHouseResourceConsultDetail();
		ConsultDetailAdapter consultDetailAdapter = getConsultAdapter();
		// Unlike the other two events, this one goes through the adapter's refreshConsultDetail
		// instead of inserting at index 0.
		consultDetailAdapter.refreshConsultDetail(detail);
		consultDetailAdapter.notifyDataSetInvalidated();
		consultListView.setSelection(consultListView.getBottom());
		inputEdit.setText("");
	}

	/**
	 * app处理咨询内容明细事件
	 * 
	 * @param detailEvent
	 */
	public void onEvent(ConsultDetailEvent detailEvent) {
		UserHouseResourceConsultDetail detail = detailEvent.getDetail();
		appendConsultDetail(detail);
	}

	/**
	 * 将消息追加到显示界面
	 * 
	 * @param detail
	 */
	private void appendConsultDetail(UserHouseResourceConsultDetail detail) {
		ConsultDetailAdapter consultDetailAdapter = getConsultAdapter();
		// New messages go in at index 0, while MoreDateTask appends older pages at the end of the
		// same list.
		consultDetailAdapter.getConsultList().add(0, detail);
		consultDetailAdapter.notifyDataSetInvalidated();
		consultListView.setSelection(consultListView.getBottom());
		inputEdit.setText("");
	}

	/**
	 * Before loadData's task finishes no adapter is set and this returns null.
	 */
	private ConsultDetailAdapter getConsultAdapter() {
		ListAdapter tmpAdapter = consultListView.getAdapter();
		ConsultDetailAdapter consultDetailAdapter = null;
		// When XListView has header or footer views, getAdapter returns a HeaderViewListAdapter
		// wrapper, so the real adapter has to be unwrapped.
		if (tmpAdapter instanceof HeaderViewListAdapter) {
			consultDetailAdapter = (ConsultDetailAdapter) ((HeaderViewListAdapter) tmpAdapter)
					.getWrappedAdapter();
		} else {
			consultDetailAdapter = (ConsultDetailAdapter) consultListView
					.getAdapter();
		}
		return consultDetailAdapter;
	}

	@Override
	public void onPause() {
		// Focus is cleared so that the next tap on the field gains focus again, which makes the
		// focus listener show the keyboard.
		if (inputEdit.hasFocus()) {
			keyboardHelper.hideKeyboard(inputEdit);
			inputEdit.clearFocus();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onViewAttachedToWindow(View v) {
		// The confirm window's own attach and detach callbacks drive its animations and keep
		// popWindowShowing in step.
		popWindow.startInAnimation();

	}

	@Override
	public void onViewDetachedFromWindow(View v) {
		popWindow.startOutAnimation();
		popWindowShowing = false;
	}

	@Override
	protected void init() {
		super.init();
		EventBus.getDefault().register(this);
		keyboardHelper = new KeyboardHelper(getActivity(), basicInfoLayout);
		// The cast ties this fragment to ConsultDetailFrameActivity; under any other host it
		// throws ClassCastException.
		ConsultDetailFrameActivity activity = (ConsultDetailFrameActivity) getActivity();
		contactorInfo = activity.getContactorInfo();
		consultSession = activity.getConsultSession();
		forSeller = activity.isForSeller();
		houseResource = HouseResourceVo.getInstance(consultSession);
		// Starts in the empty-input state, with the phone button visible and send hidden.
		setConsultButtons(TYPE_INIT);

		inputEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// For example, typing the first character switches to TYPE_CONSULT (send shown,
				// phone hidden), and deleting the last one switches back to TYPE_INIT.
				if (TextUtils.isEmpty(s)) {
					setConsultButtons(TYPE_INIT);
				} else {
					setConsultButtons(TYPE_CONSULT);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}

		});

		consultListView.setXListViewListener(this);
		// Only pull-down refresh is used, to load older history, which is why onLoadMore is empty.
		consultListView.setShowFooterView(false);
		consultListView.setPullLoadEnable(false);
		consultListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Dragging the list by touch hides the keyboard.
				if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
					// 隐藏键盘
					keyboardHelper.hideKeyboard(view);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});

		// The seller's view clears the seller unread counter and offers "send address"; the
		// buyer's view clears the buyer counter and offers booking a visit.
		if (forSeller) {
			AppState.noReadSellerCount = 0;
			appointmentView.setVisibility(View.GONE);
			sendAddressView.setVisibility(View.VISIBLE);
		} else {
			AppState.noReadBuyerCount = 0;
			appointmentView.setVisibility(View.VISIBLE);
			sendAddressView.setVisibility(View.GONE);
		}

		inputEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					keyboardHelper.showKeyboard(v, new Runnable() {

						@Override
						public void run() {
							// Posting to the UI thread keeps the scroll on the main thread,
							// whichever thread KeyboardHelper runs the callback on.
							getActivity().runOnUiThread(new Runnable() {

								@Override
								public void run() {
									consultListView
											.setSelection(consultListView
													.getBottom());
								}
							});
						}
					});
				}
			}
		});

		popWindow = new ConfirmPopWindow(getActivity());
		// This fragment listens to the window's attach state and to its exit and submit buttons.
		popWindow.addOnAttachStateChangeListener(this);
		popWindow.setSelectFuncListener(this);
	}

	@Override
	protected void loadData() {
		super.loadData();
		// 异步加载会话明细
		AppUtils.executeAsyncTask(new AsyncTask<Object, Object, Object>() {

			@Override
			protected void onPreExecute() {
			}

			@Override
			protected Object doInBackground(Object... params) {
				// The first page is offset 0 with 20 rows, so it holds list items 0 to 19; the
				// same background pass marks the session read.
				List<UserHouseResourceConsultDetail> messageDetails = messageDao
						.getLocalMessageDetailBySessionId(consultSession.getId(),
								0, 20);
				messageSender.readMessageBySession(consultSession.getId());
				return messageDetails;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void onPostExecute(Object result) {
				List<UserHouseResourceConsultDetail> messageDetails = (List<UserHouseResourceConsultDetail>) result;
				// The adapter is created only here, on the UI thread, after the query returns.
				ConsultDetailAdapter consultAdapter = new ConsultDetailAdapter(
						getActivity(), messageDetails, consultSession);
				consultListView.setAdapter(consultAdapter);
				consultListView.setSelection(consultListView.getBottom());
				LogUtils.i("load data");
			}

		});
	}

	/**
	 * 加载更多数据的任务
	 */
	private class MoreDateTask extends AsyncTask<Object, Object, Object> {

		private int getFrom;

		@Override
		protected void onPreExecute() {
			// Read on the UI thread before the query starts; for example, 20 loaded rows plus 2
			// received messages give an offset of 22 and a query for rows 22 to 41.
			getFrom = getConsultAdapter().getCount();
		}

		@Override
		protected Object doInBackground(Object... params) {
			List<UserHouseResourceConsultDetail> messageDetails = messageDao
					.getLocalMessageDetailBySessionId(consultSession.getId(),
							getFrom, 20);
			return messageDetails;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void onPostExecute(Object result) {
			List<UserHouseResourceConsultDetail> details = (List<UserHouseResourceConsultDetail>) result;
			// The refresh header is stopped even when the page comes back empty.
			consultListView.stopRefresh();

			if (details != null && details.size() != 0) {
				// The list count is taken before the append, and the selection is the new adapter
				// count minus it. For example, a count of 22 before and 20 new rows give an
				// adapter count of 40 and a selection of 18.
				int footerViewPosition = consultListView.getCount();
				ConsultDetailAdapter consultAdapter = getConsultAdapter();
				consultAdapter.getConsultList().addAll(details);
				consultAdapter.notifyDataSetChanged();
				consultListView.setSelection(consultAdapter.getCount()
						- footerViewPosition);
			}
		}

	}

	public void loadMoreData() {
		// If the first load has not finished there is nothing to page from, so the pull gesture is
		// simply ended.
		if (getConsultAdapter() == null) {
			consultListView.stopRefresh();
			return;
		}
		AppUtils.executeAsyncTask(new MoreDateTask());
	}

	@Override
	public void exit(View v) {
		popWindow.startOutAnimation();
	}

	@Override
	public void submit(View v) {
		// Only the commit button acts; it sends the listing address as a TYPE_HOUSE_ADDRESS
		// message with the flag false.
		switch (v.getId()) {
		case R.id.tv_commit:
			String message = houseResource.getAddress();
			messageSender.sendMessageInSession(consultSession.getId(),
					AppState.currentUser.getUserId(), contactorInfo.getUserId(),
					houseResource.getHouseId(), false, message, HouseResourceConsultType.TYPE_HOUSE_ADDRESS.getValue());
			break;
		}
	}

	@Override
	public boolean hasPopWindow() {
		// True while either the visit overlay fragment exists or the confirm window is flagged as
		// shown.
		return getActivity().getFragmentManager().findFragmentByTag(contactTag) != null
				|| popWindowShowing;
	}

	@Override
	public void closePopWindow() {
		// The visit overlay is animated out first; then hasPopWindow is checked again to decide on
		// the confirm window's out-animation.
		if (getActivity().getFragmentManager().findFragmentByTag(contactTag) != null)
			contactForVisitFragment.startAnimOut();
		if (hasPopWindow())
			popWindow.startOutAnimation();
	}

	public void showContactForVisit(HouseResourceVo houseResourceVo) {
		// The keyboard is hidden first so it does not cover the overlay.
		keyboardHelper.hideKeyboard(inputEdit);
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		contactForVisitFragment = (ContactForVisitFragment) fragmentManager
				.findFragmentByTag(contactTag);
		// A fragment is added only if none with the tag exists, so repeated taps do not stack
		// overlays.
		if (contactForVisitFragment == null) {
			contactForVisitFragment = new ContactForVisitFragment();
			Bundle bundle = new Bundle();
			bundle.putSerializable("houseResourceVo", houseResourceVo);
			bundle.putSerializable("consultSession", consultSession);
			bundle.putBoolean("isFromConsultDetail", true);
			contactForVisitFragment.setArguments(bundle);
			fragmentTransaction.add(R.id.fl_front_consult_detail,
					contactForVisitFragment, contactTag);
			fragmentTransaction.commit();
		}
	}

	private static final int TYPE_INIT = 0;
	private static final int TYPE_RINGING = 1;
	private static final int TYPE_CONSULT = 2;

	/**
	 * TYPE_INIT and TYPE_RINGING both show the phone button with different icons and hide send;
	 * TYPE_CONSULT shows send and hides the phone; any other value changes nothing.
	 */
	private void setConsultButtons(int type) {
		switch (type) {
		case TYPE_INIT:
			phoneView.setVisibility(View.VISIBLE);
			sendView.setVisibility(View.GONE);
			phoneView.setBackgroundResource(R.drawable.ic_phone_consult);
			break;
		case TYPE_RINGING:
			phoneView.setBackgroundResource(R.drawable.ic_phone_no_consult);
			phoneView.setVisibility(View.VISIBLE);
			sendView.setVisibility(View.GONE);
			break;
		case TYPE_CONSULT:
			phoneView.setVisibility(View.GONE);
			sendView.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	public void onRefresh() {
		loadMoreData();
		String time = AppUtils.formatTime(new Date().getTime(), "HH:mm");
		consultListView.setRefreshTime(time);
	}

	@Override
	public void onLoadMore() {
	}
}
