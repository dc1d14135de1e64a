/*
 * Lists the device's photo albums and hands the chosen album's images on to
 * SelectPhotoImageActivity. onPrepare starts the loading animation, onStart runs PhotoBucketLoader
 * with this activity as listener, and onBucketsLoaded fills the list and stops the animation. A
 * list click forwards houseResource, houseZone and mode as extras and the album's images through
 * the static AppState.pushItems, then waits for a result with request code 0. On RESULT_OK this
 * screen copies the returned "path" extra into its own result and finishes too.
 */
package com.galravia.houseproperty.potato.image.select;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.base.BaseActivity;
import com.galravia.houseproperty.potato.photo.PhotoBucketLoader;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.PhotoBucket;
import com.galravia.houseproperty.potato.houseresource.HouseResource;
import com.galravia.houseproperty.potato.houseresource.HouseZone;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.io.File;
import java.util.List;

public class SelectPhotoActivity extends BaseActivity implements
			PhotoBucketLoader.OnBucketsLoadedListener {
	@ViewInject(R.id.iv_loading)
	private ImageView loadingView;
	@ViewInject(R.id.lv_photo)
	private ListView listView;

	private HouseResource houseResource;
	private HouseZone houseZone;

	private int mode;

	@Override
	protected final void onPrepare() {
		super.onPrepare();

		AppUtils.startLoading(loadingView);
	}

	@Override
	protected final void initLayout() {
		super.initLayout();

		setContentView(R.layout.il_select_photo);
	}

	@OnClick(R.id.btn_back)
	public void backClick(View view) {
		this.finish();
	}

	@Override
	protected final void initData() {
		Intent intent = this.getIntent();
		this.houseResource = (HouseResource) intent
                        .getSerializableExtra("houseResource");
		// A missing mode becomes -1 and a missing houseZone is looked up as value 1.
		this.mode = intent.getIntExtra("mode",
                    -1);
		this.houseZone = HouseZone.findByValue(intent.getIntExtra("houseZone",
					1));
	}

	@OnItemClick(R.id.lv_photo)
	public void clickPhotoItem(AdapterView<?> parent, View view, int position,
			long id) {
		AlbumAdapter adapter = (AlbumAdapter) this.listView.getAdapter();
		
		PhotoBucket bucket = (PhotoBucket) adapter.getItem(position);
        
		Intent intent = new Intent();
		intent.setClass(this, SelectPhotoImageActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("houseResource", houseResource);
		intent.putExtras(bundle);
		intent.putExtra("houseZone",
				this.houseZone.value());
		intent.putExtra("mode",
				this.mode);
		// The image list goes through a static field rather than the intent and must be set before
		// the next activity starts, since it reads the field in its onCreate.
		AppState.pushItems = bucket.getImageList();
		this.startActivityForResult(intent, 0);
	}

	/**
	 * Builds a camera capture intent that writes the photo to the given file through a file Uri.
	 */
	public Intent getTakePickIntent(File f) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
		return intent;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 0: {
			// Any other result code leaves this screen open so the user can pick another album.
			if (resultCode == Activity.RESULT_OK) {
				Intent intent = new Intent();
				intent.putExtra("path", data.getStringExtra("path"));
				this.setResult(Activity.RESULT_OK, intent);
				this.finish();
			}
			break;
		}
		default:
			break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBucketsLoaded(List<PhotoBucket> result) {
		listView.setAdapter(new AlbumAdapter(this, result));
		AppUtils.stopLoading(loadingView);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();

		// The loader runs on every onStart, so the album list is reloaded each time this screen
		// becomes visible again, including on return from the image grid.
		PhotoBucketLoader.execute(this, 1, this);
	}
}
