/*
 * Holds one house listing edit (an id, a quoted price and ten optional details) and converts it to
 * and from the Apache Thrift wire format. Each field has a getter, a chaining setter, an unset
 * method and an isSet test. Presence of the six primitive fields is tracked in the shared
 * __isset_bitfield byte, while the six reference fields count as present when non-null. read and
 * write look up a scheme in the static schemes map by the protocol's scheme class, then hand the
 * object to either the standard scheme (tagged fields ending in a STOP marker) or the tuple scheme
 * (a 12-bit presence mask followed by bare values). Java serialization is routed through the same
 * write and read over a compact protocol.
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

public class EditHouseResourceDto implements Serializable, Cloneable, Comparable<EditHouseResourceDto>, TBase<EditHouseResourceDto, EditHouseResourceDto._Fields> {
    /**
     * Struct descriptor passed to writeStructBegin in the standard scheme; the name inside it is
     * what the protocol records for the struct.
     */
    private static final TStruct STRUCT_DESC = new TStruct("EditHouseResourceDto");

    /**
     * Each descriptor pairs a field name with its wire type and numeric id. The standard scheme
     * writes these ids, and its read switch matches on the same numbers, so an id here, its
     * _Fields constant and its read case must all change together.
     */
    private static final TField HOUSE_RESOURCE_ID_FIELD_DESC = new TField("houseResourceId", TType.I64, (short)1);
    private static final TField QUOTE_PRICE_FIELD_DESC = new TField("quotePrice", TType.I32, (short)2);
    private static final TField IS_EXCEED_FIVE_FIELD_DESC = new TField("isExceedFive", TType.BOOL, (short)3);
    private static final TField IS_ONLY_FIELD_DESC = new TField("isOnly", TType.BOOL, (short)4);
    private static final TField HAS_ELEVATOR_FIELD_DESC = new TField("hasElevator", TType.BOOL, (short)5);
    private static final TField HOUSE_ORIENTATION_FIELD_DESC = new TField("houseOrientation", TType.I32, (short)6);
    private static final TField EXTRA_SIZE_FIELD_DESC = new TField("extraSize", TType.DOUBLE, (short)7);
    private static final TField LIVING_STATUS_FIELD_DESC = new TField("livingStatus", TType.I32, (short)8);
    private static final TField PARKING_INFO_FIELD_DESC = new TField("parkingInfo", TType.I32, (short)9);
    private static final TField RECEIVE_VISIT_TIME_WORKING_DAY_FIELD_DESC = new TField("receiveVisitTimeWorkingDay", TType.STRING, (short)10);
    private static final TField RECEIVE_VISTI_TIME_NO_WORKING_DAY_FIELD_DESC = new TField("receiveVistiTimeNoWorkingDay", TType.STRING, (short)11);
    private static final TField SELLING_DESCRIPTION_FIELD_DESC = new TField("sellingDescription", TType.STRING, (short)12);

    /**
     * Maps a scheme class to the factory that builds the matching reader/writer. read and write
     * index it with the protocol's getScheme(), and only StandardScheme and TupleScheme are
     * registered here, so a protocol reporting any other scheme class gets null from the map and a
     * NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new EditHouseResourceDtoStandardSchemeFactory());
        schemes.put(TupleScheme.class, new EditHouseResourceDtoTupleSchemeFactory());
    }

    /**
     * The fields are public and can be assigned directly. For the six primitive fields that skips
     * the isset bit, so a directly assigned houseResourceId stays unset as far as
     * isSetHouseResourceId, compareTo and the tuple writer are concerned.
     */
    public long houseResourceId;
    public int quotePrice;
    /**
     * Primitive optionals cannot hold null, so whether they were given a value is known only from
     * their bit in __isset_bitfield.
     */
    public boolean isExceedFive; // optional
    public boolean isOnly; // optional
    public boolean hasElevator; // optional
    /**
     * Reference-typed fields need no isset bit: each one counts as set exactly when it is
     * non-null.
     */
    public HouseOrientationDte houseOrientation; // optional
    public double extraSize; // optional
    public LivingStatusDte livingStatus; // optional
    public ParkingInfoDte parkingInfo; // optional
    /**
     * Plain strings, written and read as Thrift STRING values; presence is again non-null.
     */
    public String receiveVisitTimeWorkingDay; // optional
    public String receiveVistiTimeNoWorkingDay; // optional
    public String sellingDescription; // optional

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
        /**
         * The short is the wire field id and the string is the field name. Both must match the
         * descriptors above and the case labels in findByThriftId and in the standard read switch.
         */
        HOUSE_RESOURCE_ID((short)1, "houseResourceId"),
        QUOTE_PRICE((short)2, "quotePrice"),
        IS_EXCEED_FIVE((short)3, "isExceedFive"),
        IS_ONLY((short)4, "isOnly"),
        HAS_ELEVATOR((short)5, "hasElevator"),
        HOUSE_ORIENTATION((short)6, "houseOrientation"),
        EXTRA_SIZE((short)7, "extraSize"),
        LIVING_STATUS((short)8, "livingStatus"),
        PARKING_INFO((short)9, "parkingInfo"),
        RECEIVE_VISIT_TIME_WORKING_DAY((short)10, "receiveVisitTimeWorkingDay"),
        RECEIVE_VISTI_TIME_NO_WORKING_DAY((short)11, "receiveVistiTimeNoWorkingDay"),
        SELLING_DESCRIPTION((short)12, "sellingDescription");

        /**
         * Name-to-constant index used by findByName, keyed by the exact, case-sensitive field
         * name.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            // An enum's static block runs after all its constants exist, so every constant's
            // getFieldName is ready here and all twelve names end up in byName.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Maps a wire id to its constant, so for example id 7 gives EXTRA_SIZE. Ids 0, 13 or
            // negative values fall to default and return null, which callers use to tell that a
            // field id is unknown.
            switch(fieldId) {
                case 1: // HOUSE_RESOURCE_ID
                    return HOUSE_RESOURCE_ID;
                case 2: // QUOTE_PRICE
                    return QUOTE_PRICE;
                case 3: // IS_EXCEED_FIVE
                    return IS_EXCEED_FIVE;
                case 4: // IS_ONLY
                    return IS_ONLY;
                case 5: // HAS_ELEVATOR
                    return HAS_ELEVATOR;
                case 6: // HOUSE_ORIENTATION
                    return HOUSE_ORIENTATION;
                case 7: // EXTRA_SIZE
                    return EXTRA_SIZE;
                case 8: // LIVING_STATUS
                    return LIVING_STATUS;
                case 9: // PARKING_INFO
                    return PARKING_INFO;
                case 10: // RECEIVE_VISIT_TIME_WORKING_DAY
                    return RECEIVE_VISIT_TIME_WORKING_DAY;
                case 11: // RECEIVE_VISTI_TIME_NO_WORKING_DAY
                    return RECEIVE_VISTI_TIME_NO_WORKING_DAY;
                case 12: // SELLING_DESCRIPTION
                    return SELLING_DESCRIPTION;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Same lookup as findByThriftId, but an unknown id such as 13 ends in an
            // IllegalArgumentException instead of a null result.
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // Returns null for an unknown name and also for a null name, since HashMap accepts a
            // null key lookup.
            return byName.get(name);
        }

        /**
         * Immutable per-constant data exposed through getThriftFieldId and getFieldName.
         */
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
    private static final int __HOUSERESOURCEID_ISSET_ID = 0;
    /**
     * Bit positions inside __isset_bitfield for the six primitive fields, numbered 0 to 5. The
     * four enum and three string fields get no bit.
     */
    private static final int __QUOTEPRICE_ISSET_ID = 1;
    private static final int __ISEXCEEDFIVE_ISSET_ID = 2;
    private static final int __ISONLY_ISSET_ID = 3;
    private static final int __HASELEVATOR_ISSET_ID = 4;
    private static final int __EXTRASIZE_ISSET_ID = 5;
    /**
     * Presence flags for the primitive fields, one bit each. After setHouseResourceId and
     * setExtraSize on a fresh object, bits 0 and 5 are on, so the byte is 1 + 32 = 33. A byte has
     * room for eight such bits.
     */
    private byte __isset_bitfield = 0;
    /**
     * Lists the ten fields marked OPTIONAL in metaDataMap; houseResourceId and quotePrice, which
     * have DEFAULT requirement, are not in it.
     */
    private _Fields optionals[] = {_Fields.IS_EXCEED_FIVE,_Fields.IS_ONLY,_Fields.HAS_ELEVATOR,_Fields.HOUSE_ORIENTATION,_Fields.EXTRA_SIZE,_Fields.LIVING_STATUS,_Fields.PARKING_INFO,_Fields.RECEIVE_VISIT_TIME_WORKING_DAY,_Fields.RECEIVE_VISTI_TIME_NO_WORKING_DAY,_Fields.SELLING_DESCRIPTION};
    /**
     * Read-only description of every field (name, requirement and value type), filled once in the
     * static block below.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // EnumMap keeps entries in the declaration order of _Fields, which is also wire id order.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // DEFAULT requirement matches how the code treats these two fields: the standard writer
        // always emits them and equals always compares them.
        tmpMap.put(_Fields.HOUSE_RESOURCE_ID, new FieldMetaData("houseResourceId", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I64, "Long")));
        tmpMap.put(_Fields.QUOTE_PRICE, new FieldMetaData("quotePrice", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I32, "Integer")));
        tmpMap.put(_Fields.IS_EXCEED_FIVE, new FieldMetaData("isExceedFive", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.BOOL)));
        tmpMap.put(_Fields.IS_ONLY, new FieldMetaData("isOnly", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.BOOL)));
        tmpMap.put(_Fields.HAS_ELEVATOR, new FieldMetaData("hasElevator", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.BOOL)));
        // The enum-typed fields are described by their enum class instead of a plain value type.
        tmpMap.put(_Fields.HOUSE_ORIENTATION, new FieldMetaData("houseOrientation", TFieldRequirementType.OPTIONAL,
                new EnumMetaData(TType.ENUM, HouseOrientationDte.class)));
        tmpMap.put(_Fields.EXTRA_SIZE, new FieldMetaData("extraSize", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.DOUBLE)));
        tmpMap.put(_Fields.LIVING_STATUS, new FieldMetaData("livingStatus", TFieldRequirementType.OPTIONAL,
                new EnumMetaData(TType.ENUM, LivingStatusDte.class)));
        tmpMap.put(_Fields.PARKING_INFO, new FieldMetaData("parkingInfo", TFieldRequirementType.OPTIONAL,
                new EnumMetaData(TType.ENUM, ParkingInfoDte.class)));
        tmpMap.put(_Fields.RECEIVE_VISIT_TIME_WORKING_DAY, new FieldMetaData("receiveVisitTimeWorkingDay", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.RECEIVE_VISTI_TIME_NO_WORKING_DAY, new FieldMetaData("receiveVistiTimeNoWorkingDay", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.SELLING_DESCRIPTION, new FieldMetaData("sellingDescription", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.STRING)));
        // Wrapped as unmodifiable so callers cannot change the shared metadata.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map in Thrift's global class-to-metadata registry so code holding only the
        // class can look up these field descriptions.
        FieldMetaData.addStructMetaDataMap(EditHouseResourceDto.class, metaDataMap);
    }

    /**
     * Leaves every field at its Java default and unset: the bitfield is 0 and the references are
     * null.
     */
    public EditHouseResourceDto() {
        super();
    }

    /**
     * Sets both DEFAULT fields and marks their bits, so only bits 0 and 1 are on (bitfield value
     * 3).
     */
    public EditHouseResourceDto(long houseResourceId, int quotePrice) {
        this();
        this.houseResourceId = houseResourceId;
        setHouseResourceIdIsSet(true);
        this.quotePrice = quotePrice;
        setQuotePriceIsSet(true);
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public EditHouseResourceDto(EditHouseResourceDto other) {
        // Copying the whole byte carries over all six primitive presence bits at once, so the copy
        // reports the same set and unset fields as the source.
        __isset_bitfield = other.__isset_bitfield;
        this.houseResourceId = other.houseResourceId;
        this.quotePrice = other.quotePrice;
        this.isExceedFive = other.isExceedFive;
        this.isOnly = other.isOnly;
        this.hasElevator = other.hasElevator;
        // Reference fields are copied only when non-null; otherwise the new object's field stays
        // null, which keeps it unset as well.
        if (other.isSetHouseOrientation()) {
            this.houseOrientation = other.houseOrientation;
        }
        this.extraSize = other.extraSize;
        if (other.isSetLivingStatus()) {
            this.livingStatus = other.livingStatus;
        }
        if (other.isSetParkingInfo()) {
            this.parkingInfo = other.parkingInfo;
        }
        if (other.isSetReceiveVisitTimeWorkingDay()) {
            this.receiveVisitTimeWorkingDay = other.receiveVisitTimeWorkingDay;
        }
        if (other.isSetReceiveVistiTimeNoWorkingDay()) {
            this.receiveVistiTimeNoWorkingDay = other.receiveVistiTimeNoWorkingDay;
        }
        if (other.isSetSellingDescription()) {
            this.sellingDescription = other.sellingDescription;
        }
    }

    /**
     * Returns a new instance built by the copy constructor; the copied field references point at
     * the same String and enum values.
     */
    public EditHouseResourceDto deepCopy() {
        return new EditHouseResourceDto(this);
    }

    @Override
    public void clear() {
        // Each primitive is both unset and reset to its default, so getters return 0, 0.0 or false
        // afterwards and not a stale value.
        setHouseResourceIdIsSet(false);
        this.houseResourceId = 0;
        setQuotePriceIsSet(false);
        this.quotePrice = 0;
        setIsExceedFiveIsSet(false);
        this.isExceedFive = false;
        setIsOnlyIsSet(false);
        this.isOnly = false;
        setHasElevatorIsSet(false);
        this.hasElevator = false;
        // Nulling a reference field is enough to unset it, because presence for these fields is a
        // non-null test.
        this.houseOrientation = null;
        setExtraSizeIsSet(false);
        this.extraSize = 0.0;
        this.livingStatus = null;
        this.parkingInfo = null;
        this.receiveVisitTimeWorkingDay = null;
        this.receiveVistiTimeNoWorkingDay = null;
        this.sellingDescription = null;
    }

    public long getHouseResourceId() {
        return this.houseResourceId;
    }

    /**
     * Assigns the value, turns bit 0 on and returns this, so setters can be chained as in new
     * EditHouseResourceDto().setHouseResourceId(7).setQuotePrice(300).
     */
    public EditHouseResourceDto setHouseResourceId(long houseResourceId) {
        this.houseResourceId = houseResourceId;
        setHouseResourceIdIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit; the stored number is kept, so getHouseResourceId still returns
     * it although the field now counts as unset.
     */
    public void unsetHouseResourceId() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __HOUSERESOURCEID_ISSET_ID);
    }

    /** Returns true if field houseResourceId is set (has been assigned a value) and false otherwise */
    public boolean isSetHouseResourceId() {
        // Tests bit 0 of __isset_bitfield; true after the two-argument constructor, a setter, or a
        // read that found the field.
        return EncodingUtils.testBit(__isset_bitfield, __HOUSERESOURCEID_ISSET_ID);
    }

    /**
     * Sets or clears bit 0 without changing the value itself; the read schemes call this right
     * after storing a field.
     */
    public void setHouseResourceIdIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __HOUSERESOURCEID_ISSET_ID, value);
    }

    public int getQuotePrice() {
        return this.quotePrice;
    }

    /**
     * Same pattern as the id: stores the value and turns on bit 1.
     */
    public EditHouseResourceDto setQuotePrice(int quotePrice) {
        this.quotePrice = quotePrice;
        setQuotePriceIsSet(true);
        return this;
    }

    public void unsetQuotePrice() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __QUOTEPRICE_ISSET_ID);
    }

    /** Returns true if field quotePrice is set (has been assigned a value) and false otherwise */
    public boolean isSetQuotePrice() {
        return EncodingUtils.testBit(__isset_bitfield, __QUOTEPRICE_ISSET_ID);
    }

    public void setQuotePriceIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __QUOTEPRICE_ISSET_ID, value);
    }

    public boolean isIsExceedFive() {
        return this.isExceedFive;
    }

    /**
     * Stores the flag and turns on bit 2. An explicit false counts as set, which is different from
     * never having been given a value.
     */
    public EditHouseResourceDto setIsExceedFive(boolean isExceedFive) {
        this.isExceedFive = isExceedFive;
        setIsExceedFiveIsSet(true);
        return this;
    }

    public void unsetIsExceedFive() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISEXCEEDFIVE_ISSET_ID);
    }

    /** Returns true if field isExceedFive is set (has been assigned a value) and false otherwise */
    public boolean isSetIsExceedFive() {
        return EncodingUtils.testBit(__isset_bitfield, __ISEXCEEDFIVE_ISSET_ID);
    }

    public void setIsExceedFiveIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISEXCEEDFIVE_ISSET_ID, value);
    }

    public boolean isIsOnly() {
        return this.isOnly;
    }

    public EditHouseResourceDto setIsOnly(boolean isOnly) {
        this.isOnly = isOnly;
        setIsOnlyIsSet(true);
        return this;
    }

    public void unsetIsOnly() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISONLY_ISSET_ID);
    }

    /** Returns true if field isOnly is set (has been assigned a value) and false otherwise */
    public boolean isSetIsOnly() {
        return EncodingUtils.testBit(__isset_bitfield, __ISONLY_ISSET_ID);
    }

    public void setIsOnlyIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISONLY_ISSET_ID, value);
    }

    public boolean isHasElevator() {
        return this.hasElevator;
    }

    public EditHouseResourceDto setHasElevator(boolean hasElevator) {
        this.hasElevator = hasElevator;
        setHasElevatorIsSet(true);
        return this;
    }

    public void unsetHasElevator() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __HASELEVATOR_ISSET_ID);
    }

    /** Returns true if field hasElevator is set (has been assigned a value) and false otherwise */
    public boolean isSetHasElevator() {
        return EncodingUtils.testBit(__isset_bitfield, __HASELEVATOR_ISSET_ID);
    }

    public void setHasElevatorIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __HASELEVATOR_ISSET_ID, value);
    }

    /**
     * See {@link HouseOrientationDte}
     */
    public HouseOrientationDte getHouseOrientation() {
        return this.houseOrientation;
    }

    /**
     * See {@link HouseOrientationDte}
     */
    public EditHouseResourceDto setHouseOrientation(HouseOrientationDte houseOrientation) {
        // Passing null here leaves the field unset, since presence is just a non-null test.
        this.houseOrientation = houseOrientation;
        return this;
    }

    public void unsetHouseOrientation() {
        this.houseOrientation = null;
    }

    /** Returns true if field houseOrientation is set (has been assigned a value) and false otherwise */
    public boolean isSetHouseOrientation() {
        return this.houseOrientation != null;
    }

    /**
     * Passing true does nothing, because a reference field is set only by holding a value; only
     * false has an effect, and it nulls the field.
     */
    public void setHouseOrientationIsSet(boolean value) {
        if (!value) {
            this.houseOrientation = null;
        }
    }

    public double getExtraSize() {
        return this.extraSize;
    }

    /**
     * Stores the value and turns on bit 5. A stored 0.0 is still set, unlike a field that was
     * never assigned.
     */
    public EditHouseResourceDto setExtraSize(double extraSize) {
        this.extraSize = extraSize;
        setExtraSizeIsSet(true);
        return this;
    }

    public void unsetExtraSize() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __EXTRASIZE_ISSET_ID);
    }

    /** Returns true if field extraSize is set (has been assigned a value) and false otherwise */
    public boolean isSetExtraSize() {
        return EncodingUtils.testBit(__isset_bitfield, __EXTRASIZE_ISSET_ID);
    }

    public void setExtraSizeIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __EXTRASIZE_ISSET_ID, value);
    }

    /**
     * See {@link LivingStatusDte}
     */
    public LivingStatusDte getLivingStatus() {
        return this.livingStatus;
    }

    /**
     * See {@link LivingStatusDte}
     */
    public EditHouseResourceDto setLivingStatus(LivingStatusDte livingStatus) {
        this.livingStatus = livingStatus;
        return this;
    }

    public void unsetLivingStatus() {
        this.livingStatus = null;
    }

    /** Returns true if field livingStatus is set (has been assigned a value) and false otherwise */
    public boolean isSetLivingStatus() {
        return this.livingStatus != null;
    }

    public void setLivingStatusIsSet(boolean value) {
        if (!value) {
            this.livingStatus = null;
        }
    }

    /**
     * See {@link ParkingInfoDte}
     */
    public ParkingInfoDte getParkingInfo() {
        return this.parkingInfo;
    }

    /**
     * See {@link ParkingInfoDte}
     */
    public EditHouseResourceDto setParkingInfo(ParkingInfoDte parkingInfo) {
        this.parkingInfo = parkingInfo;
        return this;
    }

    public void unsetParkingInfo() {
        this.parkingInfo = null;
    }

    /** Returns true if field parkingInfo is set (has been assigned a value) and false otherwise */
    public boolean isSetParkingInfo() {
        return this.parkingInfo != null;
    }

    public void setParkingInfoIsSet(boolean value) {
        if (!value) {
            this.parkingInfo = null;
        }
    }

    public String getReceiveVisitTimeWorkingDay() {
        return this.receiveVisitTimeWorkingDay;
    }

    /**
     * Setting an empty string counts as set; only null unsets the field.
     */
    public EditHouseResourceDto setReceiveVisitTimeWorkingDay(String receiveVisitTimeWorkingDay) {
        this.receiveVisitTimeWorkingDay = receiveVisitTimeWorkingDay;
        return this;
    }

    public void unsetReceiveVisitTimeWorkingDay() {
        this.receiveVisitTimeWorkingDay = null;
    }

    /** Returns true if field receiveVisitTimeWorkingDay is set (has been assigned a value) and false otherwise */
    public boolean isSetReceiveVisitTimeWorkingDay() {
        return this.receiveVisitTimeWorkingDay != null;
    }

    public void setReceiveVisitTimeWorkingDayIsSet(boolean value) {
        if (!value) {
            this.receiveVisitTimeWorkingDay = null;
        }
    }

    public String getReceiveVistiTimeNoWorkingDay() {
        return this.receiveVistiTimeNoWorkingDay;
    }

    public EditHouseResourceDto setReceiveVistiTimeNoWorkingDay(String receiveVistiTimeNoWorkingDay) {
        this.receiveVistiTimeNoWorkingDay = receiveVistiTimeNoWorkingDay;
        return this;
    }

    public void unsetReceiveVistiTimeNoWorkingDay() {
        this.receiveVistiTimeNoWorkingDay = null;
    }

    /** Returns true if field receiveVistiTimeNoWorkingDay is set (has been assigned a value) and false otherwise */
    public boolean isSetReceiveVistiTimeNoWorkingDay() {
        return this.receiveVistiTimeNoWorkingDay != null;
    }

    public void setReceiveVistiTimeNoWorkingDayIsSet(boolean value) {
        if (!value) {
            this.receiveVistiTimeNoWorkingDay = null;
        }
    }

    public String getSellingDescription() {
        return this.sellingDescription;
    }

    public EditHouseResourceDto setSellingDescription(String sellingDescription) {
        this.sellingDescription = sellingDescription;
        return this;
    }

    public void unsetSellingDescription() {
        this.sellingDescription = null;
    }

    /** Returns true if field sellingDescription is set (has been assigned a value) and false otherwise */
    public boolean isSetSellingDescription() {
        return this.sellingDescription != null;
    }

    public void setSellingDescriptionIsSet(boolean value) {
        if (!value) {
            this.sellingDescription = null;
        }
    }

    /**
     * Generic setter keyed by _Fields. A null value unsets the field; otherwise the value is cast
     * to the field's type, so passing an Integer for HOUSE_RESOURCE_ID throws ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case HOUSE_RESOURCE_ID:
                if (value == null) {
                    unsetHouseResourceId();
                } else {
                    // The cast to Long is unboxed to long before setHouseResourceId runs, which
                    // also turns on the presence bit.
                    setHouseResourceId((Long)value);
                }
                break;

            case QUOTE_PRICE:
                if (value == null) {
                    unsetQuotePrice();
                } else {
                    setQuotePrice((Integer)value);
                }
                break;

            case IS_EXCEED_FIVE:
                if (value == null) {
                    unsetIsExceedFive();
                } else {
                    setIsExceedFive((Boolean)value);
                }
                break;

            case IS_ONLY:
                if (value == null) {
                    unsetIsOnly();
                } else {
                    setIsOnly((Boolean)value);
                }
                break;

            case HAS_ELEVATOR:
                if (value == null) {
                    unsetHasElevator();
                } else {
                    setHasElevator((Boolean)value);
                }
                break;

            case HOUSE_ORIENTATION:
                if (value == null) {
                    unsetHouseOrientation();
                } else {
                    setHouseOrientation((HouseOrientationDte)value);
                }
                break;

            case EXTRA_SIZE:
                if (value == null) {
                    unsetExtraSize();
                } else {
                    setExtraSize((Double)value);
                }
                break;

            case LIVING_STATUS:
                if (value == null) {
                    unsetLivingStatus();
                } else {
                    setLivingStatus((LivingStatusDte)value);
                }
                break;

            case PARKING_INFO:
                if (value == null) {
                    unsetParkingInfo();
                } else {
                    setParkingInfo((ParkingInfoDte)value);
                }
                break;

            case RECEIVE_VISIT_TIME_WORKING_DAY:
                if (value == null) {
                    unsetReceiveVisitTimeWorkingDay();
                } else {
                    setReceiveVisitTimeWorkingDay((String)value);
                }
                break;

            case RECEIVE_VISTI_TIME_NO_WORKING_DAY:
                if (value == null) {
                    unsetReceiveVistiTimeNoWorkingDay();
                } else {
                    setReceiveVistiTimeNoWorkingDay((String)value);
                }
                break;

            case SELLING_DESCRIPTION:
                if (value == null) {
                    unsetSellingDescription();
                } else {
                    setSellingDescription((String)value);
                }
                break;

        }
    }

    /**
     * Generic getter keyed by _Fields. Primitive fields come back boxed, and an unset primitive
     * gives its stored value (for example 0L), never null; reference fields come back as stored,
     * which is null when unset.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case HOUSE_RESOURCE_ID:
                return Long.valueOf(getHouseResourceId());

            case QUOTE_PRICE:
                return Integer.valueOf(getQuotePrice());

            case IS_EXCEED_FIVE:
                return Boolean.valueOf(isIsExceedFive());

            case IS_ONLY:
                return Boolean.valueOf(isIsOnly());

            case HAS_ELEVATOR:
                return Boolean.valueOf(isHasElevator());

            case HOUSE_ORIENTATION:
                return getHouseOrientation();

            case EXTRA_SIZE:
                return Double.valueOf(getExtraSize());

            case LIVING_STATUS:
                return getLivingStatus();

            case PARKING_INFO:
                return getParkingInfo();

            case RECEIVE_VISIT_TIME_WORKING_DAY:
                return getReceiveVisitTimeWorkingDay();

            case RECEIVE_VISTI_TIME_NO_WORKING_DAY:
                return getReceiveVistiTimeNoWorkingDay();

            case SELLING_DESCRIPTION:
                return getSellingDescription();

        }
        // Every one of the twelve constants returns inside the switch, so this line is reached
        // only if _Fields gains a constant that has no case here.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // A null field is rejected up front with IllegalArgumentException, before the switch would
        // throw a NullPointerException.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        // Each case delegates to that field's own isSet method, so presence is a bit test for
        // primitives and a non-null test for references.
        switch (field) {
            case HOUSE_RESOURCE_ID:
                return isSetHouseResourceId();
            case QUOTE_PRICE:
                return isSetQuotePrice();
            case IS_EXCEED_FIVE:
                return isSetIsExceedFive();
            case IS_ONLY:
                return isSetIsOnly();
            case HAS_ELEVATOR:
                return isSetHasElevator();
            case HOUSE_ORIENTATION:
                return isSetHouseOrientation();
            case EXTRA_SIZE:
                return isSetExtraSize();
            case LIVING_STATUS:
                return isSetLivingStatus();
            case PARKING_INFO:
                return isSetParkingInfo();
            case RECEIVE_VISIT_TIME_WORKING_DAY:
                return isSetReceiveVisitTimeWorkingDay();
            case RECEIVE_VISTI_TIME_NO_WORKING_DAY:
                return isSetReceiveVistiTimeNoWorkingDay();
            case SELLING_DESCRIPTION:
                return isSetSellingDescription();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        // Returns false for null or any object that is not an EditHouseResourceDto, and otherwise
        // defers to the typed overload.
        if (that == null)
            return false;
        if (that instanceof EditHouseResourceDto)
            return this.equals((EditHouseResourceDto)that);
        return false;
    }

    /**
     * Walks the fields in id order and stops at the first difference. An optional field must be
     * set on both sides or on neither, and only when it is set on both are the values compared.
     */
    public boolean equals(EditHouseResourceDto that) {
        if (that == null)
            return false;

        // Both flags are the constant true, so houseResourceId is always compared by value
        // whatever its isset bit says. Two objects holding the same id are equal even if only one
        // marked it set.
        boolean this_present_houseResourceId = true;
        boolean that_present_houseResourceId = true;
        if (this_present_houseResourceId || that_present_houseResourceId) {
            if (!(this_present_houseResourceId && that_present_houseResourceId))
                return false;
            if (this.houseResourceId != that.houseResourceId)
                return false;
        }

        boolean this_present_quotePrice = true;
        boolean that_present_quotePrice = true;
        if (this_present_quotePrice || that_present_quotePrice) {
            if (!(this_present_quotePrice && that_present_quotePrice))
                return false;
            if (this.quotePrice != that.quotePrice)
                return false;
        }

        // For optionals presence decides first. An object with isExceedFive explicitly set to
        // false is not equal to one where the field was never set, although both fields hold
        // false.
        boolean this_present_isExceedFive = true && this.isSetIsExceedFive();
        boolean that_present_isExceedFive = true && that.isSetIsExceedFive();
        if (this_present_isExceedFive || that_present_isExceedFive) {
            if (!(this_present_isExceedFive && that_present_isExceedFive))
                return false;
            if (this.isExceedFive != that.isExceedFive)
                return false;
        }

        boolean this_present_isOnly = true && this.isSetIsOnly();
        boolean that_present_isOnly = true && that.isSetIsOnly();
        if (this_present_isOnly || that_present_isOnly) {
            if (!(this_present_isOnly && that_present_isOnly))
                return false;
            if (this.isOnly != that.isOnly)
                return false;
        }

        boolean this_present_hasElevator = true && this.isSetHasElevator();
        boolean that_present_hasElevator = true && that.isSetHasElevator();
        if (this_present_hasElevator || that_present_hasElevator) {
            if (!(this_present_hasElevator && that_present_hasElevator))
                return false;
            if (this.hasElevator != that.hasElevator)
                return false;
        }

        boolean this_present_houseOrientation = true && this.isSetHouseOrientation();
        boolean that_present_houseOrientation = true && that.isSetHouseOrientation();
        if (this_present_houseOrientation || that_present_houseOrientation) {
            if (!(this_present_houseOrientation && that_present_houseOrientation))
                return false;
            // Reached only when both sides are non-null, so the equals call cannot hit a null
            // receiver.
            if (!this.houseOrientation.equals(that.houseOrientation))
                return false;
        }

        boolean this_present_extraSize = true && this.isSetExtraSize();
        boolean that_present_extraSize = true && that.isSetExtraSize();
        if (this_present_extraSize || that_present_extraSize) {
            if (!(this_present_extraSize && that_present_extraSize))
                return false;
            // Doubles are compared with !=, so 0.0 and -0.0 count as equal and a NaN never equals
            // anything, not even itself.
            if (this.extraSize != that.extraSize)
                return false;
        }

        boolean this_present_livingStatus = true && this.isSetLivingStatus();
        boolean that_present_livingStatus = true && that.isSetLivingStatus();
        if (this_present_livingStatus || that_present_livingStatus) {
            if (!(this_present_livingStatus && that_present_livingStatus))
                return false;
            if (!this.livingStatus.equals(that.livingStatus))
                return false;
        }

        boolean this_present_parkingInfo = true && this.isSetParkingInfo();
        boolean that_present_parkingInfo = true && that.isSetParkingInfo();
        if (this_present_parkingInfo || that_present_parkingInfo) {
            if (!(this_present_parkingInfo && that_present_parkingInfo))
                return false;
            if (!this.parkingInfo.equals(that.parkingInfo))
                return false;
        }

        boolean this_present_receiveVisitTimeWorkingDay = true && this.isSetReceiveVisitTimeWorkingDay();
        boolean that_present_receiveVisitTimeWorkingDay = true && that.isSetReceiveVisitTimeWorkingDay();
        if (this_present_receiveVisitTimeWorkingDay || that_present_receiveVisitTimeWorkingDay) {
            if (!(this_present_receiveVisitTimeWorkingDay && that_present_receiveVisitTimeWorkingDay))
                return false;
            // String contents are compared with equals, case-sensitively.
            if (!this.receiveVisitTimeWorkingDay.equals(that.receiveVisitTimeWorkingDay))
                return false;
        }

        boolean this_present_receiveVistiTimeNoWorkingDay = true && this.isSetReceiveVistiTimeNoWorkingDay();
        boolean that_present_receiveVistiTimeNoWorkingDay = true && that.isSetReceiveVistiTimeNoWorkingDay();
        if (this_present_receiveVistiTimeNoWorkingDay || that_present_receiveVistiTimeNoWorkingDay) {
            if (!(this_present_receiveVistiTimeNoWorkingDay && that_present_receiveVistiTimeNoWorkingDay))
                return false;
            if (!this.receiveVistiTimeNoWorkingDay.equals(that.receiveVistiTimeNoWorkingDay))
                return false;
        }

        boolean this_present_sellingDescription = true && this.isSetSellingDescription();
        boolean that_present_sellingDescription = true && that.isSetSellingDescription();
        if (this_present_sellingDescription || that_present_sellingDescription) {
            if (!(this_present_sellingDescription && that_present_sellingDescription))
                return false;
            if (!this.sellingDescription.equals(that.sellingDescription))
                return false;
        }

        // Reached only when all twelve fields passed their presence and value checks.
        return true;
    }

    @Override
    public int hashCode() {
        // Every instance gets 0, which stays consistent with equals because equal objects always
        // hash alike, whatever their fields hold.
        return 0;
    }

    public int compareTo(EditHouseResourceDto other) {
        // Different runtime classes (such as a subclass) are ordered by class name; a null
        // argument throws NullPointerException on other.getClass().
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        EditHouseResourceDto typedOther = (EditHouseResourceDto)other;

        // Boolean ordering puts false before true, so an object with a field unset sorts before
        // one with it set. Unlike equals, this uses the isset bit even for houseResourceId.
        lastComparison = Boolean.valueOf(isSetHouseResourceId()).compareTo(typedOther.isSetHouseResourceId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetHouseResourceId()) {
            // Compared by value only when both sides have the field set, because the set-ness step
            // above already returned otherwise.
            lastComparison = TBaseHelper.compareTo(this.houseResourceId, typedOther.houseResourceId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Each later field is reached only when every earlier field tied, so id 7 against id 9
        // decides the order before quotePrice is looked at.
        lastComparison = Boolean.valueOf(isSetQuotePrice()).compareTo(typedOther.isSetQuotePrice());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetQuotePrice()) {
            lastComparison = TBaseHelper.compareTo(this.quotePrice, typedOther.quotePrice);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetIsExceedFive()).compareTo(typedOther.isSetIsExceedFive());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIsExceedFive()) {
            lastComparison = TBaseHelper.compareTo(this.isExceedFive, typedOther.isExceedFive);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetIsOnly()).compareTo(typedOther.isSetIsOnly());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIsOnly()) {
            lastComparison = TBaseHelper.compareTo(this.isOnly, typedOther.isOnly);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetHasElevator()).compareTo(typedOther.isSetHasElevator());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetHasElevator()) {
            lastComparison = TBaseHelper.compareTo(this.hasElevator, typedOther.hasElevator);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetHouseOrientation()).compareTo(typedOther.isSetHouseOrientation());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetHouseOrientation()) {
            lastComparison = TBaseHelper.compareTo(this.houseOrientation, typedOther.houseOrientation);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetExtraSize()).compareTo(typedOther.isSetExtraSize());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExtraSize()) {
            lastComparison = TBaseHelper.compareTo(this.extraSize, typedOther.extraSize);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetLivingStatus()).compareTo(typedOther.isSetLivingStatus());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLivingStatus()) {
            lastComparison = TBaseHelper.compareTo(this.livingStatus, typedOther.livingStatus);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetParkingInfo()).compareTo(typedOther.isSetParkingInfo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetParkingInfo()) {
            lastComparison = TBaseHelper.compareTo(this.parkingInfo, typedOther.parkingInfo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetReceiveVisitTimeWorkingDay()).compareTo(typedOther.isSetReceiveVisitTimeWorkingDay());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetReceiveVisitTimeWorkingDay()) {
            lastComparison = TBaseHelper.compareTo(this.receiveVisitTimeWorkingDay, typedOther.receiveVisitTimeWorkingDay);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetReceiveVistiTimeNoWorkingDay()).compareTo(typedOther.isSetReceiveVistiTimeNoWorkingDay());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetReceiveVistiTimeNoWorkingDay()) {
            lastComparison = TBaseHelper.compareTo(this.receiveVistiTimeNoWorkingDay, typedOther.receiveVistiTimeNoWorkingDay);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSellingDescription()).compareTo(typedOther.isSetSellingDescription());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSellingDescription()) {
            lastComparison = TBaseHelper.compareTo(this.sellingDescription, typedOther.sellingDescription);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // All twelve fields matched in both presence and value.
        return 0;
    }

    public _Fields fieldForId(int fieldId) {
        // Thin bridge to _Fields.findByThriftId for TBase callers, with the same null result for
        // unknown ids.
        return _Fields.findByThriftId(fieldId);
    }

    public void read(TProtocol iprot) throws TException {
        // Chooses the reader by the protocol's scheme class, builds a fresh scheme object and
        // fills this instance from the input.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        // Mirror of read: the protocol's scheme class picks the standard or tuple writer for this
        // instance.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Builds text such as EditHouseResourceDto(houseResourceId:7, quotePrice:300,
        // hasElevator:true).
        StringBuilder sb = new StringBuilder("EditHouseResourceDto(");
        boolean first = true;

        // The two DEFAULT fields are printed whether or not their bits are set, so an empty object
        // still shows houseResourceId:0, quotePrice:0.
        sb.append("houseResourceId:");
        sb.append(this.houseResourceId);
        first = false;
        // first is already false at this point, so the separator is always written before
        // quotePrice.
        if (!first) sb.append(", ");
        sb.append("quotePrice:");
        sb.append(this.quotePrice);
        first = false;
        // Each optional field appears only when set, and first is false from here on, so each such
        // field is preceded by a comma and space.
        if (isSetIsExceedFive()) {
            if (!first) sb.append(", ");
            sb.append("isExceedFive:");
            sb.append(this.isExceedFive);
            first = false;
        }
        if (isSetIsOnly()) {
            if (!first) sb.append(", ");
            sb.append("isOnly:");
            sb.append(this.isOnly);
            first = false;
        }
        if (isSetHasElevator()) {
            if (!first) sb.append(", ");
            sb.append("hasElevator:");
            sb.append(this.hasElevator);
            first = false;
        }
        if (isSetHouseOrientation()) {
            if (!first) sb.append(", ");
            sb.append("houseOrientation:");
            if (this.houseOrientation == null) {
                sb.append("null");
            } else {
                sb.append(this.houseOrientation);
            }
            first = false;
        }
        if (isSetExtraSize()) {
            if (!first) sb.append(", ");
            sb.append("extraSize:");
            sb.append(this.extraSize);
            first = false;
        }
        if (isSetLivingStatus()) {
            if (!first) sb.append(", ");
            sb.append("livingStatus:");
            if (this.livingStatus == null) {
                sb.append("null");
            } else {
                sb.append(this.livingStatus);
            }
            first = false;
        }
        if (isSetParkingInfo()) {
            if (!first) sb.append(", ");
            sb.append("parkingInfo:");
            if (this.parkingInfo == null) {
                sb.append("null");
            } else {
                sb.append(this.parkingInfo);
            }
            first = false;
        }
        if (isSetReceiveVisitTimeWorkingDay()) {
            if (!first) sb.append(", ");
            sb.append("receiveVisitTimeWorkingDay:");
            if (this.receiveVisitTimeWorkingDay == null) {
                sb.append("null");
            } else {
                sb.append(this.receiveVisitTimeWorkingDay);
            }
            first = false;
        }
        if (isSetReceiveVistiTimeNoWorkingDay()) {
            if (!first) sb.append(", ");
            sb.append("receiveVistiTimeNoWorkingDay:");
            if (this.receiveVistiTimeNoWorkingDay == null) {
                sb.append("null");
            } else {
                sb.append(this.receiveVistiTimeNoWorkingDay);
            }
            first = false;
        }
        if (isSetSellingDescription()) {
            if (!first) sb.append(", ");
            sb.append("sellingDescription:");
            if (this.sellingDescription == null) {
                sb.append("null");
            } else {
                sb.append(this.sellingDescription);
            }
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Performs no checks, so any mix of set and unset fields passes; both schemes call it, write
     * before output and read after input.
     */
    public void validate() {
    }

    /**
     * Java serialization writes the object as Thrift compact-protocol bytes on the object stream,
     * so the normal write path decides which fields go out.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            // TException is not an IOException, so it is wrapped to satisfy the writeObject
            // signature while keeping the original as the cause.
            throw new IOException(te);
        }
    }

    /**
     * Java deserialization reads the same compact-protocol bytes back through read; any TException
     * comes out wrapped in an IOException.
     */
    private void readObject(ObjectInputStream in) throws IOException {
        try {
            // deserialization bypasses the constructors, so the isset flags are reset here
            __isset_bitfield = 0;
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Factory registered under StandardScheme.class; each getScheme call returns a new scheme
     * instance.
     */
    private static class EditHouseResourceDtoStandardSchemeFactory implements SchemeFactory {
        public EditHouseResourceDtoStandardScheme getScheme() {
            return new EditHouseResourceDtoStandardScheme();
        }
    }

    /**
     * Field-tagged encoding: each value is written with its id and type, so the reader can skip
     * unknown or mistyped fields and fields may arrive in any order.
     */
    private static class EditHouseResourceDtoStandardScheme extends StandardScheme<EditHouseResourceDto> {

        /**
         * Fills struct in place. It does not clear first, so fields absent from the input keep
         * whatever the object already held.
         */
        public void read(TProtocol iprot, EditHouseResourceDto struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                // Each iteration reads one field header with its type and id.
                schemeField = iprot.readFieldBegin();
                // The STOP marker ends the struct; the writer always emits it after the last
                // field.
                if (schemeField.type == TType.STOP) {
                    break;
                }
                // Dispatches on the wire id, so id 7 goes to extraSize wherever it appears in the
                // stream.
                switch (schemeField.id) {
                    case 1: // HOUSE_RESOURCE_ID
                        // The value is used only when the wire type matches the expected one; a
                        // mismatched type, such as an I32 under id 1, is skipped and the field is
                        // left as it was.
                        if (schemeField.type == TType.I64) {
                            struct.houseResourceId = iprot.readI64();
                            struct.setHouseResourceIdIsSet(true);
                        } else {
                            // skip consumes the whole value of the given type, nested data
                            // included, keeping the stream aligned for the next header.
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // QUOTE_PRICE
                        if (schemeField.type == TType.I32) {
                            struct.quotePrice = iprot.readI32();
                            struct.setQuotePriceIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // IS_EXCEED_FIVE
                        if (schemeField.type == TType.BOOL) {
                            struct.isExceedFive = iprot.readBool();
                            struct.setIsExceedFiveIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // IS_ONLY
                        if (schemeField.type == TType.BOOL) {
                            struct.isOnly = iprot.readBool();
                            struct.setIsOnlyIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // HAS_ELEVATOR
                        if (schemeField.type == TType.BOOL) {
                            struct.hasElevator = iprot.readBool();
                            struct.setHasElevatorIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // HOUSE_ORIENTATION
                        if (schemeField.type == TType.I32) {
                            // The I32 on the wire is turned into the enum through findByValue. If
                            // that lookup yields null, the field stays null and therefore unset.
                            struct.houseOrientation = HouseOrientationDte.findByValue(iprot.readI32());
                            // For reference fields this call with true has no effect; presence
                            // comes from the assignment just above.
                            struct.setHouseOrientationIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // EXTRA_SIZE
                        if (schemeField.type == TType.DOUBLE) {
                            struct.extraSize = iprot.readDouble();
                            struct.setExtraSizeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8: // LIVING_STATUS
                        if (schemeField.type == TType.I32) {
                            struct.livingStatus = LivingStatusDte.findByValue(iprot.readI32());
                            struct.setLivingStatusIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9: // PARKING_INFO
                        if (schemeField.type == TType.I32) {
                            struct.parkingInfo = ParkingInfoDte.findByValue(iprot.readI32());
                            struct.setParkingInfoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 10: // RECEIVE_VISIT_TIME_WORKING_DAY
                        if (schemeField.type == TType.STRING) {
                            struct.receiveVisitTimeWorkingDay = iprot.readString();
                            struct.setReceiveVisitTimeWorkingDayIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 11: // RECEIVE_VISTI_TIME_NO_WORKING_DAY
                        if (schemeField.type == TType.STRING) {
                            struct.receiveVistiTimeNoWorkingDay = iprot.readString();
                            struct.setReceiveVistiTimeNoWorkingDayIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 12: // SELLING_DESCRIPTION
                        if (schemeField.type == TType.STRING) {
                            struct.sellingDescription = iprot.readString();
                            struct.setSellingDescriptionIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Unknown ids are consumed and dropped, so input with extra fields is still
                    // read.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Closes the field before the loop reads the next header.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Runs after the whole struct is consumed, so it sees the final state of every field.
            struct.validate();
        }

        /**
         * Writes fields in id order, each behind its descriptor, and closes with a STOP marker
         * that the reader relies on.
         */
        public void write(TProtocol oprot, EditHouseResourceDto struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(STRUCT_DESC);
            // houseResourceId and quotePrice are written unconditionally, even when unset, so a
            // fresh object still sends 0 for both.
            oprot.writeFieldBegin(HOUSE_RESOURCE_ID_FIELD_DESC);
            oprot.writeI64(struct.houseResourceId);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(QUOTE_PRICE_FIELD_DESC);
            oprot.writeI32(struct.quotePrice);
            oprot.writeFieldEnd();
            // The primitive optionals are written only when their bit is set; an unset
            // isExceedFive is left out entirely, not sent as false.
            if (struct.isSetIsExceedFive()) {
                oprot.writeFieldBegin(IS_EXCEED_FIVE_FIELD_DESC);
                oprot.writeBool(struct.isExceedFive);
                oprot.writeFieldEnd();
            }
            if (struct.isSetIsOnly()) {
                oprot.writeFieldBegin(IS_ONLY_FIELD_DESC);
                oprot.writeBool(struct.isOnly);
                oprot.writeFieldEnd();
            }
            if (struct.isSetHasElevator()) {
                oprot.writeFieldBegin(HAS_ELEVATOR_FIELD_DESC);
                oprot.writeBool(struct.hasElevator);
                oprot.writeFieldEnd();
            }
            // Only non-null enum and string fields are written; the inner isSet test checks the
            // same non-null condition again.
            if (struct.houseOrientation != null) {
                if (struct.isSetHouseOrientation()) {
                    oprot.writeFieldBegin(HOUSE_ORIENTATION_FIELD_DESC);
                    // Enums go out as their I32 value from getValue, matching the findByValue
                    // lookup on read.
                    oprot.writeI32(struct.houseOrientation.getValue());
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetExtraSize()) {
                oprot.writeFieldBegin(EXTRA_SIZE_FIELD_DESC);
                oprot.writeDouble(struct.extraSize);
                oprot.writeFieldEnd();
            }
            if (struct.livingStatus != null) {
                if (struct.isSetLivingStatus()) {
                    oprot.writeFieldBegin(LIVING_STATUS_FIELD_DESC);
                    oprot.writeI32(struct.livingStatus.getValue());
                    oprot.writeFieldEnd();
                }
            }
            if (struct.parkingInfo != null) {
                if (struct.isSetParkingInfo()) {
                    oprot.writeFieldBegin(PARKING_INFO_FIELD_DESC);
                    oprot.writeI32(struct.parkingInfo.getValue());
                    oprot.writeFieldEnd();
                }
            }
            if (struct.receiveVisitTimeWorkingDay != null) {
                if (struct.isSetReceiveVisitTimeWorkingDay()) {
                    oprot.writeFieldBegin(RECEIVE_VISIT_TIME_WORKING_DAY_FIELD_DESC);
                    oprot.writeString(struct.receiveVisitTimeWorkingDay);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.receiveVistiTimeNoWorkingDay != null) {
                if (struct.isSetReceiveVistiTimeNoWorkingDay()) {
                    oprot.writeFieldBegin(RECEIVE_VISTI_TIME_NO_WORKING_DAY_FIELD_DESC);
                    oprot.writeString(struct.receiveVistiTimeNoWorkingDay);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.sellingDescription != null) {
                if (struct.isSetSellingDescription()) {
                    oprot.writeFieldBegin(SELLING_DESCRIPTION_FIELD_DESC);
                    oprot.writeString(struct.sellingDescription);
                    oprot.writeFieldEnd();
                }
            }
            // The STOP marker tells the standard reader that the struct's field list has ended.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Factory registered under TupleScheme.class; each getScheme call returns a new tuple scheme.
     */
    private static class EditHouseResourceDtoTupleSchemeFactory implements SchemeFactory {
        public EditHouseResourceDtoTupleScheme getScheme() {
            return new EditHouseResourceDtoTupleScheme();
        }
    }

    /**
     * Compact positional encoding: a presence mask followed by the set values in fixed order, with
     * no field ids or types, so the writer and reader must agree on the exact field order and
     * count.
     */
    private static class EditHouseResourceDtoTupleScheme extends TupleScheme<EditHouseResourceDto> {

        @Override
        public void write(TProtocol prot, EditHouseResourceDto struct) throws TException {
            // The cast fails with ClassCastException if the protocol is not a TTupleProtocol; the
            // schemes map sends only tuple-scheme protocols here.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i marks field i in id order, starting at 0, so bit 5 stands for
            // houseOrientation. Unlike the standard writer, here even houseResourceId and
            // quotePrice are sent only when set.
            BitSet optionals = new BitSet();
            if (struct.isSetHouseResourceId()) {
                optionals.set(0);
            }
            if (struct.isSetQuotePrice()) {
                optionals.set(1);
            }
            if (struct.isSetIsExceedFive()) {
                optionals.set(2);
            }
            if (struct.isSetIsOnly()) {
                optionals.set(3);
            }
            if (struct.isSetHasElevator()) {
                optionals.set(4);
            }
            if (struct.isSetHouseOrientation()) {
                optionals.set(5);
            }
            if (struct.isSetExtraSize()) {
                optionals.set(6);
            }
            if (struct.isSetLivingStatus()) {
                optionals.set(7);
            }
            if (struct.isSetParkingInfo()) {
                optionals.set(8);
            }
            if (struct.isSetReceiveVisitTimeWorkingDay()) {
                optionals.set(9);
            }
            if (struct.isSetReceiveVistiTimeNoWorkingDay()) {
                optionals.set(10);
            }
            if (struct.isSetSellingDescription()) {
                optionals.set(11);
            }
            // Writes the 12-bit mask. With id, price and hasElevator set, bits 0, 1 and 4 are on
            // and only those three values follow.
            oprot.writeBitSet(optionals, 12);
            // Values follow in the same order as the mask bits; changing this order without
            // changing the reader to match would make every later value land in the wrong field.
            if (struct.isSetHouseResourceId()) {
                oprot.writeI64(struct.houseResourceId);
            }
            if (struct.isSetQuotePrice()) {
                oprot.writeI32(struct.quotePrice);
            }
            if (struct.isSetIsExceedFive()) {
                oprot.writeBool(struct.isExceedFive);
            }
            if (struct.isSetIsOnly()) {
                oprot.writeBool(struct.isOnly);
            }
            if (struct.isSetHasElevator()) {
                oprot.writeBool(struct.hasElevator);
            }
            if (struct.isSetHouseOrientation()) {
                // Enums are sent as their I32 value, read back through findByValue.
                oprot.writeI32(struct.houseOrientation.getValue());
            }
            if (struct.isSetExtraSize()) {
                oprot.writeDouble(struct.extraSize);
            }
            if (struct.isSetLivingStatus()) {
                oprot.writeI32(struct.livingStatus.getValue());
            }
            if (struct.isSetParkingInfo()) {
                oprot.writeI32(struct.parkingInfo.getValue());
            }
            if (struct.isSetReceiveVisitTimeWorkingDay()) {
                oprot.writeString(struct.receiveVisitTimeWorkingDay);
            }
            if (struct.isSetReceiveVistiTimeNoWorkingDay()) {
                oprot.writeString(struct.receiveVistiTimeNoWorkingDay);
            }
            if (struct.isSetSellingDescription()) {
                oprot.writeString(struct.sellingDescription);
            }
        }

        @Override
        public void read(TProtocol prot, EditHouseResourceDto struct) throws TException {
            // Requires the tuple protocol for readBitSet, just as the writer requires it for
            // writeBitSet.
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the 12-bit mask written by the tuple writer; each bit says whether that
            // field's value comes next in the stream.
            BitSet incoming = iprot.readBitSet(12);
            // Values are taken in mask order, so a bit left out here would shift every later read
            // by one value.
            if (incoming.get(0)) {
                struct.houseResourceId = iprot.readI64();
                struct.setHouseResourceIdIsSet(true);
            }
            if (incoming.get(1)) {
                struct.quotePrice = iprot.readI32();
                struct.setQuotePriceIsSet(true);
            }
            if (incoming.get(2)) {
                struct.isExceedFive = iprot.readBool();
                struct.setIsExceedFiveIsSet(true);
            }
            if (incoming.get(3)) {
                struct.isOnly = iprot.readBool();
                struct.setIsOnlyIsSet(true);
            }
            if (incoming.get(4)) {
                struct.hasElevator = iprot.readBool();
                struct.setHasElevatorIsSet(true);
            }
            if (incoming.get(5)) {
                // As in the standard read, a findByValue result of null leaves the field unset,
                // and the following setHouseOrientationIsSet(true) has no effect.
                struct.houseOrientation = HouseOrientationDte.findByValue(iprot.readI32());
                struct.setHouseOrientationIsSet(true);
            }
            if (incoming.get(6)) {
                struct.extraSize = iprot.readDouble();
                struct.setExtraSizeIsSet(true);
            }
            if (incoming.get(7)) {
                struct.livingStatus = LivingStatusDte.findByValue(iprot.readI32());
                struct.setLivingStatusIsSet(true);
            }
            if (incoming.get(8)) {
                struct.parkingInfo = ParkingInfoDte.findByValue(iprot.readI32());
                struct.setParkingInfoIsSet(true);
            }
            if (incoming.get(9)) {
                struct.receiveVisitTimeWorkingDay = iprot.readString();
                struct.setReceiveVisitTimeWorkingDayIsSet(true);
            }
            if (incoming.get(10)) {
                struct.receiveVistiTimeNoWorkingDay = iprot.readString();
                struct.setReceiveVistiTimeNoWorkingDayIsSet(true);
            }
            if (incoming.get(11)) {
                struct.sellingDescription = iprot.readString();
                struct.setSellingDescriptionIsSet(true);
            }
        }
    }

}
