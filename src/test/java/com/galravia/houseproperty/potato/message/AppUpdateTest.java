/*
 * Covers the update flow that a pushed system message starts. pushUpdate feeds an update notice
 * straight into the push callback. openHome then starts the buyer home, which is expected to show
 * the offer dialog, and the positive button starts the download. One test uploads real bytes to
 * the server so that the download succeeds, then checks the installer intent and the saved file.
 * The other points at an address that does not exist and expects a retry prompt with no installer
 * started. pushUpdate has to run before openHome, because the dialog is read right after the home
 * is set up.
 */
package com.galravia.houseproperty.potato.message;

import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.galravia.houseproperty.potato.ConsultAccounts;
import com.galravia.houseproperty.potato.home.HomeActivity;
import com.galravia.houseproperty.potato.thrift.BeefUserService;
import com.galravia.houseproperty.potato.thrift.DeviceDto;
import com.galravia.houseproperty.potato.thrift.DeviceTypeDte;
import com.galravia.houseproperty.potato.thrift.EditUserDto;
import com.galravia.houseproperty.potato.thrift.LoginUserDto;
import com.galravia.houseproperty.potato.user.UserInfo;
import com.galravia.houseproperty.potato.util.AppConfigurator;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.google.gson.JsonObject;
import com.ibm.micro.client.mqttv3.MqttMessage;
import com.ibm.micro.client.mqttv3.MqttTopic;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.THttpClient;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static com.galravia.houseproperty.potato.ConsultAccounts.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: a pushed update message is offered when the home opens, and the package is downloaded and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

	@Rule
	public final TestRule freshApp = ConsultAccounts.freshApp();

	/**
	 * versionNum is one above the installed version code, so the notice counts as newer; isForce
	 * false asks for a dialog the user may decline.
	 */
	static void pushUpdate(String address) throws Exception {
		JsonObject update = new JsonObject();
		update.addProperty("messagePipLine", "SYSTEMUPDATE");
		update.addProperty("id", 7);
		update.addProperty("versionNum", AppUtils.getAppVersionCode(RuntimeEnvironment.getApplication()) + 1);
		update.addProperty("versionName", "2.0");
		update.addProperty("updateDescription", "修复了若干问题");
		update.addProperty("isForce", false);
		update.addProperty("updateAddress", address);
		new MqttPushCallback(new ContextWrapper(RuntimeEnvironment.getApplication()))
				.messageArrived(new MqttTopic("potato/system"), new MqttMessage(update.toString().getBytes(StandardCharsets.UTF_8)));
		shadowOf(Looper.getMainLooper()).idle();
	}

	static AlertDialog openHome() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("isGoBuyer", true);
		Robolectric.buildActivity(HomeActivity.class, intent).setup();
		// Returns the most recent dialog shown in the process, which is the update offer only if
		// pushUpdate ran first.
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void updateIsDownloadedAndTheInstallerAsked() throws Exception {
		UserInfo buyer = ConsultAccounts.newBuyer("高");
		// a file the replacement server serves stands in for the package
		final byte[] apk = "PK-package".getBytes(StandardCharsets.UTF_8);
		EditUserDto edit = new EditUserDto();
		edit.setLogo(ByteBuffer.wrap(apk));
		// Uploading the bytes as the buyer's logo makes the server store them and return the
		// logo's address, which then serves as the update's download address.
		String address = new BeefUserService.Client(new TBinaryProtocol(new THttpClient("http://rpc.service.example/v2/user")))
				.updateUserInfo(new LoginUserDto(buyer.getUserId(), new DeviceDto(AppUtils.getUniqueCode(RuntimeEnvironment.getApplication()),
						DeviceTypeDte.ANDROID)), edit).getLogo();
		pushUpdate(address);

		AlertDialog offer = openHome();
		assertEquals("好房子更新 v2.0", shadowOf(offer).getTitle().toString());
		assertEquals("修复了若干问题", shadowOf(offer).getMessage().toString());
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		// The download is expected to land as hfz.apk in the app's storage directory.
		final File file = new File(AppConfigurator.getStorageDir(), "hfz.apk");
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// peek leaves the intent queued, so the getNextStartedActivity call after the wait
				// still finds it.
				Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
				return next != null && Intent.ACTION_VIEW.equals(next.getAction());
			}
		});
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(file.getAbsolutePath(), install.getData().getPath());
		// The saved file must hold exactly the bytes that were uploaded.
		assertTrue(Arrays.equals(apk, Files.readAllBytes(file.toPath())));
	}

	@Test
	public void missingPackageOffersARetry() throws Exception {
		ConsultAccounts.newBuyer("梁");
		pushUpdate("http://rpc.service.example/files/missing.apk");
		AlertDialog offer = openHome();
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				AlertDialog latest = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
				// String.valueOf turns a null message from an earlier dialog into "null" rather
				// than throwing, so the wait keeps polling until the retry prompt is the latest
				// dialog.
				return "下载更新失败，是否重试？".equals(String.valueOf(shadowOf(latest).getMessage()));
			}
		});
		// After a failed download no installer activity may be queued.
		assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
