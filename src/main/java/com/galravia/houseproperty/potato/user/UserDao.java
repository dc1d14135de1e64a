/*
 * Stores user profiles as UserInfo rows and device push settings as DevicePush rows, using one
 * DbUtils handle obtained at construction. UserInfo rows are matched on userId together with the
 * isLogin flag, so one user can have a logged-in row and a separate cached row. Every method
 * catches DbException and prints it. Lookups then return null, and writes return without any sign
 * of failure. Login callers run deleteAllLogin before saveUser, which keeps a single logged-in
 * row.
 */
package com.galravia.houseproperty.potato.user;

import com.galravia.houseproperty.potato.device.DevicePush;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

/**
 * 存储本地登录用户信息
 */
public final class UserDao {
    /**
     * Shared database handle from AppUtils; every method below goes through it.
     */
    private DbUtils dbUtils;

    public UserDao() {
        this.dbUtils = AppUtils.getDBInstance();
    }

    /**
     * 保持用户信息
     */
    public final void saveUser(UserInfo userInfo) {
        try {
            // A logged-in row is inserted without a lookup, so duplicates are avoided only by
            // callers deleting logged-in rows first.
            if (userInfo.isLogin()) {
                dbUtils.save(userInfo);
            } else {
                userInfo.setMobile(userInfo.getMobile());
                // Cached rows are upserted: the lookup uses userId with isLogin false, inserting
                // when absent and otherwise rewriting the listed columns through updateLocalUser.
                if (getLocalUser(userInfo.getUserId(), userInfo.isLogin()) == null) {
                    dbUtils.save(userInfo);
                } else {
                    updateLocalUser(userInfo);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除所有已登录的信息（登出）
     */
    public final void deleteAllLogin() {
        try {
            // Removes every row flagged isLogin, whatever its userId.
            dbUtils.delete(UserInfo.class, WhereBuilder.b("isLogin", "=", true));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回当前登录用户信息
     */
    public final UserInfo getLocalLoginUser() {
        UserInfo userInfo = null;
        try {
            // Takes the first logged-in row; returns null when none exists or the query fails.
            userInfo = (UserInfo) dbUtils.findFirst(Selector.from(UserInfo.class).where("isLogin", "=", true));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return userInfo;
    }

    public final UserInfo getLocalUser(int userId, boolean isLogin) {
        UserInfo user = null;
        try {
            // Both conditions must match, so a user's logged-in row and cached row are fetched
            // separately.
            user = dbUtils.findFirst(Selector.from(UserInfo.class).where("userId", "=", userId).and("isLogin", "=", isLogin));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return user;
    }

    public final UserInfo findUserById(int userId) {
        UserInfo user = null;
        try {
            // Ignores isLogin, so when a user has both rows either one may come back.
            user = dbUtils.findFirst(Selector.from(UserInfo.class).where("userId", "=", userId));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return user;
    }

    public final void updateLocalUser(UserInfo userInfo) {
        try {
            // Only the listed columns are written. Others, such as mobile, keep their stored values.
            dbUtils.update(userInfo, WhereBuilder.b("userId", "=", userInfo.getUserId()).and("isLogin", "=", userInfo.isLogin()), "firstName",
                    "lastName", "virtualPhone", "sex", "localImage", "logo", "identityStatus", "region", "registDate", "houseResouceCount",
                    "subscribeId", "subscribeHost", "subscribePort", "clientId", "isLogin", "deviceId", "deviceType",
                    "listHouseLimit", "profession", "buyingIntention", "avgReplyTime", "subscribeCount", "realName",
                    "identityPhoto", "identityCardNum", "identityRejectReason", "identityRequestTime", "requirePush");
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public final void updateLocalLoginUser(UserInfo userInfo) {
        try {
            // A null column list makes DbUtils write every mapped column, unlike the fixed list in
            // updateLocalUser; the where clause uses the entity's own userId and isLogin.
            dbUtils.update(userInfo, WhereBuilder.b("userId", "=", userInfo.getUserId()).and("isLogin", "=", userInfo.isLogin()), (String[]) null);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public final void saveDevicePush(DevicePush devicePush) {
        try {
            dbUtils.save(devicePush);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public final void updateDevicePush(DevicePush devicePush) {
        try {
            // The row is matched by the entity's id, and the null column list writes all columns.
            dbUtils.update(devicePush, null);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public final DevicePush getDevicePush() {
        DevicePush devicePush = null;
        try {
            // No filter: returns the first DevicePush row, or null when the table is empty or the
            // query fails.
            devicePush = dbUtils.findFirst(DevicePush.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return devicePush;
    }

    /**
     * 在数据库中保存或则更新当前用户的设备推送相关信息
     *
     * @param devicePush 当前用户的设备推送相关信息
     */
    public final void saveOrUpdateDevicePush(DevicePush devicePush) {
        try {
            // saveOrUpdate chooses insert or update from the entity's id.
            dbUtils.saveOrUpdate(devicePush);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

}
