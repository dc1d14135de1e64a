/*
 * Holds one record of a 64-bit id and five boolean flags, and reads and writes it through Apache
 * Thrift protocols. Each field has a value plus one bit in a shared isset byte. Setters and the
 * all-values constructor turn a bit on, the unset methods and clear turn it off, and both read
 * paths turn it on only for fields they decode. read and write pick a scheme by the protocol's
 * scheme class: the standard scheme writes every field tagged with its id and type, while the
 * tuple scheme writes a six-bit presence mask and then only the set values. Java serialization
 * goes through the compact protocol.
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
import org.apache.thrift.transport.TTransportException;

public class HouseCredit implements Serializable, Cloneable, Comparable<HouseCredit>, TBase<HouseCredit, HouseCredit._Fields> {
  /**
   * Struct name that the standard scheme passes to writeStructBegin.
   */
  private static final TStruct STRUCT_DESC = new TStruct("HouseCredit");

  /**
   * The ids 1 to 6 and wire types here must match the cases in the standard reader, findByThriftId
   * and the _Fields constants. If an id changes in only one place, data written by one side is
   * skipped by the other.
   */
  private static final TField ID_FIELD_DESC = new TField("id", TType.I64, (short)1);
  private static final TField ON_LINE_AUTHORIZED_FIELD_DESC = new TField("onLineAuthorized", TType.BOOL, (short)2);
  private static final TField HAS_INFO_FIELD_DESC = new TField("hasInfo", TType.BOOL, (short)3);
  private static final TField HAS_PICTURE_FIELD_DESC = new TField("hasPicture", TType.BOOL, (short)4);
  private static final TField HAS_HOUSE_SHAPE_FIELD_DESC = new TField("hasHouseShape", TType.BOOL, (short)5);
  private static final TField HAS_CHECK_IN_FIELD_DESC = new TField("hasCheckIn", TType.BOOL, (short)6);

  /**
   * read and write look up this map with the protocol's getScheme(). Only protocols that report
   * StandardScheme or TupleScheme work; any other scheme class makes get return null, and the call
   * fails with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new HouseCreditStandardSchemeFactory());
    schemes.put(TupleScheme.class, new HouseCreditTupleSchemeFactory());
  }

  /**
   * A primitive, so an unset id still holds a number: 0 on a fresh object, or the last value after
   * unsetId.
   */
  public long id;
  public boolean onLineAuthorized;
  /**
   * 房产信息
   */
  public boolean hasInfo;
  /**
   * 房产照片
   */
  public boolean hasPicture;
  /**
   * 户型结构
   */
  public boolean hasHouseShape;
  /**
   * 签到信息
   */
  public boolean hasCheckIn;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant pairs the wire id used by findByThriftId with the exact name used by
     * findByName.
     */
    ID((short)1, "id"),
    ON_LINE_AUTHORIZED((short)2, "onLineAuthorized"),
    /**
     * 房产信息
     */
    HAS_INFO((short)3, "hasInfo"),
    /**
     * 房产照片
     */
    HAS_PICTURE((short)4, "hasPicture"),
    /**
     * 户型结构
     */
    HAS_HOUSE_SHAPE((short)5, "hasHouseShape"),
    /**
     * 签到信息
     */
    HAS_CHECK_IN((short)6, "hasCheckIn");

    /**
     * Filled once from every constant in the static block below. Lookups are exact and
     * case-sensitive, and an unknown name gives null.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Maps a wire id to its constant. Any id outside 1 to 6 returns null, so callers must handle
      // null or use findByThriftIdOrThrow.
      switch(fieldId) {
        case 1: // ID
          return ID;
        case 2: // ON_LINE_AUTHORIZED
          return ON_LINE_AUTHORIZED;
        case 3: // HAS_INFO
          return HAS_INFO;
        case 4: // HAS_PICTURE
          return HAS_PICTURE;
        case 5: // HAS_HOUSE_SHAPE
          return HAS_HOUSE_SHAPE;
        case 6: // HAS_CHECK_IN
          return HAS_CHECK_IN;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup, but an unknown id such as 7 raises IllegalArgumentException instead of
      // returning null.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __ID_ISSET_ID = 0;
  /**
   * Bit positions 0 to 5 in __isset_bitfield, one for each field in wire order. A byte has eight
   * bits, so at most two more fields could share it.
   */
  private static final int __ONLINEAUTHORIZED_ISSET_ID = 1;
  private static final int __HASINFO_ISSET_ID = 2;
  private static final int __HASPICTURE_ISSET_ID = 3;
  private static final int __HASHOUSESHAPE_ISSET_ID = 4;
  private static final int __HASCHECKIN_ISSET_ID = 5;
  /**
   * Records which fields have been assigned. For example, a fresh object after setId(5) and
   * setHasInfo(true) holds bits 0 and 2, which is the value 5. Only the tuple scheme, compareTo
   * and the isSet methods read it.
   */
  private byte __isset_bitfield = 0;
  /**
   * Per-field descriptors keyed by _Fields. The map is read-only once built and is registered
   * under HouseCredit.class so Thrift helpers can find it by class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Every field is registered with requirement DEFAULT. The id is tagged with the type name
    // "Long".
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.ID, new FieldMetaData("id", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64, "Long")));
    tmpMap.put(_Fields.ON_LINE_AUTHORIZED, new FieldMetaData("onLineAuthorized", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.HAS_INFO, new FieldMetaData("hasInfo", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.HAS_PICTURE, new FieldMetaData("hasPicture", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.HAS_HOUSE_SHAPE, new FieldMetaData("hasHouseShape", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.HAS_CHECK_IN, new FieldMetaData("hasCheckIn", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.BOOL)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(HouseCredit.class, metaDataMap);
  }

  /**
   * Leaves every isset bit clear and every value at 0 or false, so a tuple write of a fresh object
   * emits only the empty presence mask.
   */
  public HouseCredit() {
  }

  public HouseCredit(
    long id,
    boolean onLineAuthorized,
    boolean hasInfo,
    boolean hasPicture,
    boolean hasHouseShape,
    boolean hasCheckIn)
  {
    // Each assignment is paired with its isset call, so every field counts as set and a tuple
    // write sends all six values.
    this();
    this.id = id;
    setIdIsSet(true);
    this.onLineAuthorized = onLineAuthorized;
    setOnLineAuthorizedIsSet(true);
    this.hasInfo = hasInfo;
    setHasInfoIsSet(true);
    this.hasPicture = hasPicture;
    setHasPictureIsSet(true);
    this.hasHouseShape = hasHouseShape;
    setHasHouseShapeIsSet(true);
    this.hasCheckIn = hasCheckIn;
    setHasCheckInIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public HouseCredit(HouseCredit other) {
    // Copying the bitfield keeps set and unset states identical. All fields are primitives, so
    // copying them field by field yields a fully independent object.
    __isset_bitfield = other.__isset_bitfield;
    this.id = other.id;
    this.onLineAuthorized = other.onLineAuthorized;
    this.hasInfo = other.hasInfo;
    this.hasPicture = other.hasPicture;
    this.hasHouseShape = other.hasHouseShape;
    this.hasCheckIn = other.hasCheckIn;
  }

  public HouseCredit deepCopy() {
    return new HouseCredit(this);
  }

  @Override
  public void clear() {
    // Resets both the bit and the value, unlike the unset methods, which clear only the bit.
    setIdIsSet(false);
    this.id = 0;
    setOnLineAuthorizedIsSet(false);
    this.onLineAuthorized = false;
    setHasInfoIsSet(false);
    this.hasInfo = false;
    setHasPictureIsSet(false);
    this.hasPicture = false;
    setHasHouseShapeIsSet(false);
    this.hasHouseShape = false;
    setHasCheckInIsSet(false);
    this.hasCheckIn = false;
  }

  public long getId() {
    return this.id;
  }

  /**
   * Stores the value, marks it set, and returns this so setter calls can be chained.
   */
  public HouseCredit setId(long id) {
    this.id = id;
    setIdIsSet(true);
    return this;
  }

  /**
   * Clears only the bit; id keeps its value. getId, toString, equals and a standard-scheme write
   * still see and send that value.
   */
  public void unsetId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ID_ISSET_ID);
  }

  /** Returns true if field id is set (has been assigned a value) and false otherwise */
  public boolean isSetId() {
    return EncodingUtils.testBit(__isset_bitfield, __ID_ISSET_ID);
  }

  public void setIdIsSet(boolean value) {
    // EncodingUtils returns a new byte with one bit changed; assigning it back is what stores the
    // change.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ID_ISSET_ID, value);
  }

  public boolean isOnLineAuthorized() {
    return this.onLineAuthorized;
  }

  public HouseCredit setOnLineAuthorized(boolean onLineAuthorized) {
    this.onLineAuthorized = onLineAuthorized;
    setOnLineAuthorizedIsSet(true);
    return this;
  }

  public void unsetOnLineAuthorized() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ONLINEAUTHORIZED_ISSET_ID);
  }

  /** Returns true if field onLineAuthorized is set (has been assigned a value) and false otherwise */
  public boolean isSetOnLineAuthorized() {
    return EncodingUtils.testBit(__isset_bitfield, __ONLINEAUTHORIZED_ISSET_ID);
  }

  public void setOnLineAuthorizedIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ONLINEAUTHORIZED_ISSET_ID, value);
  }

  /**
   * 房产信息
   */
  public boolean isHasInfo() {
    return this.hasInfo;
  }

  /**
   * 房产信息
   */
  public HouseCredit setHasInfo(boolean hasInfo) {
    this.hasInfo = hasInfo;
    setHasInfoIsSet(true);
    return this;
  }

  public void unsetHasInfo() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __HASINFO_ISSET_ID);
  }

  /** Returns true if field hasInfo is set (has been assigned a value) and false otherwise */
  public boolean isSetHasInfo() {
    return EncodingUtils.testBit(__isset_bitfield, __HASINFO_ISSET_ID);
  }

  public void setHasInfoIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __HASINFO_ISSET_ID, value);
  }

  /**
   * 房产照片
   */
  public boolean isHasPicture() {
    return this.hasPicture;
  }

  /**
   * 房产照片
   */
  public HouseCredit setHasPicture(boolean hasPicture) {
    this.hasPicture = hasPicture;
    setHasPictureIsSet(true);
    return this;
  }

  public void unsetHasPicture() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __HASPICTURE_ISSET_ID);
  }

  /** Returns true if field hasPicture is set (has been assigned a value) and false otherwise */
  public boolean isSetHasPicture() {
    return EncodingUtils.testBit(__isset_bitfield, __HASPICTURE_ISSET_ID);
  }

  public void setHasPictureIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __HASPICTURE_ISSET_ID, value);
  }

  /**
   * 户型结构
   */
  public boolean isHasHouseShape() {
    return this.hasHouseShape;
  }

  /**
   * 户型结构
   */
  public HouseCredit setHasHouseShape(boolean hasHouseShape) {
    this.hasHouseShape = hasHouseShape;
    setHasHouseShapeIsSet(true);
    return this;
  }

  public void unsetHasHouseShape() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __HASHOUSESHAPE_ISSET_ID);
  }

  /** Returns true if field hasHouseShape is set (has been assigned a value) and false otherwise */
  public boolean isSetHasHouseShape() {
    return EncodingUtils.testBit(__isset_bitfield, __HASHOUSESHAPE_ISSET_ID);
  }

  public void setHasHouseShapeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __HASHOUSESHAPE_ISSET_ID, value);
  }

  /**
   * 签到信息
   */
  public boolean isHasCheckIn() {
    return this.hasCheckIn;
  }

  /**
   * 签到信息
   */
  public HouseCredit setHasCheckIn(boolean hasCheckIn) {
    this.hasCheckIn = hasCheckIn;
    setHasCheckInIsSet(true);
    return this;
  }

  public void unsetHasCheckIn() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __HASCHECKIN_ISSET_ID);
  }

  /** Returns true if field hasCheckIn is set (has been assigned a value) and false otherwise */
  public boolean isSetHasCheckIn() {
    return EncodingUtils.testBit(__isset_bitfield, __HASCHECKIN_ISSET_ID);
  }

  public void setHasCheckInIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __HASCHECKIN_ISSET_ID, value);
  }

  /**
   * A null value unsets the field. Any other value is cast to Long for ID and Boolean for the
   * flags, so a wrong boxed type, such as an Integer for ID, throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case ID:
      if (value == null) {
        unsetId();
      } else {
        setId((Long)value);
      }
      break;

    case ON_LINE_AUTHORIZED:
      if (value == null) {
        unsetOnLineAuthorized();
      } else {
        setOnLineAuthorized((Boolean)value);
      }
      break;

    case HAS_INFO:
      if (value == null) {
        unsetHasInfo();
      } else {
        setHasInfo((Boolean)value);
      }
      break;

    case HAS_PICTURE:
      if (value == null) {
        unsetHasPicture();
      } else {
        setHasPicture((Boolean)value);
      }
      break;

    case HAS_HOUSE_SHAPE:
      if (value == null) {
        unsetHasHouseShape();
      } else {
        setHasHouseShape((Boolean)value);
      }
      break;

    case HAS_CHECK_IN:
      if (value == null) {
        unsetHasCheckIn();
      } else {
        setHasCheckIn((Boolean)value);
      }
      break;

    }
  }

  /**
   * Returns the boxed current value whether or not the field is set. A null field throws
   * NullPointerException from the switch before reaching the final throw.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ID:
      return getId();

    case ON_LINE_AUTHORIZED:
      return isOnLineAuthorized();

    case HAS_INFO:
      return isHasInfo();

    case HAS_PICTURE:
      return isHasPicture();

    case HAS_HOUSE_SHAPE:
      return isHasHouseShape();

    case HAS_CHECK_IN:
      return isHasCheckIn();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Null is rejected explicitly here; every non-null constant returns from the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case ID:
      return isSetId();
    case ON_LINE_AUTHORIZED:
      return isSetOnLineAuthorized();
    case HAS_INFO:
      return isSetHasInfo();
    case HAS_PICTURE:
      return isSetHasPicture();
    case HAS_HOUSE_SHAPE:
      return isSetHasHouseShape();
    case HAS_CHECK_IN:
      return isSetHasCheckIn();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof HouseCredit)
      return this.equals((HouseCredit)that);
    return false;
  }

  /**
   * Every present flag is the constant true because all fields are primitives, so each block only
   * compares values. Isset bits play no part; for example, a fresh object equals one on which
   * setId(0) was called.
   */
  public boolean equals(HouseCredit that) {
    if (that == null)
      return false;

    boolean this_present_id = true;
    boolean that_present_id = true;
    if (this_present_id || that_present_id) {
      if (!(this_present_id && that_present_id))
        return false;
      if (this.id != that.id)
        return false;
    }

    boolean this_present_onLineAuthorized = true;
    boolean that_present_onLineAuthorized = true;
    if (this_present_onLineAuthorized || that_present_onLineAuthorized) {
      if (!(this_present_onLineAuthorized && that_present_onLineAuthorized))
        return false;
      if (this.onLineAuthorized != that.onLineAuthorized)
        return false;
    }

    boolean this_present_hasInfo = true;
    boolean that_present_hasInfo = true;
    if (this_present_hasInfo || that_present_hasInfo) {
      if (!(this_present_hasInfo && that_present_hasInfo))
        return false;
      if (this.hasInfo != that.hasInfo)
        return false;
    }

    boolean this_present_hasPicture = true;
    boolean that_present_hasPicture = true;
    if (this_present_hasPicture || that_present_hasPicture) {
      if (!(this_present_hasPicture && that_present_hasPicture))
        return false;
      if (this.hasPicture != that.hasPicture)
        return false;
    }

    boolean this_present_hasHouseShape = true;
    boolean that_present_hasHouseShape = true;
    if (this_present_hasHouseShape || that_present_hasHouseShape) {
      if (!(this_present_hasHouseShape && that_present_hasHouseShape))
        return false;
      if (this.hasHouseShape != that.hasHouseShape)
        return false;
    }

    boolean this_present_hasCheckIn = true;
    boolean that_present_hasCheckIn = true;
    if (this_present_hasCheckIn || that_present_hasCheckIn) {
      if (!(this_present_hasCheckIn && that_present_hasCheckIn))
        return false;
      if (this.hasCheckIn != that.hasCheckIn)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Every instance returns 0, which agrees with equals for any field values.
    return 0;
  }

  @Override
  public int compareTo(HouseCredit other) {
    // The class-name comparison only matters when one side is a subclass. A null other throws
    // NullPointerException here.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Per field, set state is compared first. Boolean ordering puts unset (false) before set
    // (true), so if this has no id and other has one, the result is negative.
    lastComparison = Boolean.valueOf(isSetId()).compareTo(other.isSetId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // The bits already match here, so values are compared only when both sides are set; two unset
    // fields with different leftover values compare equal.
    if (isSetId()) {
      lastComparison = TBaseHelper.compareTo(this.id, other.id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOnLineAuthorized()).compareTo(other.isSetOnLineAuthorized());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOnLineAuthorized()) {
      lastComparison = TBaseHelper.compareTo(this.onLineAuthorized, other.onLineAuthorized);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHasInfo()).compareTo(other.isSetHasInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHasInfo()) {
      lastComparison = TBaseHelper.compareTo(this.hasInfo, other.hasInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHasPicture()).compareTo(other.isSetHasPicture());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHasPicture()) {
      lastComparison = TBaseHelper.compareTo(this.hasPicture, other.hasPicture);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHasHouseShape()).compareTo(other.isSetHasHouseShape());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHasHouseShape()) {
      lastComparison = TBaseHelper.compareTo(this.hasHouseShape, other.hasHouseShape);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHasCheckIn()).compareTo(other.isSetHasCheckIn());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHasCheckIn()) {
      lastComparison = TBaseHelper.compareTo(this.hasCheckIn, other.hasCheckIn);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Returns null for unknown ids, just like findByThriftId.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // The scheme object is created fresh for each call by the factory in the map, and it reads
    // straight into this instance.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints all six values, including unset ones. first is set to false after the first field, so
    // every later field is preceded by ", ".
    StringBuilder sb = new StringBuilder("HouseCredit(");
    boolean first = true;

    sb.append("id:");
    sb.append(this.id);
    first = false;
    if (!first) sb.append(", ");
    sb.append("onLineAuthorized:");
    sb.append(this.onLineAuthorized);
    first = false;
    if (!first) sb.append(", ");
    sb.append("hasInfo:");
    sb.append(this.hasInfo);
    first = false;
    if (!first) sb.append(", ");
    sb.append("hasPicture:");
    sb.append(this.hasPicture);
    first = false;
    if (!first) sb.append(", ");
    sb.append("hasHouseShape:");
    sb.append(this.hasHouseShape);
    first = false;
    if (!first) sb.append(", ");
    sb.append("hasCheckIn:");
    sb.append(this.hasCheckIn);
    first = false;
    sb.append(")");
    return sb.toString();
  }

  public void validate() {
  }

  /**
   * Java serialization stores this object as compact-protocol bytes on the object stream. Thrift
   * failures are wrapped in IOException so they fit the serialization contract.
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
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      // Fields missing from the stream keep the bit reset above and the default value 0 or false.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Both factories return a new, stateless scheme on every getScheme call.
   */
  private static class HouseCreditStandardSchemeFactory implements SchemeFactory {
    public HouseCreditStandardScheme getScheme() {
      return new HouseCreditStandardScheme();
    }
  }

  private static class HouseCreditStandardScheme extends StandardScheme<HouseCredit> {

    public void read(TProtocol iprot, HouseCredit struct) throws TException {
      TField schemeField;
      // Reads field headers until a STOP marker. A known id with the expected type stores the
      // value and sets its bit. A known id with another type, or an unknown id, is skipped, so
      // records carrying extra or retyped fields still load.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // ID
            if (schemeField.type == TType.I64) {
              struct.id = iprot.readI64();
              struct.setIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // ON_LINE_AUTHORIZED
            if (schemeField.type == TType.BOOL) {
              struct.onLineAuthorized = iprot.readBool();
              struct.setOnLineAuthorizedIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // HAS_INFO
            if (schemeField.type == TType.BOOL) {
              struct.hasInfo = iprot.readBool();
              struct.setHasInfoIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // HAS_PICTURE
            if (schemeField.type == TType.BOOL) {
              struct.hasPicture = iprot.readBool();
              struct.setHasPictureIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // HAS_HOUSE_SHAPE
            if (schemeField.type == TType.BOOL) {
              struct.hasHouseShape = iprot.readBool();
              struct.setHasHouseShapeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // HAS_CHECK_IN
            if (schemeField.type == TType.BOOL) {
              struct.hasCheckIn = iprot.readBool();
              struct.setHasCheckInIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Fields absent from the input keep whatever value and bit the target object already had,
        // because nothing is cleared before reading.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // validate has an empty body, so no field is required after reading.
      struct.validate();
    }

    public void write(TProtocol oprot, HouseCredit struct) throws TException {
      // All six fields are written whatever their isset bits say. After unsetId, the id is still
      // sent, and a standard reader marks it set.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(ID_FIELD_DESC);
      oprot.writeI64(struct.id);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(ON_LINE_AUTHORIZED_FIELD_DESC);
      oprot.writeBool(struct.onLineAuthorized);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(HAS_INFO_FIELD_DESC);
      oprot.writeBool(struct.hasInfo);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(HAS_PICTURE_FIELD_DESC);
      oprot.writeBool(struct.hasPicture);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(HAS_HOUSE_SHAPE_FIELD_DESC);
      oprot.writeBool(struct.hasHouseShape);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(HAS_CHECK_IN_FIELD_DESC);
      oprot.writeBool(struct.hasCheckIn);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class HouseCreditTupleSchemeFactory implements SchemeFactory {
    public HouseCreditTupleScheme getScheme() {
      return new HouseCreditTupleScheme();
    }
  }

  private static class HouseCreditTupleScheme extends TupleScheme<HouseCredit> {

    @Override
    public void write(TProtocol prot, HouseCredit struct) throws TException {
      // This scheme works only with a TTupleProtocol; any other protocol instance throws
      // ClassCastException at this cast.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for wire field i+1. For example, with only id and hasCheckIn set, bits 0 and
      // 5 are written, followed by one i64 and one bool.
      BitSet optionals = new BitSet();
      if (struct.isSetId()) {
        optionals.set(0);
      }
      if (struct.isSetOnLineAuthorized()) {
        optionals.set(1);
      }
      if (struct.isSetHasInfo()) {
        optionals.set(2);
      }
      if (struct.isSetHasPicture()) {
        optionals.set(3);
      }
      if (struct.isSetHasHouseShape()) {
        optionals.set(4);
      }
      if (struct.isSetHasCheckIn()) {
        optionals.set(5);
      }
      oprot.writeBitSet(optionals, 6);
      // Values are written in the same fixed order the reader consumes them. Reordering either
      // side would misalign every value after the change.
      if (struct.isSetId()) {
        oprot.writeI64(struct.id);
      }
      if (struct.isSetOnLineAuthorized()) {
        oprot.writeBool(struct.onLineAuthorized);
      }
      if (struct.isSetHasInfo()) {
        oprot.writeBool(struct.hasInfo);
      }
      if (struct.isSetHasPicture()) {
        oprot.writeBool(struct.hasPicture);
      }
      if (struct.isSetHasHouseShape()) {
        oprot.writeBool(struct.hasHouseShape);
      }
      if (struct.isSetHasCheckIn()) {
        oprot.writeBool(struct.hasCheckIn);
      }
    }

    @Override
    public void read(TProtocol prot, HouseCredit struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the six-bit mask written by the tuple writer, then reads only the flagged values in
      // field order. Fields whose bits are clear are left untouched on the target object.
      BitSet incoming = iprot.readBitSet(6);
      if (incoming.get(0)) {
        struct.id = iprot.readI64();
        struct.setIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.onLineAuthorized = iprot.readBool();
        struct.setOnLineAuthorizedIsSet(true);
      }
      if (incoming.get(2)) {
        struct.hasInfo = iprot.readBool();
        struct.setHasInfoIsSet(true);
      }
      if (incoming.get(3)) {
        struct.hasPicture = iprot.readBool();
        struct.setHasPictureIsSet(true);
      }
      if (incoming.get(4)) {
        struct.hasHouseShape = iprot.readBool();
        struct.setHasHouseShapeIsSet(true);
      }
      if (incoming.get(5)) {
        struct.hasCheckIn = iprot.readBool();
        struct.setHasCheckInIsSet(true);
      }
    }
  }

}
