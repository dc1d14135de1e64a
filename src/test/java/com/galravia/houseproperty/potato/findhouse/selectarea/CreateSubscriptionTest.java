/*
 * Walks the subscription wizard: SelectAreaActivity, then SelectBudgetActivity, then
 * SelectRoomActivity. Each screen is built by hand from the intent its predecessor recorded. The
 * full walk ends with a check of what the server saved for the new buyer. The other tests cover
 * changing the city through a result, finding an estate by name, completing without a room, and
 * completing while logged out. That last one routes through LoginActivity with the seeded seller's
 * mobile and password, then requires a matching subscription on the server.
 */
package com.galravia.houseproperty.potato.findhouse.selectarea;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galravia.houseproperty.potato.ConsultAccounts;
import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.findhouse.BuyerFixture;
import com.galravia.houseproperty.potato.findhouse.selectbudget.BudgetType;
import com.galravia.houseproperty.potato.findhouse.selectbudget.SelectBudgetActivity;
import com.galravia.houseproperty.potato.findhouse.selectroom.SelectRoomActivity;
import com.galravia.houseproperty.potato.thrift.SimpleHouseAreaDto;
import com.galravia.houseproperty.potato.thrift.SubscribeDto;
import com.galravia.houseproperty.potato.ui.sortlistview.SortModel;
import com.galravia.houseproperty.potato.user.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: create a subscription, area then budget then rooms, saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class CreateSubscriptionTest {

	@Rule
	public final TestRule freshApp = ConsultAccounts.freshApp();

	/**
	 * Builds the row's view from the adapter and clicks it, with the position as both position and
	 * id. Positions count any list header views too.
	 */
	static void clickRow(ListView listView, int position) {
		listView.performItemClick(listView.getAdapter().getView(position, null, listView), position, position);
	}

	/**
	 * This gives SelectRoomActivity only the two extras it reads. The area given here is never
	 * sent, because the test using it stops before anything is saved.
	 */
	static SelectRoomActivity roomPage() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectRoomActivity.class);
		intent.putExtra("selectAreaVo", new SelectAreaVo(1, "x", SelectAreaType.DISTRICT));
		intent.putExtra("budgetType", BudgetType.AEQ_200W);
		return Robolectric.buildActivity(SelectRoomActivity.class, intent).setup().get();
	}

	@Test
	public void areaBudgetAndRoomsAreSavedAsASubscriptionOnTheServer() throws Exception {
		BuyerFixture.newBuyer();
		int userId = AppState.currentUser.getUserId();

		// the city comes from the location stand-in, then its districts and business areas
		final SelectAreaActivity area = Robolectric.setupActivity(SelectAreaActivity.class);
		final ListView districts = (ListView) area.findViewById(R.id.lv_select_district);
		final ListView businesses = (ListView) area.findViewById(R.id.lv_select_business);
		// The business list filling is the last step of the loads the screen starts: the city,
		// then its districts, then their business areas. Only after it fills are the clicks below
		// meaningful.
		ConsultAccounts.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return businesses.getAdapter() != null && businesses.getAdapter().getCount() > 0;
			}
		});
		assertTrue(((TextView) area.findViewById(R.id.tv_current_city)).getText().length() > 0);
		clickRow(districts, 0);
		// The name is read before the click so it can later be compared with the name the server
		// saved.
		String businessName = ((DistrictValue) businesses.getAdapter().getItem(0)).getName();
		clickRow(businesses, 0);

		Intent budgetIntent = shadowOf(area).getNextStartedActivity();
		assertEquals(SelectBudgetActivity.class.getName(), budgetIntent.getComponent().getClassName());
		SelectBudgetActivity budget = Robolectric.buildActivity(SelectBudgetActivity.class, budgetIntent).setup().get();
		// BudgetType.AEQ_200W.value() is used as the row index, so the enum's value must equal its
		// row in the budget list. The next screen receives the same enum as "budgetType".
		clickRow((ListView) budget.findViewById(R.id.lv_budget), BudgetType.AEQ_200W.value());

		Intent roomIntent = shadowOf(budget).getNextStartedActivity();
		assertEquals(BudgetType.AEQ_200W, roomIntent.getSerializableExtra("budgetType"));
		final SelectRoomActivity room = Robolectric.buildActivity(SelectRoomActivity.class, roomIntent).setup().get();
		ListView rooms = (ListView) room.findViewById(R.id.lv_room);
		// Rows 1 and 2 each toggle a room count, so two counts are selected.
		clickRow(rooms, 1);
		clickRow(rooms, 2);
		room.findViewById(R.id.iv_complete).performClick();
		// Completing saves on the server in the background. The room page finishes only after that
		// succeeds, and the area and budget pages finish with it, closing the whole wizard.
		ConsultAccounts.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return room.isFinishing();
			}
		});
		assertEquals(room.getString(R.string.subscribe_house_success), ShadowToast.getTextOfLatestToast());
		assertTrue(area.isFinishing());
		assertTrue(budget.isFinishing());

		// what the server now holds for this user
		List<SubscribeDto> saved = BuyerFixture.serverSubscribes(userId);
		// A freshly registered buyer has no other subscriptions, so the server must hold exactly
		// this one.
		assertEquals(1, saved.size());
		assertEquals(businessName, saved.get(0).getBusinessAreaName());
	}

	@Test
	public void aCityPickedFromTheSortedListReplacesTheLocatedOne() throws Exception {
		// No user is logged in: choosing a city works without logging in.
		AppState.currentUser = null;
		final SelectAreaActivity area = Robolectric.setupActivity(SelectAreaActivity.class);
		final TextView cityText = (TextView) area.findViewById(R.id.tv_current_city);
		ConsultAccounts.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return cityText.getText().length() > 0;
			}
		});
		area.findViewById(R.id.ll_current_city_select).performClick();
		// The city list is started for a result. Robolectric does not deliver results between
		// screens, so the test hands the result back itself with receiveResult below.
		ShadowActivity.IntentForResult pick = shadowOf(area).getNextStartedActivityForResult();
		assertEquals(SelectCityActivity.class.getName(), pick.intent.getComponent().getClassName());

		SelectCityActivity city = Robolectric.buildActivity(SelectCityActivity.class, pick.intent).setup().get();
		final ListView cities = (ListView) city.findViewById(R.id.lv_sort);
		ConsultAccounts.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return cities.getAdapter() != null && cities.getAdapter().getCount() > 1;
			}
		});
		// If 北京 is missing, the index stays -1 and clickRow fails on the adapter lookup.
		int beijing = -1;
		for (int i = 0; i < cities.getAdapter().getCount(); i++) {
			if ("北京".equals(((SortModel) cities.getAdapter().getItem(i)).getName())) {
				beijing = i;
			}
		}
		clickRow(cities, beijing);
		assertTrue(city.isFinishing());
		shadowOf(area).receiveResult(pick.intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());

		assertEquals("北京", cityText.getText().toString());
		final ListView districts = (ListView) area.findViewById(R.id.lv_select_district);
		// Picking a city reloads its districts. The server's data for 北京 is expected to hold
		// exactly one district, 朝阳区.
		ConsultAccounts.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return districts.getAdapter() != null && districts.getAdapter().getCount() == 1
						&& "朝阳区".equals(((DistrictValue) districts.getAdapter().getItem(0)).getName());
			}
		});
	}

	@Test
	public void anEstateFoundByNameGoesOnToTheBudgetPage() throws Exception {
		AppState.currentUser = null;
		final SelectAreaActivity area = Robolectric.setupActivity(SelectAreaActivity.class);
		ConsultAccounts.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return ((TextView) area.findViewById(R.id.tv_current_city)).getText().length() > 0;
			}
		});
		// This switches the page to searching estates by name and shows the estate input.
		area.findViewById(R.id.tv_select_area_house_area).performClick();
		assertEquals(View.VISIBLE, area.findViewById(R.id.ll_house_area).getVisibility());
		EditText input = (EditText) area.findViewById(R.id.et_house_area);
		// The input is focused before typing, as when a user types into it.
		input.requestFocus();
		input.setText("滨江");
		final ListView suggestions = (ListView) area.findViewById(R.id.lv_suggest_house_area);
		ConsultAccounts.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return suggestions.getVisibility() == View.VISIBLE && suggestions.getAdapter().getCount() > 0;
			}
		});
		// For the text 滨江, the seeded estate 滨江花园 must be the first suggestion.
		SimpleHouseAreaDto estate = (SimpleHouseAreaDto) suggestions.getAdapter().getItem(0);
		assertEquals("滨江花园", estate.getName());
		clickRow(suggestions, 0);

		Intent budget = shadowOf(area).getNextStartedActivity();
		assertEquals(SelectBudgetActivity.class.getName(), budget.getComponent().getClassName());
		// The chosen estate travels to the budget page as a SelectAreaVo of type HOUSEAREA that
		// carries the estate's id.
		SelectAreaVo picked = (SelectAreaVo) budget.getSerializableExtra("selectAreaVo");
		assertEquals(SelectAreaType.HOUSEAREA, picked.getSelectAreaType());
		assertEquals(estate.getId(), picked.getId());
	}

	@Test
	public void completeWithoutARoomAsksForOneAndSavesNothing() {
		AppState.currentUser = null;
		SelectRoomActivity room = roomPage();
		// No room row was clicked, so completing must only show a toast: no screen is started and
		// the page stays open.
		room.findViewById(R.id.iv_complete).performClick();
		assertEquals(room.getString(R.string.note_require_room_select), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(room).getNextStartedActivity());
		assertTrue(!room.isFinishing());
	}

	@Test
	public void completeWhenLoggedOutLogsInFirstThenSaves() throws Exception {
		AppState.currentUser = null;
		// This login routing state is cleared here too, so the test spells out the logged-out
		// start it depends on.
		AppState.activityClass = null;
		AppState.pendingLoginEvent = null;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectRoomActivity.class);
		// Area 1001 is the seeded business area 陆家嘴. The check at the end looks for a subscription
		// saved with this name.
		intent.putExtra("selectAreaVo", new SelectAreaVo(BuyerFixture.SEED_BUSINESS_AREA, "陆家嘴", SelectAreaType.DISTRICT));
		intent.putExtra("budgetType", BudgetType.AEQ_200W);
		final SelectRoomActivity room = Robolectric.buildActivity(SelectRoomActivity.class, intent).setup().get();
		// Row 0 is the single room count; the server later reports it as "1室".
		clickRow((ListView) room.findViewById(R.id.lv_room), 0);
		room.findViewById(R.id.iv_complete).performClick();
		assertEquals(room.getString(R.string.toast_no_login), ShadowToast.getTextOfLatestToast());
		// The room page stays open while the user logs in, so it can send the subscription
		// afterwards.
		Intent loginIntent = shadowOf(room).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
		assertTrue(!room.isFinishing());

		// the seeded account logs in with its password, and the subscription is then sent
		final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
		((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000001");
		// The first click, with only the mobile entered, brings up the password field. The test
		// waits until that field exists before typing into it.
		login.findViewById(R.id.tv_send_login).performClick();
		ConsultAccounts.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return login.findViewById(R.id.et_input_password) != null;
			}
		});
		((EditText) login.findViewById(R.id.et_input_password)).setText("123456");
		// The mobile and password are the ones defined for the seeded seller in ConsultAccounts.
		login.findViewById(R.id.tv_send_login).performClick();
		// The room page finishes only after the login succeeds and the pending subscription has
		// been sent.
		ConsultAccounts.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return room.isFinishing();
			}
		});
		boolean saved = false;
		// The seeded seller's account is shared with other tests, so it may hold other
		// subscriptions. The loop therefore looks for any one with 陆家嘴 and 1室 instead of checking
		// a count.
		for (SubscribeDto dto : BuyerFixture.serverSubscribes(AppState.currentUser.getUserId())) {
			saved |= "陆家嘴".equals(dto.getBusinessAreaName()) && "1室".equals(dto.getRoomCount());
		}
		assertTrue(saved);
	}
}
