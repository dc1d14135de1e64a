package com.galravia.houseproperty.potato.houseresource;

import com.galravia.houseproperty.potato.TApplication;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.ByteUtils;
import com.galravia.houseproperty.potato.util.FileUtils;
import com.galravia.houseproperty.potato.util.MapSorter;
import com.galravia.houseproperty.potato.housearea.HouseArea;
import com.galravia.houseproperty.potato.housearea.HouseAreaDao;
import com.galravia.houseproperty.potato.houseresource.picture.HouseResourcePicture;
import com.galravia.houseproperty.potato.net.HouseOperation;
import com.galravia.houseproperty.potato.net.HouseRpcClient;
import com.galravia.houseproperty.potato.net.RpcResult;
import com.galravia.houseproperty.potato.net.ThriftRpcClient;
import com.galravia.houseproperty.potato.thrift.BeefHouseResourceService;
import com.galravia.houseproperty.potato.thrift.CertificateStatusDte;
import com.galravia.houseproperty.potato.thrift.DecorateInfoDte;
import com.galravia.houseproperty.potato.thrift.DecorateInfoQueryDte;
import com.galravia.houseproperty.potato.thrift.DeviceDto;
import com.galravia.houseproperty.potato.thrift.DeviceTypeDte;
import com.galravia.houseproperty.potato.thrift.EditHouseResourceDto;
import com.galravia.houseproperty.potato.thrift.HouseIdentifyStatusDte;
import com.galravia.houseproperty.potato.thrift.HouseOrientationDte;
import com.galravia.houseproperty.potato.thrift.HouseOrientationQueryDte;
import com.galravia.houseproperty.potato.thrift.HousePaymentTypeDte;
import com.galravia.houseproperty.potato.thrift.HousePaymentTypeQueryDte;
import com.galravia.houseproperty.potato.thrift.HousePropertyNatureDte;
import com.galravia.houseproperty.potato.thrift.HouseResourceDto;
import com.galravia.houseproperty.potato.thrift.HouseResourceIdentifyRequestDto;
import com.galravia.houseproperty.potato.thrift.HouseResourcePictureDto;
import com.galravia.houseproperty.potato.thrift.HouseSellingDescriptionDto;
import com.galravia.houseproperty.potato.thrift.HouseStructureDte;
import com.galravia.houseproperty.potato.thrift.HouseZoneDto;
import com.galravia.houseproperty.potato.thrift.LivingStatusDte;
import com.galravia.houseproperty.potato.thrift.LoginUserDto;
import com.galravia.houseproperty.potato.thrift.ParkingInfoDte;
import com.galravia.houseproperty.potato.user.UserDao;
import com.galravia.houseproperty.potato.user.UserService;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.thrift.TException;

/**
 * Holds no data of its own beyond its collaborators, each of which is created per instance.
 */
public final class HouseResourceRepository {

	/**
	 * Turns the user DTO inside each house DTO into local user info during convertTo.
	 */
	private UserService userInfoConverter;

	/**
	 * Every remote call goes through this client; the constructor prepares it for house operations
	 * before any method can use it.
	 */
	private ThriftRpcClient rpcClient = new HouseRpcClient();

	/**
	 * Local store of the user's own houses, read or written after the delete, on line, off line
	 * and identify calls.
	 */
	private HouseResourceDao localHouseStore = new HouseResourceDao();

	private UserDao userStore = new UserDao();

	/**
	 * Converts the area DTO of each house during convertTo.
	 */
	private HouseAreaDao houseAreaConverter;

	/**
	 * Local store for selling descriptions, written by updateHouseSellingDescription after the
	 * remote save.
	 */
	private HouseResourceDescriptionDao houseDescriptionStore = new HouseResourceDescriptionDao();

	/**
	 * Field initialisers run before this body, so rpcClient already exists when initHouse is
	 * called here.
	 */
	public HouseResourceRepository() {
		this.rpcClient.initHouse();
		this.houseAreaConverter = new HouseAreaDao();
		this.userInfoConverter = new UserService();
	}

	public final boolean alterSellingInfo(final int userId, final int houseId,
			final int price, final int paymentType, final String peripheral,
			final String traffic, final String houseOtherInfo) {
		HousePaymentTypeDte paymentTypeDte = HousePaymentTypeDte.findByValue(paymentType);
		return !(this.rpcClient.setHouseRpcOperate(new HouseOperation() {

			@Override
			public final RpcResult operate(
					BeefHouseResourceService.Client client) throws TException {
				client.alterSellingInfo(new LoginUserDto(userId, new DeviceDto(AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID)), houseId, price, paymentTypeDte, peripheral, traffic, houseOtherInfo);
				return null;
			}
		}).toDo()).isError();
	}

	/**
	 * Same flow as alterSellingInfo but with the extended field set, where the enums arrive
	 * already typed instead of as codes; every argument is forwarded unchanged to
	 * alterSellingInfo2.
	 */
	public final boolean alterSellingInfo2(final int userId, final int houseId,
			final int price, final HousePaymentTypeDte paymentTypeDte,
			final String peripheral, final String traffic,
			final String houseOtherInfo, final boolean isExceedFiveYear,
			final boolean hasElevator,
			final HouseOrientationDte houseOrientationDte,
			final DecorateInfoDte decorateInfoDte,
			final HousePropertyNatureDte housePropertyNatureDte,
			final HouseStructureDte houseStructureDte, final int houseSize,
			final boolean isOnly, final int deposit,
			final int commercialDepreciationRate, final int floorToal,
			final int floorCount) {
		return !(this.rpcClient.setHouseRpcOperate(new HouseOperation() {

			@Override
			public final RpcResult operate(
					BeefHouseResourceService.Client client) throws TException {
				client.alterSellingInfo2(new LoginUserDto(userId, new DeviceDto(AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID)), houseId, price, paymentTypeDte, peripheral, traffic, houseOtherInfo, isExceedFiveYear, hasElevator, houseOrientationDte, decorateInfoDte, housePropertyNatureDte, houseStructureDte, houseSize, isOnly, deposit, commercialDepreciationRate, floorToal, floorCount);
				return null;
			}
		}).toDo()).isError();
	}

	/**
	 * Copies a house DTO into a new HouseResource field by field; a null DTO gives null. Optional
	 * enums and nested DTOs are copied only when present, so the resource keeps its defaults
	 * otherwise. The house status, user and certificate status are read without a null check, so
	 * the DTO must carry them.
	 */
	public final HouseResource convertTo(HouseResourceDto dto) {
		if (dto == null) {
			return null;
		}
		HouseResource resource = new HouseResource();
		resource.setAddress(dto.getAddress());
		// The converted area supplies both the area id and the area object, so the area converter
		// must return an area for every DTO passed here.
		HouseArea area = this.houseAreaConverter.converTo(dto.getAreaDto());
		resource.setAreaId(area.getAreaId());
		resource.setArea(area);
		if (dto.getDecorateInfoDte() != null) {
			resource.setDecorateInfo(dto.getDecorateInfoDte().getValue());
		}
		resource.setDefaultPic(dto.getDefaultPic());
		resource.setElevatorCount(dto.getElevatorCount());
		resource.setExceedFiveYear(dto.isExceedFiveYear());
		resource.setFloorHouseholdCount(dto.getFloorHouseholdCount());
		resource.setFloorPosition(dto.getFloorDescription());
		resource.setHallCount(dto.getHallCount());
		resource.setHasElevator(dto.isHasElevator());
		resource.setHouseId(dto.getId());
		if (dto.getHouseOrientation() != null) {
			resource.setHouseOrientation(dto.getHouseOrientation().getValue());
		}
		resource.setHouseResourceStatus(dto.getHouseResourceStatus().getValue());
		resource.setListedPrice(dto.getListedPrice());
		resource.setListedTime(dto.getListedTime());
		if (dto.getTagDto() != null) {
			resource.setMaxQuotePrice(dto.getTagDto().getMaxQuotePrice());
			resource.setMinQuotePrice(dto.getTagDto().getMinQuotePrice());
			resource.setTagName(dto.getTagDto().getName());
		}
		resource.setOffLineTime(dto.getOffLineTime());
		resource.setIsOnly(dto.isOnly);
		resource.setReceiveVisitTimeWorkingDay(dto.getReceiveVisitTimeWorkingDay());
		resource.setReceiveVisitTimeNoWorkingDay(dto.getReceiveVisitTimeNoWorkingDay());
		resource.setRoomCount(dto.getRoomCount());
		resource.setSize(dto.getSize());
		resource.setTotalFloorCount(dto.getTotalFloorCount());
		resource.setUserId(dto.getUser().getId());
		resource.setUserInfo(this.userInfoConverter.converUserInfo(dto.getUser()));
		resource.setContactForVisitor(dto.isContactForVisitor);
		resource.setWashRoomCount(dto.getWashRoomCount());
		if (dto.getHousePaymentTypeDte() != null) {
			resource.setHousePaymentType(dto.getHousePaymentTypeDte().getValue());
		}
		resource.setHouseDescription(dto.getHouseDescription());
		// picture addresses joined with "#_#"
		StringBuffer sb = new StringBuffer();
		// No separator follows the last entry: entries a, b and c give "a#_#b#_#c", a single entry
		// gives just that entry, and an empty list adds nothing.
		for (int i = 0; i < dto.getHousePictureListSize(); i++) {
			sb.append(dto.getHousePictureList().get(i));
			if (i != dto.getHousePictureListSize() - 1) {
				sb.append("#_#");
			}
		}
		resource.setHousePictureList(sb.toString());
		resource.setListedNum(dto.getListedNum());
		if (dto.getHousePropertyNatureDte() != null) {
			resource.setHousePropertyNature(dto.getHousePropertyNatureDte().getValue());
		}
		if (dto.getHouseStructureDte() != null) {
			resource.setHouseStructure(dto.getHouseStructureDte().getValue());
		}
		resource.setExtraHouseSize(dto.getExtraSize());
		resource.setCityName(dto.getCityName());
		resource.setCompleteness(dto.getCompleteness());
		resource.setViewCount(dto.getViewCount());
		resource.setPushCount(dto.getPushCount());
		if (dto.getHouseShapeInfoDto() != null) {
			resource.setHouseShapeAddress(dto.getHouseShapeInfoDto().getHouseShapePicture());
			resource.setHouseShapeDrawComplete(dto.getHouseShapeInfoDto().isShapePictireDrawComplete());
			resource.setHouseShapeDrawStatus(dto.getHouseShapeInfoDto().getHouseShapeDrawStatus().getValue());
			resource.setHouseShapeDrawFailReason(dto.getHouseShapeInfoDto().getDrawFailReason());
		}
		if (dto.getHouseSellingDescriptionDto() != null) {
			// The description extra is keyed by the house id already copied into the resource, so
			// setHouseId must stay above this call.
			resource.setHouseResourceDescriptionExtra(HouseDescriptionConverter.convertTo(resource.getHouseId(), dto.getHouseSellingDescriptionDto()));
		}
		// Build year arrives as text; blank text leaves the year unset, and non-numeric text makes
		// Integer.valueOf throw NumberFormatException out of convertTo.
		if (!StringUtils.isBlank(dto.getBuildYear())) {
			resource.setBuildYear(Integer.valueOf(dto.getBuildYear()));
		}
		resource.setCertificateTime(dto.getCertificateTime());
		resource.setHouseIdentifyStatus(dto.getCertificateStatus().getValue());
		HouseResourceIdentifyRequestDto identifyleDto = dto.getHouseResourceIdentifyRequestDto();
		// The reject reason is copied only when the identify request failed audit and the service
		// set a reason; the identify type is copied whenever it is set, whatever the status.
		if (identifyleDto != null) {
			if (identifyleDto.getHouseIdentifyStatusDte().equals(HouseIdentifyStatusDte.AUDIT_FAIL)) {
				if (identifyleDto.isSetHouseIdentifyRejectReasonDesc()) {
					resource.setIdentifyRejectReason(identifyleDto.getHouseIdentifyRejectReasonDesc());
				}
			}
			if (identifyleDto.isSetIdentifyTypeDte()) {
				resource.setIdentifyType(identifyleDto.getIdentifyTypeDte());
			}
		}
		if (dto.getLivingStatusDte() != null) {
			resource.setLivingStatus(dto.getLivingStatusDte().getValue());
		}
		if (dto.getParkingInfoDte() != null) {
			resource.setParkingInfo(dto.getParkingInfoDte().getValue());
		}
		resource.setViewRate(dto.getViewRate());
		resource.setStar(dto.getStar());
		resource.setQrcodeUrl(dto.getQrcodeUrl());
		// Only the check-in flag is taken from the credit DTO.
		if (dto.getHouseCredit() != null) {
			resource.setHasCheckIn(dto.getHouseCredit().hasCheckIn);
		}
		return resource;
	}

	/**
	 * Acts only on houses found in the local store; a house with no local copy is left alone both
	 * remotely and locally. After the remote delete, the local copy is removed whatever the call
	 * returned.
	 */
	public final void deleteHouse(final int userId, HouseResource toBeDelete) {
		// The id comes from the passed resource, and that resource, not the one looked up, is
		// handed to the local delete.
		HouseResource resource = this.localHouseStore.getLocalUserHouseById(toBeDelete.getHouseId(), true);
		if (resource != null) {
			final int houseId = toBeDelete.getHouseId();
			this.rpcClient.setHouseRpcOperate(new HouseOperation() {

				@Override
				public final RpcResult operate(
						BeefHouseResourceService.Client client)
						throws TException {
					client.deleteHouseResource(new LoginUserDto(userId, new DeviceDto(AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID)), houseId);
					return new RpcResult(null, null, null);
				}
			}).toDo();
			this.localHouseStore.deleteHouse(toBeDelete);
		}
	}

	public final boolean editHouseResourceInfo(final int userId,
			final HouseResource toBeEdit) {
		return !(this.rpcClient.setHouseRpcOperate(new HouseOperation() {

			@Override
			public final RpcResult operate(
					BeefHouseResourceService.Client client) throws TException {
				LoginUserDto loginUserDto = new LoginUserDto(userId, new DeviceDto(AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID));
				EditHouseResourceDto dto = new EditHouseResourceDto();
				dto.setExtraSize(toBeEdit.getExtraHouseSize());
				dto.setHasElevator(toBeEdit.getHasElevator());
				// Orientation, living status and parking are nullable codes; each is converted to
				// its Thrift enum only when set, so an unset value is not sent at all.
				if (toBeEdit.getHouseOrientation() != null) {
					dto.setHouseOrientation(HouseOrientationDte.findByValue(toBeEdit.getHouseOrientation()));
				}
				dto.setHouseResourceId(toBeEdit.getHouseId());
				dto.setIsExceedFive(toBeEdit.getExceedFiveYear());
				dto.setIsOnly(toBeEdit.getIsOnly());
				if (toBeEdit.getLivingStatus() != null) {
					dto.setLivingStatus(LivingStatusDte.findByValue(toBeEdit.getLivingStatus()));
				}
				if (toBeEdit.getParkingInfo() != null) {
					dto.setParkingInfo(ParkingInfoDte.findByValue(toBeEdit.getParkingInfo()));
				}
				// The listed price is sent as the quote price.
				dto.setQuotePrice(toBeEdit.getListedPrice());
				dto.setReceiveVisitTimeWorkingDay(toBeEdit.getReceiveVisitTimeWorkingDay());
				dto.setReceiveVistiTimeNoWorkingDay(toBeEdit.getReceiveVisitTimeNoWorkingDay());
				dto.setSellingDescription(toBeEdit.getHouseDescription());
				client.editHouseResourceInfo(loginUserDto, dto);
				return null;
			}
		}).toDo()).isError();
	}

	/**
	 * Pages through the houses of one area and converts each DTO with convertTo in order; when the
	 * call yields no list, an empty list is returned.
	 */
	public final List<HouseResource> findHouseResourceByArea(final int areaId,
			final int index, final int size) {
		RpcResult rpcResult = this.rpcClient.setHouseRpcOperate(new HouseOperation() {

			@Override
			public final RpcResult operate(
					BeefHouseResourceService.Client client) throws TException {
				List<HouseResourceDto> dtos = client.findHouseResourceByArea(areaId, index, size);
				return new RpcResult(null, dtos, null);
			}
		}).toDo();
		// The list comes back untyped in RpcResult.list and is cast unchecked.
		List<HouseResourceDto> highDemandResourceDtos = (List<HouseResourceDto>) rpcResult.list;
		if (highDemandResourceDtos == null) {
			return new ArrayList<HouseResource>();
		}
		List<HouseResource> highDemandResources = new ArrayList<HouseResource>();
		if (highDemandResourceDtos != null && highDemandResourceDtos.size() > 0) {
			for (int i = 0; i < highDemandResourceDtos.size(); i++) {
				HouseResourceDto dto = highDemandResourceDtos.get(i);
				highDemandResources.add(convertTo(dto));
			}
		}
		return highDemandResources;
	}

	/**
	 * Tag search also sends the device code and app version. Unlike the area search, it returns
	 * null when no list comes back, so callers must handle null as well as an empty list.
	 */
	public final List<HouseResource> findHouseResourceByTag(final String tag,
			final int pageIndex, final int pageSize) {
		RpcResult rpcResult = this.rpcClient.setHouseRpcOperate(new HouseOperation() {

			@Override
			public final RpcResult operate(
					BeefHouseResourceService.Client client) throws TException {
				DeviceDto deviceDto = new DeviceDto(AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID);
				deviceDto.setAppVersion(AppUtils.getAppVersion(TApplication.getInstance()));
				List<HouseResourceDto> dtos = client.findHouseResourceByTag2(tag, pageIndex, pageSize, deviceDto);
				return new RpcResult(null, dtos, null);
			}
		}).toDo();
		List<HouseResourceDto> highDemandResourceDtos = (List<HouseResourceDto>) rpcResult.list;
		if (highDemandResourceDtos == null) {
			return null;
		}
		List<HouseResource> highDemandResources = new ArrayList<HouseResource>();
		if (highDemandResourceDtos != null && highDemandResourceDtos.size() > 0) {
			for (int i = 0; i < highDemandResourceDtos.size(); i++) {
				HouseResourceDto dto = highDemandResourceDtos.get(i);
				highDemandResources.add(convertTo(dto));
			}
		}
		return highDemandResources;
	}

	/**
	 * Maps the chosen payment and decoration labels to query enums by matching them against the
	 * label arrays on HouseResource, then runs the precise search. Orientation is never filtered.
	 * Returns null when the call yields no list.
	 */
	public final List<HouseResource> findHouseResourcesByChoice(
			final String searchStr, final int areaId, final int searchRadius,
			final String paymentStr, final String decorateStr,
			final int roomCount, final int houseSize1,
			final int houseSize2) {
		RpcResult rpcResult = this.rpcClient.setHouseRpcOperate(new HouseOperation() {

			@Override
			public final RpcResult operate(
					BeefHouseResourceService.Client client) throws TException {
				// Payment label position 2, or a label that matches nothing, means no filter;
				// position 0 maps to cash and 1 to loan. The query enum is looked up by the plain
				// enum's numeric value, so both enums must use the same numbers.
				HousePaymentTypeQueryDte housePaymentTypeQueryDte = HousePaymentTypeQueryDte.NO_VALUE;
				if (HouseResource.getPayStr()[2].equals(paymentStr)) {
					housePaymentTypeQueryDte = HousePaymentTypeQueryDte.NO_VALUE;
				} else if (HouseResource.getPayStr()[0].equals(paymentStr)) {
					housePaymentTypeQueryDte = HousePaymentTypeQueryDte.findByValue(HousePaymentTypeDte.CASH.getValue());
				} else if (HouseResource.getPayStr()[1].equals(paymentStr)) {
					housePaymentTypeQueryDte = HousePaymentTypeQueryDte.findByValue(HousePaymentTypeDte.LOAN.getValue());
				}
				// Decoration uses the same scheme: position 3 or no match means no filter, while
				// positions 0, 1 and 2 map to the none, simple and elaborate decoration values.
				DecorateInfoQueryDte decorateInfoQueryDte = DecorateInfoQueryDte.NO_VALUE;
				if (HouseResource.getDecorateStrList()[3].equals(decorateStr)) {
					decorateInfoQueryDte = DecorateInfoQueryDte.NO_VALUE;
				} else if (HouseResource.getDecorateStrList()[0].equals(decorateStr)) {
					decorateInfoQueryDte = DecorateInfoQueryDte.findByValue(DecorateInfoDte.NODECO.getValue());
				} else if (HouseResource.getDecorateStrList()[1].equals(decorateStr)) {
					decorateInfoQueryDte = DecorateInfoQueryDte.findByValue(DecorateInfoDte.SIMPLE.getValue());
				} else if (HouseResource.getDecorateStrList()[2].equals(decorateStr)) {
					decorateInfoQueryDte = DecorateInfoQueryDte.findByValue(DecorateInfoDte.ELABORATION.getValue());
				}
				DeviceDto deviceDto = new DeviceDto(AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID);
				deviceDto.setAppVersion(AppUtils.getAppVersion(TApplication.getInstance()));
				List<HouseResourceDto> dtos = client.preciseFindHouseResource2(searchStr, areaId, searchRadius, housePaymentTypeQueryDte, roomCount, HouseOrientationQueryDte.NO_VALUE, decorateInfoQueryDte, houseSize1, houseSize2, deviceDto);
				return new RpcResult(null, dtos, null);
			}
		}).toDo();
		List<HouseResourceDto> highDemandResourceDtos = (List<HouseResourceDto>) rpcResult.list;
		if (highDemandResourceDtos == null) {
			return null;
		}
		List<HouseResource> highDemandResources = new ArrayList<HouseResource>();
		if (highDemandResourceDtos != null && highDemandResourceDtos.size() > 0) {
			for (int i = 0; i < highDemandResourceDtos.size(); i++) {
				HouseResourceDto dto = highDemandResourceDtos.get(i);
				highDemandResources.add(convertTo(dto));
			}
		}
		return highDemandResources;
	}

	/**
	 * Unlike the tag and choice searches, a missing or empty recommendation list gives an empty
	 * list, never null.
	 */
	public final List<HouseResource> findRecommendHouseResource(
			final int userId, final int judge) {
		RpcResult rpcResult = this.rpcClient.setHouseRpcOperate(new HouseOperation() {

			@Override
			public final RpcResult operate(
					BeefHouseResourceService.Client client) throws TException {
				List<HouseResourceDto> dtos = client.findRecommendHouseResource(userId, judge);
				return new RpcResult(null, dtos, null);
			}
		}).toDo();
		List<HouseResourceDto> recommendHouseResources = (List<HouseResourceDto>) rpcResult.list;
		List<HouseResource> highDemandResources = new ArrayList<HouseResource>();
		if (recommendHouseResources == null || recommendHouseResources.isEmpty()) {
			return highDemandResources;
		}
		if (recommendHouseResources != null && recommendHouseResources.size() > 0) {
			for (int i = 0; i < recommendHouseResources.size(); i++) {
				HouseResourceDto dto = recommendHouseResources.get(i);
				highDemandResources.add(convertTo(dto));
			}
		}
		return highDemandResources;
	}

	/**
	 * A missing map is replaced by an empty one, so MapSorter always receives a map; the map is
	 * then reordered by MapSorter.sortValue before being returned.
	 */
	public final Map<String, String> getAllDistrictHouseInfo() {
		RpcResult rpcResult = this.rpcClient.setHouseRpcOperate(new HouseOperation() {

			@Override
			public final RpcResult operate(
					BeefHouseResourceService.Client client) throws TException {
				Map<String, String> result = client.getAllDistrictHouseInfo();
				return new RpcResult(null, null, result);
			}
		}).toDo();
		// The map travels in extra and is cast unchecked.
		Map<String, String> houseInfoMap = (Map<String, String>) rpcResult.extra;
		if (houseInfoMap == null) {
			houseInfoMap = new HashMap<String, String>();
		}
		houseInfoMap = MapSorter.sortValue(houseInfoMap);
		return houseInfoMap;
	}

	/**
	 * Sends a check-in code for the user; the outcome is not reported to the caller.
	 */
	public final void houseCheckIn(final int userId, final String checkInCode) {
		this.rpcClient.setHouseRpcOperate(new HouseOperation() {

			@Override
			public final RpcResult operate(
					BeefHouseResourceService.Client client) throws TException {
				LoginUserDto loginUserDto = new LoginUserDto(userId, new DeviceDto(AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID));
				Map<String, String> result = new HashMap<String, String>();
				client.checkIn(loginUserDto, checkInCode);
				return new RpcResult(null, null, null);
			}
		}).toDo();
	}

	/**
	 * Returns the Long the service gives for this listing query, read from extra. The boxed userId
	 * is narrowed to int for the login DTO, so it must be non-null and within int range; the other
	 * filters are forwarded as given.
	 */
	public final Long listHouse(final Long userId, final Long cityId,
			final Integer page, final Integer pageSize, final Integer type,
			final double range, final Integer minPrice,
			final Integer maxPrice, final Integer room) {
		RpcResult rpcResult = this.rpcClient.setHouseRpcOperate(new HouseOperation() {

			@Override
			public final RpcResult operate(
					BeefHouseResourceService.Client client) throws TException {
				Long result = client.listhouse(new LoginUserDto(userId.intValue(), new DeviceDto(AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID)), cityId, page, pageSize, type, range, minPrice, maxPrice, room);
				return new RpcResult(null, null, result);
			}
		}).toDo();
		return (Long) rpcResult.extra;
	}

	/**
	 * Takes a house off line remotely, then marks the local copy CANCEL and saves it. The isError
	 * result is discarded, so the local status changes even when the remote call fails.
	 */
	public final void offLineHouseResource(final int userId,
			HouseResource resource) {
		final int houseId = resource.getHouseId();
		this.rpcClient.setHouseRpcOperate(new HouseOperation() {

			@Override
			public final RpcResult operate(
					BeefHouseResourceService.Client client) throws TException {
				client.offLineHouseResource(new LoginUserDto(userId, new DeviceDto(AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID)), houseId);
				return null;
			}
		}).toDo().isError();
		resource.setHouseResourceStatus(HouseResourceStatus.CANCEL.getValue());
		this.localHouseStore.updateLocalUserHouse(resource);
	}

	/**
	 * Puts a house on line remotely, then marks the local copy ON_LINE and saves it. The refresh
	 * date the service returns is carried in extra but is not written to the local record.
	 */
	public final void onLineHouseResource(final int userId,
			HouseResource resource) {
		final int houseId = resource.getHouseId();
		RpcResult rpcResult = this.rpcClient.setHouseRpcOperate(new HouseOperation() {

			@Override
			public final RpcResult operate(
					BeefHouseResourceService.Client client) throws TException {
				long refereshDate = client.onLineHouseResource(new LoginUserDto(userId, new DeviceDto(AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID)), houseId);
				return new RpcResult(null, null, Long.valueOf(refereshDate));
			}
		}).toDo();
		Long refereshDate = (Long) rpcResult.extra;
		if (refereshDate != null) {
			long refereshDateLong = refereshDate.longValue();
		}
		resource.setHouseResourceStatus(HouseResourceStatus.ON_LINE.getValue());
		this.localHouseStore.updateLocalUserHouse(resource);
	}

	/**
	 * Sends the new order of a house's pictures within one zone and returns true whatever the call
	 * did.
	 */
	public final boolean orderPicture(final int userId,
			final List<HouseResourcePicture> pictures, final long houseId,
			final HouseZone zone) {
		this.rpcClient.setHouseRpcOperate(new HouseOperation() {

			@Override
			public final RpcResult operate(
					BeefHouseResourceService.Client client) throws TException {
				LoginUserDto loginUserDto = new LoginUserDto(userId, new DeviceDto(AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID));
				// picture id -> position, starting at 1
				Map<Long, Integer> order = new HashMap<Long, Integer>();
				// Positions follow list order: pictures with ids 42 and 7 give {42=1, 7=2}, and a
				// repeated id keeps its later position.
				for (int i = 0; i < pictures.size(); i++) {
					order.put(pictures.get(i).getPictureId(), i + 1);
				}
				// The local zone is mapped to the Thrift zone through its numeric value.
				client.modifyEffetcPictureOrder(loginUserDto, houseId, HouseZoneDto.findByValue(zone.value()), order);
				return new RpcResult(null, null, null);
			}
		}).toDo();
		return true;
	}

	/**
	 * Deletes one remote picture and returns true whatever the call did.
	 */
	public final boolean removeFromRemote(final int userId,
			final Long remotePictureId, final long houseResourceId) {
		this.rpcClient.setHouseRpcOperate(new HouseOperation() {

			@Override
			public final RpcResult operate(
					BeefHouseResourceService.Client client) throws TException {
				client.deleteHouseResourcePicture(new LoginUserDto(userId, new DeviceDto(AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID)), remotePictureId, houseResourceId);
				return new RpcResult(null, null, null);
			}
		}).toDo();
		return true;
	}

	/**
	 * Sends the name as the bytes ByteUtils.getByte gives and returns the service's text reply.
	 * Afterwards the local house is marked DOING and saved regardless of the reply, so it must
	 * exist in the local store. The id is cast to int for that lookup, which wraps for ids beyond
	 * int range.
	 */
	public final String requestHouseIdentify(final int userId,
			final long houseId, String name) {
		final ByteBuffer nameByteBuffer = ByteBuffer.wrap(ByteUtils.getByte(name));
		RpcResult rpcResult = this.rpcClient.setHouseRpcOperate(new HouseOperation() {

			@Override
			public final RpcResult operate(
					BeefHouseResourceService.Client client) throws TException {
				String result = client.requestHouseIdentify(new LoginUserDto(userId, new DeviceDto(AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID)), houseId, nameByteBuffer);
				return new RpcResult(null, null, result);
			}
		}).toDo();
		String result = (String) rpcResult.extra;
		HouseResource houseResource = this.localHouseStore.getLocalUserHouseById((int) houseId, true);
		houseResource.setHouseIdentifyStatus(CertificateStatusDte.DOING.getValue());
		this.localHouseStore.updateLocalUserHouse(houseResource);
		return result;
	}

	/**
	 * Sends the requested service text for a house; nothing is returned to the caller.
	 */
	public final void requestManuService(final int userId,
			final long houseId, final String feartureStr) {
		this.rpcClient.setHouseRpcOperate(new HouseOperation() {

			@Override
			public final RpcResult operate(
					BeefHouseResourceService.Client client) throws TException {
				client.requestManuService(new LoginUserDto(userId, new DeviceDto(AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID)), houseId, feartureStr);
				return null;
			}
		}).toDo();
	}

	/**
	 * Detail lookup that identifies the device and app version instead of a user. After
	 * conversion, the remote effect pictures are attached; a null DTO gives null and skips that
	 * step.
	 */
	public final HouseResource retriveHouseDetail(final int houseId) {
		RpcResult rpcResult = this.rpcClient.setHouseRpcOperate(new HouseOperation() {

			@Override
			public final RpcResult operate(
					BeefHouseResourceService.Client client) throws TException {
				HouseResourceDto resourceDto = client.retrieveHouseDetail(houseId, AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID, AppUtils.getAppVersion(TApplication.getInstance()));
				return new RpcResult(null, null, resourceDto);
			}
		}).toDo();
		HouseResourceDto resourceDto = (HouseResourceDto) rpcResult.extra;
		HouseResource resource = convertTo(resourceDto);
		if (resource != null) {
			resource.addRemoteEffectPicture(resourceDto.getHouseResourcePictureList());
		}
		return resource;
	}

	/**
	 * Detail lookup for a registered user; unlike the device-based overload, it attaches no effect
	 * pictures.
	 */
	public final HouseResource retriveHouseDetail(final int userId,
			final int houseId) {
		RpcResult rpcResult = this.rpcClient.setHouseRpcOperate(new HouseOperation() {

			@Override
			public final RpcResult operate(
					BeefHouseResourceService.Client client) throws TException {
				HouseResourceDto resourceDto = client.retrieveHouseDetailForRegistUser(userId, houseId);
				return new RpcResult(null, null, resourceDto);
			}
		}).toDo();
		HouseResourceDto resourceDto = (HouseResourceDto) rpcResult.extra;
		return convertTo(resourceDto);
	}

	/**
	 * Lists the user's own houses, giving an empty list when the call yields none.
	 */
	public final List<HouseResource> retriveUserHouseResourceList(
			final int userId) {
		RpcResult rpcResult = this.rpcClient.setHouseRpcOperate(new HouseOperation() {

			@Override
			public final RpcResult operate(
					BeefHouseResourceService.Client client) throws TException {
				List<HouseResourceDto> dto = client.retrieveUserHouseResourceList(new LoginUserDto(userId, new DeviceDto(AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID)));
				return new RpcResult(null, dto, null);
			}
		}).toDo();
		List<HouseResourceDto> houseResourcesDto = (List<HouseResourceDto>) rpcResult.list;
		List<HouseResource> houseResources = new ArrayList<HouseResource>();
		if (houseResourcesDto == null) {
			return houseResources;
		}
		if (houseResourcesDto != null && houseResourcesDto.size() > 0) {
			for (int i = 0; i < houseResourcesDto.size(); i++) {
				HouseResourceDto resourceDto = houseResourcesDto.get(i);
				houseResources.add(convertTo(resourceDto));
			}
		}
		return houseResources;
	}

	/**
	 * Maps the description to the service DTO and saves it remotely, then saves or updates the
	 * same object in the local store whatever the remote result.
	 */
	public final void updateHouseSellingDescription(final int userId,
			final HouseResourceDescription remoteResourceDescription) {
		this.rpcClient.setHouseRpcOperate(new HouseOperation() {

			@Override
			public final RpcResult operate(
					BeefHouseResourceService.Client client) throws TException {
				LoginUserDto loginUserDto = new LoginUserDto(userId, new DeviceDto(AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID));
				HouseSellingDescriptionDto dto = new HouseSellingDescriptionDto();
				// Peripheral info is sent as environment and other info as other.
				dto.setEnvironment(remoteResourceDescription.getHousePeripheral());
				dto.setFeature(remoteResourceDescription.getHouseFeature());
				dto.setHouseResourceId(remoteResourceDescription.getHouseId());
				dto.setOther(remoteResourceDescription.getHouseOtherInfo());
				dto.setVisitTime(remoteResourceDescription.getVisitHouseTime());
				dto.setTraffic(remoteResourceDescription.getHouseTraffic());
				client.saveHouseSellingDescription(loginUserDto, dto);
				return null;
			}
		}).toDo();
		this.houseDescriptionStore.saveOrUpdateHouseResourceDescription(remoteResourceDescription);
	}

	/**
	 * Uploads the bytes ByteUtils.getByte gives for filePath as the shape draft picture and
	 * returns the text the service replies with, read from extra.
	 */
	public final String updateHouseShapeDraft(final int userId,
			final long houseResourceId, String filePath) {
		final ByteBuffer filePathByteBuffer = ByteBuffer.wrap(ByteUtils.getByte(filePath));
		RpcResult rpcResult = this.rpcClient.setHouseRpcOperate(new HouseOperation() {

			@Override
			public final RpcResult operate(
					BeefHouseResourceService.Client client) throws TException {
				String shaptUrl = client.uploadHouseShapeDraftPicture(new LoginUserDto(userId, new DeviceDto(AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID)), houseResourceId, filePathByteBuffer);
				return new RpcResult(null, null, shaptUrl);
			}
		}).toDo();
		return (String) rpcResult.extra;
	}

	/**
	 * Uploads one effect picture for a zone of a house and returns the picture DTO from extra; the
	 * content is whatever ByteUtils.getByte returns for filePath.
	 */
	public final HouseResourcePictureDto uploadEffetcPicture(String filePath,
			final int userId, final HouseZone category,
			final long houseResourceId) {
		final ByteBuffer contentByteBuffer = ByteBuffer.wrap(ByteUtils.getByte(filePath));
		RpcResult rpcResult = this.rpcClient.setHouseRpcOperate(new HouseOperation() {

			@Override
			public final RpcResult operate(
					BeefHouseResourceService.Client client) throws TException {
				// The local variable named HouseZoneDto obscures the type of the same name within
				// its own initialiser, so the type's findByValue must be reached through its fully
				// qualified name.
				HouseZoneDto HouseZoneDto = com.galravia.houseproperty.potato.thrift.HouseZoneDto.findByValue(category.value());
				HouseResourcePictureDto dto = client.uploadHouseEffectPicture(new LoginUserDto(userId, new DeviceDto(AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID)), houseResourceId, HouseZoneDto, contentByteBuffer);
				return new RpcResult(null, null, dto);
			}
		}).toDo();
		return (HouseResourcePictureDto) rpcResult.extra;
	}

	/**
	 * Same flow as the picture upload, but the content comes from FileUtils.getByte and the video
	 * upload call is used.
	 */
	public final HouseResourcePictureDto uploadEffetctVideo(String filePath,
			final int userId, final HouseZone category,
			final long houseResourceId) {
		final ByteBuffer contentByteBuffer = ByteBuffer.wrap(FileUtils.getByte(filePath));
		RpcResult rpcResult = this.rpcClient.setHouseRpcOperate(new HouseOperation() {

			@Override
			public final RpcResult operate(
					BeefHouseResourceService.Client client) throws TException {
				// Same name clash as in the picture upload, hence the qualified type name.
				HouseZoneDto HouseZoneDto = com.galravia.houseproperty.potato.thrift.HouseZoneDto.findByValue(category.value());
				HouseResourcePictureDto dto = client.uploadHouseEffectVideo(
						new LoginUserDto(userId, new DeviceDto(AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID)), houseResourceId, HouseZoneDto, contentByteBuffer);
				return new RpcResult(null, null, dto);
			}
		}).toDo();
		return (HouseResourcePictureDto) rpcResult.extra;
	}

}
