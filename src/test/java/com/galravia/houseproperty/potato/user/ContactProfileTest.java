/*
 * Robolectric tests that drive the app's real activities one after another, building each next
 * screen from the Intent the previous one recorded through its shadow. Accounts come from
 * ConsultAccounts, and its waitUntil polls a condition because list loads and block changes finish
 * later than the click that starts them. One test goes from the house list to a house detail page
 * to the seller's profile. The other test has a buyer consult about a house, then opens that
 * buyer's chat as the seller and blocks and unblocks. After each step it checks whether
 * ConsultManager.consultHouseResource returns 0 (refused) or a positive value (accepted).
 */
package com.galravia.houseproperty.potato.user;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galravia.houseproperty.potato.ConsultAccounts;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.house.recommend.RecommendHouseDetailActivity;
import com.galravia.houseproperty.potato.house.recommend.RecommendHouseListActivity;
import com.galravia.houseproperty.potato.houseresource.consult.ConsultDetailFrameActivity;
import com.galravia.houseproperty.potato.houseresource.consult.ConsultManager;
import com.galravia.houseproperty.potato.home.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static com.galravia.houseproperty.potato.ConsultAccounts.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: a contact's profile, and a seller blocking and unblocking a buyer from it. */
@RunWith(RobolectricTestRunner.class)
public class ContactProfileTest {

	@Rule
	public final TestRule freshApp = ConsultAccounts.freshApp();

	@Test
	public void sellerLogoOnADetailPageOpensTheSellersProfile() throws Exception {
		// Both accounts are created before the list activity is built, so the seller's house
		// exists when the list loads.
		ConsultAccounts.newSellerWithAHouse("王");
		ConsultAccounts.newBuyer("冯");
		final RecommendHouseListActivity list = Robolectric.buildActivity(RecommendHouseListActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), RecommendHouseListActivity.class)).setup().get();
		final ListView listView = (ListView) list.findViewById(R.id.lv_house);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// Header and footer rows are subtracted, so the wait ends only once at least one
				// real house row is present; a list holding only a header would otherwise pass.
				return listView.getAdapter() != null && listView.getAdapter().getCount() > listView.getHeaderViewsCount() + listView.getFooterViewsCount();
			}
		});
		// the first row: the newest house, the one 王先生 has just listed
		int position = listView.getHeaderViewsCount();
		// The position counts header rows, so with one header the first house is at position 1.
		// getView is given a null convertView and inflates a fresh row for the click.
		listView.performItemClick(listView.getAdapter().getView(position, null, listView), position, 0);
		// Robolectric does not launch activities itself; getNextStartedActivity takes the Intent
		// the row click recorded and that Intent is used to build the detail screen.
		RecommendHouseDetailActivity detail = Robolectric.buildActivity(RecommendHouseDetailActivity.class,
				shadowOf(list).getNextStartedActivity()).setup().get();
		((ViewPager) detail.findViewById(R.id.cvp_house_detail)).getChildAt(0).findViewById(R.id.iv_seller_logo).performClick();

		// Turned once: the restored profile fragment is kept as it is.
		VisitUserInfoActivity profile = Robolectric.buildActivity(VisitUserInfoActivity.class,
				shadowOf(detail).getNextStartedActivity()).setup().recreate().get();
		// The expected name begins with the surname passed to newSellerWithAHouse.
		assertEquals("王先生", ((TextView) profile.findViewById(R.id.tv_user_name)).getText().toString());
		final TextView registered = (TextView) profile.findViewById(R.id.tv_regist_time);
		// Only the label prefix is compared, because the date that follows depends on when the
		// account was made.
		assertTrue(registered.getText().toString().startsWith("注册日期 "));
	}

	@Test
	public void sellerBlocksAndUnblocksABuyer() throws Exception {
		UserInfo buyer = ConsultAccounts.newBuyer("陈");
		final ConsultManager consult = new ConsultManager();
		// The buyer consults before the seller screen is opened, so the seller has a session with
		// this buyer to find.
		consult.consultHouseResource(buyer.getUserId(), 1, ConsultAccounts.HOUSE_ID, "能便宜点吗？");
		ConsultAccounts.seller();
		// The extra is false here, while SettingsTest.settingsTab passes true.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("isGoBuyer", false);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
		((ViewPager) home.findViewById(R.id.vp_content)).setCurrentItem(1);
		final ListView sessions = (ListView) home.findViewById(R.id.lv_message);
		final int buyerId = buyer.getUserId();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return sessions.getAdapter() != null && sessions.getAdapter().getCount() > 0;
			}
		});
		// row keeps the last matching index; if no session matches, it stays 0 and the first
		// session is opened.
		int row = 0;
		for (int i = 0; i < sessions.getAdapter().getCount(); i++) {
			if (((com.galravia.houseproperty.potato.houseresource.consult.ConsultSession) sessions.getAdapter().getItem(i)).getBuyerId() == buyerId) {
				row = i;
			}
		}
		// The row index is passed both as the position and as the item id.
		sessions.performItemClick(sessions.getAdapter().getView(row, null, sessions), row, row);
		ConsultDetailFrameActivity chat = Robolectric.buildActivity(ConsultDetailFrameActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		((ViewPager) chat.findViewById(R.id.vp_content)).setCurrentItem(2);
		final View block = chat.findViewById(R.id.tv_black_user);
		final View unblock = chat.findViewById(R.id.tv_unblack_user);
		// The page is ready when block is shown and unblock is hidden; clicking earlier could act
		// on a state that has not loaded yet.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return block.getVisibility() == View.VISIBLE && unblock.getVisibility() == View.GONE;
			}
		});

		block.performClick();
		// unblock becoming visible marks that the block request has finished, so the refusal check
		// below runs after it.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return unblock.getVisibility() == View.VISIBLE;
			}
		});
		// the server now refuses the buyer's messages to this seller
		assertEquals(0, consult.consultHouseResource(buyerId, 1, ConsultAccounts.HOUSE_ID, "在吗？"));

		unblock.performClick();
		// block showing again marks that the unblock request has finished before the buyer's
		// message is retried.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return block.getVisibility() == View.VISIBLE;
			}
		});
		// A positive result means the buyer's message is accepted again.
		assertTrue(consult.consultHouseResource(buyerId, 1, ConsultAccounts.HOUSE_ID, "在吗？") > 0);
	}
}
