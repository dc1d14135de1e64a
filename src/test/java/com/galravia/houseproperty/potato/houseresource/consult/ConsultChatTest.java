/*
 * Exercises the consult chat screen, reached the way a user reaches it. A session is first created
 * through ConsultManager. The home activity is then built on its message tab, and openSession taps
 * the row whose buyer id matches. rowOf finds that row in the list adapter. waitForSentMessage
 * polls the chat list until an entry containing the text has send status 1, which is how each test
 * knows the server took the message. A separate adapter test checks that the visit-day wheel
 * labels roll over the year end.
 */
package com.galravia.houseproperty.potato.houseresource.consult;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.galravia.houseproperty.potato.ConsultAccounts;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.home.HomeActivity;
import com.galravia.houseproperty.potato.thrift.ConsultSessionDto;
import com.galravia.houseproperty.potato.thrift.ConsultSessionTypeDte;
import com.galravia.houseproperty.potato.user.UserInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import static com.galravia.houseproperty.potato.ConsultAccounts.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: chat in a session: text, the seller's house address, a visit time on the wheels, a remark. */
@RunWith(RobolectricTestRunner.class)
public class ConsultChatTest {

	@Rule
	public final TestRule freshApp = ConsultAccounts.freshApp();

	/** Opens the session with the buyer as a tap on its row of the home message tab does (the seeded seller has others' too). */
	static ConsultDetailFrameActivity openSession(boolean buyerSide, final int buyerId) throws Exception {
		// The isGoBuyer extra selects which side's sessions the home message tab lists.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("isGoBuyer", buyerSide);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
		((ViewPager) home.findViewById(R.id.vp_content)).setCurrentItem(1);
		final ListView list = (ListView) home.findViewById(R.id.lv_message);
		// The message list fills asynchronously, and rowOf returns -1 until the matching row has
		// arrived.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return rowOf(list, buyerId) >= 0;
			}
		});
		int row = rowOf(list, buyerId);
		// The home records the chat intent it starts rather than launching it, so the chat
		// activity is built here from that recorded intent.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		return Robolectric.buildActivity(ConsultDetailFrameActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	static int rowOf(ListView list, int buyerId) {
		// The adapter is tested for null on every pass, so a list that is not yet loaded yields -1
		// instead of throwing. When several rows match, the first one wins.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			if (((ConsultSession) list.getAdapter().getItem(i)).getBuyerId() == buyerId) {
				return i;
			}
		}
		return -1;
	}

	static void waitForSentMessage(final ConsultDetailFrameActivity chat, final String text) throws Exception {
		final ListView lv = (ListView) chat.findViewById(R.id.lv_consult);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				if (lv.getAdapter() == null) {
					return false;
				}
				for (int i = 0; i < lv.getAdapter().getCount(); i++) {
					Object item = lv.getAdapter().getItem(i);
					// Only chat detail items count, and only at send status 1. A match that is
					// still at another status keeps the wait going.
					if (item instanceof UserHouseResourceConsultDetail && ((UserHouseResourceConsultDetail) item).getContent().contains(text)
							&& Integer.valueOf(1).equals(((UserHouseResourceConsultDetail) item).getSendStatus())) {
						return true;
					}
				}
				return false;
			}
		});
	}

	@Test
	public void buyerSendsTextBooksAVisitAndLeavesARemark() throws Exception {
		UserInfo buyer = ConsultAccounts.newBuyer("孙");
		// The session is created on the server before the home is built, so it is there when the
		// list loads.
		new ConsultManager().consultHouseResource(buyer.getUserId(), 1, ConsultAccounts.HOUSE_ID, "你好");
		final ConsultDetailFrameActivity chat = openSession(true, buyer.getUserId());
		assertEquals("房东：王先生", ((android.widget.TextView) chat.findViewById(R.id.tv_contactor_name)).getText().toString());
		// The house-address button is hidden on the buyer side.
		assertEquals(View.GONE, chat.findViewById(R.id.iv_send_house_address).getVisibility());

		((EditText) chat.findViewById(R.id.et_consult)).setText("周六上午方便吗？");
		// The send button shows once the input field holds text.
		assertEquals(View.VISIBLE, chat.findViewById(R.id.tv_send).getVisibility());
		chat.findViewById(R.id.tv_send).performClick();
		waitForSentMessage(chat, "周六上午方便吗？");

		// A second tap while the sheets are open leaves them as they are.
		chat.findViewById(R.id.iv_appointment).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		chat.findViewById(R.id.iv_appointment).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// The wheels are left untouched, so the visit message carries their starting time, which
		// the wait expects to contain 上午 10:00.
		chat.findViewById(R.id.btn_consult_visit).performClick();
		waitForSentMessage(chat, "上午 10:00");

		// The remark row gets the same double tap as the appointment button before the remark is
		// typed.
		chat.findViewById(R.id.ll_consult_remind).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		chat.findViewById(R.id.ll_consult_remind).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		((EditText) chat.findViewById(R.id.et_consult_remind)).setText("周末看房");
		// The title's complete action saves the remark, and the wait checks it on the server
		// rather than in the UI.
		chat.findViewById(R.id.tv_title_complete).performClick();
		final int buyerId = buyer.getUserId();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// get(0) is this session, because the fresh buyer has consulted only once.
				List<ConsultSessionDto> sessions = new ConsultManager().getAllConsultSessions(buyerId, ConsultSessionTypeDte.BUYER);
				return "周末看房".equals(sessions.get(0).getRemark());
			}
		});
	}

	@Test
	public void sellerSendsTheHouseAddress() throws Exception {
		UserInfo buyer = ConsultAccounts.newBuyer("钱");
		new ConsultManager().consultHouseResource(buyer.getUserId(), 1, ConsultAccounts.HOUSE_ID, "地址在哪里？");
		ConsultAccounts.seller();
		ConsultDetailFrameActivity chat = openSession(false, buyer.getUserId());
		// The appointment button is hidden on the seller side.
		assertEquals(View.GONE, chat.findViewById(R.id.iv_appointment).getVisibility());
		chat.findViewById(R.id.iv_send_house_address).performClick();
		// The address is only sent after it is confirmed in the popup window.
		ConsultAccounts.lastWindowView(chat).findViewById(R.id.tv_commit).performClick();
		// The address is read from the session, so the test follows whatever the house holds. The
		// length check matters because contains("") would match any message.
		String address = chat.getConsultSession().getAddress();
		waitForSentMessage(chat, address);
		assertTrue(address.length() > 0);
	}

	@Test
	public void visitDaysCarryIntoTheNextYear() {
		Calendar lastDays = Calendar.getInstance(Locale.US);
		lastDays.set(2026, Calendar.DECEMBER, 30);
		// The adapter is anchored on the thirtieth of December, in a Locale.US calendar.
		VisitDayWheelAdapter days = new VisitDayWheelAdapter(RuntimeEnvironment.getApplication(), lastDays);
		Calendar newYear = Calendar.getInstance(Locale.US);
		newYear.set(2027, Calendar.JANUARY, 2);
		// Index 0 is the label 今天 followed by a space, with no weekday after it.
		assertEquals("今天 ", days.getItemText(0).toString());
		// Counting from the thirtieth, index 1 is the 31st, index 2 the 1st and index 3 the 2nd of
		// January of the next year. It is formatted as MM月d日, a space, then the weekday in the
		// default locale.
		assertEquals(new SimpleDateFormat("MM月d日").format(newYear.getTime()) + " " + new SimpleDateFormat("EEE").format(newYear.getTime()),
				days.getItemText(3).toString());
	}
}
