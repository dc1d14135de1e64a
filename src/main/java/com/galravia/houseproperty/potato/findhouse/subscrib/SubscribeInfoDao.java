/*
 * Wraps the xUtils database for SubscribeInfo rows: delete, lookup by id or by user, bulk
 * save-or-update, and update. Each method catches DbException and only logs its message. A failed
 * write is therefore silent, and a failed read returns null from findById or an empty list from
 * findByUserId.
 */
package com.galravia.houseproperty.potato.findhouse.subscrib;

import com.galravia.houseproperty.potato.util.AppUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public final class SubscribeInfoDao {

	private DbUtils dbUtils = AppUtils.getDBInstance();

	public final void delete(SubscribeInfo paramSubscribeInfo) {
		try {
			this.dbUtils.delete(paramSubscribeInfo);
		} catch (DbException e) {
			LogUtils.i(e.getMessage());
		}
	}

	public final void deleteUserSubscribe(int paramInt) {
		try {
			// Removes all subscriptions belonging to the given user id.
			this.dbUtils.delete(SubscribeInfo.class,
					WhereBuilder.b("userId", "=", Integer.valueOf(paramInt)));
		} catch (DbException e) {
			LogUtils.i(e.getMessage());
		}
	}

	public final SubscribeInfo findById(Long paramLong) {
		SubscribeInfo info;
		try {
			// If the query fails, the result is null, so callers must check for it.
			info = this.dbUtils.findById(SubscribeInfo.class, paramLong);
		} catch (DbException e) {
			info = null;
			LogUtils.i(e.getMessage());
		}
		
		return info;
	}

	public final List<SubscribeInfo> findByUserId(int paramInt) {
		List<SubscribeInfo> infos;
		try {
			// The raw expression appends an ORDER BY to the WHERE clause, which puts the
			// subscriptions with the most unread items first.
			infos = this.dbUtils.findAll(SubscribeInfo.class,
					WhereBuilder.b("userId", "=", Integer.valueOf(paramInt))
							.expr(" order by unreadCount desc "));
		} catch (DbException e) {
			infos = null;
			LogUtils.i(e.getMessage());
		}
		if (infos == null) {
			infos = new ArrayList<SubscribeInfo>();
		}
		return infos;
	}

	public final void saveUserSubscribe(List<SubscribeInfo> paramList) {
		try {
			this.dbUtils.saveOrUpdateAll(paramList);
		} catch (DbException e) {
			LogUtils.i(e.getMessage());
		}
	}

	public final void updateSubscribe(SubscribeInfo paramSubscribeInfo) {
		try {
			this.dbUtils.update(paramSubscribeInfo);
		} catch (DbException e) {
			LogUtils.i(e.getMessage());
		}
	}
}
