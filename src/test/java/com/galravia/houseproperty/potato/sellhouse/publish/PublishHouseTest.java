/*
 * Walks the three-step publish flow that starts from the main screen's sell button. Step 1 takes
 * the city from the device location and an estate picked from suggestions, step 2 takes room
 * counts, size and floors, and step 3 takes the listing price. Each step is entered by tapping
 * tv_next, and publish.fragments grows by one for each accepted step, which the validation tests
 * use to show that a step was refused. In the happy path, login happens only when the final tap
 * finds nobody signed in.
 */
package com.galravia.houseproperty.potato.sellhouse.publish;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galravia.houseproperty.potato.MainActivity;
import com.galravia.houseproperty.potato.ConsultAccounts;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.home.HomeActivity;
import com.galravia.houseproperty.potato.houseresource.HouseResource;
import com.galravia.houseproperty.potato.user.login.LoginActivity;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a house in three steps, from the main screen's 我要卖房 while logged out. */
@RunWith(RobolectricTestRunner.class)
public class PublishHouseTest {

	@Rule
	public final TestRule freshApp = ConsultAccounts.freshApp();

	/**
	 * JUnit runs this after the rule has set up and before each test; the coordinates must be in
	 * place before MainActivity starts, since the step 1 city check depends on them.
	 */
	@Before
	public void freshApp() {
		// The device is in 上海 (the location stand-in reports the point these name).
		System.setProperty("baidu.location.latitude", "31.2304");
		System.setProperty("baidu.location.longitude", "121.4737");
	}

	private static void click(PublishHouseActivity publish, int id) {
		publish.findViewById(id).performClick();
	}

	/** Step 1: the city comes from the location; the user types part of the estate name and picks it. */
	private static PublishHouseActivity startAndPickEstate() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.Tv_goSell).performClick();
		final PublishHouseActivity publish = next(main, PublishHouseActivity.class);
		final TextView city = (TextView) publish.findViewById(R.id.tv_current_city_content);
		// The city arrives asynchronously from the location lookup, so its text is empty at first.
		waitUntil(() -> city.getText().length() > 0);
		assertEquals("上海", city.getText().toString());

		EditText estate = (EditText) publish.findViewById(R.id.et_house_area_name);
		estate.requestFocus();
		estate.setText("滨江");
		final ListView areas = (ListView) publish.findViewById(R.id.lv_house_area);
		// Typing part of the name fills the suggestion list; it must be both visible and non-empty
		// before the first entry can be picked.
		waitUntil(() -> areas.getVisibility() == View.VISIBLE && areas.getAdapter().getCount() > 0);
		shadowOf(areas).performItemClick(0);
		// Picking a suggestion replaces the typed fragment with the full estate name.
		assertEquals("滨江花园", estate.getText().toString());
		click(publish, R.id.tv_next);
		idle();
		return publish;
	}

	private static void pickFloor(PublishHouseActivity publish, int rowId, int floor) throws Exception {
		click(publish, rowId);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		((NumberPicker) dialog.findViewById(R.id.np_build_year)).setValue(floor);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** Step 2: 2室1厅1卫, 89.5㎡, floor 12 of 30. */
	private static void fillRooms(PublishHouseActivity publish) throws Exception {
		// Two taps give 2室 and one tap gives 1厅, so the room and hall counters both start at 0.
		click(publish, R.id.iv_room_add);
		click(publish, R.id.iv_room_add);
		click(publish, R.id.iv_dinning_plus);
		click(publish, R.id.iv_wash_room_plus);
		assertEquals("2室", ((TextView) publish.findViewById(R.id.tv_room)).getText().toString());
		assertEquals("1厅", ((TextView) publish.findViewById(R.id.tv_dinning)).getText().toString());
		((EditText) publish.findViewById(R.id.et_area_size)).setText("89.5");
		// Floor 12 of 30 passes the check that the floor may not exceed the total.
		pickFloor(publish, R.id.ll_floor_area, 12);
		pickFloor(publish, R.id.ll_total_floor, 30);
		click(publish, R.id.tv_next);
		idle();
	}

	@Test
	public void publishInThreeStepsLoggingInAtTheEnd() throws Exception {
		final PublishHouseActivity publish = startAndPickEstate();
		fillRooms(publish);

		// Step 3: the suggestion is the estate's quote price times the size, in 万.
		assertEquals("建议挂牌价：877万", ((TextView) publish.findViewById(R.id.tv_suggest_list_price)).getText().toString());
		((TextView) publish.findViewById(R.id.et_list_price)).setText("880");
		// With 880 entered, the final tap publishes; here it routes through login first.
		click(publish, R.id.tv_next);

		// Nobody is logged in: the login screen opens, and after logging in the listing goes on.
		LoginActivity login = next(publish, LoginActivity.class);
		((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000002");
		// The first tap sends the phone number; the password field exists only afterwards, hence
		// the wait before filling it.
		login.findViewById(R.id.tv_send_login).performClick();
		final LoginActivity loginScreen = login;
		waitUntil(() -> loginScreen.findViewById(R.id.et_input_password) != null);
		((EditText) login.findViewById(R.id.et_input_password)).setText("123456");
		login.findViewById(R.id.tv_send_login).performClick();
		// The publish screen finishes once the listing has been saved after login.
		waitUntil(() -> publish.isFinishing());

		assertEquals("房源已保存", ShadowToast.getTextOfLatestToast());
		Long houseId = publish.getHouseResourceId();
		assertNotNull(houseId);
		// Checks the server's copy of the listing, not the screen: the estate id and the counts
		// from step 2.
		HouseResource listed = serverHouse(houseId.intValue());
		assertEquals(AREA_ID, listed.getAreaId());
		assertEquals(2, listed.getRoomCount());
		assertEquals(1, listed.getHallCount());
		assertEquals(1, listed.getWashRoomCount());
		// The price was entered in 万, and the server stores 880 × 10000 = 8800000.
		assertEquals(8800000, listed.getListedPrice());

		// The seller home then shows it among the seller's houses.
		HomeActivity home = openSellerHome();
		final View list = home.findViewById(R.id.rl_my_house_list);
		// The seller's house list becomes visible only after it has loaded.
		waitUntil(() -> list.getVisibility() == View.VISIBLE);
		android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) home.findViewById(R.id.vp_my_house);
		boolean shown = false;
		for (HouseResource house : ((com.galravia.houseproperty.potato.houseresource.MyHousePageAdapter) pager.getAdapter()).getHouseResourceList()) {
			// With |=, shown stays true once any entry matches the new id.
			shown |= house.getHouseId() == houseId.intValue();
		}
		assertTrue(shown);
	}

	@Test
	public void aListingThatFailsKeepsTheScreenAndItsEntries() throws Exception {
		PublishHouseActivity publish = startAndPickEstate();
		fillRooms(publish);
		((TextView) publish.findViewById(R.id.et_list_price)).setText("880");
		newSeller();
		// The phone is offline when 发布 is tapped.
		String port = System.getProperty("http.proxyPort");
		// Pointing the HTTP proxy at port 1 makes the publish request fail to connect, which the
		// screen reports with its network-error toast.
		System.setProperty("http.proxyPort", "1");
		try {
			click(publish, R.id.tv_next);
			waitUntil(() -> "网络连接失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			// The earlier value is restored in finally, so the retry below and later tests reach
			// the server again.
			System.setProperty("http.proxyPort", port);
		}
		idle();
		// After the failure the screen stays open with its entries, so a second tap publishes
		// without any retyping.
		assertFalse(publish.isFinishing());
		click(publish, R.id.tv_next);
		waitUntil(publish::isFinishing);
		assertEquals("房源已保存", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void stepTwoRejectsAFloorAboveTheTotal() throws Exception {
		PublishHouseActivity publish = startAndPickEstate();
		((EditText) publish.findViewById(R.id.et_area_size)).setText("60");
		pickFloor(publish, R.id.ll_floor_area, 12);
		// Floor 12 over a total of 6 is refused with 超出总楼层范围; fragments stays at 2, so step 3 was
		// never added.
		pickFloor(publish, R.id.ll_total_floor, 6);
		click(publish, R.id.tv_next);
		assertEquals("超出总楼层范围", ShadowToast.getTextOfLatestToast());
		assertEquals(2, publish.fragments.size());

		((EditText) publish.findViewById(R.id.et_area_size)).setText("");
		// An empty size is refused with 面积输入有误, and the screen stays on step 2.
		click(publish, R.id.tv_next);
		assertEquals("面积输入有误", ShadowToast.getTextOfLatestToast());
		assertEquals(2, publish.fragments.size());
		((EditText) publish.findViewById(R.id.et_area_size)).setText(".");
		click(publish, R.id.tv_next);
		assertEquals(2, publish.fragments.size());
	}

	@Test
	public void roomCountersStayWithinTheirRange() throws Exception {
		PublishHouseActivity publish = startAndPickEstate();
		// Subtracting at 0 leaves the hall count at 0.
		click(publish, R.id.iv_dinning_subtract);
		assertEquals("0厅", ((TextView) publish.findViewById(R.id.tv_dinning)).getText().toString());
		for (int i = 0; i < 10; i++) {
			click(publish, R.id.iv_dinning_plus);
		}
		// Ten taps from 0 stop at 8, the upper bound, and one subtract then gives 7.
		assertEquals("8厅", ((TextView) publish.findViewById(R.id.tv_dinning)).getText().toString());
		click(publish, R.id.iv_dinning_subtract);
		assertEquals("7厅", ((TextView) publish.findViewById(R.id.tv_dinning)).getText().toString());
	}

	@Test
	public void stepOneDoesNotGoOnWithoutAnEstate() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.Tv_goSell).performClick();
		PublishHouseActivity publish = next(main, PublishHouseActivity.class);
		// With no estate picked, next keeps the flow on step 1, so only one fragment exists.
		click(publish, R.id.tv_next);
		idle();
		assertEquals(1, publish.fragments.size());
	}
}
