/*
 * Follows a buyer consulting a seller from a house's detail page. openConsultSheet opens the
 * recommended-house list, waits for real rows, taps the first, builds the detail activity from the
 * recorded intent and taps its consult button. It returns the front layout that holds the consult
 * sheet. The first test types and sends a question, waits for the local database row to reach sent
 * status, then asks the server whether the seller lists a session with this buyer. The second test
 * checks that a question of blanks is refused with a toast.
 */
package com.galravia.houseproperty.potato.houseresource.consult;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.galravia.houseproperty.potato.ConsultAccounts;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.house.recommend.RecommendHouseDetailActivity;
import com.galravia.houseproperty.potato.house.recommend.RecommendHouseListActivity;
import com.galravia.houseproperty.potato.thrift.ConsultSessionDto;
import com.galravia.houseproperty.potato.thrift.ConsultSessionTypeDte;
import com.galravia.houseproperty.potato.user.UserInfo;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.lidroid.xutils.db.sqlite.Selector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.galravia.houseproperty.potato.ConsultAccounts.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: a buyer consults the seller from a house's detail page; the first message opens a session the seller sees. */
@RunWith(RobolectricTestRunner.class)
public class ContactToSellerTest {

	@Rule
	public final TestRule freshApp = ConsultAccounts.freshApp();

	/**
	 * Callers must create the seller's house first, because the helper taps whatever row comes
	 * first.
	 */
	static View openConsultSheet() throws Exception {
		final RecommendHouseListActivity list = Robolectric.buildActivity(RecommendHouseListActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), RecommendHouseListActivity.class)).setup().get();
		final ListView listView = (ListView) list.findViewById(R.id.lv_house);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// Header and footer views are counted by the adapter too, so the wait needs more
				// items than those to know a real house row is present.
				return listView.getAdapter() != null && listView.getAdapter().getCount() > listView.getHeaderViewsCount() + listView.getFooterViewsCount();
			}
		});
		// the first row: the newest house, the one the test's seller has just listed
		int position = listView.getHeaderViewsCount();
		// The item id is taken from the adapter, so the click passes the same id a real tap on
		// that row would.
		listView.performItemClick(listView.getAdapter().getView(position, null, listView), position, listView.getAdapter().getItemId(position));
		RecommendHouseDetailActivity detail = Robolectric.buildActivity(RecommendHouseDetailActivity.class,
				shadowOf(list).getNextStartedActivity()).setup().get();
		ViewPager pager = (ViewPager) detail.findViewById(R.id.cvp_house_detail);
		// The consult button sits in the first page of the detail pager.
		pager.getChildAt(0).findViewById(R.id.tv_consult_seller).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return detail.findViewById(R.id.fl_front);
	}

	@Test
	public void firstMessageOpensASessionTheSellerSees() throws Exception {
		// The seller's house is listed before the buyer exists, so it is the newest house and the
		// first row the helper taps.
		UserInfo seller = ConsultAccounts.newSellerWithAHouse("王");
		final UserInfo buyer = ConsultAccounts.newBuyer("李");
		final View sheet = openConsultSheet();
		((EditText) sheet.findViewById(R.id.et_consult_seller)).setText("请问还能看房吗？");
		sheet.findViewById(R.id.tv_send).performClick();
		// The completion panel shows as soon as send is tapped, before the server has answered.
		assertEquals(View.VISIBLE, sheet.findViewById(R.id.ll_consult_complete).getVisibility());
		// the local row turns from "sending" (0) to "sent" (1) once the server has taken it
		waitUntil(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				// The local database is queried for this buyer's message, and the wait ends only
				// once that row has status 1.
				return AppUtils.getDBInstance().findFirst(Selector.from(UserHouseResourceConsultDetail.class)
						.where("senderId", "=", buyer.getUserId()).and("sendStatus", "=", 1)) != null;
			}
		});

		boolean seen = false;
		for (ConsultSessionDto session : new ConsultManager().getAllConsultSessions(seller.getUserId(), ConsultSessionTypeDte.SELLER)) {
			// The OR-assignment keeps seen true once any of the seller's sessions has this buyer.
			seen |= session.getBuyer().getId() == buyer.getUserId();
		}
		assertTrue(seen);
	}

	@Test
	public void blankQuestionIsNotSent() throws Exception {
		ConsultAccounts.newBuyer("赵");
		View sheet = openConsultSheet();
		((EditText) sheet.findViewById(R.id.et_consult_seller)).setText("   ");
		sheet.findViewById(R.id.tv_send).performClick();
		assertEquals("请输入咨询的问题", ShadowToast.getTextOfLatestToast());
		// The question sheet stays visible, because nothing was sent.
		assertEquals(View.VISIBLE, sheet.findViewById(R.id.ll_consult).getVisibility());
	}
}
