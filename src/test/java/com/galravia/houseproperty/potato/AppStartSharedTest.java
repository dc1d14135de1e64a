/*
 * Robolectric tests of starting the app with a login saved by an earlier run, and of the logout
 * that ends it. A fresh-app rule from ConsultAccounts wraps each test. The @Before logs a user in
 * through UserService, then clears AppState.currentUser and sets needsRefresh, as a restarted
 * process would have them. The first test launches the app, expects MainActivity, and waits for
 * the server sync to clear needsRefresh; the second test goes through HomeActivity and posts a
 * LogoutEvent on EventBus.
 */
package com.galravia.houseproperty.potato;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galravia.houseproperty.potato.home.HomeActivity;
import com.galravia.houseproperty.potato.user.LogoutEvent;
import com.galravia.houseproperty.potato.user.UserInfo;
import com.galravia.houseproperty.potato.user.UserService;
import com.galravia.houseproperty.potato.util.MessagePrefs;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start with a saved login, and the logout that ends it. */
@RunWith(RobolectricTestRunner.class)
public class AppStartSharedTest {

	@Rule
	public final TestRule freshApp = ConsultAccounts.freshApp();

	private int userId;

	@Before
	public void loggedInByAnEarlierRun() {
		UserInfo user = new UserService().login("13800000001", "123456");
		// The id is kept so that both tests can compare it with the user restored later.
		userId = user.getUserId();
		// the process ends: a new one holds no user in memory, only the local database remembers the login
		AppState.currentUser = null;
		AppState.needsRefresh = true;
	}

	@Test
	public void userSavedByAnEarlierRunIsCurrentAfterTheMainScreenStarts() throws Exception {
		// Before the launch, sets the isFirstStartV2 flag in the "config" preferences to false,
		// which the following assertion expects to lead to MainActivity.
		RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putBoolean("isFirstStartV2", false).commit();
		Intent intent = StartTest.launch();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		// @Before left AppState.currentUser null, so a matching id here shows that the start
		// restored the saved user.
		assertEquals(userId, AppState.currentUser.getUserId());
		assertEquals(main.getString(R.string.user_has_login), ((TextView) main.findViewById(R.id.tv_login)).getText().toString());

		// the start also syncs the user with the server, which keeps the login
		for (int i = 0; i < 250 && AppState.needsRefresh; i++) {
			// Each round sleeps 20 ms and idles the main looper, so callbacks posted by the
			// background sync run; there are at most 250 rounds, about 5 seconds.
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// needsRefresh being false shows the sync finished within the polling window, and the next
		// line checks that it kept the same user.
		assertFalse(AppState.needsRefresh);
		assertEquals(userId, AppState.currentUser.getUserId());
	}

	@Test
	public void postedLogoutReachesHomeAndReturnsToTheMainScreen() {
		// Stores the screen choice, so MainActivity starts HomeActivity, as the next assertion
		// checks.
		MessagePrefs.goBuyerScrean();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent toHome = shadowOf(main).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();

		// The assertions that follow read their results right after post returns, so they expect
		// delivery before it returns.
		EventBus.getDefault().post(new LogoutEvent());

		assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertTrue(home.isFinishing());
		assertNull(AppState.currentUser);
		// Logout also sets the stored screen choice to the empty string.
		assertEquals("", MessagePrefs.inScrean());
	}
}
