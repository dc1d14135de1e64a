/*
 * Holds a message record of nineteen numbered Thrift fields (ids, names, logos, times, mobiles and
 * a session id) and moves it between Java objects and Thrift protocols. Integer, long and boolean
 * fields record whether they were assigned in one shared bitfield, while string fields count as
 * assigned when they are non-null. equals, compareTo, toString and both wire schemes read that
 * state through the isSet methods. read and write pick a scheme from the protocol. The standard
 * scheme writes tagged fields and skips unknown ones on input, while the tuple scheme writes a
 * 19-bit presence mask followed by the set values in id order. Java serialization is routed
 * through the same write and read using the compact protocol.
 */
package com.galravia.houseproperty.potato.thrift;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * The public fields can be assigned directly, but only the fluent setters also turn on the set bit
 * of a primitive field. Code that assigns id or another primitive field directly must also call
 * the matching setXIsSet(true), or else isSet, compareTo and the tuple writer will treat the value
 * as unassigned.
 */
public class ConsultDto implements Serializable, Cloneable, Comparable<ConsultDto>, TBase<ConsultDto, ConsultDto._Fields> {
	/**
	 * Passed to writeStructBegin by the standard writer. The tuple writer sends no struct name or
	 * field headers at all.
	 */
	private static final TStruct STRUCT_DESC = new TStruct("ConsultDto");
    /**
     * Each descriptor pairs a wire name, a Thrift type and a field id. These ids must agree with
     * the _Fields ids, with the case labels in the standard reader and with the tuple bit
     * positions (id minus one), or data written by one side lands in the wrong field on the other.
     */
    private static final TField ID_FIELD_DESC = new TField("id", TType.I32, (short)1);
    private static final TField CONTENT_FIELD_DESC = new TField("content", TType.STRING, (short)2);
    private static final TField SENDER_ID_FIELD_DESC = new TField("senderId", TType.I32, (short)3);
    private static final TField RECEIVER_ID_FIELD_DESC = new TField("receiverId", TType.I32, (short)4);
    private static final TField HOUSE_RESOURCE_ID_FIELD_DESC = new TField("houseResourceId", TType.I32, (short)5);
    /**
     * sendTime and sessionId are the only 64-bit fields; every other number is I32. So if a sender
     * writes field 6 as I32, the standard reader skips it as a type mismatch instead of widening
     * it.
     */
    private static final TField SEND_TIME_FIELD_DESC = new TField("sendTime", TType.I64, (short)6);
    private static final TField MESSAGE_TYPE_FIELD_DESC = new TField("messageType", TType.I32, (short)7);
    private static final TField SENDER_FIRST_NAME_FIELD_DESC = new TField("senderFirstName", TType.STRING, (short)8);
    private static final TField SENDER_LAST_NAME_FIELD_DESC = new TField("senderLastName", TType.STRING, (short)9);
    private static final TField SENDER_LOGO_FIELD_DESC = new TField("senderLogo", TType.STRING, (short)10);
    private static final TField RECEIVER_FIRST_NAME_FIELD_DESC = new TField("receiverFirstName", TType.STRING, (short)11);
    private static final TField RECEIVER_LAST_NAME_FIELD_DESC = new TField("receiverLastName", TType.STRING, (short)12);
    private static final TField RECEIVER_LOGO_FIELD_DESC = new TField("receiverLogo", TType.STRING, (short)13);
    private static final TField IS_FOR_SELLER_FIELD_DESC = new TField("isForSeller", TType.BOOL, (short)14);
    private static final TField SENDER_SEX_FIELD_DESC = new TField("senderSex", TType.I32, (short)15);
    private static final TField RECEIVER_SEX_FIELD_DESC = new TField("receiverSex", TType.I32, (short)16);
    /**
     * Fields 17 to 19 are the optional ones. The standard writer emits them only when set, whereas
     * fields 1 to 16 go out even when unassigned, unless they are null strings.
     */
    private static final TField SENDER_MOBILE_FIELD_DESC = new TField("senderMobile", TType.STRING, (short)17);
    private static final TField RECEIVER_MOBILE_FIELD_DESC = new TField("receiverMobile", TType.STRING, (short)18);
    private static final TField SESSION_ID_FIELD_DESC = new TField("sessionId", TType.I64, (short)19);

    /**
     * Keyed by the scheme class that a protocol reports from getScheme(). read and write index
     * this map directly, so only protocols reporting one of the two classes registered below find
     * a scheme.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      // Field-tagged form, chosen by protocols such as the compact protocol used in writeObject.
      schemes.put(StandardScheme.class, new ConsultDtoStandardSchemeFactory());
      // Presence-mask form, chosen by TTupleProtocol, which the tuple scheme casts its protocol
      // to.
      schemes.put(TupleScheme.class, new ConsultDtoTupleSchemeFactory());
    }

    /**
     * Primitive fields hold 0 or false even when never assigned. Only the bit in __isset_bitfield
     * tells an assigned zero apart from an unassigned one.
     */
    public int id;
    /**
     * String fields have no bit: null means unset and any non-null value, including the empty
     * string, means set.
     */
    public String content;
    public int senderId;
    public int receiverId;
    public int houseResourceId;
    public long sendTime;
    public int messageType;
    public String senderFirstName;
    public String senderLastName;
    public String senderLogo;
    public String receiverFirstName;
    public String receiverLastName;
    public String receiverLogo;
    public boolean isForSeller;
    public int senderSex;
    public int receiverSex;
    public String senderMobile; // optional
    public String receiverMobile; // optional
    /**
     * Unlike the two optional strings, sessionId is a primitive. Its optional status lives in bit
     * 9 of the bitfield, and that bit alone decides whether the standard writer emits field 19 and
     * whether toString shows it.
     */
    public long sessionId; // optional

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
        /**
         * Ids run from 1 to 19 with no gaps, in the same order as the descriptors above and the
         * tuple bits, where bit n is id n+1.
         */
        ID((short)1, "id"),
        CONTENT((short)2, "content"),
        SENDER_ID((short)3, "senderId"),
        RECEIVER_ID((short)4, "receiverId"),
        HOUSE_RESOURCE_ID((short)5, "houseResourceId"),
        SEND_TIME((short)6, "sendTime"),
        MESSAGE_TYPE((short)7, "messageType"),
        SENDER_FIRST_NAME((short)8, "senderFirstName"),
        SENDER_LAST_NAME((short)9, "senderLastName"),
        SENDER_LOGO((short)10, "senderLogo"),
        RECEIVER_FIRST_NAME((short)11, "receiverFirstName"),
        RECEIVER_LAST_NAME((short)12, "receiverLastName"),
        RECEIVER_LOGO((short)13, "receiverLogo"),
        IS_FOR_SELLER((short)14, "isForSeller"),
        SENDER_SEX((short)15, "senderSex"),
        RECEIVER_SEX((short)16, "receiverSex"),
        SENDER_MOBILE((short)17, "senderMobile"),
        RECEIVER_MOBILE((short)18, "receiverMobile"),
        SESSION_ID((short)19, "sessionId");

        /**
         * Filled once in the static block below from each constant's wire name. Lookups are exact
         * and case-sensitive: "senderId" finds SENDER_ID while "SENDER_ID" finds nothing.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
          // EnumSet.allOf walks the constants in declaration order. The names are distinct, so no
          // entry overwrites another.
          for (_Fields field : EnumSet.allOf(_Fields.class)) {
            byName.put(field.getFieldName(), field);
          }
        }

        /** Find the _Fields constant that matches fieldId, or null if its not found. */
        public static _Fields findByThriftId(int fieldId) {
          // Any id outside 1 to 19, including 0 or a negative number, falls to default and yields
          // null, which fieldForId passes on unchanged.
          switch(fieldId) {
            case 1: // ID
              return ID;
            case 2: // CONTENT
              return CONTENT;
            case 3: // SENDER_ID
              return SENDER_ID;
            case 4: // RECEIVER_ID
              return RECEIVER_ID;
            case 5: // HOUSE_RESOURCE_ID
              return HOUSE_RESOURCE_ID;
            case 6: // SEND_TIME
              return SEND_TIME;
            case 7: // MESSAGE_TYPE
              return MESSAGE_TYPE;
            case 8: // SENDER_FIRST_NAME
              return SENDER_FIRST_NAME;
            case 9: // SENDER_LAST_NAME
              return SENDER_LAST_NAME;
            case 10: // SENDER_LOGO
              return SENDER_LOGO;
            case 11: // RECEIVER_FIRST_NAME
              return RECEIVER_FIRST_NAME;
            case 12: // RECEIVER_LAST_NAME
              return RECEIVER_LAST_NAME;
            case 13: // RECEIVER_LOGO
              return RECEIVER_LOGO;
            case 14: // IS_FOR_SELLER
              return IS_FOR_SELLER;
            case 15: // SENDER_SEX
              return SENDER_SEX;
            case 16: // RECEIVER_SEX
              return RECEIVER_SEX;
            case 17: // SENDER_MOBILE
              return SENDER_MOBILE;
            case 18: // RECEIVER_MOBILE
              return RECEIVER_MOBILE;
            case 19: // SESSION_ID
              return SESSION_ID;
            default:
              return null;
          }
        }

        /** Find the _Fields constant that matches fieldId, throwing an exception if it is not found. */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
          _Fields fields = findByThriftId(fieldId);
          // Turns the null from findByThriftId into an exception. For example, id 20 gives the
          // message "Field 20 doesn't exist!".
          if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
          return fields;
        }

        /** Find the _Fields constant that matches name, or null if its not found. */
        public static _Fields findByName(String name) {
          // HashMap.get returns null both for an unknown name and for a null name, so this never
          // throws.
          return byName.get(name);
        }

        /**
         * Both values are fixed when the constant is created and are exposed through TFieldIdEnum,
         * so library code can address a field by id or by name.
         */
        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
          _thriftId = thriftId;
          _fieldName = fieldName;
        }

        @Override
        public final short getThriftFieldId() {
          return _thriftId;
        }

        @Override
        public final String getFieldName() {
          return _fieldName;
        }
    }

    // isset id assignments
    private static final int __ID_ISSET_ID = 0;
    /**
     * Each index is a bit position in __isset_bitfield. Only the ten primitive fields have one,
     * since strings use null as their unset state.
     */
    private static final int __SENDERID_ISSET_ID = 1;
    private static final int __RECEIVERID_ISSET_ID = 2;
    private static final int __HOUSERESOURCEID_ISSET_ID = 3;
    private static final int __SENDTIME_ISSET_ID = 4;
    private static final int __MESSAGETYPE_ISSET_ID = 5;
    private static final int __ISFORSELLER_ISSET_ID = 6;
    private static final int __SENDERSEX_ISSET_ID = 7;
    private static final int __RECEIVERSEX_ISSET_ID = 8;
    private static final int __SESSIONID_ISSET_ID = 9;
    /**
     * Holds the set flags of the ten primitive fields in bits 0 to 9. A short has room for sixteen
     * bits. For example, after only setSenderId and setSendTime, bits 1 and 4 are on and the value
     * is 2 + 16 = 18.
     */
    private short __isset_bitfield = 0;
    private _Fields optionals[] = {_Fields.SENDER_MOBILE,_Fields.RECEIVER_MOBILE,_Fields.SESSION_ID};
    /**
     * Per-field requirement and type descriptions keyed by _Fields. It is wrapped unmodifiable
     * below, so put or remove on it throws.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // EnumMap iterates in constant order, so the metadata comes out in field-id order.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // Fields 1 to 16 carry the DEFAULT requirement. This matches the standard writer, which
        // sends them whenever they are not null, rather than only when set.
        tmpMap.put(_Fields.ID, new FieldMetaData("id", TFieldRequirementType.DEFAULT, 
                new FieldValueMetaData(TType.I32, "Integer")));
        tmpMap.put(_Fields.CONTENT, new FieldMetaData("content", TFieldRequirementType.DEFAULT, 
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.SENDER_ID, new FieldMetaData("senderId", TFieldRequirementType.DEFAULT, 
                new FieldValueMetaData(TType.I32, "Integer")));
        tmpMap.put(_Fields.RECEIVER_ID, new FieldMetaData("receiverId", TFieldRequirementType.DEFAULT, 
                new FieldValueMetaData(TType.I32, "Integer")));
        tmpMap.put(_Fields.HOUSE_RESOURCE_ID, new FieldMetaData("houseResourceId", TFieldRequirementType.DEFAULT, 
                new FieldValueMetaData(TType.I32, "Integer")));
        tmpMap.put(_Fields.SEND_TIME, new FieldMetaData("sendTime", TFieldRequirementType.DEFAULT, 
                new FieldValueMetaData(TType.I64, "Long")));
        tmpMap.put(_Fields.MESSAGE_TYPE, new FieldMetaData("messageType", TFieldRequirementType.DEFAULT, 
                new FieldValueMetaData(TType.I32, "Integer")));
        tmpMap.put(_Fields.SENDER_FIRST_NAME, new FieldMetaData("senderFirstName", TFieldRequirementType.DEFAULT, 
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.SENDER_LAST_NAME, new FieldMetaData("senderLastName", TFieldRequirementType.DEFAULT, 
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.SENDER_LOGO, new FieldMetaData("senderLogo", TFieldRequirementType.DEFAULT, 
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.RECEIVER_FIRST_NAME, new FieldMetaData("receiverFirstName", TFieldRequirementType.DEFAULT, 
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.RECEIVER_LAST_NAME, new FieldMetaData("receiverLastName", TFieldRequirementType.DEFAULT, 
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.RECEIVER_LOGO, new FieldMetaData("receiverLogo", TFieldRequirementType.DEFAULT, 
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.IS_FOR_SELLER, new FieldMetaData("isForSeller", TFieldRequirementType.DEFAULT, 
                new FieldValueMetaData(TType.BOOL)));
        tmpMap.put(_Fields.SENDER_SEX, new FieldMetaData("senderSex", TFieldRequirementType.DEFAULT, 
                new FieldValueMetaData(TType.I32, "Integer")));
        tmpMap.put(_Fields.RECEIVER_SEX, new FieldMetaData("receiverSex", TFieldRequirementType.DEFAULT, 
                new FieldValueMetaData(TType.I32, "Integer")));
        // Only fields 17 to 19 are marked OPTIONAL, the same three the standard writer guards with
        // an isSet check.
        tmpMap.put(_Fields.SENDER_MOBILE, new FieldMetaData("senderMobile", TFieldRequirementType.OPTIONAL, 
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.RECEIVER_MOBILE, new FieldMetaData("receiverMobile", TFieldRequirementType.OPTIONAL, 
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.SESSION_ID, new FieldMetaData("sessionId", TFieldRequirementType.OPTIONAL, 
                new FieldValueMetaData(TType.I64, "Long")));
        // Registered under ConsultDto.class, so library code can look the metadata up by struct
        // class.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(ConsultDto.class, metaDataMap);
    }

    /**
     * Starts with every bit clear and every string null, so each isSet method returns false until
     * a value is assigned.
     */
    public ConsultDto() {
    }

    /**
     * Assigns fields 1 to 16 and marks each primitive one as set. A string parameter counts as set
     * only if it is not null. senderMobile, receiverMobile and sessionId stay unset, so the
     * standard writer omits them until they are assigned.
     */
    public ConsultDto(
      int id,
      String content,
      int senderId,
      int receiverId,
      int houseResourceId,
      long sendTime,
      int messageType,
      String senderFirstName,
      String senderLastName,
      String senderLogo,
      String receiverFirstName,
      String receiverLastName,
      String receiverLogo,
      boolean isForSeller,
      int senderSex,
      int receiverSex)
    {
      // The empty constructor runs first, so the bitfield starts at 0 before the set calls below
      // turn bits on.
      this();
      this.id = id;
      setIdIsSet(true);
      // A null content here simply leaves field 2 unset; there is no separate flag to update.
      this.content = content;
      this.senderId = senderId;
      setSenderIdIsSet(true);
      this.receiverId = receiverId;
      setReceiverIdIsSet(true);
      this.houseResourceId = houseResourceId;
      setHouseResourceIdIsSet(true);
      this.sendTime = sendTime;
      setSendTimeIsSet(true);
      this.messageType = messageType;
      setMessageTypeIsSet(true);
      this.senderFirstName = senderFirstName;
      this.senderLastName = senderLastName;
      this.senderLogo = senderLogo;
      this.receiverFirstName = receiverFirstName;
      this.receiverLastName = receiverLastName;
      this.receiverLogo = receiverLogo;
      this.isForSeller = isForSeller;
      setIsForSellerIsSet(true);
      this.senderSex = senderSex;
      setSenderSexIsSet(true);
      this.receiverSex = receiverSex;
      setReceiverSexIsSet(true);
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public ConsultDto(ConsultDto other) {
      // Copying the whole bitfield at once carries over the set state of all ten primitive fields,
      // sessionId included. That is why the primitive values below are assigned without going
      // through the setters.
      __isset_bitfield = other.__isset_bitfield;
      this.id = other.id;
      if (other.isSetContent()) {
        // Strings are immutable, so sharing the reference gives the same result as copying the
        // text. A null source leaves this field null and unset.
        this.content = other.content;
      }
      this.senderId = other.senderId;
      this.receiverId = other.receiverId;
      this.houseResourceId = other.houseResourceId;
      this.sendTime = other.sendTime;
      this.messageType = other.messageType;
      if (other.isSetSenderFirstName()) {
        this.senderFirstName = other.senderFirstName;
      }
      if (other.isSetSenderLastName()) {
        this.senderLastName = other.senderLastName;
      }
      if (other.isSetSenderLogo()) {
        this.senderLogo = other.senderLogo;
      }
      if (other.isSetReceiverFirstName()) {
        this.receiverFirstName = other.receiverFirstName;
      }
      if (other.isSetReceiverLastName()) {
        this.receiverLastName = other.receiverLastName;
      }
      if (other.isSetReceiverLogo()) {
        this.receiverLogo = other.receiverLogo;
      }
      this.isForSeller = other.isForSeller;
      this.senderSex = other.senderSex;
      this.receiverSex = other.receiverSex;
      if (other.isSetSenderMobile()) {
        this.senderMobile = other.senderMobile;
      }
      if (other.isSetReceiverMobile()) {
        this.receiverMobile = other.receiverMobile;
      }
      // sessionId is copied even when it is unset. Its bit, taken from other above, still decides
      // whether it counts.
      this.sessionId = other.sessionId;
    }

    public ConsultDto deepCopy() {
      // Delegates to the copy constructor. The result is equal to this object under equals, and
      // setters called on either object do not affect the other.
      return new ConsultDto(this);
    }

    @Override
    public void clear() {
      // Each bit is cleared together with its value, so afterwards the object matches a freshly
      // constructed one. Neither reader resets absent fields, so calling this before reading into
      // a reused instance keeps earlier values from leaking through.
      setIdIsSet(false);
      this.id = 0;
      this.content = null;
      setSenderIdIsSet(false);
      this.senderId = 0;
      setReceiverIdIsSet(false);
      this.receiverId = 0;
      setHouseResourceIdIsSet(false);
      this.houseResourceId = 0;
      setSendTimeIsSet(false);
      this.sendTime = 0;
      setMessageTypeIsSet(false);
      this.messageType = 0;
      this.senderFirstName = null;
      this.senderLastName = null;
      this.senderLogo = null;
      this.receiverFirstName = null;
      this.receiverLastName = null;
      this.receiverLogo = null;
      setIsForSellerIsSet(false);
      this.isForSeller = false;
      setSenderSexIsSet(false);
      this.senderSex = 0;
      setReceiverSexIsSet(false);
      this.receiverSex = 0;
      this.senderMobile = null;
      this.receiverMobile = null;
      setSessionIdIsSet(false);
      this.sessionId = 0;
    }

    public int getId() {
      // Returns the stored number whether or not the field is set; use isSetId to tell an assigned
      // 0 from an unassigned one.
      return this.id;
    }

    /**
     * Marks the field as set even for 0. So setId(0) makes isSetId true, and the tuple writer then
     * includes it.
     */
    public ConsultDto setId(int id) {
      this.id = id;
      setIdIsSet(true);
      return this;
    }

    public void unsetId() {
      // Only the bit is cleared and the number stays. After setId(7) then unsetId(), getId still
      // returns 7 and isSetId is false; the standard writer still sends 7, but the tuple writer
      // leaves the field out.
      __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ID_ISSET_ID);
    }

    /** Returns true if field id is set (has been assigned a value) and false otherwise */
    public boolean isSetId() {
      return EncodingUtils.testBit(__isset_bitfield, __ID_ISSET_ID);
    }

    /**
     * Lets reading code assign id directly and then flag it. Passing false has the same effect as
     * unsetId.
     */
    public void setIdIsSet(boolean value) {
      __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ID_ISSET_ID, value);
    }

    public String getContent() {
      return this.content;
    }

    /**
     * Passing null here is the same as calling unsetContent, because a string field counts as set
     * exactly when it is non-null.
     */
    public ConsultDto setContent(String content) {
      this.content = content;
      return this;
    }

    public void unsetContent() {
      this.content = null;
    }

    /** Returns true if field content is set (has been assigned a value) and false otherwise */
    public boolean isSetContent() {
      // An empty string counts as set; only null counts as unset.
      return this.content != null;
    }

    public void setContentIsSet(boolean value) {
      // true is ignored, because a string is set exactly when it is non-null. Only false has any
      // effect, and that effect is to drop the value.
      if (!value) {
        this.content = null;
      }
    }

    public int getSenderId() {
      return this.senderId;
    }

    /**
     * Same pattern as setId: the value and bit 1 change together, and the method returns this so
     * calls can be chained.
     */
    public ConsultDto setSenderId(int senderId) {
      this.senderId = senderId;
      setSenderIdIsSet(true);
      return this;
    }

    public void unsetSenderId() {
      __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SENDERID_ISSET_ID);
    }

    /** Returns true if field senderId is set (has been assigned a value) and false otherwise */
    public boolean isSetSenderId() {
      return EncodingUtils.testBit(__isset_bitfield, __SENDERID_ISSET_ID);
    }

    public void setSenderIdIsSet(boolean value) {
      __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SENDERID_ISSET_ID, value);
    }

    public int getReceiverId() {
      return this.receiverId;
    }

    public ConsultDto setReceiverId(int receiverId) {
      this.receiverId = receiverId;
      setReceiverIdIsSet(true);
      return this;
    }

    public void unsetReceiverId() {
      __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __RECEIVERID_ISSET_ID);
    }

    /** Returns true if field receiverId is set (has been assigned a value) and false otherwise */
    public boolean isSetReceiverId() {
      return EncodingUtils.testBit(__isset_bitfield, __RECEIVERID_ISSET_ID);
    }

    public void setReceiverIdIsSet(boolean value) {
      __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __RECEIVERID_ISSET_ID, value);
    }

    public int getHouseResourceId() {
      return this.houseResourceId;
    }

    public ConsultDto setHouseResourceId(int houseResourceId) {
      this.houseResourceId = houseResourceId;
      setHouseResourceIdIsSet(true);
      return this;
    }

    public void unsetHouseResourceId() {
      __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __HOUSERESOURCEID_ISSET_ID);
    }

    /** Returns true if field houseResourceId is set (has been assigned a value) and false otherwise */
    public boolean isSetHouseResourceId() {
      return EncodingUtils.testBit(__isset_bitfield, __HOUSERESOURCEID_ISSET_ID);
    }

    public void setHouseResourceIdIsSet(boolean value) {
      __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __HOUSERESOURCEID_ISSET_ID, value);
    }

    public long getSendTime() {
      return this.sendTime;
    }

    /**
     * sendTime accepts any long, negative values included, and marks bit 4. The value is not
     * checked against any range.
     */
    public ConsultDto setSendTime(long sendTime) {
      this.sendTime = sendTime;
      setSendTimeIsSet(true);
      return this;
    }

    public void unsetSendTime() {
      __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SENDTIME_ISSET_ID);
    }

    /** Returns true if field sendTime is set (has been assigned a value) and false otherwise */
    public boolean isSetSendTime() {
      return EncodingUtils.testBit(__isset_bitfield, __SENDTIME_ISSET_ID);
    }

    public void setSendTimeIsSet(boolean value) {
      __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SENDTIME_ISSET_ID, value);
    }

    public int getMessageType() {
      return this.messageType;
    }

    public ConsultDto setMessageType(int messageType) {
      this.messageType = messageType;
      setMessageTypeIsSet(true);
      return this;
    }

    public void unsetMessageType() {
      __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __MESSAGETYPE_ISSET_ID);
    }

    /** Returns true if field messageType is set (has been assigned a value) and false otherwise */
    public boolean isSetMessageType() {
      return EncodingUtils.testBit(__isset_bitfield, __MESSAGETYPE_ISSET_ID);
    }

    public void setMessageTypeIsSet(boolean value) {
      __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __MESSAGETYPE_ISSET_ID, value);
    }

    public String getSenderFirstName() {
      return this.senderFirstName;
    }

    /**
     * Like every string setter, this gives no separate set flag. A null argument leaves the field
     * unset, and toString then prints null for it.
     */
    public ConsultDto setSenderFirstName(String senderFirstName) {
      this.senderFirstName = senderFirstName;
      return this;
    }

    public void unsetSenderFirstName() {
      this.senderFirstName = null;
    }

    /** Returns true if field senderFirstName is set (has been assigned a value) and false otherwise */
    public boolean isSetSenderFirstName() {
      return this.senderFirstName != null;
    }

    public void setSenderFirstNameIsSet(boolean value) {
      if (!value) {
        this.senderFirstName = null;
      }
    }

    public String getSenderLastName() {
      return this.senderLastName;
    }

    public ConsultDto setSenderLastName(String senderLastName) {
      this.senderLastName = senderLastName;
      return this;
    }

    public void unsetSenderLastName() {
      this.senderLastName = null;
    }

    /** Returns true if field senderLastName is set (has been assigned a value) and false otherwise */
    public boolean isSetSenderLastName() {
      return this.senderLastName != null;
    }

    public void setSenderLastNameIsSet(boolean value) {
      if (!value) {
        this.senderLastName = null;
      }
    }

    public String getSenderLogo() {
      return this.senderLogo;
    }

    public ConsultDto setSenderLogo(String senderLogo) {
      this.senderLogo = senderLogo;
      return this;
    }

    public void unsetSenderLogo() {
      this.senderLogo = null;
    }

    /** Returns true if field senderLogo is set (has been assigned a value) and false otherwise */
    public boolean isSetSenderLogo() {
      return this.senderLogo != null;
    }

    public void setSenderLogoIsSet(boolean value) {
      if (!value) {
        this.senderLogo = null;
      }
    }

    public String getReceiverFirstName() {
      return this.receiverFirstName;
    }

    public ConsultDto setReceiverFirstName(String receiverFirstName) {
      this.receiverFirstName = receiverFirstName;
      return this;
    }

    public void unsetReceiverFirstName() {
      this.receiverFirstName = null;
    }

    /** Returns true if field receiverFirstName is set (has been assigned a value) and false otherwise */
    public boolean isSetReceiverFirstName() {
      return this.receiverFirstName != null;
    }

    public void setReceiverFirstNameIsSet(boolean value) {
      if (!value) {
        this.receiverFirstName = null;
      }
    }

    public String getReceiverLastName() {
      return this.receiverLastName;
    }

    public ConsultDto setReceiverLastName(String receiverLastName) {
      this.receiverLastName = receiverLastName;
      return this;
    }

    public void unsetReceiverLastName() {
      this.receiverLastName = null;
    }

    /** Returns true if field receiverLastName is set (has been assigned a value) and false otherwise */
    public boolean isSetReceiverLastName() {
      return this.receiverLastName != null;
    }

    public void setReceiverLastNameIsSet(boolean value) {
      if (!value) {
        this.receiverLastName = null;
      }
    }

    public String getReceiverLogo() {
      return this.receiverLogo;
    }

    public ConsultDto setReceiverLogo(String receiverLogo) {
      this.receiverLogo = receiverLogo;
      return this;
    }

    public void unsetReceiverLogo() {
      this.receiverLogo = null;
    }

    /** Returns true if field receiverLogo is set (has been assigned a value) and false otherwise */
    public boolean isSetReceiverLogo() {
      return this.receiverLogo != null;
    }

    public void setReceiverLogoIsSet(boolean value) {
      if (!value) {
        this.receiverLogo = null;
      }
    }

    /**
     * Returns false both when the field is unset and when it was set to false. isSetIsForSeller
     * tells the two cases apart.
     */
    public boolean isIsForSeller() {
      return this.isForSeller;
    }

    /**
     * Marks bit 6 even when false is passed, so an explicit false is sent by the tuple writer
     * while an untouched false is not.
     */
    public ConsultDto setIsForSeller(boolean isForSeller) {
      this.isForSeller = isForSeller;
      setIsForSellerIsSet(true);
      return this;
    }

    public void unsetIsForSeller() {
      __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISFORSELLER_ISSET_ID);
    }

    /** Returns true if field isForSeller is set (has been assigned a value) and false otherwise */
    public boolean isSetIsForSeller() {
      return EncodingUtils.testBit(__isset_bitfield, __ISFORSELLER_ISSET_ID);
    }

    public void setIsForSellerIsSet(boolean value) {
      __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISFORSELLER_ISSET_ID, value);
    }

    public int getSenderSex() {
      return this.senderSex;
    }

    public ConsultDto setSenderSex(int senderSex) {
      this.senderSex = senderSex;
      setSenderSexIsSet(true);
      return this;
    }

    public void unsetSenderSex() {
      __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SENDERSEX_ISSET_ID);
    }

    /** Returns true if field senderSex is set (has been assigned a value) and false otherwise */
    public boolean isSetSenderSex() {
      return EncodingUtils.testBit(__isset_bitfield, __SENDERSEX_ISSET_ID);
    }

    public void setSenderSexIsSet(boolean value) {
      __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SENDERSEX_ISSET_ID, value);
    }

    public int getReceiverSex() {
      return this.receiverSex;
    }

    public ConsultDto setReceiverSex(int receiverSex) {
      this.receiverSex = receiverSex;
      setReceiverSexIsSet(true);
      return this;
    }

    public void unsetReceiverSex() {
      __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __RECEIVERSEX_ISSET_ID);
    }

    /** Returns true if field receiverSex is set (has been assigned a value) and false otherwise */
    public boolean isSetReceiverSex() {
      return EncodingUtils.testBit(__isset_bitfield, __RECEIVERSEX_ISSET_ID);
    }

    public void setReceiverSexIsSet(boolean value) {
      __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __RECEIVERSEX_ISSET_ID, value);
    }

    public String getSenderMobile() {
      return this.senderMobile;
    }

    /**
     * Setting a non-null mobile is what makes field 17 appear in the standard output and in
     * toString; null removes it again.
     */
    public ConsultDto setSenderMobile(String senderMobile) {
      this.senderMobile = senderMobile;
      return this;
    }

    public void unsetSenderMobile() {
      this.senderMobile = null;
    }

    /** Returns true if field senderMobile is set (has been assigned a value) and false otherwise */
    public boolean isSetSenderMobile() {
      return this.senderMobile != null;
    }

    public void setSenderMobileIsSet(boolean value) {
      if (!value) {
        this.senderMobile = null;
      }
    }

    public String getReceiverMobile() {
      return this.receiverMobile;
    }

    public ConsultDto setReceiverMobile(String receiverMobile) {
      this.receiverMobile = receiverMobile;
      return this;
    }

    public void unsetReceiverMobile() {
      this.receiverMobile = null;
    }

    /** Returns true if field receiverMobile is set (has been assigned a value) and false otherwise */
    public boolean isSetReceiverMobile() {
      return this.receiverMobile != null;
    }

    public void setReceiverMobileIsSet(boolean value) {
      if (!value) {
        this.receiverMobile = null;
      }
    }

    public long getSessionId() {
      return this.sessionId;
    }

    /**
     * Setting sessionId, to any value including 0, is what makes the standard writer emit field
     * 19.
     */
    public ConsultDto setSessionId(long sessionId) {
      this.sessionId = sessionId;
      setSessionIdIsSet(true);
      return this;
    }

    public void unsetSessionId() {
      // Clearing bit 9 drops field 19 from both writers and from toString, while getSessionId
      // keeps returning the old number.
      __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SESSIONID_ISSET_ID);
    }

    /** Returns true if field sessionId is set (has been assigned a value) and false otherwise */
    public boolean isSetSessionId() {
      return EncodingUtils.testBit(__isset_bitfield, __SESSIONID_ISSET_ID);
    }

    public void setSessionIdIsSet(boolean value) {
      __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SESSIONID_ISSET_ID, value);
    }

    /**
     * Generic setter keyed by _Fields. A null value unsets the field; otherwise the value is cast
     * to the field's boxed type and passed to the typed setter. A value of the wrong type, such as
     * a Long for ID, throws ClassCastException before anything changes; an Integer for SESSION_ID
     * fails the same way, since that cast is to Long. A null field throws NullPointerException at
     * the switch.
     */
    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case ID:
        if (value == null) {
          unsetId();
        } else {
          // Unboxing happens in the setter call, so the set bit is turned on together with the
          // value.
          setId((Integer)value);
        }
        break;

      case CONTENT:
        if (value == null) {
          unsetContent();
        } else {
          setContent((String)value);
        }
        break;

      case SENDER_ID:
        if (value == null) {
          unsetSenderId();
        } else {
          setSenderId((Integer)value);
        }
        break;

      case RECEIVER_ID:
        if (value == null) {
          unsetReceiverId();
        } else {
          setReceiverId((Integer)value);
        }
        break;

      case HOUSE_RESOURCE_ID:
        if (value == null) {
          unsetHouseResourceId();
        } else {
          setHouseResourceId((Integer)value);
        }
        break;

      case SEND_TIME:
        if (value == null) {
          unsetSendTime();
        } else {
          setSendTime((Long)value);
        }
        break;

      case MESSAGE_TYPE:
        if (value == null) {
          unsetMessageType();
        } else {
          setMessageType((Integer)value);
        }
        break;

      case SENDER_FIRST_NAME:
        if (value == null) {
          unsetSenderFirstName();
        } else {
          setSenderFirstName((String)value);
        }
        break;

      case SENDER_LAST_NAME:
        if (value == null) {
          unsetSenderLastName();
        } else {
          setSenderLastName((String)value);
        }
        break;

      case SENDER_LOGO:
        if (value == null) {
          unsetSenderLogo();
        } else {
          setSenderLogo((String)value);
        }
        break;

      case RECEIVER_FIRST_NAME:
        if (value == null) {
          unsetReceiverFirstName();
        } else {
          setReceiverFirstName((String)value);
        }
        break;

      case RECEIVER_LAST_NAME:
        if (value == null) {
          unsetReceiverLastName();
        } else {
          setReceiverLastName((String)value);
        }
        break;

      case RECEIVER_LOGO:
        if (value == null) {
          unsetReceiverLogo();
        } else {
          setReceiverLogo((String)value);
        }
        break;

      case IS_FOR_SELLER:
        if (value == null) {
          unsetIsForSeller();
        } else {
          setIsForSeller((Boolean)value);
        }
        break;

      case SENDER_SEX:
        if (value == null) {
          unsetSenderSex();
        } else {
          setSenderSex((Integer)value);
        }
        break;

      case RECEIVER_SEX:
        if (value == null) {
          unsetReceiverSex();
        } else {
          setReceiverSex((Integer)value);
        }
        break;

      case SENDER_MOBILE:
        if (value == null) {
          unsetSenderMobile();
        } else {
          setSenderMobile((String)value);
        }
        break;

      case RECEIVER_MOBILE:
        if (value == null) {
          unsetReceiverMobile();
        } else {
          setReceiverMobile((String)value);
        }
        break;

      case SESSION_ID:
        if (value == null) {
          unsetSessionId();
        } else {
          setSessionId((Long)value);
        }
        break;

      }
    }

    /**
     * Boxes primitive values and returns them whether or not the field is set, so an unset id
     * reads as Integer 0 rather than null. Unset strings come back as null.
     */
    public Object getFieldValue(_Fields field) {
      switch (field) {
      case ID:
        return Integer.valueOf(getId());

      case CONTENT:
        return getContent();

      case SENDER_ID:
        return Integer.valueOf(getSenderId());

      case RECEIVER_ID:
        return Integer.valueOf(getReceiverId());

      case HOUSE_RESOURCE_ID:
        return Integer.valueOf(getHouseResourceId());

      case SEND_TIME:
        return Long.valueOf(getSendTime());

      case MESSAGE_TYPE:
        return Integer.valueOf(getMessageType());

      case SENDER_FIRST_NAME:
        return getSenderFirstName();

      case SENDER_LAST_NAME:
        return getSenderLastName();

      case SENDER_LOGO:
        return getSenderLogo();

      case RECEIVER_FIRST_NAME:
        return getReceiverFirstName();

      case RECEIVER_LAST_NAME:
        return getReceiverLastName();

      case RECEIVER_LOGO:
        return getReceiverLogo();

      case IS_FOR_SELLER:
        return Boolean.valueOf(isIsForSeller());

      case SENDER_SEX:
        return Integer.valueOf(getSenderSex());

      case RECEIVER_SEX:
        return Integer.valueOf(getReceiverSex());

      case SENDER_MOBILE:
        return getSenderMobile();

      case RECEIVER_MOBILE:
        return getReceiverMobile();

      case SESSION_ID:
        return Long.valueOf(getSessionId());

      }
      // Not reached with the current nineteen constants, since each has a return above. A null
      // field throws NullPointerException at the switch before this point.
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      // Unlike getFieldValue and setFieldValue, a null field is rejected up front with
      // IllegalArgumentException.
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case ID:
        return isSetId();
      case CONTENT:
        return isSetContent();
      case SENDER_ID:
        return isSetSenderId();
      case RECEIVER_ID:
        return isSetReceiverId();
      case HOUSE_RESOURCE_ID:
        return isSetHouseResourceId();
      case SEND_TIME:
        return isSetSendTime();
      case MESSAGE_TYPE:
        return isSetMessageType();
      case SENDER_FIRST_NAME:
        return isSetSenderFirstName();
      case SENDER_LAST_NAME:
        return isSetSenderLastName();
      case SENDER_LOGO:
        return isSetSenderLogo();
      case RECEIVER_FIRST_NAME:
        return isSetReceiverFirstName();
      case RECEIVER_LAST_NAME:
        return isSetReceiverLastName();
      case RECEIVER_LOGO:
        return isSetReceiverLogo();
      case IS_FOR_SELLER:
        return isSetIsForSeller();
      case SENDER_SEX:
        return isSetSenderSex();
      case RECEIVER_SEX:
        return isSetReceiverSex();
      case SENDER_MOBILE:
        return isSetSenderMobile();
      case RECEIVER_MOBILE:
        return isSetReceiverMobile();
      case SESSION_ID:
        return isSetSessionId();
      }
      throw new IllegalStateException();
    }

    /**
     * Only ConsultDto instances, subclasses included through instanceof, can compare equal;
     * anything else, and null, gives false.
     */
    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof ConsultDto)
        return this.equals((ConsultDto)that);
      return false;
    }

    /**
     * Compares the fields in id order and returns false at the first difference. Primitive fields
     * 1 to 16 are treated as always present, so their values are compared and their set bits
     * ignored. Two objects holding id 0, one set and one unset, are therefore equal. Strings must
     * be both null, or both non-null and equal. sessionId takes part only through its set state
     * and, when set, its value.
     */
    public boolean equals(ConsultDto that) {
      if (that == null)
        return false;

      // Both flags are constant true, so the presence test never fails and only the value
      // comparison below decides.
      boolean this_present_id = true;
      boolean that_present_id = true;
      if (this_present_id || that_present_id) {
        if (!(this_present_id && that_present_id))
          return false;
        if (this.id != that.id)
          return false;
      }

      // The presence flags come from the null test. A null on one side and a value on the other
      // returns false before equals is called, which keeps the dereference below from ever seeing
      // null.
      boolean this_present_content = true && this.isSetContent();
      boolean that_present_content = true && that.isSetContent();
      if (this_present_content || that_present_content) {
        if (!(this_present_content && that_present_content))
          return false;
        // String equality is exact and case-sensitive.
        if (!this.content.equals(that.content))
          return false;
      }

      boolean this_present_senderId = true;
      boolean that_present_senderId = true;
      if (this_present_senderId || that_present_senderId) {
        if (!(this_present_senderId && that_present_senderId))
          return false;
        if (this.senderId != that.senderId)
          return false;
      }

      boolean this_present_receiverId = true;
      boolean that_present_receiverId = true;
      if (this_present_receiverId || that_present_receiverId) {
        if (!(this_present_receiverId && that_present_receiverId))
          return false;
        if (this.receiverId != that.receiverId)
          return false;
      }

      boolean this_present_houseResourceId = true;
      boolean that_present_houseResourceId = true;
      if (this_present_houseResourceId || that_present_houseResourceId) {
        if (!(this_present_houseResourceId && that_present_houseResourceId))
          return false;
        if (this.houseResourceId != that.houseResourceId)
          return false;
      }

      boolean this_present_sendTime = true;
      boolean that_present_sendTime = true;
      if (this_present_sendTime || that_present_sendTime) {
        if (!(this_present_sendTime && that_present_sendTime))
          return false;
        if (this.sendTime != that.sendTime)
          return false;
      }

      boolean this_present_messageType = true;
      boolean that_present_messageType = true;
      if (this_present_messageType || that_present_messageType) {
        if (!(this_present_messageType && that_present_messageType))
          return false;
        if (this.messageType != that.messageType)
          return false;
      }

      boolean this_present_senderFirstName = true && this.isSetSenderFirstName();
      boolean that_present_senderFirstName = true && that.isSetSenderFirstName();
      if (this_present_senderFirstName || that_present_senderFirstName) {
        if (!(this_present_senderFirstName && that_present_senderFirstName))
          return false;
        if (!this.senderFirstName.equals(that.senderFirstName))
          return false;
      }

      boolean this_present_senderLastName = true && this.isSetSenderLastName();
      boolean that_present_senderLastName = true && that.isSetSenderLastName();
      if (this_present_senderLastName || that_present_senderLastName) {
        if (!(this_present_senderLastName && that_present_senderLastName))
          return false;
        if (!this.senderLastName.equals(that.senderLastName))
          return false;
      }

      boolean this_present_senderLogo = true && this.isSetSenderLogo();
      boolean that_present_senderLogo = true && that.isSetSenderLogo();
      if (this_present_senderLogo || that_present_senderLogo) {
        if (!(this_present_senderLogo && that_present_senderLogo))
          return false;
        if (!this.senderLogo.equals(that.senderLogo))
          return false;
      }

      boolean this_present_receiverFirstName = true && this.isSetReceiverFirstName();
      boolean that_present_receiverFirstName = true && that.isSetReceiverFirstName();
      if (this_present_receiverFirstName || that_present_receiverFirstName) {
        if (!(this_present_receiverFirstName && that_present_receiverFirstName))
          return false;
        if (!this.receiverFirstName.equals(that.receiverFirstName))
          return false;
      }

      boolean this_present_receiverLastName = true && this.isSetReceiverLastName();
      boolean that_present_receiverLastName = true && that.isSetReceiverLastName();
      if (this_present_receiverLastName || that_present_receiverLastName) {
        if (!(this_present_receiverLastName && that_present_receiverLastName))
          return false;
        if (!this.receiverLastName.equals(that.receiverLastName))
          return false;
      }

      boolean this_present_receiverLogo = true && this.isSetReceiverLogo();
      boolean that_present_receiverLogo = true && that.isSetReceiverLogo();
      if (this_present_receiverLogo || that_present_receiverLogo) {
        if (!(this_present_receiverLogo && that_present_receiverLogo))
          return false;
        if (!this.receiverLogo.equals(that.receiverLogo))
          return false;
      }

      // Like the other primitives, isForSeller is compared by value even when unset on one or both
      // sides.
      boolean this_present_isForSeller = true;
      boolean that_present_isForSeller = true;
      if (this_present_isForSeller || that_present_isForSeller) {
        if (!(this_present_isForSeller && that_present_isForSeller))
          return false;
        if (this.isForSeller != that.isForSeller)
          return false;
      }

      boolean this_present_senderSex = true;
      boolean that_present_senderSex = true;
      if (this_present_senderSex || that_present_senderSex) {
        if (!(this_present_senderSex && that_present_senderSex))
          return false;
        if (this.senderSex != that.senderSex)
          return false;
      }

      boolean this_present_receiverSex = true;
      boolean that_present_receiverSex = true;
      if (this_present_receiverSex || that_present_receiverSex) {
        if (!(this_present_receiverSex && that_present_receiverSex))
          return false;
        if (this.receiverSex != that.receiverSex)
          return false;
      }

      boolean this_present_senderMobile = true && this.isSetSenderMobile();
      boolean that_present_senderMobile = true && that.isSetSenderMobile();
      if (this_present_senderMobile || that_present_senderMobile) {
        if (!(this_present_senderMobile && that_present_senderMobile))
          return false;
        if (!this.senderMobile.equals(that.senderMobile))
          return false;
      }

      boolean this_present_receiverMobile = true && this.isSetReceiverMobile();
      boolean that_present_receiverMobile = true && that.isSetReceiverMobile();
      if (this_present_receiverMobile || that_present_receiverMobile) {
        if (!(this_present_receiverMobile && that_present_receiverMobile))
          return false;
        if (!this.receiverMobile.equals(that.receiverMobile))
          return false;
      }

      // sessionId is the only primitive whose set bit takes part. One side set and the other unset
      // returns false even if both stored values are 0.
      boolean this_present_sessionId = true && this.isSetSessionId();
      boolean that_present_sessionId = true && that.isSetSessionId();
      if (this_present_sessionId || that_present_sessionId) {
        if (!(this_present_sessionId && that_present_sessionId))
          return false;
        if (this.sessionId != that.sessionId)
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    @Override
    public int compareTo(ConsultDto other) {
      // Objects of different runtime classes are ordered by class name, so subclasses sort apart
      // from ConsultDto. A null other throws NullPointerException at getClass.
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      // For each field in id order, the set flags are compared first and then, only if both sides
      // are set, the values. Unlike equals, set bits count for primitive fields here, so two
      // objects that are equal can still compare nonzero when one has an unset primitive field.
      int lastComparison = 0;

      // Boolean order puts false before true. An object with id unset sorts before one with id
      // set, whatever numbers the two hold.
      lastComparison = Boolean.valueOf(isSetId()).compareTo(other.isSetId());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetId()) {
        // Reached only when both sides are set, because the flags were just found to be equal.
        lastComparison = TBaseHelper.compareTo(this.id, other.id);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetContent()).compareTo(other.isSetContent());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetContent()) {
        // Strings use natural String order, so "apple" comes before "banana". Both are non-null
        // here, since both are set.
        lastComparison = TBaseHelper.compareTo(this.content, other.content);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetSenderId()).compareTo(other.isSetSenderId());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSenderId()) {
        // Ints compare numerically, so a senderId of -1 sorts before 0.
        lastComparison = TBaseHelper.compareTo(this.senderId, other.senderId);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetReceiverId()).compareTo(other.isSetReceiverId());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetReceiverId()) {
        lastComparison = TBaseHelper.compareTo(this.receiverId, other.receiverId);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetHouseResourceId()).compareTo(other.isSetHouseResourceId());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetHouseResourceId()) {
        lastComparison = TBaseHelper.compareTo(this.houseResourceId, other.houseResourceId);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetSendTime()).compareTo(other.isSetSendTime());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSendTime()) {
        // sendTime compares as a long, so values beyond the int range still order correctly.
        lastComparison = TBaseHelper.compareTo(this.sendTime, other.sendTime);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetMessageType()).compareTo(other.isSetMessageType());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetMessageType()) {
        lastComparison = TBaseHelper.compareTo(this.messageType, other.messageType);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetSenderFirstName()).compareTo(other.isSetSenderFirstName());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSenderFirstName()) {
        lastComparison = TBaseHelper.compareTo(this.senderFirstName, other.senderFirstName);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetSenderLastName()).compareTo(other.isSetSenderLastName());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSenderLastName()) {
        lastComparison = TBaseHelper.compareTo(this.senderLastName, other.senderLastName);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetSenderLogo()).compareTo(other.isSetSenderLogo());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSenderLogo()) {
        lastComparison = TBaseHelper.compareTo(this.senderLogo, other.senderLogo);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetReceiverFirstName()).compareTo(other.isSetReceiverFirstName());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetReceiverFirstName()) {
        lastComparison = TBaseHelper.compareTo(this.receiverFirstName, other.receiverFirstName);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetReceiverLastName()).compareTo(other.isSetReceiverLastName());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetReceiverLastName()) {
        lastComparison = TBaseHelper.compareTo(this.receiverLastName, other.receiverLastName);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetReceiverLogo()).compareTo(other.isSetReceiverLogo());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetReceiverLogo()) {
        lastComparison = TBaseHelper.compareTo(this.receiverLogo, other.receiverLogo);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetIsForSeller()).compareTo(other.isSetIsForSeller());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetIsForSeller()) {
        // For isForSeller, false orders before true.
        lastComparison = TBaseHelper.compareTo(this.isForSeller, other.isForSeller);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetSenderSex()).compareTo(other.isSetSenderSex());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSenderSex()) {
        lastComparison = TBaseHelper.compareTo(this.senderSex, other.senderSex);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetReceiverSex()).compareTo(other.isSetReceiverSex());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetReceiverSex()) {
        lastComparison = TBaseHelper.compareTo(this.receiverSex, other.receiverSex);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetSenderMobile()).compareTo(other.isSetSenderMobile());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSenderMobile()) {
        lastComparison = TBaseHelper.compareTo(this.senderMobile, other.senderMobile);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetReceiverMobile()).compareTo(other.isSetReceiverMobile());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetReceiverMobile()) {
        lastComparison = TBaseHelper.compareTo(this.receiverMobile, other.receiverMobile);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      // sessionId is the last key. Its set state and value decide only when all eighteen earlier
      // fields matched.
      lastComparison = Boolean.valueOf(isSetSessionId()).compareTo(other.isSetSessionId());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSessionId()) {
        lastComparison = TBaseHelper.compareTo(this.sessionId, other.sessionId);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      // All nineteen fields matched in set state and, where set, in value.
      return 0;
    }

    /**
     * Maps a wire id to its _Fields constant, giving null for unknown ids.
     */
    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(TProtocol iprot) throws TException {
      // Dispatches on the protocol: a TTupleProtocol reports TupleScheme and gets the tuple
      // reader, others report StandardScheme. A new scheme object is built for each call. The read
      // fills this object in place and does not clear fields that are absent from the input.
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
      // Uses the same dispatch as read. Writing does not change this object.
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      // Fields 1 to 16 are always printed, with null for unset strings and the stored number for
      // unset primitives. Fields 17 to 19 appear only when set. A fresh object prints id:0,
      // content:null and so on through receiverSex:0, then the closing parenthesis.
      StringBuilder sb = new StringBuilder("ConsultDto(");
      // first becomes false after the first field and stays false, so every later entry is
      // preceded by a comma and a space.
      boolean first = true;

      sb.append("id:");
      sb.append(this.id);
      first = false;
      if (!first) sb.append(", ");
      sb.append("content:");
      if (this.content == null) {
        sb.append("null");
      } else {
        sb.append(this.content);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("senderId:");
      sb.append(this.senderId);
      first = false;
      if (!first) sb.append(", ");
      sb.append("receiverId:");
      sb.append(this.receiverId);
      first = false;
      if (!first) sb.append(", ");
      sb.append("houseResourceId:");
      sb.append(this.houseResourceId);
      first = false;
      if (!first) sb.append(", ");
      sb.append("sendTime:");
      sb.append(this.sendTime);
      first = false;
      if (!first) sb.append(", ");
      sb.append("messageType:");
      sb.append(this.messageType);
      first = false;
      if (!first) sb.append(", ");
      sb.append("senderFirstName:");
      if (this.senderFirstName == null) {
        sb.append("null");
      } else {
        sb.append(this.senderFirstName);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("senderLastName:");
      if (this.senderLastName == null) {
        sb.append("null");
      } else {
        sb.append(this.senderLastName);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("senderLogo:");
      if (this.senderLogo == null) {
        sb.append("null");
      } else {
        sb.append(this.senderLogo);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("receiverFirstName:");
      if (this.receiverFirstName == null) {
        sb.append("null");
      } else {
        sb.append(this.receiverFirstName);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("receiverLastName:");
      if (this.receiverLastName == null) {
        sb.append("null");
      } else {
        sb.append(this.receiverLastName);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("receiverLogo:");
      if (this.receiverLogo == null) {
        sb.append("null");
      } else {
        sb.append(this.receiverLogo);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("isForSeller:");
      sb.append(this.isForSeller);
      first = false;
      if (!first) sb.append(", ");
      sb.append("senderSex:");
      sb.append(this.senderSex);
      first = false;
      if (!first) sb.append(", ");
      sb.append("receiverSex:");
      sb.append(this.receiverSex);
      first = false;
      // When an optional field is unset, its entry and its separator are left out entirely, so no
      // "senderMobile:" label appears.
      if (isSetSenderMobile()) {
        if (!first) sb.append(", ");
        sb.append("senderMobile:");
        if (this.senderMobile == null) {
          sb.append("null");
        } else {
          sb.append(this.senderMobile);
        }
        first = false;
      }
      if (isSetReceiverMobile()) {
        if (!first) sb.append(", ");
        sb.append("receiverMobile:");
        if (this.receiverMobile == null) {
          sb.append("null");
        } else {
          sb.append(this.receiverMobile);
        }
        first = false;
      }
      // sessionId appears only when bit 9 is set, regardless of the number stored.
      if (isSetSessionId()) {
        if (!first) sb.append(", ");
        sb.append("sessionId:");
        sb.append(this.sessionId);
        first = false;
      }
      sb.append(")");
      return sb.toString();
    }

    public void validate() {
    }

    /**
     * Java serialization writes the whole struct in the compact protocol into the object stream. A
     * TException is rethrown wrapped in IOException, since writeObject may only throw IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
      try {
        write(new TCompactProtocol(new TIOStreamTransport(out)));
      } catch (TException te) {
        throw new IOException(te);
      }
    }

    private void readObject(ObjectInputStream in) throws IOException {
      try {
        // Java deserialization does not run the default constructor, so the isset bits are reset here.
        __isset_bitfield = 0;
        // Reads back what writeObject produced. The compact protocol reports the standard scheme,
        // so this goes through the field-tagged reader, which skips ids it does not know.
        read(new TCompactProtocol(new TIOStreamTransport(in)));
      } catch (TException te) {
        // Protocol failures while reading, for example an input that ends early, surface as an
        // IOException wrapping the TException.
        throw new IOException(te);
      }
    }

    /**
     * Returns a new scheme on each call. The scheme keeps no state between calls, so sharing it
     * would also work.
     */
    private static class ConsultDtoStandardSchemeFactory implements SchemeFactory {
      public ConsultDtoStandardScheme getScheme() {
        return new ConsultDtoStandardScheme();
      }
    }

    /**
     * Field-tagged encoding: every value is preceded by its id and type. Input may therefore
     * arrive in any order, omit fields or carry unknown ones.
     */
    private static class ConsultDtoStandardScheme extends StandardScheme<ConsultDto> {

      /**
       * Reads field headers until STOP. A known id is accepted only with its declared type; a
       * match is assigned directly and flagged, while a wrong type or an unknown id is skipped so
       * the stream stays aligned. For example, field 6 arriving as I32 is skipped, and sendTime
       * keeps its previous value and set state. A field read twice keeps the later value.
       */
      public void read(TProtocol iprot, ConsultDto struct) throws TException {
        TField schemeField;
        // Paired with readStructEnd after the loop; the protocol may track nesting between the two
        // calls.
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          // STOP marks the end of the struct's fields. No id or value follows it.
          if (schemeField.type == TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // ID
              if (schemeField.type == TType.I32) {
                // The bit is set right after the read so that isSetId reports the value that came
                // in.
                struct.id = iprot.readI32();
                struct.setIdIsSet(true);
              } else { 
                // skip consumes the whole value of the given type, nested containers included, so
                // the next readFieldBegin starts at a field header.
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // CONTENT
              if (schemeField.type == TType.STRING) {
                struct.content = iprot.readString();
                // Has no effect for a string field: true is ignored, and content is already
                // non-null from the read above.
                struct.setContentIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 3: // SENDER_ID
              if (schemeField.type == TType.I32) {
                struct.senderId = iprot.readI32();
                struct.setSenderIdIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 4: // RECEIVER_ID
              if (schemeField.type == TType.I32) {
                struct.receiverId = iprot.readI32();
                struct.setReceiverIdIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 5: // HOUSE_RESOURCE_ID
              if (schemeField.type == TType.I32) {
                struct.houseResourceId = iprot.readI32();
                struct.setHouseResourceIdIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 6: // SEND_TIME
              if (schemeField.type == TType.I64) {
                // Only an I64 header reaches this read. A sendTime sent with any other type leaves
                // the field untouched.
                struct.sendTime = iprot.readI64();
                struct.setSendTimeIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 7: // MESSAGE_TYPE
              if (schemeField.type == TType.I32) {
                struct.messageType = iprot.readI32();
                struct.setMessageTypeIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 8: // SENDER_FIRST_NAME
              if (schemeField.type == TType.STRING) {
                struct.senderFirstName = iprot.readString();
                struct.setSenderFirstNameIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 9: // SENDER_LAST_NAME
              if (schemeField.type == TType.STRING) {
                struct.senderLastName = iprot.readString();
                struct.setSenderLastNameIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 10: // SENDER_LOGO
              if (schemeField.type == TType.STRING) {
                struct.senderLogo = iprot.readString();
                struct.setSenderLogoIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 11: // RECEIVER_FIRST_NAME
              if (schemeField.type == TType.STRING) {
                struct.receiverFirstName = iprot.readString();
                struct.setReceiverFirstNameIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 12: // RECEIVER_LAST_NAME
              if (schemeField.type == TType.STRING) {
                struct.receiverLastName = iprot.readString();
                struct.setReceiverLastNameIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 13: // RECEIVER_LOGO
              if (schemeField.type == TType.STRING) {
                struct.receiverLogo = iprot.readString();
                struct.setReceiverLogoIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 14: // IS_FOR_SELLER
              if (schemeField.type == TType.BOOL) {
                struct.isForSeller = iprot.readBool();
                struct.setIsForSellerIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 15: // SENDER_SEX
              if (schemeField.type == TType.I32) {
                struct.senderSex = iprot.readI32();
                struct.setSenderSexIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 16: // RECEIVER_SEX
              if (schemeField.type == TType.I32) {
                struct.receiverSex = iprot.readI32();
                struct.setReceiverSexIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 17: // SENDER_MOBILE
              if (schemeField.type == TType.STRING) {
                struct.senderMobile = iprot.readString();
                struct.setSenderMobileIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 18: // RECEIVER_MOBILE
              if (schemeField.type == TType.STRING) {
                struct.receiverMobile = iprot.readString();
                struct.setReceiverMobileIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 19: // SESSION_ID
              if (schemeField.type == TType.I64) {
                // Reading field 19 is what sets bit 9. Without it, sessionId stays unset and a
                // later standard write will not send it.
                struct.sessionId = iprot.readI64();
                struct.setSessionIdIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            // Unknown ids are skipped rather than rejected, so input that carries extra fields
            // still reads.
            default:
              TProtocolUtil.skip(iprot, schemeField.type);
          }
          // Called after every header that was not STOP, including after a skip, so the protocol's
          // per-field state stays balanced.
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        struct.validate();
      }

      /**
       * Writes the fields in id order. Primitive fields 1 to 16 are written from their stored
       * values even when unset, strings only when non-null, and the optional fields only when set.
       * A fresh object therefore writes ids 1, 3, 4, 5, 6, 7, 14, 15 and 16, all as zero or false,
       * and then STOP.
       */
      public void write(TProtocol oprot, ConsultDto struct) throws TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        // id is sent even when it was never set, as 0, so a standard reader always marks it set.
        oprot.writeFieldBegin(ID_FIELD_DESC);
        oprot.writeI32(struct.id);
        oprot.writeFieldEnd();
        // A null content omits field 2. A reader then leaves content as it was, which is null on a
        // fresh object.
        if (struct.content != null) {
          oprot.writeFieldBegin(CONTENT_FIELD_DESC);
          oprot.writeString(struct.content);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(SENDER_ID_FIELD_DESC);
        oprot.writeI32(struct.senderId);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(RECEIVER_ID_FIELD_DESC);
        oprot.writeI32(struct.receiverId);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(HOUSE_RESOURCE_ID_FIELD_DESC);
        oprot.writeI32(struct.houseResourceId);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(SEND_TIME_FIELD_DESC);
        oprot.writeI64(struct.sendTime);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(MESSAGE_TYPE_FIELD_DESC);
        oprot.writeI32(struct.messageType);
        oprot.writeFieldEnd();
        if (struct.senderFirstName != null) {
          oprot.writeFieldBegin(SENDER_FIRST_NAME_FIELD_DESC);
          oprot.writeString(struct.senderFirstName);
          oprot.writeFieldEnd();
        }
        if (struct.senderLastName != null) {
          oprot.writeFieldBegin(SENDER_LAST_NAME_FIELD_DESC);
          oprot.writeString(struct.senderLastName);
          oprot.writeFieldEnd();
        }
        if (struct.senderLogo != null) {
          oprot.writeFieldBegin(SENDER_LOGO_FIELD_DESC);
          oprot.writeString(struct.senderLogo);
          oprot.writeFieldEnd();
        }
        if (struct.receiverFirstName != null) {
          oprot.writeFieldBegin(RECEIVER_FIRST_NAME_FIELD_DESC);
          oprot.writeString(struct.receiverFirstName);
          oprot.writeFieldEnd();
        }
        if (struct.receiverLastName != null) {
          oprot.writeFieldBegin(RECEIVER_LAST_NAME_FIELD_DESC);
          oprot.writeString(struct.receiverLastName);
          oprot.writeFieldEnd();
        }
        if (struct.receiverLogo != null) {
          oprot.writeFieldBegin(RECEIVER_LOGO_FIELD_DESC);
          oprot.writeString(struct.receiverLogo);
          oprot.writeFieldEnd();
        }
        // isForSeller is written as false when it was never set.
        oprot.writeFieldBegin(IS_FOR_SELLER_FIELD_DESC);
        oprot.writeBool(struct.isForSeller);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(SENDER_SEX_FIELD_DESC);
        oprot.writeI32(struct.senderSex);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(RECEIVER_SEX_FIELD_DESC);
        oprot.writeI32(struct.receiverSex);
        oprot.writeFieldEnd();
        if (struct.senderMobile != null) {
          if (struct.isSetSenderMobile()) {
            oprot.writeFieldBegin(SENDER_MOBILE_FIELD_DESC);
            oprot.writeString(struct.senderMobile);
            oprot.writeFieldEnd();
          }
        }
        if (struct.receiverMobile != null) {
          if (struct.isSetReceiverMobile()) {
            oprot.writeFieldBegin(RECEIVER_MOBILE_FIELD_DESC);
            oprot.writeString(struct.receiverMobile);
            oprot.writeFieldEnd();
          }
        }
        // sessionId has no null state, so only its set bit decides. The number held by an unset
        // sessionId is never written.
        if (struct.isSetSessionId()) {
          oprot.writeFieldBegin(SESSION_ID_FIELD_DESC);
          oprot.writeI64(struct.sessionId);
          oprot.writeFieldEnd();
        }
        // The stop marker closes the field list; the reader's loop ends when it sees it.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    /**
     * Builds a new tuple scheme for each read or write call.
     */
    private static class ConsultDtoTupleSchemeFactory implements SchemeFactory {
      public ConsultDtoTupleScheme getScheme() {
        return new ConsultDtoTupleScheme();
      }
    }

    /**
     * Tuple encoding has no field headers or ids, only a presence mask followed by the set values.
     * Both ends must therefore agree on the field order and count, and unknown fields cannot be
     * skipped.
     */
    private static class ConsultDtoTupleScheme extends TupleScheme<ConsultDto> {

      @Override
      public void write(TProtocol prot, ConsultDto struct) throws TException {
        // The cast requires a TTupleProtocol. The schemes map routes only protocols that report
        // TupleScheme here.
        TTupleProtocol oprot = (TTupleProtocol) prot;
        // Bit n stands for field id n+1: bit 0 for id, bit 18 for sessionId. Unlike the standard
        // writer, unset primitives are left out here.
        BitSet optionals = new BitSet();
        if (struct.isSetId()) {
          optionals.set(0);
        }
        if (struct.isSetContent()) {
          optionals.set(1);
        }
        if (struct.isSetSenderId()) {
          optionals.set(2);
        }
        if (struct.isSetReceiverId()) {
          optionals.set(3);
        }
        if (struct.isSetHouseResourceId()) {
          optionals.set(4);
        }
        if (struct.isSetSendTime()) {
          optionals.set(5);
        }
        if (struct.isSetMessageType()) {
          optionals.set(6);
        }
        if (struct.isSetSenderFirstName()) {
          optionals.set(7);
        }
        if (struct.isSetSenderLastName()) {
          optionals.set(8);
        }
        if (struct.isSetSenderLogo()) {
          optionals.set(9);
        }
        if (struct.isSetReceiverFirstName()) {
          optionals.set(10);
        }
        if (struct.isSetReceiverLastName()) {
          optionals.set(11);
        }
        if (struct.isSetReceiverLogo()) {
          optionals.set(12);
        }
        if (struct.isSetIsForSeller()) {
          optionals.set(13);
        }
        if (struct.isSetSenderSex()) {
          optionals.set(14);
        }
        if (struct.isSetReceiverSex()) {
          optionals.set(15);
        }
        // Bits 16 to 18 belong to the optional fields, but this scheme handles them the same way
        // as the other sixteen.
        if (struct.isSetSenderMobile()) {
          optionals.set(16);
        }
        if (struct.isSetReceiverMobile()) {
          optionals.set(17);
        }
        if (struct.isSetSessionId()) {
          optionals.set(18);
        }
        // Writes the 19-bit mask first, and the reader must read the same count. For example, with
        // only id=3 and content="hi" set, bits 0 and 1 are on, then writeI32(3) follows, then
        // writeString("hi").
        oprot.writeBitSet(optionals, 19);
        // Values follow in the same order as the bits. Changing the order of these blocks without
        // changing the reader would misread every later value.
        if (struct.isSetId()) {
          oprot.writeI32(struct.id);
        }
        if (struct.isSetContent()) {
          oprot.writeString(struct.content);
        }
        if (struct.isSetSenderId()) {
          oprot.writeI32(struct.senderId);
        }
        if (struct.isSetReceiverId()) {
          oprot.writeI32(struct.receiverId);
        }
        if (struct.isSetHouseResourceId()) {
          oprot.writeI32(struct.houseResourceId);
        }
        if (struct.isSetSendTime()) {
          oprot.writeI64(struct.sendTime);
        }
        if (struct.isSetMessageType()) {
          oprot.writeI32(struct.messageType);
        }
        if (struct.isSetSenderFirstName()) {
          oprot.writeString(struct.senderFirstName);
        }
        if (struct.isSetSenderLastName()) {
          oprot.writeString(struct.senderLastName);
        }
        if (struct.isSetSenderLogo()) {
          oprot.writeString(struct.senderLogo);
        }
        if (struct.isSetReceiverFirstName()) {
          oprot.writeString(struct.receiverFirstName);
        }
        if (struct.isSetReceiverLastName()) {
          oprot.writeString(struct.receiverLastName);
        }
        if (struct.isSetReceiverLogo()) {
          oprot.writeString(struct.receiverLogo);
        }
        if (struct.isSetIsForSeller()) {
          oprot.writeBool(struct.isForSeller);
        }
        if (struct.isSetSenderSex()) {
          oprot.writeI32(struct.senderSex);
        }
        if (struct.isSetReceiverSex()) {
          oprot.writeI32(struct.receiverSex);
        }
        if (struct.isSetSenderMobile()) {
          oprot.writeString(struct.senderMobile);
        }
        if (struct.isSetReceiverMobile()) {
          oprot.writeString(struct.receiverMobile);
        }
        if (struct.isSetSessionId()) {
          oprot.writeI64(struct.sessionId);
        }
      }

      @Override
      public void read(TProtocol prot, ConsultDto struct) throws TException {
        // The cast needs the same TTupleProtocol type that the writer used.
        TTupleProtocol iprot = (TTupleProtocol) prot;
        // The count of 19 must equal the count used in write. The mask tells which values follow
        // and in what order.
        BitSet incoming = iprot.readBitSet(19);
        // Fields whose bit is clear are not touched, so a reused object keeps earlier values; call
        // clear first to start from an empty object.
        if (incoming.get(0)) {
          struct.id = iprot.readI32();
          // Unlike the standard reader, there is no type check. The mask alone decides what is
          // read and how many bytes are consumed.
          struct.setIdIsSet(true);
        }
        if (incoming.get(1)) {
          // The set call after a string read has no effect; the non-null value itself marks the
          // field as set.
          struct.content = iprot.readString();
          struct.setContentIsSet(true);
        }
        if (incoming.get(2)) {
          struct.senderId = iprot.readI32();
          struct.setSenderIdIsSet(true);
        }
        if (incoming.get(3)) {
          struct.receiverId = iprot.readI32();
          struct.setReceiverIdIsSet(true);
        }
        if (incoming.get(4)) {
          struct.houseResourceId = iprot.readI32();
          struct.setHouseResourceIdIsSet(true);
        }
        if (incoming.get(5)) {
          struct.sendTime = iprot.readI64();
          struct.setSendTimeIsSet(true);
        }
        if (incoming.get(6)) {
          struct.messageType = iprot.readI32();
          struct.setMessageTypeIsSet(true);
        }
        if (incoming.get(7)) {
          struct.senderFirstName = iprot.readString();
          struct.setSenderFirstNameIsSet(true);
        }
        if (incoming.get(8)) {
          struct.senderLastName = iprot.readString();
          struct.setSenderLastNameIsSet(true);
        }
        if (incoming.get(9)) {
          struct.senderLogo = iprot.readString();
          struct.setSenderLogoIsSet(true);
        }
        if (incoming.get(10)) {
          struct.receiverFirstName = iprot.readString();
          struct.setReceiverFirstNameIsSet(true);
        }
        if (incoming.get(11)) {
          struct.receiverLastName = iprot.readString();
          struct.setReceiverLastNameIsSet(true);
        }
        if (incoming.get(12)) {
          struct.receiverLogo = iprot.readString();
          struct.setReceiverLogoIsSet(true);
        }
        if (incoming.get(13)) {
          struct.isForSeller = iprot.readBool();
          struct.setIsForSellerIsSet(true);
        }
        if (incoming.get(14)) {
          struct.senderSex = iprot.readI32();
          struct.setSenderSexIsSet(true);
        }
        if (incoming.get(15)) {
          struct.receiverSex = iprot.readI32();
          struct.setReceiverSexIsSet(true);
        }
        if (incoming.get(16)) {
          struct.senderMobile = iprot.readString();
          struct.setSenderMobileIsSet(true);
        }
        if (incoming.get(17)) {
          struct.receiverMobile = iprot.readString();
          struct.setReceiverMobileIsSet(true);
        }
        if (incoming.get(18)) {
          // The last value in the stream. After it the tuple form has no end marker, so the reader
          // stops exactly here.
          struct.sessionId = iprot.readI64();
          struct.setSessionIdIsSet(true);
        }
      }
    }

  }
