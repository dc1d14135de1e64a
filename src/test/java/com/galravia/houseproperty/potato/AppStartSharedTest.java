package com.galravia.houseproperty.potato;

import android.content.Intent;
import android.widget.TextView;

import com.galravia.houseproperty.potato.home.HomeActivity;
import com.galravia.houseproperty.potato.user.LogoutEvent;
import com.galravia.houseproperty.potato.user.UserDao;
import com.galravia.houseproperty.potato.user.UserInfo;
import com.galravia.houseproperty.potato.util.MessagePrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start with a saved login, and the logout that ends it. */
@RunWith(RobolectricTestRunner.class)
public class AppStartSharedTest {

	@Before
	public void freshProcess() {
		// a new process holds no user in memory; only the local database remembers the login
		AppState.currentUser = null;
		AppState.needsRefresh = true;
		UserInfo user = new UserInfo();
		user.setUserId(4242);
		user.setMobile("13800004242");
		user.setFirstName("王");
		user.setLogin(true);
		new UserDao().saveUser(user);
	}

	@Test
	public void userSavedByAnEarlierRunIsCurrentAfterTheMainScreenStarts() throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putBoolean("isFirstStartV2", false).commit();
		Intent intent = StartTest.launch();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		assertEquals(4242, AppState.currentUser.getUserId());
		assertEquals(main.getString(R.string.user_has_login), ((TextView) main.findViewById(R.id.tv_login)).getText().toString());
	}

	@Test
	public void postedLogoutReachesHomeAndReturnsToTheMainScreen() {
		MessagePrefs.goBuyerScrean();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent toHome = shadowOf(main).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();

		EventBus.getDefault().post(new LogoutEvent());

		assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertTrue(home.isFinishing());
		assertNull(AppState.currentUser);
		assertEquals("", MessagePrefs.inScrean());
	}
}
