/*
 * Drives the buyer side of the home screen against the server the fixtures reach. One test commits
 * a subscription through SubscribeManager, opens the home with the buyer flag, and checks the
 * first row's title, house count and unread count against the server's own copy. It then deletes
 * that subscription through a long press and the popup's confirm, and checks that both the list
 * and the server are empty. The other test taps the buy control and reads MessagePrefs to see the
 * screen flip from buyer to seller. The rule gives each test a fresh app, so no user or
 * subscription carries over between tests.
 */
package com.galravia.houseproperty.potato.findhouse.subscrib;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galravia.houseproperty.potato.ConsultAccounts;
import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.findhouse.BuyerFixture;
import com.galravia.houseproperty.potato.findhouse.selectbudget.BudgetType;
import com.galravia.houseproperty.potato.findhouse.selectroom.RoomCountType;
import com.galravia.houseproperty.potato.home.HomeActivity;
import com.galravia.houseproperty.potato.thrift.SubscribeDto;
import com.galravia.houseproperty.potato.util.MessagePrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: the buyer home lists my subscriptions with their counts, deletes one, and switches to the seller side. */
@RunWith(RobolectricTestRunner.class)
public class BuyerHomeTest {

	@Rule
	public final TestRule freshApp = ConsultAccounts.freshApp();

	/**
	 * Passing isGoBuyer=true opens HomeActivity on its buyer side. setup() takes the activity
	 * through create, start and resume, so its views and its first load have been started when
	 * this returns.
	 */
	static HomeActivity buyerHome() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("isGoBuyer", true);
		return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
	}

	@Test
	public void mySubscriptionsShowTheirCountsAndOneCanBeDeleted() throws Exception {
		// The subscription is committed before the activity is built, so the home's first load
		// already includes it. The server copy read back supplies every expected text, and
		// requiring a positive total keeps the count check from passing on an empty result.
		BuyerFixture.newBuyer();
		int userId = AppState.currentUser.getUserId();
		new SubscribeManager().commitSubscribe(userId, BuyerFixture.SEED_BUSINESS_AREA, 0, BudgetType.GT_400W,
				Arrays.asList(RoomCountType.TWO));
		SubscribeDto onServer = BuyerFixture.serverSubscribes(userId).get(0);
		assertTrue(onServer.getTotalCount() > 0);

		HomeActivity home = buyerHome();
		final ListView list = (ListView) home.findViewById(R.id.ll_my_subscribe);
		// The list fills asynchronously, so the wait ends only once it holds at least one row
		// beyond its header and footer views.
		ConsultAccounts.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount();
			}
		});
		// Header views come first in the adapter, so the first data row sits at index
		// getHeaderViewsCount(), which is 1 with a single header.
		int position = list.getHeaderViewsCount();
		// Passing null as the recycled view makes the adapter build a fresh row bound to that
		// position.
		View row = list.getAdapter().getView(position, null, list);
		assertEquals(onServer.getBusinessAreaName(), ((TextView) row.findViewById(R.id.tv_subscrib_title)).getText().toString().trim());
		assertEquals(home.getString(R.string.subscribe_house_count, onServer.getTotalCount() + ""),
				((TextView) row.findViewById(R.id.tv_subscribe_house_count)).getText().toString());
		assertEquals(onServer.getUnreadCount() + "", ((TextView) row.findViewById(R.id.tv_house_num)).getText().toString());

		// long press the row, then confirm in the popup
		list.getOnItemLongClickListener().onItemLongClick(list, row, position, position);
		// The fragment's popView exists only after the long click, and the fragment is looked up
		// by the tag it was added under.
		MySubscribeFragment fragment = (MySubscribeFragment) home.getFragmentManager().findFragmentByTag("MySubscribeFragment");
		assertNotNull(fragment.popView);
		fragment.popView.findViewById(R.id.tv_delete_submit).performClick();
		// Deletion completes asynchronously; the list counts as empty once only its header and
		// footer views remain.
		ConsultAccounts.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() == list.getHeaderViewsCount() + list.getFooterViewsCount();
			}
		});
		assertTrue(BuyerFixture.serverSubscribes(userId).isEmpty());
	}

	@Test
	public void theBuyButtonSwitchesHomeToTheSellerSide() throws Exception {
		BuyerFixture.newBuyer();
		HomeActivity home = buyerHome();
		// Opening with the buyer flag records "buyer" in MessagePrefs before any tap.
		assertEquals("buyer", MessagePrefs.inScrean());
		home.findViewById(R.id.tv_buy).performClick();
		// Two seconds of main-looper time let any work the click posted or delayed run before the
		// screen is read again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("seller", MessagePrefs.inScrean());
	}
}
