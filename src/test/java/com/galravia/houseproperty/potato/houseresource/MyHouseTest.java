/*
 * Exercises the seller home's house card against the server through the shared seller helpers. The
 * @Before step registers a seller, lists one house at 5000000 yuan and waits for its card. Each
 * test then drives one action from the card: switching to buying, editing info, price and
 * description, previewing, deleting, changing the logo or name, or a price change the server
 * refuses. It checks the result on screen, in the server copy from serverHouse and, for the name,
 * in the local user. Bottom layers are windows added straight to the window manager, so the tests
 * reach them through windowView and read its null result as the layer having closed.
 */
package com.galravia.houseproperty.potato.houseresource;

import android.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.ConsultAccounts;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.home.BuyerHomePageAdapter;
import com.galravia.houseproperty.potato.home.HomeActivity;
import com.galravia.houseproperty.potato.user.UserDao;
import com.galravia.houseproperty.potato.user.UserService;

import org.apache.commons.lang3.StringUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.galravia.houseproperty.potato.houseresource.SellerSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The seller home: my houses, editing one (info, visit time, price), its preview, the seller's name and logo, deleting it. */
@RunWith(RobolectricTestRunner.class)
public class MyHouseTest {

	@Rule
	public final TestRule freshApp = ConsultAccounts.freshApp();

	/**
	 * Assigned anew before every test by sellerWithAHouse; houseId is the server id of the single
	 * listed house.
	 */
	private HomeActivity home;
	private ViewPager pager;
	private int houseId;

	/** A new seller with one listed house opens the seller home and waits for the card. */
	@Before
	public void sellerWithAHouse() throws Exception {
		newSeller();
		houseId = listHouse(5000000);
		home = openSellerHome();
		pager = (ViewPager) home.findViewById(R.id.vp_my_house);
		// The card counts as ready only when the pager has an adapter with exactly one page and
		// that page's area text exists. waitUntil gives up with an AssertionError after 750 rounds
		// of 20 ms looper time plus a 20 ms sleep.
		waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1 && pager.findViewById(R.id.tv_house_area) != null);
	}

	private TextView card(int id) {
		// With the single page from the setup, a lookup inside the pager finds that one card's
		// view.
		return (TextView) pager.findViewById(id);
	}

	/** The ids of the visit-time layer's visible check marks. */
	private static String visitMarks() {
		// The visit-time layer must be open, because windowView returns null for views in closed
		// layers. Names are added in the array's fixed order, each followed by a space, so the
		// slots working-am, no-working-pm and no-working-night give "iv_working_am
		// iv_no_working_pm iv_no_working_night " whatever order they were tapped in.
		String marks = "";
		for (int mark : new int[] { R.id.iv_working_am, R.id.iv_working_pm, R.id.iv_working_night, R.id.iv_no_working_am, R.id.iv_no_working_pm, R.id.iv_no_working_night }) {
			if (windowView(mark).getVisibility() == View.VISIBLE) {
				marks += windowView(mark).getResources().getResourceEntryName(mark) + " ";
			}
		}
		return marks;
	}

	private static void choose(int index) {
		// Taps the list item at index in the newest AlertDialog. The index is also the stored
		// code: choose(2) on orientation shows 南北通 and is saved as 2.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog.getListView()).performItemClick(index);
	}

	@Test
	public void myHouseIsShownAndTheSellerCanSwitchToBuying() throws Exception {
		assertEquals("滨江花园", card(R.id.tv_house_area).getText().toString());
		// The card text comes from the listed house: 89.5 ㎡, and 5000000 yuan shown as 500万
		// (5000000 / 10000).
		assertEquals("二室一厅一卫 89.5㎡ 500万", card(R.id.tv_house_content).getText().toString());
		assertEquals("已发布", card(R.id.tv_house_status).getText().toString());

		home.findViewById(R.id.btn_buy_house).performClick();
		final ViewPager content = (ViewPager) home.findViewById(R.id.vp_content);
		// The switch counts as done once the content pager has swapped in the buyer adapter.
		waitUntil(() -> content.getAdapter() instanceof BuyerHomePageAdapter);
	}

	@Test
	public void editingInfoPriceAndDescriptionReachesTheServerAndTheCard() throws Exception {
		pager.findViewById(R.id.ll_my_house_info).performClick();
		final MyHouseInfoEditActivity edit = next(home, MyHouseInfoEditActivity.class);
		edit.findViewById(R.id.ll_orientation_details).performClick();
		// Each row opens a list dialog. The choices (orientation 2, living status 0, parking 1,
		// elevator 0) are checked on the server at the end, where elevator index 0 reads back as
		// TRUE.
		choose(2);
		edit.findViewById(R.id.ll_living_status_details).performClick();
		choose(0);
		edit.findViewById(R.id.ll_parking_details).performClick();
		choose(1);
		edit.findViewById(R.id.ll_elevator_details).performClick();
		choose(0);
		assertEquals("南北通", ((TextView) edit.findViewById(R.id.tv_orientation)).getText().toString());

		// The price editor slides in over the screen; 520 is in 万. A second tap leaves it open.
		edit.findViewById(R.id.ll_price_detail).performClick();
		idle();
		edit.findViewById(R.id.ll_price_detail).performClick();
		idle();
		((EditText) edit.findViewById(R.id.et_list_price)).setText("520");
		edit.findViewById(R.id.tv_title_complete).performClick();
		waitUntil(() -> "520".equals(((TextView) edit.findViewById(R.id.tv_all_price)).getText().toString()));
		assertEquals("有", ((TextView) edit.findViewById(R.id.tv_elevator)).getText().toString());

		// The visit-time layer: mornings on working days, afternoons and evenings on other days.
		// A house with no visit time opens with no mark; reopened after 完成, the chosen slots alone are marked.
		edit.findViewById(R.id.ll_receive_visit_details).performClick();
		idle();
		// An empty result means that no check mark is visible.
		assertEquals("", visitMarks());
		for (int slot : new int[] { R.id.rl_working_am, R.id.rl_no_working_pm, R.id.rl_no_working_night }) {
			windowView(slot).performClick();
		}
		windowView(R.id.rl_working_am).getRootView().findViewById(R.id.tv_title_complete).performClick();
		// 完成 closes the layer, and the null lookup below confirms it.
		idle();
		assertNull(windowView(R.id.rl_working_am));
		edit.findViewById(R.id.ll_receive_visit_details).performClick();
		idle();
		// Only the three tapped slots are marked. On the server they become "上午" for working days
		// and "下午,晚上" for the other days.
		assertEquals("iv_working_am iv_no_working_pm iv_no_working_night ", visitMarks());
		windowView(R.id.iv_back).performClick();
		idle();
		assertNull(windowView(R.id.rl_working_am));

		// Leaving the edit screen sends the edits asynchronously, so the test waits until the
		// server holds an orientation before reading the rest.
		edit.findViewById(R.id.ib_back).performClick();
		waitUntil(() -> serverHouse(houseId).getHouseOrientation() != null);
		HouseResource saved = serverHouse(houseId);
		assertEquals(Integer.valueOf(2), saved.getHouseOrientation());
		assertEquals(Integer.valueOf(0), saved.getLivingStatus());
		assertEquals(Integer.valueOf(1), saved.getParkingInfo());
		assertEquals(Boolean.TRUE, saved.getHasElevator());
		assertEquals(5200000, saved.getListedPrice());
		assertEquals("上午", saved.getReceiveVisitTimeWorkingDay());
		assertEquals("下午,晚上", saved.getReceiveVisitTimeNoWorkingDay());

		// With the info complete the card opens the selling description.
		waitUntil(() -> card(R.id.tv_house_content).getText().toString().endsWith("520万"));
		// A later price change from the card keeps the info edits.
		pager.findViewById(R.id.v_house_modify_price).performClick();
		idle();
		pager.findViewById(R.id.v_house_modify_price).performClick();
		idle();
		((EditText) home.findViewById(R.id.et_list_price)).setText("530");
		home.findViewById(R.id.tv_title_complete).performClick();
		// 530 is saved as 5300000 yuan. The orientation and elevator from the earlier save must
		// survive this separate price update.
		waitUntil(() -> serverHouse(houseId).getListedPrice() == 5300000);
		assertEquals(Boolean.TRUE, serverHouse(houseId).getHasElevator());
		assertEquals(Integer.valueOf(2), serverHouse(houseId).getHouseOrientation());
		waitUntil(() -> card(R.id.tv_house_content).getText().toString().endsWith("530万"));
		pager.findViewById(R.id.ll_house_desc).performClick();
		final HouseDescEditActivity desc = next(home, HouseDescEditActivity.class);
		desc.findViewById(R.id.tv_house_feature).performClick();
		idle();
		// Another field tapped while the editor is open leaves the open one.
		desc.findViewById(R.id.tv_house_traffic).performClick();
		idle();
		((EditText) desc.findViewById(R.id.et_house_item)).setText("江景，南北通透");
		desc.findViewById(R.id.tv_title_complete).performClick();
		waitUntil(() -> "江景，南北通透".equals(((TextView) desc.findViewById(R.id.tv_house_feature)).getText().toString()));
		assertEquals("江景，南北通透", serverHouse(houseId).getHouseResourceDescriptionExtra().getHouseFeature());
	}

	@Test
	public void previewShowsTheHouseAsBuyersSeeIt() throws Exception {
		pager.findViewById(R.id.v_house_preview).performClick();
		// Turned once: the restored house fragment is kept as it is.
		MyHousePreviewActivity preview = Robolectric.buildActivity(MyHousePreviewActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().recreate().get();
		assertEquals("滨江花园", ((TextView) preview.findViewById(R.id.tv_house_area_name)).getText().toString());
		// A non-empty info container shows that the house fragment came through the recreation.
		assertTrue(((android.view.ViewGroup) preview.findViewById(R.id.fl_house_info)).getChildCount() > 0);
	}

	@Test
	public void deletingTheHouseRemovesItFromTheServerAndTheHome() throws Exception {
		pager.findViewById(R.id.v_delete).performClick();
		idle();
		windowView(R.id.tv_delete_submit).performClick();
		final View empty = home.findViewById(R.id.iv_no_publish_house);
		// Confirming in the delete layer removes the house; the no-house image becoming visible
		// marks the home's reload.
		waitUntil(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals(0, pager.getAdapter().getCount());
		assertTrue(serverHouses().isEmpty());
		// The delete layer is no longer attached.
		assertNull(windowView(R.id.tv_delete_submit));
	}

	@Test
	public void aBlankOrTooLargePriceIsRefused() throws Exception {
		pager.findViewById(R.id.v_house_modify_price).performClick();
		idle();
		// 429497万 is past what a price in yuan can hold.
		((EditText) home.findViewById(R.id.et_list_price)).setText("429497");
		home.findViewById(R.id.tv_title_complete).performClick();
		assertEquals("请输入有效价格", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		((EditText) home.findViewById(R.id.et_list_price)).setText("");
		home.findViewById(R.id.tv_title_complete).performClick();
		assertEquals("请输入有效价格", ShadowToast.getTextOfLatestToast());
		// Both refusals leave the server price at the 5000000 from the setup.
		assertEquals(5000000, serverHouse(houseId).getListedPrice());
	}

	@Test
	public void theSellerChangesTheLogoFromTheCard() throws Exception {
		pager.findViewById(R.id.iv_seller_logo).performClick();
		idle();
		// Each tap opens the next layer. tv_capture starts the camera request that takePicture
		// answers with a JPEG.
		windowView(R.id.tv_modify_logo).performClick();
		idle();
		windowView(R.id.tv_capture).performClick();
		idle();
		takePicture(home);
		// The upload is asynchronous: the local current user gets the new logo, then the server
		// copy must name a .jpg file.
		waitUntil(() -> !StringUtils.isBlank(AppState.currentUser.getLogo()));
		assertTrue(new UserService().retriveUser(AppState.currentUser.getUserId()).getLogo().endsWith(".jpg"));
		// The capture layer has closed.
		assertNull(windowView(R.id.tv_capture));
	}

	@Test
	public void theSellerChangesTheNameFromTheCard() throws Exception {
		pager.findViewById(R.id.iv_seller_logo).performClick();
		idle();
		windowView(R.id.tv_modify_name).performClick();
		idle();
		((EditText) home.findViewById(R.id.et_buyer_name)).setText("吴");
		home.findViewById(R.id.tv_sex_male).performClick();
		home.findViewById(R.id.tv_title_complete).performClick();
		// the card's house then carries the new name, as the preview shows it
		waitUntil(() -> "吴".equals(((MyHousePageAdapter) pager.getAdapter()).getHouseResourceList().get(0).getUserInfo().getFirstName()));
		// The new name must also reach the server user and the login user stored locally.
		assertEquals("吴", new UserService().retriveUser(AppState.currentUser.getUserId()).getFirstName());
		assertEquals("吴", new UserDao().getLocalLoginUser().getFirstName());
	}

	@Test
	public void aPriceChangeTheServerRefusesShowsItsAnswer() throws Exception {
		// The house is gone from the server by the time the new price is sent.
		new HouseResourceRepository().deleteHouse(AppState.currentUser.getUserId(), serverHouse(houseId));
		pager.findViewById(R.id.v_house_modify_price).performClick();
		idle();
		((EditText) home.findViewById(R.id.et_list_price)).setText("600");
		home.findViewById(R.id.tv_title_complete).performClick();
		// The toast shows the server's own answer for a house it no longer holds.
		waitUntil(() -> "房源信息没有找到".equals(ShadowToast.getTextOfLatestToast()));
	}
}
