/*
 * Holds one picture record: a URL, a position, a type code, an id, and optionally a zone, a video
 * flag, a video URL and a cover flag. It converts that record to and from Thrift protocols. Fields
 * numbered 1 to 8 are described both by static TField descriptors and by the _Fields enum.
 * Primitive fields record presence in a byte of flag bits, while reference fields count as present
 * when non-null. read and write pick a scheme by the protocol's scheme class: the standard scheme
 * writes tagged fields ended by a stop marker, and the tuple scheme writes an 8-bit presence mask
 * followed by the present values in id order. Java serialization goes through the compact
 * protocol, and equals, compareTo and toString each walk the fields in id order.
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
 * Implements TBase so Thrift protocols can read and write it, Comparable so instances order field
 * by field, and Serializable by routing Java serialization through the compact protocol further
 * down.
 */
public class HouseResourcePictureDto implements TBase<HouseResourcePictureDto, HouseResourcePictureDto._Fields>, Serializable, Cloneable, Comparable<HouseResourcePictureDto> {
  /**
   * Struct descriptor handed to writeStructBegin by the standard scheme's writer.
   */
  private static final TStruct STRUCT_DESC = new TStruct("HouseResourcePictureDto");

  /**
   * Each descriptor pairs a field name with its wire type and id. The standard reader matches
   * incoming fields on id and then type, so if either changes here but not at the peer, those
   * values are skipped on read.
   */
  private static final TField PICTURE_URL_FIELD_DESC = new TField("pictureUrl", TType.STRING, (short)1);
  private static final TField POSITION_FIELD_DESC = new TField("position", TType.I32, (short)2);
  private static final TField PICTURE_TYPE_DTE_FIELD_DESC = new TField("pictureTypeDte", TType.I32, (short)3);
  private static final TField PICTURE_ID_FIELD_DESC = new TField("pictureId", TType.I64, (short)4);
  private static final TField HOUSE_ZONE_FIELD_DESC = new TField("houseZone", TType.I32, (short)5);
  private static final TField IS_VIDEO_FIELD_DESC = new TField("isVideo", TType.BOOL, (short)6);
  private static final TField VIDEO_URL_FIELD_DESC = new TField("videoUrl", TType.STRING, (short)7);
  private static final TField IS_APP_COVER_FIELD_DESC = new TField("isAppCover", TType.BOOL, (short)8);

  /**
   * Maps the scheme class a protocol reports from getScheme() to the factory that builds the
   * matching reader and writer; read and write below pick one from this map on every call.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new HouseResourcePictureDtoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new HouseResourcePictureDtoTupleSchemeFactory());
  }

  /**
   * The fields are public, so code can assign them directly. For position, pictureId, isVideo and
   * isAppCover, a direct assignment leaves the presence bit unchanged, unlike the setters.
   */
  public String pictureUrl;
  public int position;
  public PictureTypeDte pictureTypeDte;
  public long pictureId;
  /**
   * These four trailing optional markers match OPTIONAL in metaDataMap; the standard writer emits
   * these four fields only when they are present.
   */
  public HouseZoneDto houseZone; // optional
  public boolean isVideo; // optional
  public String videoUrl; // optional
  public boolean isAppCover; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    PICTURE_URL((short)1, "pictureUrl"),
    POSITION((short)2, "position"),
    PICTURE_TYPE_DTE((short)3, "pictureTypeDte"),
    PICTURE_ID((short)4, "pictureId"),
    HOUSE_ZONE((short)5, "houseZone"),
    IS_VIDEO((short)6, "isVideo"),
    VIDEO_URL((short)7, "videoUrl"),
    IS_APP_COVER((short)8, "isAppCover");

    /**
     * Name-to-constant index, filled once from every constant's field name, which serves
     * findByName.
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
      // Ids arrive from the wire, so any id outside 1 to 8 returns null rather than throwing,
      // which lets callers skip fields they do not know.
      switch(fieldId) {
        case 1: // PICTURE_URL
          return PICTURE_URL;
        case 2: // POSITION
          return POSITION;
        case 3: // PICTURE_TYPE_DTE
          return PICTURE_TYPE_DTE;
        case 4: // PICTURE_ID
          return PICTURE_ID;
        case 5: // HOUSE_ZONE
          return HOUSE_ZONE;
        case 6: // IS_VIDEO
          return IS_VIDEO;
        case 7: // VIDEO_URL
          return VIDEO_URL;
        case 8: // IS_APP_COVER
          return IS_APP_COVER;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Example: 9 has no constant, so this throws IllegalArgumentException with the message
      // "Field 9 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Matches the exact wire name, case included; an unknown or null name yields null from the
      // HashMap.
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
  private static final int __POSITION_ISSET_ID = 0;
  /**
   * Bit positions within __isset_bitfield for the four primitive fields, which cannot use null to
   * mean absent.
   */
  private static final int __PICTUREID_ISSET_ID = 1;
  private static final int __ISVIDEO_ISSET_ID = 2;
  private static final int __ISAPPCOVER_ISSET_ID = 3;
  /**
   * One byte holds the four presence bits. Example: after setPosition and setIsVideo, bits 0 and 2
   * are on, so the byte is 5; unsetPosition then clears bit 0, leaving 4.
   */
  private byte __isset_bitfield = 0;
  private _Fields optionals[] = {_Fields.HOUSE_ZONE,_Fields.IS_VIDEO,_Fields.VIDEO_URL,_Fields.IS_APP_COVER};
  /**
   * Static per-field metadata, read-only once the static block finishes; position and pictureId
   * carry the type names Integer and Long alongside their wire types.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.PICTURE_URL, new FieldMetaData("pictureUrl", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.POSITION, new FieldMetaData("position", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32        , "Integer")));
    tmpMap.put(_Fields.PICTURE_TYPE_DTE, new FieldMetaData("pictureTypeDte", TFieldRequirementType.DEFAULT, 
        new EnumMetaData(TType.ENUM, PictureTypeDte.class)));
    tmpMap.put(_Fields.PICTURE_ID, new FieldMetaData("pictureId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64        , "Long")));
    tmpMap.put(_Fields.HOUSE_ZONE, new FieldMetaData("houseZone", TFieldRequirementType.OPTIONAL, 
        new EnumMetaData(TType.ENUM, HouseZoneDto.class)));
    tmpMap.put(_Fields.IS_VIDEO, new FieldMetaData("isVideo", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.VIDEO_URL, new FieldMetaData("videoUrl", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.IS_APP_COVER, new FieldMetaData("isAppCover", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map with the Thrift library under this class, so lookups by class can find
    // each field's requirement and type.
    FieldMetaData.addStructMetaDataMap(HouseResourcePictureDto.class, metaDataMap);
  }

  /**
   * Leaves every field at its Java default with all presence bits off, so isSetPosition and
   * isSetPictureId report false until a value is assigned.
   */
  public HouseResourcePictureDto() {
  }

  /**
   * Takes the four non-optional fields. position and pictureId get their presence bits set, while
   * pictureUrl and pictureTypeDte count as present only if the arguments are non-null.
   */
  public HouseResourcePictureDto(
    String pictureUrl,
    int position,
    PictureTypeDte pictureTypeDte,
    long pictureId)
  {
    this();
    this.pictureUrl = pictureUrl;
    this.position = position;
    setPositionIsSet(true);
    this.pictureTypeDte = pictureTypeDte;
    this.pictureId = pictureId;
    setPictureIdIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public HouseResourcePictureDto(HouseResourcePictureDto other) {
    // Copying the whole byte first carries over the presence state of all four primitive fields,
    // whose values are then copied unconditionally below.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetPictureUrl()) {
      this.pictureUrl = other.pictureUrl;
    }
    this.position = other.position;
    if (other.isSetPictureTypeDte()) {
      this.pictureTypeDte = other.pictureTypeDte;
    }
    this.pictureId = other.pictureId;
    // Reference fields are copied only when non-null; otherwise they keep their null default,
    // which is the same as unset.
    if (other.isSetHouseZone()) {
      this.houseZone = other.houseZone;
    }
    this.isVideo = other.isVideo;
    if (other.isSetVideoUrl()) {
      this.videoUrl = other.videoUrl;
    }
    this.isAppCover = other.isAppCover;
  }

  public HouseResourcePictureDto deepCopy() {
    return new HouseResourcePictureDto(this);
  }

  @Override
  public void clear() {
    // Resets to the state the no-argument constructor gives: references to null, primitives to 0
    // or false, and every presence bit off.
    this.pictureUrl = null;
    setPositionIsSet(false);
    this.position = 0;
    this.pictureTypeDte = null;
    setPictureIdIsSet(false);
    this.pictureId = 0;
    this.houseZone = null;
    setIsVideoIsSet(false);
    this.isVideo = false;
    this.videoUrl = null;
    setIsAppCoverIsSet(false);
    this.isAppCover = false;
  }

  public String getPictureUrl() {
    return this.pictureUrl;
  }

  /**
   * For reference fields, passing null here is the same as unsetting, since presence is the
   * non-null test.
   */
  public HouseResourcePictureDto setPictureUrl(String pictureUrl) {
    this.pictureUrl = pictureUrl;
    return this;
  }

  public void unsetPictureUrl() {
    this.pictureUrl = null;
  }

  /** Returns true if field pictureUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetPictureUrl() {
    return this.pictureUrl != null;
  }

  /**
   * Passing true does nothing, because presence follows the value; only false changes state, by
   * nulling the field.
   */
  public void setPictureUrlIsSet(boolean value) {
    if (!value) {
      this.pictureUrl = null;
    }
  }

  public int getPosition() {
    return this.position;
  }

  /**
   * Sets both the value and bit 0, so a later write through the tuple scheme includes this field.
   */
  public HouseResourcePictureDto setPosition(int position) {
    this.position = position;
    setPositionIsSet(true);
    return this;
  }

  /**
   * Clears only the presence bit; the stored int keeps its value, and the standard writer still
   * emits it.
   */
  public void unsetPosition() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __POSITION_ISSET_ID);
  }

  /** Returns true if field position is set (has been assigned a value) and false otherwise */
  public boolean isSetPosition() {
    return EncodingUtils.testBit(__isset_bitfield, __POSITION_ISSET_ID);
  }

  public void setPositionIsSet(boolean value) {
    // EncodingUtils.setBit returns a new byte with the given bit set or cleared, so the result
    // must be stored back into the field.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __POSITION_ISSET_ID, value);
  }

  public PictureTypeDte getPictureTypeDte() {
    return this.pictureTypeDte;
  }

  public HouseResourcePictureDto setPictureTypeDte(PictureTypeDte pictureTypeDte) {
    this.pictureTypeDte = pictureTypeDte;
    return this;
  }

  public void unsetPictureTypeDte() {
    this.pictureTypeDte = null;
  }

  /** Returns true if field pictureTypeDte is set (has been assigned a value) and false otherwise */
  public boolean isSetPictureTypeDte() {
    return this.pictureTypeDte != null;
  }

  /**
   * Same rule as setPictureUrlIsSet: true has no effect, and false nulls the field.
   */
  public void setPictureTypeDteIsSet(boolean value) {
    if (!value) {
      this.pictureTypeDte = null;
    }
  }

  public long getPictureId() {
    return this.pictureId;
  }

  public HouseResourcePictureDto setPictureId(long pictureId) {
    this.pictureId = pictureId;
    setPictureIdIsSet(true);
    return this;
  }

  public void unsetPictureId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __PICTUREID_ISSET_ID);
  }

  /** Returns true if field pictureId is set (has been assigned a value) and false otherwise */
  public boolean isSetPictureId() {
    return EncodingUtils.testBit(__isset_bitfield, __PICTUREID_ISSET_ID);
  }

  public void setPictureIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PICTUREID_ISSET_ID, value);
  }

  public HouseZoneDto getHouseZone() {
    return this.houseZone;
  }

  public HouseResourcePictureDto setHouseZone(HouseZoneDto houseZone) {
    this.houseZone = houseZone;
    return this;
  }

  public void unsetHouseZone() {
    this.houseZone = null;
  }

  /** Returns true if field houseZone is set (has been assigned a value) and false otherwise */
  public boolean isSetHouseZone() {
    return this.houseZone != null;
  }

  /**
   * Readers call this with true after assigning, so presence after a read depends only on whether
   * the value assigned was non-null.
   */
  public void setHouseZoneIsSet(boolean value) {
    if (!value) {
      this.houseZone = null;
    }
  }

  public boolean isIsVideo() {
    return this.isVideo;
  }

  /**
   * Sets bit 2 along with the value. A false value still counts as present, so isSetIsVideo tells
   * an explicit false apart from never set.
   */
  public HouseResourcePictureDto setIsVideo(boolean isVideo) {
    this.isVideo = isVideo;
    setIsVideoIsSet(true);
    return this;
  }

  public void unsetIsVideo() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISVIDEO_ISSET_ID);
  }

  /** Returns true if field isVideo is set (has been assigned a value) and false otherwise */
  public boolean isSetIsVideo() {
    return EncodingUtils.testBit(__isset_bitfield, __ISVIDEO_ISSET_ID);
  }

  public void setIsVideoIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISVIDEO_ISSET_ID, value);
  }

  public String getVideoUrl() {
    return this.videoUrl;
  }

  public HouseResourcePictureDto setVideoUrl(String videoUrl) {
    this.videoUrl = videoUrl;
    return this;
  }

  public void unsetVideoUrl() {
    this.videoUrl = null;
  }

  /** Returns true if field videoUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetVideoUrl() {
    return this.videoUrl != null;
  }

  public void setVideoUrlIsSet(boolean value) {
    if (!value) {
      this.videoUrl = null;
    }
  }

  public boolean isIsAppCover() {
    return this.isAppCover;
  }

  public HouseResourcePictureDto setIsAppCover(boolean isAppCover) {
    this.isAppCover = isAppCover;
    setIsAppCoverIsSet(true);
    return this;
  }

  public void unsetIsAppCover() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISAPPCOVER_ISSET_ID);
  }

  /** Returns true if field isAppCover is set (has been assigned a value) and false otherwise */
  public boolean isSetIsAppCover() {
    return EncodingUtils.testBit(__isset_bitfield, __ISAPPCOVER_ISSET_ID);
  }

  public void setIsAppCoverIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISAPPCOVER_ISSET_ID, value);
  }

  /**
   * Generic setter keyed by field. A null value unsets the field; anything else is cast to the
   * field's type and passed to its setter. A value of the wrong class raises ClassCastException,
   * and for primitive fields an Integer, Long or Boolean is unboxed.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case PICTURE_URL:
      if (value == null) {
        unsetPictureUrl();
      } else {
        setPictureUrl((String)value);
      }
      break;

    case POSITION:
      if (value == null) {
        unsetPosition();
      } else {
        setPosition((Integer)value);
      }
      break;

    case PICTURE_TYPE_DTE:
      if (value == null) {
        unsetPictureTypeDte();
      } else {
        setPictureTypeDte((PictureTypeDte)value);
      }
      break;

    case PICTURE_ID:
      if (value == null) {
        unsetPictureId();
      } else {
        setPictureId((Long)value);
      }
      break;

    case HOUSE_ZONE:
      if (value == null) {
        unsetHouseZone();
      } else {
        setHouseZone((HouseZoneDto)value);
      }
      break;

    case IS_VIDEO:
      if (value == null) {
        unsetIsVideo();
      } else {
        setIsVideo((Boolean)value);
      }
      break;

    case VIDEO_URL:
      if (value == null) {
        unsetVideoUrl();
      } else {
        setVideoUrl((String)value);
      }
      break;

    case IS_APP_COVER:
      if (value == null) {
        unsetIsAppCover();
      } else {
        setIsAppCover((Boolean)value);
      }
      break;

    }
  }

  /**
   * Generic getter. Primitive values come back boxed whatever their presence bit says, so an unset
   * position yields Integer 0, not null.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case PICTURE_URL:
      return getPictureUrl();

    case POSITION:
      return getPosition();

    case PICTURE_TYPE_DTE:
      return getPictureTypeDte();

    case PICTURE_ID:
      return getPictureId();

    case HOUSE_ZONE:
      return getHouseZone();

    case IS_VIDEO:
      return isIsVideo();

    case VIDEO_URL:
      return getVideoUrl();

    case IS_APP_COVER:
      return isIsAppCover();

    }
    // A null field fails at the switch with NullPointerException before reaching this line,
    // because switching on a null enum throws.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue, a null field is rejected up front with IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case PICTURE_URL:
      return isSetPictureUrl();
    case POSITION:
      return isSetPosition();
    case PICTURE_TYPE_DTE:
      return isSetPictureTypeDte();
    case PICTURE_ID:
      return isSetPictureId();
    case HOUSE_ZONE:
      return isSetHouseZone();
    case IS_VIDEO:
      return isSetIsVideo();
    case VIDEO_URL:
      return isSetVideoUrl();
    case IS_APP_COVER:
      return isSetIsAppCover();
    }
    throw new IllegalStateException();
  }

  /**
   * Delegates to the typed overload only for instances of this class; anything else, null
   * included, is unequal.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof HouseResourcePictureDto)
      return this.equals((HouseResourcePictureDto)that);
    return false;
  }

  /**
   * Compares field by field in id order and returns false at the first mismatch; a field present
   * on one side and missing on the other counts as a mismatch.
   */
  public boolean equals(HouseResourcePictureDto that) {
    if (that == null)
      return false;

    // The leading true && does not change the result. Presence for reference fields is the
    // non-null check, so the later equals call never runs on a null receiver.
    boolean this_present_pictureUrl = true && this.isSetPictureUrl();
    boolean that_present_pictureUrl = true && that.isSetPictureUrl();
    if (this_present_pictureUrl || that_present_pictureUrl) {
      if (!(this_present_pictureUrl && that_present_pictureUrl))
        return false;
      if (!this.pictureUrl.equals(that.pictureUrl))
        return false;
    }

    // Both flags are fixed to true, so position is compared by value whatever its presence bit
    // says; pictureId below is handled the same way.
    boolean this_present_position = true;
    boolean that_present_position = true;
    if (this_present_position || that_present_position) {
      if (!(this_present_position && that_present_position))
        return false;
      if (this.position != that.position)
        return false;
    }

    boolean this_present_pictureTypeDte = true && this.isSetPictureTypeDte();
    boolean that_present_pictureTypeDte = true && that.isSetPictureTypeDte();
    if (this_present_pictureTypeDte || that_present_pictureTypeDte) {
      if (!(this_present_pictureTypeDte && that_present_pictureTypeDte))
        return false;
      if (!this.pictureTypeDte.equals(that.pictureTypeDte))
        return false;
    }

    boolean this_present_pictureId = true;
    boolean that_present_pictureId = true;
    if (this_present_pictureId || that_present_pictureId) {
      if (!(this_present_pictureId && that_present_pictureId))
        return false;
      if (this.pictureId != that.pictureId)
        return false;
    }

    boolean this_present_houseZone = true && this.isSetHouseZone();
    boolean that_present_houseZone = true && that.isSetHouseZone();
    if (this_present_houseZone || that_present_houseZone) {
      if (!(this_present_houseZone && that_present_houseZone))
        return false;
      if (!this.houseZone.equals(that.houseZone))
        return false;
    }

    // Optional primitives use their bits. If one side holds an explicit false and the other is
    // unset, the instances are unequal even though both fields hold false.
    boolean this_present_isVideo = true && this.isSetIsVideo();
    boolean that_present_isVideo = true && that.isSetIsVideo();
    if (this_present_isVideo || that_present_isVideo) {
      if (!(this_present_isVideo && that_present_isVideo))
        return false;
      if (this.isVideo != that.isVideo)
        return false;
    }

    boolean this_present_videoUrl = true && this.isSetVideoUrl();
    boolean that_present_videoUrl = true && that.isSetVideoUrl();
    if (this_present_videoUrl || that_present_videoUrl) {
      if (!(this_present_videoUrl && that_present_videoUrl))
        return false;
      if (!this.videoUrl.equals(that.videoUrl))
        return false;
    }

    boolean this_present_isAppCover = true && this.isSetIsAppCover();
    boolean that_present_isAppCover = true && that.isSetIsAppCover();
    if (this_present_isAppCover || that_present_isAppCover) {
      if (!(this_present_isAppCover && that_present_isAppCover))
        return false;
      if (this.isAppCover != that.isAppCover)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Every instance hashes to 0, which keeps equal instances at equal hash codes no matter which
    // fields they hold.
    return 0;
  }

  /**
   * Orders by class name first. Then, for each field in id order, it compares presence and then
   * value, and returns the first nonzero result.
   */
  public int compareTo(HouseResourcePictureDto other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean.compareTo ranks true above false, so an instance with pictureUrl set sorts after one
    // where it is null. Example: this one set and the other unset gives 1.
    lastComparison = Boolean.valueOf(isSetPictureUrl()).compareTo(other.isSetPictureUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Values are compared only when both sides are present, which the preceding check guarantees
    // once it returns 0.
    if (isSetPictureUrl()) {
      lastComparison = TBaseHelper.compareTo(this.pictureUrl, other.pictureUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Here position's presence bit takes part in the order, whereas equals compares position by
    // value alone.
    lastComparison = Boolean.valueOf(isSetPosition()).compareTo(other.isSetPosition());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPosition()) {
      lastComparison = TBaseHelper.compareTo(this.position, other.position);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPictureTypeDte()).compareTo(other.isSetPictureTypeDte());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPictureTypeDte()) {
      lastComparison = TBaseHelper.compareTo(this.pictureTypeDte, other.pictureTypeDte);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPictureId()).compareTo(other.isSetPictureId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPictureId()) {
      lastComparison = TBaseHelper.compareTo(this.pictureId, other.pictureId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHouseZone()).compareTo(other.isSetHouseZone());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHouseZone()) {
      lastComparison = TBaseHelper.compareTo(this.houseZone, other.houseZone);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsVideo()).compareTo(other.isSetIsVideo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsVideo()) {
      lastComparison = TBaseHelper.compareTo(this.isVideo, other.isVideo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVideoUrl()).compareTo(other.isSetVideoUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVideoUrl()) {
      lastComparison = TBaseHelper.compareTo(this.videoUrl, other.videoUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsAppCover()).compareTo(other.isSetIsAppCover());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsAppCover()) {
      lastComparison = TBaseHelper.compareTo(this.isAppCover, other.isAppCover);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Reached only when all eight fields match in both presence and value.
    return 0;
  }

  /**
   * Returns null for ids outside 1 to 8, as findByThriftId does.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * The protocol's getScheme() selects the standard or tuple scheme. The factory builds a new
   * scheme object on each call, and that scheme fills this instance in place.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Mirrors read: the protocol's scheme class picks the writer, which serializes this instance's
   * current field values.
   */
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("HouseResourcePictureDto(");
    // first is set to false right after pictureUrl, so every later field is preceded by ", ", and
    // optional fields appear only when present. Example: a new instance prints
    // HouseResourcePictureDto(pictureUrl:null, position:0, pictureTypeDte:null, pictureId:0).
    boolean first = true;

    sb.append("pictureUrl:");
    if (this.pictureUrl == null) {
      sb.append("null");
    } else {
      sb.append(this.pictureUrl);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("position:");
    sb.append(this.position);
    first = false;
    if (!first) sb.append(", ");
    sb.append("pictureTypeDte:");
    if (this.pictureTypeDte == null) {
      sb.append("null");
    } else {
      sb.append(this.pictureTypeDte);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("pictureId:");
    sb.append(this.pictureId);
    first = false;
    if (isSetHouseZone()) {
      if (!first) sb.append(", ");
      sb.append("houseZone:");
      if (this.houseZone == null) {
        sb.append("null");
      } else {
        sb.append(this.houseZone);
      }
      first = false;
    }
    if (isSetIsVideo()) {
      if (!first) sb.append(", ");
      sb.append("isVideo:");
      sb.append(this.isVideo);
      first = false;
    }
    if (isSetVideoUrl()) {
      if (!first) sb.append(", ");
      sb.append("videoUrl:");
      if (this.videoUrl == null) {
        sb.append("null");
      } else {
        sb.append(this.videoUrl);
      }
      first = false;
    }
    if (isSetIsAppCover()) {
      if (!first) sb.append(", ");
      sb.append("isAppCover:");
      sb.append(this.isAppCover);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has no checks, so both schemes accept any mix of present and missing fields.
   */
  public void validate() {
  }

  /**
   * Java serialization stores the compact-protocol encoding of the struct in the object stream; a
   * TException is rethrown wrapped in an IOException.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // TCompactProtocol reports the standard scheme, so this path uses the tagged-field writer
      // below.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Decodes the same compact encoding that writeObject produced; any TException surfaces as an
   * IOException.
   */
  private void readObject(ObjectInputStream in) throws IOException {
    try {
      // Java serialization skips the default constructor, so the isset flags are reset here.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Returns a new standard scheme on each call; the scheme holds no state between calls.
   */
  private static class HouseResourcePictureDtoStandardSchemeFactory implements SchemeFactory {
    public HouseResourcePictureDtoStandardScheme getScheme() {
      return new HouseResourcePictureDtoStandardScheme();
    }
  }

  /**
   * Tagged encoding: each value carries its id and type, and a stop marker ends the list, so
   * readers can skip unknown or mistyped fields.
   */
  private static class HouseResourcePictureDtoStandardScheme extends StandardScheme<HouseResourcePictureDto> {

    public void read(TProtocol iprot, HouseResourcePictureDto struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Loops until the STOP marker. The id decides which field to fill, and a known id with an
        // unexpected wire type is skipped rather than failing, which leaves that field as it was.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // PICTURE_URL
            if (schemeField.type == TType.STRING) {
              struct.pictureUrl = iprot.readString();
              struct.setPictureUrlIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // POSITION
            if (schemeField.type == TType.I32) {
              struct.position = iprot.readI32();
              struct.setPositionIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // PICTURE_TYPE_DTE
            if (schemeField.type == TType.I32) {
              // The int read is mapped through PictureTypeDte.findByValue, and the field ends up
              // present only if that call returns non-null.
              struct.pictureTypeDte = PictureTypeDte.findByValue(iprot.readI32());
              struct.setPictureTypeDteIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // PICTURE_ID
            if (schemeField.type == TType.I64) {
              struct.pictureId = iprot.readI64();
              struct.setPictureIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // HOUSE_ZONE
            if (schemeField.type == TType.I32) {
              struct.houseZone = HouseZoneDto.findByValue(iprot.readI32());
              struct.setHouseZoneIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // IS_VIDEO
            if (schemeField.type == TType.BOOL) {
              struct.isVideo = iprot.readBool();
              struct.setIsVideoIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // VIDEO_URL
            if (schemeField.type == TType.STRING) {
              struct.videoUrl = iprot.readString();
              struct.setVideoUrlIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // IS_APP_COVER
            if (schemeField.type == TType.BOOL) {
              struct.isAppCover = iprot.readBool();
              struct.setIsAppCoverIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids outside 1 to 8 are skipped together with their whole value, so input carrying
          // extra fields still reads.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs after readStructEnd. Fields absent from the input keep whatever values the instance
      // held before the read.
      struct.validate();
    }

    /**
     * Writes fields in id order; only the primitive optionals consult presence bits, and the rest
     * are judged by value.
     */
    public void write(TProtocol oprot, HouseResourcePictureDto struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // pictureUrl and pictureTypeDte are written whenever they are non-null, since they have no
      // presence bit to check.
      if (struct.pictureUrl != null) {
        oprot.writeFieldBegin(PICTURE_URL_FIELD_DESC);
        oprot.writeString(struct.pictureUrl);
        oprot.writeFieldEnd();
      }
      // position is written unconditionally, even with its bit cleared, so a reader of this class
      // always marks it set; pictureId below behaves the same way.
      oprot.writeFieldBegin(POSITION_FIELD_DESC);
      oprot.writeI32(struct.position);
      oprot.writeFieldEnd();
      if (struct.pictureTypeDte != null) {
        oprot.writeFieldBegin(PICTURE_TYPE_DTE_FIELD_DESC);
        oprot.writeI32(struct.pictureTypeDte.getValue());
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(PICTURE_ID_FIELD_DESC);
      oprot.writeI64(struct.pictureId);
      oprot.writeFieldEnd();
      // For optional references, the non-null test and the isSet test are the same check, so the
      // field is emitted exactly when it is non-null.
      if (struct.houseZone != null) {
        if (struct.isSetHouseZone()) {
          oprot.writeFieldBegin(HOUSE_ZONE_FIELD_DESC);
          oprot.writeI32(struct.houseZone.getValue());
          oprot.writeFieldEnd();
        }
      }
      // Optional booleans are emitted only when their bits are on, so an unset isVideo is left off
      // the wire entirely.
      if (struct.isSetIsVideo()) {
        oprot.writeFieldBegin(IS_VIDEO_FIELD_DESC);
        oprot.writeBool(struct.isVideo);
        oprot.writeFieldEnd();
      }
      if (struct.videoUrl != null) {
        if (struct.isSetVideoUrl()) {
          oprot.writeFieldBegin(VIDEO_URL_FIELD_DESC);
          oprot.writeString(struct.videoUrl);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetIsAppCover()) {
        oprot.writeFieldBegin(IS_APP_COVER_FIELD_DESC);
        oprot.writeBool(struct.isAppCover);
        oprot.writeFieldEnd();
      }
      // The stop marker ends the field list that the read loop waits for.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Returns a new tuple scheme on each call, for protocols whose getScheme() reports TupleScheme.
   */
  private static class HouseResourcePictureDtoTupleSchemeFactory implements SchemeFactory {
    public HouseResourcePictureDtoTupleScheme getScheme() {
      return new HouseResourcePictureDtoTupleScheme();
    }
  }

  /**
   * Positional encoding with no field ids: an 8-bit presence mask, then the present values in id
   * order. Writer and reader must therefore agree on exactly this order and field count.
   */
  private static class HouseResourcePictureDtoTupleScheme extends TupleScheme<HouseResourcePictureDto> {

    /**
     * Builds the mask from the isSet checks, with bit index equal to field id minus 1. Example:
     * with only pictureUrl and pictureId present, bits 0 and 3 are set, and then the string is
     * written followed by the i64.
     */
    @Override
    public void write(TProtocol prot, HouseResourcePictureDto struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetPictureUrl()) {
        optionals.set(0);
      }
      if (struct.isSetPosition()) {
        optionals.set(1);
      }
      if (struct.isSetPictureTypeDte()) {
        optionals.set(2);
      }
      if (struct.isSetPictureId()) {
        optionals.set(3);
      }
      if (struct.isSetHouseZone()) {
        optionals.set(4);
      }
      if (struct.isSetIsVideo()) {
        optionals.set(5);
      }
      if (struct.isSetVideoUrl()) {
        optionals.set(6);
      }
      if (struct.isSetIsAppCover()) {
        optionals.set(7);
      }
      // The mask width of 8 must match readBitSet(8) in read, so adding a field requires widening
      // both.
      oprot.writeBitSet(optionals, 8);
      // Unlike the standard writer, this one sends position and pictureId only when their bits are
      // on.
      if (struct.isSetPictureUrl()) {
        oprot.writeString(struct.pictureUrl);
      }
      if (struct.isSetPosition()) {
        oprot.writeI32(struct.position);
      }
      if (struct.isSetPictureTypeDte()) {
        oprot.writeI32(struct.pictureTypeDte.getValue());
      }
      if (struct.isSetPictureId()) {
        oprot.writeI64(struct.pictureId);
      }
      if (struct.isSetHouseZone()) {
        oprot.writeI32(struct.houseZone.getValue());
      }
      if (struct.isSetIsVideo()) {
        oprot.writeBool(struct.isVideo);
      }
      if (struct.isSetVideoUrl()) {
        oprot.writeString(struct.videoUrl);
      }
      if (struct.isSetIsAppCover()) {
        oprot.writeBool(struct.isAppCover);
      }
    }

    @Override
    public void read(TProtocol prot, HouseResourcePictureDto struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the mask first. Each set bit then consumes one value, in the same order write
      // produced them, so any difference in order would misalign every later value.
      BitSet incoming = iprot.readBitSet(8);
      // Fields whose bit is off are left untouched rather than cleared, so reading into a reused
      // instance keeps its old values for those fields.
      if (incoming.get(0)) {
        struct.pictureUrl = iprot.readString();
        struct.setPictureUrlIsSet(true);
      }
      if (incoming.get(1)) {
        struct.position = iprot.readI32();
        struct.setPositionIsSet(true);
      }
      if (incoming.get(2)) {
        // As in the standard reader, the int is mapped through findByValue, and presence follows
        // whether the result is non-null.
        struct.pictureTypeDte = PictureTypeDte.findByValue(iprot.readI32());
        struct.setPictureTypeDteIsSet(true);
      }
      if (incoming.get(3)) {
        struct.pictureId = iprot.readI64();
        struct.setPictureIdIsSet(true);
      }
      if (incoming.get(4)) {
        struct.houseZone = HouseZoneDto.findByValue(iprot.readI32());
        struct.setHouseZoneIsSet(true);
      }
      if (incoming.get(5)) {
        struct.isVideo = iprot.readBool();
        struct.setIsVideoIsSet(true);
      }
      if (incoming.get(6)) {
        struct.videoUrl = iprot.readString();
        struct.setVideoUrlIsSet(true);
      }
      if (incoming.get(7)) {
        struct.isAppCover = iprot.readBool();
        struct.setIsAppCoverIsSet(true);
      }
    }
  }

}
