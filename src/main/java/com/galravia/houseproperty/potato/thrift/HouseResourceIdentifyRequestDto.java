/*
 * Holds one house-resource identification request as an eight-field Thrift struct: a request id,
 * voucher text, status enum, request date, house resource id, and three optional identification
 * and rejection fields. Object fields count as present when non-null. The five primitive fields
 * count as present when their bit in a shared byte, `__isset_bitfield`, is set; setters,
 * unsetters, `clear`, the copy constructor, equality, ordering and both wire schemes all read or
 * write that byte. `read` and `write` pick a standard or tuple codec by the scheme the protocol
 * reports. Java serialization reuses the same path through the compact protocol.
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
import org.apache.thrift.meta_data.EnumMetaData;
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
 * Each field has three access paths that must stay in step: direct public field access, typed
 * getter and setter pairs, and the generic `_Fields`-keyed `getFieldValue`/`setFieldValue`/`isSet`
 * trio used by reflective Thrift code.
 */
public class HouseResourceIdentifyRequestDto implements Serializable, Cloneable, Comparable<HouseResourceIdentifyRequestDto>, TBase<HouseResourceIdentifyRequestDto, HouseResourceIdentifyRequestDto._Fields> {
  /**
   * Struct header passed to `writeStructBegin` by the standard scheme; the name is the one written
   * into field-tagged encodings.
   */
  private static final TStruct STRUCT_DESC = new TStruct("HouseResourceIdentifyRequestDto");

  /**
   * Each descriptor pairs a field name with its wire type and numeric id. The ids here must match
   * the `_Fields` constants, the `findByThriftId` cases and the case labels in the standard
   * reader, or written fields will be read back into the wrong slot or skipped.
   */
  private static final TField REQUEST_ID_FIELD_DESC = new TField("requestId", TType.I64, (short)1);
  private static final TField IDENTIFY_VOUCHER_FIELD_DESC = new TField("identifyVoucher", TType.STRING, (short)2);
  private static final TField HOUSE_IDENTIFY_STATUS_DTE_FIELD_DESC = new TField("houseIdentifyStatusDte", TType.I32, (short)3);
  private static final TField REQUEST_DATE_FIELD_DESC = new TField("requestDate", TType.I64, (short)4);
  private static final TField HOUSE_RESOURCE_ID_FIELD_DESC = new TField("houseResourceId", TType.I64, (short)5);
  private static final TField IDENTIFY_TYPE_DTE_FIELD_DESC = new TField("identifyTypeDte", TType.I32, (short)6);
  private static final TField HOUSE_IDENTIFY_REJECT_REASON_DTE_FIELD_DESC = new TField("houseIdentifyRejectReasonDte", TType.I32, (short)7);
  private static final TField HOUSE_IDENTIFY_REJECT_REASON_DESC_FIELD_DESC = new TField("houseIdentifyRejectReasonDesc", TType.STRING, (short)8);

  /**
   * Maps the scheme class a protocol reports to a factory; `read` and `write` look up this map on
   * every call. Only the standard and tuple scheme classes are registered, so the protocol must
   * report one of those two.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new HouseResourceIdentifyRequestDtoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new HouseResourceIdentifyRequestDtoTupleSchemeFactory());
  }

  /**
   * Direct assignment to the primitive fields here does not touch `__isset_bitfield`, so code that
   * writes them directly must also call the matching `set...IsSet(true)` for the tuple scheme,
   * `compareTo` and `isSet` to see the value.
   */
  public long requestId;
  public String identifyVoucher;
  public HouseIdentifyStatusDte houseIdentifyStatusDte;
  public long requestDate;
  public long houseResourceId;
  /**
   * The three optional fields are written by the standard scheme only when present, and `toString`
   * prints them only when present, unlike the five fields above them.
   */
  public int identifyTypeDte; // optional
  public int houseIdentifyRejectReasonDte; // optional
  public String houseIdentifyRejectReasonDesc; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    REQUEST_ID((short)1, "requestId"),
    IDENTIFY_VOUCHER((short)2, "identifyVoucher"),
    HOUSE_IDENTIFY_STATUS_DTE((short)3, "houseIdentifyStatusDte"),
    REQUEST_DATE((short)4, "requestDate"),
    HOUSE_RESOURCE_ID((short)5, "houseResourceId"),
    IDENTIFY_TYPE_DTE((short)6, "identifyTypeDte"),
    HOUSE_IDENTIFY_REJECT_REASON_DTE((short)7, "houseIdentifyRejectReasonDte"),
    HOUSE_IDENTIFY_REJECT_REASON_DESC((short)8, "houseIdentifyRejectReasonDesc");

    /**
     * Name-to-constant index filled once in the static block below from each constant's
     * `getFieldName`, so `findByName` is a single hash lookup; a name not in the enum, including
     * null, yields null.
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
      // Maps a wire field id to its constant; ids outside 1 to 8 return null, which is how
      // `fieldForId` reports a field this struct does not know.
      switch(fieldId) {
        case 1: // REQUEST_ID
          return REQUEST_ID;
        case 2: // IDENTIFY_VOUCHER
          return IDENTIFY_VOUCHER;
        case 3: // HOUSE_IDENTIFY_STATUS_DTE
          return HOUSE_IDENTIFY_STATUS_DTE;
        case 4: // REQUEST_DATE
          return REQUEST_DATE;
        case 5: // HOUSE_RESOURCE_ID
          return HOUSE_RESOURCE_ID;
        case 6: // IDENTIFY_TYPE_DTE
          return IDENTIFY_TYPE_DTE;
        case 7: // HOUSE_IDENTIFY_REJECT_REASON_DTE
          return HOUSE_IDENTIFY_REJECT_REASON_DTE;
        case 8: // HOUSE_IDENTIFY_REJECT_REASON_DESC
          return HOUSE_IDENTIFY_REJECT_REASON_DESC;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as `findByThriftId`, but turns the null result for an unknown id into an
      // `IllegalArgumentException` naming that id.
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
  private static final int __REQUESTID_ISSET_ID = 0;
  private static final int __REQUESTDATE_ISSET_ID = 1;
  private static final int __HOUSERESOURCEID_ISSET_ID = 2;
  private static final int __IDENTIFYTYPEDTE_ISSET_ID = 3;
  private static final int __HOUSEIDENTIFYREJECTREASONDTE_ISSET_ID = 4;
  /**
   * One bit per primitive field, at positions 0 to 4 given by the constants above; object fields
   * need no bit because null marks them absent. For example, the five-argument constructor sets
   * bits 0, 1 and 2, giving 7; a later `setIdentifyTypeDte` adds bit 3, giving 15.
   */
  private byte __isset_bitfield = 0;
  private _Fields optionals[] = {_Fields.IDENTIFY_TYPE_DTE,_Fields.HOUSE_IDENTIFY_REJECT_REASON_DTE,_Fields.HOUSE_IDENTIFY_REJECT_REASON_DESC};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Builds per-field metadata in an `EnumMap` so entries follow declaration order. It then
    // exposes the map read-only and registers it with `FieldMetaData` under this class, so Thrift
    // utilities can look up each field's requirement level and value type.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // `DEFAULT` requirement here and on the next four entries, `OPTIONAL` on the last three; this
    // split matches which fields the standard writer emits unconditionally versus only when
    // present.
    tmpMap.put(_Fields.REQUEST_ID, new FieldMetaData("requestId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64, "Long")));
    tmpMap.put(_Fields.IDENTIFY_VOUCHER, new FieldMetaData("identifyVoucher", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.HOUSE_IDENTIFY_STATUS_DTE, new FieldMetaData("houseIdentifyStatusDte", TFieldRequirementType.DEFAULT, 
        new EnumMetaData(TType.ENUM, HouseIdentifyStatusDte.class)));
    tmpMap.put(_Fields.REQUEST_DATE, new FieldMetaData("requestDate", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64, "Long")));
    tmpMap.put(_Fields.HOUSE_RESOURCE_ID, new FieldMetaData("houseResourceId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64, "Long")));
    tmpMap.put(_Fields.IDENTIFY_TYPE_DTE, new FieldMetaData("identifyTypeDte", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32, "Integer")));
    tmpMap.put(_Fields.HOUSE_IDENTIFY_REJECT_REASON_DTE, new FieldMetaData("houseIdentifyRejectReasonDte", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32, "Integer")));
    tmpMap.put(_Fields.HOUSE_IDENTIFY_REJECT_REASON_DESC, new FieldMetaData("houseIdentifyRejectReasonDesc", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(HouseResourceIdentifyRequestDto.class, metaDataMap);
  }

  public HouseResourceIdentifyRequestDto() {
  }

  /**
   * Sets the five non-optional fields and marks the three primitive ones present; the two object
   * arguments are present only if non-null, and the optional fields stay absent.
   */
  public HouseResourceIdentifyRequestDto(
    long requestId,
    String identifyVoucher,
    HouseIdentifyStatusDte houseIdentifyStatusDte,
    long requestDate,
    long houseResourceId)
  {
    this();
    this.requestId = requestId;
    setRequestIdIsSet(true);
    this.identifyVoucher = identifyVoucher;
    this.houseIdentifyStatusDte = houseIdentifyStatusDte;
    this.requestDate = requestDate;
    setRequestDateIsSet(true);
    this.houseResourceId = houseResourceId;
    setHouseResourceIdIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public HouseResourceIdentifyRequestDto(HouseResourceIdentifyRequestDto other) {
    // Copying the whole byte first carries over presence for all five primitives at once, so the
    // primitive assignments below need no per-field checks.
    __isset_bitfield = other.__isset_bitfield;
    this.requestId = other.requestId;
    // Strings and the enum value are immutable, so sharing the reference gives the copy
    // independent state; a null source field stays null.
    if (other.isSetIdentifyVoucher()) {
      this.identifyVoucher = other.identifyVoucher;
    }
    if (other.isSetHouseIdentifyStatusDte()) {
      this.houseIdentifyStatusDte = other.houseIdentifyStatusDte;
    }
    this.requestDate = other.requestDate;
    this.houseResourceId = other.houseResourceId;
    // Optional primitive values are copied even when absent; their bits, already copied above,
    // decide whether the value counts.
    this.identifyTypeDte = other.identifyTypeDte;
    this.houseIdentifyRejectReasonDte = other.houseIdentifyRejectReasonDte;
    if (other.isSetHouseIdentifyRejectReasonDesc()) {
      this.houseIdentifyRejectReasonDesc = other.houseIdentifyRejectReasonDesc;
    }
  }

  public HouseResourceIdentifyRequestDto deepCopy() {
    return new HouseResourceIdentifyRequestDto(this);
  }

  @Override
  public void clear() {
    // Returns every field to its Java default and clears every presence bit, making the object
    // equivalent to one built by the no-argument constructor.
    setRequestIdIsSet(false);
    this.requestId = 0;
    this.identifyVoucher = null;
    this.houseIdentifyStatusDte = null;
    setRequestDateIsSet(false);
    this.requestDate = 0;
    setHouseResourceIdIsSet(false);
    this.houseResourceId = 0;
    setIdentifyTypeDteIsSet(false);
    this.identifyTypeDte = 0;
    setHouseIdentifyRejectReasonDteIsSet(false);
    this.houseIdentifyRejectReasonDte = 0;
    this.houseIdentifyRejectReasonDesc = null;
  }

  public long getRequestId() {
    return this.requestId;
  }

  /**
   * Every primitive setter both stores the value and sets its presence bit, and returns `this` so
   * calls can be chained.
   */
  public HouseResourceIdentifyRequestDto setRequestId(long requestId) {
    this.requestId = requestId;
    setRequestIdIsSet(true);
    return this;
  }

  public void unsetRequestId() {
    // Clears only the presence bit; the stored number is kept, so `getRequestId` still returns the
    // old value after this call.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __REQUESTID_ISSET_ID);
  }

  /** Returns true if field requestId is set (has been assigned a value) and false otherwise */
  public boolean isSetRequestId() {
    return EncodingUtils.testBit(__isset_bitfield, __REQUESTID_ISSET_ID);
  }

  public void setRequestIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __REQUESTID_ISSET_ID, value);
  }

  public String getIdentifyVoucher() {
    return this.identifyVoucher;
  }

  public HouseResourceIdentifyRequestDto setIdentifyVoucher(String identifyVoucher) {
    this.identifyVoucher = identifyVoucher;
    return this;
  }

  /**
   * For object fields, unsetting means nulling the reference, since presence is derived from
   * non-null.
   */
  public void unsetIdentifyVoucher() {
    this.identifyVoucher = null;
  }

  /** Returns true if field identifyVoucher is set (has been assigned a value) and false otherwise */
  public boolean isSetIdentifyVoucher() {
    return this.identifyVoucher != null;
  }

  /**
   * Passing true has no effect because presence for this field comes only from a non-null value;
   * passing false nulls the field.
   */
  public void setIdentifyVoucherIsSet(boolean value) {
    if (!value) {
      this.identifyVoucher = null;
    }
  }

  /**
   * 
   * @see HouseIdentifyStatusDte
   */
  public HouseIdentifyStatusDte getHouseIdentifyStatusDte() {
    return this.houseIdentifyStatusDte;
  }

  /**
   * 
   * @see HouseIdentifyStatusDte
   */
  public HouseResourceIdentifyRequestDto setHouseIdentifyStatusDte(HouseIdentifyStatusDte houseIdentifyStatusDte) {
    this.houseIdentifyStatusDte = houseIdentifyStatusDte;
    return this;
  }

  public void unsetHouseIdentifyStatusDte() {
    this.houseIdentifyStatusDte = null;
  }

  /** Returns true if field houseIdentifyStatusDte is set (has been assigned a value) and false otherwise */
  public boolean isSetHouseIdentifyStatusDte() {
    return this.houseIdentifyStatusDte != null;
  }

  public void setHouseIdentifyStatusDteIsSet(boolean value) {
    if (!value) {
      this.houseIdentifyStatusDte = null;
    }
  }

  public long getRequestDate() {
    return this.requestDate;
  }

  public HouseResourceIdentifyRequestDto setRequestDate(long requestDate) {
    this.requestDate = requestDate;
    setRequestDateIsSet(true);
    return this;
  }

  public void unsetRequestDate() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __REQUESTDATE_ISSET_ID);
  }

  /** Returns true if field requestDate is set (has been assigned a value) and false otherwise */
  public boolean isSetRequestDate() {
    return EncodingUtils.testBit(__isset_bitfield, __REQUESTDATE_ISSET_ID);
  }

  public void setRequestDateIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __REQUESTDATE_ISSET_ID, value);
  }

  public long getHouseResourceId() {
    return this.houseResourceId;
  }

  public HouseResourceIdentifyRequestDto setHouseResourceId(long houseResourceId) {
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

  public int getIdentifyTypeDte() {
    return this.identifyTypeDte;
  }

  public HouseResourceIdentifyRequestDto setIdentifyTypeDte(int identifyTypeDte) {
    this.identifyTypeDte = identifyTypeDte;
    setIdentifyTypeDteIsSet(true);
    return this;
  }

  public void unsetIdentifyTypeDte() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __IDENTIFYTYPEDTE_ISSET_ID);
  }

  /** Returns true if field identifyTypeDte is set (has been assigned a value) and false otherwise */
  public boolean isSetIdentifyTypeDte() {
    return EncodingUtils.testBit(__isset_bitfield, __IDENTIFYTYPEDTE_ISSET_ID);
  }

  public void setIdentifyTypeDteIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __IDENTIFYTYPEDTE_ISSET_ID, value);
  }

  public int getHouseIdentifyRejectReasonDte() {
    return this.houseIdentifyRejectReasonDte;
  }

  public HouseResourceIdentifyRequestDto setHouseIdentifyRejectReasonDte(int houseIdentifyRejectReasonDte) {
    this.houseIdentifyRejectReasonDte = houseIdentifyRejectReasonDte;
    setHouseIdentifyRejectReasonDteIsSet(true);
    return this;
  }

  public void unsetHouseIdentifyRejectReasonDte() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __HOUSEIDENTIFYREJECTREASONDTE_ISSET_ID);
  }

  /** Returns true if field houseIdentifyRejectReasonDte is set (has been assigned a value) and false otherwise */
  public boolean isSetHouseIdentifyRejectReasonDte() {
    return EncodingUtils.testBit(__isset_bitfield, __HOUSEIDENTIFYREJECTREASONDTE_ISSET_ID);
  }

  public void setHouseIdentifyRejectReasonDteIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __HOUSEIDENTIFYREJECTREASONDTE_ISSET_ID, value);
  }

  public String getHouseIdentifyRejectReasonDesc() {
    return this.houseIdentifyRejectReasonDesc;
  }

  public HouseResourceIdentifyRequestDto setHouseIdentifyRejectReasonDesc(String houseIdentifyRejectReasonDesc) {
    this.houseIdentifyRejectReasonDesc = houseIdentifyRejectReasonDesc;
    return this;
  }

  public void unsetHouseIdentifyRejectReasonDesc() {
    this.houseIdentifyRejectReasonDesc = null;
  }

  /** Returns true if field houseIdentifyRejectReasonDesc is set (has been assigned a value) and false otherwise */
  public boolean isSetHouseIdentifyRejectReasonDesc() {
    return this.houseIdentifyRejectReasonDesc != null;
  }

  public void setHouseIdentifyRejectReasonDescIsSet(boolean value) {
    if (!value) {
      this.houseIdentifyRejectReasonDesc = null;
    }
  }

  /**
   * Generic setter used by reflective callers: a null value unsets the field, anything else goes
   * through the typed setter so presence bits stay consistent.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case REQUEST_ID:
      if (value == null) {
        unsetRequestId();
      } else {
        // The value must be a `Long`; any other boxed type throws `ClassCastException` from the
        // cast before the setter runs.
        setRequestId((Long)value);
      }
      break;

    case IDENTIFY_VOUCHER:
      if (value == null) {
        unsetIdentifyVoucher();
      } else {
        setIdentifyVoucher((String)value);
      }
      break;

    case HOUSE_IDENTIFY_STATUS_DTE:
      if (value == null) {
        unsetHouseIdentifyStatusDte();
      } else {
        setHouseIdentifyStatusDte((HouseIdentifyStatusDte)value);
      }
      break;

    case REQUEST_DATE:
      if (value == null) {
        unsetRequestDate();
      } else {
        setRequestDate((Long)value);
      }
      break;

    case HOUSE_RESOURCE_ID:
      if (value == null) {
        unsetHouseResourceId();
      } else {
        setHouseResourceId((Long)value);
      }
      break;

    case IDENTIFY_TYPE_DTE:
      if (value == null) {
        unsetIdentifyTypeDte();
      } else {
        setIdentifyTypeDte((Integer)value);
      }
      break;

    case HOUSE_IDENTIFY_REJECT_REASON_DTE:
      if (value == null) {
        unsetHouseIdentifyRejectReasonDte();
      } else {
        setHouseIdentifyRejectReasonDte((Integer)value);
      }
      break;

    case HOUSE_IDENTIFY_REJECT_REASON_DESC:
      if (value == null) {
        unsetHouseIdentifyRejectReasonDesc();
      } else {
        setHouseIdentifyRejectReasonDesc((String)value);
      }
      break;

    }
  }

  /**
   * Boxes primitives and returns them whether or not they are present, so an unset numeric field
   * reads back as its stored number, 0 after `clear`.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case REQUEST_ID:
      return Long.valueOf(getRequestId());

    case IDENTIFY_VOUCHER:
      return getIdentifyVoucher();

    case HOUSE_IDENTIFY_STATUS_DTE:
      return getHouseIdentifyStatusDte();

    case REQUEST_DATE:
      return Long.valueOf(getRequestDate());

    case HOUSE_RESOURCE_ID:
      return Long.valueOf(getHouseResourceId());

    case IDENTIFY_TYPE_DTE:
      return Integer.valueOf(getIdentifyTypeDte());

    case HOUSE_IDENTIFY_REJECT_REASON_DTE:
      return Integer.valueOf(getHouseIdentifyRejectReasonDte());

    case HOUSE_IDENTIFY_REJECT_REASON_DESC:
      return getHouseIdentifyRejectReasonDesc();

    }
    // Reached only if a constant has no case above; the switch over an enum does not count as
    // exhaustive to the compiler, so a statement is needed after it.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null up front, because a switch on a null enum would otherwise fail with a
    // `NullPointerException`.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case REQUEST_ID:
      return isSetRequestId();
    case IDENTIFY_VOUCHER:
      return isSetIdentifyVoucher();
    case HOUSE_IDENTIFY_STATUS_DTE:
      return isSetHouseIdentifyStatusDte();
    case REQUEST_DATE:
      return isSetRequestDate();
    case HOUSE_RESOURCE_ID:
      return isSetHouseResourceId();
    case IDENTIFY_TYPE_DTE:
      return isSetIdentifyTypeDte();
    case HOUSE_IDENTIFY_REJECT_REASON_DTE:
      return isSetHouseIdentifyRejectReasonDte();
    case HOUSE_IDENTIFY_REJECT_REASON_DESC:
      return isSetHouseIdentifyRejectReasonDesc();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof HouseResourceIdentifyRequestDto)
      return this.equals((HouseResourceIdentifyRequestDto)that);
    return false;
  }

  /**
   * Compares field by field in id order and stops at the first difference. A field present on one
   * side and absent on the other makes the objects unequal.
   */
  public boolean equals(HouseResourceIdentifyRequestDto that) {
    if (that == null)
      return false;

    // Both flags are fixed at true for the three non-optional primitives, so their values are
    // compared directly and their presence bits are ignored.
    boolean this_present_requestId = true;
    boolean that_present_requestId = true;
    if (this_present_requestId || that_present_requestId) {
      if (!(this_present_requestId && that_present_requestId))
        return false;
      if (this.requestId != that.requestId)
        return false;
    }

    // For object fields presence means non-null, so two nulls are equal and a null against a value
    // is not; `equals` is called only after both sides are known non-null.
    boolean this_present_identifyVoucher = true && this.isSetIdentifyVoucher();
    boolean that_present_identifyVoucher = true && that.isSetIdentifyVoucher();
    if (this_present_identifyVoucher || that_present_identifyVoucher) {
      if (!(this_present_identifyVoucher && that_present_identifyVoucher))
        return false;
      if (!this.identifyVoucher.equals(that.identifyVoucher))
        return false;
    }

    boolean this_present_houseIdentifyStatusDte = true && this.isSetHouseIdentifyStatusDte();
    boolean that_present_houseIdentifyStatusDte = true && that.isSetHouseIdentifyStatusDte();
    if (this_present_houseIdentifyStatusDte || that_present_houseIdentifyStatusDte) {
      if (!(this_present_houseIdentifyStatusDte && that_present_houseIdentifyStatusDte))
        return false;
      if (!this.houseIdentifyStatusDte.equals(that.houseIdentifyStatusDte))
        return false;
    }

    boolean this_present_requestDate = true;
    boolean that_present_requestDate = true;
    if (this_present_requestDate || that_present_requestDate) {
      if (!(this_present_requestDate && that_present_requestDate))
        return false;
      if (this.requestDate != that.requestDate)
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

    // Optional primitives are compared by value only when both are present. Two objects whose
    // `identifyTypeDte` bits are both clear are equal here even if the stored numbers differ, for
    // example 0 and 5 after an unset.
    boolean this_present_identifyTypeDte = true && this.isSetIdentifyTypeDte();
    boolean that_present_identifyTypeDte = true && that.isSetIdentifyTypeDte();
    if (this_present_identifyTypeDte || that_present_identifyTypeDte) {
      if (!(this_present_identifyTypeDte && that_present_identifyTypeDte))
        return false;
      if (this.identifyTypeDte != that.identifyTypeDte)
        return false;
    }

    boolean this_present_houseIdentifyRejectReasonDte = true && this.isSetHouseIdentifyRejectReasonDte();
    boolean that_present_houseIdentifyRejectReasonDte = true && that.isSetHouseIdentifyRejectReasonDte();
    if (this_present_houseIdentifyRejectReasonDte || that_present_houseIdentifyRejectReasonDte) {
      if (!(this_present_houseIdentifyRejectReasonDte && that_present_houseIdentifyRejectReasonDte))
        return false;
      if (this.houseIdentifyRejectReasonDte != that.houseIdentifyRejectReasonDte)
        return false;
    }

    boolean this_present_houseIdentifyRejectReasonDesc = true && this.isSetHouseIdentifyRejectReasonDesc();
    boolean that_present_houseIdentifyRejectReasonDesc = true && that.isSetHouseIdentifyRejectReasonDesc();
    if (this_present_houseIdentifyRejectReasonDesc || that_present_houseIdentifyRejectReasonDesc) {
      if (!(this_present_houseIdentifyRejectReasonDesc && that_present_houseIdentifyRejectReasonDesc))
        return false;
      if (!this.houseIdentifyRejectReasonDesc.equals(that.houseIdentifyRejectReasonDesc))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Orders by presence, then by value, field by field in id order, returning the first non-zero
   * result. Because `Boolean` false sorts before true, an absent field sorts before a present one.
   * For example, if this object lacks `identifyTypeDte` and the other has it, the result is -1
   * once the earlier fields tie.
   */
  public int compareTo(HouseResourceIdentifyRequestDto other) {
    // Objects of different runtime classes, such as a subclass, are ordered by class name before
    // any field is looked at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unlike `equals`, ordering uses the presence bit even for the non-optional primitives, so an
    // unset `requestId` of 0 sorts before a set one of 0.
    lastComparison = Boolean.valueOf(isSetRequestId()).compareTo(other.isSetRequestId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRequestId()) {
      lastComparison = TBaseHelper.compareTo(this.requestId, other.requestId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIdentifyVoucher()).compareTo(other.isSetIdentifyVoucher());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIdentifyVoucher()) {
      lastComparison = TBaseHelper.compareTo(this.identifyVoucher, other.identifyVoucher);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHouseIdentifyStatusDte()).compareTo(other.isSetHouseIdentifyStatusDte());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHouseIdentifyStatusDte()) {
      lastComparison = TBaseHelper.compareTo(this.houseIdentifyStatusDte, other.houseIdentifyStatusDte);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRequestDate()).compareTo(other.isSetRequestDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRequestDate()) {
      lastComparison = TBaseHelper.compareTo(this.requestDate, other.requestDate);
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
    lastComparison = Boolean.valueOf(isSetIdentifyTypeDte()).compareTo(other.isSetIdentifyTypeDte());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIdentifyTypeDte()) {
      lastComparison = TBaseHelper.compareTo(this.identifyTypeDte, other.identifyTypeDte);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHouseIdentifyRejectReasonDte()).compareTo(other.isSetHouseIdentifyRejectReasonDte());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHouseIdentifyRejectReasonDte()) {
      lastComparison = TBaseHelper.compareTo(this.houseIdentifyRejectReasonDte, other.houseIdentifyRejectReasonDte);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHouseIdentifyRejectReasonDesc()).compareTo(other.isSetHouseIdentifyRejectReasonDesc());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHouseIdentifyRejectReasonDesc()) {
      lastComparison = TBaseHelper.compareTo(this.houseIdentifyRejectReasonDesc, other.houseIdentifyRejectReasonDesc);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Thrift's `TBase` hook for id lookup; unknown ids give null rather than an exception.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Delegates to the standard or tuple codec chosen by the protocol's reported scheme; a fresh
   * scheme object is made for each call by its factory.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // The `first` flag starts true but is false after the first field. Every later field,
    // including each optional one, is prefixed by a comma. The five non-optional fields always
    // print, with "null" for a missing object.
    StringBuilder sb = new StringBuilder("HouseResourceIdentifyRequestDto(");
    boolean first = true;

    sb.append("requestId:");
    sb.append(this.requestId);
    first = false;
    if (!first) sb.append(", ");
    sb.append("identifyVoucher:");
    if (this.identifyVoucher == null) {
      sb.append("null");
    } else {
      sb.append(this.identifyVoucher);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("houseIdentifyStatusDte:");
    if (this.houseIdentifyStatusDte == null) {
      sb.append("null");
    } else {
      sb.append(this.houseIdentifyStatusDte);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("requestDate:");
    sb.append(this.requestDate);
    first = false;
    if (!first) sb.append(", ");
    sb.append("houseResourceId:");
    sb.append(this.houseResourceId);
    first = false;
    // Optional fields appear only when present, so their absence is visible as a missing entry
    // rather than a default value.
    if (isSetIdentifyTypeDte()) {
      if (!first) sb.append(", ");
      sb.append("identifyTypeDte:");
      sb.append(this.identifyTypeDte);
      first = false;
    }
    if (isSetHouseIdentifyRejectReasonDte()) {
      if (!first) sb.append(", ");
      sb.append("houseIdentifyRejectReasonDte:");
      sb.append(this.houseIdentifyRejectReasonDte);
      first = false;
    }
    if (isSetHouseIdentifyRejectReasonDesc()) {
      if (!first) sb.append(", ");
      sb.append("houseIdentifyRejectReasonDesc:");
      if (this.houseIdentifyRejectReasonDesc == null) {
        sb.append("null");
      } else {
        sb.append(this.houseIdentifyRejectReasonDesc);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() {
  }

  /**
   * Java serialization writes the struct as compact-protocol bytes straight into the object
   * stream. Any `TException` is wrapped in an `IOException` so it fits the `writeObject` contract.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws IOException {
    try {
      // deserialization bypasses the constructors, so reset the isset bits explicitly
      __isset_bitfield = 0;
      // The compact protocol reports the standard scheme, so this read follows the field-tagged
      // decoder below.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class HouseResourceIdentifyRequestDtoStandardSchemeFactory implements SchemeFactory {
    public HouseResourceIdentifyRequestDtoStandardScheme getScheme() {
      return new HouseResourceIdentifyRequestDtoStandardScheme();
    }
  }

  private static class HouseResourceIdentifyRequestDtoStandardScheme extends StandardScheme<HouseResourceIdentifyRequestDto> {

    /**
     * Reads fields until the STOP marker in any order. Each field is stored only if both its id
     * and wire type match. Fields absent from the input keep whatever the struct already held.
     */
    public void read(TProtocol iprot, HouseResourceIdentifyRequestDto struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // The STOP marker is the only exit from the loop; input without one keeps the loop reading
        // until the protocol fails.
        if (schemeField.type == TType.STOP) { 
          break;
        }
        // Dispatch is on the numeric id, not the name, so renaming a field keeps compatibility but
        // changing its id does not.
        switch (schemeField.id) {
          case 1: // REQUEST_ID
            if (schemeField.type == TType.I64) {
              struct.requestId = iprot.readI64();
              struct.setRequestIdIsSet(true);
            } else { 
              // A known id with an unexpected wire type is skipped rather than rejected, so a peer
              // that changed a field's type yields an absent field, not an error.
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // IDENTIFY_VOUCHER
            if (schemeField.type == TType.STRING) {
              struct.identifyVoucher = iprot.readString();
              struct.setIdentifyVoucherIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // HOUSE_IDENTIFY_STATUS_DTE
            if (schemeField.type == TType.I32) {
              // The wire integer is converted through `HouseIdentifyStatusDte.findByValue`. The
              // `IsSet(true)` call after it has no effect, so presence depends only on whether the
              // conversion returned non-null.
              struct.houseIdentifyStatusDte = HouseIdentifyStatusDte.findByValue(iprot.readI32());
              struct.setHouseIdentifyStatusDteIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // REQUEST_DATE
            if (schemeField.type == TType.I64) {
              struct.requestDate = iprot.readI64();
              struct.setRequestDateIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // HOUSE_RESOURCE_ID
            if (schemeField.type == TType.I64) {
              struct.houseResourceId = iprot.readI64();
              struct.setHouseResourceIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // IDENTIFY_TYPE_DTE
            if (schemeField.type == TType.I32) {
              struct.identifyTypeDte = iprot.readI32();
              struct.setIdentifyTypeDteIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // HOUSE_IDENTIFY_REJECT_REASON_DTE
            if (schemeField.type == TType.I32) {
              struct.houseIdentifyRejectReasonDte = iprot.readI32();
              struct.setHouseIdentifyRejectReasonDteIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // HOUSE_IDENTIFY_REJECT_REASON_DESC
            if (schemeField.type == TType.STRING) {
              struct.houseIdentifyRejectReasonDesc = iprot.readString();
              struct.setHouseIdentifyRejectReasonDescIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids this struct does not know are skipped whole, letting newer peers add fields
          // without breaking this reader.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      struct.validate();
    }

    /**
     * Emits fields in id order, each framed by its descriptor, followed by a STOP marker. Presence
     * decides what is written differently per field kind, as noted below.
     */
    public void write(TProtocol oprot, HouseResourceIdentifyRequestDto struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // The three non-optional primitives are written unconditionally, so an unset `requestId`
      // goes out as 0 and the reader marks it present.
      oprot.writeFieldBegin(REQUEST_ID_FIELD_DESC);
      oprot.writeI64(struct.requestId);
      oprot.writeFieldEnd();
      // Object fields are written only when non-null, so null never reaches `writeString`.
      if (struct.identifyVoucher != null) {
        oprot.writeFieldBegin(IDENTIFY_VOUCHER_FIELD_DESC);
        oprot.writeString(struct.identifyVoucher);
        oprot.writeFieldEnd();
      }
      if (struct.houseIdentifyStatusDte != null) {
        oprot.writeFieldBegin(HOUSE_IDENTIFY_STATUS_DTE_FIELD_DESC);
        oprot.writeI32(struct.houseIdentifyStatusDte.getValue());
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(REQUEST_DATE_FIELD_DESC);
      oprot.writeI64(struct.requestDate);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(HOUSE_RESOURCE_ID_FIELD_DESC);
      oprot.writeI64(struct.houseResourceId);
      oprot.writeFieldEnd();
      // Optional primitives are written only when their presence bit is set; their stored value is
      // not consulted for this decision.
      if (struct.isSetIdentifyTypeDte()) {
        oprot.writeFieldBegin(IDENTIFY_TYPE_DTE_FIELD_DESC);
        oprot.writeI32(struct.identifyTypeDte);
        oprot.writeFieldEnd();
      }
      if (struct.isSetHouseIdentifyRejectReasonDte()) {
        oprot.writeFieldBegin(HOUSE_IDENTIFY_REJECT_REASON_DTE_FIELD_DESC);
        oprot.writeI32(struct.houseIdentifyRejectReasonDte);
        oprot.writeFieldEnd();
      }
      // The outer null check and the inner presence check test the same condition, since presence
      // for this field is non-null.
      if (struct.houseIdentifyRejectReasonDesc != null) {
        if (struct.isSetHouseIdentifyRejectReasonDesc()) {
          oprot.writeFieldBegin(HOUSE_IDENTIFY_REJECT_REASON_DESC_FIELD_DESC);
          oprot.writeString(struct.houseIdentifyRejectReasonDesc);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class HouseResourceIdentifyRequestDtoTupleSchemeFactory implements SchemeFactory {
    public HouseResourceIdentifyRequestDtoTupleScheme getScheme() {
      return new HouseResourceIdentifyRequestDtoTupleScheme();
    }
  }

  /**
   * Compact encoding with no per-field ids or types: a presence bitmask followed by the present
   * values in fixed order. Both sides must agree on the exact field list and order, and the reader
   * cannot skip unknown data.
   */
  private static class HouseResourceIdentifyRequestDtoTupleScheme extends TupleScheme<HouseResourceIdentifyRequestDto> {

    @Override
    public void write(TProtocol prot, HouseResourceIdentifyRequestDto struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Unlike the standard writer, every field, including the three non-optional primitives, gets
      // a presence bit here, so an unset `requestId` is omitted rather than sent as 0.
      BitSet optionals = new BitSet();
      if (struct.isSetRequestId()) {
        optionals.set(0);
      }
      if (struct.isSetIdentifyVoucher()) {
        optionals.set(1);
      }
      if (struct.isSetHouseIdentifyStatusDte()) {
        optionals.set(2);
      }
      if (struct.isSetRequestDate()) {
        optionals.set(3);
      }
      if (struct.isSetHouseResourceId()) {
        optionals.set(4);
      }
      if (struct.isSetIdentifyTypeDte()) {
        optionals.set(5);
      }
      if (struct.isSetHouseIdentifyRejectReasonDte()) {
        optionals.set(6);
      }
      if (struct.isSetHouseIdentifyRejectReasonDesc()) {
        optionals.set(7);
      }
      // Writes the eight presence flags as one bit set. For example, with only `requestId`,
      // `identifyVoucher` and `houseResourceId` present, bits 0, 1 and 4 are set, followed by an
      // I64, a string and an I64.
      oprot.writeBitSet(optionals, 8);
      // Values follow in the same order as the bit indices above; changing one ordering without
      // the other misaligns every later value on read.
      if (struct.isSetRequestId()) {
        oprot.writeI64(struct.requestId);
      }
      if (struct.isSetIdentifyVoucher()) {
        oprot.writeString(struct.identifyVoucher);
      }
      if (struct.isSetHouseIdentifyStatusDte()) {
        oprot.writeI32(struct.houseIdentifyStatusDte.getValue());
      }
      if (struct.isSetRequestDate()) {
        oprot.writeI64(struct.requestDate);
      }
      if (struct.isSetHouseResourceId()) {
        oprot.writeI64(struct.houseResourceId);
      }
      if (struct.isSetIdentifyTypeDte()) {
        oprot.writeI32(struct.identifyTypeDte);
      }
      if (struct.isSetHouseIdentifyRejectReasonDte()) {
        oprot.writeI32(struct.houseIdentifyRejectReasonDte);
      }
      if (struct.isSetHouseIdentifyRejectReasonDesc()) {
        oprot.writeString(struct.houseIdentifyRejectReasonDesc);
      }
    }

    @Override
    public void read(TProtocol prot, HouseResourceIdentifyRequestDto struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same eight-bit mask, then consumes a value only for each set bit in index order,
      // mirroring `write` exactly.
      BitSet incoming = iprot.readBitSet(8);
      if (incoming.get(0)) {
        struct.requestId = iprot.readI64();
        struct.setRequestIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.identifyVoucher = iprot.readString();
        struct.setIdentifyVoucherIsSet(true);
      }
      if (incoming.get(2)) {
        // As in the standard reader, presence after this line depends only on whether
        // `findByValue` returned non-null.
        struct.houseIdentifyStatusDte = HouseIdentifyStatusDte.findByValue(iprot.readI32());
        struct.setHouseIdentifyStatusDteIsSet(true);
      }
      if (incoming.get(3)) {
        struct.requestDate = iprot.readI64();
        struct.setRequestDateIsSet(true);
      }
      if (incoming.get(4)) {
        struct.houseResourceId = iprot.readI64();
        struct.setHouseResourceIdIsSet(true);
      }
      if (incoming.get(5)) {
        struct.identifyTypeDte = iprot.readI32();
        struct.setIdentifyTypeDteIsSet(true);
      }
      if (incoming.get(6)) {
        struct.houseIdentifyRejectReasonDte = iprot.readI32();
        struct.setHouseIdentifyRejectReasonDteIsSet(true);
      }
      if (incoming.get(7)) {
        struct.houseIdentifyRejectReasonDesc = iprot.readString();
        struct.setHouseIdentifyRejectReasonDescIsSet(true);
      }
    }
  }

}
