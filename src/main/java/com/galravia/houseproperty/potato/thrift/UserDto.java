/*
 * Holds one user record as a Thrift struct with 32 numbered fields and moves it to and from Thrift
 * protocols. Presence is tracked in two ways. Reference fields count as set when they are
 * non-null. Each of the twelve primitive fields owns one bit in __isset_bitfield, which its
 * setter, its unset method and both readers flip. The read and write methods choose a serializer
 * from the static schemes map by the protocol's scheme. The standard scheme tags every value with
 * its id and type; the tuple scheme sends a 32-bit presence mask, then the present values in id
 * order. Java serialization, equality, ordering, copying and toString all rest on these same
 * presence rules.
 */
package com.galravia.houseproperty.potato.thrift;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Implementing TBase lets Thrift clients and servers read, write, copy and inspect the struct
 * generically through _Fields. Serializable is routed through readObject and writeObject below,
 * which reuse the Thrift compact encoding instead of default Java field serialization.
 */
public class UserDto implements org.apache.thrift.TBase<UserDto, UserDto._Fields>, java.io.Serializable,
		Cloneable, Comparable<UserDto> {
	/**
	 * Maps each struct member to its wire id and its camelCase name. An id here must match the
	 * TField descriptor, the case label in the standard reader, and the tuple bit position (id
	 * minus one). Renumbering only one of these places breaks decoding for that field.
	 */
	public enum _Fields implements org.apache.thrift.TFieldIdEnum {
		/**
		 * 用户id
		 */
		ID((short) 1, "id"),
		/**
		 * 名字
		 */
		FIRST_NAME((short) 2, "firstName"),
		/**
		 * 姓
		 */
		LAST_NAME((short) 3, "lastName"),
		/**
		 * 性别
		 */
		SEX((short) 4, "sex"),
		/**
		 * 订阅id
		 */
		SUBSCRIBE_ID((short) 5, "subscribeId"),
		/**
		 * 地区
		 */
		REGION((short) 6, "region"),
		/**
		 * 注册时间
		 */
		REGIST_DATE((short) 7, "registDate"),
		/**
		 * 头像地址
		 */
		LOGO((short) 8, "logo"),
		/**
		 * 身份认证状态
		 */
		IDENTITY_STATUS_DTE((short) 9, "identityStatusDte"),
		/**
		 * 房源数量
		 */
		HOUSE_RESOUCE_COUNT((short) 10, "houseResouceCount"),
		/**
		 * 订阅服务器地址
		 */
		SUBSCRIBE_HOST((short) 11, "subscribeHost"),
		/**
		 * 端口号
		 */
		SUBSCRIBE_PORT((short) 12, "subscribePort"),
		/**
		 * 客户端id
		 */
		CLIENT_ID((short) 13, "clientId"),
		/**
		 * 设备信息
		 */
		DEVICE_DTO((short) 14, "deviceDto"),
		/**
		 * 不接待访客
		 */
		IS_BLACK_FOR_VISITOR((short) 15, "isBlackForVisitor"),
		/**
		 * 虚拟电话
		 */
		VIRTUAL_PHONE((short) 16, "virtualPhone"),
		/**
		 * 电话
		 */
		MOBILE((short) 17, "mobile"),
		/**
		 * 通过推送获取信息
		 */
		REQUIRE_PUSH((short) 18, "requirePush"),
		/**
		 * 通过虚拟电话获取信息
		 */
		REQUIRE_VIRTUAL_PHONE((short) 19, "requireVirtualPhone"),
		/**
		 * 身份认证图片地址
		 */
		IDENTITY_PHOTO((short) 20, "identityPhoto"),
		/**
		 * 身份证号码
		 */
		IDENTITY_CARD_NUM((short) 21, "identityCardNum"),
		/**
		 * 禁止登陆
		 */
		LOGIN_FORBIDDEN((short) 22, "loginForbidden"),
		/**
		 * 身份认证拒绝原因
		 */
		IDENTITY_REJECT_REASON((short) 23, "identityRejectReason"),
		/**
		 * 真实姓名
		 */
		REAL_NAME((short) 24, "realName"),
		/**
		 * 身份认证请求时间
		 */
		IDENTITY_REQUEST_TIME((short) 25, "identityRequestTime"),
		/**
		 * 可以发布房源
		 */
		COULD_LIST_HOUSE((short) 26, "couldListHouse"),
		/**
		 * 买家信用信息
		 */
		BUYER_CREDIT((short) 27, "buyerCredit"),
		/**
		 * 职业
		 */
		PROFESSION((short) 28, "profession"),
		/**
		 * 购买意向
		 */
		BUYING_INTENTION((short) 29, "buyingIntention"),
		/**
		 * 订阅人数
		 */
		SUBSCRIBE_COUNT((short) 30, "subscribeCount"),
		/**
		 * 平均回复时间
		 */
		AVG_REPLY_TIME((short) 31, "avgReplyTime"),
		/**
		 * Id 32 is the highest id, which is why the tuple scheme reads and writes a presence mask
		 * exactly 32 bits wide.
		 */
		IDENTITY_COUNT((short) 32, "identityCount");

		/**
		 * Filled once by the static block below and keyed by the camelCase field name. So
		 * findByName("firstName") returns FIRST_NAME, while findByName("FIRST_NAME") returns null.
		 */
		private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

		static {
			// EnumSet.allOf visits the constants in declaration order. All names are distinct, so
			// no entry overwrites another.
			for (_Fields field : EnumSet.allOf(_Fields.class)) {
				byName.put(field.getFieldName(), field);
			}
		}

		/**
		 * Find the _Fields constant that matches name, or null if its not
		 * found.
		 */
		public static _Fields findByName(String name) {
			// A plain HashMap lookup: null and unknown names both yield null rather than an
			// exception.
			return byName.get(name);
		}

		/**
		 * Find the _Fields constant that matches fieldId, or null if its not
		 * found.
		 */
		public static _Fields findByThriftId(int fieldId) {
			// A dense switch over ids 1 to 32. Any other id, including 0 and negatives, falls to
			// default and returns null, so generic callers such as fieldForId can pass over
			// unknown fields.
			switch (fieldId) {
			case 1: // ID
				return ID;
			case 2: // FIRST_NAME
				return FIRST_NAME;
			case 3: // LAST_NAME
				return LAST_NAME;
			case 4: // SEX
				return SEX;
			case 5: // SUBSCRIBE_ID
				return SUBSCRIBE_ID;
			case 6: // REGION
				return REGION;
			case 7: // REGIST_DATE
				return REGIST_DATE;
			case 8: // LOGO
				return LOGO;
			case 9: // IDENTITY_STATUS_DTE
				return IDENTITY_STATUS_DTE;
			case 10: // HOUSE_RESOUCE_COUNT
				return HOUSE_RESOUCE_COUNT;
			case 11: // SUBSCRIBE_HOST
				return SUBSCRIBE_HOST;
			case 12: // SUBSCRIBE_PORT
				return SUBSCRIBE_PORT;
			case 13: // CLIENT_ID
				return CLIENT_ID;
			case 14: // DEVICE_DTO
				return DEVICE_DTO;
			case 15: // IS_BLACK_FOR_VISITOR
				return IS_BLACK_FOR_VISITOR;
			case 16: // VIRTUAL_PHONE
				return VIRTUAL_PHONE;
			case 17: // MOBILE
				return MOBILE;
			case 18: // REQUIRE_PUSH
				return REQUIRE_PUSH;
			case 19: // REQUIRE_VIRTUAL_PHONE
				return REQUIRE_VIRTUAL_PHONE;
			case 20: // IDENTITY_PHOTO
				return IDENTITY_PHOTO;
			case 21: // IDENTITY_CARD_NUM
				return IDENTITY_CARD_NUM;
			case 22: // LOGIN_FORBIDDEN
				return LOGIN_FORBIDDEN;
			case 23: // IDENTITY_REJECT_REASON
				return IDENTITY_REJECT_REASON;
			case 24: // REAL_NAME
				return REAL_NAME;
			case 25: // IDENTITY_REQUEST_TIME
				return IDENTITY_REQUEST_TIME;
			case 26: // COULD_LIST_HOUSE
				return COULD_LIST_HOUSE;
			case 27: // BUYER_CREDIT
				return BUYER_CREDIT;
			case 28: // PROFESSION
				return PROFESSION;
			case 29: // BUYING_INTENTION
				return BUYING_INTENTION;
			case 30: // SUBSCRIBE_COUNT
				return SUBSCRIBE_COUNT;
			case 31: // AVG_REPLY_TIME
				return AVG_REPLY_TIME;
			case 32: // IDENTITY_COUNT
				return IDENTITY_COUNT;
			default:
				return null;
			}
		}

		/**
		 * Find the _Fields constant that matches fieldId, throwing an exception
		 * if it is not found.
		 */
		public static _Fields findByThriftIdOrThrow(int fieldId) {
			// Example: findByThriftIdOrThrow(33) gets null from findByThriftId and throws
			// IllegalArgumentException with the message "Field 33 doesn't exist!".
			_Fields fields = findByThriftId(fieldId);
			if (fields == null)
				throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
			return fields;
		}

		/**
		 * Both values are fixed per constant when the enum class loads, and the two TFieldIdEnum
		 * accessors below return them unchanged.
		 */
		private final short _thriftId;
		private final String _fieldName;

		_Fields(short thriftId, String fieldName) {
			_thriftId = thriftId;
			_fieldName = fieldName;
		}

		@Override
		public final String getFieldName() {
			return _fieldName;
		}

		@Override
		public final short getThriftFieldId() {
			return _thriftId;
		}
	}

	/**
	 * Bit positions inside __isset_bitfield, one for each primitive field: twelve positions, 0 to
	 * 11, all within the 16-bit short. Example: after setId and setRegistDate the mask is 1 + 2 =
	 * 3; setAvgReplyTime alone gives 1 << 10 = 1024. Reference-typed fields get no position,
	 * because null already means unset.
	 */
	private static final int __AVGREPLYTIME_ISSET_ID = 10;
	private static final int __COULDLISTHOUSE_ISSET_ID = 8;
	private static final int __HOUSERESOUCECOUNT_ISSET_ID = 2;
	private static final int __IDENTITYCOUNT_ISSET_ID = 11;
	private static final int __IDENTITYREQUESTTIME_ISSET_ID = 7;
	private static final int __ID_ISSET_ID = 0;
	private static final int __ISBLACKFORVISITOR_ISSET_ID = 3;
	private static final int __LOGINFORBIDDEN_ISSET_ID = 6;
	private static final int __REGISTDATE_ISSET_ID = 1;
	private static final int __REQUIREPUSH_ISSET_ID = 4;
	private static final int __REQUIREVIRTUALPHONE_ISSET_ID = 5;
	private static final int __SUBSCRIBECOUNT_ISSET_ID = 9;
	/**
	 * The struct descriptor and the field descriptors below are what the standard scheme writes
	 * ahead of each value: name, Thrift wire type and id. A descriptor's type must match what the
	 * matching read case checks for, otherwise the reader skips the value.
	 */
	private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct(
			"UserDto");
	/**
	 * id goes out as a 32-bit integer with field id 1; the standard reader's case 1 checks for the
	 * same I32 type.
	 */
	private static final org.apache.thrift.protocol.TField ID_FIELD_DESC = new org.apache.thrift.protocol.TField("id",
			org.apache.thrift.protocol.TType.I32, (short) 1);
	private static final org.apache.thrift.protocol.TField FIRST_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"firstName", org.apache.thrift.protocol.TType.STRING, (short) 2);
	private static final org.apache.thrift.protocol.TField LAST_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"lastName", org.apache.thrift.protocol.TType.STRING, (short) 3);
	/**
	 * sex goes out as I32 because the writer sends the enum's getValue(), not its name.
	 */
	private static final org.apache.thrift.protocol.TField SEX_FIELD_DESC = new org.apache.thrift.protocol.TField("sex",
			org.apache.thrift.protocol.TType.I32, (short) 4);
	private static final org.apache.thrift.protocol.TField SUBSCRIBE_ID_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"subscribeId", org.apache.thrift.protocol.TType.STRING, (short) 5);
	private static final org.apache.thrift.protocol.TField REGION_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"region", org.apache.thrift.protocol.TType.STRING, (short) 6);
	/**
	 * registDate and identityRequestTime are the only I64 fields, read and written with readI64
	 * and writeI64.
	 */
	private static final org.apache.thrift.protocol.TField REGIST_DATE_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"registDate", org.apache.thrift.protocol.TType.I64, (short) 7);
	private static final org.apache.thrift.protocol.TField LOGO_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"logo", org.apache.thrift.protocol.TType.STRING, (short) 8);
	private static final org.apache.thrift.protocol.TField IDENTITY_STATUS_DTE_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"identityStatusDte", org.apache.thrift.protocol.TType.I32, (short) 9);
	private static final org.apache.thrift.protocol.TField HOUSE_RESOUCE_COUNT_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"houseResouceCount", org.apache.thrift.protocol.TType.I32, (short) 10);
	private static final org.apache.thrift.protocol.TField SUBSCRIBE_HOST_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"subscribeHost", org.apache.thrift.protocol.TType.STRING, (short) 11);
	private static final org.apache.thrift.protocol.TField SUBSCRIBE_PORT_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"subscribePort", org.apache.thrift.protocol.TType.STRING, (short) 12);
	private static final org.apache.thrift.protocol.TField CLIENT_ID_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"clientId", org.apache.thrift.protocol.TType.STRING, (short) 13);
	/**
	 * STRUCT type: the value is a nested DeviceDto, written by its own write method between the
	 * field begin and end calls.
	 */
	private static final org.apache.thrift.protocol.TField DEVICE_DTO_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"deviceDto", org.apache.thrift.protocol.TType.STRUCT, (short) 14);
	private static final org.apache.thrift.protocol.TField IS_BLACK_FOR_VISITOR_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"isBlackForVisitor", org.apache.thrift.protocol.TType.BOOL, (short) 15);
	private static final org.apache.thrift.protocol.TField VIRTUAL_PHONE_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"virtualPhone", org.apache.thrift.protocol.TType.STRING, (short) 16);
	private static final org.apache.thrift.protocol.TField MOBILE_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"mobile", org.apache.thrift.protocol.TType.STRING, (short) 17);
	private static final org.apache.thrift.protocol.TField REQUIRE_PUSH_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"requirePush", org.apache.thrift.protocol.TType.BOOL, (short) 18);
	private static final org.apache.thrift.protocol.TField REQUIRE_VIRTUAL_PHONE_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"requireVirtualPhone", org.apache.thrift.protocol.TType.BOOL, (short) 19);
	private static final org.apache.thrift.protocol.TField IDENTITY_PHOTO_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"identityPhoto", org.apache.thrift.protocol.TType.STRING, (short) 20);
	private static final org.apache.thrift.protocol.TField IDENTITY_CARD_NUM_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"identityCardNum", org.apache.thrift.protocol.TType.STRING, (short) 21);
	private static final org.apache.thrift.protocol.TField LOGIN_FORBIDDEN_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"loginForbidden", org.apache.thrift.protocol.TType.BOOL, (short) 22);
	private static final org.apache.thrift.protocol.TField IDENTITY_REJECT_REASON_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"identityRejectReason", org.apache.thrift.protocol.TType.I32, (short) 23);
	private static final org.apache.thrift.protocol.TField REAL_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"realName", org.apache.thrift.protocol.TType.STRING, (short) 24);
	private static final org.apache.thrift.protocol.TField IDENTITY_REQUEST_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"identityRequestTime", org.apache.thrift.protocol.TType.I64, (short) 25);
	private static final org.apache.thrift.protocol.TField COULD_LIST_HOUSE_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"couldListHouse", org.apache.thrift.protocol.TType.BOOL, (short) 26);
	private static final org.apache.thrift.protocol.TField BUYER_CREDIT_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"buyerCredit", org.apache.thrift.protocol.TType.STRUCT, (short) 27);
	private static final org.apache.thrift.protocol.TField PROFESSION_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"profession", org.apache.thrift.protocol.TType.STRING, (short) 28);
	private static final org.apache.thrift.protocol.TField BUYING_INTENTION_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"buyingIntention", org.apache.thrift.protocol.TType.I32, (short) 29);
	private static final org.apache.thrift.protocol.TField SUBSCRIBE_COUNT_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"subscribeCount", org.apache.thrift.protocol.TType.I32, (short) 30);
	private static final org.apache.thrift.protocol.TField AVG_REPLY_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"avgReplyTime", org.apache.thrift.protocol.TType.I32, (short) 31);
	private static final org.apache.thrift.protocol.TField IDENTITY_COUNT_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"identityCount", org.apache.thrift.protocol.TType.I32, (short) 32);
	/**
	 * Maps a scheme class to its factory. read and write look up the factory with the protocol's
	 * getScheme(). A protocol that reports any scheme class other than these two finds no entry,
	 * and the chained getScheme() call then throws NullPointerException.
	 */
	private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
	static {
		// The standard scheme serves field-tagged protocols such as binary and compact. The tuple
		// scheme serves TTupleProtocol, where both sides must share the exact field list because
		// that layout carries no field ids.
		schemes.put(StandardScheme.class, new UserDtoStandardSchemeFactory());
		schemes.put(TupleScheme.class, new UserDtoTupleSchemeFactory());
	}
	/**
	 * Read-only description of each field: its name, requirement level and value type. Fields 1 to
	 * 13 are DEFAULT and fields 14 to 32 are OPTIONAL. Enum fields point at their enum class and
	 * struct fields at their struct class, so generic Thrift code can inspect UserDto through this
	 * map.
	 */
	public static final Map<UserDto._Fields, FieldMetaData> metaDataMap = Collections.unmodifiableMap(
			new EnumMap<UserDto._Fields, FieldMetaData>(UserDto._Fields.class) {
				{
					// The second FieldValueMetaData argument, "Integer" here and "Long" for the
					// I64 fields, is recorded as a typedef name alongside the wire type.
					put(UserDto._Fields.ID, new FieldMetaData("id", org.apache.thrift.TFieldRequirementType.DEFAULT,
							new FieldValueMetaData(org.apache.thrift.protocol.TType.I32, "Integer")));
					put(UserDto._Fields.FIRST_NAME, new FieldMetaData("firstName",
							org.apache.thrift.TFieldRequirementType.DEFAULT, new FieldValueMetaData(
									org.apache.thrift.protocol.TType.STRING)));
					put(UserDto._Fields.LAST_NAME, new FieldMetaData("lastName",
							org.apache.thrift.TFieldRequirementType.DEFAULT, new FieldValueMetaData(
									org.apache.thrift.protocol.TType.STRING)));
					put(UserDto._Fields.SEX, new FieldMetaData("sex", org.apache.thrift.TFieldRequirementType.DEFAULT,
							new EnumMetaData(org.apache.thrift.protocol.TType.ENUM, SexDte.class)));
					put(UserDto._Fields.SUBSCRIBE_ID, new FieldMetaData("subscribeId",
							org.apache.thrift.TFieldRequirementType.DEFAULT, new FieldValueMetaData(
									org.apache.thrift.protocol.TType.STRING)));
					put(UserDto._Fields.REGION, new FieldMetaData("region",
							org.apache.thrift.TFieldRequirementType.DEFAULT, new FieldValueMetaData(
									org.apache.thrift.protocol.TType.STRING)));
					put(UserDto._Fields.REGIST_DATE,
							new FieldMetaData("registDate", org.apache.thrift.TFieldRequirementType.DEFAULT,
									new FieldValueMetaData(org.apache.thrift.protocol.TType.I64, "Long")));
					put(UserDto._Fields.LOGO, new FieldMetaData("logo",
							org.apache.thrift.TFieldRequirementType.DEFAULT, new FieldValueMetaData(
									org.apache.thrift.protocol.TType.STRING)));
					put(UserDto._Fields.IDENTITY_STATUS_DTE,
							new FieldMetaData("identityStatusDte", org.apache.thrift.TFieldRequirementType.DEFAULT,
									new EnumMetaData(org.apache.thrift.protocol.TType.ENUM, IdentityStatusDte.class)));
					put(UserDto._Fields.HOUSE_RESOUCE_COUNT, new FieldMetaData("houseResouceCount",
							org.apache.thrift.TFieldRequirementType.DEFAULT, new FieldValueMetaData(
									org.apache.thrift.protocol.TType.I32, "Integer")));
					put(UserDto._Fields.SUBSCRIBE_HOST, new FieldMetaData("subscribeHost",
							org.apache.thrift.TFieldRequirementType.DEFAULT, new FieldValueMetaData(
									org.apache.thrift.protocol.TType.STRING)));
					put(UserDto._Fields.SUBSCRIBE_PORT, new FieldMetaData("subscribePort",
							org.apache.thrift.TFieldRequirementType.DEFAULT, new FieldValueMetaData(
									org.apache.thrift.protocol.TType.STRING)));
					put(UserDto._Fields.CLIENT_ID, new FieldMetaData("clientId",
							org.apache.thrift.TFieldRequirementType.DEFAULT, new FieldValueMetaData(
									org.apache.thrift.protocol.TType.STRING)));
					// From deviceDto on, every field is OPTIONAL. This is the same set the
					// optionals array lists, and the standard writer sends these fields only when
					// present.
					put(UserDto._Fields.DEVICE_DTO, new FieldMetaData("deviceDto",
							org.apache.thrift.TFieldRequirementType.OPTIONAL, new StructMetaData(
									org.apache.thrift.protocol.TType.STRUCT, DeviceDto.class)));
					put(UserDto._Fields.IS_BLACK_FOR_VISITOR,
							new FieldMetaData("isBlackForVisitor", org.apache.thrift.TFieldRequirementType.OPTIONAL,
									new FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
					put(UserDto._Fields.VIRTUAL_PHONE, new FieldMetaData("virtualPhone",
							org.apache.thrift.TFieldRequirementType.OPTIONAL, new FieldValueMetaData(
									org.apache.thrift.protocol.TType.STRING)));
					put(UserDto._Fields.MOBILE, new FieldMetaData("mobile",
							org.apache.thrift.TFieldRequirementType.OPTIONAL, new FieldValueMetaData(
									org.apache.thrift.protocol.TType.STRING)));
					put(UserDto._Fields.REQUIRE_PUSH, new FieldMetaData("requirePush",
							org.apache.thrift.TFieldRequirementType.OPTIONAL, new FieldValueMetaData(
									org.apache.thrift.protocol.TType.BOOL)));
					put(UserDto._Fields.REQUIRE_VIRTUAL_PHONE,
							new FieldMetaData("requireVirtualPhone", org.apache.thrift.TFieldRequirementType.OPTIONAL,
									new FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
					put(UserDto._Fields.IDENTITY_PHOTO, new FieldMetaData("identityPhoto",
							org.apache.thrift.TFieldRequirementType.OPTIONAL, new FieldValueMetaData(
									org.apache.thrift.protocol.TType.STRING)));
					put(UserDto._Fields.IDENTITY_CARD_NUM, new FieldMetaData("identityCardNum",
							org.apache.thrift.TFieldRequirementType.OPTIONAL, new FieldValueMetaData(
									org.apache.thrift.protocol.TType.STRING)));
					put(UserDto._Fields.LOGIN_FORBIDDEN, new FieldMetaData("loginForbidden",
							org.apache.thrift.TFieldRequirementType.OPTIONAL, new FieldValueMetaData(
									org.apache.thrift.protocol.TType.BOOL)));
					put(UserDto._Fields.IDENTITY_REJECT_REASON,
							new FieldMetaData("identityRejectReason", org.apache.thrift.TFieldRequirementType.OPTIONAL,
									new EnumMetaData(org.apache.thrift.protocol.TType.ENUM,
											UserIdentityRejectReasonDte.class)));
					put(UserDto._Fields.REAL_NAME, new FieldMetaData("realName",
							org.apache.thrift.TFieldRequirementType.OPTIONAL, new FieldValueMetaData(
									org.apache.thrift.protocol.TType.STRING)));
					put(UserDto._Fields.IDENTITY_REQUEST_TIME,
							new FieldMetaData("identityRequestTime", org.apache.thrift.TFieldRequirementType.OPTIONAL,
									new FieldValueMetaData(org.apache.thrift.protocol.TType.I64, "Long")));
					put(UserDto._Fields.COULD_LIST_HOUSE, new FieldMetaData("couldListHouse",
							org.apache.thrift.TFieldRequirementType.OPTIONAL, new FieldValueMetaData(
									org.apache.thrift.protocol.TType.BOOL)));
					put(UserDto._Fields.BUYER_CREDIT, new FieldMetaData("buyerCredit",
							org.apache.thrift.TFieldRequirementType.OPTIONAL, new StructMetaData(
									org.apache.thrift.protocol.TType.STRUCT, BuyerCreditDto.class)));
					put(UserDto._Fields.PROFESSION, new FieldMetaData("profession",
							org.apache.thrift.TFieldRequirementType.OPTIONAL, new FieldValueMetaData(
									org.apache.thrift.protocol.TType.STRING)));
					put(UserDto._Fields.BUYING_INTENTION,
							new FieldMetaData("buyingIntention", org.apache.thrift.TFieldRequirementType.OPTIONAL,
									new EnumMetaData(org.apache.thrift.protocol.TType.ENUM, BuyingIntentionDte.class)));
					put(UserDto._Fields.SUBSCRIBE_COUNT,
							new FieldMetaData("subscribeCount", org.apache.thrift.TFieldRequirementType.OPTIONAL,
									new FieldValueMetaData(org.apache.thrift.protocol.TType.I32, "Integer")));
					put(UserDto._Fields.AVG_REPLY_TIME,
							new FieldMetaData("avgReplyTime", org.apache.thrift.TFieldRequirementType.OPTIONAL,
									new FieldValueMetaData(org.apache.thrift.protocol.TType.I32, "Integer")));
					put(UserDto._Fields.IDENTITY_COUNT,
							new FieldMetaData("identityCount", org.apache.thrift.TFieldRequirementType.OPTIONAL,
									new FieldValueMetaData(org.apache.thrift.protocol.TType.I32, "Integer")));
				}
			});
	static {
		// Registers the map in Thrift's global FieldMetaData registry under UserDto.class, so the
		// map can be fetched by class. This static block runs after metaDataMap is assigned
		// because static initializers run in textual order.
		FieldMetaData.addStructMetaDataMap(UserDto.class, metaDataMap);
	}
	/**
	 * The fields are public and can be assigned directly. Doing so for a primitive such as id
	 * leaves __isset_bitfield untouched. Use the setters wherever presence matters: in compareTo,
	 * in equals for optional primitives, in toString, and in both writers.
	 */
	public int id;
	public String firstName;
	public String lastName;
	public SexDte sex;
	public String subscribeId;
	public String region;
	public long registDate;
	public String logo;
	public IdentityStatusDte identityStatusDte;
	public int houseResouceCount;
	public String subscribeHost;
	public String subscribePort;
	public String clientId;
	public DeviceDto deviceDto;
	public boolean isBlackForVisitor;
	public String virtualPhone;
	public String mobile;
	public boolean requirePush;
	public boolean requireVirtualPhone;
	public String identityPhoto;
	public String identityCardNum;
	public boolean loginForbidden;
	public UserIdentityRejectReasonDte identityRejectReason;
	public String realName;
	public long identityRequestTime;
	public boolean couldListHouse;
	public BuyerCreditDto buyerCredit;
	public String profession;
	public BuyingIntentionDte buyingIntention;
	public int subscribeCount;
	public int avgReplyTime;
	public int identityCount;
	/**
	 * Presence mask for the twelve primitive fields; bits 12 to 15 of the short are never
	 * assigned. It starts at 0, so a fresh instance reports every primitive as unset even though
	 * each value reads as 0 or false.
	 */
	private short __isset_bitfield = 0;
	/**
	 * Lists the nineteen OPTIONAL fields, ids 14 through 32, in id order. This matches the
	 * OPTIONAL entries in metaDataMap.
	 */
	private _Fields optionals[] = { _Fields.DEVICE_DTO, _Fields.IS_BLACK_FOR_VISITOR, _Fields.VIRTUAL_PHONE,
			_Fields.MOBILE, _Fields.REQUIRE_PUSH, _Fields.REQUIRE_VIRTUAL_PHONE, _Fields.IDENTITY_PHOTO,
			_Fields.IDENTITY_CARD_NUM, _Fields.LOGIN_FORBIDDEN, _Fields.IDENTITY_REJECT_REASON, _Fields.REAL_NAME,
			_Fields.IDENTITY_REQUEST_TIME, _Fields.COULD_LIST_HOUSE, _Fields.BUYER_CREDIT, _Fields.PROFESSION,
			_Fields.BUYING_INTENTION, _Fields.SUBSCRIBE_COUNT, _Fields.AVG_REPLY_TIME, _Fields.IDENTITY_COUNT };

	/**
	 * Leaves every field unset: references null and the presence mask 0. The standard writer still
	 * emits id, registDate and houseResouceCount, as 0, because it writes them without checking
	 * their bits.
	 */
	public UserDto() {
	}

	/**
	 * Fills the thirteen DEFAULT fields. Only id, registDate and houseResouceCount gain presence
	 * bits here; the reference arguments count as set only if they are non-null. All optional
	 * fields stay unset.
	 */
	public UserDto(int id, String firstName, String lastName, SexDte sex, String subscribeId, String region,
			long registDate, String logo, IdentityStatusDte identityStatusDte, int houseResouceCount,
			String subscribeHost, String subscribePort, String clientId) {
		this();
		this.id = id;
		this.setIdIsSet(true);
		this.firstName = firstName;
		this.lastName = lastName;
		this.sex = sex;
		this.subscribeId = subscribeId;
		this.region = region;
		this.registDate = registDate;
		this.setRegistDateIsSet(true);
		this.logo = logo;
		this.identityStatusDte = identityStatusDte;
		this.houseResouceCount = houseResouceCount;
		this.setHouseResouceCountIsSet(true);
		this.subscribeHost = subscribeHost;
		this.subscribePort = subscribePort;
		this.clientId = clientId;
	}

	/**
	 * Takes the whole presence mask at once, then copies every primitive value unconditionally, so
	 * bits and values match the source. Strings and enums are shared between the two objects.
	 * DeviceDto and BuyerCreditDto are rebuilt through their own copy constructors.
	 */
	public UserDto(UserDto other) {
		__isset_bitfield = other.__isset_bitfield;
		this.id = other.id;
		if (other.isSetFirstName()) {
			this.firstName = other.firstName;
		}
		if (other.isSetLastName()) {
			this.lastName = other.lastName;
		}
		if (other.isSetSex()) {
			this.sex = other.sex;
		}
		if (other.isSetSubscribeId()) {
			this.subscribeId = other.subscribeId;
		}
		if (other.isSetRegion()) {
			this.region = other.region;
		}
		this.registDate = other.registDate;
		if (other.isSetLogo()) {
			this.logo = other.logo;
		}
		if (other.isSetIdentityStatusDte()) {
			this.identityStatusDte = other.identityStatusDte;
		}
		this.houseResouceCount = other.houseResouceCount;
		if (other.isSetSubscribeHost()) {
			this.subscribeHost = other.subscribeHost;
		}
		if (other.isSetSubscribePort()) {
			this.subscribePort = other.subscribePort;
		}
		if (other.isSetClientId()) {
			this.clientId = other.clientId;
		}
		if (other.isSetDeviceDto()) {
			// A fresh DeviceDto built by its copy constructor, so the two UserDto objects never
			// hold the same DeviceDto reference.
			this.deviceDto = new DeviceDto(other.deviceDto);
		}
		this.isBlackForVisitor = other.isBlackForVisitor;
		if (other.isSetVirtualPhone()) {
			this.virtualPhone = other.virtualPhone;
		}
		if (other.isSetMobile()) {
			this.mobile = other.mobile;
		}
		this.requirePush = other.requirePush;
		this.requireVirtualPhone = other.requireVirtualPhone;
		if (other.isSetIdentityPhoto()) {
			this.identityPhoto = other.identityPhoto;
		}
		if (other.isSetIdentityCardNum()) {
			this.identityCardNum = other.identityCardNum;
		}
		this.loginForbidden = other.loginForbidden;
		if (other.isSetIdentityRejectReason()) {
			this.identityRejectReason = other.identityRejectReason;
		}
		if (other.isSetRealName()) {
			this.realName = other.realName;
		}
		this.identityRequestTime = other.identityRequestTime;
		this.couldListHouse = other.couldListHouse;
		if (other.isSetBuyerCredit()) {
			this.buyerCredit = new BuyerCreditDto(other.buyerCredit);
		}
		if (other.isSetProfession()) {
			this.profession = other.profession;
		}
		if (other.isSetBuyingIntention()) {
			this.buyingIntention = other.buyingIntention;
		}
		this.subscribeCount = other.subscribeCount;
		this.avgReplyTime = other.avgReplyTime;
		this.identityCount = other.identityCount;
	}

	/**
	 * Java deserialization skips this class's constructors and field initializers. The presence
	 * mask is therefore cleared explicitly before the Thrift read fills it in again.
	 */
	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException {
		try {
			__isset_bitfield = 0;
			// Decodes with TCompactProtocol over the object stream, matching the encoding chosen
			// in writeObject. The two must stay in step or the bytes are misread.
			read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(
					in)));
		} catch (org.apache.thrift.TException te) {
			// TException is checked and is not an IOException, so it is wrapped to fit the
			// serialization hook's signature; the cause stays attached.
			throw new java.io.IOException(te);
		}
	}

	/**
	 * Encodes the whole struct through TCompactProtocol. The struct's scheme map then resolves to
	 * the standard scheme, so the Java-serialized form is compact, field-tagged Thrift data.
	 */
	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		try {
			write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(
					out)));
		} catch (org.apache.thrift.TException te) {
			throw new java.io.IOException(te);
		}
	}

	/**
	 * Returns the object to the no-arg constructor's state. Each primitive has its bit cleared and
	 * its value set to 0 or false; each reference is nulled. Nested structs are dropped, not
	 * cleared in place.
	 */
	public void clear() {
		this.setIdIsSet(false);
		this.id = 0;
		this.firstName = null;
		this.lastName = null;
		this.sex = null;
		this.subscribeId = null;
		this.region = null;
		this.setRegistDateIsSet(false);
		this.registDate = 0;
		this.logo = null;
		this.identityStatusDte = null;
		this.setHouseResouceCountIsSet(false);
		this.houseResouceCount = 0;
		this.subscribeHost = null;
		this.subscribePort = null;
		this.clientId = null;
		this.deviceDto = null;
		this.setIsBlackForVisitorIsSet(false);
		this.isBlackForVisitor = false;
		this.virtualPhone = null;
		this.mobile = null;
		this.setRequirePushIsSet(false);
		this.requirePush = false;
		this.setRequireVirtualPhoneIsSet(false);
		this.requireVirtualPhone = false;
		this.identityPhoto = null;
		this.identityCardNum = null;
		this.setLoginForbiddenIsSet(false);
		this.loginForbidden = false;
		this.identityRejectReason = null;
		this.realName = null;
		this.setIdentityRequestTimeIsSet(false);
		this.identityRequestTime = 0;
		this.setCouldListHouseIsSet(false);
		this.couldListHouse = false;
		this.buyerCredit = null;
		this.profession = null;
		this.buyingIntention = null;
		this.setSubscribeCountIsSet(false);
		this.subscribeCount = 0;
		this.setAvgReplyTimeIsSet(false);
		this.avgReplyTime = 0;
		this.setIdentityCountIsSet(false);
		this.identityCount = 0;
	}

	/**
	 * Orders field by field in id order, 1 to 32. For each field, presence decides first, and
	 * values are compared only when both sides have the field. The first difference found is
	 * returned, so earlier ids outweigh all later ones.
	 */
	@Override
	public int compareTo(UserDto other) {
		// Both sides are UserDto here, so this branch matters only for subclasses, which are then
		// ordered by class name. A null other throws NullPointerException at getClass().
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		int lastComparison = 0;

		// Comparing the presence flags as Booleans sorts unset before set:
		// Boolean.valueOf(true).compareTo(false) is 1. Example: if this has id set to 7 and other
		// has no id bit, the result is 1 regardless of the remaining fields.
		lastComparison = Boolean.valueOf(isSetId()).compareTo(other.isSetId());
		if (lastComparison != 0) {
			return lastComparison;
		}
		// Reached with equal presence. Values are compared only when both sides have the field.
		// Example: ids 3 and 8 give a negative result that ends the comparison; two unset ids are
		// not compared by value.
		if (isSetId()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.id, other.id);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetFirstName()).compareTo(other.isSetFirstName());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetFirstName()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.firstName, other.firstName);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetLastName()).compareTo(other.isSetLastName());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetLastName()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.lastName, other.lastName);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetSex()).compareTo(other.isSetSex());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetSex()) {
			// Enum values go through TBaseHelper.compareTo, so sex sorts as Java enums compare, in
			// declaration order, not by wire value.
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.sex, other.sex);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetSubscribeId()).compareTo(other.isSetSubscribeId());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetSubscribeId()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.subscribeId, other.subscribeId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetRegion()).compareTo(other.isSetRegion());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetRegion()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.region, other.region);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetRegistDate()).compareTo(other.isSetRegistDate());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetRegistDate()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.registDate, other.registDate);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetLogo()).compareTo(other.isSetLogo());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetLogo()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.logo, other.logo);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetIdentityStatusDte()).compareTo(other.isSetIdentityStatusDte());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetIdentityStatusDte()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.identityStatusDte,
					other.identityStatusDte);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetHouseResouceCount()).compareTo(other.isSetHouseResouceCount());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetHouseResouceCount()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.houseResouceCount,
					other.houseResouceCount);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetSubscribeHost()).compareTo(other.isSetSubscribeHost());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetSubscribeHost()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.subscribeHost, other.subscribeHost);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetSubscribePort()).compareTo(other.isSetSubscribePort());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetSubscribePort()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.subscribePort, other.subscribePort);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetClientId()).compareTo(other.isSetClientId());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetClientId()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.clientId, other.clientId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetDeviceDto()).compareTo(other.isSetDeviceDto());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetDeviceDto()) {
			// Nested structs are compared through TBaseHelper, which defers to the nested struct's
			// own compareTo; presence has already been settled just above.
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.deviceDto, other.deviceDto);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetIsBlackForVisitor()).compareTo(other.isSetIsBlackForVisitor());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetIsBlackForVisitor()) {
			// Booleans go through TBaseHelper as well, so a set false sorts before a set true.
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.isBlackForVisitor,
					other.isBlackForVisitor);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetVirtualPhone()).compareTo(other.isSetVirtualPhone());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetVirtualPhone()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.virtualPhone, other.virtualPhone);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetMobile()).compareTo(other.isSetMobile());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetMobile()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.mobile, other.mobile);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetRequirePush()).compareTo(other.isSetRequirePush());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetRequirePush()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.requirePush, other.requirePush);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetRequireVirtualPhone()).compareTo(other.isSetRequireVirtualPhone());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetRequireVirtualPhone()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.requireVirtualPhone,
					other.requireVirtualPhone);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetIdentityPhoto()).compareTo(other.isSetIdentityPhoto());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetIdentityPhoto()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.identityPhoto, other.identityPhoto);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetIdentityCardNum()).compareTo(other.isSetIdentityCardNum());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetIdentityCardNum()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.identityCardNum, other.identityCardNum);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetLoginForbidden()).compareTo(other.isSetLoginForbidden());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetLoginForbidden()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.loginForbidden, other.loginForbidden);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetIdentityRejectReason()).compareTo(other.isSetIdentityRejectReason());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetIdentityRejectReason()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.identityRejectReason,
					other.identityRejectReason);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetRealName()).compareTo(other.isSetRealName());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetRealName()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.realName, other.realName);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetIdentityRequestTime()).compareTo(other.isSetIdentityRequestTime());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetIdentityRequestTime()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.identityRequestTime,
					other.identityRequestTime);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetCouldListHouse()).compareTo(other.isSetCouldListHouse());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetCouldListHouse()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.couldListHouse, other.couldListHouse);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetBuyerCredit()).compareTo(other.isSetBuyerCredit());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetBuyerCredit()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.buyerCredit, other.buyerCredit);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetProfession()).compareTo(other.isSetProfession());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetProfession()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.profession, other.profession);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetBuyingIntention()).compareTo(other.isSetBuyingIntention());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetBuyingIntention()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.buyingIntention, other.buyingIntention);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetSubscribeCount()).compareTo(other.isSetSubscribeCount());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetSubscribeCount()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.subscribeCount, other.subscribeCount);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetAvgReplyTime()).compareTo(other.isSetAvgReplyTime());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetAvgReplyTime()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.avgReplyTime, other.avgReplyTime);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetIdentityCount()).compareTo(other.isSetIdentityCount());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetIdentityCount()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.identityCount, other.identityCount);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		// Reached only when each field has the same presence on both sides and equal values
		// wherever both are set. Unset primitives are never compared by value.
		return 0;
	}

	/**
	 * Delegates to the copy constructor, so the nested-struct handling described there applies to
	 * deepCopy too.
	 */
	@Override
	public UserDto deepCopy() {
		return new UserDto(this);
	}

	/**
	 * Walks all 32 fields in id order and returns false at the first mismatch. For id, registDate
	 * and houseResouceCount, presence is fixed to true, so their values are compared whatever the
	 * bits say. Two fresh objects with id 0 are equal, and setId(0) on one side keeps them equal.
	 * Every other field must be present on both sides or absent on both, then equal in value.
	 */
	public boolean equals(UserDto that) {
		if (that == null)
			return false;

		// Both flags are the constant true, so the outer test always passes and the inner presence
		// test never fails; only the value comparison on the next lines can return false.
		boolean this_present_id = true;
		boolean that_present_id = true;
		if (this_present_id || that_present_id) {
			if (!(this_present_id && that_present_id))
				return false;
			if (this.id != that.id)
				return false;
		}

		// Present means non-null for reference fields, so the equals call below never runs on a
		// null firstName.
		boolean this_present_firstName = this.isSetFirstName();
		boolean that_present_firstName = that.isSetFirstName();
		if (this_present_firstName || that_present_firstName) {
			if (!(this_present_firstName && that_present_firstName))
				return false;
			if (!this.firstName.equals(that.firstName))
				return false;
		}

		boolean this_present_lastName = this.isSetLastName();
		boolean that_present_lastName = that.isSetLastName();
		if (this_present_lastName || that_present_lastName) {
			if (!(this_present_lastName && that_present_lastName))
				return false;
			if (!this.lastName.equals(that.lastName))
				return false;
		}

		boolean this_present_sex = this.isSetSex();
		boolean that_present_sex = that.isSetSex();
		if (this_present_sex || that_present_sex) {
			if (!(this_present_sex && that_present_sex))
				return false;
			if (!this.sex.equals(that.sex))
				return false;
		}

		boolean this_present_subscribeId = this.isSetSubscribeId();
		boolean that_present_subscribeId = that.isSetSubscribeId();
		if (this_present_subscribeId || that_present_subscribeId) {
			if (!(this_present_subscribeId && that_present_subscribeId))
				return false;
			if (!this.subscribeId.equals(that.subscribeId))
				return false;
		}

		boolean this_present_region = this.isSetRegion();
		boolean that_present_region = that.isSetRegion();
		if (this_present_region || that_present_region) {
			if (!(this_present_region && that_present_region))
				return false;
			if (!this.region.equals(that.region))
				return false;
		}

		// Like id, registDate is treated as always present here, so only the two long values
		// decide.
		boolean this_present_registDate = true;
		boolean that_present_registDate = true;
		if (this_present_registDate || that_present_registDate) {
			if (!(this_present_registDate && that_present_registDate))
				return false;
			if (this.registDate != that.registDate)
				return false;
		}

		boolean this_present_logo = this.isSetLogo();
		boolean that_present_logo = that.isSetLogo();
		if (this_present_logo || that_present_logo) {
			if (!(this_present_logo && that_present_logo))
				return false;
			if (!this.logo.equals(that.logo))
				return false;
		}

		boolean this_present_identityStatusDte = this.isSetIdentityStatusDte();
		boolean that_present_identityStatusDte = that.isSetIdentityStatusDte();
		if (this_present_identityStatusDte || that_present_identityStatusDte) {
			if (!(this_present_identityStatusDte && that_present_identityStatusDte))
				return false;
			if (!this.identityStatusDte.equals(that.identityStatusDte))
				return false;
		}

		// houseResouceCount is likewise compared by value alone, independent of its presence bit.
		boolean this_present_houseResouceCount = true;
		boolean that_present_houseResouceCount = true;
		if (this_present_houseResouceCount || that_present_houseResouceCount) {
			if (!(this_present_houseResouceCount && that_present_houseResouceCount))
				return false;
			if (this.houseResouceCount != that.houseResouceCount)
				return false;
		}

		boolean this_present_subscribeHost = this.isSetSubscribeHost();
		boolean that_present_subscribeHost = that.isSetSubscribeHost();
		if (this_present_subscribeHost || that_present_subscribeHost) {
			if (!(this_present_subscribeHost && that_present_subscribeHost))
				return false;
			if (!this.subscribeHost.equals(that.subscribeHost))
				return false;
		}

		boolean this_present_subscribePort = this.isSetSubscribePort();
		boolean that_present_subscribePort = that.isSetSubscribePort();
		if (this_present_subscribePort || that_present_subscribePort) {
			if (!(this_present_subscribePort && that_present_subscribePort))
				return false;
			if (!this.subscribePort.equals(that.subscribePort))
				return false;
		}

		boolean this_present_clientId = this.isSetClientId();
		boolean that_present_clientId = that.isSetClientId();
		if (this_present_clientId || that_present_clientId) {
			if (!(this_present_clientId && that_present_clientId))
				return false;
			if (!this.clientId.equals(that.clientId))
				return false;
		}

		boolean this_present_deviceDto = this.isSetDeviceDto();
		boolean that_present_deviceDto = that.isSetDeviceDto();
		if (this_present_deviceDto || that_present_deviceDto) {
			if (!(this_present_deviceDto && that_present_deviceDto))
				return false;
			if (!this.deviceDto.equals(that.deviceDto))
				return false;
		}

		// Optional primitives use their presence bits. An unset isBlackForVisitor is not equal to
		// a set false, although both fields hold the value false.
		boolean this_present_isBlackForVisitor = this.isSetIsBlackForVisitor();
		boolean that_present_isBlackForVisitor = that.isSetIsBlackForVisitor();
		if (this_present_isBlackForVisitor || that_present_isBlackForVisitor) {
			if (!(this_present_isBlackForVisitor && that_present_isBlackForVisitor))
				return false;
			if (this.isBlackForVisitor != that.isBlackForVisitor)
				return false;
		}

		boolean this_present_virtualPhone = this.isSetVirtualPhone();
		boolean that_present_virtualPhone = that.isSetVirtualPhone();
		if (this_present_virtualPhone || that_present_virtualPhone) {
			if (!(this_present_virtualPhone && that_present_virtualPhone))
				return false;
			if (!this.virtualPhone.equals(that.virtualPhone))
				return false;
		}

		boolean this_present_mobile = this.isSetMobile();
		boolean that_present_mobile = that.isSetMobile();
		if (this_present_mobile || that_present_mobile) {
			if (!(this_present_mobile && that_present_mobile))
				return false;
			if (!this.mobile.equals(that.mobile))
				return false;
		}

		boolean this_present_requirePush = this.isSetRequirePush();
		boolean that_present_requirePush = that.isSetRequirePush();
		if (this_present_requirePush || that_present_requirePush) {
			if (!(this_present_requirePush && that_present_requirePush))
				return false;
			if (this.requirePush != that.requirePush)
				return false;
		}

		boolean this_present_requireVirtualPhone = this.isSetRequireVirtualPhone();
		boolean that_present_requireVirtualPhone = that.isSetRequireVirtualPhone();
		if (this_present_requireVirtualPhone || that_present_requireVirtualPhone) {
			if (!(this_present_requireVirtualPhone && that_present_requireVirtualPhone))
				return false;
			if (this.requireVirtualPhone != that.requireVirtualPhone)
				return false;
		}

		boolean this_present_identityPhoto = this.isSetIdentityPhoto();
		boolean that_present_identityPhoto = that.isSetIdentityPhoto();
		if (this_present_identityPhoto || that_present_identityPhoto) {
			if (!(this_present_identityPhoto && that_present_identityPhoto))
				return false;
			if (!this.identityPhoto.equals(that.identityPhoto))
				return false;
		}

		boolean this_present_identityCardNum = this.isSetIdentityCardNum();
		boolean that_present_identityCardNum = that.isSetIdentityCardNum();
		if (this_present_identityCardNum || that_present_identityCardNum) {
			if (!(this_present_identityCardNum && that_present_identityCardNum))
				return false;
			if (!this.identityCardNum.equals(that.identityCardNum))
				return false;
		}

		boolean this_present_loginForbidden = this.isSetLoginForbidden();
		boolean that_present_loginForbidden = that.isSetLoginForbidden();
		if (this_present_loginForbidden || that_present_loginForbidden) {
			if (!(this_present_loginForbidden && that_present_loginForbidden))
				return false;
			if (this.loginForbidden != that.loginForbidden)
				return false;
		}

		boolean this_present_identityRejectReason = this.isSetIdentityRejectReason();
		boolean that_present_identityRejectReason = that.isSetIdentityRejectReason();
		if (this_present_identityRejectReason || that_present_identityRejectReason) {
			if (!(this_present_identityRejectReason && that_present_identityRejectReason))
				return false;
			if (!this.identityRejectReason.equals(that.identityRejectReason))
				return false;
		}

		boolean this_present_realName = this.isSetRealName();
		boolean that_present_realName = that.isSetRealName();
		if (this_present_realName || that_present_realName) {
			if (!(this_present_realName && that_present_realName))
				return false;
			if (!this.realName.equals(that.realName))
				return false;
		}

		boolean this_present_identityRequestTime = this.isSetIdentityRequestTime();
		boolean that_present_identityRequestTime = that.isSetIdentityRequestTime();
		if (this_present_identityRequestTime || that_present_identityRequestTime) {
			if (!(this_present_identityRequestTime && that_present_identityRequestTime))
				return false;
			if (this.identityRequestTime != that.identityRequestTime)
				return false;
		}

		boolean this_present_couldListHouse = this.isSetCouldListHouse();
		boolean that_present_couldListHouse = that.isSetCouldListHouse();
		if (this_present_couldListHouse || that_present_couldListHouse) {
			if (!(this_present_couldListHouse && that_present_couldListHouse))
				return false;
			if (this.couldListHouse != that.couldListHouse)
				return false;
		}

		boolean this_present_buyerCredit = this.isSetBuyerCredit();
		boolean that_present_buyerCredit = that.isSetBuyerCredit();
		if (this_present_buyerCredit || that_present_buyerCredit) {
			if (!(this_present_buyerCredit && that_present_buyerCredit))
				return false;
			if (!this.buyerCredit.equals(that.buyerCredit))
				return false;
		}

		boolean this_present_profession = this.isSetProfession();
		boolean that_present_profession = that.isSetProfession();
		if (this_present_profession || that_present_profession) {
			if (!(this_present_profession && that_present_profession))
				return false;
			if (!this.profession.equals(that.profession))
				return false;
		}

		boolean this_present_buyingIntention = this.isSetBuyingIntention();
		boolean that_present_buyingIntention = that.isSetBuyingIntention();
		if (this_present_buyingIntention || that_present_buyingIntention) {
			if (!(this_present_buyingIntention && that_present_buyingIntention))
				return false;
			if (!this.buyingIntention.equals(that.buyingIntention))
				return false;
		}

		boolean this_present_subscribeCount = this.isSetSubscribeCount();
		boolean that_present_subscribeCount = that.isSetSubscribeCount();
		if (this_present_subscribeCount || that_present_subscribeCount) {
			if (!(this_present_subscribeCount && that_present_subscribeCount))
				return false;
			if (this.subscribeCount != that.subscribeCount)
				return false;
		}

		boolean this_present_avgReplyTime = this.isSetAvgReplyTime();
		boolean that_present_avgReplyTime = that.isSetAvgReplyTime();
		if (this_present_avgReplyTime || that_present_avgReplyTime) {
			if (!(this_present_avgReplyTime && that_present_avgReplyTime))
				return false;
			if (this.avgReplyTime != that.avgReplyTime)
				return false;
		}

		boolean this_present_identityCount = this.isSetIdentityCount();
		boolean that_present_identityCount = that.isSetIdentityCount();
		if (this_present_identityCount || that_present_identityCount) {
			if (!(this_present_identityCount && that_present_identityCount))
				return false;
			if (this.identityCount != that.identityCount)
				return false;
		}

		return true;
	}

	/**
	 * Any object that is not a UserDto, including null, gives false. Otherwise the typed overload
	 * performs the field-by-field check.
	 */
	@Override
	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof UserDto)
			return this.equals((UserDto) that);
		return false;
	}

	/**
	 * Returns null for ids outside 1 to 32, so generic Thrift code can pass over unknown fields.
	 */
	public _Fields fieldForId(int fieldId) {
		return _Fields.findByThriftId(fieldId);
	}

	/**
	 * Returns 0 when the field was never set; isSetAvgReplyTime tells an unset field from a stored
	 * 0.
	 */
	public int getAvgReplyTime() {
		return this.avgReplyTime;
	}

	/**
	 * Returns the stored reference itself, so changes made through the returned object show in
	 * this UserDto.
	 */
	public BuyerCreditDto getBuyerCredit() {
		return this.buyerCredit;
	}

	public BuyingIntentionDte getBuyingIntention() {
		return this.buyingIntention;
	}

	public String getClientId() {
		return this.clientId;
	}

	/**
	 * Same as getBuyerCredit: the live nested DeviceDto is returned, or null when absent.
	 */
	public DeviceDto getDeviceDto() {
		return this.deviceDto;
	}

	/**
	 * Generic accessor keyed by _Fields. Primitives come back boxed; for example, ID gives
	 * Integer.valueOf(id). Unset fields still return their current value (0, false or null) rather
	 * than signalling absence. A null argument makes the switch throw NullPointerException.
	 */
	public Object getFieldValue(_Fields field) {
		switch (field) {
		case ID:
			return Integer.valueOf(getId());

		case FIRST_NAME:
			return getFirstName();

		case LAST_NAME:
			return getLastName();

		case SEX:
			return getSex();

		case SUBSCRIBE_ID:
			return getSubscribeId();

		case REGION:
			return getRegion();

		case REGIST_DATE:
			return Long.valueOf(getRegistDate());

		case LOGO:
			return getLogo();

		case IDENTITY_STATUS_DTE:
			return getIdentityStatusDte();

		case HOUSE_RESOUCE_COUNT:
			return Integer.valueOf(getHouseResouceCount());

		case SUBSCRIBE_HOST:
			return getSubscribeHost();

		case SUBSCRIBE_PORT:
			return getSubscribePort();

		case CLIENT_ID:
			return getClientId();

		case DEVICE_DTO:
			return getDeviceDto();

		case IS_BLACK_FOR_VISITOR:
			return Boolean.valueOf(isIsBlackForVisitor());

		case VIRTUAL_PHONE:
			return getVirtualPhone();

		case MOBILE:
			return getMobile();

		case REQUIRE_PUSH:
			return Boolean.valueOf(isRequirePush());

		case REQUIRE_VIRTUAL_PHONE:
			return Boolean.valueOf(isRequireVirtualPhone());

		case IDENTITY_PHOTO:
			return getIdentityPhoto();

		case IDENTITY_CARD_NUM:
			return getIdentityCardNum();

		case LOGIN_FORBIDDEN:
			return Boolean.valueOf(isLoginForbidden());

		case IDENTITY_REJECT_REASON:
			return getIdentityRejectReason();

		case REAL_NAME:
			return getRealName();

		case IDENTITY_REQUEST_TIME:
			return Long.valueOf(getIdentityRequestTime());

		case COULD_LIST_HOUSE:
			return Boolean.valueOf(isCouldListHouse());

		case BUYER_CREDIT:
			return getBuyerCredit();

		case PROFESSION:
			return getProfession();

		case BUYING_INTENTION:
			return getBuyingIntention();

		case SUBSCRIBE_COUNT:
			return Integer.valueOf(getSubscribeCount());

		case AVG_REPLY_TIME:
			return Integer.valueOf(getAvgReplyTime());

		case IDENTITY_COUNT:
			return Integer.valueOf(getIdentityCount());

		}
		// Reached only if a constant had no case; every one of the 32 constants returns above.
		throw new IllegalStateException();
	}

	public String getFirstName() {
		return this.firstName;
	}

	public int getHouseResouceCount() {
		return this.houseResouceCount;
	}

	/**
	 * Returns 0 both for an unset id and after setId(0); isSetId distinguishes the two.
	 */
	public int getId() {
		return this.id;
	}

	public String getIdentityCardNum() {
		return this.identityCardNum;
	}

	public int getIdentityCount() {
		return this.identityCount;
	}

	public String getIdentityPhoto() {
		return this.identityPhoto;
	}

	public UserIdentityRejectReasonDte getIdentityRejectReason() {
		return this.identityRejectReason;
	}

	public long getIdentityRequestTime() {
		return this.identityRequestTime;
	}

	public IdentityStatusDte getIdentityStatusDte() {
		return this.identityStatusDte;
	}

	public String getLastName() {
		return this.lastName;
	}

	public String getLogo() {
		return this.logo;
	}

	public String getMobile() {
		return this.mobile;
	}

	public String getProfession() {
		return this.profession;
	}

	public String getRealName() {
		return this.realName;
	}

	public String getRegion() {
		return this.region;
	}

	/**
	 * Same pattern as getId: the stored long is returned whether or not its presence bit is set.
	 */
	public long getRegistDate() {
		return this.registDate;
	}

	public SexDte getSex() {
		return this.sex;
	}

	public int getSubscribeCount() {
		return this.subscribeCount;
	}

	public String getSubscribeHost() {
		return this.subscribeHost;
	}

	public String getSubscribeId() {
		return this.subscribeId;
	}

	public String getSubscribePort() {
		return this.subscribePort;
	}

	public String getVirtualPhone() {
		return this.virtualPhone;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	/**
	 * Returns false when the flag is unset as well; isSetCouldListHouse is the presence test.
	 */
	public boolean isCouldListHouse() {
		return this.couldListHouse;
	}

	public boolean isIsBlackForVisitor() {
		return this.isBlackForVisitor;
	}

	public boolean isLoginForbidden() {
		return this.loginForbidden;
	}

	public boolean isRequirePush() {
		return this.requirePush;
	}

	public boolean isRequireVirtualPhone() {
		return this.requireVirtualPhone;
	}

	/**
	 * Dispatches to the per-field presence test. A null argument is rejected up front with
	 * IllegalArgumentException, instead of failing inside the switch.
	 */
	public boolean isSet(_Fields field) {
		if (field == null) {
			throw new IllegalArgumentException();
		}

		switch (field) {
		case ID:
			return isSetId();
		case FIRST_NAME:
			return isSetFirstName();
		case LAST_NAME:
			return isSetLastName();
		case SEX:
			return isSetSex();
		case SUBSCRIBE_ID:
			return isSetSubscribeId();
		case REGION:
			return isSetRegion();
		case REGIST_DATE:
			return isSetRegistDate();
		case LOGO:
			return isSetLogo();
		case IDENTITY_STATUS_DTE:
			return isSetIdentityStatusDte();
		case HOUSE_RESOUCE_COUNT:
			return isSetHouseResouceCount();
		case SUBSCRIBE_HOST:
			return isSetSubscribeHost();
		case SUBSCRIBE_PORT:
			return isSetSubscribePort();
		case CLIENT_ID:
			return isSetClientId();
		case DEVICE_DTO:
			return isSetDeviceDto();
		case IS_BLACK_FOR_VISITOR:
			return isSetIsBlackForVisitor();
		case VIRTUAL_PHONE:
			return isSetVirtualPhone();
		case MOBILE:
			return isSetMobile();
		case REQUIRE_PUSH:
			return isSetRequirePush();
		case REQUIRE_VIRTUAL_PHONE:
			return isSetRequireVirtualPhone();
		case IDENTITY_PHOTO:
			return isSetIdentityPhoto();
		case IDENTITY_CARD_NUM:
			return isSetIdentityCardNum();
		case LOGIN_FORBIDDEN:
			return isSetLoginForbidden();
		case IDENTITY_REJECT_REASON:
			return isSetIdentityRejectReason();
		case REAL_NAME:
			return isSetRealName();
		case IDENTITY_REQUEST_TIME:
			return isSetIdentityRequestTime();
		case COULD_LIST_HOUSE:
			return isSetCouldListHouse();
		case BUYER_CREDIT:
			return isSetBuyerCredit();
		case PROFESSION:
			return isSetProfession();
		case BUYING_INTENTION:
			return isSetBuyingIntention();
		case SUBSCRIBE_COUNT:
			return isSetSubscribeCount();
		case AVG_REPLY_TIME:
			return isSetAvgReplyTime();
		case IDENTITY_COUNT:
			return isSetIdentityCount();
		}
		// As in getFieldValue, each constant returns above, so this throw is reached only for a
		// constant with no case.
		throw new IllegalStateException();
	}

	/**
	 * Tests bit 10 of the mask. setAvgReplyTime and both readers set that bit; unsetAvgReplyTime
	 * and clear remove it.
	 */
	public boolean isSetAvgReplyTime() {
		return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __AVGREPLYTIME_ISSET_ID);
	}

	/**
	 * Reference field: presence is simply non-null, so setBuyerCredit(null) also unsets it.
	 */
	public boolean isSetBuyerCredit() {
		return this.buyerCredit != null;
	}

	public boolean isSetBuyingIntention() {
		return this.buyingIntention != null;
	}

	public boolean isSetClientId() {
		return this.clientId != null;
	}

	public boolean isSetCouldListHouse() {
		return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __COULDLISTHOUSE_ISSET_ID);
	}

	public boolean isSetDeviceDto() {
		return this.deviceDto != null;
	}

	public boolean isSetFirstName() {
		return this.firstName != null;
	}

	public boolean isSetHouseResouceCount() {
		return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __HOUSERESOUCECOUNT_ISSET_ID);
	}

	/**
	 * Tests bit 0. The all-args constructor, setId and both readers set it; the copy constructor
	 * copies it along with the rest of the mask.
	 */
	public boolean isSetId() {
		return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __ID_ISSET_ID);
	}

	public boolean isSetIdentityCardNum() {
		return this.identityCardNum != null;
	}

	public boolean isSetIdentityCount() {
		return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __IDENTITYCOUNT_ISSET_ID);
	}

	public boolean isSetIdentityPhoto() {
		return this.identityPhoto != null;
	}

	public boolean isSetIdentityRejectReason() {
		return this.identityRejectReason != null;
	}

	public boolean isSetIdentityRequestTime() {
		return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __IDENTITYREQUESTTIME_ISSET_ID);
	}

	public boolean isSetIdentityStatusDte() {
		return this.identityStatusDte != null;
	}

	public boolean isSetIsBlackForVisitor() {
		return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __ISBLACKFORVISITOR_ISSET_ID);
	}

	public boolean isSetLastName() {
		return this.lastName != null;
	}

	public boolean isSetLoginForbidden() {
		return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __LOGINFORBIDDEN_ISSET_ID);
	}

	public boolean isSetLogo() {
		return this.logo != null;
	}

	public boolean isSetMobile() {
		return this.mobile != null;
	}

	public boolean isSetProfession() {
		return this.profession != null;
	}

	public boolean isSetRealName() {
		return this.realName != null;
	}

	public boolean isSetRegion() {
		return this.region != null;
	}

	/**
	 * Tests bit 1. The standard writer ignores this bit and always sends registDate, but the tuple
	 * writer sends registDate only when the bit is set.
	 */
	public boolean isSetRegistDate() {
		return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __REGISTDATE_ISSET_ID);
	}

	public boolean isSetRequirePush() {
		return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __REQUIREPUSH_ISSET_ID);
	}

	public boolean isSetRequireVirtualPhone() {
		return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __REQUIREVIRTUALPHONE_ISSET_ID);
	}

	public boolean isSetSex() {
		return this.sex != null;
	}

	public boolean isSetSubscribeCount() {
		return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __SUBSCRIBECOUNT_ISSET_ID);
	}

	public boolean isSetSubscribeHost() {
		return this.subscribeHost != null;
	}

	public boolean isSetSubscribeId() {
		return this.subscribeId != null;
	}

	public boolean isSetSubscribePort() {
		return this.subscribePort != null;
	}

	public boolean isSetVirtualPhone() {
		return this.virtualPhone != null;
	}

	/**
	 * Picks a scheme by the protocol's scheme class and decodes into this object. Fields absent
	 * from the input keep whatever they held before the call, so call clear() first when reusing
	 * an instance.
	 */
	public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
		schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
	}

	/**
	 * Stores the value and raises its presence bit. Returning this allows chained calls such as
	 * new UserDto().setId(1).setAvgReplyTime(30).
	 */
	public UserDto setAvgReplyTime(int avgReplyTime) {
		this.avgReplyTime = avgReplyTime;
		setAvgReplyTimeIsSet(true);
		return this;
	}

	/**
	 * Passing false clears bit 10 but leaves the avgReplyTime value as it was; passing true marks
	 * whatever value is stored as present.
	 */
	public void setAvgReplyTimeIsSet(boolean value) {
		__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __AVGREPLYTIME_ISSET_ID, value);
	}

	/**
	 * Stores the reference as given, without copying it. A null argument leaves the field unset.
	 */
	public UserDto setBuyerCredit(BuyerCreditDto buyerCredit) {
		this.buyerCredit = buyerCredit;
		return this;
	}

	/**
	 * For reference fields, presence is the value itself. false nulls the field. true does
	 * nothing, since a non-null value is already present and a null value cannot be made present.
	 */
	public void setBuyerCreditIsSet(boolean value) {
		if (!value) {
			this.buyerCredit = null;
		}
	}

	public UserDto setBuyingIntention(BuyingIntentionDte buyingIntention) {
		this.buyingIntention = buyingIntention;
		return this;
	}

	public void setBuyingIntentionIsSet(boolean value) {
		if (!value) {
			this.buyingIntention = null;
		}
	}

	public UserDto setClientId(String clientId) {
		this.clientId = clientId;
		return this;
	}

	public void setClientIdIsSet(boolean value) {
		if (!value) {
			this.clientId = null;
		}
	}

	public UserDto setCouldListHouse(boolean couldListHouse) {
		this.couldListHouse = couldListHouse;
		setCouldListHouseIsSet(true);
		return this;
	}

	public void setCouldListHouseIsSet(boolean value) {
		__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __COULDLISTHOUSE_ISSET_ID, value);
	}

	public UserDto setDeviceDto(DeviceDto deviceDto) {
		this.deviceDto = deviceDto;
		return this;
	}

	public void setDeviceDtoIsSet(boolean value) {
		if (!value) {
			this.deviceDto = null;
		}
	}

	/**
	 * Generic setter keyed by _Fields. null unsets the field; any other value is cast to the
	 * field's boxed or reference type and handed to the typed setter. A wrong type, for example a
	 * Long for ID, throws ClassCastException. A null field throws NullPointerException at the
	 * switch.
	 */
	public void setFieldValue(_Fields field, Object value) {
		switch (field) {
		case ID:
			if (value == null) {
				unsetId();
			} else {
				// Unboxing and going through setId also raises the presence bit, matching a direct
				// setId call.
				setId(((Integer) value).intValue());
			}
			break;

		case FIRST_NAME:
			if (value == null) {
				unsetFirstName();
			} else {
				setFirstName((String) value);
			}
			break;

		case LAST_NAME:
			if (value == null) {
				unsetLastName();
			} else {
				setLastName((String) value);
			}
			break;

		case SEX:
			if (value == null) {
				unsetSex();
			} else {
				setSex((SexDte) value);
			}
			break;

		case SUBSCRIBE_ID:
			if (value == null) {
				unsetSubscribeId();
			} else {
				setSubscribeId((String) value);
			}
			break;

		case REGION:
			if (value == null) {
				unsetRegion();
			} else {
				setRegion((String) value);
			}
			break;

		case REGIST_DATE:
			if (value == null) {
				unsetRegistDate();
			} else {
				// REGIST_DATE and IDENTITY_REQUEST_TIME expect a Long; an Integer here throws
				// ClassCastException rather than widening.
				setRegistDate(((Long) value).longValue());
			}
			break;

		case LOGO:
			if (value == null) {
				unsetLogo();
			} else {
				setLogo((String) value);
			}
			break;

		case IDENTITY_STATUS_DTE:
			if (value == null) {
				unsetIdentityStatusDte();
			} else {
				setIdentityStatusDte((IdentityStatusDte) value);
			}
			break;

		case HOUSE_RESOUCE_COUNT:
			if (value == null) {
				unsetHouseResouceCount();
			} else {
				setHouseResouceCount(((Integer) value).intValue());
			}
			break;

		case SUBSCRIBE_HOST:
			if (value == null) {
				unsetSubscribeHost();
			} else {
				setSubscribeHost((String) value);
			}
			break;

		case SUBSCRIBE_PORT:
			if (value == null) {
				unsetSubscribePort();
			} else {
				setSubscribePort((String) value);
			}
			break;

		case CLIENT_ID:
			if (value == null) {
				unsetClientId();
			} else {
				setClientId((String) value);
			}
			break;

		case DEVICE_DTO:
			if (value == null) {
				unsetDeviceDto();
			} else {
				setDeviceDto((DeviceDto) value);
			}
			break;

		case IS_BLACK_FOR_VISITOR:
			if (value == null) {
				unsetIsBlackForVisitor();
			} else {
				setIsBlackForVisitor(((Boolean) value).booleanValue());
			}
			break;

		case VIRTUAL_PHONE:
			if (value == null) {
				unsetVirtualPhone();
			} else {
				setVirtualPhone((String) value);
			}
			break;

		case MOBILE:
			if (value == null) {
				unsetMobile();
			} else {
				setMobile((String) value);
			}
			break;

		case REQUIRE_PUSH:
			if (value == null) {
				unsetRequirePush();
			} else {
				setRequirePush(((Boolean) value).booleanValue());
			}
			break;

		case REQUIRE_VIRTUAL_PHONE:
			if (value == null) {
				unsetRequireVirtualPhone();
			} else {
				setRequireVirtualPhone(((Boolean) value).booleanValue());
			}
			break;

		case IDENTITY_PHOTO:
			if (value == null) {
				unsetIdentityPhoto();
			} else {
				setIdentityPhoto((String) value);
			}
			break;

		case IDENTITY_CARD_NUM:
			if (value == null) {
				unsetIdentityCardNum();
			} else {
				setIdentityCardNum((String) value);
			}
			break;

		case LOGIN_FORBIDDEN:
			if (value == null) {
				unsetLoginForbidden();
			} else {
				setLoginForbidden(((Boolean) value).booleanValue());
			}
			break;

		case IDENTITY_REJECT_REASON:
			if (value == null) {
				unsetIdentityRejectReason();
			} else {
				setIdentityRejectReason((UserIdentityRejectReasonDte) value);
			}
			break;

		case REAL_NAME:
			if (value == null) {
				unsetRealName();
			} else {
				setRealName((String) value);
			}
			break;

		case IDENTITY_REQUEST_TIME:
			if (value == null) {
				unsetIdentityRequestTime();
			} else {
				setIdentityRequestTime(((Long) value).longValue());
			}
			break;

		case COULD_LIST_HOUSE:
			if (value == null) {
				unsetCouldListHouse();
			} else {
				setCouldListHouse(((Boolean) value).booleanValue());
			}
			break;

		case BUYER_CREDIT:
			if (value == null) {
				unsetBuyerCredit();
			} else {
				setBuyerCredit((BuyerCreditDto) value);
			}
			break;

		case PROFESSION:
			if (value == null) {
				unsetProfession();
			} else {
				setProfession((String) value);
			}
			break;

		case BUYING_INTENTION:
			if (value == null) {
				unsetBuyingIntention();
			} else {
				setBuyingIntention((BuyingIntentionDte) value);
			}
			break;

		case SUBSCRIBE_COUNT:
			if (value == null) {
				unsetSubscribeCount();
			} else {
				setSubscribeCount(((Integer) value).intValue());
			}
			break;

		case AVG_REPLY_TIME:
			if (value == null) {
				unsetAvgReplyTime();
			} else {
				setAvgReplyTime(((Integer) value).intValue());
			}
			break;

		case IDENTITY_COUNT:
			if (value == null) {
				unsetIdentityCount();
			} else {
				setIdentityCount(((Integer) value).intValue());
			}
			break;

		}
	}

	/**
	 * No presence bit is involved: the field counts as set exactly when the argument is non-null.
	 */
	public UserDto setFirstName(String firstName) {
		this.firstName = firstName;
		return this;
	}

	public void setFirstNameIsSet(boolean value) {
		if (!value) {
			this.firstName = null;
		}
	}

	/**
	 * The standard writer always sends this field, but the bit still matters to compareTo, to
	 * isSet and to the tuple writer.
	 */
	public UserDto setHouseResouceCount(int houseResouceCount) {
		this.houseResouceCount = houseResouceCount;
		setHouseResouceCountIsSet(true);
		return this;
	}

	public void setHouseResouceCountIsSet(boolean value) {
		__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __HOUSERESOUCECOUNT_ISSET_ID,
				value);
	}

	/**
	 * 用户id
	 */
	public UserDto setId(int id) {
		this.id = id;
		setIdIsSet(true);
		return this;
	}

	/**
	 * Bit 0 of the mask. The all-args constructor and both readers call this with true.
	 */
	public void setIdIsSet(boolean value) {
		__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __ID_ISSET_ID, value);
	}

	public UserDto setIdentityCardNum(String identityCardNum) {
		this.identityCardNum = identityCardNum;
		return this;
	}

	public void setIdentityCardNumIsSet(boolean value) {
		if (!value) {
			this.identityCardNum = null;
		}
	}

	/**
	 * Stores the count and raises bit 11; without that bit, neither writer sends identityCount,
	 * because it is optional.
	 */
	public UserDto setIdentityCount(int identityCount) {
		this.identityCount = identityCount;
		setIdentityCountIsSet(true);
		return this;
	}

	public void setIdentityCountIsSet(boolean value) {
		__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __IDENTITYCOUNT_ISSET_ID, value);
	}

	public UserDto setIdentityPhoto(String identityPhoto) {
		this.identityPhoto = identityPhoto;
		return this;
	}

	public void setIdentityPhotoIsSet(boolean value) {
		if (!value) {
			this.identityPhoto = null;
		}
	}

	public UserDto setIdentityRejectReason(UserIdentityRejectReasonDte identityRejectReason) {
		this.identityRejectReason = identityRejectReason;
		return this;
	}

	public void setIdentityRejectReasonIsSet(boolean value) {
		if (!value) {
			this.identityRejectReason = null;
		}
	}

	/**
	 * Stores the long and raises bit 7. The standard writer sends this optional field only once
	 * the bit is up.
	 */
	public UserDto setIdentityRequestTime(long identityRequestTime) {
		this.identityRequestTime = identityRequestTime;
		setIdentityRequestTimeIsSet(true);
		return this;
	}

	public void setIdentityRequestTimeIsSet(boolean value) {
		__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __IDENTITYREQUESTTIME_ISSET_ID,
				value);
	}

	public UserDto setIdentityStatusDte(IdentityStatusDte identityStatusDte) {
		this.identityStatusDte = identityStatusDte;
		return this;
	}

	public void setIdentityStatusDteIsSet(boolean value) {
		if (!value) {
			this.identityStatusDte = null;
		}
	}

	/**
	 * Setting false is still a value: the bit goes up and both writers send false. An unset flag
	 * is omitted from the wire.
	 */
	public UserDto setIsBlackForVisitor(boolean isBlackForVisitor) {
		this.isBlackForVisitor = isBlackForVisitor;
		setIsBlackForVisitorIsSet(true);
		return this;
	}

	public void setIsBlackForVisitorIsSet(boolean value) {
		__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __ISBLACKFORVISITOR_ISSET_ID,
				value);
	}

	public UserDto setLastName(String lastName) {
		this.lastName = lastName;
		return this;
	}

	public void setLastNameIsSet(boolean value) {
		if (!value) {
			this.lastName = null;
		}
	}

	/**
	 * Same pattern as setIsBlackForVisitor, using bit 6. A stored false is sent only when this
	 * setter or a reader has raised the bit.
	 */
	public UserDto setLoginForbidden(boolean loginForbidden) {
		this.loginForbidden = loginForbidden;
		setLoginForbiddenIsSet(true);
		return this;
	}

	public void setLoginForbiddenIsSet(boolean value) {
		__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __LOGINFORBIDDEN_ISSET_ID, value);
	}

	public UserDto setLogo(String logo) {
		this.logo = logo;
		return this;
	}

	public void setLogoIsSet(boolean value) {
		if (!value) {
			this.logo = null;
		}
	}

	public UserDto setMobile(String mobile) {
		this.mobile = mobile;
		return this;
	}

	public void setMobileIsSet(boolean value) {
		if (!value) {
			this.mobile = null;
		}
	}

	public UserDto setProfession(String profession) {
		this.profession = profession;
		return this;
	}

	public void setProfessionIsSet(boolean value) {
		if (!value) {
			this.profession = null;
		}
	}

	public UserDto setRealName(String realName) {
		this.realName = realName;
		return this;
	}

	public void setRealNameIsSet(boolean value) {
		if (!value) {
			this.realName = null;
		}
	}

	public UserDto setRegion(String region) {
		this.region = region;
		return this;
	}

	public void setRegionIsSet(boolean value) {
		if (!value) {
			this.region = null;
		}
	}

	/**
	 * Raises bit 1 alongside the value. The standard writer sends registDate regardless, but the
	 * tuple writer and compareTo depend on the bit.
	 */
	public UserDto setRegistDate(long registDate) {
		this.registDate = registDate;
		setRegistDateIsSet(true);
		return this;
	}

	public void setRegistDateIsSet(boolean value) {
		__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __REGISTDATE_ISSET_ID, value);
	}

	public UserDto setRequirePush(boolean requirePush) {
		this.requirePush = requirePush;
		setRequirePushIsSet(true);
		return this;
	}

	public void setRequirePushIsSet(boolean value) {
		__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __REQUIREPUSH_ISSET_ID, value);
	}

	public UserDto setRequireVirtualPhone(boolean requireVirtualPhone) {
		this.requireVirtualPhone = requireVirtualPhone;
		setRequireVirtualPhoneIsSet(true);
		return this;
	}

	public void setRequireVirtualPhoneIsSet(boolean value) {
		__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __REQUIREVIRTUALPHONE_ISSET_ID,
				value);
	}

	public UserDto setSex(SexDte sex) {
		this.sex = sex;
		return this;
	}

	public void setSexIsSet(boolean value) {
		if (!value) {
			this.sex = null;
		}
	}

	/**
	 * Raises bit 9; subscribeCount is optional, so without this bit it is left out of both
	 * encodings.
	 */
	public UserDto setSubscribeCount(int subscribeCount) {
		this.subscribeCount = subscribeCount;
		setSubscribeCountIsSet(true);
		return this;
	}

	public void setSubscribeCountIsSet(boolean value) {
		__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __SUBSCRIBECOUNT_ISSET_ID, value);
	}

	public UserDto setSubscribeHost(String subscribeHost) {
		this.subscribeHost = subscribeHost;
		return this;
	}

	public void setSubscribeHostIsSet(boolean value) {
		if (!value) {
			this.subscribeHost = null;
		}
	}

	public UserDto setSubscribeId(String subscribeId) {
		this.subscribeId = subscribeId;
		return this;
	}

	public void setSubscribeIdIsSet(boolean value) {
		if (!value) {
			this.subscribeId = null;
		}
	}

	public UserDto setSubscribePort(String subscribePort) {
		this.subscribePort = subscribePort;
		return this;
	}

	public void setSubscribePortIsSet(boolean value) {
		if (!value) {
			this.subscribePort = null;
		}
	}

	public UserDto setVirtualPhone(String virtualPhone) {
		this.virtualPhone = virtualPhone;
		return this;
	}

	public void setVirtualPhoneIsSet(boolean value) {
		if (!value) {
			this.virtualPhone = null;
		}
	}

	/**
	 * Prints the thirteen DEFAULT fields every time, nulls as "null" and primitives whether set or
	 * not, then each optional field only when present. Example: a fresh object after setId(5) and
	 * setRequirePush(true) prints UserDto(id:5, firstName:null, lastName:null, sex:null,
	 * subscribeId:null, region:null, registDate:0, logo:null, identityStatusDte:null,
	 * houseResouceCount:0, subscribeHost:null, subscribePort:null, clientId:null,
	 * requirePush:true).
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("UserDto(");
		boolean first = true;

		sb.append("id:");
		sb.append(this.id);
		// first is false from here on, so each later entry is preceded by ", ".
		first = false;
		if (!first)
			sb.append(", ");
		sb.append("firstName:");
		if (this.firstName == null) {
			sb.append("null");
		} else {
			sb.append(this.firstName);
		}
		first = false;
		if (!first)
			sb.append(", ");
		sb.append("lastName:");
		if (this.lastName == null) {
			sb.append("null");
		} else {
			sb.append(this.lastName);
		}
		first = false;
		if (!first)
			sb.append(", ");
		sb.append("sex:");
		if (this.sex == null) {
			sb.append("null");
		} else {
			sb.append(this.sex);
		}
		first = false;
		if (!first)
			sb.append(", ");
		sb.append("subscribeId:");
		if (this.subscribeId == null) {
			sb.append("null");
		} else {
			sb.append(this.subscribeId);
		}
		first = false;
		if (!first)
			sb.append(", ");
		sb.append("region:");
		if (this.region == null) {
			sb.append("null");
		} else {
			sb.append(this.region);
		}
		first = false;
		if (!first)
			sb.append(", ");
		sb.append("registDate:");
		sb.append(this.registDate);
		first = false;
		if (!first)
			sb.append(", ");
		sb.append("logo:");
		if (this.logo == null) {
			sb.append("null");
		} else {
			sb.append(this.logo);
		}
		first = false;
		if (!first)
			sb.append(", ");
		sb.append("identityStatusDte:");
		if (this.identityStatusDte == null) {
			sb.append("null");
		} else {
			sb.append(this.identityStatusDte);
		}
		first = false;
		if (!first)
			sb.append(", ");
		sb.append("houseResouceCount:");
		sb.append(this.houseResouceCount);
		first = false;
		if (!first)
			sb.append(", ");
		sb.append("subscribeHost:");
		if (this.subscribeHost == null) {
			sb.append("null");
		} else {
			sb.append(this.subscribeHost);
		}
		first = false;
		if (!first)
			sb.append(", ");
		sb.append("subscribePort:");
		if (this.subscribePort == null) {
			sb.append("null");
		} else {
			sb.append(this.subscribePort);
		}
		first = false;
		if (!first)
			sb.append(", ");
		sb.append("clientId:");
		if (this.clientId == null) {
			sb.append("null");
		} else {
			sb.append(this.clientId);
		}
		first = false;
		// From deviceDto on, each entry appears only when its presence test passes, so unset
		// optional fields leave no trace in the output.
		if (isSetDeviceDto()) {
			if (!first)
				sb.append(", ");
			sb.append("deviceDto:");
			if (this.deviceDto == null) {
				sb.append("null");
			} else {
				sb.append(this.deviceDto);
			}
			first = false;
		}
		if (isSetIsBlackForVisitor()) {
			if (!first)
				sb.append(", ");
			sb.append("isBlackForVisitor:");
			sb.append(this.isBlackForVisitor);
			first = false;
		}
		if (isSetVirtualPhone()) {
			if (!first)
				sb.append(", ");
			sb.append("virtualPhone:");
			if (this.virtualPhone == null) {
				sb.append("null");
			} else {
				sb.append(this.virtualPhone);
			}
			first = false;
		}
		if (isSetMobile()) {
			if (!first)
				sb.append(", ");
			sb.append("mobile:");
			if (this.mobile == null) {
				sb.append("null");
			} else {
				sb.append(this.mobile);
			}
			first = false;
		}
		if (isSetRequirePush()) {
			if (!first)
				sb.append(", ");
			sb.append("requirePush:");
			sb.append(this.requirePush);
			first = false;
		}
		if (isSetRequireVirtualPhone()) {
			if (!first)
				sb.append(", ");
			sb.append("requireVirtualPhone:");
			sb.append(this.requireVirtualPhone);
			first = false;
		}
		if (isSetIdentityPhoto()) {
			if (!first)
				sb.append(", ");
			sb.append("identityPhoto:");
			if (this.identityPhoto == null) {
				sb.append("null");
			} else {
				sb.append(this.identityPhoto);
			}
			first = false;
		}
		if (isSetIdentityCardNum()) {
			if (!first)
				sb.append(", ");
			sb.append("identityCardNum:");
			if (this.identityCardNum == null) {
				sb.append("null");
			} else {
				sb.append(this.identityCardNum);
			}
			first = false;
		}
		if (isSetLoginForbidden()) {
			if (!first)
				sb.append(", ");
			sb.append("loginForbidden:");
			sb.append(this.loginForbidden);
			first = false;
		}
		if (isSetIdentityRejectReason()) {
			if (!first)
				sb.append(", ");
			sb.append("identityRejectReason:");
			if (this.identityRejectReason == null) {
				sb.append("null");
			} else {
				sb.append(this.identityRejectReason);
			}
			first = false;
		}
		if (isSetRealName()) {
			if (!first)
				sb.append(", ");
			sb.append("realName:");
			if (this.realName == null) {
				sb.append("null");
			} else {
				sb.append(this.realName);
			}
			first = false;
		}
		if (isSetIdentityRequestTime()) {
			if (!first)
				sb.append(", ");
			sb.append("identityRequestTime:");
			sb.append(this.identityRequestTime);
			first = false;
		}
		if (isSetCouldListHouse()) {
			if (!first)
				sb.append(", ");
			sb.append("couldListHouse:");
			sb.append(this.couldListHouse);
			first = false;
		}
		if (isSetBuyerCredit()) {
			if (!first)
				sb.append(", ");
			sb.append("buyerCredit:");
			if (this.buyerCredit == null) {
				sb.append("null");
			} else {
				sb.append(this.buyerCredit);
			}
			first = false;
		}
		if (isSetProfession()) {
			if (!first)
				sb.append(", ");
			sb.append("profession:");
			if (this.profession == null) {
				sb.append("null");
			} else {
				sb.append(this.profession);
			}
			first = false;
		}
		if (isSetBuyingIntention()) {
			if (!first)
				sb.append(", ");
			sb.append("buyingIntention:");
			if (this.buyingIntention == null) {
				sb.append("null");
			} else {
				sb.append(this.buyingIntention);
			}
			first = false;
		}
		if (isSetSubscribeCount()) {
			if (!first)
				sb.append(", ");
			sb.append("subscribeCount:");
			sb.append(this.subscribeCount);
			first = false;
		}
		if (isSetAvgReplyTime()) {
			if (!first)
				sb.append(", ");
			sb.append("avgReplyTime:");
			sb.append(this.avgReplyTime);
			first = false;
		}
		if (isSetIdentityCount()) {
			if (!first)
				sb.append(", ");
			sb.append("identityCount:");
			sb.append(this.identityCount);
			first = false;
		}
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Clears only the bit. avgReplyTime keeps its old value, which getAvgReplyTime and
	 * getFieldValue still return.
	 */
	public void unsetAvgReplyTime() {
		__isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __AVGREPLYTIME_ISSET_ID);
	}

	/**
	 * Same effect as setBuyerCredit(null) or setBuyerCreditIsSet(false); presence and value are
	 * one thing for references.
	 */
	public void unsetBuyerCredit() {
		this.buyerCredit = null;
	}

	public void unsetBuyingIntention() {
		this.buyingIntention = null;
	}

	public void unsetClientId() {
		this.clientId = null;
	}

	public void unsetCouldListHouse() {
		__isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __COULDLISTHOUSE_ISSET_ID);
	}

	public void unsetDeviceDto() {
		this.deviceDto = null;
	}

	public void unsetFirstName() {
		this.firstName = null;
	}

	public void unsetHouseResouceCount() {
		__isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __HOUSERESOUCECOUNT_ISSET_ID);
	}

	/**
	 * Clears bit 0 only. The standard writer still sends the stored id, and equals still compares
	 * it.
	 */
	public void unsetId() {
		__isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __ID_ISSET_ID);
	}

	public void unsetIdentityCardNum() {
		this.identityCardNum = null;
	}

	public void unsetIdentityCount() {
		__isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __IDENTITYCOUNT_ISSET_ID);
	}

	public void unsetIdentityPhoto() {
		this.identityPhoto = null;
	}

	public void unsetIdentityRejectReason() {
		this.identityRejectReason = null;
	}

	public void unsetIdentityRequestTime() {
		__isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __IDENTITYREQUESTTIME_ISSET_ID);
	}

	public void unsetIdentityStatusDte() {
		this.identityStatusDte = null;
	}

	public void unsetIsBlackForVisitor() {
		__isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __ISBLACKFORVISITOR_ISSET_ID);
	}

	public void unsetLastName() {
		this.lastName = null;
	}

	public void unsetLoginForbidden() {
		__isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __LOGINFORBIDDEN_ISSET_ID);
	}

	public void unsetLogo() {
		this.logo = null;
	}

	public void unsetMobile() {
		this.mobile = null;
	}

	public void unsetProfession() {
		this.profession = null;
	}

	public void unsetRealName() {
		this.realName = null;
	}

	public void unsetRegion() {
		this.region = null;
	}

	/**
	 * Clears bit 1 only. Like id, registDate is still written by the standard scheme and compared
	 * by equals.
	 */
	public void unsetRegistDate() {
		__isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __REGISTDATE_ISSET_ID);
	}

	public void unsetRequirePush() {
		__isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __REQUIREPUSH_ISSET_ID);
	}

	public void unsetRequireVirtualPhone() {
		__isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __REQUIREVIRTUALPHONE_ISSET_ID);
	}

	public void unsetSex() {
		this.sex = null;
	}

	public void unsetSubscribeCount() {
		__isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __SUBSCRIBECOUNT_ISSET_ID);
	}

	public void unsetSubscribeHost() {
		this.subscribeHost = null;
	}

	public void unsetSubscribeId() {
		this.subscribeId = null;
	}

	public void unsetSubscribePort() {
		this.subscribePort = null;
	}

	public void unsetVirtualPhone() {
		this.virtualPhone = null;
	}

	/**
	 * Checks no field of UserDto itself. It only forwards to the nested DeviceDto and
	 * BuyerCreditDto when present, so any TException comes from them. The standard scheme calls it
	 * before writing and after reading; the tuple scheme never calls it.
	 */
	public void validate() throws org.apache.thrift.TException {
		if (this.deviceDto != null) {
			this.deviceDto.validate();
		}
		if (this.buyerCredit != null) {
			this.buyerCredit.validate();
		}
	}

	/**
	 * Same scheme lookup as read; the protocol's scheme class decides which layout is written.
	 */
	public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
		schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
	}

	/**
	 * Field-tagged layout. Each value is sent with its id and type, and read back through a switch
	 * on the id. Fields may therefore arrive in any order, and unknown ids are skipped, so peers
	 * with more or fewer fields can still exchange this struct.
	 */
	private static class UserDtoStandardScheme extends StandardScheme<UserDto> {
		@Override
		public void read(org.apache.thrift.protocol.TProtocol iprot, UserDto struct)
				throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TField schemeField;
			iprot.readStructBegin();
			// Loops until the STOP marker; each pass handles exactly one field header and its
			// value.
			while (true) {
				schemeField = iprot.readFieldBegin();
				if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
					break;
				}
				switch (schemeField.id) {
				case 1: // ID
					// The wire type must match before the value is read. A mismatched type is
					// skipped instead of misparsed, leaving the field as it was.
					if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
						struct.id = iprot.readI32();
						struct.setIdIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 2: // FIRST_NAME
					if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
						struct.firstName = iprot.readString();
						// For reference fields, setXxxIsSet(true) changes nothing; presence comes
						// from the value just assigned.
						struct.setFirstNameIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 3: // LAST_NAME
					if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
						struct.lastName = iprot.readString();
						struct.setLastNameIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 4: // SEX
					if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
						// The I32 is mapped through SexDte.findByValue. Whatever that returns is
						// stored, and if it is null, the field reads as unset afterward.
						struct.sex = SexDte.findByValue(iprot.readI32());
						struct.setSexIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 5: // SUBSCRIBE_ID
					if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
						struct.subscribeId = iprot.readString();
						struct.setSubscribeIdIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 6: // REGION
					if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
						struct.region = iprot.readString();
						struct.setRegionIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 7: // REGIST_DATE
					if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
						struct.registDate = iprot.readI64();
						struct.setRegistDateIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 8: // LOGO
					if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
						struct.logo = iprot.readString();
						struct.setLogoIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 9: // IDENTITY_STATUS_DTE
					if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
						struct.identityStatusDte = IdentityStatusDte.findByValue(iprot.readI32());
						struct.setIdentityStatusDteIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 10: // HOUSE_RESOUCE_COUNT
					if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
						struct.houseResouceCount = iprot.readI32();
						struct.setHouseResouceCountIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 11: // SUBSCRIBE_HOST
					if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
						struct.subscribeHost = iprot.readString();
						struct.setSubscribeHostIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 12: // SUBSCRIBE_PORT
					if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
						struct.subscribePort = iprot.readString();
						struct.setSubscribePortIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 13: // CLIENT_ID
					if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
						struct.clientId = iprot.readString();
						struct.setClientIdIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 14: // DEVICE_DTO
					if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
						// A fresh DeviceDto reads its own nested fields from the same protocol, up
						// to its own stop marker, before this loop continues with the next UserDto
						// field.
						struct.deviceDto = new DeviceDto();
						struct.deviceDto.read(iprot);
						struct.setDeviceDtoIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 15: // IS_BLACK_FOR_VISITOR
					if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
						struct.isBlackForVisitor = iprot.readBool();
						struct.setIsBlackForVisitorIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 16: // VIRTUAL_PHONE
					if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
						struct.virtualPhone = iprot.readString();
						struct.setVirtualPhoneIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 17: // MOBILE
					if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
						struct.mobile = iprot.readString();
						struct.setMobileIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 18: // REQUIRE_PUSH
					if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
						struct.requirePush = iprot.readBool();
						struct.setRequirePushIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 19: // REQUIRE_VIRTUAL_PHONE
					if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
						struct.requireVirtualPhone = iprot.readBool();
						struct.setRequireVirtualPhoneIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 20: // IDENTITY_PHOTO
					if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
						struct.identityPhoto = iprot.readString();
						struct.setIdentityPhotoIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 21: // IDENTITY_CARD_NUM
					if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
						struct.identityCardNum = iprot.readString();
						struct.setIdentityCardNumIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 22: // LOGIN_FORBIDDEN
					if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
						struct.loginForbidden = iprot.readBool();
						struct.setLoginForbiddenIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 23: // IDENTITY_REJECT_REASON
					if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
						// Same mapping as sex: the stored reject reason is whatever
						// UserIdentityRejectReasonDte.findByValue returns for the integer read.
						struct.identityRejectReason = UserIdentityRejectReasonDte.findByValue(iprot.readI32());
						struct.setIdentityRejectReasonIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 24: // REAL_NAME
					if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
						struct.realName = iprot.readString();
						struct.setRealNameIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 25: // IDENTITY_REQUEST_TIME
					if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
						struct.identityRequestTime = iprot.readI64();
						struct.setIdentityRequestTimeIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 26: // COULD_LIST_HOUSE
					if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
						struct.couldListHouse = iprot.readBool();
						struct.setCouldListHouseIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 27: // BUYER_CREDIT
					if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
						// A new BuyerCreditDto replaces any earlier one, so nothing from a
						// previous value survives in the decoded object.
						struct.buyerCredit = new BuyerCreditDto();
						struct.buyerCredit.read(iprot);
						struct.setBuyerCreditIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 28: // PROFESSION
					if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
						struct.profession = iprot.readString();
						struct.setProfessionIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 29: // BUYING_INTENTION
					if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
						struct.buyingIntention = BuyingIntentionDte.findByValue(iprot.readI32());
						struct.setBuyingIntentionIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 30: // SUBSCRIBE_COUNT
					if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
						struct.subscribeCount = iprot.readI32();
						struct.setSubscribeCountIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 31: // AVG_REPLY_TIME
					if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
						struct.avgReplyTime = iprot.readI32();
						struct.setAvgReplyTimeIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 32: // IDENTITY_COUNT
					if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
						struct.identityCount = iprot.readI32();
						struct.setIdentityCountIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				// Ids outside 1 to 32 are skipped by their wire type, so extra fields from a peer
				// with a larger struct are dropped.
				default:
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
				}
				// Closes each field before reading the next header, for both known and skipped
				// fields.
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
			// Runs after the whole struct is read, so nested structs are checked only once they
			// are fully decoded.
			struct.validate();
		}

		@Override
		public void write(org.apache.thrift.protocol.TProtocol oprot, UserDto struct)
				throws org.apache.thrift.TException {
			// Validation runs before writeStructBegin. If a nested struct fails, nothing from this
			// struct has reached the stream yet.
			struct.validate();

			oprot.writeStructBegin(STRUCT_DESC);
			// id is written with no presence check: an unset id goes out as 0, and the reader then
			// marks it set. The same holds for registDate and houseResouceCount below.
			oprot.writeFieldBegin(ID_FIELD_DESC);
			oprot.writeI32(struct.id);
			oprot.writeFieldEnd();
			// The other DEFAULT fields are sent only when non-null; sex and identityStatusDte
			// travel as their enum getValue().
			if (struct.firstName != null) {
				oprot.writeFieldBegin(FIRST_NAME_FIELD_DESC);
				oprot.writeString(struct.firstName);
				oprot.writeFieldEnd();
			}
			if (struct.lastName != null) {
				oprot.writeFieldBegin(LAST_NAME_FIELD_DESC);
				oprot.writeString(struct.lastName);
				oprot.writeFieldEnd();
			}
			if (struct.sex != null) {
				oprot.writeFieldBegin(SEX_FIELD_DESC);
				oprot.writeI32(struct.sex.getValue());
				oprot.writeFieldEnd();
			}
			if (struct.subscribeId != null) {
				oprot.writeFieldBegin(SUBSCRIBE_ID_FIELD_DESC);
				oprot.writeString(struct.subscribeId);
				oprot.writeFieldEnd();
			}
			if (struct.region != null) {
				oprot.writeFieldBegin(REGION_FIELD_DESC);
				oprot.writeString(struct.region);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldBegin(REGIST_DATE_FIELD_DESC);
			oprot.writeI64(struct.registDate);
			oprot.writeFieldEnd();
			if (struct.logo != null) {
				oprot.writeFieldBegin(LOGO_FIELD_DESC);
				oprot.writeString(struct.logo);
				oprot.writeFieldEnd();
			}
			if (struct.identityStatusDte != null) {
				oprot.writeFieldBegin(IDENTITY_STATUS_DTE_FIELD_DESC);
				oprot.writeI32(struct.identityStatusDte.getValue());
				oprot.writeFieldEnd();
			}
			oprot.writeFieldBegin(HOUSE_RESOUCE_COUNT_FIELD_DESC);
			oprot.writeI32(struct.houseResouceCount);
			oprot.writeFieldEnd();
			if (struct.subscribeHost != null) {
				oprot.writeFieldBegin(SUBSCRIBE_HOST_FIELD_DESC);
				oprot.writeString(struct.subscribeHost);
				oprot.writeFieldEnd();
			}
			if (struct.subscribePort != null) {
				oprot.writeFieldBegin(SUBSCRIBE_PORT_FIELD_DESC);
				oprot.writeString(struct.subscribePort);
				oprot.writeFieldEnd();
			}
			if (struct.clientId != null) {
				oprot.writeFieldBegin(CLIENT_ID_FIELD_DESC);
				oprot.writeString(struct.clientId);
				oprot.writeFieldEnd();
			}
			// Optional reference fields must be non-null and present to be written; for references
			// these are the same test.
			if (struct.deviceDto != null) {
				if (struct.isSetDeviceDto()) {
					oprot.writeFieldBegin(DEVICE_DTO_FIELD_DESC);
					struct.deviceDto.write(oprot);
					oprot.writeFieldEnd();
				}
			}
			// Optional primitives are sent only when their bit is set, so the false held by an
			// unset flag never reaches the wire.
			if (struct.isSetIsBlackForVisitor()) {
				oprot.writeFieldBegin(IS_BLACK_FOR_VISITOR_FIELD_DESC);
				oprot.writeBool(struct.isBlackForVisitor);
				oprot.writeFieldEnd();
			}
			if (struct.virtualPhone != null) {
				if (struct.isSetVirtualPhone()) {
					oprot.writeFieldBegin(VIRTUAL_PHONE_FIELD_DESC);
					oprot.writeString(struct.virtualPhone);
					oprot.writeFieldEnd();
				}
			}
			if (struct.mobile != null) {
				if (struct.isSetMobile()) {
					oprot.writeFieldBegin(MOBILE_FIELD_DESC);
					oprot.writeString(struct.mobile);
					oprot.writeFieldEnd();
				}
			}
			if (struct.isSetRequirePush()) {
				oprot.writeFieldBegin(REQUIRE_PUSH_FIELD_DESC);
				oprot.writeBool(struct.requirePush);
				oprot.writeFieldEnd();
			}
			if (struct.isSetRequireVirtualPhone()) {
				oprot.writeFieldBegin(REQUIRE_VIRTUAL_PHONE_FIELD_DESC);
				oprot.writeBool(struct.requireVirtualPhone);
				oprot.writeFieldEnd();
			}
			if (struct.identityPhoto != null) {
				if (struct.isSetIdentityPhoto()) {
					oprot.writeFieldBegin(IDENTITY_PHOTO_FIELD_DESC);
					oprot.writeString(struct.identityPhoto);
					oprot.writeFieldEnd();
				}
			}
			if (struct.identityCardNum != null) {
				if (struct.isSetIdentityCardNum()) {
					oprot.writeFieldBegin(IDENTITY_CARD_NUM_FIELD_DESC);
					oprot.writeString(struct.identityCardNum);
					oprot.writeFieldEnd();
				}
			}
			if (struct.isSetLoginForbidden()) {
				oprot.writeFieldBegin(LOGIN_FORBIDDEN_FIELD_DESC);
				oprot.writeBool(struct.loginForbidden);
				oprot.writeFieldEnd();
			}
			if (struct.identityRejectReason != null) {
				if (struct.isSetIdentityRejectReason()) {
					oprot.writeFieldBegin(IDENTITY_REJECT_REASON_FIELD_DESC);
					oprot.writeI32(struct.identityRejectReason.getValue());
					oprot.writeFieldEnd();
				}
			}
			if (struct.realName != null) {
				if (struct.isSetRealName()) {
					oprot.writeFieldBegin(REAL_NAME_FIELD_DESC);
					oprot.writeString(struct.realName);
					oprot.writeFieldEnd();
				}
			}
			if (struct.isSetIdentityRequestTime()) {
				oprot.writeFieldBegin(IDENTITY_REQUEST_TIME_FIELD_DESC);
				oprot.writeI64(struct.identityRequestTime);
				oprot.writeFieldEnd();
			}
			if (struct.isSetCouldListHouse()) {
				oprot.writeFieldBegin(COULD_LIST_HOUSE_FIELD_DESC);
				oprot.writeBool(struct.couldListHouse);
				oprot.writeFieldEnd();
			}
			if (struct.buyerCredit != null) {
				if (struct.isSetBuyerCredit()) {
					oprot.writeFieldBegin(BUYER_CREDIT_FIELD_DESC);
					struct.buyerCredit.write(oprot);
					oprot.writeFieldEnd();
				}
			}
			if (struct.profession != null) {
				if (struct.isSetProfession()) {
					oprot.writeFieldBegin(PROFESSION_FIELD_DESC);
					oprot.writeString(struct.profession);
					oprot.writeFieldEnd();
				}
			}
			if (struct.buyingIntention != null) {
				if (struct.isSetBuyingIntention()) {
					oprot.writeFieldBegin(BUYING_INTENTION_FIELD_DESC);
					oprot.writeI32(struct.buyingIntention.getValue());
					oprot.writeFieldEnd();
				}
			}
			if (struct.isSetSubscribeCount()) {
				oprot.writeFieldBegin(SUBSCRIBE_COUNT_FIELD_DESC);
				oprot.writeI32(struct.subscribeCount);
				oprot.writeFieldEnd();
			}
			if (struct.isSetAvgReplyTime()) {
				oprot.writeFieldBegin(AVG_REPLY_TIME_FIELD_DESC);
				oprot.writeI32(struct.avgReplyTime);
				oprot.writeFieldEnd();
			}
			if (struct.isSetIdentityCount()) {
				oprot.writeFieldBegin(IDENTITY_COUNT_FIELD_DESC);
				oprot.writeI32(struct.identityCount);
				oprot.writeFieldEnd();
			}
			// The stop marker ends the reader's field loop. Without it, the reader would treat
			// whatever bytes come next as further fields of this struct.
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	/**
	 * Returns a new scheme object on every call. read and write call it each time, and the scheme
	 * keeps no state between calls.
	 */
	private static class UserDtoStandardSchemeFactory implements SchemeFactory {
		@Override
		public UserDtoStandardScheme getScheme() {
			return new UserDtoStandardScheme();
		}
	}

	/**
	 * Compact layout for TTupleProtocol: a 32-bit presence mask, where bit n stands for field id n
	 * + 1, then only the present values in id order, with no ids or types. Reader and writer must
	 * share the exact field list and order; adding or reordering fields changes the layout for
	 * both sides.
	 */
	private static class UserDtoTupleScheme extends TupleScheme<UserDto> {
		@Override
		public void read(org.apache.thrift.protocol.TProtocol prot, UserDto struct) throws org.apache.thrift.TException {
			// The cast throws ClassCastException if the protocol is not a TTupleProtocol.
			TTupleProtocol iprot = (TTupleProtocol) prot;
			// Reads the 32-bit mask written by the tuple writer. Example: a struct with only id
			// and mobile set arrives with bits 0 and 16, so exactly one I32 and one string follow.
			BitSet incoming = iprot.readBitSet(32);
			// These checks must run in the same order in which the writer emits values, since the
			// stream carries nothing else to align on.
			if (incoming.get(0)) {
				struct.id = iprot.readI32();
				struct.setIdIsSet(true);
			}
			if (incoming.get(1)) {
				struct.firstName = iprot.readString();
				struct.setFirstNameIsSet(true);
			}
			if (incoming.get(2)) {
				struct.lastName = iprot.readString();
				struct.setLastNameIsSet(true);
			}
			if (incoming.get(3)) {
				struct.sex = SexDte.findByValue(iprot.readI32());
				struct.setSexIsSet(true);
			}
			if (incoming.get(4)) {
				struct.subscribeId = iprot.readString();
				struct.setSubscribeIdIsSet(true);
			}
			if (incoming.get(5)) {
				struct.region = iprot.readString();
				struct.setRegionIsSet(true);
			}
			if (incoming.get(6)) {
				// registDate is restored only when bit 6 was sent. Unlike the standard scheme, an
				// unset registDate stays unset after a round trip.
				struct.registDate = iprot.readI64();
				struct.setRegistDateIsSet(true);
			}
			if (incoming.get(7)) {
				struct.logo = iprot.readString();
				struct.setLogoIsSet(true);
			}
			if (incoming.get(8)) {
				struct.identityStatusDte = IdentityStatusDte.findByValue(iprot.readI32());
				struct.setIdentityStatusDteIsSet(true);
			}
			if (incoming.get(9)) {
				struct.houseResouceCount = iprot.readI32();
				struct.setHouseResouceCountIsSet(true);
			}
			if (incoming.get(10)) {
				struct.subscribeHost = iprot.readString();
				struct.setSubscribeHostIsSet(true);
			}
			if (incoming.get(11)) {
				struct.subscribePort = iprot.readString();
				struct.setSubscribePortIsSet(true);
			}
			if (incoming.get(12)) {
				struct.clientId = iprot.readString();
				struct.setClientIdIsSet(true);
			}
			if (incoming.get(13)) {
				// The nested DeviceDto decodes with the same tuple protocol, so it consumes its
				// own mask and values before the next bit is examined.
				struct.deviceDto = new DeviceDto();
				struct.deviceDto.read(iprot);
				struct.setDeviceDtoIsSet(true);
			}
			if (incoming.get(14)) {
				struct.isBlackForVisitor = iprot.readBool();
				struct.setIsBlackForVisitorIsSet(true);
			}
			if (incoming.get(15)) {
				struct.virtualPhone = iprot.readString();
				struct.setVirtualPhoneIsSet(true);
			}
			if (incoming.get(16)) {
				struct.mobile = iprot.readString();
				struct.setMobileIsSet(true);
			}
			if (incoming.get(17)) {
				struct.requirePush = iprot.readBool();
				struct.setRequirePushIsSet(true);
			}
			if (incoming.get(18)) {
				struct.requireVirtualPhone = iprot.readBool();
				struct.setRequireVirtualPhoneIsSet(true);
			}
			if (incoming.get(19)) {
				struct.identityPhoto = iprot.readString();
				struct.setIdentityPhotoIsSet(true);
			}
			if (incoming.get(20)) {
				struct.identityCardNum = iprot.readString();
				struct.setIdentityCardNumIsSet(true);
			}
			if (incoming.get(21)) {
				struct.loginForbidden = iprot.readBool();
				struct.setLoginForbiddenIsSet(true);
			}
			if (incoming.get(22)) {
				struct.identityRejectReason = UserIdentityRejectReasonDte.findByValue(iprot.readI32());
				struct.setIdentityRejectReasonIsSet(true);
			}
			if (incoming.get(23)) {
				struct.realName = iprot.readString();
				struct.setRealNameIsSet(true);
			}
			if (incoming.get(24)) {
				struct.identityRequestTime = iprot.readI64();
				struct.setIdentityRequestTimeIsSet(true);
			}
			if (incoming.get(25)) {
				struct.couldListHouse = iprot.readBool();
				struct.setCouldListHouseIsSet(true);
			}
			if (incoming.get(26)) {
				struct.buyerCredit = new BuyerCreditDto();
				struct.buyerCredit.read(iprot);
				struct.setBuyerCreditIsSet(true);
			}
			if (incoming.get(27)) {
				struct.profession = iprot.readString();
				struct.setProfessionIsSet(true);
			}
			if (incoming.get(28)) {
				struct.buyingIntention = BuyingIntentionDte.findByValue(iprot.readI32());
				struct.setBuyingIntentionIsSet(true);
			}
			if (incoming.get(29)) {
				struct.subscribeCount = iprot.readI32();
				struct.setSubscribeCountIsSet(true);
			}
			if (incoming.get(30)) {
				struct.avgReplyTime = iprot.readI32();
				struct.setAvgReplyTimeIsSet(true);
			}
			if (incoming.get(31)) {
				struct.identityCount = iprot.readI32();
				struct.setIdentityCountIsSet(true);
			}
		}

		@Override
		public void write(org.apache.thrift.protocol.TProtocol prot, UserDto struct) throws org.apache.thrift.TException {
			TTupleProtocol oprot = (TTupleProtocol) prot;
			// Every field, including id, registDate and houseResouceCount, gets a bit only when
			// set. Unlike the standard scheme, presence therefore survives a round trip exactly.
			BitSet optionals = new BitSet();
			if (struct.isSetId()) {
				optionals.set(0);
			}
			if (struct.isSetFirstName()) {
				optionals.set(1);
			}
			if (struct.isSetLastName()) {
				optionals.set(2);
			}
			if (struct.isSetSex()) {
				optionals.set(3);
			}
			if (struct.isSetSubscribeId()) {
				optionals.set(4);
			}
			if (struct.isSetRegion()) {
				optionals.set(5);
			}
			if (struct.isSetRegistDate()) {
				optionals.set(6);
			}
			if (struct.isSetLogo()) {
				optionals.set(7);
			}
			if (struct.isSetIdentityStatusDte()) {
				optionals.set(8);
			}
			if (struct.isSetHouseResouceCount()) {
				optionals.set(9);
			}
			if (struct.isSetSubscribeHost()) {
				optionals.set(10);
			}
			if (struct.isSetSubscribePort()) {
				optionals.set(11);
			}
			if (struct.isSetClientId()) {
				optionals.set(12);
			}
			if (struct.isSetDeviceDto()) {
				optionals.set(13);
			}
			if (struct.isSetIsBlackForVisitor()) {
				optionals.set(14);
			}
			if (struct.isSetVirtualPhone()) {
				optionals.set(15);
			}
			if (struct.isSetMobile()) {
				optionals.set(16);
			}
			if (struct.isSetRequirePush()) {
				optionals.set(17);
			}
			if (struct.isSetRequireVirtualPhone()) {
				optionals.set(18);
			}
			if (struct.isSetIdentityPhoto()) {
				optionals.set(19);
			}
			if (struct.isSetIdentityCardNum()) {
				optionals.set(20);
			}
			if (struct.isSetLoginForbidden()) {
				optionals.set(21);
			}
			if (struct.isSetIdentityRejectReason()) {
				optionals.set(22);
			}
			if (struct.isSetRealName()) {
				optionals.set(23);
			}
			if (struct.isSetIdentityRequestTime()) {
				optionals.set(24);
			}
			if (struct.isSetCouldListHouse()) {
				optionals.set(25);
			}
			if (struct.isSetBuyerCredit()) {
				optionals.set(26);
			}
			if (struct.isSetProfession()) {
				optionals.set(27);
			}
			if (struct.isSetBuyingIntention()) {
				optionals.set(28);
			}
			if (struct.isSetSubscribeCount()) {
				optionals.set(29);
			}
			if (struct.isSetAvgReplyTime()) {
				optionals.set(30);
			}
			if (struct.isSetIdentityCount()) {
				optionals.set(31);
			}
			// The mask is written before any value so that the reader knows which values follow
			// and in what order.
			oprot.writeBitSet(optionals, 32);
			if (struct.isSetId()) {
				oprot.writeI32(struct.id);
			}
			if (struct.isSetFirstName()) {
				oprot.writeString(struct.firstName);
			}
			if (struct.isSetLastName()) {
				oprot.writeString(struct.lastName);
			}
			if (struct.isSetSex()) {
				oprot.writeI32(struct.sex.getValue());
			}
			if (struct.isSetSubscribeId()) {
				oprot.writeString(struct.subscribeId);
			}
			if (struct.isSetRegion()) {
				oprot.writeString(struct.region);
			}
			if (struct.isSetRegistDate()) {
				oprot.writeI64(struct.registDate);
			}
			if (struct.isSetLogo()) {
				oprot.writeString(struct.logo);
			}
			if (struct.isSetIdentityStatusDte()) {
				oprot.writeI32(struct.identityStatusDte.getValue());
			}
			if (struct.isSetHouseResouceCount()) {
				oprot.writeI32(struct.houseResouceCount);
			}
			if (struct.isSetSubscribeHost()) {
				oprot.writeString(struct.subscribeHost);
			}
			if (struct.isSetSubscribePort()) {
				oprot.writeString(struct.subscribePort);
			}
			if (struct.isSetClientId()) {
				oprot.writeString(struct.clientId);
			}
			if (struct.isSetDeviceDto()) {
				// The nested struct is written in its own encoding for this protocol, with no
				// field header around it.
				struct.deviceDto.write(oprot);
			}
			if (struct.isSetIsBlackForVisitor()) {
				oprot.writeBool(struct.isBlackForVisitor);
			}
			if (struct.isSetVirtualPhone()) {
				oprot.writeString(struct.virtualPhone);
			}
			if (struct.isSetMobile()) {
				oprot.writeString(struct.mobile);
			}
			if (struct.isSetRequirePush()) {
				oprot.writeBool(struct.requirePush);
			}
			if (struct.isSetRequireVirtualPhone()) {
				oprot.writeBool(struct.requireVirtualPhone);
			}
			if (struct.isSetIdentityPhoto()) {
				oprot.writeString(struct.identityPhoto);
			}
			if (struct.isSetIdentityCardNum()) {
				oprot.writeString(struct.identityCardNum);
			}
			if (struct.isSetLoginForbidden()) {
				oprot.writeBool(struct.loginForbidden);
			}
			if (struct.isSetIdentityRejectReason()) {
				oprot.writeI32(struct.identityRejectReason.getValue());
			}
			if (struct.isSetRealName()) {
				oprot.writeString(struct.realName);
			}
			if (struct.isSetIdentityRequestTime()) {
				oprot.writeI64(struct.identityRequestTime);
			}
			if (struct.isSetCouldListHouse()) {
				oprot.writeBool(struct.couldListHouse);
			}
			if (struct.isSetBuyerCredit()) {
				struct.buyerCredit.write(oprot);
			}
			if (struct.isSetProfession()) {
				oprot.writeString(struct.profession);
			}
			if (struct.isSetBuyingIntention()) {
				oprot.writeI32(struct.buyingIntention.getValue());
			}
			if (struct.isSetSubscribeCount()) {
				oprot.writeI32(struct.subscribeCount);
			}
			if (struct.isSetAvgReplyTime()) {
				oprot.writeI32(struct.avgReplyTime);
			}
			if (struct.isSetIdentityCount()) {
				oprot.writeI32(struct.identityCount);
			}
		}
	}

	/**
	 * Same as the standard factory: a new stateless tuple scheme is returned on every lookup.
	 */
	private static class UserDtoTupleSchemeFactory implements SchemeFactory {
		@Override
		public UserDtoTupleScheme getScheme() {
			return new UserDtoTupleScheme();
		}
	}
}
