/*
 * Runs the app's start under Robolectric: launch() creates the splash, keeps running its
 * main-looper work until it has started another screen, and returns that screen's intent. The
 * tests then build the started screen themselves from that intent, because Robolectric only
 * records a started activity and does not create it. Each test's first launch() is expected to
 * reach the welcome pages. A second launch() in the same test is expected to reach MainActivity,
 * so the first launch must leave its record in the app.
 */
package com.galravia.houseproperty.potato;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: the splash leads to the welcome pages on a first launch and to the main screen later. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Rule
	public final TestRule freshApp = ConsultAccounts.freshApp();

	/**
	 * Polls at most 200 times with 20 ms sleeps, about 4 s, because the splash starts its next
	 * screen from work it posts rather than in onCreate. peek leaves the recorded intent in place;
	 * the final get consumes it. If nothing started in time the result is null, and the caller's
	 * getComponent() fails.
	 */
	static Intent launch() throws InterruptedException {
		ShadowActivity splash = shadowOf(Robolectric.setupActivity(LaunchActivity.class));
		for (int i = 0; i < 200 && splash.peekNextStartedActivity() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return splash.getNextStartedActivity();
	}

	@Test
	public void firstLaunchShowsWelcomePagesAndTheLastPageLeadsToMain() throws Exception {
		Intent intent = launch();
		assertEquals(WelcomeActivity.class.getName(), intent.getComponent().getClassName());
		// Turned once: the pages are made again, the first from the cached picture.
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().recreate().get();
		ViewPager pager = (ViewPager) welcome.findViewById(R.id.vp_welcome);
		assertEquals(4, pager.getAdapter().getCount());
		assertNotNull(((ImageView) pager.getChildAt(0).findViewById(R.id.iv_pic)).getDrawable());

		// Index 3 is the last of the 4 pages; reaching it must start MainActivity and finish the
		// welcome screen.
		pager.setCurrentItem(3);
		assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
		assertTrue(welcome.isFinishing());

		// Launching again in the same test now skips the welcome pages.
		assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
	}

	@Test
	public void welcomeCloseOnFirstLaunchOpensMain() throws Exception {
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch()).setup().get();
		// The close button must lead to MainActivity without paging through the welcome pages.
		welcome.findViewById(R.id.tv_close).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
	}
}
