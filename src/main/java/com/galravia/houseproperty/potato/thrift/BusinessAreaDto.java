/*
 * Holds a business area record of id, name and areaId and converts it to and from the Apache
 * Thrift wire format. read and write pick a serializer from the static schemes map by the
 * protocol's scheme class. The standard scheme writes tagged fields and skips unknown ones on
 * reading. The tuple scheme writes a three-bit presence mask followed by only the set fields.
 * Whether id and areaId are set lives in __isset_bitfield, while name counts as set whenever it is
 * non-null. Java serialization is routed through the same Thrift code using the compact protocol.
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
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class BusinessAreaDto implements
		TBase<BusinessAreaDto, BusinessAreaDto._Fields>,
		Serializable, Cloneable, Comparable<BusinessAreaDto> {
	/**
	 * id and areaId are primitives, so their set state is tracked separately in __isset_bitfield;
	 * assigning these public fields directly leaves that flag untouched.
	 */
	public int id;
	public String name;
	public int areaId;
	/**
	 * Bit 0 marks id as set and bit 1 marks areaId as set; only these two bits are ever read or
	 * written.
	 */
	private byte __isset_bitfield = 0;

	private static final class BusinessAreaDtoStandardScheme extends
			StandardScheme<BusinessAreaDto> {
		@Override
		public void read(TProtocol protocol, BusinessAreaDto struct)
				throws TException {
			TField field_ = null;
			protocol.readStructBegin();
			// Reads fields until the stop marker, whose type is 0. A field with an unknown id, or
			// with a type other than the expected one, is skipped rather than failing, so extra
			// fields from a sender do not stop decoding.
			while (true) {
				field_ = protocol.readFieldBegin();
				if (field_.type == 0) {
					break;
				}
				switch (field_.id) {
				case 1:
					if (field_.type == (byte) 8) {
						struct.id = protocol.readI32();
						// Marking the flag matters because compareTo, isSet and the tuple writer
						// consult it.
						struct.setIdIsSet(true);
					} else {
						TProtocolUtil.skip(protocol, field_.type);
					}
					break;
				case 2:
					if (field_.type == (byte) 11) {
						struct.name = protocol.readString();
						struct.setNameIsSet(true);
					} else {
						TProtocolUtil.skip(protocol, field_.type);
					}
					break;
				case 3:
					if (field_.type == (byte) 8) {
						struct.areaId = protocol.readI32();
						struct.setAreaIdIsSet(true);
					} else {
						TProtocolUtil.skip(protocol, field_.type);
					}
					break;
				default:
					TProtocolUtil.skip(protocol, field_.type);
					break;
				}
				protocol.readFieldEnd();
			}
			protocol.readStructEnd();
			// validate has no checks in this class, so a struct missing fields still reads.
			struct.validate();
		}

		@Override
		public void write(TProtocol protocol, BusinessAreaDto struct)
				throws TException {
			struct.validate();

			protocol.writeStructBegin(BusinessAreaDto.STRUCT_DESC);
			// id and areaId are written unconditionally, even when their flags are clear, so an
			// unset value goes out as 0; name is written only when non-null.
			protocol.writeFieldBegin(BusinessAreaDto.ID_FIELD_DESC);
			protocol.writeI32(struct.id);
			protocol.writeFieldEnd();
			if (struct.name != null) {
				protocol.writeFieldBegin(BusinessAreaDto.NAME_FIELD_DESC);
				protocol.writeString(struct.name);
				protocol.writeFieldEnd();
			}
			protocol.writeFieldBegin(BusinessAreaDto.AREA_ID_FIELD_DESC);
			protocol.writeI32(struct.areaId);
			protocol.writeFieldEnd();
			protocol.writeFieldStop();
			protocol.writeStructEnd();
		}

	}

	private static class BusinessAreaDtoStandardSchemeFactory implements
			SchemeFactory {
		@Override
		public BusinessAreaDto.BusinessAreaDtoStandardScheme getScheme() {
			return new BusinessAreaDto.BusinessAreaDtoStandardScheme();
		}
	}

	private static class BusinessAreaDtoTupleScheme extends
			TupleScheme<BusinessAreaDto> {
		@Override
		public void read(TProtocol prot, BusinessAreaDto struct)
				throws TException {
			TTupleProtocol iprot = (TTupleProtocol) prot;
			// The three bits follow field order: id, name, areaId. Only fields whose bit is on
			// follow, in that same order, so reader and writer must agree on that order.
			BitSet incoming = iprot.readBitSet(3);
			if (incoming.get(0)) {
				struct.id = iprot.readI32();
				struct.setIdIsSet(true);
			}
			if (incoming.get(1)) {
				struct.name = iprot.readString();
				struct.setNameIsSet(true);
			}
			if (incoming.get(2)) {
				struct.areaId = iprot.readI32();
				struct.setAreaIdIsSet(true);
			}
		}

		@Override
		public void write(TProtocol prot, BusinessAreaDto struct)
				throws TException {
			TTupleProtocol oprot = (TTupleProtocol) prot;
			// For example, id 7 set, name null and areaId 3 set gives bits 0 and 2, and the stream
			// holds the mask, then 7, then 3.
			BitSet optionals = new BitSet();
			if (struct.isSetId()) {
				optionals.set(0);
			}
			if (struct.isSetName()) {
				optionals.set(1);
			}
			if (struct.isSetAreaId()) {
				optionals.set(2);
			}
			oprot.writeBitSet(optionals, 3);
			if (struct.isSetId()) {
				oprot.writeI32(struct.id);
			}
			if (struct.isSetName()) {
				oprot.writeString(struct.name);
			}
			if (struct.isSetAreaId()) {
				oprot.writeI32(struct.areaId);
			}
		}

	}

	private static class BusinessAreaDtoTupleSchemeFactory implements
			SchemeFactory {
		@Override
		public BusinessAreaDto.BusinessAreaDtoTupleScheme getScheme() {
			return new BusinessAreaDto.BusinessAreaDtoTupleScheme();
		}
	}

	/**
	 * Maps a protocol's scheme class to its serializer factory; only StandardScheme and
	 * TupleScheme are registered.
	 */
	private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
	public static final Map<BusinessAreaDto._Fields, FieldMetaData> metaDataMap;
	private static final int __AREAID_ISSET_ID = 1;
	private static final int __ID_ISSET_ID = 0;
	private static final TStruct STRUCT_DESC = new TStruct("BusinessAreaDto");
	private static final TField ID_FIELD_DESC = new TField("id", (byte) 8,
			(short) 1);
	private static final TField NAME_FIELD_DESC = new TField("name", (byte) 11,
			(short) 2);
	private static final TField AREA_ID_FIELD_DESC = new TField("areaId",
			(byte) 8, (short) 3);

	static {
		schemes.put(StandardScheme.class,
				new BusinessAreaDto.BusinessAreaDtoStandardSchemeFactory());
		schemes.put(TupleScheme.class,
				new BusinessAreaDto.BusinessAreaDtoTupleSchemeFactory());
		// Field metadata keyed by _Fields, made read-only and registered under this class with
		// FieldMetaData.
		Map tmpMap = new EnumMap(BusinessAreaDto._Fields.class);
		tmpMap.put(
				BusinessAreaDto._Fields.ID,
				new FieldMetaData("id", (byte) 3, new FieldValueMetaData((byte) 8,
						"Integer")));
		tmpMap.put(
				BusinessAreaDto._Fields.NAME,
				new FieldMetaData("name", (byte) 3, new FieldValueMetaData((byte) 11)));
		tmpMap.put(
				BusinessAreaDto._Fields.AREA_ID,
				new FieldMetaData("areaId", (byte) 3, new FieldValueMetaData(
						(byte) 8, "Integer")));
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		FieldMetaData.addStructMetaDataMap(BusinessAreaDto.class, metaDataMap);
	}

	public BusinessAreaDto() {
	}

	/**
	 * name gets no flag of its own: it counts as set exactly when the argument is non-null.
	 */
	public BusinessAreaDto(int id, String name, int areaId) {
		this();
		this.id = id;
		setIdIsSet(true);
		this.name = name;
		this.areaId = areaId;
		setAreaIdIsSet(true);
	}

	/**
	 * Copies the flag bits directly so the copy reports the same set state; the name reference is
	 * shared, which works because String is immutable.
	 */
	public BusinessAreaDto(BusinessAreaDto other) {
		this.__isset_bitfield = other.__isset_bitfield;
		this.id = other.id;
		if (other.isSetName()) {
			this.name = other.name;
		}
		this.areaId = other.areaId;
	}

	private void readObject(ObjectInputStream in) throws IOException {
		try {
			// Clears all flags before decoding so only fields present in the stream end up marked
			// set. The compact protocol reports the standard scheme, so read goes through the
			// tagged-field reader.
			this.__isset_bitfield = 0;
			read(new TCompactProtocol(new TIOStreamTransport(in)));
		} catch (TException e) {
			// Thrift errors are wrapped to fit the IOException contract of Java serialization.
			throw new IOException(e);
		}
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		try {
			write(new TCompactProtocol(new TIOStreamTransport(out)));
		} catch (TException e) {
			throw new IOException(e);
		}
	}

	/**
	 * Returns every field to its default and clears both flags, matching a freshly constructed
	 * object.
	 */
	public void clear() {
		setIdIsSet(false);
		this.id = 0;
		this.name = null;
		setAreaIdIsSet(false);
		this.areaId = 0;
	}

	/**
	 * Compares field by field in id order. A different class sorts by class name. For each field,
	 * an unset value sorts before a set one, and set values compare by value. For example, an
	 * unset id against a set id returns a negative number before names are looked at.
	 */
	public int compareTo(BusinessAreaDto other) {
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}
		int lastComparison = 0;

		lastComparison = Boolean.valueOf(isSetId()).compareTo(
				Boolean.valueOf(other.isSetId()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetId()) {
			lastComparison = TBaseHelper.compareTo(this.id,
					other.id);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetName()).compareTo(
				Boolean.valueOf(other.isSetName()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetName()) {
			lastComparison = TBaseHelper.compareTo(this.name,
					other.name);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetAreaId()).compareTo(
				Boolean.valueOf(other.isSetAreaId()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetAreaId()) {
			lastComparison = TBaseHelper.compareTo(
					this.areaId, other.areaId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	@Override
	public BusinessAreaDto deepCopy() {
		return new BusinessAreaDto(this);
	}

	/**
	 * Unlike compareTo, id and areaId are compared by value alone with their flags ignored, so an
	 * unset id of 0 equals a set id of 0. name must be null in both or equal in both.
	 */
	public boolean equals(BusinessAreaDto that) {
		if (that == null) {
			return false;
		}
		boolean this_present_id = true;
		boolean that_present_id = true;
		if ((this_present_id) || (that_present_id)) {
			if (!(this_present_id && that_present_id)) {
				return false;
			}
			if (this.id != that.id) {
				return false;
			}
		}
		boolean this_present_name = isSetName();
		boolean that_present_name = that.isSetName();
		if ((this_present_name) || (that_present_name)) {
			if (!(this_present_name && that_present_name)) {
				return false;
			}
			if (!this.name.equals(that.name)) {
				return false;
			}
		}
		boolean this_present_areaId = true;
		boolean that_present_areaId = true;
		if ((this_present_areaId) || (that_present_areaId)) {
			if (!(this_present_areaId && that_present_areaId)) {
				return false;
			}
			if (this.areaId != that.areaId) {
				return false;
			}
		}
		return true;
	}

	public boolean equals(Object that) {
		if (that == null) {
			return false;
		}
		if ((that instanceof BusinessAreaDto)) {
			return equals((BusinessAreaDto) that);
		}
		return false;
	}

	public BusinessAreaDto._Fields fieldForId(int fieldId) {
		return BusinessAreaDto._Fields.findByThriftId(fieldId);
	}

	public int getAreaId() {
		return this.areaId;
	}

	/**
	 * The int fields come back boxed as Integer.
	 */
	public Object getFieldValue(BusinessAreaDto._Fields field) {
		switch (field) {
		case ID:
			return Integer.valueOf(getId());
		case NAME:
			return getName();
		case AREA_ID:
			return Integer.valueOf(getAreaId());
		}
		throw new IllegalStateException();
	}

	public int getId() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}

	public int hashCode() {
		return 0;
	}

	/**
	 * A null field is rejected with IllegalArgumentException before the switch.
	 */
	public boolean isSet(BusinessAreaDto._Fields field) {
		if (field == null) {
			throw new IllegalArgumentException();
		}
		switch (field) {
		case ID:
			return isSetId();
		case NAME:
			return isSetName();
		case AREA_ID:
			return isSetAreaId();
		}
		throw new IllegalStateException();
	}

	public boolean isSetAreaId() {
		return EncodingUtils.testBit(this.__isset_bitfield, 1);
	}

	public boolean isSetId() {
		return EncodingUtils.testBit(this.__isset_bitfield, 0);
	}

	public boolean isSetName() {
		return this.name != null;
	}

	/**
	 * Dispatches on the protocol's scheme class; the lookup assumes that class is one of the two
	 * registered in schemes.
	 */
	public void read(TProtocol iprot) throws TException {
		((SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(
				iprot, this);
	}

	public BusinessAreaDto setAreaId(int areaId) {
		this.areaId = areaId;
		setAreaIdIsSet(true);
		return this;
	}

	public void setAreaIdIsSet(boolean value) {
		this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1,
				value);
	}

	/**
	 * A null value unsets the field. Any other value must be an Integer for id and areaId or a
	 * String for name, or the cast throws ClassCastException.
	 */
	public void setFieldValue(BusinessAreaDto._Fields field, Object value) {
		switch (field) {
		case ID:
			if (value == null) {
				unsetId();
			} else {
				setId(((Integer) value).intValue());
			}
			break;
		case NAME:
			if (value == null) {
				unsetName();
			} else {
				setName((String) value);
			}
			break;
		case AREA_ID:
			if (value == null) {
				unsetAreaId();
			} else {
				setAreaId(((Integer) value).intValue());
			}
			break;
		default:
			break;
		}
	}

	public BusinessAreaDto setId(int id) {
		this.id = id;
		setIdIsSet(true);
		return this;
	}

	public void setIdIsSet(boolean value) {
		this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0,
				value);
	}

	/**
	 * No flag update is needed, since name's set state is simply whether it is non-null.
	 */
	public BusinessAreaDto setName(String name) {
		this.name = name;
		return this;
	}

	/**
	 * Passing true has no effect; only false changes anything, by nulling name.
	 */
	public void setNameIsSet(boolean value) {
		if (!value) {
			this.name = null;
		}
	}

	/**
	 * Prints all three fields whatever their flags, with a null name shown as null.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder("BusinessAreaDto(");
		boolean first = true;

		sb.append("id:");
		sb.append(this.id);
		first = false;
		if (!first) {
			sb.append(", ");
		}
		sb.append("name:");
		if (this.name == null) {
			sb.append("null");
		} else {
			sb.append(this.name);
		}
		first = false;
		if (!first) {
			sb.append(", ");
		}
		sb.append("areaId:");
		sb.append(this.areaId);
		first = false;
		sb.append(")");
		return sb.toString();
	}

	public void unsetAreaId() {
		this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 1);
	}

	public void unsetId() {
		this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
	}

	public void unsetName() {
		this.name = null;
	}

	/**
	 * Has no checks, so reads and writes accept any combination of set fields.
	 */
	public void validate() {
	}

	public void write(TProtocol oprot) throws TException {
		((SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(
				oprot, this);
	}

	/**
	 * Each constant pairs a field's Thrift id with its name; the static byName map is filled from
	 * all constants when the enum loads.
	 */
	public static enum _Fields implements TFieldIdEnum {
		ID((short) 1, "id"), NAME((short) 2, "name"), AREA_ID((short) 3,
				"areaId");

		private static final Map<String, BusinessAreaDto._Fields> byName = new HashMap();
		private final short _thriftId;
		private final String _fieldName;

		static {
			for (BusinessAreaDto._Fields field : EnumSet
					.allOf(BusinessAreaDto._Fields.class)) {
				byName.put(field.getFieldName(), field);
			}
		}

		/**
		 * Returns null for an unknown name.
		 */
		public static BusinessAreaDto._Fields findByName(String name) {
			return (BusinessAreaDto._Fields) byName.get(name);
		}

		/**
		 * Returns null for an unknown id; findByThriftIdOrThrow turns that null into an
		 * IllegalArgumentException.
		 */
		public static BusinessAreaDto._Fields findByThriftId(int fieldId) {
			switch (fieldId) {
			case 1:
				return ID;
			case 2:
				return NAME;
			case 3:
				return AREA_ID;
			}
			return null;
		}

		public static BusinessAreaDto._Fields findByThriftIdOrThrow(int fieldId) {
			BusinessAreaDto._Fields fields = findByThriftId(fieldId);
			if (fields == null) {
				throw new IllegalArgumentException("Field " + fieldId
						+ " doesn't exist!");
			}
			return fields;
		}

		private _Fields(short thriftId, String fieldName) {
			this._thriftId = thriftId;
			this._fieldName = fieldName;
		}

		public String getFieldName() {
			return this._fieldName;
		}

		public short getThriftFieldId() {
			return this._thriftId;
		}
	}
}
