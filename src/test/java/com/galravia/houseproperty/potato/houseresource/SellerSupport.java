package com.galravia.houseproperty.potato.houseresource;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.MainActivity;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.home.HomeActivity;
import com.galravia.houseproperty.potato.user.UserInfo;
import com.galravia.houseproperty.potato.user.UserService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the seller tests share: a fresh seller on the replacement server, the seller home, waiting. */
public final class SellerSupport {

	/** 滨江花园 in the server's seed (浦东新区, 上海), quote price 98000 per ㎡. */
	public static final int AREA_ID = 10001;

	private SellerSupport() {
	}

	/** The check code the replacement server "sent" by SMS to this mobile. */
	public static String smsCode(String mobile) throws Exception {
		InputStream in = new URL("http://sms.replacement.test/sms?mobile=" + mobile).openStream();
		Scanner scanner = new Scanner(in, "UTF-8");
		String code = scanner.next().trim();
		scanner.close();
		return code;
	}

	public static String newMobile() {
		return "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
	}

	/** Registers a new user on the server; the app keeps it as the logged-in user, as after registering. */
	public static UserInfo newSeller() throws Exception {
		String mobile = newMobile();
		UserService users = new UserService();
		String verificationId = users.requestMobileVerification(mobile);
		UserInfo user = users.regUser(mobile, Integer.parseInt(verificationId), smsCode(mobile), "李", "女士", "女");
		assertNotNull("registered on the server", user);
		AppState.currentUser = user;
		return user;
	}

	/** A house listed by the current seller on the server (as step 3 of publishing does). */
	public static int listHouse(int price) {
		Long id = new HouseResourceRepository().listHouse((long) AppState.currentUser.getUserId(), (long) AREA_ID, 2, 1, 1,
				89.5, price, 12, 30);
		assertNotNull(id);
		return id.intValue();
	}

	/** The house's info filled in (朝向, 居住状态, 车位), as the info screen does; this unlocks its pictures. */
	public static void completeInfo(int houseId) {
		HouseResource house = serverHouse(houseId);
		house.setHouseOrientation(0);
		house.setLivingStatus(0);
		house.setParkingInfo(0);
		assertTrue(new HouseResourceRepository().editHouseResourceInfo(AppState.currentUser.getUserId(), house));
	}

	/** A small JPEG written where a camera or the gallery would put it. */
	public static File photo(File file) throws Exception {
		file.getParentFile().mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.rgb(200, 120, 40));
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return file;
	}

	/** The camera app answers a capture request: it writes the picture to the file asked for and returns OK. */
	public static void takePicture(Activity activity) throws Exception {
		ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals("android.media.action.IMAGE_CAPTURE", capture.intent.getAction());
		photo(new File(((Uri) capture.intent.getParcelableExtra("output")).getPath()));
		shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
	}

	/** The seller's houses as the server holds them. */
	public static List<HouseResource> serverHouses() {
		return new HouseResourceRepository().retriveUserHouseResourceList(AppState.currentUser.getUserId());
	}

	public static HouseResource serverHouse(int houseId) {
		return new HouseResourceRepository().retriveHouseDetail(AppState.currentUser.getUserId(), houseId);
	}

	/** From the main screen the logged-in user taps 我要卖房 and gets the seller home. */
	public static HomeActivity openSellerHome() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.Tv_goSell).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
		idle();
		return home;
	}

	/** Starts the activity the given one asked for, as the system would. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("an activity was started", intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Runs the main looper (and lets background tasks run) until the condition holds, at most ~15 s. */
	public static void waitUntil(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 750; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (condition.call()) {
				return;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("condition not reached");
	}

	public static void idle() throws Exception {
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A view in a window the app added straight to the window manager (the bottom layers), newest first. */
	public static View windowView(int id) {
		List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
		for (int i = views.size() - 1; i >= 0; i--) {
			View found = views.get(i).findViewById(id);
			if (found != null && views.get(i).isAttachedToWindow()) {
				return found;
			}
		}
		return null;
	}
}
