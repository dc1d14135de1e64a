/*
 * Reads and writes house listings and their pictures in the local database through xUtils DbUtils.
 * Every DbException is caught and printed, so callers get null, an empty list or 0 instead of an
 * error. House rows are keyed by houseId, and writes fan out to the area, user and description
 * DAOs. Picture queries filter by houseResourceId, and most of them narrow to HOUSE_EFFECT
 * pictures in one HouseZone, where position gives the display order.
 */
package com.galravia.houseproperty.potato.houseresource;

import com.galravia.houseproperty.potato.housearea.HouseArea;
import com.galravia.houseproperty.potato.housearea.HouseAreaDao;
import com.galravia.houseproperty.potato.houseresource.picture.HouseResourcePicture;
import com.galravia.houseproperty.potato.houseresource.picture.HouseResourcePictureType;
import com.galravia.houseproperty.potato.user.UserDao;
import com.galravia.houseproperty.potato.user.UserInfo;
import com.galravia.houseproperty.potato.user.UserService;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public final class HouseResourceDao {
	private UserDao userService = new UserDao();
	private HouseResourceDescriptionDao descriptionDao = new HouseResourceDescriptionDao();
	private DbUtils dbUtils = AppUtils.getDBInstance();
	private HouseAreaDao areaService = new HouseAreaDao();
	
	private UserService userInfoService = new UserService();
	
	/**
	 * Returns pictures of every type, sorted by type, then zone, then position through a raw ORDER
	 * BY. The result is an empty list, not null, when nothing matches or the query fails.
	 */
	public List<HouseResourcePicture> getAllHouseResourcePictureList(long houseResourceId) {
		List<HouseResourcePicture> ret = null;
		try {
			ret = 
				dbUtils.findAll(
						Selector.from(HouseResourcePicture.class).
							where("houseResourceId", "=", houseResourceId).
							expr(" order by pictureType asc,houseZone asc,position asc"));
			
		} catch (DbException e) {
			e.printStackTrace();
		}
		
		return (ret == null ? new ArrayList<HouseResourcePicture>() : ret);
	}
	
	/**
	 * Returns the zone's effect pictures in ascending position (false means not descending).
	 * houseZone must be non-null, since its value() is read.
	 */
	public List<HouseResourcePicture> getHouseZonePictureList(HouseZone houseZone,long houseResourceId) {
		List<HouseResourcePicture> ret = null;
		
		try {
			ret = 
				dbUtils.findAll(
						Selector.from(HouseResourcePicture.class).
							where("houseResourceId", "=", houseResourceId).
							and("houseZone", "=", houseZone.value()).
							and("pictureType", "=", HouseResourcePictureType.HOUSE_EFFECT.value()).
							orderBy("position", false));
		} catch (DbException e) {
			e.printStackTrace();
		}
		
		return (ret == null ? new ArrayList<HouseResourcePicture>() : ret);
	}
	
	/**
	 * Saves or updates each house under its own houseId without loading user info. A DbException
	 * on one house is swallowed, so the loop goes on.
	 */
	public void saveLocalHouseResourceList(List<HouseResource> houseResourceList){
		for(int i = 0;i < houseResourceList.size();i ++){
			saveLocalUserHouse(houseResourceList.get(i),houseResourceList.get(i).getHouseId(),false);
		}
	}
	
	/**
	 * Returns the first row with this houseId, with its area and user filled in from their DAOs.
	 * loadUserInfo is passed straight to the user lookup. Returns null when no row exists or the
	 * query fails.
	 */
	public HouseResource getLocalUserHouseById(int houseId,boolean loadUserInfo){
		HouseResource ret = null;
		try {
			ret = dbUtils.findFirst(HouseResource.class,WhereBuilder.b("houseId", "=", houseId));
			
			if(ret != null){
				HouseArea area = areaService.getLocalAreaById(ret.getAreaId()); 
				UserInfo userInfo = userService.getLocalUser(ret.getUserId(), loadUserInfo);
				ret.setArea(area);
				ret.setUserInfo(userInfo);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	
	/**
	 * Same lookup as getLocalUserHouseById, but only the area is attached; user info is not
	 * touched.
	 */
	public HouseResource getLocalHouseNoUserInfo(int houseId){
		HouseResource ret = null;
		try {
			ret = dbUtils.findFirst(HouseResource.class,WhereBuilder.b("houseId", "=", houseId));
			
			if(ret != null){
				HouseArea area = areaService.getLocalAreaById(ret.getAreaId());
				ret.setArea(area);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	
	/**
	 * Returns the user's houses ordered by houseResourceStatus ascending, each with its area but
	 * no user info. The list is empty when there are none or the query fails.
	 */
	public  List<HouseResource> getLocalUserHouseByUserId(int userId) {
		List<HouseResource> houses = null;
		try {
			houses = dbUtils
					.findAll(Selector
							.from(HouseResource.class)
							.where("userId", "=", userId)
							.orderBy("houseResourceStatus",false));
			
			if(houses != null && houses.size() > 0){
				for(int i = 0;i < houses.size();i ++){
					HouseResource house = houses.get(i);
					if(house != null){
						HouseArea area = areaService.getLocalAreaById(house.getAreaId()); 
						house.setArea(area);
					}
				}
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
			
		return (houses == null ? new ArrayList<HouseResource>() : houses);
	}
	
	/**
	 * The existing row is found by the houseId argument, so it should match
	 * houseResource.getHouseId(). A null house simply returns the stored one, or null. An existing
	 * row goes through updateLocalUserHouse, which swallows its own errors. A new row is inserted,
	 * then its area, user and description. A DbException there returns null, and rows already
	 * written are not rolled back.
	 */
	public HouseResource saveLocalUserHouse(HouseResource houseResource,int houseId,boolean loadUserInfo) {
		HouseResource localHouseResource = getLocalUserHouseById(houseId,loadUserInfo);
		
		if(houseResource == null){
			houseResource = localHouseResource;
		}else{
			try {
				if (localHouseResource != null) {
					updateLocalUserHouse(houseResource);
				} else {
					dbUtils.save(houseResource);
					areaService.saveLocalArea(houseResource.getArea());
					userService.saveUser(houseResource.getUserInfo());
					descriptionDao.saveOrUpdateHouseResourceDescription(houseResource.getHouseResourceDescriptionExtra());
				}
			} catch (DbException e) {
				houseResource = null;
				e.printStackTrace();
			}
		}
		
		return houseResource;
	}
	
	/**
	 * Overwrites the row matching houseId, then updates the area and user and saves or updates the
	 * description. A DbException at any step skips the steps after it.
	 */
	public void updateLocalUserHouse(HouseResource houseResource) {
		try {
			dbUtils.update(houseResource, WhereBuilder.b("houseId", "=", houseResource.getHouseId()), null);
			areaService.updateLocalArea(houseResource.getArea());
			userService.updateLocalUser(houseResource.getUserInfo());
			descriptionDao.saveOrUpdateHouseResourceDescription(houseResource.getHouseResourceDescriptionExtra());
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Removes only the user's house rows; pictures, areas, users and descriptions stay.
	 */
	public void deleteLocalUserHouse(int userId) {
		try {
			dbUtils.delete(HouseResource.class, WhereBuilder.b("userId", "=", userId));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Only the houseId of the passed object is used.
	 */
	public void deleteHouse(HouseResource houseResource) {
		try {
			dbUtils.delete(HouseResource.class, WhereBuilder.b("houseId", "=", houseResource.getHouseId()));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	public void deleteHouse(int houseId) {
		try {
			dbUtils.delete(HouseResource.class, WhereBuilder.b("houseId", "=", houseId));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Descending order (true) plus findFirst picks the top position, e.g. positions 1, 2, 3 give
	 * 3. Returns 0 when the zone has no effect picture or the query fails.
	 */
	public int getMaxPictureOrder(HouseZone houseZone,long houseResourceId) {
		int maxOrder = 0;
		
		try {
			HouseResourcePicture houseResourcePicture = 
				dbUtils.findFirst(
						Selector.from(HouseResourcePicture.class).
							where("houseResourceId", "=", houseResourceId).
							and("houseZone", "=", houseZone.value()).
							and("pictureType", "=", HouseResourcePictureType.HOUSE_EFFECT.value()).
							orderBy("position", true));
			
			if(houseResourcePicture != null){
				maxOrder = houseResourcePicture.getPosition();
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		
		
		return maxOrder;
	}
	
	/**
	 * Renumbers the stored zone pictures to follow the given list: a stored picture whose id is at
	 * index i gets position i + 1. For example, the list [id 7, id 4] gives 7 -> 1 and 4 -> 2.
	 * Stored pictures absent from the list keep their position, and if an id repeats, the later
	 * index wins. Every loaded row is then written back by updateAll.
	 */
	public void orderPicture(List<HouseResourcePicture> houseResourcePictures,HouseZone houseZone,long houseResourceId) {
		try {
				List<HouseResourcePicture> needOrderPics =
						dbUtils.findAll(Selector.from(HouseResourcePicture.class).
							where("houseResourceId", "=", houseResourceId).
							and("houseZone", "=", houseZone.value()).
							and("pictureType", "=", HouseResourcePictureType.HOUSE_EFFECT.value()).
							orderBy("position", false));
				
				if(needOrderPics != null && !needOrderPics.isEmpty()){
					for(HouseResourcePicture hrp_db : needOrderPics){
						for(int i = 0;i < houseResourcePictures.size();i ++){
							if(hrp_db.getId() == houseResourcePictures.get(i).getId()){
								hrp_db.setPosition(i + 1);
							}
						}
					}
					
					dbUtils.updateAll(needOrderPics);
				}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Deletes the picture only if it belongs to this house, zone and effect type; the same id in
	 * another zone is left alone.
	 */
	public void removePicture(long pictureId,HouseZone houseZone,long houseResourceId) {
		try {
			List<HouseResourcePicture> houseResourcePictures = 
					dbUtils.findAll(
							Selector.from(HouseResourcePicture.class).
								where("houseResourceId", "=", houseResourceId).
								and("houseZone", "=", houseZone.value()).
								and("pictureType", "=", HouseResourcePictureType.HOUSE_EFFECT.value()).
								orderBy("position", false));
				
				if(houseResourcePictures != null && !houseResourcePictures.isEmpty()){
					for(HouseResourcePicture hrp_db : houseResourcePictures){
						if(hrp_db.getId() == pictureId){
							dbUtils.delete(hrp_db);
						}
					}
				}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Matches on pictureLocalName. If several share the name, the one with the highest position is
	 * returned; null when none match or the query fails.
	 */
	public HouseResourcePicture findPicture(HouseZone houseZone,long houseResourceId,String picCode) {
		HouseResourcePicture hrp = null;
		
		try {
			hrp = 
					dbUtils.findFirst(
							Selector.from(HouseResourcePicture.class)
								.where("houseResourceId", "=", houseResourceId)
								.and("pictureLocalName", "=", picCode)
								.and("houseZone", "=", houseZone.value())
								.and("pictureType", "=", HouseResourcePictureType.HOUSE_EFFECT.value()).orderBy("position", true));
		} catch (DbException e) {
			e.printStackTrace();
		}
		
		return hrp;
	}
	
	/**
	 * Returns effect pictures of all zones, ordered by zone and then position, or an empty list.
	 */
	public List<HouseResourcePicture> getEffectHouseResourcePictureList(long houseResourceId) {
		List<HouseResourcePicture> ret = null;
		try {
			ret = 
				dbUtils.findAll(
						Selector.from(HouseResourcePicture.class).
							where("houseResourceId", "=", houseResourceId).
							and("pictureType", "=", HouseResourcePictureType.HOUSE_EFFECT.value()).
							expr(" order by houseZone asc,position asc"));
			
		} catch (DbException e) {
			e.printStackTrace();
		}
		
		return (ret == null ? new ArrayList<HouseResourcePicture>() : ret);
	}
}
