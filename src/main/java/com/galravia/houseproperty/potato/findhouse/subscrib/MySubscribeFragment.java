/*
 * Shows the current user's subscriptions in a pull-to-refresh list, with the user's avatar, an
 * unread-message dot and a footer for saved houses. init wires the views, animations and EventBus
 * registration. loadData then paints the list from the local subscription store and starts
 * background syncs. Each sync or event rereads the store before redrawing, so the list shows what
 * the store holds. A long press opens a delete popup added straight to the activity's window
 * manager; choosing delete runs the network delete in the background and then drops the entry from
 * the in-memory list, while the popup leaves the window only when its out-animation ends.
 */
package com.galravia.houseproperty.potato.findhouse.subscrib;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.base.BaseFragment;
import com.galravia.houseproperty.potato.findhouse.houselist.HouseListActivity;
import com.galravia.houseproperty.potato.findhouse.selectarea.SelectAreaActivity;
import com.galravia.houseproperty.potato.home.HomeBuyerInfo;
import com.galravia.houseproperty.potato.house.collection.FavoriteAbstract;
import com.galravia.houseproperty.potato.house.collection.FavoriteHouseManager;
import com.galravia.houseproperty.potato.house.collection.Placeholder;
import com.galravia.houseproperty.potato.message.LocalSessionEvent;
import com.galravia.houseproperty.potato.message.UnreadSellerEvent;
import com.galravia.houseproperty.potato.net.ImageLoader;
import com.galravia.houseproperty.potato.ui.image.CircleImageView;
import com.galravia.houseproperty.potato.ui.views.DeleteSubmitView;
import com.galravia.houseproperty.potato.ui.views.SelectFuncListener;
import com.galravia.houseproperty.potato.ui.xlistview.XListView;
import com.galravia.houseproperty.potato.user.BuyerInfoActivity;
import com.galravia.houseproperty.potato.user.UserInfoChangedEvent;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.lidroid.xutils.view.annotation.event.OnItemLongClick;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MySubscribeFragment extends BaseFragment implements View.OnClickListener, View.OnAttachStateChangeListener, XListView.XListViewListener, SelectFuncListener {

	private ImageView avatarView;
	
	private ImageView buyView;

	private ImageView newMessageView;
	
	private XListView listView;
	
	private MySubscribeFoot footView;
	
	private SubscribeInfo selectedSubscribe; // 选中的用户订阅项
	private int selectedPosition; // 选中的用户订阅项对应的索引位置

	List<SubscribeInfo> subscribeInfos;
	SubscribeListAdapter adapter;

	private DeleteSubmitView deleteSubmitView;
	private WindowManager.LayoutParams popLayoutParams;

	View popView;
	
	private FavoriteHouseManager favoriteSyncer = new FavoriteHouseManager();

	SubscribeManager subscribeNetwork = new SubscribeManager();
	private SubscribeInfoDao subscribeStore = new SubscribeInfoDao();

    private String buyerIdentifyTag = "TAG_FRAGMENT_BUYER_IDENTIFY";


	/**
	 * 加载订阅列表
	 */
	private void showSubscribes(List<SubscribeInfo> data) {
		// The adapter is reused; after its data is swapped, the list is told to rebind its rows.
		adapter.setData(data);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 加载用户头像
	 */
	private void loadAvatar()
	{
        // The bundled default avatar is decoded on each call and shown both when the request fails
        // and when a response arrives without a bitmap.
        final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.defaultavatar_icon);
        final BitmapDrawable defaultAvatar = new BitmapDrawable(getResources(), bitmap);
        int iconSize = getResources().getDimensionPixelOffset(R.dimen.buyer_icon);
        // A fixed query suffix is appended to the user's logo URL, and the icon dimension from
        // resources is passed as both width and height.
        ImageLoader.loadImage(AppState.currentUser.getLogo() + "?imageView/1/w/100/h/100/q/100", new ImageListener() {

            @Override
            public final void onErrorResponse(VolleyError volleyerror)
            {
                avatarView.setImageDrawable(defaultAvatar);
            }

            @Override
            public final void onResponse(ImageContainer imagecontainer, boolean flag)
            {
                if (imagecontainer.getBitmap() != null)
                    avatarView.setImageBitmap(imagecontainer.getBitmap());
                else
                if (defaultAvatar != null)
                    avatarView.setImageDrawable(defaultAvatar);
            }
        }, iconSize, iconSize);
	}

	/**
	 * 同步订阅
	 */
	private void syncSubscribes() {
		// The network sync runs off the main thread; onPostExecute then rereads the local store on
		// the main thread, so the list reflects whatever the sync wrote there.
		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				subscribeNetwork.syncUserSubscribe(AppState.currentUser.getUserId());
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				subscribeInfos = subscribeStore.findByUserId(AppState.currentUser.getUserId());
				showSubscribes(subscribeInfos);

				// Both indicators are stopped because this sync can start from the pull-to-refresh
				// callback as well as from loadData and events.
				listView.stopRefresh();
				listView.stopLoadMore();

				ImageLoader.cancelAll(MySubscribeFragment.this);
			}

		};

		AppUtils.executeAsyncTask(task);
	}

	/**
	 * 同步收藏
	 */
	private void syncFavorites() {
		// After the favorite sync, the footer is rebound from the user's favorite summary; a null
		// summary leaves the footer as it was.
		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				favoriteSyncer.syncUserFavorite(AppState.currentUser.getUserId());
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				FavoriteAbstract favoriteAbstract = AppState.currentUser.getFavoriteAbstract();
				if (favoriteAbstract != null) {
					footView.bindFavoriteAbstract(favoriteAbstract);
				}
			}

		};

		AppUtils.executeAsyncTask(task);
	}

	@Override
	protected final void inflateLayout() {
		super.inflateLayout();

		rootView = inflater.inflate(R.layout.il_my_subscribe, container, false);
	}

	@Override
	protected void init() {

		// Popup window settings: an attached dialog-type window that takes no focus, translucent,
		// filling the screen and anchored to the bottom. The same parameters are reused for every
		// delete popup.
		popLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		popLayoutParams.gravity = Gravity.BOTTOM;
		popLayoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
		popLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		popLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;


		listView = (XListView) rootView.findViewById(R.id.ll_my_subscribe);
		listView.setXListViewListener(this);

		avatarView = (CircleImageView) rootView.findViewById(R.id.iv_buyer_avater);
		avatarView.setOnClickListener(this);
		buyView = (ImageView) rootView.findViewById(R.id.tv_buy);
		buyView.setOnClickListener(this);		
		newMessageView = (ImageView) rootView.findViewById(R.id.iv_has_new_message);
		footView = new MySubscribeFoot(getActivity());
		listView.addFooterView(footView);

		adapter = new SubscribeListAdapter(getActivity(), new ArrayList<SubscribeInfo>());
		listView.setAdapter(adapter);

		loadAvatar();
		
		// One spare popup view is kept ready. A long press shows it and builds the next one, so
		// each popup shown is a fresh view with both listeners set.
		deleteSubmitView = new DeleteSubmitView(getActivity());
		deleteSubmitView.addOnAttachStateChangeListener(this);
		deleteSubmitView.setSelectFuncListener(this);

		funcLayoutInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.func_layout_in);
		funcInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.func_in);
		funcLayoutOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.func_layout_out);
		funcOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.func_out);

		// Removal from the window waits for this out-animation to end, and this is also where
		// popView goes back to null, which hasPopWindow reports.
		funcLayoutOutAnim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (popView != null) {
					getActivity().getWindowManager().removeView(popView);
					popView = null;
				}
			}
		});

		// Pairs with unregister in onDestroy; EventBus then delivers events to the onEvent methods
		// below by parameter type.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void loadData() {
		// Local data is shown first so the screen fills without waiting for the network, then both
		// syncs refresh it.
		subscribeInfos = subscribeStore.findByUserId(AppState.currentUser.getUserId());
		showSubscribes(subscribeInfos);

		FavoriteAbstract favoriteAbstract = AppState.currentUser.getFavoriteAbstract();
		if (favoriteAbstract != null) {
			footView.bindFavoriteAbstract(favoriteAbstract);
		}
		
		syncSubscribes();
		syncFavorites();
	}

	@OnItemClick(R.id.ll_my_subscribe)
	public void clickMySubscribeItem(AdapterView<?> parent, View view, int position, long id) {
		// 选中当前项
		listView.setItemChecked(position, true);

		// 打开房源列表页面
		Intent intent = new Intent(getActivity(), HouseListActivity.class);

		Bundle bundle = new Bundle();
		// List positions are one ahead of subscribeInfos indexes, so position 1 opens
		// subscribeInfos.get(0).
		bundle.putSerializable("subscribeInfo", subscribeInfos.get(position - 1));

		intent.putExtras(bundle);

		startActivity(intent);
	}

	@OnItemLongClick(R.id.ll_my_subscribe)
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		listView.setItemChecked(position, true);

		// Uses the same one-off mapping as a click. The entry and its index are kept for submit,
		// because the popup callback passes only a function id.
		selectedSubscribe = subscribeInfos.get(position - 1);
		selectedPosition = position - 1;

		popView = deleteSubmitView;
		deleteSubmitView = new DeleteSubmitView(getActivity());
		deleteSubmitView.addOnAttachStateChangeListener(this);
		deleteSubmitView.setSelectFuncListener(this);

		// Adding the view to the window manager fires onViewAttachedToWindow, which plays the
		// in-animations.
		getActivity().getWindowManager().addView(popView, popLayoutParams);

		return true;
	}

	@OnClick(R.id.tv_add_subscribe)
	public void onAddSubscribeClick(View v) {
		Intent intent = new Intent(getActivity(), SelectAreaActivity.class);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		if (v.equals(buyView))
		{
			// The whole fragment view is captured as a bitmap and posted inside a HomeBuyerInfo
			// event.
			Bitmap bitmap = AppUtils.convertViewToBitmap(rootView);
			EventBus.getDefault().post(new HomeBuyerInfo(false, bitmap));
		}
        if(v.equals(avatarView))
			startActivity(new Intent(getActivity(), BuyerInfoActivity.class));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		EventBus.getDefault().unregister(this);
		// A popup still on screen belongs to the activity's window manager, not to this fragment's
		// views, so it is removed here at once instead of after an animation.
		if (popView != null) {
			getActivity().getWindowManager().removeView(popView);
			popView = null;
		}
	}

	@Override
	public void onViewAttachedToWindow(View v) {
		// Every DeleteSubmitView gets this listener, so both parts of any popup animate in when it
		// is attached.
		v.findViewById(R.id.layout_func).startAnimation(funcLayoutInAnim);
		v.findViewById(R.id.front_view).startAnimation(funcInAnim);
	}

	@Override
	public void onViewDetachedFromWindow(View v) {
	}

	@Override
	public boolean hasPopWindow() {
		return popView != null;
	}

	@Override
	public void closePopWindow() {
		exit();
	}

	@Override
	public void submit(int funcId) {
		// exit only starts the out-animations; the popup is removed later, when funcLayoutOutAnim
		// ends.
		exit();

		switch (funcId) {
		case R.id.tv_delete_submit:
			// 在提交时记下要删除的订阅项及其位置
			final SubscribeInfo subscribeToDelete = selectedSubscribe;
			final int positionToDelete = selectedPosition;

			AsyncTask<Object, Object, Object> deleteSubscribe = new AsyncTask<Object, Object, Object>() {

				@Override
				protected void onPreExecute() {
				}

				@Override
				protected Object doInBackground(Object... params) {
					subscribeNetwork.deleteSubscribe(AppState.currentUser.getUserId(), subscribeToDelete);

					return null;
				}

				@Override
				protected void onPostExecute(Object result) {
					// Only after the network delete returns is the entry removed by its saved
					// index and the list redrawn; the store is not reread here.
					subscribeInfos.remove(positionToDelete);
					adapter.setData(subscribeInfos);
					adapter.notifyDataSetChanged();
				}

			};

			AppUtils.executeAsyncTask(deleteSubscribe);

			break;
		}
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh reruns only the subscription sync; load-more does nothing.
		syncSubscribes();
	}

	@Override
	public void onLoadMore() {
	}

	Animation funcLayoutInAnim;
	Animation funcInAnim;
	Animation funcLayoutOutAnim;
	Animation funcOutAnim;

	@Override
	public void exit() {
		// With no popup showing, no animation starts, so a close or a submit then changes nothing
		// on screen.
		if (popView != null) {
			popView.findViewById(R.id.layout_func).startAnimation(funcLayoutOutAnim);
			popView.findViewById(R.id.front_view).startAnimation(funcOutAnim);
		}
	}

	public void onEvent(SubscribeHelper holder) {
		syncSubscribes();
	}

	/**
	 * These two handlers call the manager directly on the thread that posted the event, then
	 * reread the store and redraw.
	 */
	public void onEvent(SubscribeInfoHolder holder) {
		subscribeNetwork.readSubscribeChanged(holder.getSubscribeInfo());

		subscribeInfos = subscribeStore.findByUserId(AppState.currentUser.getUserId());
		showSubscribes(subscribeInfos);
	}

	public void onEvent(SubscribeInfoWrapper wrapper) {
		subscribeNetwork.readSubscribe(wrapper.getSubscribeInfo());

		subscribeInfos = subscribeStore.findByUserId(AppState.currentUser.getUserId());
		showSubscribes(subscribeInfos);
	}

	/**
	 * A Placeholder event only triggers a fresh favorite sync; its contents are not read.
	 */
	public void onEvent(Placeholder emptyEvent) {
		syncFavorites();
	}

	/**
	 * LocalSessionEvent hides the unread dot and UnreadSellerEvent shows it, so whichever arrives
	 * last decides.
	 */
	public void onEvent(LocalSessionEvent event) {
		newMessageView.setVisibility(View.GONE);
	}

	public void onEvent(UnreadSellerEvent unreadSellerEvent) {
        newMessageView.setVisibility(View.VISIBLE);
    }

	public void onEvent(UserInfoChangedEvent store) {
		loadAvatar();
	}

}
