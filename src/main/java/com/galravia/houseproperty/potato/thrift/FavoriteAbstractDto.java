/*
 * Holds a favorites summary made of a nested UserDto, a cover string and two int counters, and
 * moves it over Thrift protocols. The read and write methods look up a scheme factory by the
 * protocol's scheme class. They then hand the work to either a field-tagged standard scheme or a
 * compact tuple scheme driven by a presence bitset. The two object fields count as present when
 * they are non-null. The two ints share one byte of isset bits, which the setters, unsets, copy
 * constructor and schemes keep up to date. Java serialization goes through the same write and read
 * using the compact protocol.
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
import org.apache.thrift.meta_data.StructMetaData;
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

public class FavoriteAbstractDto implements Serializable, Cloneable, Comparable<FavoriteAbstractDto>, TBase<FavoriteAbstractDto, FavoriteAbstractDto._Fields> {
    /**
     * These struct and field descriptors give the names, wire types and ids that the standard
     * scheme writes. The ids 1 to 4 must match the cases in the standard reader and in
     * _Fields.findByThriftId.
     */
    private static final TStruct STRUCT_DESC = new TStruct("FavoriteAbstractDto");

    private static final TField USER_FIELD_DESC = new TField("user", TType.STRUCT, (short) 1);
    private static final TField COVER_FIELD_DESC = new TField("cover", TType.STRING, (short) 2);
    private static final TField TOTAL_COUNT_FIELD_DESC = new TField("totalCount", TType.I32, (short) 3);
    private static final TField HAS_CHANGED_COUNT_FIELD_DESC = new TField("hasChangedCount", TType.I32, (short) 4);

    /**
     * Maps a scheme class to its factory. The static block fills it, and read and write consult it
     * using the result of the protocol's getScheme().
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * These are bit positions in __isset_bitfield: totalCount uses bit 0 and hasChangedCount uses
     * bit 1. The accessors below pass these positions as literals, so the constants and the
     * literals must be changed together.
     */
    private static final int __HASCHANGEDCOUNT_ISSET_ID = 1;
    private static final int __TOTALCOUNT_ISSET_ID = 0;
    /**
     * Records whether each int field was assigned, since an int cannot be null. For example, after
     * setTotalCount(5) only bit 0 is set and the byte is 1.
     */
    private byte __isset_bitfield;
    public String cover;
    public int hasChangedCount;
    public int totalCount;
    public UserDto user;

    public enum _Fields implements TFieldIdEnum {
        USER((short) 1, "user"),
        COVER((short) 2, "cover"),
        TOTAL_COUNT((short) 3, "totalCount"),
        HAS_CHANGED_COUNT((short) 4, "hasChangedCount");
        
        private static final Map<String, FavoriteAbstractDto._Fields> byName;
        private final String _fieldName;
        private final short _thriftId;

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        /**
         * Does the same lookup as findByThriftId but throws instead of returning null. For
         * example, an id of 5 throws IllegalArgumentException with the message "Field 5 doesn't
         * exist!".
         */
        public static FavoriteAbstractDto._Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        @Override // org.apache.thrift.TFieldIdEnum
        public final short getThriftFieldId() {
            return this._thriftId;
        }

        @Override // org.apache.thrift.TFieldIdEnum
        public final String getFieldName() {
            return this._fieldName;
        }

        /* Returns null for an unknown field id. */
        public static FavoriteAbstractDto._Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return USER;
                case 2:
                    return COVER;
                case 3:
                    return TOTAL_COUNT;
                case 4:
                    return HAS_CHANGED_COUNT;
                default:
                    return null;
            }
        }

        /**
         * Looks up a wire name such as "totalCount" and returns null for any name that is not one
         * of the four constants.
         */
        public static FavoriteAbstractDto._Fields findByName(String name) {
            return byName.get(name);
        }

        static {
            // Indexes every constant by its field name once, when the enum is initialised, so
            // findByName is a plain map lookup.
            byName = new HashMap();
            Iterator it = EnumSet.allOf(_Fields.class).iterator();
            while (it.hasNext()) {
                _Fields field = (_Fields) it.next();
                byName.put(field.getFieldName(), field);
            }
        }
    }

    /**
     * Uses a field-tagged encoding: each value is preceded by its id and type. Fields can
     * therefore arrive in any order, and unknown ones can be skipped.
     */
    private static class FavoriteAbstractDtoStandardScheme extends StandardScheme<FavoriteAbstractDto> {
        private FavoriteAbstractDtoStandardScheme() {
        }

        public void read(TProtocol iprot, FavoriteAbstractDto struct) throws TException {
            iprot.readStructBegin();
            // Loops until the STOP marker. Nothing is reset before reading, so any field missing
            // from the input keeps the struct's earlier value and isset bit.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        // A known id that arrives with an unexpected wire type is skipped rather
                        // than rejected, the same as an unknown id in the default branch.
                        if (schemeField.type == TType.STRUCT) {
                            // Creates a fresh UserDto and fills it from the stream, replacing any
                            // user object already held.
                            struct.user = new UserDto();
                            struct.user.read(iprot);
                            struct.setUserIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == TType.STRING) {
                            struct.cover = iprot.readString();
                            struct.setCoverIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == TType.I32) {
                            struct.totalCount = iprot.readI32();
                            struct.setTotalCountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == TType.I32) {
                            struct.hasChangedCount = iprot.readI32();
                            struct.setHasChangedCountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Validation runs only after the whole struct has been consumed, and it checks only
            // the nested user.
            struct.validate();
        }

        public void write(TProtocol oprot, FavoriteAbstractDto struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(FavoriteAbstractDto.STRUCT_DESC);
            // The object fields are written only when non-null, but both counters are always
            // written. An unset count therefore goes out as its current value, which is 0 after
            // construction or clear.
            if (struct.user != null) {
                oprot.writeFieldBegin(FavoriteAbstractDto.USER_FIELD_DESC);
                struct.user.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.cover != null) {
                oprot.writeFieldBegin(FavoriteAbstractDto.COVER_FIELD_DESC);
                oprot.writeString(struct.cover);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(FavoriteAbstractDto.TOTAL_COUNT_FIELD_DESC);
            oprot.writeI32(struct.totalCount);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(FavoriteAbstractDto.HAS_CHANGED_COUNT_FIELD_DESC);
            oprot.writeI32(struct.hasChangedCount);
            oprot.writeFieldEnd();
            // Writes the stop marker that ends the field list the reader's loop waits for.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class FavoriteAbstractDtoStandardSchemeFactory implements SchemeFactory {
        private FavoriteAbstractDtoStandardSchemeFactory() {
        }

        public FavoriteAbstractDtoStandardScheme getScheme() {
            return new FavoriteAbstractDtoStandardScheme();
        }
    }

    /**
     * Uses a compact encoding with no field headers. A leading 4-bit presence mask tells the
     * reader which values follow, in a fixed order.
     */
    private static class FavoriteAbstractDtoTupleScheme extends TupleScheme<FavoriteAbstractDto> {
        private FavoriteAbstractDtoTupleScheme() {
        }

        public void write(TProtocol prot, FavoriteAbstractDto struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i marks field id i+1 as present. For example, if user and totalCount are set,
            // bits 0 and 2 are set, and only those two values follow the mask.
            BitSet optionals = new BitSet();
            if (struct.isSetUser()) {
                optionals.set(0);
            }
            if (struct.isSetCover()) {
                optionals.set(1);
            }
            if (struct.isSetTotalCount()) {
                optionals.set(2);
            }
            if (struct.isSetHasChangedCount()) {
                optionals.set(3);
            }
            oprot.writeBitSet(optionals, 4);
            // Values must be written in the same order as the bits (user, cover, totalCount,
            // hasChangedCount), because the reader consumes them by position.
            if (struct.isSetUser()) {
                struct.user.write(oprot);
            }
            if (struct.isSetCover()) {
                oprot.writeString(struct.cover);
            }
            if (struct.isSetTotalCount()) {
                oprot.writeI32(struct.totalCount);
            }
            if (struct.isSetHasChangedCount()) {
                oprot.writeI32(struct.hasChangedCount);
            }
        }

        public void read(TProtocol prot, FavoriteAbstractDto struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the 4-bit mask the writer emitted. Both sides must agree on its width and bit
            // order, or every value after it is misread.
            BitSet incoming = iprot.readBitSet(4);
            if (incoming.get(0)) {
                struct.user = new UserDto();
                struct.user.read(iprot);
                struct.setUserIsSet(true);
            }
            if (incoming.get(1)) {
                struct.cover = iprot.readString();
                struct.setCoverIsSet(true);
            }
            if (incoming.get(2)) {
                struct.totalCount = iprot.readI32();
                struct.setTotalCountIsSet(true);
            }
            if (incoming.get(3)) {
                struct.hasChangedCount = iprot.readI32();
                struct.setHasChangedCountIsSet(true);
            }
        }
    }

    private static class FavoriteAbstractDtoTupleSchemeFactory implements SchemeFactory {
        private FavoriteAbstractDtoTupleSchemeFactory() {
        }

        public FavoriteAbstractDtoTupleScheme getScheme() {
            return new FavoriteAbstractDtoTupleScheme();
        }
    }

    static {
        // Registers one factory per scheme kind; each getScheme call returns a new scheme
        // instance.
        schemes.put(StandardScheme.class, new FavoriteAbstractDtoStandardSchemeFactory());
        schemes.put(TupleScheme.class, new FavoriteAbstractDtoTupleSchemeFactory());
        // Describes each field's name, requirement and value type for reflective use. The map is
        // wrapped as unmodifiable and registered globally against this class.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        tmpMap.put(_Fields.USER, new FieldMetaData("user", (byte) 3, new StructMetaData((byte) 12, UserDto.class)));
        tmpMap.put(_Fields.COVER, new FieldMetaData("cover", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.TOTAL_COUNT, new FieldMetaData("totalCount", (byte) 3, new FieldValueMetaData((byte) 8, "Integer")));
        tmpMap.put(_Fields.HAS_CHANGED_COUNT, new FieldMetaData("hasChangedCount", (byte) 3, new FieldValueMetaData((byte) 8, "Integer")));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(FavoriteAbstractDto.class, metaDataMap);
    }

    public FavoriteAbstractDto() {
        this.__isset_bitfield = 0;
    }

    /**
     * Marks both counters as set even when they are passed 0. The user and cover count as present
     * only if they are non-null.
     */
    public FavoriteAbstractDto(UserDto user2, String cover2, int totalCount2, int hasChangedCount2) {
        this();
        this.user = user2;
        this.cover = cover2;
        this.totalCount = totalCount2;
        setTotalCountIsSet(true);
        this.hasChangedCount = hasChangedCount2;
        setHasChangedCountIsSet(true);
    }

    /**
     * Copies the isset byte as a whole, so the copy reports the same presence for both counters.
     * The user is rebuilt through UserDto's copy constructor, while the cover string reference is
     * shared.
     */
    public FavoriteAbstractDto(FavoriteAbstractDto other) {
        this.__isset_bitfield = 0;
        this.__isset_bitfield = other.__isset_bitfield;
        if (other.isSetUser()) {
            this.user = new UserDto(other.user);
        }
        if (other.isSetCover()) {
            this.cover = other.cover;
        }
        this.totalCount = other.totalCount;
        this.hasChangedCount = other.hasChangedCount;
    }

    @Override // org.apache.thrift.TBase
    public FavoriteAbstractDto deepCopy() {
        return new FavoriteAbstractDto(this);
    }

    @Override // org.apache.thrift.TBase
    public void clear() {
        this.user = null;
        this.cover = null;
        setTotalCountIsSet(false);
        this.totalCount = 0;
        setHasChangedCountIsSet(false);
        this.hasChangedCount = 0;
    }

    public UserDto getUser() {
        return this.user;
    }

    public FavoriteAbstractDto setUser(UserDto user2) {
        this.user = user2;
        return this;
    }

    public void unsetUser() {
        this.user = null;
    }

    public boolean isSetUser() {
        return this.user != null;
    }

    /**
     * Passing true does nothing, because the presence of user is simply whether it is non-null;
     * passing false clears the field. The scheme readers call this with true right after assigning
     * user.
     */
    public void setUserIsSet(boolean value) {
        if (!value) {
            this.user = null;
        }
    }

    public String getCover() {
        return this.cover;
    }

    public FavoriteAbstractDto setCover(String cover2) {
        this.cover = cover2;
        return this;
    }

    public void unsetCover() {
        this.cover = null;
    }

    public boolean isSetCover() {
        return this.cover != null;
    }

    /**
     * As with user, presence means the string is non-null: true is a no-op and false sets cover to
     * null.
     */
    public void setCoverIsSet(boolean value) {
        if (!value) {
            this.cover = null;
        }
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    /**
     * Assigning through this setter also sets bit 0, so a value of 0 still counts as present.
     * Writing the public field directly does not touch the bit.
     */
    public FavoriteAbstractDto setTotalCount(int totalCount2) {
        this.totalCount = totalCount2;
        setTotalCountIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit. The stored value stays, is still returned by getTotalCount,
     * and is still compared by equals.
     */
    public void unsetTotalCount() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }

    public boolean isSetTotalCount() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    /**
     * setBit writes the value into bit 0 and returns the new byte, leaving bit 1, which
     * hasChangedCount uses, unchanged.
     */
    public void setTotalCountIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    public int getHasChangedCount() {
        return this.hasChangedCount;
    }

    public FavoriteAbstractDto setHasChangedCount(int hasChangedCount2) {
        this.hasChangedCount = hasChangedCount2;
        setHasChangedCountIsSet(true);
        return this;
    }

    public void unsetHasChangedCount() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 1);
    }

    public boolean isSetHasChangedCount() {
        return EncodingUtils.testBit(this.__isset_bitfield, 1);
    }

    /**
     * Works like the totalCount version but on bit 1. For example, with both counters set the byte
     * is 3, and passing false here turns it into 1.
     */
    public void setHasChangedCountIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1, value);
    }

    @Override // org.apache.thrift.TBase
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case USER:
                if (value == null) {
                    unsetUser();
                    return;
                } else {
                    setUser((UserDto) value);
                    return;
                }
            case COVER:
                if (value == null) {
                    unsetCover();
                    return;
                } else {
                    setCover((String) value);
                    return;
                }
            case TOTAL_COUNT:
                if (value == null) {
                    unsetTotalCount();
                    return;
                } else {
                    setTotalCount(((Integer) value).intValue());
                    return;
                }
            case HAS_CHANGED_COUNT:
                if (value == null) {
                    unsetHasChangedCount();
                    return;
                } else {
                    setHasChangedCount(((Integer) value).intValue());
                    return;
                }
            default:
                return;
        }
    }

    @Override // org.apache.thrift.TBase
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case USER:
                return getUser();
            case COVER:
                return getCover();
            case TOTAL_COUNT:
                return Integer.valueOf(getTotalCount());
            case HAS_CHANGED_COUNT:
                return Integer.valueOf(getHasChangedCount());
            default:
                throw new IllegalStateException();
        }
    }

    @Override // org.apache.thrift.TBase
    public boolean isSet(_Fields field) {
        if (field != null) {
            switch (field) {
                case USER:
                    return isSetUser();
                case COVER:
                    return isSetCover();
                case TOTAL_COUNT:
                    return isSetTotalCount();
                case HAS_CHANGED_COUNT:
                    return isSetHasChangedCount();
                default:
                    throw new IllegalStateException();
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    public boolean equals(Object that) {
        if (that == null || !(that instanceof FavoriteAbstractDto)) {
            return false;
        }
        return equals((FavoriteAbstractDto) that);
    }

    /**
     * The object fields must be either both absent or both present and equal. The counters are
     * compared by value only, ignoring their isset bits, so an unset 0 equals a set 0.
     */
    public boolean equals(FavoriteAbstractDto that) {
        if (that == null) {
            return false;
        }
        boolean this_present_user = isSetUser();
        boolean that_present_user = that.isSetUser();
        if ((this_present_user || that_present_user) && !(this_present_user && that_present_user && this.user.equals(that.user))) {
            return false;
        }
        boolean this_present_cover = isSetCover();
        boolean that_present_cover = that.isSetCover();
        if ((this_present_cover || that_present_cover) && !(this_present_cover && that_present_cover && this.cover.equals(that.cover))) {
            return false;
        }
        if (this.totalCount != that.totalCount) {
            return false;
        }
        if (this.hasChangedCount != that.hasChangedCount) {
            return false;
        }
        return true;
    }

    /**
     * Every instance hashes to 0, which keeps hashCode consistent with equals whatever the field
     * values.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Compares field by field in id order. Presence decides first, and an unset field sorts before
     * a set one because false compares below true; values are compared only when both are set. For
     * example, with equal users and covers where only this object has totalCount set, the result
     * is positive. Unlike equals, counters are compared by value only when both are set.
     */
    public int compareTo(FavoriteAbstractDto other) {
        int lastComparison;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison2 = Boolean.valueOf(isSetUser()).compareTo(Boolean.valueOf(other.isSetUser()));
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        // The casts route the user comparison to the Comparable overload of TBaseHelper.compareTo.
        if (isSetUser() && (lastComparison = TBaseHelper.compareTo((Comparable) this.user, (Comparable) other.user)) != 0) {
            return lastComparison;
        }
        int lastComparison3 = Boolean.valueOf(isSetCover()).compareTo(Boolean.valueOf(other.isSetCover()));
        if (lastComparison3 != 0) {
            return lastComparison3;
        }
        if (isSetCover() && (lastComparison = TBaseHelper.compareTo(this.cover, other.cover)) != 0) {
            return lastComparison;
        }
        int lastComparison4 = Boolean.valueOf(isSetTotalCount()).compareTo(Boolean.valueOf(other.isSetTotalCount()));
        if (lastComparison4 != 0) {
            return lastComparison4;
        }
        if (isSetTotalCount() && (lastComparison = TBaseHelper.compareTo(this.totalCount, other.totalCount)) != 0) {
            return lastComparison;
        }
        int lastComparison5 = Boolean.valueOf(isSetHasChangedCount()).compareTo(Boolean.valueOf(other.isSetHasChangedCount()));
        if (lastComparison5 != 0) {
            return lastComparison5;
        }
        if (isSetHasChangedCount() && (lastComparison = TBaseHelper.compareTo(this.hasChangedCount, other.hasChangedCount)) != 0) {
            return lastComparison;
        }
        return 0;
    }

    @Override // org.apache.thrift.TBase
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override // org.apache.thrift.TBase
    public void read(TProtocol iprot) throws TException {
        // Dispatches on the protocol's scheme class: a TTupleProtocol reports TupleScheme and gets
        // the tuple scheme, while protocols reporting StandardScheme get the field-tagged one.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override // org.apache.thrift.TBase
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints both counters even when they are unset, so the text cannot show whether a 0 was ever
     * assigned.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("FavoriteAbstractDto(");
        sb.append("user:");
        if (this.user == null) {
            sb.append("null");
        } else {
            sb.append(this.user);
        }
        sb.append(", ");
        sb.append("cover:");
        if (this.cover == null) {
            sb.append("null");
        } else {
            sb.append(this.cover);
        }
        sb.append(", ");
        sb.append("totalCount:");
        sb.append(this.totalCount);
        sb.append(", ");
        sb.append("hasChangedCount:");
        sb.append(this.hasChangedCount);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Only the nested user is checked; no check is made on cover or the counters.
     */
    public void validate() throws TException {
        if (this.user != null) {
            this.user.validate();
        }
    }

    /**
     * Java serialization writes the Thrift compact encoding into the object stream and wraps any
     * TException in an IOException.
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
            // Java deserialization does not run this class's constructors, so the bitfield is
            // reset before the fields are read back.
            this.__isset_bitfield = 0;
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }
}
