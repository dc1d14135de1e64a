/*
 * Shows one album's photos in a grid, tracks what is selected through PhotoSelectController, and
 * passes the selection to PhotoUploadController when the user confirms. onCreate takes
 * houseResource, houseZone and mode from the intent and the photo list from AppState.pushItems.
 * The completion callback sets RESULT_OK and closes the screen, which lets the album screen finish
 * too.
 */
package com.galravia.houseproperty.potato.image.select;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.base.BaseActivity;
import com.galravia.houseproperty.potato.util.PhotoUpload;
import com.galravia.houseproperty.potato.houseresource.HouseResource;
import com.galravia.houseproperty.potato.houseresource.HouseZone;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.List;

public class SelectPhotoImageActivity extends BaseActivity {
	public static String PHOTOS_EXTRA = "photos";
	public static String BUCKET_ID_EXTRA = "bucketId";
	@ViewInject(R.id.gv_photos)
	private GridView gridView;

	private PhotoSelectController selection;
	private HouseResource houseResource;
	private HouseZone houseZone;
	private int mode;
	private List<PhotoUpload> photos;

	@Override
	protected final void onPrepare() {
		super.onPrepare();
		this.gridView.setAdapter(new PhotoGridAdapter(this, photos));
	}

	@Override
	protected final void initLayout() {
		super.initLayout();

		setContentView(R.layout.il_select_photo_image);
	}

	@Override
	protected final void initData() {
		super.initData();

		this.selection = PhotoSelectController.getFromContext(this);
		this.selection.getNotSeleteList().isEmpty();
	}

	@OnClick(R.id.btn_back)
	public void onBackClick(View v) {
		this.finish();
	}

	@OnClick(R.id.btn_complete)
	public void onCompleteClick(View v) {
		// With nothing selected the screen closes without setting a result, so the caller gets the
		// default RESULT_CANCELED and stays open.
		if (!this.selection.hasSelections()) {
			this.finish();
			return;
		}

		PhotoUploadController logic = new PhotoUploadController(this,
				this.selection, this.houseResource, this.houseZone);
		logic.setAddImageCompleteListener(new PhotoUploadController.AddImageCompleteListener() {
			@Override
			public void addImageComplete() {
				Intent data = new Intent();
				// The result intent carries no extras.
				SelectPhotoImageActivity.this.setResult(RESULT_OK, data);
				SelectPhotoImageActivity.this.finish();
			}
		});

		logic.startAddImage();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The extras and the shared photo list are read before super.onCreate, so photos is
		// already set when onPrepare hands it to the grid adapter.
		Intent intent = this.getIntent();
		this.houseResource = (HouseResource) intent
                        .getSerializableExtra("houseResource");
		this.houseZone = HouseZone.findByValue(intent.getIntExtra("houseZone",
					1));
		this.mode = intent.getIntExtra("mode",
                    -1);
		this.photos = AppState.pushItems;

		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
