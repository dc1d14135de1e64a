/*
 * Wraps the shared DbUtils instance for reading and writing district and business-area rows. Every
 * method catches DbException and only logs its message. Queries then return an empty list, or null
 * from findById, and writes do nothing, so a caller cannot tell a database failure from missing
 * data.
 */
package com.galravia.houseproperty.potato.district;

import com.galravia.houseproperty.potato.util.AppUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public final class DistrictDao {

	private DbUtils dbUtils;

	public DistrictDao() {
		dbUtils = AppUtils.getDBInstance();
	}

	public final void deleteBusinessArea(final List<BusinessAreaInfo> areas) {
		try {
			dbUtils.deleteAll(areas);
		} catch (DbException e) {
			LogUtils.i(e.getMessage());
		}
	}

	public final void deleteDistrict(final List<DistrictInfo> districts) {
		try {
			dbUtils.deleteAll(districts);
		} catch (DbException e) {
			LogUtils.i(e.getMessage());
		}
	}

	public final List<DistrictInfo> findAll() {
		try {
			return dbUtils.findAll(Selector.from(DistrictInfo.class));
		} catch (DbException e) {
			LogUtils.i(e.getMessage());
		}
		return new ArrayList<DistrictInfo>();
	}

	public final List<BusinessAreaInfo> findAllBusinessArea() {
		try {
			return dbUtils.findAll(Selector.from(BusinessAreaInfo.class));
		} catch (DbException e) {
			LogUtils.i(e.getMessage());
		}
		return new ArrayList<BusinessAreaInfo>();
	}

	/**
	 * Level 1 rows are the cities DistrictManager saves with parent 0. The districts it stores
	 * under a city use level 2 and are found through findByParentId instead.
	 */
	public final List<DistrictInfo> findAllCity() {
		try {
			return dbUtils.findAll(Selector.from(DistrictInfo.class).where(
					"level", "=", 1));
		} catch (DbException e) {
			LogUtils.i(e.getMessage());
		}
		return new ArrayList<DistrictInfo>();
	}

	/**
	 * Adds the isHot flag to the level 1 filter; DistrictManager.syncCityInfo copies that flag
	 * from each server city.
	 */
	public final List<DistrictInfo> findAllHotCity() {
		try {
			return dbUtils.findAll(Selector.from(DistrictInfo.class)
					.where("level", "=", 1)
					.and("isHot", "=", true));
		} catch (DbException e) {
			LogUtils.i(e.getMessage());
		}
		return new ArrayList<DistrictInfo>();
	}

	/**
	 * Matches business areas whose districtId equals the given district's id. The district must be
	 * non-null, because its id is read before the query runs.
	 */
	public final List<BusinessAreaInfo> findBusinessAreaByAreaId(
			final DistrictInfo district) {
		try {
			return dbUtils.findAll(Selector.from(BusinessAreaInfo.class).where(
					"districtId", "=", district.getId()));
		} catch (DbException e) {
			LogUtils.i(e.getMessage());
		}
		return new ArrayList<BusinessAreaInfo>();
	}

	public final DistrictInfo findById(final long id) {
		try {
			return dbUtils.findById(DistrictInfo.class, id);
		} catch (DbException e) {
			LogUtils.i(e.getMessage());
		}
		return null;
	}

	public final List<DistrictInfo> findByParentId(final long parentId) {
		try {
			return dbUtils.findAll(Selector.from(DistrictInfo.class).where(
					"parentId", "=", parentId));
		} catch (DbException e) {
			LogUtils.i(e.getMessage());
		}
		return new ArrayList<DistrictInfo>();
	}

	/**
	 * saveOrUpdateAll inserts rows whose id is new and overwrites rows already stored under that
	 * id, so syncing the same ids twice does not duplicate them.
	 */
	public final void saveBusinessArea(final List<BusinessAreaInfo> areas) {
		try {
			dbUtils.saveOrUpdateAll(areas);
		} catch (DbException e) {
			LogUtils.i(e.getMessage());
		}
	}

	public final void saveDistrict(final DistrictInfo city) {
		try {
			dbUtils.saveOrUpdate(city);
		} catch (DbException e) {
			LogUtils.i(e.getMessage());
		}
	}

	public final void saveDistrict(final List<DistrictInfo> districts) {
		try {
			dbUtils.saveOrUpdateAll(districts);
		} catch (DbException e) {
			LogUtils.i(e.getMessage());
		}
	}

	/**
	 * Unlike saveDistrict, this only changes a row that already exists under the district's id.
	 */
	public final void update(final DistrictInfo district) {
		try {
			dbUtils.update(district);
		} catch (DbException e) {
			LogUtils.i(e.getMessage());
		}
	}
}
