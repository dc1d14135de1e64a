package com.galravia.houseproperty.server;

import com.galravia.houseproperty.potato.thrift.*;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.*;

/**
 * Replacement server (stubs/server): the in-memory data of the stand-in for the app's server, seeded
 * from seed.json, and the conversion of that data into the thrift structs the app reads.
 * All access happens under the Store's own lock (the handlers are synchronized on it).
 */
final class Store {

	static final class City { int id; String name, acronym; boolean hot; double lat, lng; long updateTime; List<District> districts = new ArrayList<>(); }
	static final class District { int id, cityId; String name; List<Business> businessAreas = new ArrayList<>(); }
	static final class Business { int id, districtId; String name; }
	static final class Area { int id, districtId, businessId; String name, address, buildTime, developCompany, estateCompany, estateFee; double quotePrice, lat, lng; }
	static final class Place { String name, address; double lat, lng; }
	static final class Verification { int id; String mobile, code; long time; boolean used; }

	static final class User {
		int id; String mobile, password, firstName = "", lastName = "", logo, profession, realName, identityCardNum, identityPhoto;
		SexDte sex = SexDte.MALE; BuyingIntentionDte buyingIntention; IdentityStatusDte identityStatus = IdentityStatusDte.NO_IDENTITY;
		long registDate, identityRequestTime; boolean requirePush = true, requireVirtualPhone, loggedIn;
		String deviceId; DeviceTypeDte deviceType = DeviceTypeDte.ANDROID;
		Set<Integer> blackList = new HashSet<>();
	}

	static final class Picture { long id; int houseId, position; HouseZoneDto zone; PictureTypeDte type; String url; boolean video; }

	static final class House {
		int id, ownerId, areaId, roomCount, hallCount, washRoomCount, listedPrice, floor, totalFloor, viewCount, pushCount, star = 3;
		double size, extraSize; long listedTime, offLineTime, priceChangedTime;
		HouseResourceStatusDte status = HouseResourceStatusDte.ON_LINE;
		HousePaymentTypeDte payment; HouseOrientationDte orientation; DecorateInfoDte decorate; HousePropertyNatureDte nature; HouseStructureDte structure;
		LivingStatusDte living; ParkingInfoDte parking;
		boolean exceedFiveYear, hasElevator, isOnly, hasCheckIn;
		String description, visitWorkingDay, visitNoWorkingDay, buildYear, peripheral, traffic, otherInfo;
		HouseSellingDescriptionDto sellingDescription;
		String shapePicture; HouseShapeDrawStatusDte shapeStatus;
		CertificateStatusDte certificate = CertificateStatusDte.NO; HouseResourceIdentifyRequestDto identify;
		int deposit, depreciationRate;
		Set<Integer> checkedInBy = new HashSet<>();
	}

	static final class Favorite { long id, time; int userId, houseId, lastViewStar, lastViewListPrice; }
	static final class Subscribe { long id, time; int userId, businessId, areaId, startBudget, endBudget; BudgetTypeDte budget; Set<RoomCountTypeDte> rooms = new HashSet<>(); Set<Integer> viewed = new HashSet<>(); }
	static final class Session { long id; int houseId, buyerId, sellerId; String remark; Set<Integer> deletedBy = new HashSet<>(); }
	static final class Message { long id, sessionId, sendTime; int senderId, receiverId, type; String content; boolean forSeller; }

	final Map<Integer, City> cities = new LinkedHashMap<>();
	final Map<Integer, District> districts = new LinkedHashMap<>();
	final Map<Integer, Business> businesses = new LinkedHashMap<>();
	final Map<Integer, Area> areas = new LinkedHashMap<>();
	final List<Place> places = new ArrayList<>();
	final Map<Integer, Verification> verifications = new LinkedHashMap<>();
	final Map<Integer, User> users = new LinkedHashMap<>();
	final Map<Integer, House> houses = new LinkedHashMap<>();
	final Map<Long, Picture> pictures = new LinkedHashMap<>();
	final Map<Long, Favorite> favorites = new LinkedHashMap<>();
	final Map<Long, Subscribe> subscribes = new LinkedHashMap<>();
	final Map<Long, Session> sessions = new LinkedHashMap<>();
	final List<Message> messages = new ArrayList<>();
	private long nextId = 1000;

	final String mqttHost, mqttPort, fileBase;
	final Random random = new Random();

	Store(String mqttHost, int mqttPort, String fileBase) {
		this.mqttHost = mqttHost;
		this.mqttPort = String.valueOf(mqttPort);
		this.fileBase = fileBase;
	}

	synchronized long nextId() { return ++nextId; }

	/** Reads seed.json (cities with districts, business areas, house areas; places; users; houses). */
	void load(Reader in) {
		JsonObject root = new Gson().fromJson(in, JsonObject.class);
		for (JsonElement ce : root.getAsJsonArray("cities")) {
			JsonObject c = ce.getAsJsonObject();
			City city = new City();
			city.id = c.get("id").getAsInt(); city.name = c.get("name").getAsString(); city.acronym = c.get("acronym").getAsString();
			city.hot = c.get("hot").getAsBoolean(); city.lat = c.get("lat").getAsDouble(); city.lng = c.get("lng").getAsDouble();
			city.updateTime = System.currentTimeMillis();
			cities.put(city.id, city);
			for (JsonElement de : c.getAsJsonArray("districts")) {
				JsonObject d = de.getAsJsonObject();
				District district = new District();
				district.id = d.get("id").getAsInt(); district.name = d.get("name").getAsString(); district.cityId = city.id;
				city.districts.add(district); districts.put(district.id, district);
				for (JsonElement be : d.getAsJsonArray("businessAreas")) {
					JsonObject b = be.getAsJsonObject();
					Business business = new Business();
					business.id = b.get("id").getAsInt(); business.name = b.get("name").getAsString(); business.districtId = district.id;
					district.businessAreas.add(business); businesses.put(business.id, business);
					for (JsonElement ae : b.getAsJsonArray("houseAreas")) {
						JsonObject a = ae.getAsJsonObject();
						Area area = new Area();
						area.id = a.get("id").getAsInt(); area.name = a.get("name").getAsString(); area.address = a.get("address").getAsString();
						area.quotePrice = a.get("quotePrice").getAsDouble(); area.lat = a.get("lat").getAsDouble(); area.lng = a.get("lng").getAsDouble();
						area.buildTime = a.get("buildTime").getAsString(); area.developCompany = a.get("developCompany").getAsString();
						area.estateCompany = a.get("estateCompany").getAsString(); area.estateFee = a.get("estateFee").getAsString();
						area.districtId = district.id; area.businessId = business.id;
						areas.put(area.id, area);
						Place place = new Place();
						place.name = area.name; place.address = area.address; place.lat = area.lat; place.lng = area.lng;
						places.add(place);
					}
				}
			}
		}
		for (JsonElement pe : root.getAsJsonArray("places")) {
			JsonObject p = pe.getAsJsonObject();
			Place place = new Place();
			place.name = p.get("name").getAsString(); place.address = p.get("address").getAsString();
			place.lat = p.get("lat").getAsDouble(); place.lng = p.get("lng").getAsDouble();
			places.add(place);
		}
		for (JsonElement ue : root.getAsJsonArray("users")) {
			JsonObject u = ue.getAsJsonObject();
			User user = new User();
			user.id = u.get("id").getAsInt(); user.mobile = u.get("mobile").getAsString(); user.password = u.get("password").getAsString();
			user.firstName = u.get("firstName").getAsString(); user.lastName = u.get("lastName").getAsString();
			user.sex = SexDte.valueOf(u.get("sex").getAsString()); user.registDate = System.currentTimeMillis();
			users.put(user.id, user);
		}
		JsonArray hs = root.getAsJsonArray("houses");
		for (JsonElement he : hs) {
			JsonObject h = he.getAsJsonObject();
			House house = new House();
			house.id = h.get("id").getAsInt(); house.ownerId = h.get("ownerId").getAsInt(); house.areaId = h.get("areaId").getAsInt();
			house.roomCount = h.get("roomCount").getAsInt(); house.hallCount = h.get("hallCount").getAsInt(); house.washRoomCount = h.get("washRoomCount").getAsInt();
			house.size = h.get("size").getAsDouble(); house.listedPrice = h.get("listedPrice").getAsInt();
			house.floor = h.get("floor").getAsInt(); house.totalFloor = h.get("totalFloor").getAsInt();
			house.payment = HousePaymentTypeDte.valueOf(h.get("payment").getAsString());
			house.orientation = HouseOrientationDte.valueOf(h.get("orientation").getAsString());
			house.decorate = DecorateInfoDte.valueOf(h.get("decorate").getAsString());
			house.description = h.get("description").getAsString();
			house.listedTime = System.currentTimeMillis();
			houses.put(house.id, house);
		}
	}

	static Store seeded(String mqttHost, int mqttPort, String fileBase) {
		Store store = new Store(mqttHost, mqttPort, fileBase);
		store.load(new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8));
		return store;
	}

	// ---- look-ups that fail with the codes the app knows ----

	static InvalidOperation fail(InvalidOperateCode code) {
		return new InvalidOperation(code.getValue());
	}

	User user(int id) throws InvalidOperation {
		User u = users.get(id);
		if (u == null) throw fail(InvalidOperateCode.USER_NOT_FOUND);
		return u;
	}

	/** The caller of a method taking a LoginUserDto: the user must exist and be logged in. */
	User login(LoginUserDto dto) throws InvalidOperation {
		User u = dto == null ? null : users.get(dto.getUserId());
		if (u == null || !u.loggedIn) throw fail(InvalidOperateCode.LOGIN_PERMISSION_ERR);
		return u;
	}

	House house(long id) throws InvalidOperation {
		House h = houses.get((int) id);
		if (h == null || h.status == HouseResourceStatusDte.DELETED) throw fail(InvalidOperateCode.HOUSE_RESOURCE_NOT_FOUND);
		return h;
	}

	House ownHouse(User u, long id) throws InvalidOperation {
		House h = house(id);
		if (h.ownerId != u.id) throw fail(InvalidOperateCode.HOUSE_RESOURCE_FORBIDDEN);
		return h;
	}

	User byMobile(String mobile) {
		for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
		return null;
	}

	City cityOf(Area a) {
		return cities.get(districts.get(a.districtId).cityId);
	}

	List<Picture> picturesOf(int houseId) {
		List<Picture> list = new ArrayList<>();
		for (Picture p : pictures.values()) if (p.houseId == houseId) list.add(p);
		list.sort(Comparator.comparingInt((Picture p) -> p.position).thenComparingLong(p -> p.id));
		return list;
	}

	int houseCount(int userId) {
		int n = 0;
		for (House h : houses.values()) if (h.ownerId == userId && h.status != HouseResourceStatusDte.DELETED) n++;
		return n;
	}

	// ---- conversion into the structs the app reads ----

	String userTopic(int userId) { return "potato/user/" + userId; }

	UserDto userDto(User u) {
		UserDto d = new UserDto();
		d.setId(u.id); d.setFirstName(u.firstName); d.setLastName(u.lastName); d.setSex(u.sex);
		d.setMobile(u.mobile); d.setLogo(u.logo); d.setRegion(""); d.setRegistDate(u.registDate);
		d.setSubscribeId(userTopic(u.id)); d.setSubscribeHost(mqttHost); d.setSubscribePort(mqttPort); d.setClientId("u" + u.id);
		if (u.deviceId != null) d.setDeviceDto(new DeviceDto(u.deviceId, u.deviceType));
		d.setIdentityStatusDte(u.identityStatus); d.setIdentityPhoto(u.identityPhoto); d.setIdentityCardNum(u.identityCardNum);
		d.setIdentityRequestTime(u.identityRequestTime); d.setRealName(u.realName);
		d.setHouseResouceCount(houseCount(u.id)); d.setCouldListHouse(true);
		d.setRequirePush(u.requirePush); d.setRequireVirtualPhone(u.requireVirtualPhone);
		d.setVirtualPhone(u.requireVirtualPhone ? "400" + String.format("%07d", u.id) : null);
		d.setProfession(u.profession); d.setBuyingIntention(u.buyingIntention);
		int subscribeCount = 0;
		for (Subscribe s : subscribes.values()) if (s.userId == u.id) subscribeCount++;
		d.setSubscribeCount(subscribeCount);
		return d;
	}

	AreaDto areaDto(Area a) {
		AreaDto d = new AreaDto();
		d.setId(a.id); d.setName(a.name); d.setAddress(a.address); d.setQuotePrice(a.quotePrice); d.setBuildTime(a.buildTime);
		d.setDevelopCompany(a.developCompany); d.setEstateCompany(a.estateCompany); d.setEstateFee(a.estateFee);
		d.setDistrict(districts.get(a.districtId).name); d.setBusinessArea(businesses.get(a.businessId).name);
		int n = 0;
		for (House h : houses.values()) if (h.areaId == a.id && h.status == HouseResourceStatusDte.ON_LINE) n++;
		d.setHouseResourceCount(n);
		return d;
	}

	CityDto cityDto(City c) {
		CityDto d = new CityDto();
		d.setId(c.id); d.setCityName(c.name); d.setAcronym(c.acronym); d.setIsHot(c.hot); d.setEnable(true); d.setLastUpdateTime(c.updateTime);
		List<DistrictAreaDto> list = new ArrayList<>();
		for (District di : c.districts) {
			List<BusinessAreaDto> bs = new ArrayList<>();
			for (Business b : di.businessAreas) {
				BusinessAreaDto bd = new BusinessAreaDto();
				bd.setId(b.id); bd.setName(b.name); bd.setAreaId(di.id);
				bs.add(bd);
			}
			list.add(new DistrictAreaDto(di.id, di.name, bs));
		}
		d.setDistrictAreas(list);
		return d;
	}

	HouseResourcePictureDto pictureDto(Picture p) {
		HouseResourcePictureDto d = new HouseResourcePictureDto();
		d.setPictureId(p.id); d.setPictureUrl(p.url); d.setPosition(p.position); d.setHouseZone(p.zone); d.setPictureTypeDte(p.type);
		d.setIsVideo(p.video); if (p.video) d.setVideoUrl(p.url);
		return d;
	}

	HouseResourceDto houseDto(House h) {
		Area a = areas.get(h.areaId);
		HouseResourceDto d = new HouseResourceDto();
		d.setId(h.id); d.setAddress(a.address); d.setAreaDto(areaDto(a)); d.setUser(userDto(users.get(h.ownerId)));
		d.setCityName(cityOf(a).name);
		d.setRoomCount(h.roomCount); d.setHallCount(h.hallCount); d.setWashRoomCount(h.washRoomCount); d.setSize(h.size); d.setExtraSize(h.extraSize);
		d.setListedPrice(h.listedPrice); d.setListedTime(h.listedTime); d.setOffLineTime(h.offLineTime);
		d.setTotalFloorCount(h.totalFloor); d.setFloorDescription(String.valueOf(h.floor));
		d.setHouseResourceStatus(h.status); d.setHousePaymentTypeDte(h.payment); d.setHouseOrientation(h.orientation);
		d.setDecorateInfoDte(h.decorate); d.setHousePropertyNatureDte(h.nature); d.setHouseStructureDte(h.structure);
		d.setLivingStatusDte(h.living); d.setParkingInfoDte(h.parking);
		d.setExceedFiveYear(h.exceedFiveYear); d.setHasElevator(h.hasElevator); d.setIsOnly(h.isOnly);
		d.setHouseDescription(h.description); d.setReceiveVisitTimeWorkingDay(h.visitWorkingDay); d.setReceiveVisitTimeNoWorkingDay(h.visitNoWorkingDay);
		d.setBuildYear(h.buildYear); d.setListedNum(String.format("FY%06d", h.id));
		d.setViewCount(h.viewCount); d.setPushCount(h.pushCount); d.setStar(h.star);
		d.setHouseSellingDescriptionDto(h.sellingDescription);
		d.setCertificateStatus(h.certificate); d.setHouseResourceIdentifyRequestDto(h.identify);
		if (h.shapePicture != null) {
			d.setHouseShapeInfoDto(new HouseShapeInfoDto(h.shapePicture, h.shapeStatus == HouseShapeDrawStatusDte.DONE, h.shapeStatus, null));
		}
		List<Picture> pics = picturesOf(h.id);
		List<HouseResourcePictureDto> picDtos = new ArrayList<>();
		List<String> urls = new ArrayList<>();
		for (Picture p : pics) {
			picDtos.add(pictureDto(p));
			if (!p.video) urls.add(p.url);
		}
		d.setHouseResourcePictureList(picDtos);
		d.setHousePictureList(urls);
		d.setDefaultPic(urls.isEmpty() ? null : urls.get(0));
		// 报价区间: the listed prices of the on-line houses in the same house area
		int min = Integer.MAX_VALUE, max = 0;
		for (House o : houses.values()) {
			if (o.areaId == h.areaId && o.status == HouseResourceStatusDte.ON_LINE) { min = Math.min(min, o.listedPrice); max = Math.max(max, o.listedPrice); }
		}
		if (max > 0) d.setTagDto(new TagDto(a.name, min, max));
		int filled = 0;
		// Completeness of the house info the seller fills in on the info screen (朝向, 居住状态, 车位);
		// the app unlocks pictures, shape and description only once it reaches 1.
		Object[] parts = { h.orientation, h.living, h.parking };
		for (Object o : parts) if (o != null) filled++;
		d.setCompleteness((double) filled / parts.length);
		d.setViewRate(h.viewCount == 0 ? 0 : (double) countFavorites(h.id) / h.viewCount);
		HouseCredit credit = new HouseCredit();
		credit.setId(h.id); credit.setOnLineAuthorized(h.certificate == CertificateStatusDte.DONE); credit.setHasInfo(h.description != null);
		credit.setHasPicture(!urls.isEmpty()); credit.setHasHouseShape(h.shapePicture != null); credit.setHasCheckIn(h.hasCheckIn);
		d.setHouseCredit(credit);
		return d;
	}

	int countFavorites(int houseId) {
		int n = 0;
		for (Favorite f : favorites.values()) if (f.houseId == houseId) n++;
		return n;
	}

	static <T> List<T> page(List<T> list, int pageIndex, int pageSize) {
		if (pageSize <= 0) return list;
		int from = Math.max(pageIndex - 1, 0) * pageSize;
		if (from >= list.size()) return new ArrayList<>();
		return new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize)));
	}

	/** Great-circle distance in metres. */
	static double distance(double lat1, double lng1, double lat2, double lng2) {
		double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
		double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
		double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
		return 2 * r * Math.asin(Math.sqrt(h));
	}
}
