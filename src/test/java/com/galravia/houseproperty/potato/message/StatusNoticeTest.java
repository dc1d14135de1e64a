/*
 * Feeds status notices into the push callback and checks what follows, depending on which app owns
 * the top task. In the foreground, a house status notice posts notification 101, which opens
 * MainActivity. In the background, the certificate notice is then delivered again through the push
 * SDK's receiver, which starts HomeActivity, and that home shows the certificate dialog on the
 * seller side. topTask runs before push in both tests, because the outcome depends on the task
 * list that is in place when the message arrives.
 */
package com.galravia.houseproperty.potato.message;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.galravia.houseproperty.potato.ConsultAccounts;
import com.galravia.houseproperty.potato.MainActivity;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.home.HomeActivity;
import com.galravia.houseproperty.potato.houseresource.HouseResourceStatus;
import com.galravia.houseproperty.potato.thrift.CertificateStatusDte;
import com.google.gson.JsonObject;
import com.ibm.micro.client.mqttv3.MqttMessage;
import com.ibm.micro.client.mqttv3.MqttTopic;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job: status notices from the push channel raise the notification, or wait for HomeActivity when the app is in the background. */
@RunWith(RobolectricTestRunner.class)
public class StatusNoticeTest {

	@Rule
	public final TestRule freshApp = ConsultAccounts.freshApp();

	/** Makes the top task this app's (foreground) or another app's (background). */
	static void topTask(String packageName) {
		// Only the top activity's package matters here; its class name is arbitrary.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(packageName, "Top");
		ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
		// Replaces the shadow's task list with this single task, so each call overrides the
		// previous one.
		shadowOf(am).setTasks(Collections.singletonList(task));
	}

	static void push(JsonObject notice) throws Exception {
		new MqttPushCallback(new ContextWrapper(RuntimeEnvironment.getApplication()))
				.messageArrived(new MqttTopic("potato/user/1"), new MqttMessage(notice.toString().getBytes(StandardCharsets.UTF_8)));
		// Idling the main looper runs any work the callback posted there before the assertions
		// read the results.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void houseStatusInTheForegroundRaisesTheNotification() throws Exception {
		ConsultAccounts.seller();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("isGoBuyer", false);
		// A seller-side home is running and this app is set on top, so the notice counts as
		// foreground.
		Robolectric.buildActivity(HomeActivity.class, intent).setup();
		topTask(RuntimeEnvironment.getApplication().getPackageName());

		JsonObject notice = new JsonObject();
		notice.addProperty("messagePipLine", "HOUSESTATUSMESSAGE");
		notice.addProperty("houseAreaName", "滨江花园");
		// ON_LINE is expected to read as 已发布 in the notification text checked below.
		notice.addProperty("houseResourceStatus", HouseResourceStatus.ON_LINE.getValue());
		push(notice);

		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		// 101 is the id this notice is looked up by; any other id would return no notification,
		// and the next line would fail.
		Notification shown = shadowOf(nm).getNotification(101);
		assertEquals("房源状态变更", shadowOf(shown).getContentTitle().toString());
		assertEquals("您的滨江花园小区的房子 已发布", shadowOf(shown).getContentText().toString());
		// The notification's pending intent wraps an intent for MainActivity, so tapping it opens
		// the main screen.
		assertEquals(MainActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void certificateNoticeInTheBackgroundOpensTheSellerSideOfHome() throws Exception {
		ConsultAccounts.seller();
		// No home is built and another package is on top, so the notice counts as background.
		topTask("other.app");
		JsonObject notice = new JsonObject();
		notice.addProperty("messagePipLine", "HOUSE_CERTIFICATE_STATUS");
		notice.addProperty("houseResourceId", ConsultAccounts.HOUSE_ID);
		notice.addProperty("certificateStatus", CertificateStatusDte.DONE.getValue());
		push(notice);

		// the push stand-in hands the same notice to the XiaoMi receiver, which opens HomeActivity
		Map<String, String> extra = new HashMap<String, String>();
		// The receiver gets the pipe line as the enum's numeric value in string form.
		extra.put("MESSAGE_PIP_LINE", String.valueOf(MessagePipLine.HOUSE_CERTIFICATE_STATUS.value()));
		new XiaoMiMessageReceiver().onReceive(RuntimeEnvironment.getApplication(),
				new Intent().putExtra(PushMessageReceiver.EXTRA_MESSAGE, new MiPushMessage(extra)));
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());

		// The home is built from the intent the receiver started, so it sees the same extras.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("房源认证", shadowOf(dialog).getTitle().toString());
		assertEquals("恭喜，房源认证已通过！", shadowOf(dialog).getMessage().toString());
		// the seller side: its first page is the seller's houses
		assertEquals(0, ((ViewPager) home.findViewById(R.id.vp_content)).getCurrentItem());
		// The message prefs record that the seller screen is the one showing.
		assertEquals("seller", com.galravia.houseproperty.potato.util.MessagePrefs.inScrean());
	}
}
