/*
 * given.thrift: the types whose generated Java already stands in
 * src/main/java/com/galravia/houseproperty/potato/thrift. They are declared here only so that
 * beef.thrift can name them; beef.thrift is compiled without -r, so nothing is generated from
 * this file and the given classes stay as they are (their fields live in those classes).
 */
namespace java com.galravia.houseproperty.potato.thrift

enum BudgetTypeDte { LT_100W = 0, AEQ_150W = 1, AEQ_200W = 2, AEQ_300W = 3, GT_400W = 4, NONE = 5 }
enum HouseOrientationQueryDte { SOUTH = 0, NORTH = 1, SOUTHNORTH = 2, OTHER = 3, NO_VALUE = 4 }
enum HousePaymentTypeDte { CASH = 0, LOAN = 1 }
enum HousePaymentTypeQueryDte { CASH = 0, LOAN = 1, NO_VALUE = 2 }
enum HousePropertyNatureDte { ZHUZHAI = 0, BANGONG = 1, BUSINESS = 2 }
enum HouseResourceManualStatusDte { UNDO = 0, DONE = 1, STOP = 2 }
enum HouseResourceStatusDte { ON_LINE = 0, OFF_LINE = 1, CANCEL = 2, SOLD = 3, EXCEPTION = 4, DELETED = 5 }
enum HouseShapeDrawStatusDte { UNDO = 0, DONE = 1, FAIL = 2 }
enum HouseStructureDte { SIMPLE = 0, MULTIPLE = 1 }
enum HouseZoneDto { DINNER_ROOM = 0, LIVING_ROOM = 1, KITCHEN_ROOM = 2, REST_ROOM = 3, OTHER = 4 }
enum IdentifyTypeDte { HOUSE_CARD = 0, BILL = 1, TELPHONE = 2, MANU_SERVICE = 3 }
enum IdentityStatusDte { NO_IDENTITY = 0, ING_IDENTITY = 1, IDENTITY = 2, REJECT = 3 }
enum InvalidOperateCode {
  INVALID_MOBILE_VERIFICATION_ID = 99, VERIFICATION_TIME_OUT = 100, MOBILE_NOT_MATCH = 101,
  VERIFICATION_DOUBLE_CHECK = 102, VERIFICATION_CODE_NOTMATCH = 103, USER_EXIST = 104,
  MOBILE_PASSWORD_ERROR = 105, MOBILE_NOTFOUND = 106, MOBILE_DEVICE_FORBIDDEN = 107,
  TRANSFER_REQUEST_NOT_FOUND = 108, HOUSE_RESOURCE_NOT_FOUND = 109, BUYER_FORBIDDEN = 110,
  HOUSE_RESOURCE_FORBIDDEN = 111, NO_NEED_CHARGE = 112, REQUIRE_TN_ERROR = 113, USER_NOT_FOUND = 114,
  HOUSE_EXCEPTION = 115, LOGIN_PERMISSION_ERR = 116, USER_FORBIDDEN = 117,
  CONSULT_MOBILE_HOUSE_ONY_ONE_DAY = 118, CONSULT_MOBILE_ONY_ONE_DAY = 119,
  HOUSE_AREA_NOT_FOUND = 200, HOUSE_LISTED_ON_LINE_ONLY_ONE = 202, DATE_FORMAT_ERROR = 203,
  HOUSE_HAS_SOLD_EXCEPTION = 204, TRANSFER_REQUEST_INVALID = 205, TRANSFER_SERVICE_EXIST = 206,
  USER_NOT_EXIST = 207, TRANSFERDISCARDEXCEPTION = 208, PUBLIC_MESSAGE_HAS_DELIVERD = 209,
  APP_VERSION_NOT_FOUND = 210, HOUSE_NOT_AUDIT_PUBLISH_LIMIT = 211, LOGIN_SESSION_INVALID = 212,
  HOUSE_IDENTIFY_DOUBLE = 213, INVALID_PARAM = 214, SUBSCRIBE_EXISTS = 215, SUBSCRIBE_NOT_FOUND = 216,
  SERVER_ERROR = 217, DUPLICATE_CHECK_IN = 218, CANNOT_CHECK_IN_SELF = 219, CONSULT_SESSION_NOT_FOUND = 220
}

struct AreaDto {}
struct BusinessAreaDto {}
struct CityDto {}
struct ConsultDto {}
struct ConsultMessageDto {}
struct DeviceSubscrib {}
struct EditHouseResourceDto {}
struct FavoriteAbstractDto {}
struct HouseCredit {}
struct HouseResourceIdentifyRequestDto {}
struct HouseResourcePictureDto {}
struct SearchAreaConditionDto {}
struct UserDto {}
