/*
 * Thin DbUtils wrapper for HouseResourceDescription rows keyed by houseId. Every method prints and
 * swallows any Exception, so lookups return null and writes fail silently.
 */
package com.galravia.houseproperty.potato.houseresource;

import com.galravia.houseproperty.potato.util.AppUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

public final class HouseResourceDescriptionDao {
	private DbUtils dbUtils = AppUtils.getDBInstance();
	
	public HouseResourceDescription getLocalUserHouseById(int houseId){
		HouseResourceDescription ret = null;
		try {
			// Null when the house has no description or the query fails.
			ret = dbUtils.findFirst(HouseResourceDescription.class,WhereBuilder.b("houseId", "=", houseId));
		} catch (DbException e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	
	public void saveHouseResourceDescription(HouseResourceDescription description) {
		try {
			dbUtils.save(description);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void saveOrUpdateHouseResourceDescription(HouseResourceDescription description) {
		try {
			dbUtils.saveOrUpdate(description);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void updateHouseResourceDescription(HouseResourceDescription houseDes) {
		try {
			// Overwrites whichever row has this houseId.
			dbUtils.update(houseDes, WhereBuilder.b("houseId", "=", houseDes.getHouseId()), null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
