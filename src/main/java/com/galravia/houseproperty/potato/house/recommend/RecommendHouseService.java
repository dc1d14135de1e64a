package com.galravia.houseproperty.potato.house.recommend;

import com.galravia.houseproperty.potato.housearea.HouseArea;
import com.galravia.houseproperty.potato.housearea.HouseAreaDao;
import com.galravia.houseproperty.potato.houseresource.HouseDescriptionConverter;
import com.galravia.houseproperty.potato.houseresource.picture.HouseResourcePicture;
import com.galravia.houseproperty.potato.net.HouseOperation;
import com.galravia.houseproperty.potato.net.HouseRpcClient;
import com.galravia.houseproperty.potato.net.RpcResult;
import com.galravia.houseproperty.potato.net.ThriftRpcClient;
import com.galravia.houseproperty.potato.thrift.BeefHouseResourceService;
import com.galravia.houseproperty.potato.thrift.CertificateStatusDte;
import com.galravia.houseproperty.potato.thrift.HouseResourceDto;
import com.galravia.houseproperty.potato.thrift.HouseResourcePictureDto;
import com.galravia.houseproperty.potato.user.UserService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.thrift.TException;

public final class RecommendHouseService {
	/**
	 * Used here only to convert the transfer object's area into a HouseArea.
	 */
	private HouseAreaDao houseAreaDao = new HouseAreaDao();
	private UserService userInfoConverter = new UserService();
	/**
	 * Set up for house calls by the constructor; findRecommendHouse goes through it.
	 */
	private ThriftRpcClient rpcService = new HouseRpcClient();

	public RecommendHouseService(){
		rpcService.initHouse();
	}
	
	/**
	 * Returns null for a null transfer object; otherwise copies fields one by one into a new
	 * record.
	 */
	public  final RecommendHouseInfo convertTo(HouseResourceDto dto){
		RecommendHouseInfo result = null;
		if(dto==null){
			return result;
		}
		result = new RecommendHouseInfo();
		result.setAddress(dto.getAddress());
		
		// The area is converted first so its id and the full area object can both be stored on the
		// record.
		HouseArea houseArea = houseAreaDao.converTo(dto.getAreaDto());
		result.setAreaId(houseArea.getAreaId());
		result.setArea(houseArea);
		
		// Optional enum fields are copied only when present, so a missing one leaves the record's
		// default value.
		if(dto.getDecorateInfoDte() != null)
			result.setDecorateInfo(dto.getDecorateInfoDte().getValue());
		result.setDefaultPic(dto.getDefaultPic());
		result.setElevatorCount(dto.getElevatorCount());
		result.setExceedFiveYear(dto.isExceedFiveYear());
		result.setFloorHouseholdCount(dto.getFloorHouseholdCount());
		// The record's floor position comes from the floor description of the transfer object.
		result.setFloorPosition(dto.getFloorDescription());
		result.setHallCount(dto.getHallCount());
		result.setHasElevator(dto.isHasElevator());
		result.setHouseId(dto.getId());
		
		if(dto.getHouseOrientation() != null)
			result.setHouseOrientation(dto.getHouseOrientation().getValue());
		
		if(dto.getHouseResourceStatus() != null)
			result.setHouseResourceStatus(dto.getHouseResourceStatus().getValue());
		result.setListedPrice(dto.getListedPrice());
		result.setIsOnly(dto.isOnly);
		result.setRoomCount(dto.getRoomCount());
		result.setSize(dto.getSize());
		result.setTotalFloorCount(dto.getTotalFloorCount());
		// Stores the owner's id and a converted copy of the owner's user data on the record.
		result.setUserId(dto.getUser().getId());
		
		result.setUserInfo(userInfoConverter.converUserInfo(dto.getUser()));

		result.setContactForVisitor(dto.isContactForVisitor);
		result.setWashRoomCount(dto.getWashRoomCount());
		result.setStar(dto.getStar());
		
		if(dto.getHousePaymentTypeDte() != null)
			result.setHousePaymentType(dto.getHousePaymentTypeDte().getValue());
		result.setHouseDescription(dto.getHouseDescription());
		result.setCityName(dto.getCityName());
		// Joins the picture URLs with the "#_#" separator and none after the last one, so [a, b,
		// c] becomes "a#_#b#_#c" and an empty list becomes "".
		StringBuffer housePicture = new StringBuffer();
		for(int i = 0; i<dto.getHousePictureListSize(); i++){
			housePicture.append(dto.getHousePictureList().get(i));
			if(i != dto.getHousePictureListSize() - 1)
				housePicture.append("#_#");
		}
		if(dto.getLivingStatusDte()!=null)
			result.setLivingStatus(dto.getLivingStatusDte().getValue());
		if(dto.getParkingInfoDte() != null){
			result.setParkingInfo(dto.getParkingInfoDte().getValue());
		}
		result.setHousePictureList(housePicture.toString());
		result.setListedNum(dto.getListedNum());
		if(dto.getHousePropertyNatureDte() != null )
			result.setHousePropertyNature(dto.getHousePropertyNatureDte().getValue());
		if(dto.getHouseStructureDte() != null)
			result.setHouseStructure(dto.getHouseStructureDte().getValue());
		if(dto.getHouseShapeInfoDto() != null)
			result.setHouseShapeAddress(dto.getHouseShapeInfoDto().getHouseShapePicture());
		// The build year is parsed only when the string is not blank; otherwise it stays unset.
		if(!StringUtils.isBlank(dto.getBuildYear())){
			result.setBuildYear(Integer.valueOf(dto.getBuildYear()));
		}
		// A missing certificate status is stored as the NO value.
		if(dto.getCertificateStatus() != null){
			result.setHouseIdentifyStatus(dto.getCertificateStatus().getValue());
		}else{
			result.setHouseIdentifyStatus(CertificateStatusDte.NO.getValue());
		}
		if(dto.getHouseSellingDescriptionDto() != null){
			// The description extra is built from the selling description and keyed by the house
			// id set earlier.
			result.setHouseResourceDescriptionExtra(HouseDescriptionConverter.convertTo(result.getHouseId(), dto.getHouseSellingDescriptionDto()));
		}
		// Each picture keeps its zone, id, URL, type, position, video flag and video URL plus the
		// house id; the list goes on the record as transient data that the DAO syncs when the
		// house is saved.
		List<HouseResourcePictureDto> pictureList = dto.getHouseResourcePictureList();
		List<HouseResourcePicture> houseResourcePictureList = new ArrayList<HouseResourcePicture>();
		for(HouseResourcePictureDto pictureDto : pictureList){
			houseResourcePictureList.add(new HouseResourcePicture(pictureDto.getHouseZone().getValue(), pictureDto.getPictureId(), pictureDto.getPictureUrl(), 
					pictureDto.getPictureTypeDte().getValue(), pictureDto.getPosition(), result.getHouseId(), pictureDto.isVideo, pictureDto.videoUrl));
		}
		
		result.setTransientHouseResourcePictureList(houseResourcePictureList);
		return result;
	}

	/**
	 * City id, page index and page size are passed to the server call as they are.
	 */
	public final List<RecommendHouseInfo> findRecommendHouse(final int cityId, final int pageIndex, final int pageSize) {
		RpcResult result = rpcService.setHouseRpcOperate(new HouseOperation(){
			@Override
			public final RpcResult operate(
					BeefHouseResourceService.Client client)
					throws TException {
				List<HouseResourceDto> list = client.findRecommendHouseResourceForApp(cityId, pageIndex, pageSize);
				// The returned list is put into the result's list slot, which is read back below
				// as result.list.
				return new RpcResult(null, list, null);
			}
		}).toDo();
		// An empty list is returned when the server sends no houses.
		List<RecommendHouseInfo> houseList = new ArrayList<RecommendHouseInfo>();
		List<HouseResourceDto> list = (List<HouseResourceDto>) result.list;
		if(list != null && !list.isEmpty()){
			for(int i = 0; i < list.size(); i++){
				houseList.add(convertTo(list.get(i)));
			}
			
		}
		return houseList;
	}
}
