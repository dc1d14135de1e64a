/*
 * Lets the user photograph a house document and upload it for one house resource. initData reads
 * the house id from the intent and fills a two-page pager of fixed sample images, and the selected
 * page drives the dot indicator. clickSelectPicture opens the camera with request code 2 and keeps
 * the target file in photoFile. On success, onActivityResult hides the pager, previews the photo
 * and records its path in photoPath. onSubmitClick does nothing useful until photoPath is set,
 * then uploads in the background and, on a non-empty reply, posts a HouseId event, returns
 * RESULT_OK and closes.
 */
package com.galravia.houseproperty.potato.house.identify;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.StoragePaths;
import com.galravia.houseproperty.potato.base.BaseActivity;
import com.galravia.houseproperty.potato.util.AppLogger;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.DialogUtils;
import com.galravia.houseproperty.potato.util.PhotoUpload;
import com.galravia.houseproperty.potato.util.PhotoUtils;
import com.galravia.houseproperty.potato.houseresource.HouseId;
import com.galravia.houseproperty.potato.houseresource.HouseResourceRepository;
import com.galravia.houseproperty.potato.ui.views.PointScrollView;
import com.galravia.houseproperty.potato.views.ui.photoview.PhotupImageView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.UUID;

public class HouseIdentifyActivity extends BaseActivity {
	private HouseResourceRepository identifyService = new HouseResourceRepository();
	@ViewInject(R.id.sv_point)
	PointScrollView pointScroll;
	@ViewInject(R.id.rl_vp_house)
	private View pictureContainer;
	@ViewInject(R.id.iv_house_identify_picture)
	private PhotupImageView picturePreview;
	@ViewInject(R.id.vp_house_identify_picture)
	private ViewPager picturePager;
	private File photoFile;
	private Drawable blackBackground;
	/**
	 * Read from the houseResourceId intent extra; it is 0 when the extra is absent.
	 */
	private Long houseResourceId;
	
	/**
	 * Stays empty until a photo is captured successfully; onSubmitClick uses that emptiness as its
	 * gate.
	 */
	String photoPath = "";

	@Override
	protected final void initListeners() {
		super.initListeners();
	}

	@Override
	protected final void initViews() {
		super.initViews();
		setContentView(R.layout.il_house_identify);
	}

	@Override
	protected final void initData() {
		super.initData();
		houseResourceId = getIntent().getLongExtra("houseResourceId", 0L);

		// Keeps the dot indicator in step with the pager: selecting page 1 highlights dot 1.
		picturePager
				.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

					@Override
					public void onPageScrollStateChanged(int state) {
					}

					@Override
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
					}

					@Override
					public void onPageSelected(int position) {
						pointScroll.setSelectItem(position);
					}
				});

		// Two dots to match the adapter's fixed count of two pages, with the first highlighted
		// before any swipe.
		pointScroll.addPoint();
		pointScroll.addPoint();
		pointScroll.setSelectItem(0);

		picturePager.setAdapter(new PagerAdapter() {

			@Override
			public void destroyItem(ViewGroup container, int position,
					Object object) {
				if (object instanceof View) {
					container.removeView((View) object);
				}
			}

			@Override
			public int getCount() {
				return 2;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// Each page is a fresh ImageView that destroyItem removes again; isViewFromObject
				// can compare by identity because the view itself is returned as the page key.
				ImageView view = new ImageView(HouseIdentifyActivity.this);
				view.setScaleType(ImageView.ScaleType.CENTER_CROP);
				if (position == 0) {
					view.setBackgroundResource(R.drawable.house_auth1);
				}
				if (position == 1) {
					view.setBackgroundResource(R.drawable.house_auth2);
				}
				container.addView(view);
				return view;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {

				return view == object;
			}
		});

		blackBackground = new ColorDrawable(Color.rgb(0, 0, 0));

	}

	@OnClick(R.id.iv_close)
	public void clickClose(View view) {
		// Calls the superclass directly because onBackPressed below routes to this method, and
		// calling this class's onBackPressed here would recurse without end.
		super.onBackPressed();
	}

	@OnClick(R.id.btn_select_picture)
	public void clickSelectPicture(View view) {
		String uuid = UUID.randomUUID().toString();
		String sdPath = StoragePaths.IMAGE_DIR;
		String fileName = uuid + ".jpg";
		// Must match the case 2 branch in onActivityResult, which is where the captured photo is
		// picked up.
		int requestCode = 2;
		photoFile = AppUtils.openCamera(sdPath, fileName, this, requestCode);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful result is shown; any other result deletes the file prepared for the
		// camera, if there is one.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 2: // 拍照
				if (photoFile == null) {
					DialogUtils.showToast(this, "照相失败，请重试！");
				} else {
					AppLogger.info(photoFile.getName());
					AppLogger.info("mCurrentPhotoFile:"
							+ photoFile.getAbsolutePath());
					String pictureUri = photoFile.getAbsolutePath();
					// Hides the sample pager and shows the photo preview in its place.
					pictureContainer.setVisibility(View.GONE);
					picturePreview.setVisibility(View.VISIBLE);
					PhotoUpload photoUpload = PhotoUtils.getPhotoUpload(this,
							pictureUri);
					picturePreview.requestFullSize(photoUpload, false, null);
					// Setting photoPath last is what unlocks onSubmitClick.
					photoPath = photoFile.getAbsolutePath();
				}
				break;
			default:
				break;
			}
		} else if (photoFile != null) {
			photoFile.delete();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		clickClose(null);
	}

	@OnClick(R.id.btn_submit)
	public void onSubmitClick(View view) {
		if (TextUtils.isEmpty(photoPath)) {
			DialogUtils.showToast(this, "请先拍照！");
			return;
		}
		AppUtils.executeAsyncTask(new AsyncTask() {
			@Override
			protected Object doInBackground(Object[] params) {
				// The single-element array passed below carries photoPath, so element 0 is the
				// local file uploaded along with the current user id and the house id.
				String[] strs = (String[]) params;
				return identifyService.requestHouseIdentify(
						AppState.currentUser.getUserId(), houseResourceId,
						strs[0]);
			}

			@Override
			protected void onPostExecute(Object responseValues) {
				DialogUtils.closeProgressDialog();
				// A null or empty reply counts as failure; the progress dialog opened in
				// onPreExecute is closed first in either case.
				if (TextUtils.isEmpty((String) responseValues)) {
					DialogUtils.showToast(HouseIdentifyActivity.this,
							"网络异常，上传图像失败，请重试！");
				} else {
					// The event carries the house id narrowed to an int through intValue.
					EventBus.getDefault().post(
							new HouseId(houseResourceId.intValue()));
					Intent intent = new Intent();
					setResult(RESULT_OK, intent);
					clickClose(null);
				}
			}

			@Override
			protected void onPreExecute() {
				DialogUtils.showProgressDialog(HouseIdentifyActivity.this,
						"正在上传，请稍候...");
			}
		}, new String[] { photoPath });
	}
}
