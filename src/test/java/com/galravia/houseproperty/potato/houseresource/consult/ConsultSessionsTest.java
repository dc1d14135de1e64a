/*
 * Covers the seller's consult sessions in the home message tab. The first test delivers a buyer's
 * message through ConsultMessagePushBroadcast and checks that the static
 * AppState.noReadSellerCount rises to 1. It then finds the session's row by id and checks its
 * unread badge and buyer name. Finally it deletes the session through the long-press popup and
 * checks the list, the counter and the server. The second test checks that a buyer who has no
 * sessions sees the empty-list note, even though another buyer does have one.
 */
package com.galravia.houseproperty.potato.houseresource.consult;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.ConsultAccounts;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.home.HomeActivity;
import com.galravia.houseproperty.potato.message.ConsultMessagePushBroadcast;
import com.galravia.houseproperty.potato.thrift.ConsultSessionDto;
import com.galravia.houseproperty.potato.thrift.ConsultSessionTypeDte;
import com.galravia.houseproperty.potato.user.UserInfo;
import com.google.gson.JsonObject;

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
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Job: the seller's consult sessions in the home message tab, with the unread count, and deleting one. */
@RunWith(RobolectricTestRunner.class)
public class ConsultSessionsTest {

	@Rule
	public final TestRule freshApp = ConsultAccounts.freshApp();

	@Test
	public void sellerSeesUnreadCountAndDeletesTheSession() throws Exception {
		// The counter is static, so it keeps its value across tests in the same process and must
		// be reset before counting.
		AppState.noReadSellerCount = 0;
		UserInfo buyer = ConsultAccounts.newBuyer("周");
		final long sessionId = new ConsultManager().consultHouseResource(buyer.getUserId(), 1, ConsultAccounts.HOUSE_ID, "房子朝南吗？");
		final UserInfo seller = ConsultAccounts.seller();
		// the message as the push channel hands it on
		JsonObject pushed = new JsonObject();
		pushed.addProperty("id", sessionId * 1000);
		pushed.addProperty("content", "房子朝南吗？");
		pushed.addProperty("sendTime", System.currentTimeMillis());
		pushed.addProperty("senderId", buyer.getUserId());
		pushed.addProperty("receiverId", seller.getUserId());
		pushed.addProperty("isForSeller", true);
		pushed.addProperty("consultSessionId", sessionId);
		// The JSON text is passed as the "name" extra, and onReceive is called directly, just as
		// the receiver would get it.
		new ConsultMessagePushBroadcast().onReceive(RuntimeEnvironment.getApplication(),
				new Intent().putExtra("name", pushed.toString()));
		assertEquals(1, AppState.noReadSellerCount);

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("isGoBuyer", false);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
		((ViewPager) home.findViewById(R.id.vp_content)).setCurrentItem(1);
		final ListView list = (ListView) home.findViewById(R.id.lv_message);
		// The list loads asynchronously, so the test waits until rowOf finds the session.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return rowOf(list, sessionId) >= 0;
			}
		});
		final int position = rowOf(list, sessionId);
		View row = list.getAdapter().getView(position, null, list);
		// The badge shows 1, the single pushed message.
		assertEquals("1", ((TextView) row.findViewById(R.id.tv_message_count)).getText().toString());
		assertEquals("周", ((TextView) row.findViewById(R.id.tv_user)).getText().toString());
		// The count before deleting lets the wait below expect exactly one fewer row.
		final int before = list.getAdapter().getCount();

		// The long-click listener is called directly, and it opens the delete popup read back
		// through lastWindowView.
		list.getOnItemLongClickListener().onItemLongClick(list, row, position, position);
		View pop = ConsultAccounts.lastWindowView(home);
		pop.findViewById(R.id.tv_delete_submit).performClick();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() == before - 1;
			}
		});
		assertEquals(-1, rowOf(list, sessionId));
		// Deleting the only unread session brings the seller's counter back to 0.
		assertEquals(0, AppState.noReadSellerCount);
		// The server must no longer list the deleted id among the seller's sessions.
		for (ConsultSessionDto session : new ConsultManager().getAllConsultSessions(seller.getUserId(), ConsultSessionTypeDte.SELLER)) {
			assertFalse(session.getId() == sessionId);
		}
	}

	/**
	 * Unlike the chat test's helper, this one matches on the session id, a long, rather than on
	 * the buyer id. It returns -1 while the adapter is null or has no matching row.
	 */
	static int rowOf(ListView list, long sessionId) {
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			if (((ConsultSession) list.getAdapter().getItem(i)).getId() == sessionId) {
				return i;
			}
		}
		return -1;
	}

	@Test
	public void sessionsOfAnotherUserAreNotListed() throws Exception {
		UserInfo buyer = ConsultAccounts.newBuyer("吴");
		new ConsultManager().consultHouseResource(buyer.getUserId(), 1, ConsultAccounts.HOUSE_ID, "可以议价吗？");
		// The second new buyer is the one whose home opens below, so the session that 吴 created
		// belongs to someone else.
		ConsultAccounts.newBuyer("郑");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("isGoBuyer", true);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
		((ViewPager) home.findViewById(R.id.vp_content)).setCurrentItem(1);
		final TextView empty = (TextView) home.findViewById(R.id.tv_list_empty);
		// The test waits for the empty view to show and then checks that its text is the
		// buyer-side empty note.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return empty.getVisibility() == View.VISIBLE;
			}
		});
		assertEquals(home.getString(R.string.note_buyer_message_list_empty), empty.getText().toString());
	}
}
