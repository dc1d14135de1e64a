/*
 * Holds one record of sixteen numbered fields (an int id, an int count, a double price and
 * thirteen strings) and converts it to and from Thrift protocols and Java serialization. Presence
 * is tracked in two ways: the three primitive fields each have a bit in __isset_bitfield, while a
 * string field counts as present exactly when it is non-null. read and write look up a scheme
 * factory in the static schemes map by the protocol's scheme class. The standard scheme emits
 * tagged fields ended by a stop marker, and the tuple scheme emits a 16-bit presence set followed
 * by the present values in field-id order. The copy constructor, compareTo, toString and the tuple
 * scheme all follow these presence rules, while equals compares the three primitives by value
 * alone.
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
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * A mutable record whose public fields can be read and assigned directly or through chained
 * setters. Presence checks, equality, ordering and both wire formats all rely on the isSet methods
 * below.
 */
public class AreaDto implements Serializable, Cloneable, Comparable<AreaDto>, TBase<AreaDto, AreaDto._Fields> {
    /**
     * Struct name passed to writeStructBegin by the standard scheme.
     */
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("AreaDto");
    /**
     * Each descriptor pairs a field name with its wire type and numeric id. These ids must match
     * the _Fields constants, the case labels in the standard reader and the bit positions in the
     * tuple scheme, which are the id minus one.
     */
    private static final org.apache.thrift.protocol.TField ID_FIELD_DESC = new org.apache.thrift.protocol.TField("id", org.apache.thrift.protocol.TType.I32, (short) 1);
    private static final org.apache.thrift.protocol.TField DEVELOP_COMPANY_FIELD_DESC = new org.apache.thrift.protocol.TField("developCompany", org.apache.thrift.protocol.TType.STRING, (short) 2);
    private static final org.apache.thrift.protocol.TField ESTATE_FEE_FIELD_DESC = new org.apache.thrift.protocol.TField("estateFee", org.apache.thrift.protocol.TType.STRING, (short) 3);
    private static final org.apache.thrift.protocol.TField ADDRESS_FIELD_DESC = new org.apache.thrift.protocol.TField("address", org.apache.thrift.protocol.TType.STRING, (short) 4);
    private static final org.apache.thrift.protocol.TField HOUSE_RESOURCE_COUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("houseResourceCount", org.apache.thrift.protocol.TType.I32, (short) 5);
    private static final org.apache.thrift.protocol.TField BUILD_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("buildTime", org.apache.thrift.protocol.TType.STRING, (short) 6);
    private static final org.apache.thrift.protocol.TField NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("name", org.apache.thrift.protocol.TType.STRING, (short) 7);
    private static final org.apache.thrift.protocol.TField QUOTE_PRICE_FIELD_DESC = new org.apache.thrift.protocol.TField("quotePrice", org.apache.thrift.protocol.TType.DOUBLE, (short) 8);
    private static final org.apache.thrift.protocol.TField DISTRICT_FIELD_DESC = new org.apache.thrift.protocol.TField("district", org.apache.thrift.protocol.TType.STRING, (short) 9);
    private static final org.apache.thrift.protocol.TField AREA_COVER_ADDRESS_FIELD_DESC = new org.apache.thrift.protocol.TField("areaCoverAddress", org.apache.thrift.protocol.TType.STRING, (short) 10);
    private static final org.apache.thrift.protocol.TField BUSINESS_AREA_FIELD_DESC = new org.apache.thrift.protocol.TField("businessArea", org.apache.thrift.protocol.TType.STRING, (short) 11);
    private static final org.apache.thrift.protocol.TField PLOT_RATIO_FIELD_DESC = new org.apache.thrift.protocol.TField("plotRatio", org.apache.thrift.protocol.TType.STRING, (short) 12);
    private static final org.apache.thrift.protocol.TField TOTAL_COVERING_FIELD_DESC = new org.apache.thrift.protocol.TField("totalCovering", org.apache.thrift.protocol.TType.STRING, (short) 13);
    private static final org.apache.thrift.protocol.TField GREENING_RATE_FIELD_DESC = new org.apache.thrift.protocol.TField("greeningRate", org.apache.thrift.protocol.TType.STRING, (short) 14);
    private static final org.apache.thrift.protocol.TField HOUSE_AREA_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("houseAreaType", org.apache.thrift.protocol.TType.STRING, (short) 15);
    private static final org.apache.thrift.protocol.TField ESTATE_COMPANY_FIELD_DESC = new org.apache.thrift.protocol.TField("estateCompany", org.apache.thrift.protocol.TType.STRING, (short) 16);
    /**
     * Keyed by scheme class; the static block fills it with one factory per scheme, and read and
     * write use tProtocol.getScheme() as the lookup key.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();

    /**
     * Read-only per-field metadata built in the static block and also registered with
     * FieldMetaData under AreaDto.class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * The fields are public, so a direct assignment skips any presence bookkeeping. Setting a
     * string to null this way makes it absent. Assigning a primitive this way, for example
     * areaDto.id = 5, leaves isSetId() false, so the tuple writer omits the value.
     */
    public String address;
    public String areaCoverAddress;
    public String buildTime;
    public String businessArea;
    public String developCompany;
    public String district;
    public String estateCompany;
    public String estateFee;
    public String greeningRate;
    public String houseAreaType;
    public String name;
    public String plotRatio;
    public String totalCovering;
    /**
     * Presence of this field and of the two ints below is held in __isset_bitfield, not in the
     * value, so zero is a valid present value.
     */
    public double quotePrice;
    public int houseResourceCount;
    public int id;
    /**
     * Presence bits for the primitives: bit 0 for id, bit 1 for houseResourceCount, bit 2 for
     * quotePrice. For example, calling setId and then setQuotePrice on a fresh object gives binary
     * 101, which is 5. Java serialization restores it through readObject.
     */
    private byte __isset_bitfield = (byte) 0;
    /**
     * The accessor methods pass the literals 0, 1 and 2 to EncodingUtils rather than these
     * constants, so the constants and those literals have to agree.
     */
    private static final int __ID_ISSET_ID = 0;
    private static final int __HOUSERESOURCECOUNT_ISSET_ID = 1;
    private static final int __QUOTEPRICE_ISSET_ID = 2;
    /**
     * Names the eight fields with ids 9 through 16, which the metadata map marks with requirement
     * code 2 (optional). toString prints these fields only when they are set.
     */
    private _Fields[] optionals = {_Fields.DISTRICT, _Fields.AREA_COVER_ADDRESS, _Fields.BUSINESS_AREA,
            _Fields.PLOT_RATIO, _Fields.TOTAL_COVERING, _Fields.GREENING_RATE, _Fields.HOUSE_AREA_TYPE,
            _Fields.ESTATE_COMPANY};

    /**
     * Maps each field to its numeric Thrift id and its name, both fixed by the private
     * constructor. This is the key type for setFieldValue, getFieldValue, isSet and metaDataMap.
     */
    public static enum _Fields implements TFieldIdEnum {
        ID((short) 1, "id"),
        DEVELOP_COMPANY((short) 2, "developCompany"),
        ESTATE_FEE((short) 3, "estateFee"),
        ADDRESS((short) 4, "address"),
        HOUSE_RESOURCE_COUNT((short) 5, "houseResourceCount"),
        BUILD_TIME((short) 6, "buildTime"),
        NAME((short) 7, "name"),
        QUOTE_PRICE((short) 8, "quotePrice"),
        DISTRICT((short) 9, "district"),
        AREA_COVER_ADDRESS((short) 10, "areaCoverAddress"),
        BUSINESS_AREA((short) 11, "businessArea"),
        PLOT_RATIO((short) 12, "plotRatio"),
        TOTAL_COVERING((short) 13, "totalCovering"),
        GREENING_RATE((short) 14, "greeningRate"),
        HOUSE_AREA_TYPE((short) 15, "houseAreaType"),
        ESTATE_COMPANY((short) 16, "estateCompany");

        /**
         * Declared before the static block below so that the map already exists when the block
         * fills it; the enum constants themselves are built before either one.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final String _fieldName;
        private final short _thriftId;

        static {
            // Walks every constant and indexes it by field name, so findByName is a single hash
            // lookup.
            Iterator<_Fields> iterator = EnumSet.allOf(_Fields.class).iterator();
            while (iterator.hasNext()) {
                _Fields fields = iterator.next();
                byName.put(fields.getFieldName(), fields);
            }
        }

        /**
         * Returns null for a name that matches no field, including a null name, because
         * HashMap.get returns null for a missing key.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * Maps ids 1 through 16 to their constants and returns null for any other id, for example
         * 0 or 17. The standard reader uses its own switch on field.id instead of this method.
         */
        public static _Fields findByThriftId(int i) {
            _Fields fields;
            switch (i) {
                case 1:
                    fields = ID;
                    break;
                case 2:
                    fields = DEVELOP_COMPANY;
                    break;
                case 3:
                    fields = ESTATE_FEE;
                    break;
                case 4:
                    fields = ADDRESS;
                    break;
                case 5:
                    fields = HOUSE_RESOURCE_COUNT;
                    break;
                case 6:
                    fields = BUILD_TIME;
                    break;
                case 7:
                    fields = NAME;
                    break;
                case 8:
                    fields = QUOTE_PRICE;
                    break;
                case 9:
                    fields = DISTRICT;
                    break;
                case 10:
                    fields = AREA_COVER_ADDRESS;
                    break;
                case 11:
                    fields = BUSINESS_AREA;
                    break;
                case 12:
                    fields = PLOT_RATIO;
                    break;
                case 13:
                    fields = TOTAL_COVERING;
                    break;
                case 14:
                    fields = GREENING_RATE;
                    break;
                case 15:
                    fields = HOUSE_AREA_TYPE;
                    break;
                case 16:
                    fields = ESTATE_COMPANY;
                    break;
                default:
                    fields = null;
                    break;
            }
            return fields;
        }

        /**
         * Same lookup as findByThriftId, but an unknown id such as 20 throws
         * IllegalArgumentException with the message "Field 20 doesn't exist!" instead of returning
         * null.
         */
        public static _Fields findByThriftIdOrThrow(int i) {
            _Fields fields = findByThriftId(i);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + i + " doesn't exist!");
        }

        /**
         * Stores the wire id and the name that findByThriftId and findByName resolve back to this
         * constant.
         */
        private _Fields(short s, String str) {
            _thriftId = s;
            _fieldName = str;
        }

        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    static {
        // One factory per supported scheme class. A protocol whose getScheme() returns any other
        // class finds no entry, so read and write fail with a NullPointerException.
        schemes.put(StandardScheme.class, new AreaDtoStandardSchemeFactory());
        schemes.put(TupleScheme.class, new AreaDtoTupleSchemeFactory());
        // Each entry gives the field name, a requirement code and a value type. Per Thrift's
        // constants, requirement 3 is default and 2 is optional, and type bytes 8, 11 and 4 are
        // i32, string and double, the same types used in the field descriptors above.
        Map enumMap = new EnumMap(_Fields.class);
        enumMap.put(_Fields.ID, new FieldMetaData("id", (byte) 3, new FieldValueMetaData((byte) 8, "Integer")));
        enumMap.put(_Fields.DEVELOP_COMPANY, new FieldMetaData("developCompany", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(_Fields.ESTATE_FEE, new FieldMetaData("estateFee", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(_Fields.ADDRESS, new FieldMetaData("address", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(_Fields.HOUSE_RESOURCE_COUNT, new FieldMetaData("houseResourceCount", (byte) 3, new FieldValueMetaData((byte) 8, "Integer")));
        enumMap.put(_Fields.BUILD_TIME, new FieldMetaData("buildTime", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(_Fields.NAME, new FieldMetaData("name", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(_Fields.QUOTE_PRICE, new FieldMetaData("quotePrice", (byte) 3, new FieldValueMetaData((byte) 4)));
        // Ids 9 through 16 are the only fields marked optional (code 2), which matches the
        // optionals array and the fields toString shows only when set.
        enumMap.put(_Fields.DISTRICT, new FieldMetaData("district", (byte) 2, new FieldValueMetaData((byte) 11)));
        enumMap.put(_Fields.AREA_COVER_ADDRESS, new FieldMetaData("areaCoverAddress", (byte) 2, new FieldValueMetaData((byte) 11)));
        enumMap.put(_Fields.BUSINESS_AREA, new FieldMetaData("businessArea", (byte) 2, new FieldValueMetaData((byte) 11)));
        enumMap.put(_Fields.PLOT_RATIO, new FieldMetaData("plotRatio", (byte) 2, new FieldValueMetaData((byte) 11)));
        enumMap.put(_Fields.TOTAL_COVERING, new FieldMetaData("totalCovering", (byte) 2, new FieldValueMetaData((byte) 11)));
        enumMap.put(_Fields.GREENING_RATE, new FieldMetaData("greeningRate", (byte) 2, new FieldValueMetaData((byte) 11)));
        enumMap.put(_Fields.HOUSE_AREA_TYPE, new FieldMetaData("houseAreaType", (byte) 2, new FieldValueMetaData((byte) 11)));
        enumMap.put(_Fields.ESTATE_COMPANY, new FieldMetaData("estateCompany", (byte) 2, new FieldValueMetaData((byte) 11)));
        // Wrapped read-only so callers cannot change the shared metadata. The inner EnumMap keeps
        // the entries in _Fields declaration order.
        metaDataMap = Collections.unmodifiableMap(enumMap);
        // Registers the map in Thrift's global registry, where it can be looked up by class.
        FieldMetaData.addStructMetaDataMap(AreaDto.class, metaDataMap);
    }

    @Override
    public void clear() {
        setIdIsSet(false);
        this.id = 0;
        this.developCompany = null;
        this.estateFee = null;
        this.address = null;
        setHouseResourceCountIsSet(false);
        this.houseResourceCount = 0;
        this.buildTime = null;
        this.name = null;
        setQuotePriceIsSet(false);
        this.quotePrice = 0.0;
        this.district = null;
        this.areaCoverAddress = null;
        this.businessArea = null;
        this.plotRatio = null;
        this.totalCovering = null;
        this.greeningRate = null;
        this.houseAreaType = null;
        this.estateCompany = null;
    }

    /**
     * Leaves every field absent: the bitfield is 0 and every string is null.
     */
    public AreaDto() {
    }

    /**
     * Marks the three primitives present whatever values are passed. A null string argument simply
     * leaves that field absent, and the optional fields 9 through 16 stay null.
     */
    public AreaDto(int id, String developCompany, String estateFee, String address, int houseResourceCount,
            String buildTime, String name, double quotePrice) {
        this();
        this.id = id;
        setIdIsSet(true);
        this.developCompany = developCompany;
        this.estateFee = estateFee;
        this.address = address;
        this.houseResourceCount = houseResourceCount;
        setHouseResourceCountIsSet(true);
        this.buildTime = buildTime;
        this.name = name;
        this.quotePrice = quotePrice;
        setQuotePriceIsSet(true);
    }

    /**
     * The bitfield is copied whole, so each primitive keeps both its value and its presence bit.
     * String references are shared rather than duplicated, which is enough because Java strings
     * are immutable. The isSet guards only skip assignments of null, which would leave the field
     * null anyway.
     */
    public AreaDto(AreaDto areaDto) {
        this.__isset_bitfield = areaDto.__isset_bitfield;
        this.id = areaDto.id;
        if (areaDto.isSetDevelopCompany()) {
            this.developCompany = areaDto.developCompany;
        }
        if (areaDto.isSetEstateFee()) {
            this.estateFee = areaDto.estateFee;
        }
        if (areaDto.isSetAddress()) {
            this.address = areaDto.address;
        }
        this.houseResourceCount = areaDto.houseResourceCount;
        if (areaDto.isSetBuildTime()) {
            this.buildTime = areaDto.buildTime;
        }
        if (areaDto.isSetName()) {
            this.name = areaDto.name;
        }
        this.quotePrice = areaDto.quotePrice;
        if (areaDto.isSetDistrict()) {
            this.district = areaDto.district;
        }
        if (areaDto.isSetAreaCoverAddress()) {
            this.areaCoverAddress = areaDto.areaCoverAddress;
        }
        if (areaDto.isSetBusinessArea()) {
            this.businessArea = areaDto.businessArea;
        }
        if (areaDto.isSetPlotRatio()) {
            this.plotRatio = areaDto.plotRatio;
        }
        if (areaDto.isSetTotalCovering()) {
            this.totalCovering = areaDto.totalCovering;
        }
        if (areaDto.isSetGreeningRate()) {
            this.greeningRate = areaDto.greeningRate;
        }
        if (areaDto.isSetHouseAreaType()) {
            this.houseAreaType = areaDto.houseAreaType;
        }
        if (areaDto.isSetEstateCompany()) {
            this.estateCompany = areaDto.estateCompany;
        }
    }

    /**
     * Produces an independent object through the copy constructor; later setter calls on either
     * object do not affect the other.
     */
    public AreaDto deepCopy() {
        return new AreaDto(this);
    }

    public int getId() {
        return this.id;
    }

    /**
     * Stores the value and sets bit 0 of __isset_bitfield. It returns this so that calls can be
     * chained, as in new AreaDto().setId(1).setName("x").
     */
    public AreaDto setId(int i) {
        this.id = i;
        setIdIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit; the stored value stays, so getId() still returns the old
     * number afterward.
     */
    public void unsetId() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }

    public boolean isSetId() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    /**
     * With true, marks id present without changing its value. With false, marks it absent and also
     * leaves the value unchanged.
     */
    public void setIdIsSet(boolean z) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, z);
    }

    public String getDevelopCompany() {
        return this.developCompany;
    }

    /**
     * Passing null makes the field absent, because presence for strings is the non-null test in
     * isSetDevelopCompany.
     */
    public AreaDto setDevelopCompany(String str) {
        this.developCompany = str;
        return this;
    }

    public void unsetDevelopCompany() {
        this.developCompany = null;
    }

    public boolean isSetDevelopCompany() {
        return this.developCompany != null;
    }

    /**
     * Passing true has no effect here, since a string's presence comes only from holding a value;
     * only false changes state, by nulling the field. The same holds for every string field below.
     */
    public void setDevelopCompanyIsSet(boolean z) {
        if (!z) {
            this.developCompany = null;
        }
    }

    public String getEstateFee() {
        return this.estateFee;
    }

    public AreaDto setEstateFee(String str) {
        this.estateFee = str;
        return this;
    }

    public void unsetEstateFee() {
        this.estateFee = null;
    }

    public boolean isSetEstateFee() {
        return this.estateFee != null;
    }

    public void setEstateFeeIsSet(boolean z) {
        if (!z) {
            this.estateFee = null;
        }
    }

    public String getAddress() {
        return this.address;
    }

    public AreaDto setAddress(String str) {
        this.address = str;
        return this;
    }

    public void unsetAddress() {
        this.address = null;
    }

    public boolean isSetAddress() {
        return this.address != null;
    }

    public void setAddressIsSet(boolean z) {
        if (!z) {
            this.address = null;
        }
    }

    /**
     * Returns the stored value even when the field is absent; check isSetHouseResourceCount to
     * tell an absent count from a real zero.
     */
    public int getHouseResourceCount() {
        return this.houseResourceCount;
    }

    /**
     * Sets bit 1 of the bitfield along with the value, so even a count of 0 becomes present.
     */
    public AreaDto setHouseResourceCount(int i) {
        this.houseResourceCount = i;
        setHouseResourceCountIsSet(true);
        return this;
    }

    /**
     * Like unsetId, this clears bit 1 but keeps the number in houseResourceCount.
     */
    public void unsetHouseResourceCount() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 1);
    }

    public boolean isSetHouseResourceCount() {
        return EncodingUtils.testBit(this.__isset_bitfield, 1);
    }

    public void setHouseResourceCountIsSet(boolean z) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1, z);
    }

    public String getBuildTime() {
        return this.buildTime;
    }

    public AreaDto setBuildTime(String str) {
        this.buildTime = str;
        return this;
    }

    public void unsetBuildTime() {
        this.buildTime = null;
    }

    public boolean isSetBuildTime() {
        return this.buildTime != null;
    }

    public void setBuildTimeIsSet(boolean z) {
        if (!z) {
            this.buildTime = null;
        }
    }

    public String getName() {
        return this.name;
    }

    public AreaDto setName(String str) {
        this.name = str;
        return this;
    }

    public void unsetName() {
        this.name = null;
    }

    public boolean isSetName() {
        return this.name != null;
    }

    public void setNameIsSet(boolean z) {
        if (!z) {
            this.name = null;
        }
    }

    public double getQuotePrice() {
        return this.quotePrice;
    }

    /**
     * Sets bit 2 along with the value; a price of 0.0 written this way counts as present.
     */
    public AreaDto setQuotePrice(double d) {
        this.quotePrice = d;
        setQuotePriceIsSet(true);
        return this;
    }

    /**
     * Clears bit 2 and leaves the stored double unchanged.
     */
    public void unsetQuotePrice() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 2);
    }

    public boolean isSetQuotePrice() {
        return EncodingUtils.testBit(this.__isset_bitfield, 2);
    }

    public void setQuotePriceIsSet(boolean z) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 2, z);
    }

    public String getDistrict() {
        return this.district;
    }

    public AreaDto setDistrict(String str) {
        this.district = str;
        return this;
    }

    public void unsetDistrict() {
        this.district = null;
    }

    public boolean isSetDistrict() {
        return this.district != null;
    }

    public void setDistrictIsSet(boolean z) {
        if (!z) {
            this.district = null;
        }
    }

    public String getAreaCoverAddress() {
        return this.areaCoverAddress;
    }

    public AreaDto setAreaCoverAddress(String str) {
        this.areaCoverAddress = str;
        return this;
    }

    public void unsetAreaCoverAddress() {
        this.areaCoverAddress = null;
    }

    public boolean isSetAreaCoverAddress() {
        return this.areaCoverAddress != null;
    }

    public void setAreaCoverAddressIsSet(boolean z) {
        if (!z) {
            this.areaCoverAddress = null;
        }
    }

    public String getBusinessArea() {
        return this.businessArea;
    }

    public AreaDto setBusinessArea(String str) {
        this.businessArea = str;
        return this;
    }

    public void unsetBusinessArea() {
        this.businessArea = null;
    }

    public boolean isSetBusinessArea() {
        return this.businessArea != null;
    }

    public void setBusinessAreaIsSet(boolean z) {
        if (!z) {
            this.businessArea = null;
        }
    }

    public String getPlotRatio() {
        return this.plotRatio;
    }

    public AreaDto setPlotRatio(String str) {
        this.plotRatio = str;
        return this;
    }

    public void unsetPlotRatio() {
        this.plotRatio = null;
    }

    public boolean isSetPlotRatio() {
        return this.plotRatio != null;
    }

    public void setPlotRatioIsSet(boolean z) {
        if (!z) {
            this.plotRatio = null;
        }
    }

    public String getTotalCovering() {
        return this.totalCovering;
    }

    public AreaDto setTotalCovering(String str) {
        this.totalCovering = str;
        return this;
    }

    public void unsetTotalCovering() {
        this.totalCovering = null;
    }

    public boolean isSetTotalCovering() {
        return this.totalCovering != null;
    }

    public void setTotalCoveringIsSet(boolean z) {
        if (!z) {
            this.totalCovering = null;
        }
    }

    public String getGreeningRate() {
        return this.greeningRate;
    }

    public AreaDto setGreeningRate(String str) {
        this.greeningRate = str;
        return this;
    }

    public void unsetGreeningRate() {
        this.greeningRate = null;
    }

    public boolean isSetGreeningRate() {
        return this.greeningRate != null;
    }

    public void setGreeningRateIsSet(boolean z) {
        if (!z) {
            this.greeningRate = null;
        }
    }

    public String getHouseAreaType() {
        return this.houseAreaType;
    }

    public AreaDto setHouseAreaType(String str) {
        this.houseAreaType = str;
        return this;
    }

    public void unsetHouseAreaType() {
        this.houseAreaType = null;
    }

    public boolean isSetHouseAreaType() {
        return this.houseAreaType != null;
    }

    public void setHouseAreaTypeIsSet(boolean z) {
        if (!z) {
            this.houseAreaType = null;
        }
    }

    public String getEstateCompany() {
        return this.estateCompany;
    }

    public AreaDto setEstateCompany(String str) {
        this.estateCompany = str;
        return this;
    }

    public void unsetEstateCompany() {
        this.estateCompany = null;
    }

    public boolean isSetEstateCompany() {
        return this.estateCompany != null;
    }

    public void setEstateCompanyIsSet(boolean z) {
        if (!z) {
            this.estateCompany = null;
        }
    }

    @Override
    public void setFieldValue(_Fields fields, Object obj) {
        switch (fields) {
            case ID:
                if (obj == null) {
                    unsetId();
                    return;
                } else {
                    // Numeric fields expect a boxed Integer (or a Double for quotePrice); any
                    // other type fails with a ClassCastException at the cast.
                    setId(((Integer) obj).intValue());
                    return;
                }
            case DEVELOP_COMPANY:
                if (obj == null) {
                    unsetDevelopCompany();
                    return;
                } else {
                    setDevelopCompany((String) obj);
                    return;
                }
            case ESTATE_FEE:
                if (obj == null) {
                    unsetEstateFee();
                    return;
                } else {
                    setEstateFee((String) obj);
                    return;
                }
            case ADDRESS:
                if (obj == null) {
                    unsetAddress();
                    return;
                } else {
                    setAddress((String) obj);
                    return;
                }
            case HOUSE_RESOURCE_COUNT:
                if (obj == null) {
                    unsetHouseResourceCount();
                    return;
                } else {
                    setHouseResourceCount(((Integer) obj).intValue());
                    return;
                }
            case BUILD_TIME:
                if (obj == null) {
                    unsetBuildTime();
                    return;
                } else {
                    setBuildTime((String) obj);
                    return;
                }
            case NAME:
                if (obj == null) {
                    unsetName();
                    return;
                } else {
                    setName((String) obj);
                    return;
                }
            case QUOTE_PRICE:
                if (obj == null) {
                    unsetQuotePrice();
                    return;
                } else {
                    setQuotePrice(((Double) obj).doubleValue());
                    return;
                }
            case DISTRICT:
                if (obj == null) {
                    unsetDistrict();
                    return;
                } else {
                    setDistrict((String) obj);
                    return;
                }
            case AREA_COVER_ADDRESS:
                if (obj == null) {
                    unsetAreaCoverAddress();
                    return;
                } else {
                    setAreaCoverAddress((String) obj);
                    return;
                }
            case BUSINESS_AREA:
                if (obj == null) {
                    unsetBusinessArea();
                    return;
                } else {
                    setBusinessArea((String) obj);
                    return;
                }
            case PLOT_RATIO:
                if (obj == null) {
                    unsetPlotRatio();
                    return;
                } else {
                    setPlotRatio((String) obj);
                    return;
                }
            case TOTAL_COVERING:
                if (obj == null) {
                    unsetTotalCovering();
                    return;
                } else {
                    setTotalCovering((String) obj);
                    return;
                }
            case GREENING_RATE:
                if (obj == null) {
                    unsetGreeningRate();
                    return;
                } else {
                    setGreeningRate((String) obj);
                    return;
                }
            case HOUSE_AREA_TYPE:
                if (obj == null) {
                    unsetHouseAreaType();
                    return;
                } else {
                    setHouseAreaType((String) obj);
                    return;
                }
            case ESTATE_COMPANY:
                if (obj == null) {
                    unsetEstateCompany();
                    return;
                } else {
                    setEstateCompany((String) obj);
                    return;
                }
            // Reached only by an enum constant that has no case above, and it ignores the value
            // silently.
            default:
                return;
        }
    }

    @Override
    public Object getFieldValue(_Fields fields) {
        switch (fields) {
            case ID:
                return Integer.valueOf(getId());
            case DEVELOP_COMPANY:
                return getDevelopCompany();
            case ESTATE_FEE:
                return getEstateFee();
            case ADDRESS:
                return getAddress();
            case HOUSE_RESOURCE_COUNT:
                return Integer.valueOf(getHouseResourceCount());
            case BUILD_TIME:
                return getBuildTime();
            case NAME:
                return getName();
            case QUOTE_PRICE:
                return Double.valueOf(getQuotePrice());
            case DISTRICT:
                return getDistrict();
            case AREA_COVER_ADDRESS:
                return getAreaCoverAddress();
            case BUSINESS_AREA:
                return getBusinessArea();
            case PLOT_RATIO:
                return getPlotRatio();
            case TOTAL_COVERING:
                return getTotalCovering();
            case GREENING_RATE:
                return getGreeningRate();
            case HOUSE_AREA_TYPE:
                return getHouseAreaType();
            case ESTATE_COMPANY:
                return getEstateCompany();
            default:
                // Thrown only for an enum constant that has no case above; a null argument fails
                // earlier, in the switch, with a NullPointerException.
                throw new IllegalStateException();
        }
    }

    @Override
    public boolean isSet(_Fields fields) {
        if (fields == null) {
            throw new IllegalArgumentException();
        }
        switch (fields) {
            case ID:
                return isSetId();
            case DEVELOP_COMPANY:
                return isSetDevelopCompany();
            case ESTATE_FEE:
                return isSetEstateFee();
            case ADDRESS:
                return isSetAddress();
            case HOUSE_RESOURCE_COUNT:
                return isSetHouseResourceCount();
            case BUILD_TIME:
                return isSetBuildTime();
            case NAME:
                return isSetName();
            case QUOTE_PRICE:
                return isSetQuotePrice();
            case DISTRICT:
                return isSetDistrict();
            case AREA_COVER_ADDRESS:
                return isSetAreaCoverAddress();
            case BUSINESS_AREA:
                return isSetBusinessArea();
            case PLOT_RATIO:
                return isSetPlotRatio();
            case TOTAL_COVERING:
                return isSetTotalCovering();
            case GREENING_RATE:
                return isSetGreeningRate();
            case HOUSE_AREA_TYPE:
                return isSetHouseAreaType();
            case ESTATE_COMPANY:
                return isSetEstateCompany();
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && (obj instanceof AreaDto)) {
            return equals((AreaDto) obj);
        }
        return false;
    }

    /**
     * Compares the three primitives by value and the strings by presence and then content. Because
     * the primitives' isset bits are not consulted, an unset id of 0 equals a set id of 0.
     */
    public boolean equals(AreaDto areaDto) {
        if (areaDto == null) {
            return false;
        }
        // Cheap integer comparison first, so objects with different ids return before any string
        // is examined.
        if (this.id != areaDto.id) {
            return false;
        }
        // These two locals are reused for each string field below despite their names; each pair
        // holds this object's and the other object's presence for the field being compared.
        boolean isSetDevelopCompany = isSetDevelopCompany();
        boolean isSetDevelopCompany2 = areaDto.isSetDevelopCompany();
        // Two absent values count as equal. If only one side is present, or both are present and
        // differ, the result is false. For example, a null developCompany against "A" returns
        // false without calling equals on the null.
        if (isSetDevelopCompany || isSetDevelopCompany2) {
            if (!isSetDevelopCompany || !isSetDevelopCompany2 || !this.developCompany.equals(areaDto.developCompany)) {
                return false;
            }
        }
        isSetDevelopCompany = isSetEstateFee();
        isSetDevelopCompany2 = areaDto.isSetEstateFee();
        if (isSetDevelopCompany || isSetDevelopCompany2) {
            if (!isSetDevelopCompany || !isSetDevelopCompany2 || !this.estateFee.equals(areaDto.estateFee)) {
                return false;
            }
        }
        isSetDevelopCompany = isSetAddress();
        isSetDevelopCompany2 = areaDto.isSetAddress();
        if ((isSetDevelopCompany || isSetDevelopCompany2) && (!isSetDevelopCompany || !isSetDevelopCompany2 || !this.address.equals(areaDto.address))) {
            return false;
        }
        // Compared by value even if only one side has the presence bit set.
        boolean z = this.houseResourceCount != areaDto.houseResourceCount;
        if (z) {
            return false;
        }
        isSetDevelopCompany = isSetBuildTime();
        isSetDevelopCompany2 = areaDto.isSetBuildTime();
        if (isSetDevelopCompany || isSetDevelopCompany2) {
            if (!isSetDevelopCompany || !isSetDevelopCompany2 || !this.buildTime.equals(areaDto.buildTime)) {
                return false;
            }
        }
        isSetDevelopCompany = isSetName();
        isSetDevelopCompany2 = areaDto.isSetName();
        if ((isSetDevelopCompany || isSetDevelopCompany2) && (!isSetDevelopCompany || !isSetDevelopCompany2 || !this.name.equals(areaDto.name))) {
            return false;
        }
        // A plain double inequality test, so 0.0 and -0.0 count as equal here, while compareTo
        // orders them apart through TBaseHelper.
        boolean z2 = this.quotePrice != areaDto.quotePrice;
        if (z2) {
            return false;
        }
        isSetDevelopCompany = isSetDistrict();
        isSetDevelopCompany2 = areaDto.isSetDistrict();
        if (isSetDevelopCompany || isSetDevelopCompany2) {
            if (!isSetDevelopCompany || !isSetDevelopCompany2 || !this.district.equals(areaDto.district)) {
                return false;
            }
        }
        isSetDevelopCompany = isSetAreaCoverAddress();
        isSetDevelopCompany2 = areaDto.isSetAreaCoverAddress();
        if (isSetDevelopCompany || isSetDevelopCompany2) {
            if (!isSetDevelopCompany || !isSetDevelopCompany2 || !this.areaCoverAddress.equals(areaDto.areaCoverAddress)) {
                return false;
            }
        }
        isSetDevelopCompany = isSetBusinessArea();
        isSetDevelopCompany2 = areaDto.isSetBusinessArea();
        if (isSetDevelopCompany || isSetDevelopCompany2) {
            if (!isSetDevelopCompany || !isSetDevelopCompany2 || !this.businessArea.equals(areaDto.businessArea)) {
                return false;
            }
        }
        isSetDevelopCompany = isSetPlotRatio();
        isSetDevelopCompany2 = areaDto.isSetPlotRatio();
        if (isSetDevelopCompany || isSetDevelopCompany2) {
            if (!isSetDevelopCompany || !isSetDevelopCompany2 || !this.plotRatio.equals(areaDto.plotRatio)) {
                return false;
            }
        }
        isSetDevelopCompany = isSetTotalCovering();
        isSetDevelopCompany2 = areaDto.isSetTotalCovering();
        if (isSetDevelopCompany || isSetDevelopCompany2) {
            if (!isSetDevelopCompany || !isSetDevelopCompany2 || !this.totalCovering.equals(areaDto.totalCovering)) {
                return false;
            }
        }
        isSetDevelopCompany = isSetGreeningRate();
        isSetDevelopCompany2 = areaDto.isSetGreeningRate();
        if (isSetDevelopCompany || isSetDevelopCompany2) {
            if (!isSetDevelopCompany || !isSetDevelopCompany2 || !this.greeningRate.equals(areaDto.greeningRate)) {
                return false;
            }
        }
        isSetDevelopCompany = isSetHouseAreaType();
        isSetDevelopCompany2 = areaDto.isSetHouseAreaType();
        if (isSetDevelopCompany || isSetDevelopCompany2) {
            if (!isSetDevelopCompany || !isSetDevelopCompany2 || !this.houseAreaType.equals(areaDto.houseAreaType)) {
                return false;
            }
        }
        isSetDevelopCompany = isSetEstateCompany();
        isSetDevelopCompany2 = areaDto.isSetEstateCompany();
        if (isSetDevelopCompany || isSetDevelopCompany2) {
            if (!isSetDevelopCompany || !isSetDevelopCompany2 || !this.estateCompany.equals(areaDto.estateCompany)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(AreaDto areaDto) {
        int compareTo;
        // The full field comparison runs only when both objects have exactly the same runtime
        // class.
        if (getClass().equals(areaDto.getClass())) {
            // Boolean.compareTo orders false before true, so an object without an id sorts before
            // one with an id, whatever the id's value.
            compareTo = Boolean.valueOf(isSetId()).compareTo(Boolean.valueOf(areaDto.isSetId()));
            if (compareTo != 0) {
                return compareTo;
            }
            // Both sides are known to have the same presence here, so testing this side alone is
            // enough to decide whether to compare values.
            if (isSetId()) {
                compareTo = TBaseHelper.compareTo(this.id, areaDto.id);
                if (compareTo != 0) {
                    return compareTo;
                }
            }
            compareTo = Boolean.valueOf(isSetDevelopCompany()).compareTo(Boolean.valueOf(areaDto.isSetDevelopCompany()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetDevelopCompany()) {
                compareTo = TBaseHelper.compareTo(this.developCompany, areaDto.developCompany);
                if (compareTo != 0) {
                    return compareTo;
                }
            }
            compareTo = Boolean.valueOf(isSetEstateFee()).compareTo(Boolean.valueOf(areaDto.isSetEstateFee()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetEstateFee()) {
                compareTo = TBaseHelper.compareTo(this.estateFee, areaDto.estateFee);
                if (compareTo != 0) {
                    return compareTo;
                }
            }
            compareTo = Boolean.valueOf(isSetAddress()).compareTo(Boolean.valueOf(areaDto.isSetAddress()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetAddress()) {
                compareTo = TBaseHelper.compareTo(this.address, areaDto.address);
                if (compareTo != 0) {
                    return compareTo;
                }
            }
            compareTo = Boolean.valueOf(isSetHouseResourceCount()).compareTo(Boolean.valueOf(areaDto.isSetHouseResourceCount()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetHouseResourceCount()) {
                compareTo = TBaseHelper.compareTo(this.houseResourceCount, areaDto.houseResourceCount);
                if (compareTo != 0) {
                    return compareTo;
                }
            }
            compareTo = Boolean.valueOf(isSetBuildTime()).compareTo(Boolean.valueOf(areaDto.isSetBuildTime()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetBuildTime()) {
                compareTo = TBaseHelper.compareTo(this.buildTime, areaDto.buildTime);
                if (compareTo != 0) {
                    return compareTo;
                }
            }
            compareTo = Boolean.valueOf(isSetName()).compareTo(Boolean.valueOf(areaDto.isSetName()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetName()) {
                compareTo = TBaseHelper.compareTo(this.name, areaDto.name);
                if (compareTo != 0) {
                    return compareTo;
                }
            }
            compareTo = Boolean.valueOf(isSetQuotePrice()).compareTo(Boolean.valueOf(areaDto.isSetQuotePrice()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetQuotePrice()) {
                compareTo = TBaseHelper.compareTo(this.quotePrice, areaDto.quotePrice);
                if (compareTo != 0) {
                    return compareTo;
                }
            }
            compareTo = Boolean.valueOf(isSetDistrict()).compareTo(Boolean.valueOf(areaDto.isSetDistrict()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetDistrict()) {
                compareTo = TBaseHelper.compareTo(this.district, areaDto.district);
                if (compareTo != 0) {
                    return compareTo;
                }
            }
            compareTo = Boolean.valueOf(isSetAreaCoverAddress()).compareTo(Boolean.valueOf(areaDto.isSetAreaCoverAddress()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetAreaCoverAddress()) {
                compareTo = TBaseHelper.compareTo(this.areaCoverAddress, areaDto.areaCoverAddress);
                if (compareTo != 0) {
                    return compareTo;
                }
            }
            compareTo = Boolean.valueOf(isSetBusinessArea()).compareTo(Boolean.valueOf(areaDto.isSetBusinessArea()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetBusinessArea()) {
                compareTo = TBaseHelper.compareTo(this.businessArea, areaDto.businessArea);
                if (compareTo != 0) {
                    return compareTo;
                }
            }
            compareTo = Boolean.valueOf(isSetPlotRatio()).compareTo(Boolean.valueOf(areaDto.isSetPlotRatio()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetPlotRatio()) {
                compareTo = TBaseHelper.compareTo(this.plotRatio, areaDto.plotRatio);
                if (compareTo != 0) {
                    return compareTo;
                }
            }
            compareTo = Boolean.valueOf(isSetTotalCovering()).compareTo(Boolean.valueOf(areaDto.isSetTotalCovering()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetTotalCovering()) {
                compareTo = TBaseHelper.compareTo(this.totalCovering, areaDto.totalCovering);
                if (compareTo != 0) {
                    return compareTo;
                }
            }
            compareTo = Boolean.valueOf(isSetGreeningRate()).compareTo(Boolean.valueOf(areaDto.isSetGreeningRate()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetGreeningRate()) {
                compareTo = TBaseHelper.compareTo(this.greeningRate, areaDto.greeningRate);
                if (compareTo != 0) {
                    return compareTo;
                }
            }
            compareTo = Boolean.valueOf(isSetHouseAreaType()).compareTo(Boolean.valueOf(areaDto.isSetHouseAreaType()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetHouseAreaType()) {
                compareTo = TBaseHelper.compareTo(this.houseAreaType, areaDto.houseAreaType);
                if (compareTo != 0) {
                    return compareTo;
                }
            }
            compareTo = Boolean.valueOf(isSetEstateCompany()).compareTo(Boolean.valueOf(areaDto.isSetEstateCompany()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetEstateCompany()) {
                compareTo = TBaseHelper.compareTo(this.estateCompany, areaDto.estateCompany);
                if (compareTo != 0) {
                    return compareTo;
                }
            }
            return 0;
        }
        // Objects of different classes, such as a subclass, are ordered by fully qualified class
        // name instead.
        return getClass().getName().compareTo(areaDto.getClass().getName());
    }

    @Override
    public _Fields fieldForId(int i) {
        return _Fields.findByThriftId(i);
    }

    /**
     * A new scheme object is obtained for each call, and it fills this instance in place. Fields
     * absent from the input keep their current values, so reading into a reused object can mix old
     * and new data unless clear() is called first.
     */
    public void read(TProtocol tProtocol) throws TException {
        ((SchemeFactory) schemes.get(tProtocol.getScheme())).getScheme().read(tProtocol, this);
    }

    /**
     * Serializes this instance with whichever scheme matches the protocol: tagged fields for the
     * standard scheme, or a bitset followed by values for the tuple scheme.
     */
    public void write(TProtocol tProtocol) throws TException {
        ((SchemeFactory) schemes.get(tProtocol.getScheme())).getScheme().write(tProtocol, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AreaDto(");
        sb.append("id:");
        sb.append(this.id);
        sb.append(", ");
        sb.append("developCompany:");
        if (this.developCompany == null) {
            sb.append("null");
        } else {
            sb.append(this.developCompany);
        }
        sb.append(", ");
        sb.append("estateFee:");
        if (this.estateFee == null) {
            sb.append("null");
        } else {
            sb.append(this.estateFee);
        }
        sb.append(", ");
        sb.append("address:");
        if (this.address == null) {
            sb.append("null");
        } else {
            sb.append(this.address);
        }
        sb.append(", ");
        sb.append("houseResourceCount:");
        sb.append(this.houseResourceCount);
        sb.append(", ");
        sb.append("buildTime:");
        if (this.buildTime == null) {
            sb.append("null");
        } else {
            sb.append(this.buildTime);
        }
        sb.append(", ");
        sb.append("name:");
        if (this.name == null) {
            sb.append("null");
        } else {
            sb.append(this.name);
        }
        sb.append(", ");
        sb.append("quotePrice:");
        sb.append(this.quotePrice);
        // Each optional entry begins with its own ", " separator, so absent fields leave no extra
        // commas.
        if (isSetDistrict()) {
            sb.append(", ");
            sb.append("district:");
            if (this.district == null) {
                sb.append("null");
            } else {
                sb.append(this.district);
            }
        }
        if (isSetAreaCoverAddress()) {
            sb.append(", ");
            sb.append("areaCoverAddress:");
            if (this.areaCoverAddress == null) {
                sb.append("null");
            } else {
                sb.append(this.areaCoverAddress);
            }
        }
        if (isSetBusinessArea()) {
            sb.append(", ");
            sb.append("businessArea:");
            if (this.businessArea == null) {
                sb.append("null");
            } else {
                sb.append(this.businessArea);
            }
        }
        if (isSetPlotRatio()) {
            sb.append(", ");
            sb.append("plotRatio:");
            if (this.plotRatio == null) {
                sb.append("null");
            } else {
                sb.append(this.plotRatio);
            }
        }
        if (isSetTotalCovering()) {
            sb.append(", ");
            sb.append("totalCovering:");
            if (this.totalCovering == null) {
                sb.append("null");
            } else {
                sb.append(this.totalCovering);
            }
        }
        if (isSetGreeningRate()) {
            sb.append(", ");
            sb.append("greeningRate:");
            if (this.greeningRate == null) {
                sb.append("null");
            } else {
                sb.append(this.greeningRate);
            }
        }
        if (isSetHouseAreaType()) {
            sb.append(", ");
            sb.append("houseAreaType:");
            if (this.houseAreaType == null) {
                sb.append("null");
            } else {
                sb.append(this.houseAreaType);
            }
        }
        if (isSetEstateCompany()) {
            sb.append(", ");
            sb.append("estateCompany:");
            if (this.estateCompany == null) {
                sb.append("null");
            } else {
                sb.append(this.estateCompany);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    public void validate() {
    }

    /**
     * Java serialization goes through Thrift: the object is written in TCompactProtocol form over
     * the object stream, and any TException is wrapped in an IOException so it fits the
     * serialization method signature.
     */
    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(objectOutputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Reverses writeObject with the same compact protocol, so the two methods have to stay paired.
     * A failed read surfaces as an IOException that wraps the TException.
     */
    private void readObject(ObjectInputStream objectInputStream) throws IOException {
        try {
            // Deserialization skips this class's field initializers, so the bitfield is zeroed
            // explicitly before read sets the bits for the fields that arrive.
            this.__isset_bitfield = (byte) 0;
            read(new TCompactProtocol(new TIOStreamTransport(objectInputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Returns a fresh scheme on every call; the scheme holds no state of its own.
     */
    private static class AreaDtoStandardSchemeFactory implements SchemeFactory {
        @Override
        public AreaDtoStandardScheme getScheme() {
            return new AreaDtoStandardScheme();
        }
    }

    /**
     * Tagged field-by-field encoding: each value carries its id and type, so fields can arrive in
     * any order and unknown ones can be passed over.
     */
    private static class AreaDtoStandardScheme extends StandardScheme<AreaDto> {
        @Override
        public void read(TProtocol tProtocol, AreaDto areaDto) throws TException {
            tProtocol.readStructBegin();
            // Reads field headers until a STOP-type header arrives; input that never supplies one
            // makes the protocol fail rather than end the loop.
            while (true) {
                TField field = tProtocol.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                // Dispatches on the wire id. These case numbers must stay in step with the field
                // descriptors and with _Fields.
                switch (field.id) {
                    case 1:
                        // A field whose id is known but whose wire type does not match, for
                        // example a string sent for id 1, is skipped rather than stored, and id
                        // keeps its previous value.
                        if (field.type == org.apache.thrift.protocol.TType.I32) {
                            areaDto.id = tProtocol.readI32();
                            // The presence bit is set explicitly because the value was assigned
                            // directly to the field, bypassing setId.
                            areaDto.setIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(tProtocol, field.type);
                        }
                        break;
                    case 2:
                        if (field.type == org.apache.thrift.protocol.TType.STRING) {
                            areaDto.developCompany = tProtocol.readString();
                            // Has no effect for a string; presence follows from the value just
                            // read. The same holds for every string case below.
                            areaDto.setDevelopCompanyIsSet(true);
                        } else {
                            TProtocolUtil.skip(tProtocol, field.type);
                        }
                        break;
                    case 3:
                        if (field.type == org.apache.thrift.protocol.TType.STRING) {
                            areaDto.estateFee = tProtocol.readString();
                            areaDto.setEstateFeeIsSet(true);
                        } else {
                            TProtocolUtil.skip(tProtocol, field.type);
                        }
                        break;
                    case 4:
                        if (field.type == org.apache.thrift.protocol.TType.STRING) {
                            areaDto.address = tProtocol.readString();
                            areaDto.setAddressIsSet(true);
                        } else {
                            TProtocolUtil.skip(tProtocol, field.type);
                        }
                        break;
                    case 5:
                        if (field.type == org.apache.thrift.protocol.TType.I32) {
                            areaDto.houseResourceCount = tProtocol.readI32();
                            areaDto.setHouseResourceCountIsSet(true);
                        } else {
                            TProtocolUtil.skip(tProtocol, field.type);
                        }
                        break;
                    case 6:
                        if (field.type == org.apache.thrift.protocol.TType.STRING) {
                            areaDto.buildTime = tProtocol.readString();
                            areaDto.setBuildTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(tProtocol, field.type);
                        }
                        break;
                    case 7:
                        if (field.type == org.apache.thrift.protocol.TType.STRING) {
                            areaDto.name = tProtocol.readString();
                            areaDto.setNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(tProtocol, field.type);
                        }
                        break;
                    case 8:
                        if (field.type == org.apache.thrift.protocol.TType.DOUBLE) {
                            areaDto.quotePrice = tProtocol.readDouble();
                            areaDto.setQuotePriceIsSet(true);
                        } else {
                            TProtocolUtil.skip(tProtocol, field.type);
                        }
                        break;
                    case 9:
                        if (field.type == org.apache.thrift.protocol.TType.STRING) {
                            areaDto.district = tProtocol.readString();
                            areaDto.setDistrictIsSet(true);
                        } else {
                            TProtocolUtil.skip(tProtocol, field.type);
                        }
                        break;
                    case 10:
                        if (field.type == org.apache.thrift.protocol.TType.STRING) {
                            areaDto.areaCoverAddress = tProtocol.readString();
                            areaDto.setAreaCoverAddressIsSet(true);
                        } else {
                            TProtocolUtil.skip(tProtocol, field.type);
                        }
                        break;
                    case 11:
                        if (field.type == org.apache.thrift.protocol.TType.STRING) {
                            areaDto.businessArea = tProtocol.readString();
                            areaDto.setBusinessAreaIsSet(true);
                        } else {
                            TProtocolUtil.skip(tProtocol, field.type);
                        }
                        break;
                    case 12:
                        if (field.type == org.apache.thrift.protocol.TType.STRING) {
                            areaDto.plotRatio = tProtocol.readString();
                            areaDto.setPlotRatioIsSet(true);
                        } else {
                            TProtocolUtil.skip(tProtocol, field.type);
                        }
                        break;
                    case 13:
                        if (field.type == org.apache.thrift.protocol.TType.STRING) {
                            areaDto.totalCovering = tProtocol.readString();
                            areaDto.setTotalCoveringIsSet(true);
                        } else {
                            TProtocolUtil.skip(tProtocol, field.type);
                        }
                        break;
                    case 14:
                        if (field.type == org.apache.thrift.protocol.TType.STRING) {
                            areaDto.greeningRate = tProtocol.readString();
                            areaDto.setGreeningRateIsSet(true);
                        } else {
                            TProtocolUtil.skip(tProtocol, field.type);
                        }
                        break;
                    case 15:
                        if (field.type == org.apache.thrift.protocol.TType.STRING) {
                            areaDto.houseAreaType = tProtocol.readString();
                            areaDto.setHouseAreaTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(tProtocol, field.type);
                        }
                        break;
                    case 16:
                        if (field.type == org.apache.thrift.protocol.TType.STRING) {
                            areaDto.estateCompany = tProtocol.readString();
                            areaDto.setEstateCompanyIsSet(true);
                        } else {
                            TProtocolUtil.skip(tProtocol, field.type);
                        }
                        break;
                    default:
                        // Ids this reader does not know are skipped by type, so extra fields in
                        // the input do not break the read.
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                }
                tProtocol.readFieldEnd();
            }
            tProtocol.readStructEnd();
            areaDto.validate();
        }

        @Override
        public void write(TProtocol tProtocol, AreaDto areaDto) throws TException {
            areaDto.validate();
            tProtocol.writeStructBegin(AreaDto.STRUCT_DESC);
            // Written every time, with no check on the presence bit, so an unset id goes out as 0
            // and is marked present again when read back.
            tProtocol.writeFieldBegin(AreaDto.ID_FIELD_DESC);
            tProtocol.writeI32(areaDto.id);
            tProtocol.writeFieldEnd();
            // Strings are written only when non-null, so a reader sees an absent field rather than
            // an empty one.
            if (areaDto.developCompany != null) {
                tProtocol.writeFieldBegin(AreaDto.DEVELOP_COMPANY_FIELD_DESC);
                tProtocol.writeString(areaDto.developCompany);
                tProtocol.writeFieldEnd();
            }
            if (areaDto.estateFee != null) {
                tProtocol.writeFieldBegin(AreaDto.ESTATE_FEE_FIELD_DESC);
                tProtocol.writeString(areaDto.estateFee);
                tProtocol.writeFieldEnd();
            }
            if (areaDto.address != null) {
                tProtocol.writeFieldBegin(AreaDto.ADDRESS_FIELD_DESC);
                tProtocol.writeString(areaDto.address);
                tProtocol.writeFieldEnd();
            }
            // Like id, the count is always written whatever its presence bit says.
            tProtocol.writeFieldBegin(AreaDto.HOUSE_RESOURCE_COUNT_FIELD_DESC);
            tProtocol.writeI32(areaDto.houseResourceCount);
            tProtocol.writeFieldEnd();
            if (areaDto.buildTime != null) {
                tProtocol.writeFieldBegin(AreaDto.BUILD_TIME_FIELD_DESC);
                tProtocol.writeString(areaDto.buildTime);
                tProtocol.writeFieldEnd();
            }
            if (areaDto.name != null) {
                tProtocol.writeFieldBegin(AreaDto.NAME_FIELD_DESC);
                tProtocol.writeString(areaDto.name);
                tProtocol.writeFieldEnd();
            }
            // The price is always written too, so of the numeric fields only the tuple scheme ever
            // leaves one out.
            tProtocol.writeFieldBegin(AreaDto.QUOTE_PRICE_FIELD_DESC);
            tProtocol.writeDouble(areaDto.quotePrice);
            tProtocol.writeFieldEnd();
            // isSetDistrict is the same non-null test, so this field is written under the same
            // rule as the strings above. The optional fields that follow work the same way.
            if (areaDto.district != null && areaDto.isSetDistrict()) {
                tProtocol.writeFieldBegin(AreaDto.DISTRICT_FIELD_DESC);
                tProtocol.writeString(areaDto.district);
                tProtocol.writeFieldEnd();
            }
            if (areaDto.areaCoverAddress != null && areaDto.isSetAreaCoverAddress()) {
                tProtocol.writeFieldBegin(AreaDto.AREA_COVER_ADDRESS_FIELD_DESC);
                tProtocol.writeString(areaDto.areaCoverAddress);
                tProtocol.writeFieldEnd();
            }
            if (areaDto.businessArea != null && areaDto.isSetBusinessArea()) {
                tProtocol.writeFieldBegin(AreaDto.BUSINESS_AREA_FIELD_DESC);
                tProtocol.writeString(areaDto.businessArea);
                tProtocol.writeFieldEnd();
            }
            if (areaDto.plotRatio != null && areaDto.isSetPlotRatio()) {
                tProtocol.writeFieldBegin(AreaDto.PLOT_RATIO_FIELD_DESC);
                tProtocol.writeString(areaDto.plotRatio);
                tProtocol.writeFieldEnd();
            }
            if (areaDto.totalCovering != null && areaDto.isSetTotalCovering()) {
                tProtocol.writeFieldBegin(AreaDto.TOTAL_COVERING_FIELD_DESC);
                tProtocol.writeString(areaDto.totalCovering);
                tProtocol.writeFieldEnd();
            }
            if (areaDto.greeningRate != null && areaDto.isSetGreeningRate()) {
                tProtocol.writeFieldBegin(AreaDto.GREENING_RATE_FIELD_DESC);
                tProtocol.writeString(areaDto.greeningRate);
                tProtocol.writeFieldEnd();
            }
            if (areaDto.houseAreaType != null && areaDto.isSetHouseAreaType()) {
                tProtocol.writeFieldBegin(AreaDto.HOUSE_AREA_TYPE_FIELD_DESC);
                tProtocol.writeString(areaDto.houseAreaType);
                tProtocol.writeFieldEnd();
            }
            if (areaDto.estateCompany != null && areaDto.isSetEstateCompany()) {
                tProtocol.writeFieldBegin(AreaDto.ESTATE_COMPANY_FIELD_DESC);
                tProtocol.writeString(areaDto.estateCompany);
                tProtocol.writeFieldEnd();
            }
            // The STOP marker ends the reader's loop; without it the standard reader would keep
            // reading headers past the end of the struct.
            tProtocol.writeFieldStop();
            tProtocol.writeStructEnd();
        }
    }

    /**
     * Returns a new tuple scheme on each call; it is chosen when the protocol reports TupleScheme
     * as its scheme class.
     */
    private static class AreaDtoTupleSchemeFactory implements SchemeFactory {
        @Override
        public AreaDtoTupleScheme getScheme() {
            return new AreaDtoTupleScheme();
        }
    }

    /**
     * Compact positional encoding: one bitset of 16 presence flags, then only the present values,
     * with no field ids or types on the wire. Both sides must therefore use exactly the same field
     * order.
     */
    private static class AreaDtoTupleScheme extends TupleScheme<AreaDto> {
        @Override
        public void read(TProtocol tProtocol, AreaDto areaDto) throws TException {
            // Works only with a TTupleProtocol; any other protocol object makes the cast throw a
            // ClassCastException.
            TTupleProtocol tupleProtocol = (TTupleProtocol) tProtocol;
            // Reads 16 flags, where bit i means the field with id i + 1 follows. This width must
            // match the 16 passed to writeBitSet.
            BitSet incoming = tupleProtocol.readBitSet(16);
            // Values are read in bit order, which is field-id order. A field whose bit is clear
            // keeps its current value in the target object.
            if (incoming.get(0)) {
                areaDto.id = tupleProtocol.readI32();
                areaDto.setIdIsSet(true);
            }
            if (incoming.get(1)) {
                areaDto.developCompany = tupleProtocol.readString();
                areaDto.setDevelopCompanyIsSet(true);
            }
            if (incoming.get(2)) {
                areaDto.estateFee = tupleProtocol.readString();
                areaDto.setEstateFeeIsSet(true);
            }
            if (incoming.get(3)) {
                areaDto.address = tupleProtocol.readString();
                areaDto.setAddressIsSet(true);
            }
            if (incoming.get(4)) {
                areaDto.houseResourceCount = tupleProtocol.readI32();
                areaDto.setHouseResourceCountIsSet(true);
            }
            if (incoming.get(5)) {
                areaDto.buildTime = tupleProtocol.readString();
                areaDto.setBuildTimeIsSet(true);
            }
            if (incoming.get(6)) {
                areaDto.name = tupleProtocol.readString();
                areaDto.setNameIsSet(true);
            }
            if (incoming.get(7)) {
                areaDto.quotePrice = tupleProtocol.readDouble();
                areaDto.setQuotePriceIsSet(true);
            }
            if (incoming.get(8)) {
                areaDto.district = tupleProtocol.readString();
                areaDto.setDistrictIsSet(true);
            }
            if (incoming.get(9)) {
                areaDto.areaCoverAddress = tupleProtocol.readString();
                areaDto.setAreaCoverAddressIsSet(true);
            }
            if (incoming.get(10)) {
                areaDto.businessArea = tupleProtocol.readString();
                areaDto.setBusinessAreaIsSet(true);
            }
            if (incoming.get(11)) {
                areaDto.plotRatio = tupleProtocol.readString();
                areaDto.setPlotRatioIsSet(true);
            }
            if (incoming.get(12)) {
                areaDto.totalCovering = tupleProtocol.readString();
                areaDto.setTotalCoveringIsSet(true);
            }
            if (incoming.get(13)) {
                areaDto.greeningRate = tupleProtocol.readString();
                areaDto.setGreeningRateIsSet(true);
            }
            if (incoming.get(14)) {
                areaDto.houseAreaType = tupleProtocol.readString();
                areaDto.setHouseAreaTypeIsSet(true);
            }
            if (incoming.get(15)) {
                areaDto.estateCompany = tupleProtocol.readString();
                areaDto.setEstateCompanyIsSet(true);
            }
        }

        @Override
        public void write(TProtocol tProtocol, AreaDto areaDto) throws TException {
            TTupleProtocol tupleProtocol = (TTupleProtocol) tProtocol;
            // Collects presence flags at index id minus one. For example, an object with only id
            // and name set gets bits 0 and 6.
            BitSet optionals = new BitSet();
            if (areaDto.isSetId()) {
                optionals.set(0);
            }
            if (areaDto.isSetDevelopCompany()) {
                optionals.set(1);
            }
            if (areaDto.isSetEstateFee()) {
                optionals.set(2);
            }
            if (areaDto.isSetAddress()) {
                optionals.set(3);
            }
            if (areaDto.isSetHouseResourceCount()) {
                optionals.set(4);
            }
            if (areaDto.isSetBuildTime()) {
                optionals.set(5);
            }
            if (areaDto.isSetName()) {
                optionals.set(6);
            }
            if (areaDto.isSetQuotePrice()) {
                optionals.set(7);
            }
            if (areaDto.isSetDistrict()) {
                optionals.set(8);
            }
            if (areaDto.isSetAreaCoverAddress()) {
                optionals.set(9);
            }
            if (areaDto.isSetBusinessArea()) {
                optionals.set(10);
            }
            if (areaDto.isSetPlotRatio()) {
                optionals.set(11);
            }
            if (areaDto.isSetTotalCovering()) {
                optionals.set(12);
            }
            if (areaDto.isSetGreeningRate()) {
                optionals.set(13);
            }
            if (areaDto.isSetHouseAreaType()) {
                optionals.set(14);
            }
            if (areaDto.isSetEstateCompany()) {
                optionals.set(15);
            }
            // Always sends exactly 16 flag positions, so the reader knows the bitset's size in
            // advance.
            tupleProtocol.writeBitSet(optionals, 16);
            // The values follow in the same bit order, and each is guarded by the same isSet test,
            // so the values written match the flags sent.
            if (areaDto.isSetId()) {
                tupleProtocol.writeI32(areaDto.id);
            }
            if (areaDto.isSetDevelopCompany()) {
                tupleProtocol.writeString(areaDto.developCompany);
            }
            if (areaDto.isSetEstateFee()) {
                tupleProtocol.writeString(areaDto.estateFee);
            }
            if (areaDto.isSetAddress()) {
                tupleProtocol.writeString(areaDto.address);
            }
            if (areaDto.isSetHouseResourceCount()) {
                tupleProtocol.writeI32(areaDto.houseResourceCount);
            }
            if (areaDto.isSetBuildTime()) {
                tupleProtocol.writeString(areaDto.buildTime);
            }
            if (areaDto.isSetName()) {
                tupleProtocol.writeString(areaDto.name);
            }
            if (areaDto.isSetQuotePrice()) {
                tupleProtocol.writeDouble(areaDto.quotePrice);
            }
            if (areaDto.isSetDistrict()) {
                tupleProtocol.writeString(areaDto.district);
            }
            if (areaDto.isSetAreaCoverAddress()) {
                tupleProtocol.writeString(areaDto.areaCoverAddress);
            }
            if (areaDto.isSetBusinessArea()) {
                tupleProtocol.writeString(areaDto.businessArea);
            }
            if (areaDto.isSetPlotRatio()) {
                tupleProtocol.writeString(areaDto.plotRatio);
            }
            if (areaDto.isSetTotalCovering()) {
                tupleProtocol.writeString(areaDto.totalCovering);
            }
            if (areaDto.isSetGreeningRate()) {
                tupleProtocol.writeString(areaDto.greeningRate);
            }
            if (areaDto.isSetHouseAreaType()) {
                tupleProtocol.writeString(areaDto.houseAreaType);
            }
            if (areaDto.isSetEstateCompany()) {
                tupleProtocol.writeString(areaDto.estateCompany);
            }
        }
    }
}
