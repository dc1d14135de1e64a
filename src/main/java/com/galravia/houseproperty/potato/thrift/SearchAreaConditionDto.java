/*
 * Holds one search condition, made of an area struct, a budget type and a room-count type, and
 * moves it through Thrift protocols and Java serialization. A field counts as present exactly when
 * it is non-null, so the isSet checks, equals, compareTo and both wire formats all branch on null.
 * read and write look up a scheme in the static schemes map by the protocol's scheme class. The
 * standard scheme writes tagged fields 1 to 3 ended by a stop marker, while the tuple scheme
 * writes a three-bit presence mask followed by the present values in a fixed order. The nested
 * _Fields enum and metaDataMap let generic Thrift code reach each field by id or name.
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

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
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

public class SearchAreaConditionDto implements Serializable,
		Cloneable, Comparable<SearchAreaConditionDto>,
		TBase<SearchAreaConditionDto, SearchAreaConditionDto._Fields> {
	/**
	 * Struct and field descriptors used only by the standard scheme's write; the ids 1, 2 and 3
	 * must match the read switch and _Fields.findByThriftId, or written fields will be skipped on
	 * read.
	 */
	private static final TStruct STRUCT_DESC = new TStruct(
			"SearchAreaConditionDto");
	private static final TField SEARCH_AREA_DTO_FIELD_DESC = new TField(
			"searchAreaDto", TType.STRUCT, (short) 1);
	private static final TField BUDGET_TYPE_DTE_FIELD_DESC = new TField(
			"budgetTypeDte", TType.I32, (short) 2);
	private static final TField ROOM_COUNT_TYPE_DTE_FIELD_DESC = new TField(
			"roomCountTypeDte", TType.I32, (short) 3);
	/**
	 * Filled once in the static block with exactly two entries; a protocol whose getScheme()
	 * returns any other class makes get return null, and read or write then fails with a
	 * NullPointerException.
	 */
	private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
	/**
	 * Public and mutable; null here is the only record that the field is unset, since there is no
	 * separate presence bitfield.
	 */
	public SearchAreaDto searchAreaDto;
	public BudgetTypeDte budgetTypeDte;
	public RoomCountTypeDte roomCountTypeDte;
	public static final Map<_Fields, FieldMetaData> metaDataMap;

	static {
		schemes.put(StandardScheme.class,
				new SearchAreaConditionDtoStandardSchemeFactory());
		schemes.put(TupleScheme.class,
				new SearchAreaConditionDtoTupleSchemeFactory());
		// EnumMap keeps entries in _Fields declaration order; every field is DEFAULT requirement,
		// so validate never rejects a missing one, and the map is registered globally so
		// FieldMetaData can look it up by this class.
		Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(
				_Fields.class);
		tmpMap.put(_Fields.SEARCH_AREA_DTO, new FieldMetaData("searchAreaDto",
				TFieldRequirementType.DEFAULT, new StructMetaData(TType.STRUCT,
						SearchAreaDto.class)));
		tmpMap.put(_Fields.BUDGET_TYPE_DTE, new FieldMetaData("budgetTypeDte",
				TFieldRequirementType.DEFAULT, new EnumMetaData(TType.ENUM,
						BudgetTypeDte.class)));
		tmpMap.put(_Fields.ROOM_COUNT_TYPE_DTE, new FieldMetaData(
				"roomCountTypeDte", TFieldRequirementType.DEFAULT,
				new EnumMetaData(TType.ENUM, RoomCountTypeDte.class)));
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		FieldMetaData.addStructMetaDataMap(SearchAreaConditionDto.class,
				metaDataMap);
	}

	public SearchAreaConditionDto() {
	}

	public SearchAreaConditionDto(
			SearchAreaDto searchAreaDto, BudgetTypeDte budgetTypeDte,
			RoomCountTypeDte roomCountTypeDte) {
		this();
		this.searchAreaDto = searchAreaDto;
		this.budgetTypeDte = budgetTypeDte;
		this.roomCountTypeDte = roomCountTypeDte;
	}

	/**
	 * A present searchAreaDto is rebuilt through its own copy constructor, so edits to the copy's
	 * nested struct do not go through the original's reference; the enum fields are constants and
	 * are shared by reference.
	 */
	public SearchAreaConditionDto(SearchAreaConditionDto other) {
		if (other.isSetSearchAreaDto()) {
			this.searchAreaDto = new SearchAreaDto(other.searchAreaDto);
		}
		if (other.isSetBudgetTypeDte()) {
			this.budgetTypeDte = other.budgetTypeDte;
		}
		if (other.isSetRoomCountTypeDte()) {
			this.roomCountTypeDte = other.roomCountTypeDte;
		}
	}

	@Override
	public SearchAreaConditionDto deepCopy() {
		return new SearchAreaConditionDto(this);
	}

	@Override
	public void clear() {
		this.searchAreaDto = null;
		this.budgetTypeDte = null;
		this.roomCountTypeDte = null;
	}

	public SearchAreaDto getSearchAreaDto() {
		return this.searchAreaDto;
	}

	public SearchAreaConditionDto setSearchAreaDto(
			SearchAreaDto searchAreaDto) {
		this.searchAreaDto = searchAreaDto;
		return this;
	}

	public void unsetSearchAreaDto() {
		this.searchAreaDto = null;
	}

	public boolean isSetSearchAreaDto() {
		return this.searchAreaDto != null;
	}

	/**
	 * Passing true does nothing, because presence follows from the field being non-null; only
	 * false changes state, by clearing the field.
	 */
	public void setSearchAreaDtoIsSet(boolean value) {
		if (!value) {
			this.searchAreaDto = null;
		}
	}

	public BudgetTypeDte getBudgetTypeDte() {
		return this.budgetTypeDte;
	}

	public SearchAreaConditionDto setBudgetTypeDte(
			BudgetTypeDte budgetTypeDte) {
		this.budgetTypeDte = budgetTypeDte;
		return this;
	}

	public void unsetBudgetTypeDte() {
		this.budgetTypeDte = null;
	}

	public boolean isSetBudgetTypeDte() {
		return this.budgetTypeDte != null;
	}

	public void setBudgetTypeDteIsSet(boolean value) {
		if (!value) {
			this.budgetTypeDte = null;
		}
	}

	public RoomCountTypeDte getRoomCountTypeDte() {
		return this.roomCountTypeDte;
	}

	public SearchAreaConditionDto setRoomCountTypeDte(
			RoomCountTypeDte roomCountTypeDte) {
		this.roomCountTypeDte = roomCountTypeDte;
		return this;
	}

	public void unsetRoomCountTypeDte() {
		this.roomCountTypeDte = null;
	}

	public boolean isSetRoomCountTypeDte() {
		return this.roomCountTypeDte != null;
	}

	public void setRoomCountTypeDteIsSet(boolean value) {
		if (!value) {
			this.roomCountTypeDte = null;
		}
	}

	/**
	 * A null value unsets the field rather than storing null; a value of the wrong class fails the
	 * cast with ClassCastException, and a null field fails the switch with NullPointerException.
	 */
	@Override
	public void setFieldValue(_Fields field, Object value) {
		switch (field) {
		case SEARCH_AREA_DTO:
			if (value == null) {
				unsetSearchAreaDto();
			} else {
				setSearchAreaDto((SearchAreaDto) value);
			}
			break;

		case BUDGET_TYPE_DTE:
			if (value == null) {
				unsetBudgetTypeDte();
			} else {
				setBudgetTypeDte((BudgetTypeDte) value);
			}
			break;

		case ROOM_COUNT_TYPE_DTE:
			if (value == null) {
				unsetRoomCountTypeDte();
			} else {
				setRoomCountTypeDte((RoomCountTypeDte) value);
			}
			break;

		}
	}

	/**
	 * The trailing throw is only reached if a _Fields constant lacks a case; a null field fails
	 * earlier in the switch.
	 */
	@Override
	public Object getFieldValue(_Fields field) {
		switch (field) {
		case SEARCH_AREA_DTO:
			return getSearchAreaDto();

		case BUDGET_TYPE_DTE:
			return getBudgetTypeDte();

		case ROOM_COUNT_TYPE_DTE:
			return getRoomCountTypeDte();

		}
		throw new IllegalStateException();
	}

	/**
	 * Unlike setFieldValue and getFieldValue, a null field is caught explicitly here and reported
	 * as IllegalArgumentException.
	 */
	@Override
	public boolean isSet(_Fields field) {
		if (field == null) {
			throw new IllegalArgumentException();
		}

		switch (field) {
		case SEARCH_AREA_DTO:
			return isSetSearchAreaDto();
		case BUDGET_TYPE_DTE:
			return isSetBudgetTypeDte();
		case ROOM_COUNT_TYPE_DTE:
			return isSetRoomCountTypeDte();
		}
		throw new IllegalStateException();
	}

	@Override
	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof SearchAreaConditionDto)
			return this.equals((SearchAreaConditionDto) that);
		return false;
	}

	/**
	 * Each field is compared in three steps: both absent counts as equal, exactly one present
	 * returns false, and both present defers to the value's equals.
	 */
	public boolean equals(SearchAreaConditionDto that) {
		if (that == null)
			return false;

		boolean this_present_searchAreaDto = true && this
				.isSetSearchAreaDto();
		boolean that_present_searchAreaDto = true && that
				.isSetSearchAreaDto();
		// Example: this has budgetTypeDte set and that has it null, so the OR is true, the AND is
		// false, and the method returns false without calling equals.
		if (this_present_searchAreaDto || that_present_searchAreaDto) {
			if (!(this_present_searchAreaDto && that_present_searchAreaDto))
				return false;
			if (!this.searchAreaDto.equals(that.searchAreaDto))
				return false;
		}

		boolean this_present_budgetTypeDte = true && this
				.isSetBudgetTypeDte();
		boolean that_present_budgetTypeDte = true && that
				.isSetBudgetTypeDte();
		if (this_present_budgetTypeDte || that_present_budgetTypeDte) {
			if (!(this_present_budgetTypeDte && that_present_budgetTypeDte))
				return false;
			if (!this.budgetTypeDte.equals(that.budgetTypeDte))
				return false;
		}

		boolean this_present_roomCountTypeDte = true && this
				.isSetRoomCountTypeDte();
		boolean that_present_roomCountTypeDte = true && that
				.isSetRoomCountTypeDte();
		if (this_present_roomCountTypeDte || that_present_roomCountTypeDte) {
			if (!(this_present_roomCountTypeDte && that_present_roomCountTypeDte))
				return false;
			if (!this.roomCountTypeDte.equals(that.roomCountTypeDte))
				return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	/**
	 * Orders first by class name, then field by field in id order; for each field, presence is
	 * compared before value, and the first difference decides.
	 */
	@Override
	public int compareTo(SearchAreaConditionDto other) {
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		int lastComparison = 0;

		// Boolean false sorts before true, so an unset field sorts first: this unset and other set
		// gives FALSE.compareTo(TRUE) = -1, and the value comparison is skipped.
		lastComparison = Boolean.valueOf(isSetSearchAreaDto())
				.compareTo(other.isSetSearchAreaDto());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetSearchAreaDto()) {
			lastComparison = TBaseHelper.compareTo(this.searchAreaDto,
					other.searchAreaDto);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetBudgetTypeDte()).compareTo(
				other.isSetBudgetTypeDte());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetBudgetTypeDte()) {
			lastComparison = TBaseHelper.compareTo(this.budgetTypeDte,
					other.budgetTypeDte);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetRoomCountTypeDte()).compareTo(
				other.isSetRoomCountTypeDte());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetRoomCountTypeDte()) {
			lastComparison = TBaseHelper.compareTo(this.roomCountTypeDte,
					other.roomCountTypeDte);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	@Override
	public _Fields fieldForId(int fieldId) {
		return _Fields.findByThriftId(fieldId);
	}

	/**
	 * Fields absent from the input are not cleared, so reading into a used instance keeps their
	 * earlier values; call clear first for a fresh result.
	 */
	@Override
	public void read(TProtocol iprot) throws TException {
		schemes.get(iprot.getScheme()).getScheme()
				.read(iprot, this);
	}

	@Override
	public void write(TProtocol oprot) throws TException {
		schemes.get(oprot.getScheme()).getScheme()
				.write(oprot, this);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("SearchAreaConditionDto(");
		sb.append("searchAreaDto:");
		if (this.searchAreaDto == null) {
			sb.append("null");
		} else {
			sb.append(this.searchAreaDto);
		}
		sb.append(", ");
		sb.append("budgetTypeDte:");
		if (this.budgetTypeDte == null) {
			sb.append("null");
		} else {
			sb.append(this.budgetTypeDte);
		}
		sb.append(", ");
		sb.append("roomCountTypeDte:");
		if (this.roomCountTypeDte == null) {
			sb.append("null");
		} else {
			sb.append(this.roomCountTypeDte);
		}
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Only the nested area struct is checked; the enum fields have no constraint here because all
	 * three are optional.
	 */
	public void validate() throws TException {
		if (this.searchAreaDto != null) {
			this.searchAreaDto.validate();
		}
	}

	/**
	 * Java serialization is routed through the Thrift compact protocol over the object stream, and
	 * a TException is wrapped in IOException to fit the serialization method signature.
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
			read(new TCompactProtocol(new TIOStreamTransport(in)));
		} catch (TException te) {
			throw new IOException(te);
		}
	}

	private static class SearchAreaConditionDtoStandardSchemeFactory
			implements SchemeFactory {
		@Override
		public SearchAreaConditionDtoStandardScheme getScheme() {
			return new SearchAreaConditionDtoStandardScheme();
		}
	}

	private static class SearchAreaConditionDtoStandardScheme extends
			StandardScheme<SearchAreaConditionDto> {
		/**
		 * Reads field headers until a STOP type, dispatching by field id, then runs validate on
		 * the filled struct.
		 */
		@Override
		public void read(TProtocol iprot,
				SearchAreaConditionDto struct) throws TException {
			iprot.readStructBegin();
			while (true) {
				TField schemeField = iprot.readFieldBegin();
				if (schemeField.type == TType.STOP) {
					break;
				}
				switch (schemeField.id) {
				case 1:
					// A known id with an unexpected wire type is skipped rather than failing, so
					// the field keeps its previous value.
					if (schemeField.type == TType.STRUCT) {
						struct.searchAreaDto = new SearchAreaDto();
						struct.searchAreaDto.read(iprot);
						struct.setSearchAreaDtoIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 2:
					if (schemeField.type == TType.I32) {
						// The enum crosses the wire as its i32 value and is mapped back through
						// findByValue.
						struct.budgetTypeDte = BudgetTypeDte.findByValue(iprot
								.readI32());
						struct.setBudgetTypeDteIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 3:
					if (schemeField.type == TType.I32) {
						struct.roomCountTypeDte = RoomCountTypeDte
								.findByValue(iprot.readI32());
						struct.setRoomCountTypeDteIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				// Unknown ids are skipped by type, so data written with extra fields can still be
				// read.
				default:
					TProtocolUtil.skip(iprot, schemeField.type);
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
			struct.validate();
		}

		/**
		 * validate runs before any bytes are written, so a failing nested struct leaves nothing
		 * partial on the protocol; null fields are omitted entirely.
		 */
		@Override
		public void write(TProtocol oprot,
				SearchAreaConditionDto struct) throws TException {
			struct.validate();
			oprot.writeStructBegin(STRUCT_DESC);
			if (struct.searchAreaDto != null) {
				oprot.writeFieldBegin(SEARCH_AREA_DTO_FIELD_DESC);
				struct.searchAreaDto.write(oprot);
				oprot.writeFieldEnd();
			}
			if (struct.budgetTypeDte != null) {
				oprot.writeFieldBegin(BUDGET_TYPE_DTE_FIELD_DESC);
				oprot.writeI32(struct.budgetTypeDte.getValue());
				oprot.writeFieldEnd();
			}
			if (struct.roomCountTypeDte != null) {
				oprot.writeFieldBegin(ROOM_COUNT_TYPE_DTE_FIELD_DESC);
				oprot.writeI32(struct.roomCountTypeDte.getValue());
				oprot.writeFieldEnd();
			}
			// The stop marker ends the reader's loop; without it the standard read would go on to
			// consume whatever follows.
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}

	private static class SearchAreaConditionDtoTupleSchemeFactory
			implements SchemeFactory {
		@Override
		public SearchAreaConditionDtoTupleScheme getScheme() {
			return new SearchAreaConditionDtoTupleScheme();
		}
	}

	private static class SearchAreaConditionDtoTupleScheme extends
			TupleScheme<SearchAreaConditionDto> {
		/**
		 * Writes presence first, then only the present values in bit order, with no ids or types,
		 * so reader and writer must agree on field order exactly.
		 */
		@Override
		public void write(TProtocol prot, SearchAreaConditionDto struct)
				throws TException {
			TTupleProtocol oprot = (TTupleProtocol) prot;
			BitSet optionals = new BitSet();
			if (struct.isSetSearchAreaDto()) {
				optionals.set(0);
			}
			if (struct.isSetBudgetTypeDte()) {
				optionals.set(1);
			}
			if (struct.isSetRoomCountTypeDte()) {
				optionals.set(2);
			}
			// Bit 0 is searchAreaDto, bit 1 budgetTypeDte and bit 2 roomCountTypeDte; for example,
			// only the budget set gives bits {1} followed by a single i32.
			oprot.writeBitSet(optionals, 3);
			if (struct.isSetSearchAreaDto()) {
				struct.searchAreaDto.write(oprot);
			}
			if (struct.isSetBudgetTypeDte()) {
				oprot.writeI32(struct.budgetTypeDte.getValue());
			}
			if (struct.isSetRoomCountTypeDte()) {
				oprot.writeI32(struct.roomCountTypeDte.getValue());
			}
		}

		/**
		 * Reads the same three-bit mask and then the values in the same order as write; bits that
		 * are clear leave their fields untouched.
		 */
		@Override
		public void read(TProtocol prot, SearchAreaConditionDto struct)
				throws TException {
			TTupleProtocol iprot = (TTupleProtocol) prot;
			BitSet incoming = iprot.readBitSet(3);
			if (incoming.get(0)) {
				struct.searchAreaDto = new SearchAreaDto();
				struct.searchAreaDto.read(iprot);
				struct.setSearchAreaDtoIsSet(true);
			}
			if (incoming.get(1)) {
				struct.budgetTypeDte = BudgetTypeDte.findByValue(iprot
						.readI32());
				struct.setBudgetTypeDteIsSet(true);
			}
			if (incoming.get(2)) {
				struct.roomCountTypeDte = RoomCountTypeDte
						.findByValue(iprot.readI32());
				struct.setRoomCountTypeDteIsSet(true);
			}
		}
	}

	/**
	 * Maps each field to its Thrift id and name for generic access; declaration order also fixes
	 * EnumMap iteration order in metaDataMap.
	 */
	public enum _Fields implements TFieldIdEnum {
		SEARCH_AREA_DTO((short) 1, "searchAreaDto"), BUDGET_TYPE_DTE(
				(short) 2, "budgetTypeDte"), ROOM_COUNT_TYPE_DTE((short) 3, "roomCountTypeDte");

		/**
		 * Built once from every constant's field name; findByName returns null for any name not
		 * among the three.
		 */
		private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
		static {
			for (_Fields field : EnumSet.allOf(_Fields.class)) {
				byName.put(field.getFieldName(), field);
			}
		}

		/**
		 * Ids outside 1 to 3 return null, which fieldForId passes on unchanged.
		 */
		public static _Fields findByThriftId(int fieldId) {
			switch (fieldId) {
			case 1:
				return SEARCH_AREA_DTO;
			case 2:
				return BUDGET_TYPE_DTE;
			case 3:
				return ROOM_COUNT_TYPE_DTE;
			default:
				return null;
			}
		}

		/**
		 * Same lookup, but an unknown id such as 4 throws IllegalArgumentException naming the id
		 * instead of returning null.
		 */
		public static _Fields findByThriftIdOrThrow(int fieldId) {
			_Fields fields = findByThriftId(fieldId);
			if (fields == null)
				throw new IllegalArgumentException("Field " + fieldId
						+ " doesn't exist!");
			return fields;
		}

		public static _Fields findByName(String name) {
			return byName.get(name);
		}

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
}
