/*
 * A portrait screen that records one video with the camera to a path passed in the "videoAddress"
 * extra, with a 15-second countdown. inflateContent and then initComponents open the camera and
 * attach a preview and a VideoRecorder. The record button toggles recording, and the recorder's
 * per-second callback updates the countdown and stops the recording at the limit. onPause releases
 * the recorder and the camera, and onResume rebuilds both. Complete returns RESULT_OK and cancel
 * goes back without a result.
 */
package com.galravia.houseproperty.potato.houseresource.picture;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.base.BaseActivity;
import com.galravia.houseproperty.potato.util.CameraUtils;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.video.CameraPreview;
import com.galravia.houseproperty.potato.video.VideoRecorder;
import com.galravia.houseproperty.potato.video.VideoRecorder.RecordListener;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class HouseZoneVideoActivity extends BaseActivity implements RecordListener {
	private Camera camera;

	private CameraPreview cameraPreview;

	/** 录像内容预览框 */
	@ViewInject(R.id.fl_video_prev)
	private FrameLayout previewLayout;
	@ViewInject(R.id.tv_time)
	private TextView timeText;
	@ViewInject(R.id.tv_complete)
	private ImageView completeView;

	private VideoRecorder recorder;
	@ViewInject(R.id.btn_recoder)
	private ImageView recordButton;
	private Camera.Size previewSize;
	/**
	 * The output path from the starting intent, passed to recorder.prepare.
	 */
	String videoAddress;

	// 录制时长
	int maxSeconds = 15;

	// 最大录像长度mm
	int maxDurationMillis = 15 * 1000;

	/**
	 * Nulls the camera so that onResume can tell it needs reopening. The recorder reference is
	 * kept, and onResume replaces it.
	 */
	private void releaseResources() {
		if (recorder != null) {
			recorder.release();
		}
		if (camera != null) {
			camera.release(); // release the camera for other applications
			camera = null;
		}
	}

	/**
	 * Shows the complete button only once a recording has stopped; starting a new recording hides
	 * it again.
	 */
	private void stopRecordingUi() {
		recorder.stopRecording();
		recordButton.setBackgroundResource(R.drawable.icon_video_play);
		completeView.setVisibility(View.VISIBLE);
	}

	@Override
	protected final void inflateContent() {
		super.inflateContent();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 只允许竖屏
		getWindow().setFormat(PixelFormat.TRANSLUCENT); // 半透明设置
		setContentView(R.layout.il_house_zone_video);
	}

	/**
	 * The 90-degree display rotation matches the portrait lock set earlier. previewSize is kept
	 * for recorder.prepare. The recorder has just been created, so the button icon simply reflects
	 * its recording flag.
	 */
	@Override
	protected final void initComponents() {
		super.initComponents();
		videoAddress = getIntent().getStringExtra("videoAddress");
		camera = CameraUtils.getCameraInstance();
		previewSize = AppUtils.getBestPreviewSize(640, 480, camera.getParameters());
		camera.setDisplayOrientation(90);
		cameraPreview = new CameraPreview(HouseZoneVideoActivity.this, camera);
		recorder = new VideoRecorder(HouseZoneVideoActivity.this);
		FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		previewLayout.addView(cameraPreview, param);
		// 判断是否在录制中
		if (recorder.recording) {
			recorder.recording = true;
			recordButton.setBackgroundResource(R.drawable.icon_video_play_finish);
		} else {
			recorder.recording = false;
			recordButton.setBackgroundResource(R.drawable.icon_video_play);
		}
	}

	@Override
	public void finish() {
		if (recorder != null) {
			recorder.release();
		}
		super.finish();
	}

	@Override
	public void onBackPressed() {
		if (recorder != null) {
			recorder.release();
		}
		super.onBackPressed();
	}

	@OnClick(R.id.tv_cancel)
	public void onCancelClick(View view) {
		// Releases the camera as well, then calls the superclass back handling directly, skipping
		// this class's onBackPressed.
		releaseResources();
		super.onBackPressed();
	}

	@OnClick(R.id.tv_complete)
	public void onCompleteClick(View view) {
		// The result intent carries no data.
		setResult(RESULT_OK, new Intent());
		finish();
	}

	@Override
	protected void onPause() {
		releaseResources();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The camera is null only after releaseResources, and a non-null preview means
		// initComponents has run, so this block runs only when coming back from a pause, not on
		// first start.
		if (camera == null && cameraPreview != null) {
			// A recording cut off by the pause still has its timer running.
			if (recorder.recording) {
				recorder.stopRecording();
			}
			camera = CameraUtils.getCameraInstance();
			camera.setDisplayOrientation(90);
			// The old preview was bound to the released camera, so a new one is built around the
			// new camera.
			previewLayout.removeView(cameraPreview);
			cameraPreview = new CameraPreview(HouseZoneVideoActivity.this, camera);
			previewLayout.addView(cameraPreview, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT));
			// A fresh recorder is not recording, so the button goes back to its idle icon.
			recorder = new VideoRecorder(HouseZoneVideoActivity.this);
			recordButton.setBackgroundResource(R.drawable.icon_video_play);
		}
	}

	@Override
	public void recordEnd() {
		LogUtils.i("stop record..........");
		camera.stopPreview();
	}

	@Override
	public void recording(final int seconds) {
		// Widget updates and stopRecordingUi run on the UI thread through runOnUiThread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				LogUtils.i(seconds + " ...................");
				// Remaining seconds, zero-padded: seconds = 7 gives s = 8 and "00:08", and seconds
				// = 15 gives "00:00" and stops the recording.
				int s = (maxSeconds - seconds);
				timeText.setText("00:" + (s < 10 ? ("0" + s) : s));
				if (seconds >= maxSeconds) {
					LogUtils.i("stop ...................");
					stopRecordingUi();
				}
			}
		});
	}

	@OnClick(R.id.btn_recoder)
	public void recordingOnClick(View view) {
		if (!recorder.recording) {
			// If prepare fails nothing starts and the button and complete view stay as they were.
			if (recorder.prepare(cameraPreview, camera, previewSize, videoAddress, maxDurationMillis)) {
				recorder.start();
				recordButton.setBackgroundResource(R.drawable.icon_video_play_finish);
				completeView.setVisibility(View.GONE);
			}
		} else {
			stopRecordingUi();
		}
	}
}
