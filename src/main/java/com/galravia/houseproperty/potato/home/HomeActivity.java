/*
 * Home screen that runs in either buyer or seller mode, each with three fragments shown in one
 * ViewPager under a tab indicator. The indicator's second tab carries an unread-message badge.
 * initData chooses the mode and starting page from the launching intent, clears stored
 * notification state and may show a notification dialog. Mode switches arrive as HomeBuyerInfo
 * events and play a flip animation while the pager's adapter is swapped. Other onEvent handlers
 * update badge counts, post notifications or log out. buyerMode is the shared state that decides
 * which adapter, fragment list and unread counter apply.
 */
package com.galravia.houseproperty.potato.home;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.MainActivity;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.TApplication;
import com.galravia.houseproperty.potato.animation.FlipAnimation;
import com.galravia.houseproperty.potato.base.BaseActivity;
import com.galravia.houseproperty.potato.base.BaseFragment;
import com.galravia.houseproperty.potato.findhouse.subscrib.MySubscribeFragment;
import com.galravia.houseproperty.potato.houseresource.MyHouseFragment;
import com.galravia.houseproperty.potato.houseresource.consult.BuyerConsultFragment;
import com.galravia.houseproperty.potato.houseresource.consult.SellerConsultFragment;
import com.galravia.houseproperty.potato.message.BuyerBadgeClearedEvent;
import com.galravia.houseproperty.potato.message.AppUpdateMessage;
import com.galravia.houseproperty.potato.message.LocalSessionEvent;
import com.galravia.houseproperty.potato.message.MessageInfoHolder;
import com.galravia.houseproperty.potato.message.NotificationHelper;
import com.galravia.houseproperty.potato.message.MessagePipLine;
import com.galravia.houseproperty.potato.message.NotificationMessage;
import com.galravia.houseproperty.potato.message.UnreadBuyerEvent;
import com.galravia.houseproperty.potato.message.UnreadSellerEvent;
import com.galravia.houseproperty.potato.ui.dialog.AlertDialogCompat;
import com.galravia.houseproperty.potato.ui.tabpager.TabPageIndicator;
import com.galravia.houseproperty.potato.user.LogoutEvent;
import com.galravia.houseproperty.potato.user.MySettingFragment;
import com.galravia.houseproperty.potato.util.AppCacheManager;
import com.galravia.houseproperty.potato.util.Dialogs;
import com.galravia.houseproperty.potato.util.MessagePrefs;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity {

	/**
	 * View that holds the indicator; the indicator animations slide it along its Y axis.
	 */
	@ViewInject(R.id.rl_func)
	private View functionView;
	@ViewInject(R.id.tpi_func)
	public TabPageIndicator tabPageIndicator;
	@ViewInject(R.id.vp_content)
	ViewPager viewPager;
	@ViewInject(R.id.iv_main)
	ImageView mainImage;
	@ViewInject(R.id.fl_subscribe)
	FrameLayout subscribeFrame;
	/**
	 * True for buyer mode and false for seller mode; the field default of false means seller until
	 * initData or an event sets it.
	 */
	boolean buyerMode;
	/**
	 * Each adapter is built on first use by refreshBuyer or refreshSeller and reused on every
	 * later switch.
	 */
	private PagerAdapter buyerAdapter;
	private PagerAdapter sellerAdapter;
	/**
	 * Both fragment lists are created along with the activity and shared by that mode's adapter
	 * and by onBackPressed.
	 */
	private List<BaseFragment> sellerFragments = new ArrayList<BaseFragment>() {
		{
			add(new MyHouseFragment());
			add(new SellerConsultFragment());
			add(new MySettingFragment());
		}
	};
	private List<BaseFragment> buyerFragments = new ArrayList<BaseFragment>() {
		{
			add(new MySubscribeFragment());
			add(new BuyerConsultFragment());
			add(new MySettingFragment());
		}
	};
	/**
	 * Snapshots shown in mainImage during the flip, one per mode; the snapshot for a mode is
	 * recycled when a new one for that mode arrives.
	 */
	Bitmap buyerBitmap;
	Bitmap sellerBitmap;

	/** Shows the unread count on the message tab if it belongs to the current mode. */
	private void updateMessageCount(int messageCount, boolean isBuyer) {
		// Both modes keep messages on tab 1. A count for the other mode is not drawn, but it stays
		// in AppState and switchMode applies it later.
		if(this.buyerMode == isBuyer){
			((TabPageIndicator.TabView) this.tabPageIndicator.getItem(1)).setMessageCount(messageCount);
		}
	}

	private void switchMode(Boolean isBuyer) {
		// isBuyer is unboxed here; the shown callers pass the primitive buyerMode, so it is never
		// null.
		if (isBuyer == true) {
			this.refreshBuyer();
		} else {
			this.refreshSeller();
		}
		// The indicator is rebound after the new adapter is set, and the badge is written after
		// rebinding, onto the tabs that exist at that point.
		this.tabPageIndicator.setViewPager(viewPager, true);
		if(isBuyer == true){
			this.updateMessageCount(AppState.noReadBuyerCount, true);
		}else{
			this.updateMessageCount(AppState.noReadSellerCount, false);
		}
	}

	@Override
	protected final void initContentView() {
		super.initContentView();
		setContentView(R.layout.il_buyer_home);
	}

	@Override
	protected final void initData() {
		super.initData();
		Intent intent = getIntent();
		MessagePipLine messagePipLine = (MessagePipLine) intent
				.getSerializableExtra("messagePipLine");
		// Read as a primitive with a default of false and then boxed; only the USERMESSAGE branch
		// uses it.
		Boolean isForSeller = intent.getBooleanExtra("IS_FOR_SELLER", false);
		if (messagePipLine != null) {
			// A user message opens the matching mode on tab 1, the message tab.
			if(messagePipLine.equals(MessagePipLine.USERMESSAGE)){
				if (isForSeller.booleanValue()) {
					this.buyerMode = false;
				} else {
					this.buyerMode = true;
				}

				this.switchMode(this.buyerMode);
				this.viewPager.setCurrentItem(1, true);
			}else{
				// Other pipelines open tab 0. Each branch sets the mode, takes any stored
				// notification to show and clears the stored entry. If no branch matches,
				// buyerMode keeps its current value.
				NotificationMessage notification = null;
				if(messagePipLine.equals(MessagePipLine.USER_IDENTIFY_STATUS)){
					notification = MessagePrefs.retriveUserIdentifyMessags();
					this.buyerMode = true;
					MessagePrefs.cleanUserIdentifyMessags();
				}
				if(messagePipLine.equals(MessagePipLine.HOUSE_CERTIFICATE_STATUS)){
					notification = MessagePrefs.retriveHouseCertificateStatusMessags();
					this.buyerMode = false;
					MessagePrefs.cleanHouseCertificateStatusMessags();
				}
				if(messagePipLine.equals(MessagePipLine.HOUSE_SHAPE_STATUS)){
					notification = MessagePrefs.retriveHouseShapeStatusMessags();
					this.buyerMode = false;
					MessagePrefs.cleanHouseShapeStatusMessags();
				}
				// New subscription results and check-ins clear their stored messages without
				// producing a dialog.
				if(messagePipLine.equals(MessagePipLine.NEW_SUBSCRIBE_HOUSE_RESOURCE)){
					this.buyerMode = true;
					MessagePrefs.cleanSubscribeHouseResourceMessags();
				}
				if(messagePipLine.equals(MessagePipLine.CHECK_IN)){
					this.buyerMode = false;
					MessagePrefs.cleanCheckInMessage();
				}
				if(messagePipLine.equals(MessagePipLine.HOUSESTATUSMESSAGE)){
					notification = MessagePrefs.retriveHouseResourceStatusMessage();
					this.buyerMode = false;
					MessagePrefs.cleanHouseResourceStatusMessage();
				}
				
				this.switchMode(this.buyerMode);
				this.viewPager.setCurrentItem(0, true);
				
				// The dialog has only a confirm button with no listener, so pressing it just
				// dismisses the dialog.
				if(notification != null)
				{
					AlertDialogCompat.Builder dialog = new AlertDialogCompat.Builder(this);
					dialog.setTitle(notification.getNotificationTitle());
					dialog.setMessage(notification.getNotificationContent());
					dialog.setPositiveButton(R.string.notify_dialog_confirm, null);
					dialog.create().show();
				}
			}
		} else {
			// Without a pipeline extra, the mode comes from isGoBuyer and defaults to seller mode.
			this.buyerMode = intent.getBooleanExtra("isGoBuyer", false);
			this.switchMode(this.buyerMode);
		}
		//自动升级
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		// The Wi-Fi restriction was lifted on the line above, so this update check runs on any
		// network.
		UmengUpdateAgent.update(this);
		// An update message already held by the application is shown in a dialog, passing its
		// force flag along.
		AppUpdateMessage updateMessage = TApplication.getInstance().retriveSystemUpdateMessage();
		if (updateMessage != null) {
			Dialogs.showSystemUpdateMessageBuilder(this, updateMessage.getUdpateDescription(),
					updateMessage.getVersionName(), updateMessage.getUpdateAddress(), updateMessage.getIsForce());
		}
	}

	public Animator getIndicatorInAnim() {
		// Slides the indicator container from 300 pixels below its place back up to its place.
		return ObjectAnimator.ofFloat(this.functionView, "translationY", new float[] { 300.0F, 0.0F });
	}

	public Animator getIndicatorOutAnim() {
		// Slides the container 300 pixels down. When that ends, the indicator is rebound to the
		// pager and the badge is redrawn while the container is out of view.
		ObjectAnimator indicatorOutAnim = ObjectAnimator.ofFloat(functionView, "translationY", new float[] { 0.0F, 300.0F });
		indicatorOutAnim.addListener(new Animator.AnimatorListener() {

			@Override
			public final void onAnimationCancel(Animator paramAnimator) {
			}

			@Override
			public final void onAnimationEnd(Animator paramAnimator) {
				tabPageIndicator.setViewPager(viewPager);
				if(buyerMode == true){
					updateMessageCount(AppState.noReadBuyerCount, true);
				}else{
					updateMessageCount(AppState.noReadSellerCount, false);
				}
			}

			@Override
			public final void onAnimationRepeat(Animator paramAnimator) {
			}

			@Override
			public final void onAnimationStart(Animator paramAnimator) {
			}
		});
		return indicatorOutAnim;
	}

	@Override
	public void onBackPressed() {
		// Only the first fragment of the current mode with an open popup gets it closed; in that
		// case back does nothing else.
		boolean isPopWindowOpening = false;
		
		if (this.buyerMode) {
			for (BaseFragment f : this.buyerFragments) {
				if (f.hasPopWindow()) {
					f.closePopWindow();
					isPopWindowOpening = true;
					break;
				}
			}
		} 
		else {
			for (BaseFragment f : this.sellerFragments) {
				if (f.hasPopWindow()) {
					f.closePopWindow();
					isPopWindowOpening = true;
					break;
				}
			}
		}
		
		// With no popup open, the app cache is cleared, a refresh is flagged in AppState, and the
		// task moves to the background instead of the activity finishing.
		if (!isPopWindowOpening) {
			AppCacheManager.getInstance(this).clear();
			AppState.needsRefresh = true;
			moveTaskToBack(true);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void onEvent(HomeBuyerInfo paramHomeBuyerInfo) {
		// The event's mode is stored first, so the refreshes and listeners below all use the new
		// mode.
		this.buyerMode = paramHomeBuyerInfo.getBuyerSwitch();
		if (this.buyerMode == true){
			// The previous snapshot for the new mode is recycled before it is replaced by the
			// event's bitmap.
			if(this.buyerBitmap != null)
			{
				if(!this.buyerBitmap.isRecycled()){
					this.buyerBitmap.recycle();
					this.buyerBitmap = null;
				}
			}
			this.buyerBitmap = paramHomeBuyerInfo.getBitmap();
			this.mainImage.setImageBitmap(this.buyerBitmap);
		}else{
			if(this.sellerBitmap != null)
			{
				if(!this.sellerBitmap.isRecycled()){
					this.sellerBitmap.recycle();
					this.sellerBitmap = null;
				}
			}
			this.sellerBitmap = paramHomeBuyerInfo.getBitmap();
			this.mainImage.setImageBitmap(this.sellerBitmap);
		}
		
		// First the pager hides and the frame flips out from 0 to -90 degrees while the new mode's
		// adapter is installed. The frame then flips back in from 90 to 0 degrees while the
		// indicator slides out and in. Finally the pager shows and the image hides. Each flip
		// lasts 300 ms.
		mainImage.setVisibility(View.VISIBLE);
		// The pivot is the pager's center; for a 1080x1920 pager that is (540, 960).
		final FlipAnimation incomingAnim = new FlipAnimation(90F, 0F, viewPager.getWidth() / 2, viewPager.getHeight() / 2, 310F, false);
		incomingAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public final void onAnimationEnd(Animation paramAnimation) {
				HomeActivity.this.viewPager.setVisibility(View.VISIBLE);
				HomeActivity.this.mainImage.setVisibility(View.GONE);
			}

			@Override
			public final void onAnimationRepeat(Animation paramAnimation) {
			}

			@Override
			public final void onAnimationStart(Animation paramAnimation) {
				// play(in).after(out) starts the slide-in after the slide-out ends, and
				// setDuration gives each one 300 ms. The indicator therefore moves for 600 ms
				// while the flip-in takes 300 ms.
				AnimatorSet localAnimatorSet = new AnimatorSet();
				Animator localObjectAnimator = HomeActivity.this
						.getIndicatorOutAnim();
				localAnimatorSet.play(HomeActivity.this.getIndicatorInAnim())
						.after(localObjectAnimator);
				localAnimatorSet.setDuration(300L);
				localAnimatorSet.start();
			}
		});
		incomingAnim.setDuration(300L);
		// Fill-after keeps the final rotation once the animation stops.
		incomingAnim.setFillAfter(true);
		incomingAnim.setInterpolator(new DecelerateInterpolator());
		FlipAnimation outGoingAnim = new FlipAnimation(0F, -90F, (int) (0.5D + viewPager.getWidth() / 2), (int) (0.5D + viewPager
				.getHeight() / 2), 310F, true);
		outGoingAnim.setDuration(300L);
		outGoingAnim.setFillAfter(true);
		outGoingAnim.setInterpolator(new AccelerateInterpolator());
		outGoingAnim
				.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public final void onAnimationEnd(
							Animation paramAnimation) {
						// After the flip-out, the image shows the snapshot of the mode being left,
						// if one exists, before the flip-in starts.
						if (HomeActivity.this.buyerMode) {
							if (HomeActivity.this.sellerBitmap != null) {
								HomeActivity.this.mainImage
										.setImageBitmap(HomeActivity.this.sellerBitmap);
							}
						} else if (HomeActivity.this.buyerBitmap != null) {
							HomeActivity.this.mainImage
									.setImageBitmap(HomeActivity.this.buyerBitmap);
						}
						subscribeFrame.startAnimation(incomingAnim);
					}

					@Override
					public final void onAnimationRepeat(
							Animation paramAnimation) {
					}

					@Override
					public final void onAnimationStart(
							Animation paramAnimation) {
						// The adapter swap happens as the frame starts turning away, while the
						// pager is already hidden.
						if (buyerMode) {
							refreshBuyer();
						} else {
							refreshSeller();
						}
					}
				});
		// The pager is hidden before the flip begins and shown again only when the flip-in ends.
		viewPager.setVisibility(View.GONE);
		subscribeFrame.startAnimation(outGoingAnim);
	}

	public void onEvent(BuyerBadgeClearedEvent paramBuyerBadgeClearedEvent) {
		// Resets the buyer badge to zero; the reset is not drawn while in seller mode.
		this.updateMessageCount(0, true);
	}

	public void onEvent(LocalSessionEvent paramLocalSessionEvent) {
		// The local-session event resets the seller badge to zero.
		this.updateMessageCount(0, false);
	}
	
	public void onEvent(UnreadBuyerEvent paramUnreadBuyerEvent) {
		// Unread events carry no count; the value is read from AppState.
		this.updateMessageCount(AppState.noReadBuyerCount, true);
	}

	public void onEvent(UnreadSellerEvent paramUnreadSellerEvent) {
		this.updateMessageCount(AppState.noReadSellerCount, false);
	}

	public void onEvent(MessageInfoHolder messageInfoHolder) {
		// Hands the message to the notification helper to post as a system notification.
		NotificationHelper.sendNotification(messageInfoHolder.getMessageInfo());
	}

	public void onEvent(LogoutEvent paramLogoutEvent) {
		// Logout restarts the message service, clears the current user and calls
		// MessagePrefs.outScrean. It then starts MainActivity and finishes this activity.
		TApplication.getInstance().restartMessageService();

		AppState.currentUser = null;
		MessagePrefs.outScrean();
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void refreshBuyer() {
		// The buyer adapter is created once; switching back installs the same instance again.
		if (this.buyerAdapter == null) {
			buyerAdapter = new BuyerHomePageAdapter(HomeActivity.this.getFragmentManager(), tabPageIndicator,
					HomeActivity.this.buyerFragments, this);
		}
			
		// A cached adapter no longer gets the indicator's page events once the other mode took them.
		this.tabPageIndicator.setOnPageChangeListener((BuyerHomePageAdapter) buyerAdapter);
		this.viewPager.setAdapter(buyerAdapter);
		MessagePrefs.goBuyerScrean();
		
	}

	public void refreshSeller() {
		// Same steps as refreshBuyer, using the seller adapter and fragment list.
		if(sellerAdapter == null)
		{
			sellerAdapter = new SellerHomePageAdapter(HomeActivity.this.getFragmentManager(), tabPageIndicator,
					HomeActivity.this.sellerFragments, this);
		}
		
		this.tabPageIndicator.setOnPageChangeListener((SellerHomePageAdapter) sellerAdapter);
		this.viewPager.setAdapter(this.sellerAdapter);
		MessagePrefs.goSellerScrean();
	}
}
