/*
 * beef.thrift: the types and services the app talks to its server with (Apache Thrift,
 * TBinaryProtocol over HTTP at .../v2/house, .../v2/user and .../v2/consult).
 * Only what the app's code and the given generated structs use is declared here; the structs and
 * enums already standing in potato/thrift are declared (empty) in given.thrift.
 * Field ids of types the given structs read/write follow those structs' TField declarations.
 * Generate: thrift --gen java:generated_annotations=suppress -out DIR src/main/thrift/beef.thrift
 */
include "given.thrift"

namespace java com.galravia.houseproperty.potato.thrift

// ---- enums ----

// 女：0 男：1 (UserInfo.sex)
enum SexDte { FEMALE = 0, MALE = 1 }

// {"未认证","认证中","已认证","认证失败"}
enum CertificateStatusDte { NO = 0, DOING = 1, DONE = 2, FAIL = 3 }

// {"毛坯","简装","精装"}
enum DecorateInfoDte { NODECO = 0, SIMPLE = 1, ELABORATION = 2 }

// 查询条件: {"毛坯","简装","精装","不限"}
enum DecorateInfoQueryDte { NODECO = 0, SIMPLE = 1, ELABORATION = 2, NO_VALUE = 3 }

// {"朝南","朝北","南北通","其他"}
enum HouseOrientationDte { SOUTH = 0, NORTH = 1, SOUTHNORTH = 2, OTHER = 3 }

// {"自住","出租","空置"}
enum LivingStatusDte { LIVING_SELF = 0, RENT = 1, NO_LIVING = 2 }

// {"无","产权车位","租赁车位"}
enum ParkingInfoDte { NO_PARKING = 0, HAS_RIGHTS_PARKING = 1, RENTS_PARKING = 2 }

// {"首套自住","改善住房","投资"}
enum BuyingIntentionDte { FIRST = 0, UPGRADE = 1, INVEST = 2 }

enum RoomCountTypeDte { ONE = 0, TWO = 1, THREE = 2, FOUR = 3, OTHER = 4, NONE = 5 }

// 户型图 / 效果图 (HouseResourcePictureType)
enum PictureTypeDte { HOUSE_SHAPE = 0, HOUSE_EFFECT = 1 }

enum ConsultSessionTypeDte { BUYER = 0, SELLER = 1 }

enum DeviceTypeDte { ANDROID = 0, IOS = 1 }

enum HouseIdentifyStatusDte { AUDITING = 0, AUDIT_PASS = 1, AUDIT_FAIL = 2 }

enum MobileStatusDte { NOT_REGISTERED = 0, REGISTERED = 1, FORBIDDEN = 2 }

enum UserIdentityRejectReasonDte { PHOTO_UNCLEAR = 0, INFO_NOT_MATCH = 1, OTHER = 2 }

// ---- structs ----

exception InvalidOperation {
  1: i32 what
}

struct DeviceDto {
  1: string deviceId,
  2: DeviceTypeDte deviceTypeDte,
  3: optional string appVersion
}

struct LoginUserDto {
  1: i32 userId,
  2: DeviceDto deviceDto
}

struct BuyerCreditDto {}

struct SearchAreaDto {}

struct DistrictAreaDto {
  1: i32 id,
  2: string name,
  3: list<given.BusinessAreaDto> businessAreas
}

struct SimpleHouseAreaDto {
  1: i32 id,
  2: string name,
  3: double quotePrice
}

struct TagDto {
  1: string name,
  2: i32 minQuotePrice,
  3: i32 maxQuotePrice
}

struct HouseShapeInfoDto {
  1: string houseShapePicture,
  2: bool shapePictireDrawComplete,
  3: given.HouseShapeDrawStatusDte houseShapeDrawStatus,
  4: string drawFailReason
}

struct HouseSellingDescriptionDto {
  1: i64 houseResourceId,
  2: string feature,
  3: string environment,
  4: string traffic,
  5: string visitTime,
  6: string other
}

struct HouseResourceDto {
  1: i32 id,
  2: string address,
  3: given.AreaDto areaDto,
  4: given.UserDto user,
  5: DecorateInfoDte decorateInfoDte,
  6: string defaultPic,
  7: i32 elevatorCount,
  8: bool exceedFiveYear,
  9: i32 floorHouseholdCount,
  10: string floorDescription,
  11: i32 hallCount,
  12: bool hasElevator,
  13: HouseOrientationDte houseOrientation,
  14: given.HouseResourceStatusDte houseResourceStatus,
  15: i32 listedPrice,
  16: i64 listedTime,
  17: TagDto tagDto,
  18: i64 offLineTime,
  19: bool isOnly,
  20: string receiveVisitTimeWorkingDay,
  21: string receiveVisitTimeNoWorkingDay,
  22: i32 roomCount,
  23: double size,
  24: i32 totalFloorCount,
  25: bool isContactForVisitor,
  26: i32 washRoomCount,
  27: given.HousePaymentTypeDte housePaymentTypeDte,
  28: string houseDescription,
  29: list<string> housePictureList,
  30: string listedNum,
  31: given.HousePropertyNatureDte housePropertyNatureDte,
  32: given.HouseStructureDte houseStructureDte,
  33: double extraSize,
  34: string cityName,
  35: double completeness,
  36: i32 viewCount,
  37: i32 pushCount,
  38: HouseShapeInfoDto houseShapeInfoDto,
  39: HouseSellingDescriptionDto houseSellingDescriptionDto,
  40: string buildYear,
  41: string certificateTime,
  42: CertificateStatusDte certificateStatus,
  43: given.HouseResourceIdentifyRequestDto houseResourceIdentifyRequestDto,
  44: LivingStatusDte livingStatusDte,
  45: ParkingInfoDte parkingInfoDte,
  46: double viewRate,
  47: i32 star,
  48: string qrcodeUrl,
  49: given.HouseCredit houseCredit,
  50: list<given.HouseResourcePictureDto> houseResourcePictureList
}

struct EditUserDto {
  1: optional string firstName,
  2: optional string lastName,
  3: optional string profession,
  4: optional SexDte sex,
  5: optional BuyingIntentionDte buyingIntention,
  6: optional binary logo
}

struct ConsultSessionDto {
  1: i64 id,
  2: HouseResourceDto houseResource,
  3: given.UserDto buyer,
  4: given.UserDto seller,
  5: string remark
}

struct FavoriteHouseResourceDto {
  1: i64 id,
  2: HouseResourceDto houseResource,
  3: i64 favoriteTime,
  4: i32 lastViewStar,
  5: i32 lastViewListPrice
}

struct SubscribeDto {
  1: i64 id,
  2: string houseAreaName,
  3: string businessAreaName,
  4: string price,
  5: string roomCount,
  6: i32 unreadCount,
  7: string coverUrl,
  8: i32 totalCount,
  9: i32 hasChangedCount,
  10: bool hasNewChanged
}

struct SubscribeHouseResourceDto {
  1: HouseResourceDto houseResource,
  2: i64 pushTime
}

struct ViewHouseResourceRecordDto {
  1: i32 houseResourceId,
  2: i64 viewTime
}

// ---- services ----

service BeefUserService {
  bool changePasswordWithCheckCode(1: i32 verificationId, 2: string checkCode, 3: string mobile, 4: string password) throws (1: InvalidOperation ouch),
  given.UserDto login(1: string account, 2: string password, 3: DeviceDto deviceDto) throws (1: InvalidOperation ouch),
  // loginType: the app sends 0, the check code log in on its login screen
  given.UserDto loginWithCheckCode(1: string mobile, 2: string checkCode, 3: i32 loginType, 4: DeviceDto deviceDto) throws (1: InvalidOperation ouch),
  void logout(1: LoginUserDto loginUserDto) throws (1: InvalidOperation ouch),
  given.UserDto regUser(1: string deviceId, 2: DeviceTypeDte deviceType, 3: string appVersion, 4: string mobile, 5: string realName, 6: string nickName, 7: SexDte sex, 8: string checkCode, 9: i32 verificationId) throws (1: InvalidOperation ouch),
  given.UserDto regUserWithLogo(1: string deviceId, 2: DeviceTypeDte deviceType, 3: string appVersion, 4: string mobile, 5: string realName, 6: string nickName, 7: SexDte sex, 8: string checkCode, 9: i32 verificationId, 10: binary logo) throws (1: InvalidOperation ouch),
  void requestAuthentication(1: LoginUserDto loginUserDto, 2: binary image) throws (1: InvalidOperation ouch),
  string requestMobileVerification(1: string mobile) throws (1: InvalidOperation ouch),
  void requireUserMessageNotification(1: LoginUserDto loginUserDto, 2: bool isRequired) throws (1: InvalidOperation ouch),
  void requireVirtualPhone(1: LoginUserDto loginUserDto, 2: bool isRequired) throws (1: InvalidOperation ouch),
  given.DeviceSubscrib retrieveDeviceSubscribeInfo(1: DeviceDto deviceDto) throws (1: InvalidOperation ouch),
  LoginUserDto retrieveLastedUserLoginInfo(1: i32 userId) throws (1: InvalidOperation ouch),
  MobileStatusDte retrieveMobileStatus(1: string mobile) throws (1: InvalidOperation ouch),
  given.UserDto retrieveUser(1: i32 userId) throws (1: InvalidOperation ouch),
  given.UserDto retrieveUserForRegisteUser(1: i32 openId, 2: i32 registerId) throws (1: InvalidOperation ouch),
  given.UserDto updateUserInfo(1: LoginUserDto loginUserDto, 2: EditUserDto editUserDto) throws (1: InvalidOperation ouch)
}

service BeefHouseResourceService {
  void alterSellingInfo(1: LoginUserDto loginUserDto, 2: i32 houseId, 3: i32 price, 4: given.HousePaymentTypeDte paymentType, 5: string peripheral, 6: string traffic, 7: string houseOtherInfo) throws (1: InvalidOperation ouch),
  void alterSellingInfo2(1: LoginUserDto loginUserDto, 2: i32 houseId, 3: i32 price, 4: given.HousePaymentTypeDte paymentType, 5: string peripheral, 6: string traffic, 7: string houseOtherInfo, 8: bool isExceedFiveYear, 9: bool hasElevator, 10: HouseOrientationDte houseOrientation, 11: DecorateInfoDte decorateInfo, 12: given.HousePropertyNatureDte housePropertyNature, 13: given.HouseStructureDte houseStructure, 14: i32 houseSize, 15: bool isOnly, 16: i32 deposit, 17: i32 commercialDepreciationRate, 18: i32 floorTotal, 19: i32 floorCount) throws (1: InvalidOperation ouch),
  void checkIn(1: LoginUserDto loginUserDto, 2: string checkInCode) throws (1: InvalidOperation ouch),
  void deleteHouseResource(1: LoginUserDto loginUserDto, 2: i32 houseId) throws (1: InvalidOperation ouch),
  void deleteHouseResourcePicture(1: LoginUserDto loginUserDto, 2: i64 pictureId, 3: i64 houseResourceId) throws (1: InvalidOperation ouch),
  void deleteSubscribe(1: LoginUserDto loginUserDto, 2: i64 subscribeId) throws (1: InvalidOperation ouch),
  void editHouseResourceInfo(1: LoginUserDto loginUserDto, 2: given.EditHouseResourceDto dto) throws (1: InvalidOperation ouch),
  i64 favoriteHouseResource(1: LoginUserDto loginUserDto, 2: i64 houseId, 3: bool favorite) throws (1: InvalidOperation ouch),
  given.CityDto findCity(1: double latitude, 2: double longitude) throws (1: InvalidOperation ouch),
  list<SimpleHouseAreaDto> findHouseAreaByName(1: i32 districtId, 2: string name, 3: i32 pageIndex, 4: i32 pageSize) throws (1: InvalidOperation ouch),
  list<HouseResourceDto> findHouseResourceByArea(1: i32 areaId, 2: i32 pageIndex, 3: i32 pageSize) throws (1: InvalidOperation ouch),
  list<HouseResourceDto> findHouseResourceByTag2(1: string tag, 2: i32 pageIndex, 3: i32 pageSize, 4: DeviceDto deviceDto) throws (1: InvalidOperation ouch),
  list<HouseResourceDto> findRecommendHouseResource(1: i32 userId, 2: i32 judge) throws (1: InvalidOperation ouch),
  list<HouseResourceDto> findRecommendHouseResourceForApp(1: i32 cityId, 2: i32 pageIndex, 3: i32 pageSize) throws (1: InvalidOperation ouch),
  map<string, string> getAllDistrictHouseInfo() throws (1: InvalidOperation ouch),
  list<given.CityDto> getAllFirstLevelCity() throws (1: InvalidOperation ouch),
  list<SubscribeDto> getAllSubscribes(1: LoginUserDto loginUserDto) throws (1: InvalidOperation ouch),
  given.CityDto getCity(1: i32 cityId, 2: i64 updateTime) throws (1: InvalidOperation ouch),
  list<FavoriteHouseResourceDto> getFavoriteHouseResource(1: LoginUserDto loginUserDto, 2: i32 pageIndex, 3: i32 pageSize) throws (1: InvalidOperation ouch),
  given.FavoriteAbstractDto getFavoriteInfo(1: LoginUserDto loginUserDto) throws (1: InvalidOperation ouch),
  list<SubscribeHouseResourceDto> getSubscribeHouseResources(1: LoginUserDto loginUserDto, 2: i64 subscribeId, 3: bool changedOnly, 4: i32 pageIndex, 5: i32 pageSize) throws (1: InvalidOperation ouch),
  i64 listhouse(1: LoginUserDto loginUserDto, 2: i64 areaId, 3: i32 roomCount, 4: i32 hallCount, 5: i32 washRoomCount, 6: double size, 7: i32 listPrice, 8: i32 floor, 9: i32 totalFloor) throws (1: InvalidOperation ouch),
  void modifyEffetcPictureOrder(1: LoginUserDto loginUserDto, 2: i64 houseId, 3: given.HouseZoneDto zone, 4: map<i64, i32> order) throws (1: InvalidOperation ouch),
  void offLineHouseResource(1: LoginUserDto loginUserDto, 2: i32 houseId) throws (1: InvalidOperation ouch),
  i64 onLineHouseResource(1: LoginUserDto loginUserDto, 2: i32 houseId) throws (1: InvalidOperation ouch),
  list<HouseResourceDto> preciseFindHouseResource2(1: string searchStr, 2: i32 areaId, 3: i32 searchRadius, 4: given.HousePaymentTypeQueryDte paymentType, 5: i32 roomCount, 6: given.HouseOrientationQueryDte orientation, 7: DecorateInfoQueryDte decorateInfo, 8: i32 houseSizeMin, 9: i32 houseSizeMax, 10: DeviceDto deviceDto) throws (1: InvalidOperation ouch),
  string requestHouseIdentify(1: LoginUserDto loginUserDto, 2: i64 houseId, 3: binary picture) throws (1: InvalidOperation ouch),
  void requestManuService(1: LoginUserDto loginUserDto, 2: i64 houseId, 3: string feature) throws (1: InvalidOperation ouch),
  HouseResourceDto retrieveHouseDetail(1: i32 houseId, 2: string deviceId, 3: DeviceTypeDte deviceType, 4: string appVersion) throws (1: InvalidOperation ouch),
  HouseResourceDto retrieveHouseDetailForRegistUser(1: i32 userId, 2: i32 houseId) throws (1: InvalidOperation ouch),
  list<HouseResourceDto> retrieveUserHouseResourceList(1: LoginUserDto loginUserDto) throws (1: InvalidOperation ouch),
  void saveHouseSellingDescription(1: LoginUserDto loginUserDto, 2: HouseSellingDescriptionDto dto) throws (1: InvalidOperation ouch),
  void saveSubscribe(1: LoginUserDto loginUserDto, 2: i32 businessAreaId, 3: i32 houseAreaId, 4: given.BudgetTypeDte budgetType, 5: set<RoomCountTypeDte> roomCountTypes) throws (1: InvalidOperation ouch),
  void saveViewHouseResourceRecord(1: LoginUserDto loginUserDto, 2: list<ViewHouseResourceRecordDto> records) throws (1: InvalidOperation ouch),
  given.HouseResourcePictureDto uploadHouseEffectPicture(1: LoginUserDto loginUserDto, 2: i64 houseResourceId, 3: given.HouseZoneDto zone, 4: binary content) throws (1: InvalidOperation ouch),
  given.HouseResourcePictureDto uploadHouseEffectVideo(1: LoginUserDto loginUserDto, 2: i64 houseResourceId, 3: given.HouseZoneDto zone, 4: binary content) throws (1: InvalidOperation ouch),
  string uploadHouseShapeDraftPicture(1: LoginUserDto loginUserDto, 2: i64 houseResourceId, 3: binary content) throws (1: InvalidOperation ouch)
}

service BeefConsultService {
  void blackUser(1: LoginUserDto loginUserDto, 2: i32 buyerId) throws (1: InvalidOperation ouch),
  i64 consultHouseResource(1: LoginUserDto loginUserDto, 2: i32 receiverId, 3: i32 houseResourceId, 4: string message) throws (1: InvalidOperation ouch),
  i64 consultHouseResourceWithFile(1: LoginUserDto loginUserDto, 2: i32 receiverId, 3: i32 houseResourceId, 4: binary file) throws (1: InvalidOperation ouch),
  void deleteConsultSession(1: LoginUserDto loginUserDto, 2: i64 sessionId) throws (1: InvalidOperation ouch),
  list<ConsultSessionDto> getAllConsultSessions(1: LoginUserDto loginUserDto, 2: ConsultSessionTypeDte type) throws (1: InvalidOperation ouch),
  void saveMessageMark(1: LoginUserDto loginUserDto, 2: i64 sessionId, 3: string remark) throws (1: InvalidOperation ouch),
  i64 sendHouseResourceAddressMessage(1: LoginUserDto loginUserDto, 2: i32 receiverId, 3: i32 houseResourceId, 4: string houseAddress) throws (1: InvalidOperation ouch),
  i64 sendVisistHouseMessage(1: LoginUserDto loginUserDto, 2: i32 receiverId, 3: i32 houseResourceId, 4: string message) throws (1: InvalidOperation ouch),
  void unBlackUser(1: LoginUserDto loginUserDto, 2: i32 buyerId) throws (1: InvalidOperation ouch)
}
