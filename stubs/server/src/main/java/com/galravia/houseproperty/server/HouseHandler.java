package com.galravia.houseproperty.server;

import com.galravia.houseproperty.potato.thrift.*;
import com.galravia.houseproperty.server.Store.Area;
import com.galravia.houseproperty.server.Store.City;
import com.galravia.houseproperty.server.Store.District;
import com.galravia.houseproperty.server.Store.Favorite;
import com.galravia.houseproperty.server.Store.House;
import com.galravia.houseproperty.server.Store.Picture;
import com.galravia.houseproperty.server.Store.Subscribe;
import com.galravia.houseproperty.server.Store.User;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.util.*;

import static com.galravia.houseproperty.server.Store.fail;
import static com.galravia.houseproperty.server.UserHandler.bytes;

/**
 * Replacement server: BeefHouseResourceService on the Store's data (cities and areas, houses that
 * sellers list and edit, pictures, search, favourites, subscriptions, recommendations, view records).
 * Callers hold the Store's lock.
 */
final class HouseHandler implements BeefHouseResourceService.Iface {

	/** 预算: LT_100W, AEQ_150W, AEQ_200W, AEQ_300W (each up to its bound), GT_400W (from 400万 on), NONE (any). */
	private static final int[] BUDGET_BOUNDS = { 0, 1000000, 1500000, 2000000, 3000000 }; // yuan: the app sends and shows prices in yuan (万 x 10000)
	private static final int GT_400W_FLOOR = 4000000;
	/** As the app's BudgetType.getDescription names each budget. */
	private static final String[] BUDGET_LABELS = { "100万以内", "150万", "200万", "300万", "400万以上", "不确定" };

	private final Store store;
	private final ReplacementServer server;

	HouseHandler(Store store, ReplacementServer server) {
		this.store = store;
		this.server = server;
	}

	private List<HouseResourceDto> dtos(Collection<House> houses) {
		List<HouseResourceDto> list = new ArrayList<>();
		for (House h : houses) list.add(store.houseDto(h));
		return list;
	}

	/** On-line houses, newest first. */
	private List<House> onLine() {
		List<House> list = new ArrayList<>();
		for (House h : store.houses.values()) if (h.status == HouseResourceStatusDte.ON_LINE) list.add(h);
		list.sort((a, b) -> Long.compare(b.listedTime, a.listedTime));
		return list;
	}

	// ---- cities and areas ----

	@Override
	public List<CityDto> getAllFirstLevelCity() {
		List<CityDto> list = new ArrayList<>();
		for (City c : store.cities.values()) list.add(store.cityDto(c));
		return list;
	}

	@Override
	public CityDto getCity(int cityId, long updateTime) throws InvalidOperation {
		City c = store.cities.get(cityId);
		if (c == null) throw fail(InvalidOperateCode.INVALID_PARAM);
		return store.cityDto(c);
	}

	@Override
	public CityDto findCity(double latitude, double longitude) {
		City best = null;
		for (City c : store.cities.values()) {
			if (best == null || Store.distance(latitude, longitude, c.lat, c.lng) < Store.distance(latitude, longitude, best.lat, best.lng)) best = c;
		}
		return store.cityDto(best);
	}

	/** The app's estate searches (SelectAreaActivity, ListHouseStep1Fragment) send the id of the city they show. */
	@Override
	public List<SimpleHouseAreaDto> findHouseAreaByName(int districtId, String name, int pageIndex, int pageSize) {
		List<SimpleHouseAreaDto> list = new ArrayList<>();
		for (Area a : store.areas.values()) {
			if ((districtId == 0 || a.districtId == districtId || store.cityOf(a).id == districtId) && (name == null || a.name.contains(name))) {
				list.add(new SimpleHouseAreaDto(a.id, a.name, a.quotePrice));
			}
		}
		return Store.page(list, pageIndex, pageSize);
	}

	@Override
	public Map<String, String> getAllDistrictHouseInfo() {
		Map<String, String> map = new LinkedHashMap<>();
		for (District d : store.districts.values()) {
			int n = 0;
			for (House h : onLine()) if (store.areas.get(h.areaId).districtId == d.id) n++;
			map.put(d.name, String.valueOf(n));
		}
		return map;
	}

	// ---- houses of a seller ----

	@Override
	public long listhouse(LoginUserDto loginUserDto, long areaId, int roomCount, int hallCount, int washRoomCount, double size,
			int listPrice, int floor, int totalFloor) throws InvalidOperation {
		User u = store.login(loginUserDto);
		if (!store.areas.containsKey((int) areaId)) throw fail(InvalidOperateCode.HOUSE_AREA_NOT_FOUND);
		if (roomCount < 0 || size <= 0 || listPrice <= 0 || floor > totalFloor) throw fail(InvalidOperateCode.INVALID_PARAM);
		House h = new House();
		h.id = (int) store.nextId();
		h.ownerId = u.id;
		h.areaId = (int) areaId;
		h.roomCount = roomCount; h.hallCount = hallCount; h.washRoomCount = washRoomCount; h.size = size;
		h.listedPrice = listPrice; h.floor = floor; h.totalFloor = totalFloor;
		h.listedTime = System.currentTimeMillis();
		store.houses.put(h.id, h);
		notifySubscribers(h);
		return h.id;
	}

	@Override
	public List<HouseResourceDto> retrieveUserHouseResourceList(LoginUserDto loginUserDto) throws InvalidOperation {
		User u = store.login(loginUserDto);
		List<House> list = new ArrayList<>();
		for (House h : store.houses.values()) if (h.ownerId == u.id && h.status != HouseResourceStatusDte.DELETED) list.add(h);
		return dtos(list);
	}

	@Override
	public void alterSellingInfo(LoginUserDto loginUserDto, int houseId, int price, HousePaymentTypeDte paymentType, String peripheral,
			String traffic, String houseOtherInfo) throws InvalidOperation {
		House h = store.ownHouse(store.login(loginUserDto), houseId);
		if (price <= 0) throw fail(InvalidOperateCode.INVALID_PARAM);
		if (price != h.listedPrice) h.priceChangedTime = System.currentTimeMillis();
		h.listedPrice = price;
		h.payment = paymentType;
		h.peripheral = peripheral; h.traffic = traffic; h.otherInfo = houseOtherInfo;
	}

	@Override
	public void alterSellingInfo2(LoginUserDto loginUserDto, int houseId, int price, HousePaymentTypeDte paymentType, String peripheral,
			String traffic, String houseOtherInfo, boolean isExceedFiveYear, boolean hasElevator, HouseOrientationDte houseOrientation,
			DecorateInfoDte decorateInfo, HousePropertyNatureDte housePropertyNature, HouseStructureDte houseStructure, int houseSize,
			boolean isOnly, int deposit, int commercialDepreciationRate, int floorTotal, int floorCount) throws InvalidOperation {
		alterSellingInfo(loginUserDto, houseId, price, paymentType, peripheral, traffic, houseOtherInfo);
		House h = store.house(houseId);
		h.exceedFiveYear = isExceedFiveYear; h.hasElevator = hasElevator; h.orientation = houseOrientation; h.decorate = decorateInfo;
		h.nature = housePropertyNature; h.structure = houseStructure; h.isOnly = isOnly;
		if (houseSize > 0) h.size = houseSize;
		h.deposit = deposit; h.depreciationRate = commercialDepreciationRate;
		if (floorTotal > 0) h.totalFloor = floorTotal;
		if (floorCount > 0) h.floor = floorCount;
	}

	@Override
	public void editHouseResourceInfo(LoginUserDto loginUserDto, EditHouseResourceDto dto) throws InvalidOperation {
		House h = store.ownHouse(store.login(loginUserDto), dto.getHouseResourceId());
		if (dto.isSetQuotePrice() && dto.getQuotePrice() > 0 && dto.getQuotePrice() != h.listedPrice) {
			h.listedPrice = dto.getQuotePrice();
			h.priceChangedTime = System.currentTimeMillis();
		}
		if (dto.isSetIsExceedFive()) h.exceedFiveYear = dto.isIsExceedFive();
		if (dto.isSetIsOnly()) h.isOnly = dto.isIsOnly();
		if (dto.isSetHasElevator()) h.hasElevator = dto.isHasElevator();
		if (dto.isSetHouseOrientation()) h.orientation = dto.getHouseOrientation();
		if (dto.isSetExtraSize()) h.extraSize = dto.getExtraSize();
		if (dto.isSetLivingStatus()) h.living = dto.getLivingStatus();
		if (dto.isSetParkingInfo()) h.parking = dto.getParkingInfo();
		if (dto.isSetReceiveVisitTimeWorkingDay()) h.visitWorkingDay = dto.getReceiveVisitTimeWorkingDay();
		if (dto.isSetReceiveVistiTimeNoWorkingDay()) h.visitNoWorkingDay = dto.getReceiveVistiTimeNoWorkingDay();
		if (dto.isSetSellingDescription()) h.description = dto.getSellingDescription();
	}

	@Override
	public void saveHouseSellingDescription(LoginUserDto loginUserDto, HouseSellingDescriptionDto dto) throws InvalidOperation {
		House h = store.ownHouse(store.login(loginUserDto), dto.getHouseResourceId());
		h.sellingDescription = dto;
	}

	@Override
	public void deleteHouseResource(LoginUserDto loginUserDto, int houseId) throws InvalidOperation {
		store.ownHouse(store.login(loginUserDto), houseId).status = HouseResourceStatusDte.DELETED;
	}

	@Override
	public void offLineHouseResource(LoginUserDto loginUserDto, int houseId) throws InvalidOperation {
		House h = store.ownHouse(store.login(loginUserDto), houseId);
		h.status = HouseResourceStatusDte.CANCEL;
		h.offLineTime = System.currentTimeMillis();
	}

	@Override
	public long onLineHouseResource(LoginUserDto loginUserDto, int houseId) throws InvalidOperation {
		User u = store.login(loginUserDto);
		House h = store.ownHouse(u, houseId);
		if (h.status == HouseResourceStatusDte.SOLD) throw fail(InvalidOperateCode.HOUSE_HAS_SOLD_EXCEPTION);
		for (House o : store.houses.values()) {
			if (o != h && o.ownerId == u.id && o.status == HouseResourceStatusDte.ON_LINE) throw fail(InvalidOperateCode.HOUSE_LISTED_ON_LINE_ONLY_ONE);
		}
		h.status = HouseResourceStatusDte.ON_LINE;
		h.listedTime = System.currentTimeMillis();
		JsonObject notice = new JsonObject();
		notice.addProperty("messagePipLine", "HOUSESTATUSMESSAGE");
		notice.addProperty("houseAreaName", store.areas.get(h.areaId).name);
		notice.addProperty("houseResourceStatus", h.status.getValue());
		server.publish(store.userTopic(u.id), notice);
		notifySubscribers(h);
		return h.listedTime;
	}

	@Override
	public void checkIn(LoginUserDto loginUserDto, String checkInCode) throws InvalidOperation {
		User u = store.login(loginUserDto);
		House target = null;
		for (House h : store.houses.values()) if (String.format("FY%06d", h.id).equals(checkInCode)) target = h;
		if (target == null) throw fail(InvalidOperateCode.HOUSE_RESOURCE_NOT_FOUND);
		if (target.ownerId == u.id) throw fail(InvalidOperateCode.CANNOT_CHECK_IN_SELF);
		if (!target.checkedInBy.add(u.id)) throw fail(InvalidOperateCode.DUPLICATE_CHECK_IN);
		target.hasCheckIn = true;
	}

	// ---- pictures, shape draft, video, identify ----

	@Override
	public HouseResourcePictureDto uploadHouseEffectPicture(LoginUserDto loginUserDto, long houseResourceId, HouseZoneDto zone, ByteBuffer content)
			throws InvalidOperation {
		return upload(loginUserDto, houseResourceId, zone, content, false);
	}

	@Override
	public HouseResourcePictureDto uploadHouseEffectVideo(LoginUserDto loginUserDto, long houseResourceId, HouseZoneDto zone, ByteBuffer content)
			throws InvalidOperation {
		return upload(loginUserDto, houseResourceId, zone, content, true);
	}

	private HouseResourcePictureDto upload(LoginUserDto loginUserDto, long houseId, HouseZoneDto zone, ByteBuffer content, boolean video)
			throws InvalidOperation {
		House h = store.ownHouse(store.login(loginUserDto), houseId);
		if (zone == null || !content.hasRemaining()) throw fail(InvalidOperateCode.INVALID_PARAM);
		Picture p = new Picture();
		p.id = store.nextId();
		p.houseId = h.id;
		p.zone = zone;
		p.type = PictureTypeDte.HOUSE_EFFECT;
		p.video = video;
		for (Picture o : store.picturesOf(h.id)) if (o.zone == zone) p.position = Math.max(p.position, o.position + 1);
		p.url = server.saveFile(bytes(content), video ? ".mp4" : ".jpg");
		store.pictures.put(p.id, p);
		return store.pictureDto(p);
	}

	@Override
	public void deleteHouseResourcePicture(LoginUserDto loginUserDto, long pictureId, long houseResourceId) throws InvalidOperation {
		House h = store.ownHouse(store.login(loginUserDto), houseResourceId);
		Picture p = store.pictures.get(pictureId);
		if (p == null || p.houseId != h.id) throw fail(InvalidOperateCode.INVALID_PARAM);
		store.pictures.remove(pictureId);
	}

	@Override
	public void modifyEffetcPictureOrder(LoginUserDto loginUserDto, long houseId, HouseZoneDto zone, Map<Long, Integer> order)
			throws InvalidOperation {
		House h = store.ownHouse(store.login(loginUserDto), houseId);
		for (Map.Entry<Long, Integer> e : order.entrySet()) {
			Picture p = store.pictures.get(e.getKey());
			if (p == null || p.houseId != h.id || p.zone != zone) throw fail(InvalidOperateCode.INVALID_PARAM);
		}
		for (Map.Entry<Long, Integer> e : order.entrySet()) store.pictures.get(e.getKey()).position = e.getValue();
	}

	@Override
	public String uploadHouseShapeDraftPicture(LoginUserDto loginUserDto, long houseResourceId, ByteBuffer content) throws InvalidOperation {
		House h = store.ownHouse(store.login(loginUserDto), houseResourceId);
		if (!content.hasRemaining()) throw fail(InvalidOperateCode.INVALID_PARAM);
		h.shapePicture = server.saveFile(bytes(content), ".jpg");
		h.shapeStatus = HouseShapeDrawStatusDte.UNDO;
		return h.shapePicture;
	}

	@Override
	public String requestHouseIdentify(LoginUserDto loginUserDto, long houseId, ByteBuffer picture) throws InvalidOperation {
		House h = store.ownHouse(store.login(loginUserDto), houseId);
		String voucher = server.saveFile(bytes(picture), ".jpg");
		identify(h, IdentifyTypeDte.HOUSE_CARD, voucher);
		return voucher;
	}

	@Override
	public void requestManuService(LoginUserDto loginUserDto, long houseId, String feature) throws InvalidOperation {
		identify(store.ownHouse(store.login(loginUserDto), houseId), IdentifyTypeDte.MANU_SERVICE, feature);
	}

	private void identify(House h, IdentifyTypeDte type, String voucher) throws InvalidOperation {
		if (h.certificate == CertificateStatusDte.DOING || h.certificate == CertificateStatusDte.DONE) throw fail(InvalidOperateCode.HOUSE_IDENTIFY_DOUBLE);
		HouseResourceIdentifyRequestDto r = new HouseResourceIdentifyRequestDto();
		r.setRequestId(store.nextId());
		r.setHouseResourceId(h.id);
		r.setIdentifyVoucher(voucher);
		r.setIdentifyTypeDte(type.getValue());
		r.setHouseIdentifyStatusDte(HouseIdentifyStatusDte.AUDITING);
		r.setRequestDate(System.currentTimeMillis());
		h.identify = r;
		h.certificate = CertificateStatusDte.DOING;
	}

	// ---- detail and search ----

	@Override
	public HouseResourceDto retrieveHouseDetail(int houseId, String deviceId, DeviceTypeDte deviceType, String appVersion) throws InvalidOperation {
		House h = store.house(houseId);
		h.viewCount++;
		return store.houseDto(h);
	}

	@Override
	public HouseResourceDto retrieveHouseDetailForRegistUser(int userId, int houseId) throws InvalidOperation {
		House h = store.house(houseId);
		if (h.ownerId != userId) {
			h.viewCount++;
			for (Favorite f : store.favorites.values()) {
				if (f.userId == userId && f.houseId == h.id) { f.lastViewListPrice = h.listedPrice; f.lastViewStar = h.star; }
			}
		}
		return store.houseDto(h);
	}

	@Override
	public List<HouseResourceDto> findHouseResourceByArea(int areaId, int pageIndex, int pageSize) {
		List<House> list = new ArrayList<>();
		for (House h : onLine()) if (h.areaId == areaId) list.add(h);
		return dtos(Store.page(list, pageIndex, pageSize));
	}

	@Override
	public List<HouseResourceDto> findHouseResourceByTag2(String tag, int pageIndex, int pageSize, DeviceDto deviceDto) {
		List<House> list = new ArrayList<>();
		for (House h : onLine()) {
			Area a = store.areas.get(h.areaId);
			if (tag == null || tag.isEmpty() || a.name.contains(tag) || a.address.contains(tag)
					|| store.businesses.get(a.businessId).name.contains(tag) || store.districts.get(a.districtId).name.contains(tag)) list.add(h);
		}
		return dtos(Store.page(list, pageIndex, pageSize));
	}

	@Override
	public List<HouseResourceDto> preciseFindHouseResource2(String searchStr, int areaId, int searchRadius, HousePaymentTypeQueryDte paymentType,
			int roomCount, HouseOrientationQueryDte orientation, DecorateInfoQueryDte decorateInfo, int houseSizeMin, int houseSizeMax,
			DeviceDto deviceDto) {
		Area center = store.areas.get(areaId);
		List<House> list = new ArrayList<>();
		for (House h : onLine()) {
			Area a = store.areas.get(h.areaId);
			if (center != null && a.id != center.id
					&& (searchRadius <= 0 || Store.distance(center.lat, center.lng, a.lat, a.lng) > searchRadius)) continue;
			if (searchStr != null && !searchStr.isEmpty() && !a.name.contains(searchStr) && !a.address.contains(searchStr)) continue;
			if (paymentType != null && paymentType != HousePaymentTypeQueryDte.NO_VALUE
					&& (h.payment == null || h.payment.getValue() != paymentType.getValue())) continue;
			if (roomCount > 0 && h.roomCount != roomCount) continue;
			if (orientation != null && orientation != HouseOrientationQueryDte.NO_VALUE
					&& (h.orientation == null || h.orientation.getValue() != orientation.getValue())) continue;
			if (decorateInfo != null && decorateInfo != DecorateInfoQueryDte.NO_VALUE
					&& (h.decorate == null || h.decorate.getValue() != decorateInfo.getValue())) continue;
			if (houseSizeMin > 0 && h.size < houseSizeMin) continue;
			if (houseSizeMax > 0 && h.size > houseSizeMax) continue;
			list.add(h);
		}
		return dtos(list);
	}

	@Override
	public List<HouseResourceDto> findRecommendHouseResourceForApp(int cityId, int pageIndex, int pageSize) {
		List<House> list = new ArrayList<>();
		for (House h : onLine()) if (store.cityOf(store.areas.get(h.areaId)).id == cityId) list.add(h);
		return dtos(Store.page(list, pageIndex, pageSize));
	}

	/** Other sellers' on-line houses, most viewed first; judge caps the number when positive. */
	@Override
	public List<HouseResourceDto> findRecommendHouseResource(int userId, int judge) {
		List<House> list = new ArrayList<>();
		for (House h : onLine()) if (h.ownerId != userId) list.add(h);
		list.sort((a, b) -> b.viewCount - a.viewCount);
		return dtos(judge > 0 && list.size() > judge ? list.subList(0, judge) : list);
	}

	// ---- favourites ----

	@Override
	public long favoriteHouseResource(LoginUserDto loginUserDto, long houseId, boolean favorite) throws InvalidOperation {
		User u = store.login(loginUserDto);
		House h = store.house(houseId);
		for (Iterator<Favorite> it = store.favorites.values().iterator(); it.hasNext();) {
			Favorite f = it.next();
			if (f.userId == u.id && f.houseId == h.id) {
				if (favorite) return f.id;
				it.remove();
				return f.id;
			}
		}
		if (!favorite) return 0;
		Favorite f = new Favorite();
		f.id = store.nextId();
		f.userId = u.id;
		f.houseId = h.id;
		f.time = System.currentTimeMillis();
		f.lastViewListPrice = h.listedPrice;
		f.lastViewStar = h.star;
		store.favorites.put(f.id, f);
		return f.id;
	}

	private List<Favorite> favoritesOf(int userId) {
		List<Favorite> list = new ArrayList<>();
		for (Favorite f : store.favorites.values()) {
			if (f.userId == userId && store.houses.get(f.houseId).status != HouseResourceStatusDte.DELETED) list.add(f);
		}
		list.sort((a, b) -> Long.compare(b.time, a.time));
		return list;
	}

	@Override
	public List<FavoriteHouseResourceDto> getFavoriteHouseResource(LoginUserDto loginUserDto, int pageIndex, int pageSize) throws InvalidOperation {
		List<FavoriteHouseResourceDto> list = new ArrayList<>();
		for (Favorite f : Store.page(favoritesOf(store.login(loginUserDto).id), pageIndex, pageSize)) {
			list.add(new FavoriteHouseResourceDto(f.id, store.houseDto(store.houses.get(f.houseId)), f.time, f.lastViewStar, f.lastViewListPrice));
		}
		return list;
	}

	@Override
	public FavoriteAbstractDto getFavoriteInfo(LoginUserDto loginUserDto) throws InvalidOperation {
		User u = store.login(loginUserDto);
		List<Favorite> list = favoritesOf(u.id);
		int changed = 0;
		for (Favorite f : list) if (store.houses.get(f.houseId).listedPrice != f.lastViewListPrice) changed++;
		FavoriteAbstractDto d = new FavoriteAbstractDto();
		d.setUser(store.userDto(u));
		d.setCover(list.isEmpty() ? null : store.houseDto(store.houses.get(list.get(0).houseId)).getDefaultPic());
		d.setTotalCount(list.size());
		d.setHasChangedCount(changed);
		return d;
	}

	// ---- subscriptions ----

	private static boolean inBudget(BudgetTypeDte budget, int price) {
		if (budget == null || budget == BudgetTypeDte.NONE) return true;
		if (budget == BudgetTypeDte.GT_400W) return price >= GT_400W_FLOOR;
		int i = budget.getValue();
		return price > BUDGET_BOUNDS[i] && price <= BUDGET_BOUNDS[i + 1];
	}

	private static boolean roomsMatch(Set<RoomCountTypeDte> rooms, int roomCount) {
		if (rooms.isEmpty() || rooms.contains(RoomCountTypeDte.NONE)) return true;
		for (RoomCountTypeDte r : rooms) {
			if (r == RoomCountTypeDte.OTHER ? roomCount >= 5 : roomCount == r.getValue() + 1) return true;
		}
		return false;
	}

	private boolean matches(Subscribe s, House h) {
		if (h.status != HouseResourceStatusDte.ON_LINE || h.ownerId == s.userId) return false;
		Area a = store.areas.get(h.areaId);
		if (s.areaId > 0 ? a.id != s.areaId : s.businessId > 0 && a.businessId != s.businessId) return false;
		return inBudget(s.budget, h.listedPrice) && roomsMatch(s.rooms, h.roomCount);
	}

	private List<House> matches(Subscribe s) {
		List<House> list = new ArrayList<>();
		for (House h : onLine()) if (matches(s, h)) list.add(h);
		return list;
	}

	/** Tells each subscriber whose subscription a newly on-line house matches. */
	private void notifySubscribers(House h) {
		for (Subscribe s : store.subscribes.values()) {
			if (!matches(s, h)) continue;
			h.pushCount++;
			JsonObject notice = new JsonObject();
			notice.addProperty("messagePipLine", "NEW_SUBSCRIBE_HOUSE_RESOURCE");
			notice.addProperty("message", "您订阅的" + store.areas.get(h.areaId).name + "有新房源");
			server.publish(store.userTopic(s.userId), notice);
		}
	}

	@Override
	public void saveSubscribe(LoginUserDto loginUserDto, int businessAreaId, int houseAreaId, BudgetTypeDte budgetType,
			Set<RoomCountTypeDte> roomCountTypes) throws InvalidOperation {
		User u = store.login(loginUserDto);
		if (houseAreaId > 0 ? !store.areas.containsKey(houseAreaId) : !store.businesses.containsKey(businessAreaId)) {
			throw fail(InvalidOperateCode.HOUSE_AREA_NOT_FOUND);
		}
		Set<RoomCountTypeDte> rooms = roomCountTypes == null ? new HashSet<>() : new HashSet<>(roomCountTypes);
		for (Subscribe s : store.subscribes.values()) {
			if (s.userId == u.id && s.businessId == businessAreaId && s.areaId == houseAreaId && s.budget == budgetType && s.rooms.equals(rooms)) {
				throw fail(InvalidOperateCode.SUBSCRIBE_EXISTS);
			}
		}
		Subscribe s = new Subscribe();
		s.id = store.nextId();
		s.userId = u.id;
		s.businessId = businessAreaId;
		s.areaId = houseAreaId;
		s.budget = budgetType;
		s.rooms = rooms;
		s.time = System.currentTimeMillis();
		store.subscribes.put(s.id, s);
	}

	private Subscribe ownSubscribe(User u, long id) throws InvalidOperation {
		Subscribe s = store.subscribes.get(id);
		if (s == null || s.userId != u.id) throw fail(InvalidOperateCode.SUBSCRIBE_NOT_FOUND);
		return s;
	}

	@Override
	public void deleteSubscribe(LoginUserDto loginUserDto, long subscribeId) throws InvalidOperation {
		store.subscribes.remove(ownSubscribe(store.login(loginUserDto), subscribeId).id);
	}

	@Override
	public List<SubscribeDto> getAllSubscribes(LoginUserDto loginUserDto) throws InvalidOperation {
		User u = store.login(loginUserDto);
		List<SubscribeDto> list = new ArrayList<>();
		for (Subscribe s : store.subscribes.values()) {
			if (s.userId != u.id) continue;
			List<House> found = matches(s);
			int unread = 0, changed = 0;
			for (House h : found) {
				if (!s.viewed.contains(h.id)) unread++;
				if (h.priceChangedTime > s.time) changed++;
			}
			StringBuilder rooms = new StringBuilder();
			for (RoomCountTypeDte r : new TreeSet<>(s.rooms)) {
				if (rooms.length() > 0) rooms.append(',');
				rooms.append(r == RoomCountTypeDte.NONE ? "不限" : r == RoomCountTypeDte.OTHER ? "5室以上" : (r.getValue() + 1) + "室");
			}
			Area a = store.areas.get(s.areaId);
			String business = a != null ? store.businesses.get(a.businessId).name : store.businesses.get(s.businessId).name;
			list.add(new SubscribeDto(s.id, a == null ? "" : a.name, business,
					BUDGET_LABELS[s.budget == null ? BUDGET_LABELS.length - 1 : s.budget.getValue()], rooms.toString(), unread,
					found.isEmpty() ? null : store.houseDto(found.get(0)).getDefaultPic(), found.size(), changed, changed > 0));
		}
		return list;
	}

	@Override
	public List<SubscribeHouseResourceDto> getSubscribeHouseResources(LoginUserDto loginUserDto, long subscribeId, boolean changedOnly,
			int pageIndex, int pageSize) throws InvalidOperation {
		Subscribe s = ownSubscribe(store.login(loginUserDto), subscribeId);
		List<SubscribeHouseResourceDto> list = new ArrayList<>();
		for (House h : matches(s)) {
			if (changedOnly && h.priceChangedTime <= s.time) continue;
			list.add(new SubscribeHouseResourceDto(store.houseDto(h), Math.max(h.listedTime, s.time)));
		}
		return Store.page(list, pageIndex, pageSize);
	}

	@Override
	public void saveViewHouseResourceRecord(LoginUserDto loginUserDto, List<ViewHouseResourceRecordDto> records) throws InvalidOperation {
		User u = store.login(loginUserDto);
		for (ViewHouseResourceRecordDto r : records) {
			House h = store.houses.get(r.getHouseResourceId());
			if (h == null) continue;
			for (Subscribe s : store.subscribes.values()) if (s.userId == u.id && matches(s, h)) s.viewed.add(h.id);
		}
	}
}
