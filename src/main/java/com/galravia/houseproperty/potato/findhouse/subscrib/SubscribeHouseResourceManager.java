/*
 * Stores pushed subscription house results and their related records in the local xUtils database,
 * and reads them back by subscription and filter type. saveData first writes the result row
 * itself. It then saves the result's area, user, description and picture list through their own
 * DAOs. addRemotePicture reconciles the incoming pictures with those already stored for the house.
 * Every database failure is caught and logged rather than thrown, so callers never see a
 * DbException.
 */
package com.galravia.houseproperty.potato.findhouse.subscrib;

import com.galravia.houseproperty.potato.housearea.HouseAreaDao;
import com.galravia.houseproperty.potato.houseresource.HouseResourceDescriptionDao;
import com.galravia.houseproperty.potato.houseresource.picture.HouseResourcePicture;
import com.galravia.houseproperty.potato.houseresource.picture.HouseResourcePictureDao;
import com.galravia.houseproperty.potato.user.UserDao;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public final class SubscribeHouseResourceManager {

	private HouseResourceDescriptionDao houseResourceRepository = new HouseResourceDescriptionDao();
	private HouseAreaDao houseAreaRepository = new HouseAreaDao();
	private UserDao userRepository = new UserDao();
	private HouseResourcePictureDao pictureRepository = new HouseResourcePictureDao();
	/**
	 * Database handle used directly for the SubscribeHouseResourceInfo table; the picture, area,
	 * user and description tables go through the DAO fields above.
	 */
	private DbUtils dbUtils = AppUtils.getDBInstance();

	/**
	 * Syncs the local pictures of a house with the remote list: adds the
	 * missing ones and deletes the local ones no longer present remotely.
	 */
	public final void addRemotePicture(List<HouseResourcePicture> paramList,
			long paramLong) {
		// Pictures already stored for this house id; both passes below compare them with the
		// incoming list by picture id.
		List<HouseResourcePicture> localList = this.pictureRepository
				.getAllHouseResourcePictureList(paramLong);
		
		// Reconciliation runs only when a local list exists and the remote list is non-empty.
		// Otherwise every remote picture is added as new, so an empty remote list adds nothing and
		// removes nothing.
		if ((localList != null) && (!paramList.isEmpty())){
			// First pass: add each remote picture whose id is not stored yet. Example: local ids
			// {1,2} and remote ids {2,3} add picture 3.
			for (HouseResourcePicture pic : paramList) {
				boolean isSame = false;
				for(HouseResourcePicture localPic : localList){
					if(localPic.getPictureId() == pic.getPictureId()){
						isSame = true;
					}
				}
				
				if (!isSame){
		    		this.pictureRepository.addPicture(pic.getHouseZone(), pic.getPictureId(), 
		    				pic.getPictureAddress(), paramLong, pic.getPictureType(),
		    				pic.getPosition(), pic.isVideo(), pic.getVideoAddress());
		    	}
			}
			
			// Second pass: delete each local picture whose id is absent remotely. With the example
			// above, picture 1 is deleted, leaving {2,3}.
			for (HouseResourcePicture pic : localList) {
				boolean isSame = false;
				for(HouseResourcePicture remotePic : paramList){
					if(remotePic.getPictureId() == pic.getPictureId()){
						isSame = true;
					}
				}
				
				if (!isSame){
					pictureRepository.delete(pic.getPictureId());
				}
			}
		}else{
			for (HouseResourcePicture pic : paramList) {
				pictureRepository.addPicture(pic.getHouseZone(), pic.getPictureId(),
						pic.getPictureAddress(), paramLong, pic.getPictureType(), 
						pic.getPosition(), pic.isVideo(), pic.getVideoAddress());
			}
		}
	}
	
	public final void deleteBySubscribeIdAndFilterType(long paramLong, SubscribeHouseFilterType paramFilterType) {
		try 
		{
			// Removes every cached result row for one subscription in one filter category,
			// matching on both columns.
			dbUtils.delete(SubscribeHouseResourceInfo.class, WhereBuilder.b("subscribeId", "=",
					paramLong).and("filterType", "=", paramFilterType.getValue()));
		} 
		catch (DbException paramDbException) 
		{
			LogUtils.i(paramDbException.getMessage());
		}
	}

	public final List<SubscribeHouseResourceInfo> findBySubscribeIdAndFilterType(long paramLong,
			SubscribeHouseFilterType paramInt) {
		List<SubscribeHouseResourceInfo> houseinfos;
		try {
			// Rows come back sorted by pushTime, descending, because the orderBy flag is true.
			houseinfos = this.dbUtils.findAll(Selector
					.from(SubscribeHouseResourceInfo.class)
					.where("subscribeId", "=", paramLong).and("filterType", "=", paramInt.getValue()).orderBy("pushTime", true));
		} catch (DbException e) {
			e.printStackTrace();
			houseinfos = null;
		}
		
		// A failed query and a query with no rows both yield a new empty list, so callers never
		// get null.
		if(houseinfos == null || houseinfos.isEmpty())
		{
			houseinfos = new ArrayList<SubscribeHouseResourceInfo>();
		}
		
		return houseinfos;
	}

	public final void saveData(SubscribeHouseResourceInfo paramSubscribeHouseResourceInfo) {
		try {
			// The result row is saved first. If that throws, the area, user, description and
			// pictures are skipped and only the log entry remains.
			dbUtils.saveOrUpdate(paramSubscribeHouseResourceInfo);
			houseAreaRepository
					.saveLocalArea(paramSubscribeHouseResourceInfo.getArea());
			userRepository.saveUser(paramSubscribeHouseResourceInfo
					.getUserInfo());
			houseResourceRepository
					.saveOrUpdateHouseResourceDescription(paramSubscribeHouseResourceInfo
							.getHouseResourceDescriptionExtra());
			// Pictures are keyed by the result's house id, so results that share a house also
			// share one picture set.
			addRemotePicture(paramSubscribeHouseResourceInfo
					.getTransientHouseResourcePictureList(),
					paramSubscribeHouseResourceInfo.getHouseId());
		} catch (DbException e) {
			LogUtils.i(e.getMessage());
		}
	}

	public final void saveData(List<SubscribeHouseResourceInfo> paramList) {
		// Each item is saved inside its own try, so one failing item is logged and the rest are
		// still saved.
		for (int i = 0; i < paramList.size(); i++)
			saveData(paramList.get(i));
	}
}
