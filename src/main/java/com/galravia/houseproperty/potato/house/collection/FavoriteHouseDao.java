/*
 * Stores and queries favorite house records in the local xUtils database obtained from
 * AppUtils.getDBInstance, looked up by collector and house. Saving a favorite also writes its
 * linked area, user and extended description through their own DAOs. Each DbException is caught
 * here and only printed or logged, so callers see no failure, and lookups fall back to an empty
 * list.
 */
package com.galravia.houseproperty.potato.house.collection;

import com.galravia.houseproperty.potato.housearea.HouseAreaDao;
import com.galravia.houseproperty.potato.houseresource.HouseResourceDescriptionDao;
import com.galravia.houseproperty.potato.user.UserDao;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FavoriteHouseDao {

	private UserDao userDao;
	private HouseResourceDescriptionDao houseResourceDao;
	private HouseAreaDao houseAreaDao;
	private DbUtils dbUtils;

	public FavoriteHouseDao() {
		userDao = new UserDao();
		houseResourceDao = new HouseResourceDescriptionDao();
		houseAreaDao = new HouseAreaDao();
		dbUtils = AppUtils.getDBInstance();
	}

	/**
	 * 通过房源编号跟用户编号删除一个收藏房源
	 * 
	 * @param houseId
	 * @param userId
	 */
	public final void deleteByHouseAndCollector(final long houseId,
			final long userId) {
		FavoriteHouseResource delData;
		try {
			// Only the first row matching both collector and house is deleted. If no row matches,
			// nothing happens.
			delData = dbUtils.findFirst(Selector
					.from(FavoriteHouseResource.class)
					.where("collectorId", "=", userId)
					.and("houseId", "=", houseId));
			if (delData != null) {
				dbUtils.delete(delData);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 通过id删除收藏房源
	 * 
	 * @param id
	 */
	public final void deleteById(long id) {
		try {
			// A failure is logged at info level, and the caller is not told.
			dbUtils.deleteById(FavoriteHouseResource.class, id);
		} catch (DbException e) {
			LogUtils.i(e.getMessage());
		}
	}

	/**
	 * 通过收藏者编号找收藏房源
	 * 
	 * @param collectorId
	 * @return
	 */
	public final List<FavoriteHouseResource> findByCollectorId(long collectorId) {
		try {
			List<FavoriteHouseResource> batchData = dbUtils
					.findAll(Selector
							.from(FavoriteHouseResource.class)
							.where("collectorId", "=", collectorId));
			// A null result and an empty one both fall through to a new empty list, so callers
			// never receive null.
			if (batchData != null && !batchData.isEmpty()) {
				return batchData;
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return new ArrayList<FavoriteHouseResource>();
	}

	/**
	 * 根据id保存或者更新房源信息
	 * 
	 * @param houseResource
	 */
	public final void saveOrUpdateFavoriteHouse(FavoriteHouseResource houseResource) {
		try {
			// The favorite row is written first. If that call throws, the area, user and
			// description below are not written.
			dbUtils.saveOrUpdate(houseResource);
			// 园区\地区
			houseAreaDao.saveLocalArea(houseResource.getArea());
			// 用户
			userDao.saveUser(houseResource.getUserInfo());
			// 保存扩展
			houseResourceDao
					.saveOrUpdateHouseResourceDescription(houseResource
							.getHouseResourceDescriptionExtra());
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public final void saveOrUpdateFavoriteHouse(List<FavoriteHouseResource> houseResources) {
		Iterator<FavoriteHouseResource> it = houseResources.iterator();
		// Each item is saved on its own, so a DbException on one item is handled inside the
		// single-item method and the remaining items are still saved.
		while (it.hasNext()) {
			saveOrUpdateFavoriteHouse(it.next());
		}
	}
}
