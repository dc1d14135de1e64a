package com.galravia.houseproperty.potato.user;

import com.galravia.houseproperty.potato.ConsultAccounts;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.lidroid.xutils.DbUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** The local store of the logged-in user (database "house") outlives the DbUtils that wrote it. */
@RunWith(RobolectricTestRunner.class)
public class UserStoreTest {

	@Rule
	public final TestRule freshApp = ConsultAccounts.freshApp();

	@Test
	public void loggedInUserIsFoundAgainInANewlyOpenedDatabase() {
		UserInfo user = new UserInfo();
		user.setUserId(77);
		user.setMobile("13900000077");
		user.setFirstName("赵");
		user.setLogin(true);
		UserDao dao = new UserDao();
		dao.deleteAllLogin();
		dao.saveUser(user);
		// a synced copy of the same user (syncUser) is kept apart from the login row, and saved twice stays one row
		UserInfo synced = new UserInfo();
		synced.setUserId(77);
		synced.setFirstName("钱");
		dao.saveUser(synced);
		synced.setFirstName("孙");
		dao.saveUser(synced);

		DbUtils first = AppUtils.getDBInstance();
		first.getDatabase().close();
		assertNotSame(first, AppUtils.getDBInstance());

		UserDao reopened = new UserDao();
		UserInfo found = reopened.getLocalLoginUser();
		assertEquals(77, found.getUserId());
		assertEquals("13900000077", found.getMobile());
		assertEquals("赵", found.getFirstName());
		assertTrue(found.isLogin());
		assertEquals("孙", reopened.getLocalUser(77, false).getFirstName());
	}
}
