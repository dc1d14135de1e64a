package com.galravia.houseproperty.potato;

import android.os.AsyncTask;
import android.os.Looper;

import com.galravia.houseproperty.potato.net.callback.VolleyHelper;
import com.galravia.houseproperty.potato.thrift.BeefHouseResourceService;
import com.galravia.houseproperty.potato.thrift.BeefUserService;
import com.galravia.houseproperty.potato.thrift.DeviceDto;
import com.galravia.houseproperty.potato.thrift.DeviceTypeDte;
import com.galravia.houseproperty.potato.thrift.LoginUserDto;
import com.galravia.houseproperty.potato.thrift.SexDte;
import com.galravia.houseproperty.potato.thrift.UserDto;
import com.galravia.houseproperty.potato.user.UserDao;
import com.galravia.houseproperty.potato.user.UserInfo;
import com.galravia.houseproperty.potato.user.UserService;
import com.galravia.houseproperty.potato.util.AppUtils;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.THttpClient;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.shadows.ShadowPausedMessageQueue;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import static org.robolectric.Shadows.shadowOf;

/**
 * Accounts for the consult, contact and settings tests: the seller the replacement server seeds (owner
 * of house 101), and buyers and sellers registered on it with the check code its SMS stand-in keeps.
 * Also the fresh app every test class starts from ({@link #freshApp()}).
 */
public final class ConsultAccounts {
	public static final String SELLER_MOBILE = "13800000001";
	public static final String SELLER_PASSWORD = "123456";
	public static final int HOUSE_ID = 101;

	/** Registers a new user on the server (logged in there on this device). */
	public static UserDto register(String name) throws Exception {
		String mobile = "139" + String.format("%08d", new Random().nextInt(100000000));
		BeefUserService.Client client = new BeefUserService.Client(new TBinaryProtocol(new THttpClient("http://rpc.service.example/v2/user")));
		String verificationId = client.requestMobileVerification(mobile);
		InputStream in = new URL("http://rpc.service.example/sms?mobile=" + mobile).openStream();
		String code = new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next().trim();
		in.close();
		return client.regUser(AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID, "1.0", mobile, name, "",
				SexDte.MALE, code, Integer.parseInt(verificationId));
	}

	/**
	 * Registers a new seller (a man, shown as name + 先生) with a 2-room house on line in 滨江花园. Being the newest
	 * house, it heads the recommended list (newest first) until another is listed. Not the current user.
	 */
	public static UserInfo newSellerWithAHouse(String name) throws Exception {
		UserDto dto = register(name);
		new BeefHouseResourceService.Client(new TBinaryProtocol(new THttpClient("http://rpc.service.example/v2/house")))
				.listhouse(new LoginUserDto(dto.getId(), new DeviceDto(AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID)),
						10001, 2, 1, 1, 89.5, 5600000, 12, 30);
		return new UserService().converUserInfo(dto);
	}

	/** Registers a new buyer and makes it the logged-in user of this device. */
	public static UserInfo newBuyer(String name) throws Exception {
		UserInfo user = new UserService().converUserInfo(register(name));
		user.setLogin(true);
		new UserDao().deleteAllLogin();
		new UserDao().saveUser(user);
		AppState.currentUser = user;
		return user;
	}

	/** Logs the seeded seller in on this device and makes it the current user. */
	public static UserInfo seller() {
		AppState.currentUser = new UserService().login(SELLER_MOBILE, SELLER_PASSWORD);
		return AppState.currentUser;
	}

	/** The view last added to the activity's window manager (the pop-ups the screens add themselves). */
	public static android.view.View lastWindowView(android.app.Activity activity) {
		java.util.List<android.view.View> views = ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow
				.extract(activity.getWindowManager())).getViews();
		return views.get(views.size() - 1);
	}

	/**
	 * All tests run in one JVM, where the app's static state outlives a test: every test class holds
	 * {@code @Rule public final TestRule freshApp = ConsultAccounts.freshApp();}. Before a test it ends the
	 * background work earlier tests left (their results would reach this test's main looper and run on
	 * their old screens against this test's new app), and puts AppState, the EventBus, the consult
	 * message queue and Volley's queue back as a newly started process has them. After a test it lets
	 * the test's own background work end, so no later test meets its server calls or results.
	 */
	public static TestRule freshApp() {
		return new ExternalResource() {
			@Override
			protected void before() throws Throwable {
				dropEarlierWork();
				AppState.currentUser = null;
				AppState.currentActivity = null;
				AppState.activityClass = null;
				AppState.pendingLoginEvent = null;
				AppState.noReadBuyerCount = 0;
				AppState.noReadSellerCount = 0;
				AppState.pendingCount = 0;
				AppState.needsRefresh = true;
				AppState.loginRequested = false;
				AppState.devicePush = null;
				AppState.pushItems = null;
				forgetEarlierScreens();
				// Volley holds back each request while one for the same URL is in flight; one whose answer
				// was dropped with an earlier test's main looper never ends: let those go
				((Map<?, ?>) ReflectionHelpers.getField(VolleyHelper.requestQueue, "mWaitingRequests")).clear();
			}

			@Override
			protected void after() {
				dropEarlierWork();
			}
		};
	}

	static boolean noAsyncTaskRuns() {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		return pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
	}

	/** Waits (at most 30 s) until no AsyncTask runs, then drops what they posted to the main looper. */
	static void dropEarlierWork() {
		for (int i = 0; i < 1500 && !noAsyncTaskRuns(); i++) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
		((ShadowPausedMessageQueue) shadowOf(Looper.getMainLooper().getQueue())).reset();
	}

	/** Waits until the screens' background tasks have ended and shown their results, as when a screen has finished loading. */
	public static void waitForBackgroundWork() throws Exception {
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return noAsyncTaskRuns() && shadowOf(Looper.getMainLooper()).isIdle();
			}
		});
	}

	/**
	 * Screens of earlier tests stay subscribed to the app-wide EventBus, and the consult message
	 * queue keeps the store of an earlier test's application: each test starts with fresh ones.
	 */
	static void forgetEarlierScreens() {
		try {
			java.lang.reflect.Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
			bus.setAccessible(true);
			bus.set(null, null);
			java.lang.reflect.Field queue = com.galravia.houseproperty.potato.message.ConsultMessageQueue.class.getDeclaredField("instance");
			queue.setAccessible(true);
			queue.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void waitUntil(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("timed out");
	}
}
