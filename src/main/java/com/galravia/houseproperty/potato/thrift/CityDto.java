/*
 * Holds one city record as a Thrift struct with seven numbered fields, one of them a list of
 * nested DistrictAreaDto structs, and converts it to and from a Thrift protocol. The public read
 * and write methods look up a scheme factory in the static schemes map, using the scheme class the
 * protocol reports, and hand the instance to either the field-tagged standard scheme or the
 * compact tuple scheme. Presence is tracked in two ways: the four primitive fields use bits in
 * __isset_bitfield, and the three object fields count as set whenever they are non-null. Java
 * serialization is routed through the same write and read path over a compact protocol.
 */
package com.galravia.houseproperty.potato.thrift;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class CityDto implements Serializable, Cloneable, Comparable<CityDto>, TBase<CityDto, CityDto._Fields> {
    /**
     * Bit positions inside __isset_bitfield: id uses 0, isHot 1, lastUpdateTime 2 and enable 3.
     * The accessor methods pass the same numbers as literals, so any change to a position has to
     * be made in both places.
     */
    private static final int __ENABLE_ISSET_ID = 3;
    private static final int __ID_ISSET_ID = 0;
    private static final int __ISHOT_ISSET_ID = 1;
    private static final int __LASTUPDATETIME_ISSET_ID = 2;
    /**
     * Each descriptor pairs a field name with its Thrift wire type code and its field id. The
     * standard scheme matches incoming fields by id and type; the codes used here are 11 string,
     * 15 list, 2 bool, 8 i32 and 10 i64.
     */
    private static final TField ACRONYM_FIELD_DESC = new TField("acronym", (byte) 11, (short) 3);
    private static final TField CITY_NAME_FIELD_DESC = new TField("cityName", (byte) 11, (short) 2);
    private static final TField DISTRICT_AREAS_FIELD_DESC = new TField("districtAreas", (byte) 15, (short) 5);
    private static final TField ENABLE_FIELD_DESC = new TField("enable", (byte) 2, (short) 7);
    private static final TField ID_FIELD_DESC = new TField("id", (byte) 8, (short) 1);
    private static final TField IS_HOT_FIELD_DESC = new TField("isHot", (byte) 2, (short) 4);
    private static final TField LAST_UPDATE_TIME_FIELD_DESC = new TField("lastUpdateTime", (byte) 10, (short) 6);
    private static final TStruct STRUCT_DESC = new TStruct("CityDto");
    /**
     * Maps a scheme class to the factory that builds the matching reader or writer. It is filled
     * once in the static block, and read and write index it with the protocol's getScheme().
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();

    /**
     * Per-field metadata, registered globally in the static block; it is wrapped as unmodifiable,
     * so it cannot be changed after class initialisation.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * One byte is enough because only four primitive fields need a presence bit; string and list
     * presence is read from null checks instead.
     */
    private byte __isset_bitfield = 0;
    /**
     * Lists the same three fields that the metadata map marks with requirement code 2, which is
     * Thrift's optional level.
     */
    private _Fields[] optionals = new _Fields[]{_Fields.DISTRICT_AREAS, _Fields.LAST_UPDATE_TIME, _Fields.ENABLE};
    /**
     * Public and directly writable; writing a primitive field directly does not set its presence
     * bit, while the setters do.
     */
    public String acronym;
    public String cityName;
    public List<DistrictAreaDto> districtAreas;
    public boolean enable;
    public int id;
    public boolean isHot;
    public long lastUpdateTime;

    /**
     * Self-describing encoding: every field is written with its id and type, so a reader can skip
     * fields it does not know.
     */
    private static class CityDtoStandardScheme extends StandardScheme<CityDto> {
        private CityDtoStandardScheme() {
        }

        /**
         * Loops over field headers until the stop marker, dispatching on field id. Any id not
         * handled here, or a known id arriving with an unexpected type, is skipped rather than
         * failing, so a peer with extra or retyped fields can still be read. Fields absent from
         * the input keep whatever value the instance already had; nothing is cleared first.
         */
        public void read(TProtocol iprot, CityDto struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // Type code 0 is Thrift's stop marker, which the writer emits after the last
                // field; validate runs only after the whole struct has been consumed.
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }
                TList list;
                switch (schemeField.id) {
                    case (short) 1:
                        if (schemeField.type == (byte) 8) {
                            struct.id = iprot.readI32();
                            struct.setIdIsSet(true);
                            break;
                        }
                        // Same id but wrong wire type: skip consumes the value by its declared
                        // type, so the stream stays aligned for the next header.
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    case (short) 2:
                        if (schemeField.type == (byte) 11) {
                            struct.cityName = iprot.readString();
                            struct.setCityNameIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    case (short) 3:
                        if (schemeField.type == (byte) 11) {
                            struct.acronym = iprot.readString();
                            struct.setAcronymIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    case (short) 4:
                        if (schemeField.type == (byte) 2) {
                            struct.isHot = iprot.readBool();
                            struct.setIsHotIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    case (short) 5:
                        if (schemeField.type == (byte) 15) {
                            // The list header gives the element count used to size the ArrayList.
                            // Each element reads itself from the same protocol, so nested
                            // DistrictAreaDto fields are consumed in line before the list end is
                            // read.
                            list = iprot.readListBegin();
                            struct.districtAreas = new ArrayList(list.size);
                            for (int i = 0; i < list.size; i++) {
                                DistrictAreaDto element = new DistrictAreaDto();
                                element.read(iprot);
                                struct.districtAreas.add(element);
                            }
                            iprot.readListEnd();
                            struct.setDistrictAreasIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    case (short) 6:
                        if (schemeField.type == (byte) 10) {
                            struct.lastUpdateTime = iprot.readI64();
                            struct.setLastUpdateTimeIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    case (short) 7:
                        if (schemeField.type == (byte) 2) {
                            struct.enable = iprot.readBool();
                            struct.setEnableIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    // Unknown field ids, for example 8 sent by a newer peer, are consumed and
                    // ignored.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * id and isHot are written unconditionally, even when their presence bits are clear.
         * cityName and acronym are written only when non-null, and the other three only when set.
         * Example: a fresh CityDto() writes id 0 and isHot false, then the stop marker.
         */
        public void write(TProtocol oprot, CityDto struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(CityDto.STRUCT_DESC);
            oprot.writeFieldBegin(CityDto.ID_FIELD_DESC);
            oprot.writeI32(struct.id);
            oprot.writeFieldEnd();
            if (struct.cityName != null) {
                oprot.writeFieldBegin(CityDto.CITY_NAME_FIELD_DESC);
                oprot.writeString(struct.cityName);
                oprot.writeFieldEnd();
            }
            if (struct.acronym != null) {
                oprot.writeFieldBegin(CityDto.ACRONYM_FIELD_DESC);
                oprot.writeString(struct.acronym);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(CityDto.IS_HOT_FIELD_DESC);
            oprot.writeBool(struct.isHot);
            oprot.writeFieldEnd();
            // isSetDistrictAreas() is itself a null check, so both conditions test the same thing.
            if (struct.districtAreas != null && struct.isSetDistrictAreas()) {
                oprot.writeFieldBegin(CityDto.DISTRICT_AREAS_FIELD_DESC);
                // Element type 12 is Thrift's struct code; the count comes from the live list, so
                // the list must not change while it is being written.
                oprot.writeListBegin(new TList((byte) 12, struct.districtAreas.size()));
                for (DistrictAreaDto element : struct.districtAreas) {
                    element.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            if (struct.isSetLastUpdateTime()) {
                oprot.writeFieldBegin(CityDto.LAST_UPDATE_TIME_FIELD_DESC);
                oprot.writeI64(struct.lastUpdateTime);
                oprot.writeFieldEnd();
            }
            if (struct.isSetEnable()) {
                oprot.writeFieldBegin(CityDto.ENABLE_FIELD_DESC);
                oprot.writeBool(struct.enable);
                oprot.writeFieldEnd();
            }
            // The stop marker is what ends the read loop above; without it a reader would treat
            // the following bytes as another field header.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class CityDtoStandardSchemeFactory implements SchemeFactory {
        private CityDtoStandardSchemeFactory() {
        }

        public CityDtoStandardScheme getScheme() {
            return new CityDtoStandardScheme();
        }
    }

    /**
     * Compact positional encoding: a 7-bit presence mask is followed by the values of the set
     * fields in id order, with no ids or types on the wire. Both sides must agree on the exact
     * field set and order, because nothing in the stream lets a reader skip an unknown field.
     */
    private static class CityDtoTupleScheme extends TupleScheme<CityDto> {
        private CityDtoTupleScheme() {
        }

        /**
         * Unlike the standard scheme, id and isHot are sent here only when their presence bits are
         * set.
         */
        public void write(TProtocol prot, CityDto struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetId()) {
                optionals.set(0);
            }
            if (struct.isSetCityName()) {
                optionals.set(1);
            }
            if (struct.isSetAcronym()) {
                optionals.set(2);
            }
            if (struct.isSetIsHot()) {
                optionals.set(3);
            }
            if (struct.isSetDistrictAreas()) {
                optionals.set(4);
            }
            if (struct.isSetLastUpdateTime()) {
                optionals.set(5);
            }
            if (struct.isSetEnable()) {
                optionals.set(6);
            }
            // Bit i corresponds to field id i+1. Example: with id, cityName and isHot set, bits 0,
            // 1 and 3 are written, and the values follow in that same order.
            oprot.writeBitSet(optionals, 7);
            if (struct.isSetId()) {
                oprot.writeI32(struct.id);
            }
            if (struct.isSetCityName()) {
                oprot.writeString(struct.cityName);
            }
            if (struct.isSetAcronym()) {
                oprot.writeString(struct.acronym);
            }
            if (struct.isSetIsHot()) {
                oprot.writeBool(struct.isHot);
            }
            if (struct.isSetDistrictAreas()) {
                // Only the element count is written, with no list header; the reader assumes
                // struct elements.
                oprot.writeI32(struct.districtAreas.size());
                for (DistrictAreaDto element : struct.districtAreas) {
                    element.write(oprot);
                }
            }
            if (struct.isSetLastUpdateTime()) {
                oprot.writeI64(struct.lastUpdateTime);
            }
            if (struct.isSetEnable()) {
                oprot.writeBool(struct.enable);
            }
        }

        /**
         * Must consume values in exactly the order write emitted them. Each value that is read
         * also marks its field as present, so bits clear in the mask leave those fields untouched
         * on the instance.
         */
        public void read(TProtocol prot, CityDto struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(7);
            if (incoming.get(0)) {
                struct.id = iprot.readI32();
                struct.setIdIsSet(true);
            }
            if (incoming.get(1)) {
                struct.cityName = iprot.readString();
                struct.setCityNameIsSet(true);
            }
            if (incoming.get(2)) {
                struct.acronym = iprot.readString();
                struct.setAcronymIsSet(true);
            }
            if (incoming.get(3)) {
                struct.isHot = iprot.readBool();
                struct.setIsHotIsSet(true);
            }
            if (incoming.get(4)) {
                // The TList is built locally only to carry the count that was read; no list header
                // exists in the tuple encoding.
                TList list = new TList((byte) 12, iprot.readI32());
                struct.districtAreas = new ArrayList(list.size);
                for (int i = 0; i < list.size; i++) {
                    DistrictAreaDto element = new DistrictAreaDto();
                    element.read(iprot);
                    struct.districtAreas.add(element);
                }
                struct.setDistrictAreasIsSet(true);
            }
            if (incoming.get(5)) {
                struct.lastUpdateTime = iprot.readI64();
                struct.setLastUpdateTimeIsSet(true);
            }
            if (incoming.get(6)) {
                struct.enable = iprot.readBool();
                struct.setEnableIsSet(true);
            }
        }
    }

    private static class CityDtoTupleSchemeFactory implements SchemeFactory {
        private CityDtoTupleSchemeFactory() {
        }

        public CityDtoTupleScheme getScheme() {
            return new CityDtoTupleScheme();
        }
    }

    /**
     * Links each field to its Thrift id and wire name, for lookups by number or by name from
     * generic TBase code.
     */
    public enum _Fields implements TFieldIdEnum {
        ID((short) 1, "id"),
        CITY_NAME((short) 2, "cityName"),
        ACRONYM((short) 3, "acronym"),
        IS_HOT((short) 4, "isHot"),
        DISTRICT_AREAS((short) 5, "districtAreas"),
        LAST_UPDATE_TIME((short) 6, "lastUpdateTime"),
        ENABLE((short) 7, "enable");

        /**
         * Filled by the static block below from every enum constant; lookups are exact,
         * case-sensitive string matches.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final String _fieldName;
        private final short _thriftId;

        static {
            Iterator it = EnumSet.allOf(_Fields.class).iterator();
            while (it.hasNext()) {
                _Fields field = (_Fields) it.next();
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Returns null for ids outside 1 to 7, for example 8.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return ID;
                case 2:
                    return CITY_NAME;
                case 3:
                    return ACRONYM;
                case 4:
                    return IS_HOT;
                case 5:
                    return DISTRICT_AREAS;
                case 6:
                    return LAST_UPDATE_TIME;
                case 7:
                    return ENABLE;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as findByThriftId, but an unknown id raises IllegalArgumentException naming
         * that id.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        /**
         * Returns null when no field has that exact name.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }

    static {
        // Registers exactly two encodings, so read and write accept only protocols that report
        // StandardScheme or TupleScheme.
        schemes.put(StandardScheme.class, new CityDtoStandardSchemeFactory());
        schemes.put(TupleScheme.class, new CityDtoTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        // The requirement byte 3 is Thrift's default level, and 2 marks the optional fields. The
        // string "Integer" is carried as the type name of the id value.
        tmpMap.put(_Fields.ID, new FieldMetaData("id", (byte) 3, new FieldValueMetaData((byte) 8, "Integer")));
        tmpMap.put(_Fields.CITY_NAME, new FieldMetaData("cityName", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.ACRONYM, new FieldMetaData("acronym", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.IS_HOT, new FieldMetaData("isHot", (byte) 3, new FieldValueMetaData((byte) 2)));
        tmpMap.put(_Fields.DISTRICT_AREAS, new FieldMetaData("districtAreas", (byte) 2, new ListMetaData((byte) 15, new StructMetaData((byte) 12, DistrictAreaDto.class))));
        tmpMap.put(_Fields.LAST_UPDATE_TIME, new FieldMetaData("lastUpdateTime", (byte) 2, new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.ENABLE, new FieldMetaData("enable", (byte) 2, new FieldValueMetaData((byte) 2)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Makes the metadata retrievable by class through FieldMetaData for generic Thrift
        // utilities.
        FieldMetaData.addStructMetaDataMap(CityDto.class, metaDataMap);
    }

    /**
     * Leaves every presence bit clear, both strings and the list null, and the primitives at zero
     * or false.
     */
    public CityDto() {
    }

    /**
     * Only id and isHot get presence bits; passing null for cityName or acronym leaves that field
     * unset.
     */
    public CityDto(int id, String cityName, String acronym, boolean isHot) {
        this();
        this.id = id;
        setIdIsSet(true);
        this.cityName = cityName;
        this.acronym = acronym;
        this.isHot = isHot;
        setIsHotIsSet(true);
    }

    /**
     * The bitfield is copied whole, so primitive presence matches the source exactly. Strings are
     * shared because they are immutable. The list is rebuilt, with each element passed through the
     * DistrictAreaDto copy constructor, so changing the copy's areas does not affect the source.
     */
    public CityDto(CityDto other) {
        this.__isset_bitfield = other.__isset_bitfield;
        this.id = other.id;
        if (other.isSetCityName()) {
            this.cityName = other.cityName;
        }
        if (other.isSetAcronym()) {
            this.acronym = other.acronym;
        }
        this.isHot = other.isHot;
        if (other.isSetDistrictAreas()) {
            List<DistrictAreaDto> __this__districtAreas = new ArrayList(other.districtAreas.size());
            for (DistrictAreaDto other_element : other.districtAreas) {
                __this__districtAreas.add(new DistrictAreaDto(other_element));
            }
            this.districtAreas = __this__districtAreas;
        }
        this.lastUpdateTime = other.lastUpdateTime;
        this.enable = other.enable;
    }

    /**
     * Returns an independent copy through the copy constructor above.
     */
    public CityDto deepCopy() {
        return new CityDto(this);
    }

    /**
     * Returns the instance to the no-argument constructor's state: all presence bits clear and all
     * values at their defaults.
     */
    public void clear() {
        setIdIsSet(false);
        this.id = 0;
        this.cityName = null;
        this.acronym = null;
        setIsHotIsSet(false);
        this.isHot = false;
        this.districtAreas = null;
        setLastUpdateTimeIsSet(false);
        this.lastUpdateTime = 0;
        setEnableIsSet(false);
        this.enable = false;
    }

    public int getId() {
        return this.id;
    }

    public CityDto setId(int id) {
        this.id = id;
        setIdIsSet(true);
        return this;
    }

    /**
     * Only clears the presence bit; the id value stays, and the standard scheme still writes it.
     */
    public void unsetId() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }

    public boolean isSetId() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public void setIdIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    public String getCityName() {
        return this.cityName;
    }

    /**
     * A null argument makes the field count as unset.
     */
    public CityDto setCityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    public void unsetCityName() {
        this.cityName = null;
    }

    public boolean isSetCityName() {
        return this.cityName != null;
    }

    /**
     * Passing true does nothing, because presence here is simply a non-null value. The read paths
     * therefore assign the string before calling this.
     */
    public void setCityNameIsSet(boolean value) {
        if (!value) {
            this.cityName = null;
        }
    }

    public String getAcronym() {
        return this.acronym;
    }

    public CityDto setAcronym(String acronym) {
        this.acronym = acronym;
        return this;
    }

    public void unsetAcronym() {
        this.acronym = null;
    }

    public boolean isSetAcronym() {
        return this.acronym != null;
    }

    public void setAcronymIsSet(boolean value) {
        if (!value) {
            this.acronym = null;
        }
    }

    public boolean isIsHot() {
        return this.isHot;
    }

    public CityDto setIsHot(boolean isHot) {
        this.isHot = isHot;
        setIsHotIsSet(true);
        return this;
    }

    public void unsetIsHot() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 1);
    }

    public boolean isSetIsHot() {
        return EncodingUtils.testBit(this.__isset_bitfield, 1);
    }

    public void setIsHotIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1, value);
    }

    /**
     * Returns 0 for a null list, so callers need no null check.
     */
    public int getDistrictAreasSize() {
        return this.districtAreas == null ? 0 : this.districtAreas.size();
    }

    /**
     * Returns null, not an empty iterator, when the list is unset.
     */
    public Iterator<DistrictAreaDto> getDistrictAreasIterator() {
        return this.districtAreas == null ? null : this.districtAreas.iterator();
    }

    /**
     * Creates the list on first use, which also makes the field count as set.
     */
    public void addToDistrictAreas(DistrictAreaDto elem) {
        if (this.districtAreas == null) {
            this.districtAreas = new ArrayList();
        }
        this.districtAreas.add(elem);
    }

    /**
     * Returns the live list, not a copy; changes made through it affect this struct directly.
     */
    public List<DistrictAreaDto> getDistrictAreas() {
        return this.districtAreas;
    }

    /**
     * Stores the caller's list by reference; a null argument unsets the field.
     */
    public CityDto setDistrictAreas(List<DistrictAreaDto> districtAreas) {
        this.districtAreas = districtAreas;
        return this;
    }

    public void unsetDistrictAreas() {
        this.districtAreas = null;
    }

    public boolean isSetDistrictAreas() {
        return this.districtAreas != null;
    }

    public void setDistrictAreasIsSet(boolean value) {
        if (!value) {
            this.districtAreas = null;
        }
    }

    public long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public CityDto setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
        setLastUpdateTimeIsSet(true);
        return this;
    }

    public void unsetLastUpdateTime() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 2);
    }

    public boolean isSetLastUpdateTime() {
        return EncodingUtils.testBit(this.__isset_bitfield, 2);
    }

    public void setLastUpdateTimeIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 2, value);
    }

    public boolean isEnable() {
        return this.enable;
    }

    public CityDto setEnable(boolean enable) {
        this.enable = enable;
        setEnableIsSet(true);
        return this;
    }

    public void unsetEnable() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 3);
    }

    public boolean isSetEnable() {
        return EncodingUtils.testBit(this.__isset_bitfield, 3);
    }

    public void setEnableIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 3, value);
    }

    /**
     * A null value unsets the field; any other value is cast to the field's Java type, so a value
     * of the wrong type raises ClassCastException. Primitive fields are unboxed, and setting them
     * also sets their presence bit.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case ID:
                if (value == null) {
                    unsetId();
                    return;
                } else {
                    setId((Integer) value);
                    return;
                }
            case CITY_NAME:
                if (value == null) {
                    unsetCityName();
                    return;
                } else {
                    setCityName((String) value);
                    return;
                }
            case ACRONYM:
                if (value == null) {
                    unsetAcronym();
                    return;
                } else {
                    setAcronym((String) value);
                    return;
                }
            case IS_HOT:
                if (value == null) {
                    unsetIsHot();
                    return;
                } else {
                    setIsHot(((Boolean) value).booleanValue());
                    return;
                }
            case DISTRICT_AREAS:
                if (value == null) {
                    unsetDistrictAreas();
                    return;
                } else {
                    setDistrictAreas((List) value);
                    return;
                }
            case LAST_UPDATE_TIME:
                if (value == null) {
                    unsetLastUpdateTime();
                    return;
                } else {
                    setLastUpdateTime(((Long) value).longValue());
                    return;
                }
            case ENABLE:
                if (value == null) {
                    unsetEnable();
                    return;
                } else {
                    setEnable(((Boolean) value).booleanValue());
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Primitives are boxed whatever their presence bit says; for example, an unset id returns
     * Integer 0, not null.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case ID:
                return Integer.valueOf(getId());
            case CITY_NAME:
                return getCityName();
            case ACRONYM:
                return getAcronym();
            case IS_HOT:
                return Boolean.valueOf(isIsHot());
            case DISTRICT_AREAS:
                return getDistrictAreas();
            case LAST_UPDATE_TIME:
                return Long.valueOf(getLastUpdateTime());
            case ENABLE:
                return Boolean.valueOf(isEnable());
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null field argument raises IllegalArgumentException.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case ID:
                return isSetId();
            case CITY_NAME:
                return isSetCityName();
            case ACRONYM:
                return isSetAcronym();
            case IS_HOT:
                return isSetIsHot();
            case DISTRICT_AREAS:
                return isSetDistrictAreas();
            case LAST_UPDATE_TIME:
                return isSetLastUpdateTime();
            case ENABLE:
                return isSetEnable();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Any non-CityDto argument, including null, compares unequal.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof CityDto) {
            return equals((CityDto) that);
        }
        return false;
    }

    /**
     * id and isHot are always compared by value, because their presence is treated as true on both
     * sides. Every other field must have matching presence, and, when present, equal values.
     * Example: two records with id 5, isHot false, no strings and nothing else set are equal, even
     * if one has its id bit clear.
     */
    public boolean equals(CityDto that) {
        if (that == null) {
            return false;
        }
        boolean this_present_id = true;
        boolean that_present_id = true;
        if (!(this_present_id || that_present_id) || (this_present_id && that_present_id && this.id == that.id)) {
            boolean this_present_cityName = isSetCityName();
            boolean that_present_cityName = that.isSetCityName();
            if (!(this_present_cityName || that_present_cityName) || (this_present_cityName && that_present_cityName && this.cityName.equals(that.cityName))) {
                boolean this_present_acronym = isSetAcronym();
                boolean that_present_acronym = that.isSetAcronym();
                if (!(this_present_acronym || that_present_acronym) || (this_present_acronym && that_present_acronym && this.acronym.equals(that.acronym))) {
                    if (this.isHot != that.isHot) {
                        return false;
                    }
                    boolean this_present_districtAreas = isSetDistrictAreas();
                    boolean that_present_districtAreas = that.isSetDistrictAreas();
                    if (!(this_present_districtAreas || that_present_districtAreas) || (this_present_districtAreas && that_present_districtAreas && this.districtAreas.equals(that.districtAreas))) {
                        boolean this_present_lastUpdateTime = isSetLastUpdateTime();
                        boolean that_present_lastUpdateTime = that.isSetLastUpdateTime();
                        if (!(this_present_lastUpdateTime || that_present_lastUpdateTime) || (this_present_lastUpdateTime && that_present_lastUpdateTime && this.lastUpdateTime == that.lastUpdateTime)) {
                            boolean this_present_enable = isSetEnable();
                            boolean that_present_enable = that.isSetEnable();
                            if (this_present_enable || that_present_enable) {
                                if (!this_present_enable || !that_present_enable) {
                                    return false;
                                }
                                if (this.enable != that.enable) {
                                    return false;
                                }
                            }
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Every instance returns the same value, so equal objects always share a hash code.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Records of different classes are ordered by class name. Otherwise each field is checked in
     * id order: presence first, where unset sorts before set, then value when both are set.
     * Example: if this has id 3 set and other has id unset, true compares above false, so the
     * result is positive.
     */
    public int compareTo(CityDto other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0;
        lastComparison = Boolean.valueOf(isSetId()).compareTo(Boolean.valueOf(other.isSetId()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetId() && (lastComparison = TBaseHelper.compareTo(this.id, other.id)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetCityName()).compareTo(Boolean.valueOf(other.isSetCityName()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCityName() && (lastComparison = TBaseHelper.compareTo(this.cityName, other.cityName)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetAcronym()).compareTo(Boolean.valueOf(other.isSetAcronym()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAcronym() && (lastComparison = TBaseHelper.compareTo(this.acronym, other.acronym)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetIsHot()).compareTo(Boolean.valueOf(other.isSetIsHot()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIsHot() && (lastComparison = TBaseHelper.compareTo(this.isHot, other.isHot)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetDistrictAreas()).compareTo(Boolean.valueOf(other.isSetDistrictAreas()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        // TBaseHelper compares the lists by size first, then element by element using
        // DistrictAreaDto ordering.
        if (isSetDistrictAreas() && (lastComparison = TBaseHelper.compareTo(this.districtAreas, other.districtAreas)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetLastUpdateTime()).compareTo(Boolean.valueOf(other.isSetLastUpdateTime()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLastUpdateTime() && (lastComparison = TBaseHelper.compareTo(this.lastUpdateTime, other.lastUpdateTime)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetEnable()).compareTo(Boolean.valueOf(other.isSetEnable()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Returns 0 when enable is unset on both sides or holds equal values; otherwise returns
        // the boolean comparison.
        if (!isSetEnable() || (lastComparison = TBaseHelper.compareTo(this.enable, other.enable)) == 0) {
            return 0;
        }
        return lastComparison;
    }

    /**
     * Returns null for an unknown id, through _Fields.findByThriftId.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * The protocol's getScheme() selects the standard or the tuple encoding; the chosen scheme
     * then fills this instance in place.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Uses the same scheme selection as read, so the reader and writer of a stream must use the
     * same protocol family.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * id, cityName, acronym and isHot always appear, and the three optional fields only when set.
     * Example: CityDto(id:1, cityName:X, acronym:null, isHot:false).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("CityDto(");
        sb.append("id:");
        sb.append(this.id);
        sb.append(", ");
        sb.append("cityName:");
        if (this.cityName == null) {
            sb.append("null");
        } else {
            sb.append(this.cityName);
        }
        sb.append(", ");
        sb.append("acronym:");
        if (this.acronym == null) {
            sb.append("null");
        } else {
            sb.append(this.acronym);
        }
        sb.append(", ");
        sb.append("isHot:");
        sb.append(this.isHot);
        if (isSetDistrictAreas()) {
            sb.append(", ");
            sb.append("districtAreas:");
            if (this.districtAreas == null) {
                sb.append("null");
            } else {
                sb.append(this.districtAreas);
            }
        }
        if (isSetLastUpdateTime()) {
            sb.append(", ");
            sb.append("lastUpdateTime:");
            sb.append(this.lastUpdateTime);
        }
        if (isSetEnable()) {
            sb.append(", ");
            sb.append("enable:");
            sb.append(this.enable);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Has an empty body, so no field is enforced as required, even though the standard scheme
     * calls it before writing and after reading.
     */
    public void validate() {
    }

    /**
     * Java serialization writes the Thrift compact encoding to the object stream; a TException is
     * wrapped in an IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Presence bits are cleared before reading, so only fields found in the stream end up marked
     * as set.
     */
    private void readObject(ObjectInputStream in) throws IOException {
        try {
            this.__isset_bitfield = (byte) 0;
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }
}
