/*
 * Tests the effect-picture screen of a seller's house. Setup opens the screen from the house card,
 * and each test adds media through the chooser from openChooser. Album and camera photos, and a
 * recorded video, are handed back by passing each activity's result intent up the chain by hand.
 * The tests compare three views of the same data: the DraggableGridView's children, the activity's
 * pictures list, and the server's '#_#'-joined list. The grid holds a leading placeholder and a
 * trailing add tile, so the first picture is child 1. Taps, long presses and drags are sent as raw
 * touch events to the grid, which hit-tests them itself.
 */
package com.galravia.houseproperty.potato.houseresource.picture;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.galravia.houseproperty.potato.ConsultAccounts;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.findhouse.housedetail.ShowHouseImageActivity;
import com.galravia.houseproperty.potato.home.HomeActivity;
import com.galravia.houseproperty.potato.image.select.SelectPhotoActivity;
import com.galravia.houseproperty.potato.image.select.SelectPhotoImageActivity;
import com.galravia.houseproperty.potato.ui.draggridview.DraggableGridView;
import com.galravia.houseproperty.potato.video.PlayerActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static com.galravia.houseproperty.potato.houseresource.SellerSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Effect pictures of a house, per room zone: from the album or the camera, reordered, deleted, viewed. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class EffectPictureTest {

	@Rule
	public final TestRule freshApp = ConsultAccounts.freshApp();

	/**
	 * The fields are set in setup and shared by all tests: the home activity, the picture screen,
	 * its grid and the house id.
	 */
	private HomeActivity home;
	private EffectPictureActivity effect;
	private DraggableGridView grid;
	private int houseId;

	/** A seller whose house info is complete opens its effect pictures from the card. */
	@Before
	public void openEffectPictures() throws Exception {
		newSeller();
		houseId = listHouse(5000000);
		completeInfo(houseId);
		home = openSellerHome();
		final View cards = home.findViewById(R.id.vp_my_house);
		// The card row must exist and be visible before it can be clicked.
		waitUntil(() -> cards.findViewById(R.id.tv_goto_house_effect_picture) != null
				&& cards.findViewById(R.id.tv_goto_house_effect_picture).getVisibility() == View.VISIBLE);
		cards.findViewById(R.id.ll_house_effect_picture).performClick();
		effect = next(home, EffectPictureActivity.class);
		grid = (DraggableGridView) effect.findViewById(R.id.gv_photos);
		effect.findViewById(R.id.rl_start_capture).performClick();
		idle();
	}

	private void openChooser() throws Exception {
		effect.findViewById(R.id.rl_add_house_effect_picture).performClick();
		idle();
	}

	/** Pictures the server holds for the house, in their order. */
	private List<String> serverPictures() {
		String list = serverHouse(houseId).getHousePictureList();
		// Splitting an empty string gives one empty element, so an empty list is returned directly
		// instead of a count of one. For example, "a.jpg#_#b.jpg" yields two entries.
		return list.isEmpty() ? Arrays.<String>asList() : Arrays.asList(list.split("#_#"));
	}

	private static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now, and the event goes to the grid, not to a child,
		// so the grid decides which child was touched.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	private static float centerX(View child) {
		// For a child spanning 0 to 200 the center is 100, a point safely inside it for
		// hit-testing.
		return (child.getLeft() + child.getRight()) / 2f;
	}

	private static float centerY(View child) {
		return (child.getTop() + child.getBottom()) / 2f;
	}

	@Test
	public void aPhotoFromTheAlbumIsUploadedAndOpensFullScreen() throws Exception {
		// The device's gallery holds one photo in its Camera album.
		final File photo = photo(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/IMG_0001.jpg"));
		// The provider answers every query with the same single row. The row's four values are
		// matched to the requested projection by position.
		ContentProvider gallery = new ContentProvider() {
			@Override public boolean onCreate() { return true; }
			@Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
				MatrixCursor cursor = new MatrixCursor(projection);
				cursor.addRow(new Object[] { 1, photo.getAbsolutePath(), "100", "Camera" });
				return cursor;
			}
			@Override public String getType(Uri uri) { return "image/jpeg"; }
			@Override public Uri insert(Uri uri, ContentValues values) { return null; }
			@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
			@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
		};
		// Registering under MediaStore's authority makes the album screen's queries reach this
		// provider.
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, gallery);

		openChooser();
		windowView(R.id.tv_commit).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(effect).getNextStartedActivityForResult();
		SelectPhotoActivity albums = Robolectric.buildActivity(SelectPhotoActivity.class, pick.intent).setup().get();
		final ListView albumList = (ListView) albums.findViewById(R.id.lv_photo);
		waitUntil(() -> albumList.getAdapter() != null && albumList.getAdapter().getCount() == 1);
		// The album list has exactly one album, so row 0 is the Camera album.
		shadowOf(albumList).performItemClick(0);

		ShadowActivity.IntentForResult open = shadowOf(albums).getNextStartedActivityForResult();
		final SelectPhotoImageActivity photos = Robolectric.buildActivity(SelectPhotoImageActivity.class, open.intent).setup().get();
		final GridView photoGrid = (GridView) photos.findViewById(R.id.gv_photos);
		waitUntil(() -> photoGrid.getChildCount() == 1);
		photoGrid.getChildAt(0).performClick();
		photos.findViewById(R.id.btn_complete).performClick();
		waitUntil(photos::isFinishing);
		// Results are passed back up by hand, from the photo grid to the album screen and then to
		// the effect screen. Each step is needed for the picture to arrive.
		shadowOf(albums).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(photos).getResultIntent());
		assertTrue(albums.isFinishing());
		shadowOf(effect).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(albums).getResultIntent());

		// The grid holds its placeholder, the new picture and the add tile; the server holds the picture.
		assertEquals(3, grid.getChildCount());
		assertEquals(1, serverPictures().size());

		// Tapping the picture opens it full screen.
		idle();
		// Child 0 is the placeholder, so the new picture is child 1.
		View picture = grid.getChildAt(1);
		touch(grid, MotionEvent.ACTION_DOWN, centerX(picture), centerY(picture));
		touch(grid, MotionEvent.ACTION_UP, centerX(picture), centerY(picture));
		Intent full = shadowOf(effect).getNextStartedActivity();
		assertEquals(ShowHouseImageActivity.class.getName(), full.getComponent().getClassName());
		// Position 0 counts among the pictures only, not among the grid children.
		assertEquals(0, full.getIntExtra("position", -1));
	}

	@Test
	public void cameraPicturesAreReorderedByDraggingAndDeleted() throws Exception {
		// Two camera shots are taken. The grid grows from 3 to 4 children, counting the
		// placeholder and the add tile.
		for (int i = 0; i < 2; i++) {
			openChooser();
			windowView(R.id.tv_dialog_item).performClick();
			takePicture(effect);
			final int children = 3 + i;
			waitUntil(() -> grid.getChildCount() == children);
		}
		List<String> before = serverPictures();
		assertEquals(2, before.size());

		// A long press on the first picture, then a drag onto the second, swaps them.
		idle();
		View first = grid.getChildAt(1);
		View second = grid.getChildAt(2);
		touch(grid, MotionEvent.ACTION_DOWN, centerX(first), centerY(first));
		// The clock is advanced past the long-press timeout plus 100 ms, so the long press fires
		// and turns on edit mode before the move.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
		touch(grid, MotionEvent.ACTION_MOVE, centerX(second), centerY(second));
		touch(grid, MotionEvent.ACTION_UP, centerX(second), centerY(second));
		// The server order must become the reverse of the earlier two entries.
		waitUntil(() -> serverPictures().equals(Arrays.asList(before.get(1), before.get(0))));
		assertTrue(grid.isEditMode());
		effect.findViewById(R.id.tv_cancel_edit_mode).performClick();

		// Tapping a picture after the reorder opens the viewer on that picture.
		idle();
		// Child 2 is the second picture, which matches index 1 in effect.pictures.
		View tapped = grid.getChildAt(2);
		touch(grid, MotionEvent.ACTION_DOWN, centerX(tapped), centerY(tapped));
		touch(grid, MotionEvent.ACTION_UP, centerX(tapped), centerY(tapped));
		Intent full = shadowOf(effect).getNextStartedActivity();
		List<HouseResourcePicture> shown = (List<HouseResourcePicture>) full.getSerializableExtra("pictureList");
		// The viewer receives the whole picture list plus a position, and the picture at that
		// position must be the tapped one.
		assertEquals(effect.pictures.get(1).getId(), shown.get(full.getIntExtra("position", -1)).getId());

		// Deleting a picture asks first, then removes it from the grid and the server.
		grid.getChildAt(1).findViewById(R.id.iv_content_delete).performClick();
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		waitUntil(() -> serverPictures().size() == 1);
		// One picture is left, plus the placeholder and add tile, which makes 3 children.
		assertEquals(3, grid.getChildCount());
	}

	@Test
	public void aRecordedVideoIsUploadedAndPlays() throws Exception {
		openChooser();
		// The chooser's video item starts the recorder activity for a result.
		windowView(R.id.tv_dialog_video_item).performClick();
		ShadowActivity.IntentForResult record = shadowOf(effect).getNextStartedActivityForResult();
		ActivityController<HouseZoneVideoActivity> controller = Robolectric.buildActivity(HouseZoneVideoActivity.class, record.intent).setup();
		// The camera freed by a pause is taken again on resume.
		final HouseZoneVideoActivity recorder = controller.pause().resume().get();
		recorder.findViewById(R.id.btn_recoder).performClick();
		final TextView time = (TextView) recorder.findViewById(R.id.tv_time);
		// Recording runs until the timer text reaches 00:13, and the second tap then stops it.
		waitUntil(() -> "00:13".equals(time.getText().toString()));
		recorder.findViewById(R.id.btn_recoder).performClick();
		assertEquals(View.VISIBLE, recorder.findViewById(R.id.tv_complete).getVisibility());
		// Robolectric's media recorder writes no file: the clip is put where the recorder was told to write it.
		String clip = record.intent.getStringExtra("videoAddress");
		FileOutputStream out = new FileOutputStream(clip);
		// A few bytes are written so the upload has a file that is not empty.
		out.write(new byte[] { 0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2' });
		out.close();
		recorder.findViewById(R.id.tv_complete).performClick();
		assertTrue(recorder.isFinishing());
		shadowOf(effect).receiveResult(record.intent, Activity.RESULT_OK, shadowOf(recorder).getResultIntent());
		waitUntil(() -> grid.getChildCount() == 3);
		// The video is the only entry, so it is at index 0 and keeps its .mp4 path.
		assertTrue(effect.pictures.get(0).isVideo());
		assertTrue(effect.pictures.get(0).getPictureAddress().endsWith(".mp4"));
		// The play icon marks the video tile.
		assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.iv_content_play).getVisibility());

		// Tapping the video plays the recorded file.
		idle();
		View video = grid.getChildAt(1);
		touch(grid, MotionEvent.ACTION_DOWN, centerX(video), centerY(video));
		touch(grid, MotionEvent.ACTION_UP, centerX(video), centerY(video));
		Intent play = shadowOf(effect).getNextStartedActivity();
		// The player is handed the local clip path through its "url" extra.
		assertEquals(clip, play.getStringExtra("url"));
		// Robolectric's media player needs info registered for a data source before preparing it.
		// Here the clip is given a 3000 ms duration.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(3000, 0));
		final PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, play).setup().get();
		SurfaceView surface = (SurfaceView) player.findViewById(R.id.surface_view);
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
		// The fake surface holder does not announce itself, so each registered callback is told
		// that the surface was created, which lets playback start.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		waitUntil(player::isPlaying);
		assertEquals(3000, player.getDuration());
	}
}
