/*
 * Database access for picture rows through the xUtils DbUtils instance that AppUtils provides. It
 * inserts, deletes by remote id, and lists a house resource's pictures, all of them or one type at
 * a time. The list queries order rows by type, zone and position. Each method catches DbException
 * and prints it. Lists come back empty and lookups come back null or 0 instead of throwing.
 */
package com.galravia.houseproperty.potato.houseresource.picture;

import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.houseresource.HouseZone;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源图片DAO
 */
public final class HouseResourcePictureDao {

	/**
	 * Taken once when the DAO is built. getHousePictureByType fetches the instance again instead
	 * of using this field.
	 */
	private DbUtils dbUtils = AppUtils.getDBInstance();

	public final void addPicture(int houseZone, long pictureId, String pictureAddress, long houseResourceId, int pictureType,
			int position, boolean isVideo, String videoAddress) {
		HouseResourcePicture aPicture = new HouseResourcePicture(houseZone, pictureId, pictureAddress, pictureType, position,
				houseResourceId, isVideo, videoAddress);
		try {
			dbUtils.save(aPicture);
		} catch (DbException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Removes every row whose pictureId matches, not only the first.
	 */
	public final void delete(long pictureId) {
		try {
			dbUtils.delete(HouseResourcePicture.class, WhereBuilder.b("pictureId", "=", pictureId));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Searches only HOUSE_EFFECT rows. The descending position order makes findFirst return the
	 * highest-positioned match when there are several; it returns null when none match or the
	 * query fails.
	 */
	public final HouseResourcePicture findPicture(HouseZone houseZone, long houseResourceId, String pictureLocalName) {
		try {
			return dbUtils.findFirst(Selector.from(HouseResourcePicture.class).where("houseResourceId", "=", houseResourceId)
					.and("pictureLocalName", "=", pictureLocalName).and("houseZone", "=", houseZone.value())
					.and("pictureType", "=", HouseResourcePictureType.HOUSE_EFFECT.value()).orderBy("position", true));
		} catch (DbException e) {
			e.printStackTrace();
			return null;
		}
	}

	public final List<HouseResourcePicture> getAllHouseResourcePictureList(long houseResourceId) {
		List<HouseResourcePicture> autoTestInfoList = null;
		try {
			// expr appends raw SQL, so the ordering is type first, then zone, then position, all
			// ascending.
			autoTestInfoList = dbUtils.findAll(Selector.from(HouseResourcePicture.class)
					.where("houseResourceId", "=", houseResourceId).expr(" order by pictureType asc,houseZone asc,position asc"));
		} catch (DbException e) {
			e.printStackTrace();
		}
		// Callers can iterate without a null check, since no rows and a failed query both give an
		// empty list.
		return (autoTestInfoList == null) ? new ArrayList<HouseResourcePicture>() : autoTestInfoList;
	}

	public final List<HouseResourcePicture> getHousePictureByType(long houseResourceId, int pictureType) {
		DbUtils db = AppUtils.getDBInstance();
		List<HouseResourcePicture> pictures = null;
		try {
			pictures = db.findAll(Selector.from(HouseResourcePicture.class).where("houseResourceId", "=", houseResourceId)
					.and("pictureType", "=", pictureType).expr(" order by houseZone asc,position asc"));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return (pictures == null) ? new ArrayList<HouseResourcePicture>() : pictures;
	}

	/**
	 * With orderBy descending, the first HOUSE_EFFECT row in the zone holds the largest position.
	 * If positions 1, 2 and 5 exist it returns 5, and it returns 0 for an empty zone or on error.
	 */
	public final int getMaxPictureOrder(HouseZone houseZone, Long houseResourceId) {
		try {
			HouseResourcePicture picture = dbUtils.findFirst(Selector.from(HouseResourcePicture.class)
					.where("houseResourceId", "=", houseResourceId).and("houseZone", "=", houseZone.value())
					.and("pictureType", "=", HouseResourcePictureType.HOUSE_EFFECT.value()).orderBy("position", true));
			if (picture != null) {
				return picture.getPosition();
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return 0;
	}
}
