package com.galravia.houseproperty.potato.district;

import com.galravia.houseproperty.potato.net.HouseOperation;
import com.galravia.houseproperty.potato.net.HouseRpcClient;
import com.galravia.houseproperty.potato.net.RpcResult;
import com.galravia.houseproperty.potato.net.ThriftRpcClient;
import com.galravia.houseproperty.potato.thrift.BeefHouseResourceService;
import com.galravia.houseproperty.potato.thrift.BusinessAreaDto;
import com.galravia.houseproperty.potato.thrift.CityDto;
import com.galravia.houseproperty.potato.thrift.DistrictAreaDto;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;

/**
 * 城市信息
 * 
 */
public final class DistrictManager {

	private DistrictDao dao;
	private ThriftRpcClient rpcClient;

	public DistrictManager() {
		dao = new DistrictDao();
		rpcClient = new HouseRpcClient();
		rpcClient.initHouse();
	}

	/**
	 * Turns a district DTO's business areas into rows, using the DTO's areaId as each row's
	 * districtId. The DTO's business-area list must be non-null.
	 */
	private static List<BusinessAreaInfo> toBusinessAreaInfos(
			DistrictAreaDto areaDto) {
		List<BusinessAreaInfo> businessAreas = new ArrayList<>();
		List<BusinessAreaDto> businessAreaDtos = areaDto.getBusinessAreas();
		for (BusinessAreaDto businessAreaDto : businessAreaDtos) {
			businessAreas.add(new BusinessAreaInfo(businessAreaDto.getId(),
					businessAreaDto.getAreaId(), businessAreaDto.getName()));
		}
		return businessAreas;
	}

	/**
	 * Asks the server which city contains the given coordinates and returns the cached row for
	 * that city. When no row is cached yet, it creates and saves a level 1 city with parent 0. It
	 * returns null when the call yields no city.
	 */
	public final DistrictInfo retriveCity(final double latitude,
			final double longitude) {
		RpcResult result = rpcClient.setHouseRpcOperate(
				new HouseOperation() {

					@Override
					public final RpcResult operate(
							BeefHouseResourceService.Client client)
							throws TException {
						CityDto cityDto = client.findCity(latitude, longitude);
						return new RpcResult(null, null, cityDto);
					}
				}).toDo();
		if (result.extra != null) {
			CityDto cityDto = (CityDto) result.extra;
			DistrictInfo districtInfo = dao.findById(cityDto.getId());
			if (districtInfo == null) {
				districtInfo = new DistrictInfo(cityDto.getId(), 0,
						cityDto.cityName, 1);
				dao.saveDistrict(districtInfo);
			}
			return districtInfo;
		}
		return null;
	}

	/**
	 * Replaces the city's cached districts and business areas with the server's copy, then stores
	 * the server's update time on the city. The city's current update time is sent along with the
	 * request.
	 */
	public final void syncCityDistrictInfo(final DistrictInfo city) {
		final long updateTime = city.getUpdateTime();
		RpcResult result = rpcClient.setHouseRpcOperate(
				new HouseOperation() {

					@Override
					public final RpcResult operate(
							BeefHouseResourceService.Client client)
							throws TException {
						CityDto cityDto = client.getCity((int) city.getId(),
								updateTime);
						return new RpcResult(null, null, cityDto);
					}
				}).toDo();
		if (result.extra != null) {
			CityDto cityInfo = (CityDto) result.extra;
			// A reply with no districts leaves the cache and the stored update time as they were.
			if (cityInfo.getDistrictAreas() == null
					|| cityInfo.getDistrictAreas().isEmpty()) {
				return;
			}
			// 先删除缓存中的城市信息
			List<DistrictInfo> deletedList = city.getAreaInCity();
			List<BusinessAreaInfo> businessAreaList = new ArrayList<>();
			for (DistrictInfo deletedUnit : deletedList) {
				businessAreaList.addAll(deletedUnit.getBusinessAreaInfoList());
			}
			// Business areas of the cached districts are removed before the districts themselves.
			dao.deleteBusinessArea(businessAreaList);
			dao.deleteDistrict(deletedList);

			// 更新行政区县
			List<DistrictAreaDto> districtAreaDtos = cityInfo
					.getDistrictAreas();
			List<DistrictInfo> areas = new ArrayList<>();
			List<BusinessAreaInfo> businessAreas = new ArrayList<>();
			for (DistrictAreaDto areaDto : districtAreaDtos) {
				areas.add(new DistrictInfo(areaDto.getId(), city.getId(),
						areaDto.getName(), 2));
				businessAreas.addAll(toBusinessAreaInfos(areaDto));
			}
			dao.saveDistrict(areas);
			dao.saveBusinessArea(businessAreas);
			// Recording the server's lastUpdateTime last means the city's time only moves forward
			// after its new districts and areas have been written.
			city.setUpdateTime(cityInfo.getLastUpdateTime());
			dao.update(city);
		}
	}

	/**
	 * Downloads every first-level city and saves or updates each one as a level 1 row with parent
	 * 0 and the server's hot flag. A null or empty reply writes nothing, and cached cities missing
	 * from the reply are left in place.
	 */
	public final void syncCityInfo() {
		RpcResult result = rpcClient.setHouseRpcOperate(
				new HouseOperation() {

					@Override
					public final RpcResult operate(
							BeefHouseResourceService.Client client)
							throws TException {
						List<CityDto> cities = client.getAllFirstLevelCity();
						return new RpcResult(null, cities, null);
					}
				}).toDo();
		if (result.list != null && !result.list.isEmpty()) {
			List<DistrictInfo> cities = new ArrayList<>();
			for (CityDto cityDto : (List<CityDto>) result.list) {
				DistrictInfo city = new DistrictInfo(cityDto.getId(), 0,
						cityDto.getCityName(), 1);
				city.setHot(cityDto.isHot);
				cities.add(city);
			}
			dao.saveDistrict(cities);
		}
	}
}
