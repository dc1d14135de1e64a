/*
 * Checks that a consult reply sent from the seller's account reaches the signed-in buyer through
 * the real push service and broker, raising the unread count and the home tab badge. It also
 * checks that a connectivity broadcast starts the push service. The first test reads the service's
 * mqttClient and handler fields by reflection, so renaming those fields breaks it. It must wait
 * for the connection and then for the subscription before sending, or the reply could be published
 * before anything listens.
 */
package com.galravia.houseproperty.potato.message;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.ConsultAccounts;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.home.HomeActivity;
import com.galravia.houseproperty.potato.houseresource.consult.ConsultManager;
import com.galravia.houseproperty.potato.user.UserInfo;
import com.ibm.micro.client.mqttv3.MqttClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import static com.galravia.houseproperty.potato.ConsultAccounts.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job: a consult message the seller sends reaches the buyer through the push service and the broker. */
@RunWith(RobolectricTestRunner.class)
public class ConsultPushTest {

	@Rule
	public final TestRule freshApp = ConsultAccounts.freshApp();

	@Test
	public void sellersReplyArrivesAndIsCountedAsUnread() throws Exception {
		final UserInfo seller = ConsultAccounts.seller();
		final UserInfo buyer = ConsultAccounts.newBuyer("何");
		// The buyer opens the session first, so the seller's later reply lands in that session;
		// the returned id is used for the final database count.
		final long sessionId = new ConsultManager().consultHouseResource(buyer.getUserId(), seller.getUserId(), ConsultAccounts.HOUSE_ID, "几楼？");
		// The unread counter is static, shared state, reset here so that the later wait for
		// exactly 1 counts only the reply.
		AppState.noReadBuyerCount = 0;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("isGoBuyer", true);
		final HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();

		// the push service as the app starts it, connecting with the host, port and topic the server handed out
		final MessagePushService service = Robolectric.buildService(MessagePushService.class).create().startCommand(0, 1).get();
		final Field client = MessagePushService.class.getDeclaredField("mqttClient");
		client.setAccessible(true);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				// The field is read on each poll, because the service assigns the client only
				// after it has started connecting.
				MqttClient mqtt = (MqttClient) client.get(service);
				return mqtt != null && mqtt.isConnected();
			}
		});
		// it subscribes to its topic right after connecting, on its own thread: wait until that thread is through
		final Field worker = MessagePushService.class.getDeclaredField("handler");
		worker.setAccessible(true);
		final AtomicBoolean subscribed = new AtomicBoolean();
		((Handler) worker.get(service)).post(new Runnable() {
			public void run() {
				subscribed.set(true);
			}
		});
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return subscribed.get();
			}
		});

		new ConsultManager().consultHouseResource(seller.getUserId(), buyer.getUserId(), ConsultAccounts.HOUSE_ID, "十二楼");
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// The wait is for exactly 1, so a double count of the reply would make it time
				// out.
				return AppState.noReadBuyerCount == 1;
			}
		});
		// Tab 1 of the home indicator carries the message badge.
		View tab = home.tabPageIndicator.getItem(1);
		TextView badge = (TextView) tab.findViewById(R.id.tv_message_count);
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("1", badge.getText().toString());
		// The local database agrees with the badge: one unread message for the buyer in this
		// session.
		assertEquals(1, new com.galravia.houseproperty.potato.houseresource.consult.ConsultDao().getNoReadMessageCountForBuyer(sessionId, buyer.getUserId()));
	}

	@Test
	public void networkChangeStartsThePushService() {
		// The broadcast is sent with no activity running, so the service start below can only come
		// from the connectivity handling.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(MessagePushService.class.getName(), started.getComponent().getClassName());
	}
}
