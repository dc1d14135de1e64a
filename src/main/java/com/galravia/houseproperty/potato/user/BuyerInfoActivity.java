/*
 * Lets the signed-in buyer view and edit their profile: avatar, buying intention, profession, real
 * name and identity check. It binds from AppState.currentUser and edits that same object through
 * the userInfo reference. Name and profession changes come back from overlay fragments in fl_front
 * through submit(UserInfo), while the avatar comes from the camera or gallery via a popup and
 * onActivityResult. onBackPressed first closes any open overlay or popup; only when none is open
 * does it upload the profile and the chosen photo path in the background and then finish.
 */
package com.galravia.houseproperty.potato.user;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.StoragePaths;
import com.galravia.houseproperty.potato.base.BaseActivity;
import com.galravia.houseproperty.potato.net.ImageLoader;
import com.galravia.houseproperty.potato.thrift.UserDto;
import com.galravia.houseproperty.potato.ui.views.ConfirmPopWindow;
import com.galravia.houseproperty.potato.ui.views.SelectFuncViewListener;
import com.galravia.houseproperty.potato.user.identify.BuyerIdentifyFragment;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.DialogUtils;
import com.galravia.houseproperty.potato.util.PhotoUpload;
import com.galravia.houseproperty.potato.util.PhotoUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

import de.greenrobot.event.EventBus;

/**
 * Screen for editing the current buyer's profile. Sub-editors open as fragments in fl_front. The
 * edits and a newly chosen avatar are sent only when the screen is left through onBackPressed.
 */
public class BuyerInfoActivity extends BaseActivity implements View.OnAttachStateChangeListener,
		SelectFuncViewListener, UserActionListener {

	@ViewInject(R.id.iv_user_avatar)
	private ImageView avatarView;

	@ViewInject(R.id.tv_user_mobile)
	private TextView mobileView;

	@ViewInject(R.id.tv_buyer_for)
	private TextView buyerForView;

	@ViewInject(R.id.tv_user_profession)
	private TextView professionView;

	@ViewInject(R.id.tv_user_real_name)
	private TextView realNameView;

	@ViewInject(R.id.tv_user_identify)
	private TextView identifyView;

	/**
	 * Bitmap copy of the default avatar, decoded once in initWidgets and given to ImageLoader both
	 * while loading and when loading fails.
	 */
	private Drawable defaultAvatar;
	private ConfirmPopWindow funcPopup;
	/**
	 * Camera row for the popup, inflated once in initWidgets and added to the popup again on each
	 * avatar click.
	 */
	private View dialogItemView;

	/**
	 * The three intention labels; a row's index is what clickBuyerFor passes to
	 * setBuyingIntention.
	 */
	private String[] buyerIntentions;
	/**
	 * Target file of the last camera launch, set by submit(View) and read back when request code 1
	 * returns.
	 */
	private File photoFile;

	/**
	 * Same object as AppState.currentUser once loadData runs, so setters called on it change the
	 * shared user at once.
	 */
	private UserInfo userInfo;
	private BuyerProfessionFragment professionFragment;
	private UserBasicEditFragment basicEditFragment;
	private BuyerIdentifyFragment identifyFragment;

	UserService userService = new UserService();
	UserDao localUserStore = new UserDao();

	/**
	 * Path of the newly chosen avatar. It stays empty when none was picked, and then the upload
	 * task skips the logo and local image updates.
	 */
	private String photoPath = "";
	/**
	 * True while the photo popup is attached to the window; onBackPressed uses it to close the
	 * popup instead of leaving.
	 */
	private boolean funcViewShown = false;

	/**
	 * Tags under which the three overlay fragments are added, so onBackPressed can find which one
	 * is open.
	 */
	private String identifyFragmentTag = "TAG_FRAGMENT_BUYER_IDENTIFY";
	private String basicEditFragmentTag = "TAG_FRAGMENT_EDIT_BUYER_BASIC";
	private String professionFragmentTag = "TAG_FRAGMENT_EDIT_BUYER_PROFESSION";

	/**
	 * An empty logo shows the bundled default avatar; otherwise the image is requested at screen
	 * width by 80% of it, e.g. 1080 by 864 pixels. A blank intention keeps the text already in the
	 * view, and identity statuses 0 to 3 each pick a label while any other value leaves the label
	 * as it was.
	 */
	private void bindUserInfo(UserInfo user) {
		if (TextUtils.isEmpty(user.getLogo())) {
			avatarView.setImageResource(R.drawable.defaultavatar_icon_l);
		} else {
			ImageLoader.loadImage(user.getLogo(), ImageLoader.getImageListener(
					avatarView, defaultAvatar, defaultAvatar, true),
					AppState.screenWidth, (int) (AppState.screenWidth * .8f));
		}

		mobileView.setText(user.getMobile());
		realNameView.setText(user.getTitle());

		if (!StringUtils.isBlank(user.getBuyerIntentionStr())) {
			buyerForView.setText(user.getBuyerIntentionStr());
		}

		professionView.setText(user.getProfession());

		switch (user.getIdentityStatus()) {
		case 0:
			identifyView.setText("马上认证");
			break;
		case 1:
			identifyView.setText("认证中");
			break;
		case 2:
			identifyView.setText("已认证");
			break;
		case 3:
			identifyView.setText("认证失败");
			break;
		default:
			break;
		}
	}

	@Override
	protected final void loadData() {
		super.loadData();

		// A reference, not a copy, so every later edit to userInfo acts on the shared current
		// user.
		userInfo = AppState.currentUser;
		bindUserInfo(userInfo);
	}

	@Override
	protected final void initLayout() {
		super.initLayout();
		setContentView(R.layout.il_buyer_edit_info);
	}

	@Override
	protected final void initWidgets() {
		super.initWidgets();

		// Sizes the avatar view to the same width and 0.8 ratio that bindUserInfo requests from
		// ImageLoader.
		ViewGroup.LayoutParams params = avatarView.getLayoutParams();
		params.height = (int) (AppState.screenWidth * .8f);
		params.width = AppState.screenWidth;

		// Attach and detach of the popup call onViewAttachedToWindow and onViewDetachedFromWindow,
		// which keep funcViewShown in step; its choices come back through the
		// SelectFuncViewListener methods below.
		funcPopup = new ConfirmPopWindow(BuyerInfoActivity.this);
		funcPopup.addOnAttachStateChangeListener(this);
		funcPopup.setSelectFuncListener(this);

		dialogItemView = LayoutInflater.from(this).inflate(R.layout.il_dialog_item,
						null);
		TextView textView = (TextView) dialogItemView
				.findViewById(R.id.tv_dialog_item);
		textView.setText(R.string.dialog_select_camera);
		funcPopup.setFuncItemClick(textView);

		// Only the first three labels are offered, so a chosen index is always 0, 1 or 2.
		buyerIntentions = new String[] {
				UserInfo.getBuyerIntentionStrs()[0],
				UserInfo.getBuyerIntentionStrs()[1],
				UserInfo.getBuyerIntentionStrs()[2] };
		Bitmap map = BitmapFactory.decodeResource(this.getResources(), R.drawable.defaultavatar_icon_l);
		defaultAvatar = new BitmapDrawable(this.getResources(), map);
	}

	/**
	 * Shows the photo popup by adding it straight to the window manager; the attach callback then
	 * plays its entry animation. The camera row is the extra item and the submit button is
	 * relabelled for the album, matching the two cases of submit(View).
	 */
	@OnClick(value = R.id.iv_user_avatar)
	public void clickAvatar(View view) {
		funcPopup.addFuncItemView(dialogItemView);
		funcPopup.getTv_notice().setVisibility(View.GONE);
		funcPopup.setSubmitStr(getResources().getString(
				R.string.dialog_select_album));
		funcPopup.setCancelStr(getResources().getString(R.string.cancel));
		getWindowManager().addView(funcPopup, funcPopup.getLayoutParams());
	}

	@OnClick(value = R.id.iv_back)
	public void clickBack(View view) {
		onBackPressed();
	}

	@OnClick(value = R.id.tr_buyer_house_for)
	public void clickBuyerFor(View view) {
		// Preselects the row whose label matches the one shown, falling back to row 0 when none
		// matches.
		int selectIndex = 0;
		for (int i = 0; i < buyerIntentions.length; i++) {
			if (buyerIntentions[i].equals(buyerForView.getText().toString())) {
				selectIndex = i;
				break;
			}
		}

		new AlertDialog.Builder(BuyerInfoActivity.this)
			.setTitle("买房用途")
			.setSingleChoiceItems(buyerIntentions, selectIndex, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Picking the current row only dismisses; a new row updates the label and the
					// shared user, which reaches the server only when the screen is left.
					if (!buyerForView.getText().toString().equals(buyerIntentions[which])) {
						buyerForView.setText(buyerIntentions[which]);
						userInfo.setBuyingIntention(which);
					}
					dialog.dismiss();
				}
			})
			.setNegativeButton("取消", null)
			.show();

	}

	@Override
	public void exit() {
	}

	@Override
	public void exit(View v) {
		funcPopup.startOutAnimation();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes 1 and 2 are the camera and gallery launches made in submit(View).
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				// A null target file leaves nothing to show, so only a toast appears.
				if (photoFile != null) {
					PhotoUpload photo = PhotoUtils.getPhotoUpload(this, photoFile.getAbsolutePath());
					Bitmap bitmap = photo.getDisplayImage(BuyerInfoActivity.this);
					avatarView.setImageBitmap(bitmap);
					// Recording the path marks the photo for upload on exit and keeps the cancel
					// branch below from deleting it.
					photoPath = photoFile.getAbsolutePath();
				} else {
					DialogUtils.showToast(BuyerInfoActivity.this, "照相失败，请重试！");
				}
				break;

			case 2:
				// A gallery pick resolves the returned content URI to a file path. A missing
				// intent or URI is ignored without a message, and an image PhotoUtils cannot use
				// gives a toast.
				if (data != null) {
					Uri uri = data.getData();
					if (uri != null) {
						String imagePath = PhotoUtils.getRealPathFromURI(
								BuyerInfoActivity.this, uri);
						PhotoUpload photo = PhotoUtils.getPhotoUpload(this,
								imagePath);
						if (photo != null) {
							Bitmap bitmap = photo
									.getDisplayImage(BuyerInfoActivity.this);
							avatarView.setImageBitmap(bitmap);
							// The stored path comes from the PhotoUpload, and that path is what
							// the upload on exit sends.
							photoPath = photo.getImagePath();
						} else {
							DialogUtils.showToast(BuyerInfoActivity.this,
									R.string.invalid_pic_choose);
						}
					}
				}
				break;

			default:
				break;
			}
		} else {
			// A cancelled or failed camera capture deletes its target file, unless it holds the
			// chosen avatar.
			if (requestCode == 1 && photoFile != null
					&& !photoFile.getAbsolutePath().equals(photoPath)) {
				photoFile.delete();
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Back closes the innermost layer first. An open overlay fragment, checked by tag in the order
	 * identify, basic edit, profession, plays its animated exit; otherwise an open popup is
	 * closed; only when neither is open is the profile uploaded and the activity finished.
	 */
	@Override
	public void onBackPressed() {
		if (getFragmentManager().findFragmentByTag(identifyFragmentTag) != null) {
			identifyFragment.startAnimOut();
		} else if (getFragmentManager().findFragmentByTag(basicEditFragmentTag) != null) {
			basicEditFragment.startAnimOut();
		} else if (getFragmentManager().findFragmentByTag(professionFragmentTag) != null) {
			professionFragment.startAnimOut();
		} else {
			if (funcViewShown) {
				funcPopup.startOutAnimation();
			} else {
				// Captures the user and path so the background task uses the values from the
				// moment of leaving.
				final UserInfo user = userInfo;
				final String img = photoPath;
				// The edits and a newly chosen avatar go to the server when the screen is left.
				{
					AppUtils.executeAsyncTask(new AsyncTask() {
						@Override
						protected Object doInBackground(Object[] objects) {
							// Runs on the background thread. The shared user takes the new logo
							// only when the server answered and a photo was chosen, while the
							// local store is updated on any answer.
							UserDto result = userService.updateUserInfo(user, img);
							if (result != null && !TextUtils.isEmpty(img)) {
								AppState.currentUser.setLocalImage(img);
								AppState.currentUser.setLogo(result.getLogo());
							}
							if (result != null) {
								localUserStore.updateLocalUser(user);
							}
							return result;
						}

						@Override
						protected void onPostExecute(Object o) {
							UserDto result = (UserDto) o;
							// No answer, or an empty logo after an avatar upload, is treated as a
							// failed update. By this point the activity has usually already finished.
							if (result == null || (!TextUtils.isEmpty(img) && TextUtils.isEmpty(result.getLogo()))) {
								DialogUtils.showToast(BuyerInfoActivity.this,
										"网络异常，头像修改失败，请重试！");
							} else {
								EventBus.getDefault().post(new UserInfoChangedEvent());
							}
						}
					});
				}
				// Finishes at once without waiting for the upload.
				super.onBackPressed();
			}
		}
	}

	@OnClick(value = R.id.tr_user_profession)
	public void onBuyerProfessionClick(View view) {
		// The profession editor opens only when inIndentify() is true; otherwise the tap does
		// nothing.
		if (!userInfo.inIndentify())
			return;
		FragmentManager fm = getFragmentManager();
		FragmentTransaction transaction = getFragmentManager().beginTransaction();

		// Reuses a fragment found by tag or makes a new one. It gets the user through the userInfo
		// argument and reports to submit(UserInfo) through the listener, which must be set before
		// its exit animation ends.
		professionFragment = (BuyerProfessionFragment) fm
				.findFragmentByTag(professionFragmentTag);
		if (professionFragment == null) {
			professionFragment = new BuyerProfessionFragment();
		}
		transaction.add(R.id.fl_front, professionFragment, professionFragmentTag);

		Bundle bundle = new Bundle();
		bundle.putSerializable("userInfo", userInfo);
		professionFragment.setArguments(bundle);
		transaction.commit();
		professionFragment.setSelectFuncListener(this);
	}

	/**
	 * greenrobot EventBus delivers UserInfoChangedEvent to this method, which rebinds from the
	 * shared user.
	 */
	public void onEvent(UserInfoChangedEvent event) {
		bindUserInfo(AppState.currentUser);
	}

	@OnClick(value = R.id.rl_user_identify)
	public void onUserIdentifyClick(View view) {
		// identification in progress (1) or already confirmed (2)
		if (userInfo.getIdentityStatus() == 1
				|| userInfo.getIdentityStatus() == 2)
			return;
		FragmentManager fm = getFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();

		// Unlike the other editors, this one is added only if not already added, and it gets the
		// shared current user through init instead of arguments.
		identifyFragment = (BuyerIdentifyFragment) fm
				.findFragmentByTag(identifyFragmentTag);
		if (identifyFragment == null) {
			identifyFragment = new BuyerIdentifyFragment();
		}

		identifyFragment.init(AppState.currentUser);
		if (!identifyFragment.isAdded()) {
			transaction.add(R.id.fl_front, identifyFragment, identifyFragmentTag);
		}
		transaction.commit();
	}

	@OnClick(value = R.id.tr_user_real_name)
	public void onUserNameClick(View view) {
		// Same open pattern as the profession editor, but with no status check.
		FragmentManager fm = getFragmentManager();
		FragmentTransaction transaction = getFragmentManager().beginTransaction();

		basicEditFragment = (UserBasicEditFragment) fm
				.findFragmentByTag(basicEditFragmentTag);
		if (basicEditFragment == null) {
			basicEditFragment = new UserBasicEditFragment();
		}
		transaction.add(R.id.fl_front, basicEditFragment, basicEditFragmentTag);
		Bundle bundle = new Bundle();
		bundle.putSerializable("userInfo", userInfo);
		basicEditFragment.setArguments(bundle);
		transaction.commit();

		basicEditFragment.setSelectFuncListener(this);
	}

	@Override
	public void onViewAttachedToWindow(View view) {
		funcPopup.startInAnimation();
		funcViewShown = true;
	}

	@Override
	public void onViewDetachedFromWindow(View view) {
		funcPopup.startOutAnimation();
		funcViewShown = false;
	}

	/**
	 * The camera row launches the camera with request code 1, writing to a fixed file name in the
	 * image directory. The submit button opens the gallery with request code 2. Both results are
	 * handled in onActivityResult.
	 */
	@Override
	public void submit(View v) {
		switch (v.getId()) {
		case R.id.tv_dialog_item:
			photoFile = AppUtils.openCamera(StoragePaths.IMAGE_DIR, "用户头像.jpg",
					this, 1);
			break;
		case R.id.tv_commit:
			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(intent, 2);
			break;
		default:
			break;
		}
	}

	@Override
	public void submit(UserInfo info) {
		userInfo.setSex(info.getSex());
		userInfo.setFirstName(info.getFirstName());
		userInfo.setProfession(info.getProfession());

		realNameView.setText(info.getTitle());
		professionView.setText(info.getProfession());
	}

}
