/*
 * Shows the current user's published houses as pages in a ViewPager with a matching dot indicator,
 * filled first from the local store and then replaced by the remote list. Overlay panels (rating
 * help, seller info edit, delete confirm, logo edit) are added straight to the activity's
 * WindowManager as popView. They animate in on attach, and exit() animates them out. When the
 * layout out-animation ends, the panel is removed and any follow-up chosen in submit(int) is
 * opened. EventBus events, registered in onCreate and dropped in onDestroy, trigger reloads,
 * deletion and camera or gallery launches. onActivityResult uploads the chosen photos in
 * AsyncTasks and then refreshes the pages.
 */
package com.galravia.houseproperty.potato.houseresource;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.StoragePaths;
import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.base.BaseFragment;
import com.galravia.houseproperty.potato.home.HomeBuyerInfo;
import com.galravia.houseproperty.potato.message.BuyerBadgeClearedEvent;
import com.galravia.houseproperty.potato.message.UnreadBuyerEvent;
import com.galravia.houseproperty.potato.sellhouse.publish.HouseListedEvent;
import com.galravia.houseproperty.potato.sellhouse.publish.PublishHouseActivity;
import com.galravia.houseproperty.potato.thrift.UserDto;
import com.galravia.houseproperty.potato.ui.dialog.AlertDialogCompat;
import com.galravia.houseproperty.potato.ui.views.DeleteSubmitView;
import com.galravia.houseproperty.potato.ui.views.PointScrollView;
import com.galravia.houseproperty.potato.ui.views.viewpager.CustomViewPager;
import com.galravia.houseproperty.potato.user.UserActionListener;
import com.galravia.houseproperty.potato.user.UserBasicEditFragment;
import com.galravia.houseproperty.potato.user.UserDao;
import com.galravia.houseproperty.potato.user.UserInfo;
import com.galravia.houseproperty.potato.user.UserService;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.DialogUtils;
import com.galravia.houseproperty.potato.util.PhotoUpload;
import com.galravia.houseproperty.potato.util.PhotoUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Acts as the attach listener and function listener for every overlay it builds, and as the submit
 * and change callback for the logo, name and price editors.
 */
public class MyHouseFragment extends BaseFragment implements
		View.OnAttachStateChangeListener, ChangeCompleteListener,
		HouseResourceSubmitter, UserActionListener {
	private SellerInfoEditFuncLayerView sellerInfoEditView;

	private DeleteSubmitView deleteSubmitView;
	SellerLogoEditFuncLayerView sellerLogoEditView;

	/**
	 * The overlay currently attached to the WindowManager, or null when none is. It stays set
	 * during the out-animation and is cleared only when that animation ends.
	 */
	View popView;

	UserBasicEditFragment userBasicEditFragment;

	Animation layoutInAnim;

	Animation frontInAnim;

	Animation layoutOutAnim;
	Animation frontOutAnim;
	EditMyHousePriceFragment editPriceFragment;

	@ViewInject(R.id.vp_my_house)
	CustomViewPager viewPager;

	@ViewInject(R.id.sv_point)
	PointScrollView pointScrollView;

	@ViewInject(R.id.rl_my_house_list)
	View houseListLayout;

	@ViewInject(R.id.iv_has_new_message)
	private ImageView newMessageIcon;

	@ViewInject(R.id.iv_no_publish_house)
	ImageView noPublishIcon;

	MyHousePageAdapter pageAdapter;

	/**
	 * The last logo request received. onActivityResult uses its callback to show the new logo
	 * before the upload finishes, so a result for request 1 or 2 expects this to be set.
	 */
	private HouseResourceModeConfig logoEvent;

	/**
	 * Target file of the logo camera shot (request 1); deleted when that shot is not returned OK.
	 */
	private File cameraFile;

	/**
	 * Target file of the identification photo (request 10).
	 */
	private File captureFile;

	/**
	 * The house that a pending delete confirmation or identification upload applies to. It is set
	 * by showDeleteSubmitView and by the identification event.
	 */
	HouseResource houseResource;

	private HouseRatingHelpView ratingHelpView;

	/**
	 * Shared by every overlay: an attached-dialog window that takes no key focus, is translucent,
	 * fills the screen and is anchored at the bottom.
	 */
	WindowManager.LayoutParams windowParams;

	/**
	 * Used for the list and detail fetches; the separate houseService instance below handles
	 * identification upload and deletion.
	 */
	HouseResourceRepository houseRemoteService = new HouseResourceRepository();

	HouseResourceDao houseLocalStore = new HouseResourceDao();

	/**
	 * 远程服务，用于上传用户信息
	 */
	private UserService userRemoteService = new UserService();
	/**
	 * 本地服务，用于保存用户信息
	 */
	private UserDao userLocalStore = new UserDao();

	HouseResourceRepository houseService = new HouseResourceRepository();

	@Override
	protected final void createView() {
		super.createView();

		// Inflates without a parent, so the layout's root layout parameters are not resolved
		// against a container here.
		rootView = inflater.inflate(R.layout.il_my_house, null);
	}

	@Override
	public void changeComplete(Bitmap bitmap) {
		// Hands the new logo bitmap to the page adapter together with the pager so the shown pages
		// can be redrawn with it.
		pageAdapter.reloadData(viewPager, bitmap);
	}

	/**
	 * Tag under which the name-edit fragment is added to fl_front; hasPopWindow and closePopWindow
	 * look it up by this tag.
	 */
	String sellerBasicTag = "TAG_FRAGMENT_EDIT_SELLER_BASIC";

	private String priceTag = "TAG_FRAGMENT_ADJUST_HOUSE_PRICE";

	@Override
	public void closePopWindow() {
		// The tag lookups only decide whether to animate out. The fragment animated is the one
		// held in the field when it was shown.
		exit();
		if (getActivity().getFragmentManager()
				.findFragmentByTag(priceTag) != null) {
			editPriceFragment.startAnimOut();
		}
		if (getActivity().getFragmentManager().findFragmentByTag(
				sellerBasicTag) != null) {
			userBasicEditFragment.startAnimOut();
		}
	}

	@Override
	public void exit() {
		// Only starts the out-animations. Removal happens in the layoutOutAnim listener, so
		// popView is still non-null right after this returns.
		if (popView != null) {
			popView.findViewById(R.id.layout_func).startAnimation(layoutOutAnim);
			popView.findViewById(R.id.front_view).startAnimation(frontOutAnim);
		}
	}

	@Override
	public boolean hasPopWindow() {
		// True while an overlay is attached (including during its out-animation) or while either
		// editor fragment can be found by its tag.
		return popView != null
				|| getActivity().getFragmentManager().findFragmentByTag(
						priceTag) != null
				|| getActivity().getFragmentManager().findFragmentByTag(
						sellerBasicTag) != null;
	}

	@Override
	protected void init() {
		super.init();

		layoutInAnim = AnimationUtils.loadAnimation(getActivity(),
				R.anim.func_layout_in);
		frontInAnim = AnimationUtils.loadAnimation(getActivity(),
				R.anim.func_in);

		layoutOutAnim = AnimationUtils.loadAnimation(getActivity(),
				R.anim.func_layout_out);
		frontOutAnim = AnimationUtils.loadAnimation(getActivity(),
				R.anim.func_out);

		// Only the layout out-animation carries a listener, so its end alone drives removal of the
		// overlay and the opening of a follow-up.
		layoutOutAnim.setAnimationListener(new Animation.AnimationListener() {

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
					// A follow-up is opened only after the old overlay is gone, so one popView is
					// attached at a time. Resetting pendingAction to -1 here also stops the
					// MODIFY_NAME check below from matching.
					if (pendingAction == MODIFY_LOGO) {
						pendingAction = -1;
						popView = sellerLogoEditView;
						getActivity().getWindowManager().addView(popView,
								windowParams);
					}
					if (pendingAction == MODIFY_NAME) {
						pendingAction = -1;
						FragmentManager fm = getActivity()
								.getFragmentManager();
						FragmentTransaction ft = fm.beginTransaction();

						// Reuses a name editor already known to the FragmentManager. It passes the
						// current user under the "userInfo" key before commit and registers this
						// fragment for its callbacks.
						userBasicEditFragment = (UserBasicEditFragment) fm
								.findFragmentByTag(sellerBasicTag);
						if (userBasicEditFragment == null) {
							userBasicEditFragment = new UserBasicEditFragment();
						}
						ft.add(R.id.fl_front, userBasicEditFragment,
								sellerBasicTag);
						Bundle data = new Bundle();
						data.putSerializable("userInfo", AppState.currentUser);
						userBasicEditFragment.setArguments(data);
						ft.commit();
						userBasicEditFragment.setSelectFuncListener(MyHouseFragment.this);
					}
				}
			}
		});

		// Each overlay gets this fragment as its attach listener, so attaching it to the window
		// starts the in-animations. It also gets this fragment as its function listener, so exit
		// and submit calls come back here.
		ratingHelpView = new HouseRatingHelpView(getActivity());
		ratingHelpView.addOnAttachStateChangeListener(this);
		ratingHelpView.setSelectFuncListener(this);

		sellerInfoEditView = new SellerInfoEditFuncLayerView(getActivity());
		sellerInfoEditView.addOnAttachStateChangeListener(this);
		sellerInfoEditView.setSelectFuncListener(this);

		deleteSubmitView = new DeleteSubmitView(getActivity());
		deleteSubmitView.addOnAttachStateChangeListener(this);
		deleteSubmitView.setSelectFuncListener(this);

		sellerLogoEditView = new SellerLogoEditFuncLayerView(getActivity());
		sellerLogoEditView.addOnAttachStateChangeListener(this);
		sellerLogoEditView.setSelectFuncListener(this);

		windowParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		windowParams.gravity = Gravity.BOTTOM;
		// The soft keyboard is requested visible for the overlays even though FLAG_NOT_FOCUSABLE
		// keeps them from taking key focus.
		windowParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
		windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
	}

	@Override
	protected void loadData() {
		super.loadData();
		// The local list is shown at once, and the remote fetch then replaces it when it returns.
		refreshHouseList();
		loadRemoteData();

		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int index) {
				// Keeps the dot indicator on the same index as the selected page.
				pointScrollView.setSelectItem(index);
			}
		});
	}

	public void loadRemoteData() {
		AppUtils.executeAsyncTask(new AsyncTask() {

			@Override
			protected void onPreExecute() {
			}

			@Override
			protected Object doInBackground(Object... params) {
				List<HouseResource> houseResources = houseRemoteService
						.retriveUserHouseResourceList(
								AppState.currentUser.getUserId());
				// The local rows for the user are replaced only when the server returns at least
				// one house. An empty remote list leaves the stored houses untouched even though
				// the UI switches to the empty state. Each house is saved with the flag false.
				if (houseResources != null && houseResources.size() > 0) {
					houseLocalStore.deleteLocalUserHouse(AppState.currentUser
							.getUserId());
					for (int i = 0; i < houseResources.size(); i++) {
						houseLocalStore.saveLocalUserHouse(
								houseResources.get(i),
								houseResources.get(i).getHouseId(), false);
					}
				}
				return houseResources;
			}

			@Override
			protected void onPostExecute(Object result) {
				List<HouseResource> houseResources = (List<HouseResource>) result;
				// A null result leaves the pages and indicator as they were.
				if (houseResources == null) {
					return;
				}
				if (houseResources.isEmpty()) {
					houseListLayout.setVisibility(View.GONE);
					noPublishIcon.setVisibility(View.VISIBLE);
				} else {
					houseListLayout.setVisibility(View.VISIBLE);
					noPublishIcon.setVisibility(View.GONE);
				}
				// Rebuilds the dots so there is one per house. For example, 3 houses give 3 dots
				// with the first selected.
				pageAdapter.refreshData(viewPager, houseResources);
				pointScrollView.removeAllViews();
				for (int i = 0; i < houseResources.size(); i++) {
					pointScrollView.addPoint();
				}
				pointScrollView.setSelectItem(0);
				// Each time the remote list comes back empty, a dialog offers to open the publish
				// screen. This includes the first load and any reload after a listing or name
				// change.
				if (houseResources.isEmpty()) {
					AlertDialogCompat.Builder builder = new AlertDialogCompat.Builder(getActivity());
					builder.setTitle(R.string.sell_house);
					builder.setMessage(R.string.sell_house_publish_notice);
					builder.setPositiveButton(R.string.start_publich,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(getActivity(),
											PublishHouseActivity.class);
									startActivity(intent);
									dialog.dismiss();
								}
							});
					builder.setNegativeButton(R.string.cancel, null);
					builder.create().show();
				}
			}
		});

	}

	public void loadRemoteData(final int houseId) {
		AppUtils.executeAsyncTask(new AsyncTask() {

			@Override
			protected void onPreExecute() {
			}

			@Override
			protected Object doInBackground(Object... params) {
				HouseResource houseResource = houseRemoteService
						.retriveHouseDetail(AppState.currentUser.getUserId(),
								houseId);
				// With no answer from the server the stored copy is shown again.
				return houseLocalStore.saveLocalUserHouse(houseResource, houseId, true);
			}

			@Override
			protected void onPostExecute(Object result) {
				// Only this one page is reloaded. Other pages and the dot count are unchanged.
				HouseResource houseResource = (HouseResource) result;
				pageAdapter.reloadData(viewPager, houseResource);
			}
		});

	}

	/**
	 * Path of the last logo image chosen, passed to uploadLogo.
	 */
	private String imagePath = "";

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Request codes: 1 is the logo camera shot and 2 is the gallery pick, both started from
		// onEvent(HouseResourceModeConfig). 10 is the identification photo started from
		// onEvent(house.identify.HouseResourceHolder).
		if (resultCode == getActivity().RESULT_OK) {
			switch (requestCode) {
			case 1:
				if (cameraFile != null) {
					PhotoUpload upload = PhotoUtils.getPhotoUpload(
							getActivity(), cameraFile.getAbsolutePath());
					// The decoded bitmap is shown through the logo callback before the upload
					// starts, so the new logo appears even if the upload later fails.
					Bitmap bitmap = upload.getDisplayImage(getActivity());
					logoEvent.getChangeUserLogoCallBack().changeComplete(
							bitmap);

					imagePath = cameraFile.getAbsolutePath();

					this.uploadLogo(AppState.currentUser, imagePath);
				} else {
					DialogUtils.showToast(getActivity(), "照相失败，请重试！");
				}
				break;
			case 2:
				if (data != null) {
					Uri uri = data.getData();
					if (uri != null) {
						// The gallery returns a content Uri, which is resolved to a file path. The
						// path uploaded is the one PhotoUpload reports, not the resolved path
						// itself.
						String path = PhotoUtils.getRealPathFromURI(
								getActivity(), uri);
						PhotoUpload upload = PhotoUtils.getPhotoUpload(
								getActivity(), path);
						Bitmap bitmap = upload.getDisplayImage(getActivity());
						logoEvent.getChangeUserLogoCallBack().changeComplete(
								bitmap);

						imagePath = upload.getImagePath();

						this.uploadLogo(AppState.currentUser, imagePath);
					}
				}
				break;
			// The upload targets houseResource as set by the last house.identify.HouseResourceHolder. The file
			// path reaches doInBackground as the first element of the params array.
			case 10:
				if (captureFile != null) {
					String filePath = captureFile.getAbsolutePath();

					AppUtils.executeAsyncTask(new AsyncTask() {

						@Override
						protected void onPreExecute() {
							DialogUtils.showProgressDialog(getActivity(),
									"正在上传，请稍候...");
						}

						@Override
						protected Object doInBackground(Object... params) {
							String filePath = ((String[]) params)[0];
							String msg = houseService.requestHouseIdentify(
									AppState.currentUser.getUserId(),
									houseResource.getHouseId(), filePath);
							return msg;
						}

						@Override
						protected void onPostExecute(Object result) {
							String msg = (String) result;
							DialogUtils.closeProgressDialog();
							// An empty reply counts as failure. Otherwise the whole list is
							// fetched again to show the new identification state.
							if (TextUtils.isEmpty(msg)) {
								DialogUtils.showToast(getActivity(),
										"网络异常，上传图像失败，请重试！");
							} else {
								loadRemoteData();
							}
						}
					}, new String[] { filePath });

				} else {
					DialogUtils.showToast(getActivity(), "照相失败，请重试！");
				}
				break;
			}
		} else {
			// On a non-OK result of the logo camera shot its file is deleted; captureFile is left on
			// disk.
			if (requestCode == 1 && cameraFile != null) {
				cameraFile.delete();
			}
		}
		// The superclass is called for every request code and result, handled or not.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@OnClick(R.id.btn_add_house)
	public void onAddHouseClick(View view) {
		startActivity(new Intent(getActivity(), PublishHouseActivity.class));
	}

	/**
	 * 上传用户LOGO
	 * 
	 * @param info
	 * @param path
	 *            图像对应的手机本地路径
	 */
	private void uploadLogo(final UserInfo info, final String path) {
		AppUtils.executeAsyncTask(new AsyncTask() {

			@Override
			protected Object doInBackground(Object... paramArr) {
				// A null DTO means the update failed; the null result then produces the failure
				// toast in onPostExecute.
				UserDto userDto = userRemoteService.updateUserInfo(info, path);
				if (userDto == null) {
					return null;
				}
				// When called from onActivityResult, info is AppState.currentUser itself, so the
				// local image and logo URL set here are part of what updateLocalUser saves.
				if (!TextUtils.isEmpty(path)) {
					AppState.currentUser.setLocalImage(path);
					AppState.currentUser.setLogo(userDto.getLogo());
					userLocalStore.updateLocalUser(info);
				}
				return userDto.getLogo();
			}

			@Override
			protected void onPostExecute(Object result) {
				String remoteUrl = (String) result;
				// The toast appears whenever the returned logo URL is empty, including when the
				// server answered but gave no logo.
				if (TextUtils.isEmpty(remoteUrl)) {
					DialogUtils.showToast(getActivity(), "网络异常，头像修改失败，请重试！");
				}
			}
		}, new String[0]);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtils.i("reg MyHouseFragment event receiver............");
		// Registration happens in onCreate and is undone in onDestroy, so events are received for
		// the whole fragment lifetime, not only while it is visible.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtils.i("unreg MyHouseFragment event receiver............");
		EventBus.getDefault().unregister(this);
		// An overlay still attached when the fragment is destroyed is removed here, because the
		// out-animation listener will not run.
		if (popView != null) {
			getActivity().getWindowManager().removeView(popView);
			popView = null;
		}
	}

	/**
	 * 接收房源认证事件，拍照后上传
	 * 
	 * @param event
	 */
	public void onEvent(com.galravia.houseproperty.potato.house.identify.HouseResourceHolder event) {
		houseResource = event.getHouseResource();
		// A random file name gives each identification photo its own file. The result returns to
		// onActivityResult with request code 10.
		String fileName = UUID.randomUUID().toString() + ".jpg";
		captureFile = AppUtils.openCamera(StoragePaths.IMAGE_DIR, fileName,
				this, 10);
	}

	@SuppressWarnings("unused")
	public void onEvent(HouseId houseId) {
		loadRemoteData(houseId.getHouseId());
	}

	public void onEvent(
			com.galravia.houseproperty.potato.houseresource.picture.HouseResourceHolder event) {
		// Reloads only the page of the house carried by the picture event.
		loadRemoteData(event.getHouseResource().getHouseId());
	}

	/**
	 * 接收修改logo事件
	 * 
	 * @param config
	 */
	public void onEvent(HouseResourceModeConfig config) {
		logoEvent = config;
		// MODE_VIEW opens the gallery (request 2) and MODE_EDIT opens the camera (request 1). Both
		// are posted by submit(int) for the picture-select and capture buttons.
		if (config.getMode() == HouseResourceModeConfig.MODE_VIEW) {
			Intent picAction = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(picAction, 2);
		}
		if (config.getMode() == HouseResourceModeConfig.MODE_EDIT) {
			LogUtils.i("call camera......................................");
			// The logo shot always uses this fixed file name in the image directory.
			cameraFile = AppUtils.openCamera(StoragePaths.IMAGE_DIR,
					"用户头像.jpg", this, 1);
		}
	}

	@OnClick(R.id.btn_buy_house)
	public void onGoBuyClick(View view) {
		// Captures the current screen as a bitmap and posts it with the buyer home event.
		Bitmap bitmap = AppUtils.convertViewToBitmap(rootView);
		EventBus.getDefault().post(new HomeBuyerInfo(true, bitmap));
	}

	private void refreshHouseList() {
		pointScrollView.removeAllViews();
		List<HouseResource> localUserHouses = houseLocalStore
				.getLocalUserHouseByUserId(AppState.currentUser.getUserId());
		// A new adapter is built on each call, so the pager's pages always match the local store
		// at that moment.
		pageAdapter = new MyHousePageAdapter(this, localUserHouses);
		viewPager.setAdapter(pageAdapter);

		for (int i = 0; i < localUserHouses.size(); i++) {
			pointScrollView.addPoint();
		}
		pointScrollView.setSelectItem(0);
		// An empty local list hides the pager and shows the no-house image instead.
		if (localUserHouses.isEmpty()) {
			houseListLayout.setVisibility(View.GONE);
			noPublishIcon.setVisibility(View.VISIBLE);
		} else {
			houseListLayout.setVisibility(View.VISIBLE);
			noPublishIcon.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public void onEvent(final HouseResourceCarrier event) {
		// Posted by submit(int) after the delete confirmation. The delete request runs in the
		// background, and the list is then rebuilt from the local store.
		AppUtils.executeAsyncTask(new AsyncTask() {

			@Override
			protected Object doInBackground(Object... params) {
				houseService.deleteHouse(AppState.currentUser.getUserId(),
						event.getHouseResource());
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				refreshHouseList();
			}
		}, new Void[0]);
	}

	public void onEvent(HouseResourceHolder obj) {
		// Reloads only the page of the house carried by this event.
		loadRemoteData(obj.getHouseResource().getHouseId());
	}

	public void onEvent(BuyerBadgeClearedEvent event) {
		// The new-message icon is hidden when the buyer badge is cleared and shown when an unread
		// buyer event arrives.
		newMessageIcon.setVisibility(View.GONE);
	}

	public void onEvent(UnreadBuyerEvent event) {
		newMessageIcon.setVisibility(View.VISIBLE);
	}

	public void onEvent(HouseListedEvent event) {
		// A newly listed house triggers a full reload of the list.
		loadRemoteData();
	}

	/**
	 * Runs for each overlay as the WindowManager attaches it. Every overlay must contain both
	 * layout_func and front_view children.
	 */
	@Override
	public void onViewAttachedToWindow(View v) {
		// 启动动画
		v.findViewById(R.id.layout_func).startAnimation(layoutInAnim);
		v.findViewById(R.id.front_view).startAnimation(frontInAnim);
	}

	@Override
	public void onViewDetachedFromWindow(View paramView) {
	}

	public void showDeleteSubmitView(HouseResource houseResource) {
		// The house is kept so that the later delete confirmation in submit(int) posts the right
		// house.
		this.houseResource = houseResource;
		popView = deleteSubmitView;
		getActivity().getWindowManager().addView(popView, windowParams);
	}

	/**
	 * An existing price fragment is reused by tag and re-initialised with the chosen house before
	 * it is added to fl_front; an editor already shown is left as it is.
	 */
	public void showHousePrice(HouseResource houseResource) {

		FragmentManager fm = getActivity().getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();

		editPriceFragment = (EditMyHousePriceFragment) fm
				.findFragmentByTag(priceTag);
		if (editPriceFragment == null) {
			editPriceFragment = new EditMyHousePriceFragment();
		} else if (editPriceFragment.isAdded()) {
			return;
		}
		editPriceFragment.init(houseResource, this);

		ft.add(R.id.fl_front, editPriceFragment, priceTag);
		ft.commit();

	}

	/**
	 * The rating help and seller info panels are shown with the same shared window parameters.
	 */
	public void showRatingHelpView() {
		popView = ratingHelpView;
		getActivity().getWindowManager().addView(popView, windowParams);
	}

	public void showSellerInfoEditFuncLayerView() {
		popView = sellerInfoEditView;
		getActivity().getWindowManager().addView(popView, windowParams);
	}

	@Override
	public void submit(int type) {
		// The overlay starts closing first. Its out-animation ends on a later frame, after
		// pendingAction has been set below, so the follow-up opens once the old panel has gone.
		exit();
		switch (type) {
		case R.id.tv_delete_submit:
			EventBus.getDefault().post(new HouseResourceCarrier(houseResource));
			break;
		case R.id.tv_capture:
			EventBus.getDefault()
					.post(new HouseResourceModeConfig(
							HouseResourceModeConfig.MODE_EDIT, this));
			break;
		case R.id.tv_picture_select:
			EventBus.getDefault()
					.post(new HouseResourceModeConfig(
							HouseResourceModeConfig.MODE_VIEW, this));
			break;

		// Name and logo changes only record the follow-up. The actual editor opens in the
		// out-animation listener.
		case R.id.tv_modify_name:
			pendingAction = MODIFY_NAME;
			break;
		case R.id.tv_modify_logo:
			pendingAction = MODIFY_LOGO;
			break;

		}
	}

	/**
	 * -1 means no follow-up is pending; otherwise it holds MODIFY_NAME or MODIFY_LOGO.
	 */
	int pendingAction = -1;

	int MODIFY_NAME = 0;

	int MODIFY_LOGO = 1;

	/**
	 * 修改名称后上传用户信息（与上传LOGO相同），成功后重新加载房源，卡片上的房东信息随之更新
	 */
	@Override
	public void submit(final UserInfo info) {
		AppUtils.executeAsyncTask(new AsyncTask() {

			@Override
			protected Object doInBackground(Object... paramArr) {
				// The local user is updated only after the server accepts the change.
				UserDto userDto = userRemoteService.updateUserInfo(info);
				if (userDto != null) {
					userLocalStore.updateLocalUser(info);
				}
				return userDto;
			}

			@Override
			protected void onPostExecute(Object result) {
				if (result == null) {
					DialogUtils.showToast(getActivity(), "网络异常，名称修改失败，请重试！");
				} else {
					loadRemoteData();
				}
			}
		}, new String[0]);
	}

	@Override
	public void submit(HouseResource result) {
		// Reloads only the house passed back by the editor.
		loadRemoteData(result.getHouseId());
	}
}
