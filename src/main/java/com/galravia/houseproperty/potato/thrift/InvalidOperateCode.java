/*
 * Gives each named operation-failure condition a fixed integer code for Thrift. getValue turns a
 * constant into its code, and findByValue turns a received code back into a constant. These two
 * methods are exact inverses only for the codes listed in the switch. Any other integer decodes to
 * null, so every caller that reads a code from the wire must check for null.
 */
package com.galravia.houseproperty.potato.thrift;

/**
 * 无效操作代码
 */
public enum InvalidOperateCode implements org.apache.thrift.TEnum {
  /**
   * The first block of codes runs without gaps from 99 through 119. The order of declaration here
   * does not affect the codes, because each code is given explicitly.
   */
  INVALID_MOBILE_VERIFICATION_ID(99),
  VERIFICATION_TIME_OUT(100),
  MOBILE_NOT_MATCH(101),
  VERIFICATION_DOUBLE_CHECK(102),
  VERIFICATION_CODE_NOTMATCH(103),
  USER_EXIST(104),
  MOBILE_PASSWORD_ERROR(105),
  MOBILE_NOTFOUND(106),
  MOBILE_DEVICE_FORBIDDEN(107),
  TRANSFER_REQUEST_NOT_FOUND(108),
  HOUSE_RESOURCE_NOT_FOUND(109),
  BUYER_FORBIDDEN(110),
  HOUSE_RESOURCE_FORBIDDEN(111),
  NO_NEED_CHARGE(112),
  REQUIRE_TN_ERROR(113),
  USER_NOT_FOUND(114),
  HOUSE_EXCEPTION(115),
  LOGIN_PERMISSION_ERR(116),
  USER_FORBIDDEN(117),
  CONSULT_MOBILE_HOUSE_ONY_ONE_DAY(118),
  CONSULT_MOBILE_ONY_ONE_DAY(119),
  /**
   * The second block starts at 200 and skips 201, so findByValue(201) returns null.
   */
  HOUSE_AREA_NOT_FOUND(200),
  HOUSE_LISTED_ON_LINE_ONLY_ONE(202),
  DATE_FORMAT_ERROR(203),
  HOUSE_HAS_SOLD_EXCEPTION(204),
  TRANSFER_REQUEST_INVALID(205),
  TRANSFER_SERVICE_EXIST(206),
  USER_NOT_EXIST(207),
  TRANSFERDISCARDEXCEPTION(208),
  PUBLIC_MESSAGE_HAS_DELIVERD(209),
  APP_VERSION_NOT_FOUND(210),
  HOUSE_NOT_AUDIT_PUBLISH_LIMIT(211),
  LOGIN_SESSION_INVALID(212),
  HOUSE_IDENTIFY_DOUBLE(213),
  INVALID_PARAM(214),
  SUBSCRIBE_EXISTS(215),
  SUBSCRIBE_NOT_FOUND(216),
  SERVER_ERROR(217),
  DUPLICATE_CHECK_IN(218),
  CANNOT_CHECK_IN_SELF(219),
  CONSULT_SESSION_NOT_FOUND(220);

  /**
   * This is the integer that is written to and read from the Thrift wire for this constant. The
   * constructor sets it once, and it never changes after that.
   */
  private final int value;

  private InvalidOperateCode(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value, as defined in the Thrift IDL.
   */
  @Override
  public final int getValue() {
    // Returns the declared code, not the ordinal. For example, USER_EXIST returns 104 even though
    // its ordinal is 5.
    return value;
  }

  /**
   * Find a the enum type by its integer value, as defined in the Thrift IDL.
   * @return null if the value is not found.
   */
  public static InvalidOperateCode findByValue(int value) { 
    // This switch has to list every constant by hand. If a constant is added without a matching
    // case, getValue will still produce its code, but findByValue will decode that code to null.
    switch (value) {
      case 99:
        return INVALID_MOBILE_VERIFICATION_ID;
      case 100:
        return VERIFICATION_TIME_OUT;
      case 101:
        return MOBILE_NOT_MATCH;
      case 102:
        return VERIFICATION_DOUBLE_CHECK;
      case 103:
        return VERIFICATION_CODE_NOTMATCH;
      case 104:
        return USER_EXIST;
      case 105:
        return MOBILE_PASSWORD_ERROR;
      case 106:
        return MOBILE_NOTFOUND;
      case 107:
        return MOBILE_DEVICE_FORBIDDEN;
      case 108:
        return TRANSFER_REQUEST_NOT_FOUND;
      case 109:
        return HOUSE_RESOURCE_NOT_FOUND;
      case 110:
        return BUYER_FORBIDDEN;
      case 111:
        return HOUSE_RESOURCE_FORBIDDEN;
      case 112:
        return NO_NEED_CHARGE;
      case 113:
        return REQUIRE_TN_ERROR;
      case 114:
        return USER_NOT_FOUND;
      case 115:
        return HOUSE_EXCEPTION;
      case 116:
        return LOGIN_PERMISSION_ERR;
      case 117:
        return USER_FORBIDDEN;
      case 118:
        return CONSULT_MOBILE_HOUSE_ONY_ONE_DAY;
      case 119:
        return CONSULT_MOBILE_ONY_ONE_DAY;
      case 200:
        return HOUSE_AREA_NOT_FOUND;
      case 202:
        return HOUSE_LISTED_ON_LINE_ONLY_ONE;
      case 203:
        return DATE_FORMAT_ERROR;
      case 204:
        return HOUSE_HAS_SOLD_EXCEPTION;
      case 205:
        return TRANSFER_REQUEST_INVALID;
      case 206:
        return TRANSFER_SERVICE_EXIST;
      case 207:
        return USER_NOT_EXIST;
      case 208:
        return TRANSFERDISCARDEXCEPTION;
      case 209:
        return PUBLIC_MESSAGE_HAS_DELIVERD;
      case 210:
        return APP_VERSION_NOT_FOUND;
      case 211:
        return HOUSE_NOT_AUDIT_PUBLISH_LIMIT;
      case 212:
        return LOGIN_SESSION_INVALID;
      case 213:
        return HOUSE_IDENTIFY_DOUBLE;
      case 214:
        return INVALID_PARAM;
      case 215:
        return SUBSCRIBE_EXISTS;
      case 216:
        return SUBSCRIBE_NOT_FOUND;
      case 217:
        return SERVER_ERROR;
      case 218:
        return DUPLICATE_CHECK_IN;
      case 219:
        return CANNOT_CHECK_IN_SELF;
      case 220:
        return CONSULT_SESSION_NOT_FOUND;
      // This case catches 0, negative numbers, 120 through 199, 201, and anything above 220.
      default:
        return null;
    }
  }
}
