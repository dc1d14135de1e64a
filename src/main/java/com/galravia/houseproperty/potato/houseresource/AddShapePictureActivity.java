/*
 * Lets the user attach a floor-plan picture to a house, either picked from the device's image
 * album or taken with the camera, and uploads it. initData reads the house from the launching
 * intent and builds a pop-up with a camera row and an album button. showCaptureLayer adds that
 * pop-up to the window, and submit starts the camera (request 2) or the album picker (request 1).
 * onActivityResult turns the result into a file path for uploadShapePicture, which uploads in the
 * background, updates the house, posts it on the EventBus and goes back. refreshViews reloads the
 * house from local storage and shows either the upload notice or the drawn picture.
 */
package com.galravia.houseproperty.potato.houseresource;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.StoragePaths;
import com.galravia.houseproperty.potato.base.BaseActivity;
import com.galravia.houseproperty.potato.net.ImageLoader;
import com.galravia.houseproperty.potato.ui.views.ConfirmPopWindow;
import com.galravia.houseproperty.potato.ui.views.SelectFuncViewListener;
import com.galravia.houseproperty.potato.util.AppLogger;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.DialogUtils;
import com.galravia.houseproperty.potato.util.PhotoUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class AddShapePictureActivity extends BaseActivity implements View.OnAttachStateChangeListener, SelectFuncViewListener {

	@ViewInject(R.id.ll_house_shape_picture_upload_notice)
	private View uploadNoticeLayout;
	
	@ViewInject(R.id.ll_house_shape_picture_complete) 
	private View completeLayout;

    @ViewInject(R.id.iv_house_shape_picture)
    private ImageView shapeImage;

	@ViewInject(R.id.tv_house_shape_picture_complete)
	private TextView completeText;

    private HouseResourceRepository shapeDraftService = new HouseResourceRepository();
	private HouseResourceDao localHouseStore = new HouseResourceDao();
	private HouseResource houseResource;
    /**
     * Black colour drawable made in initData; it is both the loading and the error image for the
     * floor-plan picture.
     */
    private Drawable placeholderDrawable;

	@Override
	protected void refreshViews() {
		super.refreshViews();
		// The id comes from the current object, so initData must already have set houseResource
		// from the intent; the field is then replaced by the locally stored copy.
		houseResource = localHouseStore.getLocalUserHouseById(houseResource.getHouseId(), true);
		// The complete text is changed only once drawing is complete; before that the layout's own
		// text stays while the picture area is shown.
		if (houseResource.inHouseShapeDraw()) {
			if (houseResource.getHouseShapeDrawComplete()) {
				completeText.setText("房型图绘制完成");
			}
			uploadNoticeLayout.setVisibility(View.GONE);
			completeLayout.setVisibility(View.VISIBLE);
			// A blank address loads nothing, so the image view keeps what it had.
			if (!StringUtils.isBlank(houseResource.getHouseShapeAddress())) {
				ImageLoader.loadImage(houseResource.getHouseShapeAddress(), ImageLoader.getImageListener(shapeImage, placeholderDrawable, placeholderDrawable, true));
			}
		
		} else {
			uploadNoticeLayout.setVisibility(View.VISIBLE);
			completeLayout.setVisibility(View.GONE);
			shapeImage.setBackgroundResource(R.drawable.effect_picture_default);
		}
	}

	@Override
	protected void initLayout() {
		super.initLayout();
		setContentView(R.layout.il_add_shape_picture);
	}

	@Override
	protected void initData() {
		super.initData();
        placeholderDrawable = new ColorDrawable(Color.rgb(0, 0, 0));
        // refreshViews dereferences this object, so the launching intent must carry it under
        // "houseResource".
        houseResource = (HouseResource) getIntent().getSerializableExtra("houseResource");
		// The attach listener plays the entry animation when showCaptureLayer adds the pop-up, and
		// this activity receives its exit and submit callbacks.
		funcDialog = new ConfirmPopWindow(this);
		funcDialog.addOnAttachStateChangeListener(this);
		funcDialog.setSelectFuncListener(this);
		// The row is inflated once and reused; registering its text view through setFuncItemClick
		// makes a tap reach submit with id tv_dialog_item.
		funcItemView = LayoutInflater.from(this).inflate(R.layout.il_dialog_item, null);
		TextView tv = (TextView) funcItemView.findViewById(R.id.tv_dialog_item);
		tv.setText(R.string.dialog_select_camera);
		funcDialog.setFuncItemClick(tv);
	}

	@OnClick(R.id.iv_back)
	public void clickBack(View v){
		onBackPressed();
	}

	private ConfirmPopWindow funcDialog;
	private View funcItemView;

	@Override
	public void exit(View v) {
		funcDialog.startOutAnimation();
	}

	/**
	 * Set by submit for each camera request; uploaded when request 2 returns OK, deleted when a
	 * request returns anything else.
	 */
	private File captureFile;
	
	private void uploadShapePicture(String path) {
		AppUtils.executeAsyncTask(new AsyncTask<String, Integer, String>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				DialogUtils.showProgressDialog(AddShapePictureActivity.this, "正在上传...");
			}
			
			@Override
			protected String doInBackground(final String ...params) {
				// Runs on the background thread. An empty or null address counts as failure and
				// leaves houseResource unchanged; otherwise the house takes the new address.
				String houseAddress = shapeDraftService.updateHouseShapeDraft(AppState.currentUser.getUserId(), houseResource.getHouseId(), params[0]);
				if (!TextUtils.isEmpty(houseAddress)) {
					houseResource.updateHouseShapeDraft(houseAddress);
				}
				AppLogger.info(AddShapePictureActivity.class, "houseDraftAddress:" + houseAddress);
				return houseAddress;
			}

			@Override
			protected void onPostExecute(String result) {
				DialogUtils.closeProgressDialog();
				// On failure a toast is shown and the screen stays so the user can retry; on
				// success subscribers get the updated house before the screen closes.
				if (TextUtils.isEmpty(result)) {
					DialogUtils.showToast(AddShapePictureActivity.this, "网络异常，上传图像失败，请重试！");
				} else {
					DialogUtils.showToast(AddShapePictureActivity.this, "成功");
					EventBus.getDefault().post(new HouseResourceHolder(houseResource));
					onBackPressed();
				}
			}
		}, path);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// Any result other than RESULT_OK deletes a camera file that submit created, so an aborted
		// capture leaves no empty file behind.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// picture picked from the album
			case 1:
				if (intent != null) {
					Uri imageUri = intent.getData();
					if (imageUri != null) {
						// The album URI is resolved to a file path, and the path of the image
						// PhotoUtils.getPhotoUpload prepares from it is what gets uploaded.
						String realPath = PhotoUtils.getRealPathFromURI(this, imageUri);
						uploadShapePicture(PhotoUtils.getPhotoUpload(this, realPath).getImagePath());
					}
				}
				break;
			// picture taken with the camera
			case 2:
				if (captureFile != null) {
					AppLogger.info(captureFile.getName());
					AppLogger.info("mCurrentPhotoFile:" + captureFile.getAbsolutePath());
					uploadShapePicture(captureFile.getAbsolutePath());
				} else {
					DialogUtils.showToast(this, "照相失败，请重试！");
				}
				break;
			}
		}else if(captureFile != null){
			captureFile.delete();
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onBackPressed() {
		// While the pop-up is shown, back only closes it; the upload path calls this too.
		if(funcDialog.isShown()){
			exit(null);
		}else{
			super.onBackPressed();
		}
	}

	@Override
	public void onViewAttachedToWindow(View arg0) {
		funcDialog.startInAnimation();
	}

	@Override
	public void onViewDetachedFromWindow(View arg0) {
	}

	@OnClick(R.id.tv_capture_shape)
	public void showCaptureLayer(View v){
		// Each open adds the camera row again and resets the texts, so the pop-up's submit button
		// reads as the album choice.
		funcDialog.addFuncItemView(funcItemView);
		funcDialog.getTv_notice().setVisibility(View.GONE);
		funcDialog.setSubmitStr(getResources().getString(R.string.dialog_select_album));
		funcDialog.setCancelStr(getResources().getString(R.string.cancel));
		this.getWindowManager().addView(funcDialog, funcDialog.getLayoutParams());
	}

	@Override
	public void submit(View v) {
		switch (v.getId()) {
		case R.id.tv_dialog_item:
			// A random name gives every capture its own file in IMAGE_DIR; request code 2 is the
			// one onActivityResult handles as a camera result.
			String filename = UUID.randomUUID().toString() + ".jpg";
			captureFile = AppUtils.openCamera(StoragePaths.IMAGE_DIR, filename, this, 2);
			break;
		case R.id.tv_commit:
			// Request code 1 matches the album branch of onActivityResult.
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(intent, 1);
			break;
		}
	}
	
}
