/*
 * Drives the seller's house-shape sketch upload under Robolectric. Setup creates a seller, lists a
 * house and completes its info, then waits for the card's sketch row to read 上传草图. It opens
 * AddShapePictureActivity from that row and picks the camera entry in the chooser, which leaves a
 * camera request pending. Each test answers that request in its own way, then checks the toast,
 * whether the screen finishes, and what the server stores for the house. The fields carry the card
 * pager, the shape screen and the house id from setup into the tests.
 */
package com.galravia.houseproperty.potato.houseresource;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.galravia.houseproperty.potato.ConsultAccounts;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.home.HomeActivity;
import com.galravia.houseproperty.potato.thrift.HouseShapeDrawStatusDte;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.galravia.houseproperty.potato.houseresource.SellerSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The house-shape sketch: photographed and sent from the card's 户型图 row. */
@RunWith(RobolectricTestRunner.class)
public class ShapeSketchTest {

	@Rule
	public final TestRule freshApp = ConsultAccounts.freshApp();

	private View cards;
	private AddShapePictureActivity shape;
	private int houseId;

	@Before
	public void openShapeScreen() throws Exception {
		newSeller();
		houseId = listHouse(5000000);
		completeInfo(houseId);
		HomeActivity home = openSellerHome();
		cards = home.findViewById(R.id.vp_my_house);
		// The click below needs the row in its upload state, so the wait checks that the row
		// exists, has the 上传草图 label and is visible, all together.
		waitUntil(() -> cards.findViewById(R.id.tv_goto_house_shape_picture) != null
				&& "上传草图".equals(((TextView) cards.findViewById(R.id.tv_goto_house_shape_picture)).getText().toString())
				&& cards.findViewById(R.id.tv_goto_house_shape_picture).getVisibility() == View.VISIBLE);
		cards.findViewById(R.id.ll_house_shape_picture).performClick();
		shape = next(home, AddShapePictureActivity.class);
		shape.findViewById(R.id.tv_capture_shape).performClick();
		idle();
		// The chooser's camera item starts the capture request that each test then answers.
		windowView(R.id.tv_dialog_item).performClick();
		idle();
	}

	@Test
	public void aPhotographedSketchIsSentAndTheCardShowsItIsBeingDrawn() throws Exception {
		takePicture(shape);
		// Waiting on isFinishing places the toast and server checks after the upload has
		// completed.
		waitUntil(shape::isFinishing);
		assertEquals("成功", ShadowToast.getTextOfLatestToast());
		HouseResource saved = serverHouse(houseId);
		assertTrue(saved.getHouseShapeAddress().endsWith(".jpg"));
		// The server stores the sketch as not yet drawn, while the card shows 绘制中.
		assertEquals(Integer.valueOf(HouseShapeDrawStatusDte.UNDO.getValue()), saved.getHouseShapeDrawStatus());
		waitUntil(() -> "绘制中".equals(((TextView) cards.findViewById(R.id.tv_goto_house_shape_picture)).getText().toString()));
	}

	@Test
	public void anEmptyPictureIsRefusedByTheServer() throws Exception {
		// The camera reports success but wrote nothing.
		ShadowActivity.IntentForResult capture = shadowOf(shape).getNextStartedActivityForResult();
		// The test creates an empty file at the output Uri that the camera intent carries, then
		// reports RESULT_OK with no data, so the upload sends zero bytes.
		File file = new File(((Uri) capture.intent.getParcelableExtra("output")).getPath());
		file.createNewFile();
		shadowOf(shape).receiveResult(capture.intent, Activity.RESULT_OK, null);
		waitUntil(() -> "网络异常，上传图像失败，请重试！".equals(ShadowToast.getTextOfLatestToast()));
		// After a refused upload the screen stays open and the house has no sketch address.
		assertFalse(shape.isFinishing());
		assertNull(serverHouse(houseId).getHouseShapeAddress());
	}
}
