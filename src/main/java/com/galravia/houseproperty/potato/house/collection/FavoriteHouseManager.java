/*
 * Keeps a user's favorite houses in step between the house RPC service and the local database.
 * Each RPC method wraps one service-client call in a HouseOperation. It identifies the caller by
 * user id plus this device's unique code, then unpacks the answer from RpcResult. Converters build
 * a FavoriteHouseResource from either a HouseResourceVo held by the app or a server favorite DTO,
 * using the server's favorite id as its key, and FavoriteHouseDao stores it. The sync methods
 * fetch the server's favorites and summary, then save, update or delete local rows to match.
 */
package com.galravia.houseproperty.potato.house.collection;

import com.galravia.houseproperty.potato.TApplication;
import com.galravia.houseproperty.potato.housearea.HouseArea;
import com.galravia.houseproperty.potato.housearea.HouseAreaDao;
import com.galravia.houseproperty.potato.houseresource.HouseDescriptionConverter;
import com.galravia.houseproperty.potato.houseresource.HouseResourceVo;
import com.galravia.houseproperty.potato.houseresource.picture.HouseResourcePicture;
import com.galravia.houseproperty.potato.net.HouseOperation;
import com.galravia.houseproperty.potato.net.HouseRpcClient;
import com.galravia.houseproperty.potato.net.RpcResult;
import com.galravia.houseproperty.potato.net.ThriftRpcClient;
import com.galravia.houseproperty.potato.user.UserService;
import com.galravia.houseproperty.potato.thrift.BeefHouseResourceService;
import com.galravia.houseproperty.potato.thrift.DeviceDto;
import com.galravia.houseproperty.potato.thrift.DeviceTypeDte;
import com.galravia.houseproperty.potato.thrift.FavoriteAbstractDto;
import com.galravia.houseproperty.potato.thrift.FavoriteHouseResourceDto;
import com.galravia.houseproperty.potato.thrift.HouseResourceDto;
import com.galravia.houseproperty.potato.thrift.HouseResourcePictureDto;
import com.galravia.houseproperty.potato.thrift.LoginUserDto;
import com.galravia.houseproperty.potato.util.AppUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.thrift.TException;

/**
 * 收藏查询管理类
 * 
 * 
 */
public final class FavoriteHouseManager {
	private FavoriteAbstractDao favoriteAbstractDao = new FavoriteAbstractDao();
	private FavoriteHouseDao favoriteHouseDao = new FavoriteHouseDao();
	private UserService userInfoConverter = new UserService();
	/**
	 * Used by convertTo to turn the area DTO into a HouseArea.
	 */
	private HouseAreaDao houseAreaConverter = new HouseAreaDao();

	private ThriftRpcClient houseRpcClient;

	public FavoriteHouseManager() {
		houseRpcClient = new HouseRpcClient();
		// initHouse runs once here, before any RPC method can use the client.
		houseRpcClient.initHouse();
	}

	/**
	 * Builds a local favorite field by field from a house the app already holds. collectorId
	 * becomes the record's owner and fId its key, and favoriteTime is stamped with the current
	 * time in milliseconds. The area, user info and extended description objects are not set here.
	 */
	public final FavoriteHouseResource convertHouseResourceVoTo(
			HouseResourceVo vo, final int collectorId, long fId) {
		FavoriteHouseResource favoriteHouseResource = new FavoriteHouseResource();
		favoriteHouseResource.setAddress(vo.getAddress());
		favoriteHouseResource.setAreaId(vo.getAreaId());
		favoriteHouseResource.setDecorateInfo(vo.getDecorateInfo());
		favoriteHouseResource.setDefaultPic(vo.getDefaultPic());
		favoriteHouseResource.setElevatorCount(vo.getElevatorCount());
		favoriteHouseResource.setExceedFiveYear(vo.getExceedFiveYear());
		favoriteHouseResource.setFloorHouseholdCount(vo
				.getFloorHouseholdCount());
		favoriteHouseResource.setFloorPosition(vo.getFloorPosition());
		favoriteHouseResource.setHallCount(vo.getHallCount());
		favoriteHouseResource.setStar(vo.getStar());
		favoriteHouseResource.setCityName(vo.getCityName());
		favoriteHouseResource.setHasElevator(vo.getHasElevator());
		favoriteHouseResource.setHouseId(vo.getHouseId());
		favoriteHouseResource.setHouseOrientation(vo.getHouseOrientation());
		favoriteHouseResource.setHouseResourceStatus(vo
				.getHouseResourceStatus());
		favoriteHouseResource.setListedPrice(vo.getListedPrice());
		favoriteHouseResource.setCollectorId(collectorId);
		favoriteHouseResource.setIsOnly(vo.getIsOnly());
		favoriteHouseResource.setReceiveVisitTimeWorkingDay(vo
				.getReceiveVisitTimeWorkingDay());
		favoriteHouseResource.setReceiveVisitTimeNoWorkingDay(vo
				.getReceiveVisitTimeNoWorkingDay());
		favoriteHouseResource.setRoomCount(vo.getRoomCount());
		favoriteHouseResource.setSize(vo.getSize());
		favoriteHouseResource.setTotalFloorCount(vo.getTotalFloorCount());
		favoriteHouseResource.setUserId(vo.getUserId());
		favoriteHouseResource.setContactForVisitor(vo.isContactForVisitor());
		favoriteHouseResource.setWashRoomCount(vo.getWashRoomCount());
		favoriteHouseResource
				.setHousePaymentType(vo.getHousePaymentType());
		favoriteHouseResource.setHouseDescription(vo.getHouseDescription());
		favoriteHouseResource.setLivingStatus(vo.getLivingStatus());
		favoriteHouseResource.setParkingInfo(vo.getParkingInfo());
		favoriteHouseResource.setListedNum(vo.getListedNum());
		favoriteHouseResource.setHousePropertyNature(vo
				.getHousePropertyNature());
		favoriteHouseResource.setHouseStructure(vo.getHouseStructure());
		favoriteHouseResource.setHouseShapeAddress(vo.getHouseShapeAddress());
		favoriteHouseResource.setBuildYear(vo.getBuildYear());
		favoriteHouseResource.setFavoriteTime(new Date().getTime());
		
		// Using the server's favorite id as the local key lets syncFavoriteHouseResource match
		// this row against the server list by id.
		favoriteHouseResource.setId(fId);

		return favoriteHouseResource;
	}

	/**
	 * Converts a server favorite into a local record, or returns null when the DTO holds no house
	 * resource. Decoration, orientation, status, payment, living, parking, property nature and
	 * structure are copied only when present, so absent ones keep the record's defaults.
	 */
	public final FavoriteHouseResource convertTo(
			FavoriteHouseResourceDto favoriteHouseResourceDto, final int collectorId) {
		HouseResourceDto hrd = favoriteHouseResourceDto
				.getHouseResource();
		FavoriteHouseResource favoriteHouseResource = null;
		if (hrd != null) {
			HouseArea area;
			favoriteHouseResource = new FavoriteHouseResource();
			favoriteHouseResource.setAddress(hrd.getAddress());
			// Both the area id and the HouseArea object are set, because saving the favorite also
			// saves this area through HouseAreaDao.
			area = houseAreaConverter.converTo(hrd.getAreaDto());
			favoriteHouseResource.setAreaId(area.getAreaId());
			favoriteHouseResource.setArea(area);
			if (hrd.getDecorateInfoDte() != null) {
				favoriteHouseResource.setDecorateInfo(hrd
						.getDecorateInfoDte().getValue());
			}
			favoriteHouseResource.setDefaultPic(hrd.getDefaultPic());
			favoriteHouseResource.setElevatorCount(hrd.getElevatorCount());
			favoriteHouseResource.setExceedFiveYear(hrd.isExceedFiveYear());
			favoriteHouseResource.setFloorHouseholdCount(hrd
					.getFloorHouseholdCount());
			favoriteHouseResource.setFloorPosition(hrd.getFloorDescription());
			favoriteHouseResource.setHallCount(hrd.getHallCount());
			favoriteHouseResource.setHasElevator(hrd.isHasElevator());
			favoriteHouseResource.setStar(hrd.getStar());
			favoriteHouseResource.setHouseId(hrd.getId());
			favoriteHouseResource.setCityName(hrd.getCityName());
			if( null != hrd.getHouseOrientation()){
				 favoriteHouseResource.setHouseOrientation(hrd.getHouseOrientation()
					.getValue());
			}
			if( null != hrd.getHouseResourceStatus()){
				favoriteHouseResource.setHouseResourceStatus(hrd
						.getHouseResourceStatus().getValue());
			}
			favoriteHouseResource.setListedPrice(hrd.getListedPrice());
			favoriteHouseResource.setCollectorId(collectorId);
			favoriteHouseResource.setIsOnly(hrd.isOnly);
			favoriteHouseResource.setReceiveVisitTimeWorkingDay(hrd
					.getReceiveVisitTimeWorkingDay());
			favoriteHouseResource.setReceiveVisitTimeNoWorkingDay(hrd
					.getReceiveVisitTimeNoWorkingDay());
			favoriteHouseResource.setRoomCount(hrd.getRoomCount());
			favoriteHouseResource.setSize(hrd.getSize());
			favoriteHouseResource.setTotalFloorCount(hrd.getTotalFloorCount());
			// The owner is converted and attached so that saving the favorite also stores this
			// user through UserDao.
			favoriteHouseResource.setUserId(hrd.getUser().getId());
			favoriteHouseResource.setUserInfo(userInfoConverter
					.converUserInfo(hrd.getUser()));
			favoriteHouseResource.setContactForVisitor(hrd.isContactForVisitor);
			favoriteHouseResource.setWashRoomCount(hrd.getWashRoomCount());
			if (hrd.getHousePaymentTypeDte() != null) {
				favoriteHouseResource
						.setHousePaymentType(hrd.getHousePaymentTypeDte()
								.getValue());
			}
			favoriteHouseResource.setHouseDescription(hrd.getHouseDescription());

			// Picture entries are joined by the separator "#_#" with none at the end. Entries a, b
			// and c give "a#_#b#_#c", one entry gives just itself, and an empty list gives an
			// empty string.
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < hrd.getHousePictureListSize(); i++) {
				sb.append(hrd.getHousePictureList().get(i));
				if (i != hrd.getHousePictureListSize() - 1) {
					sb.append("#_#");
				}
			}
			if (hrd.getLivingStatusDte() != null) {
				favoriteHouseResource.setLivingStatus(hrd.getLivingStatusDte()
						.getValue());
			}
			if (hrd.getParkingInfoDte() != null) {
				favoriteHouseResource.setParkingInfo(hrd.getParkingInfoDte()
						.getValue());
			}
			favoriteHouseResource.setHousePictureList(sb.toString());
			favoriteHouseResource.setListedNum(hrd.getListedNum());
			if (hrd.getHousePropertyNatureDte() != null) {
				favoriteHouseResource.setHousePropertyNature(hrd
						.getHousePropertyNatureDte().getValue());
			}
			if (hrd.getHouseStructureDte() != null) {
				favoriteHouseResource.setHouseStructure(hrd
						.getHouseStructureDte().getValue());
			}
			if (hrd.getHouseShapeInfoDto() != null) {
				favoriteHouseResource.setHouseShapeAddress(hrd
						.getHouseShapeInfoDto().getHouseShapePicture());
			}
			// The build year arrives as text and is parsed with Integer.valueOf only when it is
			// not blank. Otherwise the field stays unset.
			if (!StringUtils.isBlank(hrd.getBuildYear())) {
				favoriteHouseResource.setBuildYear(Integer.valueOf(hrd
						.getBuildYear()));
			}
			hrd.getHouseResourceIdentifyRequestDto();
			List<HouseResourcePictureDto> hrpdlist = hrd
					.getHouseResourcePictureList();

			List<HouseResourcePicture> hrplist = new ArrayList<HouseResourcePicture>();
			// Each picture DTO becomes a HouseResourcePicture. It carries zone, picture id, url,
			// type, position, video flag and video url, and is linked to this house id.
			for (HouseResourcePictureDto hrpd : hrpdlist) {
				HouseResourcePicture hrp = new HouseResourcePicture(hrpd
						.getHouseZone().getValue(), hrpd.getPictureId(), hrpd
						.getPictureUrl(), hrpd.getPictureTypeDte().getValue(),
						hrpd.getPosition(), favoriteHouseResource.getHouseId(),
						hrpd.isVideo, hrpd.videoUrl);
				hrplist.add(hrp);
			}
			// The extended selling description is built only when the server sent one, keyed by
			// the same house id.
			if (hrd.getHouseSellingDescriptionDto() != null) {
				favoriteHouseResource
						.setHouseResourceDescriptionExtra(HouseDescriptionConverter
								.convertTo(favoriteHouseResource.getHouseId(),
										hrd.getHouseSellingDescriptionDto()));
			}
			favoriteHouseResource.setTransientHouseResourcePictureList(hrplist);
			// Favorite time, last viewed star and last viewed price come from the server here. By
			// contrast, convertHouseResourceVoTo stamps the current time.
			favoriteHouseResource.setFavoriteTime(favoriteHouseResourceDto
					.getFavoriteTime());
			favoriteHouseResource.setLastViewStar(favoriteHouseResourceDto
					.getLastViewStar());
			favoriteHouseResource
					.setLastViewListPrice(favoriteHouseResourceDto
							.getLastViewListPrice());
			
			// The server's favorite id becomes the local key, which is what
			// syncFavoriteHouseResource compares.
			favoriteHouseResource.setId(favoriteHouseResourceDto.getId());
		}
		return favoriteHouseResource;
	}

	/**
	 * 收藏/取消收藏房源的操作
	 * 
	 * @param userId
	 * @param houseId
	 * @param favorite
	 *            true/收藏 false/取消收藏
	 * @return id
	 */
	public final Long favoriteHouseResource(final int userId, final long houseId,
			final boolean favorite) {
		// Asks the server to add or remove a favorite and returns the id it answers with. The
		// caller is identified by user id and a device descriptor built from this app's unique
		// code and the ANDROID type. The id travels in the result's extra slot, and null comes
		// back when that slot is empty.
		RpcResult rpcResult = houseRpcClient
				.setHouseRpcOperate(new HouseOperation() {

					@Override
					public RpcResult operate(BeefHouseResourceService.Client client)
							throws TException {
						long id = client.favoriteHouseResource(new LoginUserDto(
								userId, new DeviceDto(AppUtils.getUniqueCode(
										TApplication.getInstance()),
										DeviceTypeDte.ANDROID)), houseId,
								favorite);
						return new RpcResult(null, null, id);
					}
				}).toDo();
		if (rpcResult.extra != null) {
			return (Long) rpcResult.extra;
		}
		return null;
	}

	/**
	 * 收藏/取消收藏房源的操作
	 * 
	 * @param userId
	 * @param vo
	 * @param favorite
	 *            true/收藏 false/取消收藏
	 */
	public final void favoriteHouseResource(final int userId,
			final HouseResourceVo vo, boolean favorite) {
		// Nothing changes locally when the server call yields no id.
		Long id = favoriteHouseResource(userId, vo.getHouseId(), favorite);
		if (id == null) {
			return;
		}
		if (favorite) {
			// A new favorite is stored locally only for a non-zero id, which becomes the record's
			// key. With id 0, no row is written.
			if (id != 0) {
				favoriteHouseDao.saveOrUpdateFavoriteHouse(convertHouseResourceVoTo(vo,
						userId,id));
			}
		} else {
			// 收藏信息删除
			favoriteHouseDao.deleteByHouseAndCollector(vo.getHouseId(), userId);
		}

	}

	/**
	 * 查询我收藏的房源
	 * 
	 * @param userId
	 * @param page
	 * @param pageSize
	 * @return
	 */
	public final List<FavoriteHouseResourceDto> getFavoriteHouseResource(
			final int userId, final int page, final int pageSize) {
		// Fetches one page of the user's favorites, passing page and pageSize unchanged. The list
		// travels in the result's list slot, and a null or empty list is replaced by a new empty
		// one.
		RpcResult rpcResult = houseRpcClient
				.setHouseRpcOperate(new HouseOperation() {

					@Override
					public RpcResult operate(BeefHouseResourceService.Client client)
							throws TException {
						List<FavoriteHouseResourceDto> favoriteHouseResources = client
								.getFavoriteHouseResource(new LoginUserDto(
										userId, new DeviceDto(AppUtils
												.getUniqueCode(TApplication
														.getInstance()),
												DeviceTypeDte.ANDROID)),
										page, pageSize);
						return new RpcResult(null, favoriteHouseResources, null);
					}
				}).toDo();
		if (rpcResult.list != null && !rpcResult.list.isEmpty()) {
			return (ArrayList<FavoriteHouseResourceDto>) rpcResult.list;
		}
		return new ArrayList<FavoriteHouseResourceDto>();
	}

	/**
	 * 查询当前用户的收藏信息
	 * 
	 * @param userId
	 * @return
	 */
	public final FavoriteAbstractDto getFavoriteInfo(final int userId) {
		// Fetches the user's favorite summary from the result's extra slot, returning null when
		// the server gives none.
		RpcResult rpcResult = houseRpcClient
				.setHouseRpcOperate(new HouseOperation() {

					@Override
					public RpcResult operate(BeefHouseResourceService.Client client)
							throws TException {
						FavoriteAbstractDto faDto = client
								.getFavoriteInfo(new LoginUserDto(userId,
										new DeviceDto(AppUtils
												.getUniqueCode(TApplication
														.getInstance()),
												DeviceTypeDte.ANDROID)));
						return new RpcResult(null, null, faDto);
					}
				}).toDo();
		if (rpcResult.extra != null) {
			return (FavoriteAbstractDto) rpcResult.extra;
		}
		return null;
	}

	/**
	 * Makes local favorites for this collector match the server. Server rows are converted and
	 * saved or updated, then any local row whose id is not among the server ids is deleted. Only
	 * page 1 with up to 100 server favorites is fetched, so the comparison covers just those.
	 */
	public final void syncFavoriteHouseResource(final int collectorId) {
		List<FavoriteHouseResourceDto> favoriteHouseResources = getFavoriteHouseResource(
				collectorId, 1, 100);
		// Local rows are read before the server rows are saved, so the deletion loop checks only
		// records that existed before this sync.
		List<FavoriteHouseResource> localFavoriteHouses = favoriteHouseDao
				.findByCollectorId(collectorId);
		List<FavoriteHouseResource> favoriteHouseResourcesLocal = new ArrayList<FavoriteHouseResource>();
		FavoriteHouseResource fhrl;
		for (FavoriteHouseResourceDto fhr : favoriteHouseResources) {
			fhrl = convertTo(fhr, collectorId);
			if (fhrl != null) {
				favoriteHouseResourcesLocal.add(fhrl);
			}
		}
		// 同步数据
		if (!favoriteHouseResourcesLocal.isEmpty()) {
			favoriteHouseDao.saveOrUpdateFavoriteHouse(favoriteHouseResourcesLocal);
		}

		// 检查服务器端没有的本地收藏进行删除
		boolean existsService;
		// Example: with server ids 5 and 7 and local ids 5 and 9, ids 5 and 7 are saved or updated
		// above and id 9 is deleted here.
		for (FavoriteHouseResource localHouse : localFavoriteHouses) {
			existsService = false;
			for (FavoriteHouseResourceDto serviceHouse : favoriteHouseResources) {
				if (serviceHouse.getId() == localHouse.getId()) {
					existsService = true;
				}
			}

			if (!existsService) {
				favoriteHouseDao.deleteById(localHouse.getId());
			}
		}
	}

	/**
	 * Overwrites the local favorite summary with the server's cover, changed count, total count
	 * and owner id. When the server returns nothing, the local summary is left alone.
	 */
	public final void syncUserFavorite(int userId) {
		FavoriteAbstractDto serviceData = getFavoriteInfo(userId);

		if (serviceData != null) {
			FavoriteAbstract favoriteAbstract = new FavoriteAbstract();
			favoriteAbstract.setCover(serviceData.getCover());
			favoriteAbstract.setHasChangedCount(serviceData
					.getHasChangedCount());
			favoriteAbstract.setUserId(serviceData.getUser().getId());
			favoriteAbstract.setTotalCount(serviceData.getTotalCount());
			favoriteAbstractDao.saveData(favoriteAbstract);
		}
	}

}
