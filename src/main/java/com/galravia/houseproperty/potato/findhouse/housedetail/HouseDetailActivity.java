/*
 * Shows the houses matched by one subscription in a swipe pager and loads further pages from the
 * server as the user nears the end. It also keeps the houses the user has viewed, so onStop can
 * report them. initData reads the subscription, start position and filter from the intent, works
 * out the page counts, and wires the pager listener that records views and triggers prefetching.
 * The two onEvent methods either open the call or contact flow for a house, or show a description
 * overlay added directly to the WindowManager. That overlay animates in when it attaches and is
 * removed when its exit animation ends. Back presses close the overlay first, then the contact
 * fragment, then the buyer identify fragment, and only then the activity.
 */
package com.galravia.houseproperty.potato.findhouse.housedetail;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.base.BaseActivity;
import com.galravia.houseproperty.potato.findhouse.subscrib.SubscribeHouseFilterType;
import com.galravia.houseproperty.potato.findhouse.subscrib.SubscribeHouseResourceInfo;
import com.galravia.houseproperty.potato.findhouse.subscrib.SubscribeHouseResourceManager;
import com.galravia.houseproperty.potato.findhouse.subscrib.SubscribeInfo;
import com.galravia.houseproperty.potato.findhouse.subscrib.SubscribeManager;
import com.galravia.houseproperty.potato.houseresource.HouseResourceDescriptionHolder;
import com.galravia.houseproperty.potato.houseresource.HouseResourceDescriptionView;
import com.galravia.houseproperty.potato.houseresource.HouseResourceVo;
import com.galravia.houseproperty.potato.houseresource.consult.ContactToSellerFragment;
import com.galravia.houseproperty.potato.ui.views.SelectFuncViewListener;
import com.galravia.houseproperty.potato.ui.views.viewpager.CustomViewPager;
import com.galravia.houseproperty.potato.user.identify.BuyerIdentifyFragment;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.DialogUtils;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HouseDetailActivity extends BaseActivity implements
		android.view.View.OnAttachStateChangeListener, SelectFuncViewListener {

	/**
	 * Enter and exit animations for the overlay's two parts: layout_func uses the layout
	 * animations and front_view uses the front animations.
	 */
	Animation layoutEnterAnim, frontEnterAnim, layoutExitAnim, frontExitAnim;
	View popupView;
	private CustomViewPager viewPager;
	private HouseDetailPageAdapter adapter;
	private HouseResourceDescriptionView funcView;
	private WindowManager.LayoutParams windowLayoutParams;
	private ContactToSellerFragment contactFragment;
	private BuyerIdentifyFragment buyerIdentifyFragment;
	/**
	 * These tags let onBackPressed and the show methods find the fragments again in the
	 * FragmentManager.
	 */
	private String contactFragmentTag = "TAG_FRAGMENT_CONTACT_FOR_SELLER";
	private String buyerIdentifyFragmentTag = "TAG_FRAGMENT_BUYER_IDENTIFY";
	SubscribeManager subscribeManager;
	private SubscribeHouseResourceManager subscribeHouseStore;
	// 所有房源的条数
	int resourceCount;
	// 已经加载的房源
	List<SubscribeHouseResourceInfo> houseResourceList;

	int initialPosition = 0;
	// 当page滑动到剩余不超过prefetchThreshold个的时候开始加载下一页数据
	int prefetchThreshold = 3;
	// 当前页
	int currentPosition = 0;
	// 最后一页
	int pageCount;
	// 当前已经加载到的页
	int currentPage;
	// 每页房源的条数
	private int pageSize = 10;
	// 过滤类型
	private SubscribeHouseFilterType filterType = SubscribeHouseFilterType.ALL;
	// 用户看过的房源
	List<SubscribeHouseResourceInfo> viewedHouses = new ArrayList<>();
	private SubscribeInfo subscribeInfo;
	private HouseResourceVo houseResourceVo;

	public HouseDetailActivity() {
		subscribeManager = new SubscribeManager();
		subscribeHouseStore = new SubscribeHouseResourceManager();
	}

	@Override
	protected final void initLayout() {
		super.initLayout();
		setContentView(R.layout.il_subscribe_house_page);
	}

	@Override
	protected final void initData() {
		super.initData();
		Intent intent = getIntent();
		subscribeInfo = ((SubscribeInfo) intent
				.getSerializableExtra("subscribeInfo"));
		initialPosition = intent.getIntExtra("position", 0);
		filterType = SubscribeHouseFilterType.findByValue(intent.getIntExtra(
				"subscribeHouseFilterType", 0));
		// The ALL filter pages through every house in the subscription; any other filter pages
		// only through the changed houses.
		resourceCount = filterType.equals(SubscribeHouseFilterType.ALL) ? subscribeInfo
				.getHouseResourceCount() : subscribeInfo.getHasChangedCount();
		// This is the number of pages rounded up; for example, 23 houses at 10 per page gives 2 +
		// 1 = 3.
		pageCount = (resourceCount / pageSize)
				+ ((resourceCount % pageSize > 0) ? 1 : 0);
		houseResourceList = subscribeInfo.getHouseResourceList(filterType);
		// This counts the pages already held, with a partial page counting as full; for example,
		// 12 loaded houses gives 2, so the next request asks for page 3.
		currentPage = (houseResourceList.size() / pageSize)
				+ ((houseResourceList.size() % pageSize > 0) ? 1 : 0);
		viewPager = (CustomViewPager) findViewById(R.id.cvp_house_detail);
		viewPager.setPageMargin(0);
		adapter = new HouseDetailPageAdapter(HouseDetailActivity.this,
				HouseResourceVo.changeToVo(houseResourceList));
		viewPager.setAdapter(adapter);
		// Item 0 is set before the listener is attached, so the later move to initialPosition is
		// reported to the listener as a selection.
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				currentPosition = position;
				// houseResourceList is replaced after each page load, so positions always index
				// the latest list.
				SubscribeHouseResourceInfo info = houseResourceList
						.get(currentPosition);
				boolean isExisted = false;
				// A house is recorded once per visit to this screen, matched by house id.
				for (SubscribeHouseResourceInfo viewdHouse : viewedHouses) {
					if (viewdHouse.getHouseId() == info.getHouseId()) {
						isExisted = true;
					}
				}
				if (!isExisted) {
					viewedHouses.add(info);
				}
				// For example, with 10 houses loaded, selecting position 7 leaves 10 - 7 = 3,
				// which is not more than the threshold, so the next page is requested.
				if (houseResourceList.size() - position <= prefetchThreshold) {
					syncNextPageData();
				}
			}
		});
		viewPager.setCurrentItem(initialPosition, true);
		// Moving to item 0 again reports no selection, so in that case the starting house is added
		// to the viewed list here directly.
		if (initialPosition == 0) {
			viewedHouses.add(houseResourceList.get(initialPosition));
		}

		// The overlay is a full-screen, translucent, non-focusable window attached to this
		// activity and anchored at the bottom.
		windowLayoutParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		windowLayoutParams.gravity = Gravity.BOTTOM;
		windowLayoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
		windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		windowLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

		layoutEnterAnim = AnimationUtils.loadAnimation(HouseDetailActivity.this,
				R.anim.func_layout_in);
		frontEnterAnim = AnimationUtils.loadAnimation(HouseDetailActivity.this,
				R.anim.func_in);
		layoutExitAnim = AnimationUtils.loadAnimation(HouseDetailActivity.this,
				R.anim.func_layout_out);
		frontExitAnim = AnimationUtils.loadAnimation(HouseDetailActivity.this,
				R.anim.func_out);
		layoutExitAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			// Clearing popupView here lets the next description event add the overlay again.
			@Override
			public void onAnimationEnd(Animation animation) {
				if (popupView != null) {
					getWindowManager().removeView(popupView);
					popupView = null;
				}
			}
		});
	}

	/**
	 * This only starts the exit animations; the view itself is taken off the window in
	 * layoutExitAnim's end listener.
	 */
	@Override
	public void exit(View view) {
		if (popupView != null) {
			popupView.findViewById(R.id.layout_func).startAnimation(
					layoutExitAnim);
			popupView.findViewById(R.id.front_view).startAnimation(
					frontExitAnim);
		}
	}

	public void loadRemoteData(final int page) {
		// The page is fetched and saved off the UI thread. The list is then re-read from
		// subscribeInfo rather than appended from the result, and a null result leaves the adapter
		// unchanged.
		AppUtils.executeAsyncTask(new AsyncTask<Void, Void, List<SubscribeHouseResourceInfo>>() {
			@Override
			protected final List<SubscribeHouseResourceInfo> doInBackground(
					Void... params) {
				LogUtils.i("currentPage:" + page);
				List<SubscribeHouseResourceInfo> list = subscribeManager
						.findUserSubscribeHouseInfo(AppState.currentUser
								.getUserId(), filterType, subscribeInfo.getId(),
								page, pageSize);
				subscribeHouseStore.saveData(list);
				return list;
			}

			@Override
			protected final void onPostExecute(
					List<SubscribeHouseResourceInfo> result) {
				if (result != null) {
					houseResourceList = subscribeInfo
							.getHouseResourceList(filterType);
					adapter.setHouseResourceList(HouseResourceVo
							.changeToVo(houseResourceList));
					adapter.notifyDataSetChanged();
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		// The order of these checks decides what one back press closes: the overlay, then the
		// contact fragment, then the buyer identify fragment.
		if (popupView != null) {
			exit(null);
		} else if (getFragmentManager().findFragmentByTag(contactFragmentTag) != null) {
			contactFragment.startAnimOut();
		} else if (getFragmentManager().findFragmentByTag(
				buyerIdentifyFragmentTag) != null) {
			buyerIdentifyFragment.startAnimOut();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		// The overlay is removed at once, without waiting for the exit animation, so the window
		// does not keep the view after the activity is gone.
		if (popupView != null) {
			getWindowManager().removeViewImmediate(popupView);
			popupView = null;
		}
		super.onDestroy();
	}

	/**
	 * A telephone request goes to the call dialog; any other request opens the contact fragment
	 * for the same house.
	 */
	public void onEvent(HouseDetailArgs args) {
		this.houseResourceVo = args.getHouseResourceVo();
		if (args.isRequestTelphone()) {
			this.showTelephoneForCall(houseResourceVo);
		} else {
			this.showContact(houseResourceVo);
		}
	}

	/**
	 * The description view is created once and refreshed after that. It is added to the window only
	 * when no popup is shown, so each add must be matched by the removal after the exit animation.
	 */
	public void onEvent(HouseResourceDescriptionHolder holder) {
		if (funcView == null) {
			funcView = new HouseResourceDescriptionView(this,
					holder.getHouseResourceDescription());
			funcView.setSelectFuncListener(HouseDetailActivity.this);
			funcView.addOnAttachStateChangeListener(HouseDetailActivity.this);
		} else {
			funcView.refresh(holder.getHouseResourceDescription());
		}
		// When an overlay is already showing, only its content is refreshed.
		if (popupView == null) {
			popupView = funcView;

			getWindowManager().addView(popupView, windowLayoutParams);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// A copy is handed to the background task, so the UI thread can keep adding to
		// viewedHouses. The list is not cleared, so a later stop reports the same houses again.
		final List<SubscribeHouseResourceInfo> houses = new ArrayList<>(viewedHouses);
		AppUtils.executeAsyncTask(new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				subscribeManager.recordHouseView(AppState.currentUser
						.getUserId(), houses);
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
			}
		});
	}

	/**
	 * This fires when funcView is added to the window and starts the enter animations for both
	 * parts.
	 */
	@Override
	public void onViewAttachedToWindow(View view) {
		view.findViewById(R.id.layout_func).startAnimation(layoutEnterAnim);
		view.findViewById(R.id.front_view).startAnimation(frontEnterAnim);
	}

	@Override
	public void onViewDetachedFromWindow(View v) {
	}

	/**
	 * A fragment already registered under the tag is reused and re-initialised with the current
	 * user before it is added in this transaction.
	 */
	public void showBuyerIdentify() {
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction transaction = fragmentManager
				.beginTransaction();
		buyerIdentifyFragment = (BuyerIdentifyFragment) fragmentManager
				.findFragmentByTag(buyerIdentifyFragmentTag);
		if (buyerIdentifyFragment == null) {
			buyerIdentifyFragment = new BuyerIdentifyFragment();
		}
		buyerIdentifyFragment.init(AppState.currentUser);
		transaction.add(R.id.fl_front, this.buyerIdentifyFragment,
				buyerIdentifyFragmentTag);
		transaction.commit();
	}

	public void showContact(HouseResourceVo houseResourceVo) {
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction transaction = fragmentManager
				.beginTransaction();
		this.contactFragment = (ContactToSellerFragment) fragmentManager
				.findFragmentByTag(contactFragmentTag);
		// Arguments are set only on a new fragment, so a fragment found by tag is replaced by one
		// given the current house. One still sliding in or out is left to finish.
		if (this.contactFragment != null) {
			if (this.contactFragment.isAniming()) {
				return;
			}
			transaction.remove(this.contactFragment);
			this.contactFragment = null;
		}
		if (this.contactFragment == null) {
			this.contactFragment = new ContactToSellerFragment();
			Bundle bundle = new Bundle();
			bundle.putSerializable("houseResourceVo", houseResourceVo);
			this.contactFragment.setArguments(bundle);
		}
		// The new fragment goes into fl_front, the same container the buyer identify fragment
		// uses.
		transaction.add(R.id.fl_front, this.contactFragment,
				this.contactFragmentTag);
		transaction.commit();
	}

	public void showTelephoneForCall(final HouseResourceVo houseResourceVo) {
		// A blank virtual number means the seller has turned calls off, so only a toast is shown.
		if (StringUtils.isBlank(houseResourceVo.getUserInfo()
				.getVirtualPhone())) {
			DialogUtils.showToast(this, "对方已关闭通话功能");
		} else {
			DialogUtils
					.showWarnDialog(
							this,
							"电话",
							new Formatter().format(
									getString(R.string.dialog_call),
									houseResourceVo.getUserInfo().getTitle())
									.toString(),
							"拨打",
							"取消",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// ACTION_CALL dials straight away instead of opening the
									// dialer, so the app needs the CALL_PHONE permission.
									Uri uri = Uri.parse("tel:"
											+ houseResourceVo.getUserInfo()
													.getVirtualPhone());
									Intent intent = new Intent(
											Intent.ACTION_CALL, uri);
									startActivity(intent);
									dialog.dismiss();
								}
							}, null, null);
		}
	}

	@Override
	public void submit(View view) {
	}

	/**
	 * currentPage is raised before loading, so repeated selections near the end do not request the
	 * same page twice. For example, with pageCount 3 and currentPage 2, page 3 is loaded and later
	 * calls do nothing.
	 */
	public void syncNextPageData() {
		if (currentPage < pageCount) {
			currentPage++;
			loadRemoteData(currentPage);
		}
	}
}
