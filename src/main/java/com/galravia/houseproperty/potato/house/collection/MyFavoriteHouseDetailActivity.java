/*
 * Shows a user's favorited houses as swipeable detail pages and layers per-house actions over
 * them. The activity reacts to two EventBus event types. HouseDetailArgs opens either a call
 * dialog or a contact fragment, and HouseResourceDescriptionHolder opens a description popup that
 * is added straight to the WindowManager with slide animations. Back presses unwind these layers
 * in order: popup first, then the contact fragment, then the buyer identify fragment. Only then
 * does the activity post FavoriteHouseHelper and close.
 */
package com.galravia.houseproperty.potato.house.collection;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.base.BaseActivity;
import com.galravia.houseproperty.potato.findhouse.housedetail.HouseDetailArgs;
import com.galravia.houseproperty.potato.findhouse.housedetail.HouseDetailPageAdapter;
import com.galravia.houseproperty.potato.houseresource.HouseResourceDescriptionHolder;
import com.galravia.houseproperty.potato.houseresource.HouseResourceDescriptionView;
import com.galravia.houseproperty.potato.houseresource.HouseResourceVo;
import com.galravia.houseproperty.potato.houseresource.consult.ContactToSellerFragment;
import com.galravia.houseproperty.potato.ui.views.SelectFuncViewListener;
import com.galravia.houseproperty.potato.ui.views.viewpager.CustomViewPager;
import com.galravia.houseproperty.potato.user.identify.BuyerIdentifyFragment;
import com.galravia.houseproperty.potato.util.DialogUtils;

import de.greenrobot.event.EventBus;

import java.util.Formatter;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MyFavoriteHouseDetailActivity extends BaseActivity implements View.OnAttachStateChangeListener, SelectFuncViewListener {
	private CustomViewPager viewPager;
	private HouseDetailPageAdapter pageAdapter;
	private FavoriteAbstract favoriteAbstract;
	private List<FavoriteHouseResource> favoriteHouses;
	private HouseResourceVo houseResourceVo;
	private HouseResourceDescriptionView houseDescView;
	/**
	 * Built once in initData and reused by every addView of the description popup.
	 */
	private WindowManager.LayoutParams windowParams;
	/**
	 * Set while the description popup is in the window. It is cleared when the slide-out
	 * animation ends or the activity is destroyed, so back presses keep going to exit() until then.
	 */
	View shownPopupView;
	private ContactToSellerFragment contactFragment;
	private BuyerIdentifyFragment buyerIdentifyFragment;
	/**
	 * Index of the page shown first, read from the "position" extra, with 0 when the extra is
	 * absent.
	 */
	int position = 0;
	/**
	 * The in animations start whenever the popup attaches to the window, and the out animations
	 * start in exit(). Only layoutOutAnim has an end listener, so its end is what removes the
	 * popup.
	 */
	Animation layoutInAnimIn;
	Animation frontInAnim;
	Animation layoutOutAnim;
	Animation frontOutAnim;
	/**
	 * These tags are how both the show methods and onBackPressed find the fragments in the
	 * fragment manager.
	 */
	private String contactFragmentTag = "TAG_FRAGMENT_CONTACT_FOR_SELLER";
	private String buyerIdentifyTag = "TAG_FRAGMENT_BUYER_IDENTIFY";

	@Override
	protected final void setupContentView() {
		super.setupContentView();
		setContentView(R.layout.il_my_fav_house_page);
	}

	@Override
	protected final void initData() {
		super.initData();

		Intent intent = getIntent();
		// The starter must put a FavoriteAbstract under this key, as
		// MyHouseCollectionActivity.onItemClick does, because the next lines dereference it.
		favoriteAbstract = (FavoriteAbstract) intent
				.getSerializableExtra("favoriteAbstract");
		position = intent.getIntExtra("position", 0);
		favoriteHouses = favoriteAbstract.getFavoriteHouse();
		viewPager = (CustomViewPager) this.findViewById(R.id.cvp_house_detail);
		viewPager.setPageMargin(0);
		// Pages come from the same favorites list run through changeFavToVo. So, for example,
		// tapping the third row of the collection list passes 2, and the pager opens on that third
		// house.
		pageAdapter = new HouseDetailPageAdapter(this,
				HouseResourceVo.changeFavToVo(favoriteHouses));
		viewPager.setAdapter(pageAdapter);
		viewPager.setCurrentItem(position, true);
		layoutInAnimIn = AnimationUtils.loadAnimation(this,
				R.anim.func_layout_in);
		frontInAnim = AnimationUtils.loadAnimation(this, R.anim.func_in);
		layoutOutAnim = AnimationUtils.loadAnimation(this,
				R.anim.func_layout_out);
		frontOutAnim = AnimationUtils.loadAnimation(this, R.anim.func_out);
		// Remove the popup from the window once its slide-out animation has finished
		layoutOutAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The check stops an end callback from removing a view that is no longer in the
				// window. This covers a repeated callback and one that arrives after onDestroy has
				// cleared the field.
				if (shownPopupView != null) {
					getWindowManager().removeView(shownPopupView);
					shownPopupView = null;
				}
			}
		});

		// FLAG_NOT_FOCUSABLE keeps key focus on the activity window, so the back key still reaches
		// onBackPressed while the full-screen translucent popup is shown.
		windowParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		windowParams.gravity = Gravity.BOTTOM;
		windowParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
		windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
	}

	@Override
	public void exit(View arg0) {
		// Only starts the out animations. The view stays in the window, and shownPopupView stays
		// set, until layoutOutAnim ends.
		if (shownPopupView != null) {
			shownPopupView.findViewById(R.id.layout_func).startAnimation(
					layoutOutAnim);
			shownPopupView.findViewById(R.id.front_view).startAnimation(
					frontOutAnim);
		}
	}

	@Override
	public void submit(View arg0) {

	}

	@Override
	public void onBackPressed() {
		if (shownPopupView != null) {
			exit(null);
		} else if (getFragmentManager().findFragmentByTag(contactFragmentTag) != null) {
			// Read back from the tag, since a fragment restored by the fragment manager is not
			// stored in contactFragment.
			contactFragment = (ContactToSellerFragment) getFragmentManager().findFragmentByTag(contactFragmentTag);
			contactFragment.startAnimOut();
		} else if (getFragmentManager().findFragmentByTag(buyerIdentifyTag) != null) {
			buyerIdentifyFragment = (BuyerIdentifyFragment) getFragmentManager().findFragmentByTag(buyerIdentifyTag);
			buyerIdentifyFragment.startAnimOut();
		} else {
			// MyHouseCollectionActivity receives this event and rebuilds its list from the
			// favorites.
			EventBus.getDefault().post(new FavoriteHouseHelper());
			super.onBackPressed();
		}
	}

	public void onEvent(HouseDetailArgs houseDetailArgs) {
		houseResourceVo = houseDetailArgs.getHouseResourceVo();
		// The houseResourceVo field is overwritten on every event, and the flag picks between the
		// call dialog and the contact fragment.
		if (houseDetailArgs.isRequestTelphone()) {
			showTelephoneForCall(houseResourceVo);
		} else {
			showContact(houseResourceVo);
		}
	}

	public void onEvent(HouseResourceDescriptionHolder descHolder) {

		// The description view is made once and reused, with later events only refreshing its
		// contents. The attach listener is registered just once, yet the in animations still play
		// each time the view is re-added.
		if (houseDescView == null) {
			houseDescView = new HouseResourceDescriptionView(this,
					descHolder.getHouseResourceDescription());
			houseDescView.setSelectFuncListener(this);
			houseDescView.addOnAttachStateChangeListener(this);
		} else {
			houseDescView.refresh(descHolder.getHouseResourceDescription());
		}

		// If the popup is already in the window, the event only refreshes it, since the window
		// manager rejects adding a view twice. If that popup is mid slide-out, it still gets
		// removed when the animation ends.
		if (shownPopupView == null) {
			shownPopupView = houseDescView;
			getWindowManager().addView(shownPopupView, windowParams);
		}

	}

	@Override
	public void onViewAttachedToWindow(View arg0) {
		arg0.findViewById(R.id.layout_func).startAnimation(layoutInAnimIn);
		arg0.findViewById(R.id.front_view).startAnimation(frontInAnim);
	}

	@Override
	public void onViewDetachedFromWindow(View arg0) {

	}

	@Override
	protected void onDestroy() {
		if (shownPopupView != null) {
			// Removes the view synchronously before the activity goes away, so the popup does not
			// outlive its window. Clearing the field also makes a pending out-animation callback
			// do nothing.
			getWindowManager().removeViewImmediate(shownPopupView);
			shownPopupView = null;
		}
		super.onDestroy();
	}

	public void showBuyerIdentify() {
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		// An existing fragment is reused and re-initialized with the current user each time. The
		// commit goes through even when nothing was added.
		buyerIdentifyFragment = (BuyerIdentifyFragment) fragmentManager.findFragmentByTag(buyerIdentifyTag);
		if (buyerIdentifyFragment == null) {
			buyerIdentifyFragment = new BuyerIdentifyFragment();
		}
		buyerIdentifyFragment.init(AppState.currentUser);
		if (!buyerIdentifyFragment.isAdded()) {
			fragmentTransaction.add(R.id.fl_front, buyerIdentifyFragment,
					buyerIdentifyTag);
		}

		fragmentTransaction.commit();
	}

	public void showContact(final HouseResourceVo houseResourceVo) {
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		contactFragment = (ContactToSellerFragment) fragmentManager
				.findFragmentByTag(contactFragmentTag);
		// Arguments are only set on a new fragment, so a fragment found by tag is removed and
		// replaced by one given the current house. One still sliding in or out is left to finish.
		if (contactFragment != null) {
			// Returns without committing, which drops the transaction, so the call is ignored
			// while the old fragment animates.
			if (contactFragment.isAniming()) {
				return;
			}
			fragmentTransaction.remove(contactFragment);
			contactFragment = null;
		}
		if (contactFragment == null) {
			contactFragment = new ContactToSellerFragment();
			Bundle arg = new Bundle();
			arg.putSerializable("houseResourceVo", houseResourceVo);
			contactFragment.setArguments(arg);
		}

		// Both fragments share the fl_front container, so they are stacked above the pager.
		fragmentTransaction.add(R.id.fl_front, contactFragment,
				contactFragmentTag);

		fragmentTransaction.commit();
	}
	public void showTelephoneForCall(final HouseResourceVo houseResourceVo) {
		// A blank virtual phone only shows a toast. Otherwise a confirm dialog shows the seller's
		// title formatted into R.string.dialog_call.
		if (StringUtils.isBlank(houseResourceVo.getUserInfo().getVirtualPhone())) {
			DialogUtils.showToast(this, "对方已关闭通话功能");
		} else {
			String formaterDialog = getString(R.string.dialog_call);
			DialogUtils.showWarnDialog(
					this,
					"电话",
					(new Formatter()).format(formaterDialog,
							houseResourceVo.getUserInfo()
									.getTitle()).toString(), "拨打", "取消",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							// ACTION_CALL places the call at once rather than opening the dialer,
							// which needs the CALL_PHONE permission.
							Uri phoneUri = Uri
									.parse("tel:"
											+ houseResourceVo
													.getUserInfo()
													.getVirtualPhone());
							Intent intent = new Intent(
									Intent.ACTION_CALL, phoneUri);
							startActivity(intent);
							dialog.dismiss();
						}
					}, null, null);
		}
	}

}
