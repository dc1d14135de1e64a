/*
 * Shows recommended houses one per page in a swipeable pager. Houses come first from the local
 * store and then page by page from the remote service as the user nears the end. Fetched pages are
 * saved locally, appended to houseVoList and pushed to the adapter; an empty fetch sets noMoreData
 * and stops further fetching. The onEvent handlers open a contact or buyer-identify fragment in
 * fl_front, offer a call, or add a function overlay to the window. overlayView marks whether that
 * overlay is showing, and back presses close the overlay first, then open fragments, then the
 * activity.
 */
package com.galravia.houseproperty.potato.house.recommend;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.base.BaseActivity;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.DialogUtils;
import com.galravia.houseproperty.potato.findhouse.housedetail.HouseDetailArgs;
import com.galravia.houseproperty.potato.findhouse.housedetail.HouseDetailPageAdapter;
import com.galravia.houseproperty.potato.houseresource.HouseResourceDescriptionView;
import com.galravia.houseproperty.potato.houseresource.HouseResourceDescriptionHolder;
import com.galravia.houseproperty.potato.houseresource.HouseResourceVo;
import com.galravia.houseproperty.potato.houseresource.consult.ContactToSellerFragment;
import com.galravia.houseproperty.potato.ui.views.SelectFuncViewListener;
import com.galravia.houseproperty.potato.ui.views.viewpager.CustomViewPager;
import com.galravia.houseproperty.potato.user.identify.BuyerIdentifyFragment;
import com.galravia.houseproperty.potato.user.login.LoginActivity;
import com.galravia.houseproperty.potato.user.login.LoginStub;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class RecommendHouseDetailActivity extends BaseActivity implements
		View.OnAttachStateChangeListener, SelectFuncViewListener {
	/**
	 * Selecting a page this many or fewer from the end starts the next fetch: with 10 houses,
	 * selecting position 7 leaves 10 - 7 = 3 and triggers it.
	 */
	int preloadThreshold = 3;

	private int pageSize = 10;
	private RecommendHouseService houseFetcher = new RecommendHouseService();
	private RecommendHouseDao houseStore = new RecommendHouseDao();
	/**
	 * Last page covered by cached data or already requested; syncNextPageData increments it before
	 * each fetch.
	 */
	private int currentPage;
	private CustomViewPager housePager;
	private HouseDetailPageAdapter pageAdapter;
	private WindowManager.LayoutParams overlayParams;
	private HouseResourceVo selectedHouse;
	private HouseResourceDescriptionView funcView;
	/**
	 * Non-null exactly while the function overlay is added to the window: it is set when added and
	 * cleared after removal.
	 */
	View overlayView;
	List<HouseResourceVo> houseVoList = new ArrayList<HouseResourceVo>();
	Animation layoutInAnim;
	Animation frontInAnim;
	Animation layoutOutAnim;
	Animation frontOutAnim;

	private ContactToSellerFragment contactFragment;
	private BuyerIdentifyFragment buyerIdentifyFragment;
	private String contactFragmentTag = "TAG_FRAGMENT_CONTACT_FOR_SELLER";
	private String buyerIdentifyTag = "TAG_FRAGMENT_BUYER_IDENTIFY";
	int initialPosition = 0;

	/**
	 * Set once a fetch returns nothing; from then on syncNextPageData does nothing.
	 */
	boolean noMoreData = false;

	private void redirectToLogin() {
		// Clears the pending-login flag before opening the login screen, then shows a toast and
		// the slide-in transition.
		AppState.loginRequested = false;
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
		DialogUtils.showToast(RecommendHouseDetailActivity.this,
				R.string.toast_no_login);
		overridePendingTransition(R.anim.push_login_in, 0);
	}

	@Override
	protected final void initViews() {
		super.initViews();
		setContentView(R.layout.il_recommend_house_page);
	}

	@Override
	protected final void initData() {
		super.initData();
		initialPosition = getIntent().getIntExtra("position", 0);
		houseVoList = HouseResourceVo.changeRecommendToVo(houseStore.findAll());
		// Converts the cached count into whole pages, rounding up. For example, 23 cached houses
		// give 23 / 10 = 2, plus 1 for the remainder, so currentPage is 3 and the first fetch asks
		// for page 4. 20 houses give 2, and an empty store gives 0, so fetching then starts at
		// page 1.
		currentPage = houseVoList.size() / pageSize
				+ ((houseVoList.size() % pageSize > 0) ? 1 : 0);
		housePager = (CustomViewPager) findViewById(R.id.cvp_house_detail);
		housePager.setPageMargin(0);
		pageAdapter = new HouseDetailPageAdapter(RecommendHouseDetailActivity.this, houseVoList);
		housePager.setAdapter(pageAdapter);
		// This first move happens before the listener is attached, so it never triggers a fetch.
		housePager.setCurrentItem(0);
		housePager
				.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

					@Override
					public void onPageScrollStateChanged(int position) {
					}

					@Override
					public void onPageScrolled(int position,
							float positionOffset, int positionOffsetPixels) {
					}

					@Override
					public void onPageSelected(int position) {
						if (houseVoList.size() - position <= preloadThreshold) {
							syncNextPageData();
						}
					}
				});

		housePager.setCurrentItem(initialPosition, true);
		// Staying on page 0 selects no new page, so the end check is made here.
		if (housePager.getCurrentItem() == 0
				&& houseVoList.size() <= preloadThreshold) {
			syncNextPageData();
		}

		// The overlay is a non-focusable window attached to this activity, anchored at the bottom
		// and filling the screen.
		overlayParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, -3);
		overlayParams.gravity = Gravity.BOTTOM;
		overlayParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
		overlayParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		overlayParams.height = WindowManager.LayoutParams.MATCH_PARENT;
		layoutInAnim = AnimationUtils.loadAnimation(
				RecommendHouseDetailActivity.this, R.anim.func_layout_in);
		frontInAnim = AnimationUtils.loadAnimation(
				RecommendHouseDetailActivity.this, R.anim.func_in);
		layoutOutAnim = AnimationUtils.loadAnimation(
				RecommendHouseDetailActivity.this, R.anim.func_layout_out);
		frontOutAnim = AnimationUtils.loadAnimation(
				RecommendHouseDetailActivity.this, R.anim.func_out);
		// The overlay is removed only when this animation ends, so exit merely starts it. Clearing
		// overlayView here lets the next description event add the overlay again.
		layoutOutAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				if (overlayView != null) {
					getWindowManager().removeView(overlayView);
					overlayView = null;
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
	}

	@Override
	public void exit(View view) {
		// Does nothing when no overlay is showing; the two views animate out together, and
		// layoutOutAnim's listener then removes the overlay.
		if (overlayView != null) {
			View layout_func = overlayView.findViewById(R.id.layout_func);
			layout_func.startAnimation(layoutOutAnim);
			View text = overlayView.findViewById(R.id.front_view);
			text.startAnimation(frontOutAnim);
		}
	}

	public void loadRemoteData(final int page) {
		AppUtils.executeAsyncTask(new AsyncTask<Void, Void, List<RecommendHouseInfo>>() {

			@Override
			protected List<RecommendHouseInfo> doInBackground(Void... params) {
				LogUtils.i("currentPage:" + page);
				// Runs off the main thread; a non-empty page is saved to the local store before
				// being returned, so it is available as cache next time initData runs.
				List<RecommendHouseInfo> recommendHouseList = houseFetcher
						.findRecommendHouse(1, page, pageSize);
				if (!recommendHouseList.isEmpty()) {
					houseStore.saveData(recommendHouseList);
				}
				return recommendHouseList;
			}

			@Override
			protected void onPostExecute(List<RecommendHouseInfo> result) {
				// A null or empty result is taken as the end of the data, so no retry follows.
				if (result != null && !result.isEmpty()) {
					houseVoList.addAll(HouseResourceVo
							.changeRecommendToVo(result));
					// The adapter is handed the same growing list again before being told to
					// redraw.
					pageAdapter.setHouseResourceList(houseVoList);
					pageAdapter.notifyDataSetChanged();
				} else {
					noMoreData = true;
				}
			}
		});
	}

	/**
	 * 物理返回键
	 */
	@Override
	public void onBackPressed() {
		// Each back press dismisses only the topmost layer: first the overlay, then the contact
		// fragment, then the buyer-identify fragment. Only when none of these is present does the
		// activity go back.
		if (overlayView != null) {
			exit(null);
		} else if (getFragmentManager().findFragmentByTag(contactFragmentTag) != null) {
			((ContactToSellerFragment) getFragmentManager().findFragmentByTag(contactFragmentTag)).startAnimOut();
		} else if (getFragmentManager().findFragmentByTag(buyerIdentifyTag) != null) {
			buyerIdentifyFragment.startAnimOut();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		// Removed immediately because the out animation that normally removes the overlay would
		// not finish once the activity is gone.
		if (overlayView != null) {
			getWindowManager().removeViewImmediate(overlayView);
			overlayView = null;
		}
		super.onDestroy();
	}

	public void onEvent(HouseDetailArgs args) {
		// Needs a signed-in user, and opens the login screen otherwise. The event's phone flag
		// picks between a call and the contact fragment.
		if (AppState.currentUser == null) {
			redirectToLogin();
		} else {
			selectedHouse = args.getHouseResourceVo();
			if (args.isRequestTelphone()) {
				// 拨打电话
				showTelephoneForCall(selectedHouse);
			} else {
				showContact(selectedHouse);
			}
		}
	}

	/**
	 * 功能界面
	 * 
	 * @param holder
	 */
	public void onEvent(HouseResourceDescriptionHolder holder) {
		// The function view is built once and refreshed on later events. It is added to the window
		// only when no overlay is showing, so a repeat event while it is shown updates its
		// contents without adding it twice. Adding it fires onViewAttachedToWindow, which plays
		// the in animations.
		if (funcView == null) {
			funcView = new HouseResourceDescriptionView(this,
					holder.getHouseResourceDescription());
			funcView.setSelectFuncListener(this);
			funcView.addOnAttachStateChangeListener(this);
		} else {
			funcView.refresh(holder.getHouseResourceDescription());
		}
		if (overlayView == null) {
			overlayView = funcView;
			getWindowManager().addView(overlayView, overlayParams);
		}
	}

	public void onEvent(LoginStub stub) {
		redirectToLogin();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onViewAttachedToWindow(View view) {
		// Plays the in animations each time the function view is attached, mirroring the out
		// animations that exit starts.
		View layout_func = view.findViewById(R.id.layout_func);
		layout_func.startAnimation(layoutInAnim);
		View text = view.findViewById(R.id.front_view);
		text.startAnimation(frontInAnim);
	}

	@Override
	public void onViewDetachedFromWindow(View view) {
	}

	public void showBuyerIdentify() {
		FragmentManager fm = getFragmentManager();
		// 开启Fragment事务
		FragmentTransaction transaction = fm.beginTransaction();
		// Reuses a fragment already registered under the tag, or makes a new one, and gives it the
		// current user before adding it to fl_front.
		buyerIdentifyFragment = (BuyerIdentifyFragment) fm
				.findFragmentByTag(buyerIdentifyTag);
		if (buyerIdentifyFragment == null) {
			buyerIdentifyFragment = new BuyerIdentifyFragment();
		}
		buyerIdentifyFragment.init(AppState.currentUser);
		transaction.add(R.id.fl_front, buyerIdentifyFragment, buyerIdentifyTag);
		// 事务提交
		transaction.commit();
	}

	public void showContact(HouseResourceVo selectedHouse) {
		if (AppState.currentUser == null) {
			redirectToLogin();
		} else {
			FragmentManager fm = getFragmentManager();
			// 开启Fragment事务
			FragmentTransaction transaction = fm.beginTransaction();
			contactFragment = (ContactToSellerFragment) fm
					.findFragmentByTag(contactFragmentTag);
			// A fragment found by tag keeps the house it was given, so it is replaced by one given
			// the current house. One still sliding in or out is left to finish.
			if (contactFragment != null) {
				if (contactFragment.isAniming()) {
					return;
				}
				transaction.remove(contactFragment);
				contactFragment = null;
			}
			if (contactFragment == null) {
				contactFragment = new ContactToSellerFragment();
				Bundle bundle = new Bundle();
				bundle.putSerializable("houseResourceVo", selectedHouse);
				contactFragment.setArguments(bundle);
			}
			transaction.add(R.id.fl_front, contactFragment, contactFragmentTag);
			// 事务提交
			transaction.commit();
		}
	}

	public void showTelephoneForCall(final HouseResourceVo house) {
		// With no virtual phone number there is nothing to dial, so only a toast is shown instead
		// of the call dialog.
		if (StringUtils.isBlank(house.getUserInfo().getVirtualPhone())) {
			DialogUtils.showToast(RecommendHouseDetailActivity.this, "对方已关闭通话功能");
		} else {
			// The dialog message fills the dialog_call string with the seller's title; confirming
			// dials the virtual number through an ACTION_CALL intent, which places the call
			// directly.
			DialogUtils.showWarnDialog(
					RecommendHouseDetailActivity.this,
					"电话",
					new Formatter()
							.format(getString(R.string.dialog_call),
									house.getUserInfo().getTitle()).toString(),
					"拨打", "取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent();
							Uri telphone = Uri.parse("tel:"
									+ house.getUserInfo().getVirtualPhone());
							intent.setAction(Intent.ACTION_CALL);
							intent.setData(telphone);
							startActivity(intent);
							dialog.dismiss();
						}
					}, null, null);
		}
	}

	@Override
	public void submit(View view) {
	}

	public void syncNextPageData() {
		// Incrementing before loading means currentPage names the page just requested: for
		// example, 3 becomes 4 and page 4 is fetched.
		if (!noMoreData) {
			currentPage++;
			loadRemoteData(currentPage);
		}
	}
}
