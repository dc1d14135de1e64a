/*
 * Three tests of the subscription's house list. The first runs against the server: a new buyer
 * subscribes to the quiet business area and syncs. It opens the list, taps the first house and
 * checks its detail, then waits until the server counts nothing unread. The second opens the list
 * for a subscription id the server lacks and expects the mapped server error plus the empty view.
 * The third tests only HouseListAdapter's day sections, with push times set relative to now.
 */
package com.galravia.houseproperty.potato.findhouse.houselist;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galravia.houseproperty.potato.ConsultAccounts;
import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.ErrorCodes;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.findhouse.BuyerFixture;
import com.galravia.houseproperty.potato.findhouse.selectbudget.BudgetType;
import com.galravia.houseproperty.potato.findhouse.selectroom.RoomCountType;
import com.galravia.houseproperty.potato.findhouse.housedetail.HouseDetailActivity;
import com.galravia.houseproperty.potato.findhouse.subscrib.SubscribeInfo;
import com.galravia.houseproperty.potato.findhouse.subscrib.SubscribeInfoDao;
import com.galravia.houseproperty.potato.findhouse.subscrib.SubscribeManager;
import com.galravia.houseproperty.potato.houseresource.HouseResourceVo;
import com.galravia.houseproperty.potato.thrift.InvalidOperateCode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: the houses a subscription found, in day sections, and one house's detail. */
@RunWith(RobolectricTestRunner.class)
public class HouseListAndDetailTest {

	@Rule
	public final TestRule freshApp = ConsultAccounts.freshApp();

	@Test
	public void aSubscriptionsHousesOpenIntoTheirDetail() throws Exception {
		BuyerFixture.newBuyer();
		final int userId = AppState.currentUser.getUserId();
		SubscribeManager subscribes = new SubscribeManager();
		// Subscribing to QUIET_BUSINESS_AREA, under 100万, one room, matches only seeded house 102,
		// so exactly one house comes back unread.
		subscribes.commitSubscribe(userId, BuyerFixture.QUIET_BUSINESS_AREA, 0, BudgetType.LT_100W, Arrays.asList(RoomCountType.ONE));
		subscribes.syncUserSubscribe(userId);
		// The sync has stored the server's subscription locally, and the screen gets this stored
		// record through its intent.
		SubscribeInfo subscribe = new SubscribeInfoDao().findByUserId(userId).get(0);
		assertEquals(1, subscribe.getUnreadCount());

		// as MySubscribeFragment opens it for a tapped row
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseListActivity.class).putExtra("subscribeInfo", subscribe);
		final HouseListActivity list = Robolectric.buildActivity(HouseListActivity.class, intent).setup().get();
		final ListView listView = (ListView) list.findViewById(R.id.lv_house);
		assertEquals(subscribe.getAreaName(), ((TextView) list.findViewById(R.id.tv_subscrib_title)).getText().toString());
		ConsultAccounts.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// The adapter count includes list headers, footers and the day-section header
				// rows. With no headers or footers the count must be at least 2: one section
				// header plus at least one house row.
				return listView.getAdapter() != null && listView.getAdapter().getCount() > listView.getHeaderViewsCount() + listView.getFooterViewsCount() + 1;
			}
		});
		assertEquals(View.GONE, list.findViewById(R.id.tv_search_result_empty).getVisibility());

		// the first row under the first day's section header
		int position = listView.getHeaderViewsCount() + 1;
		// The row view is built straight from the adapter rather than taken from the on-screen
		// children, so it exists even before layout. Its estate name is kept to compare with the
		// detail page.
		View row = listView.getAdapter().getView(position, null, listView);
		String village = ((TextView) row.findViewById(R.id.tv_village)).getText().toString();
		// Passing the same position as position and id gives the item listener the same arguments
		// a real tap would.
		listView.performItemClick(row, position, position);

		Intent detailIntent = shadowOf(list).getNextStartedActivity();
		assertEquals(HouseDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
		ActivityController<HouseDetailActivity> detail = Robolectric.buildActivity(HouseDetailActivity.class, detailIntent).setup();
		// Page 0 of the detail pager is the house that was tapped.
		ViewPager pager = (ViewPager) detail.get().findViewById(R.id.cvp_house_detail);
		View page = pager.getChildAt(0);
		assertEquals(village, ((TextView) page.findViewById(R.id.tv_house_area_name)).getText().toString());
		assertTrue(((TextView) page.findViewById(R.id.tv_house_price)).getText().toString().endsWith("万"));

		// leaving the detail sends the houses viewed, so the server counts none unread
		detail.pause().stop();
		ConsultAccounts.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return BuyerFixture.serverSubscribes(userId).get(0).getUnreadCount() == 0;
			}
		});
	}

	@Test
	public void aSubscriptionTheServerNoLongerHasShowsTheServersErrorAndNoHouses() throws Exception {
		BuyerFixture.newBuyer();
		// This id was never created for the new buyer, so the server answers SUBSCRIBE_NOT_FOUND.
		SubscribeInfo gone = new SubscribeInfo();
		gone.setId(987654321L);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseListActivity.class).putExtra("subscribeInfo", gone);
		final HouseListActivity list = Robolectric.buildActivity(HouseListActivity.class, intent).setup().get();
		ConsultAccounts.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return list.findViewById(R.id.tv_search_result_empty).getVisibility() == View.VISIBLE;
			}
		});
		// ErrorCodes maps the server's code to a string resource, and the toast must show that
		// text.
		assertEquals(list.getString(ErrorCodes.getErrorResourceString(InvalidOperateCode.SUBSCRIBE_NOT_FOUND.getValue())),
				ShadowToast.getTextOfLatestToast());
	}

	static HouseResourceVo pushedDaysAgo(int days) {
		HouseResourceVo vo = new HouseResourceVo();
		// 24L makes the product a long. In int arithmetic 25 days would be 2,160,000,000 ms, past
		// Integer.MAX_VALUE, and would wrap to a negative value.
		vo.setPushTime(System.currentTimeMillis() - days * 24L * 60 * 60 * 1000);
		return vo;
	}

	static String headerTitle(HouseListAdapter adapter, int section) {
		// A header view is built with no view to reuse and no parent, so the adapter inflates a
		// new one for the given section.
		return ((TextView) adapter.getSectionHeaderView(section, null, null).findViewById(R.id.tv_sub_house_item_section)).getText().toString();
	}

	@Test
	public void housesAreGroupedIntoTodayYesterdayAndEarlierSkippingEmptyDays() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseListActivity.class);
		// The activity is only created, not set up: it serves as the adapter's Context, so nothing
		// loads from the server.
		HouseListActivity activity = Robolectric.buildActivity(HouseListActivity.class, intent).get();
		// The houses are out of order: 1, 5 and 3 days ago. Yesterday gets one house, and the 5
		// and 3 day ones both go to 更早. No house is from today, so no empty today section may
		// appear.
		List<HouseResourceVo> houses = new ArrayList<HouseResourceVo>(Arrays.asList(pushedDaysAgo(1), pushedDaysAgo(5), pushedDaysAgo(3)));
		HouseListAdapter adapter = new HouseListAdapter(activity, houses, null);
		assertEquals(2, adapter.numberOfSections());
		assertEquals("昨日", headerTitle(adapter, 0));
		assertEquals(1, adapter.numberOfRows(0));
		assertEquals("更早", headerTitle(adapter, 1));
		assertEquals(2, adapter.numberOfRows(1));

		// Adding a house pushed now and calling setData regroups the houses, and today's section
		// must come first.
		houses.add(pushedDaysAgo(0));
		adapter.setData(houses);
		assertEquals(3, adapter.numberOfSections());
		assertEquals("今日好房", headerTitle(adapter, 0));
		assertEquals("昨日", headerTitle(adapter, 1));
		assertEquals("更早", headerTitle(adapter, 2));
	}
}
