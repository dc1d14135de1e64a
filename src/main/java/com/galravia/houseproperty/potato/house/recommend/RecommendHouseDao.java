/*
 * Stores recommended houses in the local database through xUtils DbUtils. saving a house also
 * stores its area, owner user, description extra and picture list through the other DAOs. saveData
 * upserts by houseId: it looks up an existing row, then updates it or inserts a new one, and
 * afterwards syncs pictures by picture id. Database exceptions are logged or printed and not
 * rethrown, so findAll returns an empty list instead of failing and getRecommendHouse returns
 * null.
 */
package com.galravia.houseproperty.potato.house.recommend;

import com.galravia.houseproperty.potato.housearea.HouseAreaDao;
import com.galravia.houseproperty.potato.houseresource.HouseResourceDescriptionDao;
import com.galravia.houseproperty.potato.houseresource.picture.HouseResourcePicture;
import com.galravia.houseproperty.potato.houseresource.picture.HouseResourcePictureDao;
import com.galravia.houseproperty.potato.user.UserDao;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public final class RecommendHouseDao {
	private DbUtils dbUtils = AppUtils.getDBInstance();
	
	private HouseAreaDao houseAreaDao = new HouseAreaDao();
	private UserDao userDao = new UserDao();
	private HouseResourcePictureDao pictureDao = new HouseResourcePictureDao();
	private HouseResourceDescriptionDao descriptionDao = new HouseResourceDescriptionDao();

	// Syncs local pictures with the remote list: adds missing ones, deletes ones no longer present
	public void addRemotePicture(List<HouseResourcePicture> remotePictureList, long houseId){
		List<HouseResourcePicture> localPictureList = pictureDao.getAllHouseResourcePictureList(houseId);
		// If no local list comes back, or the remote list is empty, the else branch adds every
		// remote picture; with an empty remote list it adds nothing, so stored pictures are only
		// deleted when the remote list has entries.
		if(localPictureList != null && !remotePictureList.isEmpty()){
			// First pass: each remote picture whose id is not stored locally is added under this
			// house id. For example, local ids {1, 2} and remote ids {2, 3} add 3.
			for(HouseResourcePicture remotePicture : remotePictureList){
				boolean exsit = false;
				for(HouseResourcePicture localPicture : localPictureList){
					if(localPicture.getPictureId() == remotePicture.getPictureId()){
						exsit = true;
					}
				}
				if(!exsit){
					pictureDao.addPicture(remotePicture.getHouseZone(), remotePicture.getPictureId(), remotePicture.getPictureAddress(), houseId, remotePicture.getPictureType(), remotePicture.getPosition(), remotePicture.isVideo(), remotePicture.getVideoAddress());
				}
			}
			
			// Second pass: each stored picture whose id is absent from the remote list is deleted,
			// so the same example deletes 1.
			for(HouseResourcePicture localPicture : localPictureList){
				boolean exsit = false;
				for(HouseResourcePicture remotePicture : remotePictureList){
					if(remotePicture.getPictureId() == localPicture.getPictureId()){
						exsit = true;
					}
				}
				if(!exsit){
					pictureDao.delete(localPicture.getPictureId());
				}
			}
		}else{
			for(HouseResourcePicture localPicture : remotePictureList){
				pictureDao.addPicture(localPicture.getHouseZone(), localPicture.getPictureId(), localPicture.getPictureAddress(), houseId, localPicture.getPictureType(), localPicture.getPosition(), localPicture.isVideo(), localPicture.getVideoAddress());
			}
		}
		
	}
	public void deleteAll() {
		try {
			dbUtils.deleteAll(RecommendHouseInfo.class);
		} catch (DbException e) {
			LogUtils.i(e.getMessage());
		}
	}

	/**
	 * Returns an empty list, never null, when there are no rows or the query fails.
	 */
	public List<RecommendHouseInfo> findAll() {
		try {
			List<RecommendHouseInfo> list =  dbUtils.findAll(RecommendHouseInfo.class);
			if(list == null || list.isEmpty()){
				return new ArrayList<RecommendHouseInfo>();
			}
			return list;
		} catch (DbException e) {
			e.printStackTrace();
		}
		return new ArrayList<RecommendHouseInfo>();
	}

	/**
	 * Returns null both when no row has this houseId and when the query throws.
	 */
	public RecommendHouseInfo getRecommendHouse(int houseId) {
		RecommendHouseInfo house = null;
		try {
			house = dbUtils.findFirst(RecommendHouseInfo.class, WhereBuilder.b("houseId", "=", houseId));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return house;
	}

	public void saveData(RecommendHouseInfo house) {
		try {
			// Update or insert is chosen by whether a row with this houseId already exists.
			if(getRecommendHouse(house.getHouseId()) != null){
				dbUtils.update(house, WhereBuilder.b("houseId", "=", house.getHouseId()), (String[]) null);
			}else{
				dbUtils.save(house);
			}
			
			// The related records are saved only after the house row succeeds; a DbException from
			// the update or insert skips all of them.
			houseAreaDao.saveLocalArea(house.getArea());
			userDao.saveUser(house.getUserInfo());
			descriptionDao.saveOrUpdateHouseResourceDescription(house.getHouseResourceDescriptionExtra());
			addRemotePicture(house.getTransientHouseResourcePictureList(),house.getHouseId());
		} catch (DbException e) {
			LogUtils.i(e.getMessage());
		}
	}

	/**
	 * Each house is saved on its own, so a database error on one is logged and the loop goes on
	 * with the rest.
	 */
	public void saveData(List<RecommendHouseInfo> list) {
		for(int i = 0;i < list.size(); i++){
			saveData(list.get(i));
		}
	}
}
