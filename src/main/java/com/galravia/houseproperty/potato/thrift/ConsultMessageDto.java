/*
 * Holds one consult message record (several long ids, a send time, text content, a seller flag and
 * an int type code) and moves it through Apache Thrift protocols. Values live in public fields,
 * while a byte of bit flags records which primitive fields have been assigned; content counts as
 * present whenever it is non-null. read and write look up a scheme in the static schemes map by
 * the protocol's scheme class: the standard scheme writes tagged fields, and the tuple scheme
 * writes a presence bitset followed by only the present values. Java serialization goes through
 * the same write and read over a compact protocol. compareTo and the tuple scheme depend on the
 * presence flags, while equals and the standard writer look only at the values.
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
 * Instances order by presence and then by value, field by field in id order (see compareTo), and
 * serialize through Thrift rather than default Java field serialization.
 */
public class ConsultMessageDto implements Serializable, Cloneable, Comparable<ConsultMessageDto>, TBase<ConsultMessageDto, ConsultMessageDto._Fields> {
    /**
     * Struct name passed to writeStructBegin by the standard scheme.
     */
    private static final TStruct STRUCT_DESC = new TStruct("ConsultMessageDto");

    /**
     * Each descriptor pairs a wire name, a wire type and a field id; the ids 1 to 8 must match the
     * cases in the standard reader and in _Fields.findByThriftId, or values land in the wrong
     * field or get skipped.
     */
    private static final TField ID_FIELD_DESC = new TField("id", TType.I64, (short)1);
    private static final TField SESSION_ID_FIELD_DESC = new TField("sessionId", TType.I64, (short)2);
    private static final TField SENDER_ID_FIELD_DESC = new TField("senderId", TType.I64, (short)3);
    private static final TField RECEIVER_ID_FIELD_DESC = new TField("receiverId", TType.I64, (short)4);
    private static final TField SEND_TIME_FIELD_DESC = new TField("sendTime", TType.I64, (short)5);
    private static final TField CONTENT_FIELD_DESC = new TField("content", TType.STRING, (short)6);
    private static final TField IS_FOR_SELLER_FIELD_DESC = new TField("isForSeller", TType.BOOL, (short)7);
    private static final TField MESSAGE_TYPE_FIELD_DESC = new TField("messageType", TType.I32, (short)8);

    /**
     * Filled by the static block at the end of the class, with exactly two keys,
     * StandardScheme.class and TupleScheme.class, which read and write use to pick an encoding.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();

    /**
     * Assigning these public fields directly does not touch the presence flags: after struct.id =
     * 5 on a new instance isSetId() is still false, so the tuple writer leaves id out; the setX
     * methods set the flag too.
     */
    public long id;
    public long sessionId;
    public long senderId;
    public long receiverId;
    public long sendTime;
    /**
     * Has no flag bit; a null reference means absent and any non-null string, even an empty one,
     * means present.
     */
    public String content;
    public boolean isForSeller;
    public int messageType;

    /**
     * Maps each field to its wire id and wire name; used by the generic accessors, by metaDataMap
     * and when resolving ids read from the wire.
     */
    public enum _Fields implements TFieldIdEnum {
        ID((short)1, "id"),
        SESSION_ID((short)2, "sessionId"),
        SENDER_ID((short)3, "senderId"),
        RECEIVER_ID((short)4, "receiverId"),
        SEND_TIME((short)5, "sendTime"),
        CONTENT((short)6, "content"),
        IS_FOR_SELLER((short)7, "isForSeller"),
        MESSAGE_TYPE((short)8, "messageType");

        /**
         * Built once in the static block below from every constant, keyed by wire name such as
         * "sessionId".
         */
        private static final Map<String, _Fields> byName = new HashMap<>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Returns null for a name that matches no field, since the map simply has no entry.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * Resolves a wire id to its constant; any id outside 1 to 8 yields null, which fieldForId
         * passes on unchanged.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return ID;
                case 2:
                    return SESSION_ID;
                case 3:
                    return SENDER_ID;
                case 4:
                    return RECEIVER_ID;
                case 5:
                    return SEND_TIME;
                case 6:
                    return CONTENT;
                case 7:
                    return IS_FOR_SELLER;
                case 8:
                    return MESSAGE_TYPE;
                default:
                    return null;
            }
        }

        /**
         * Like findByThriftId but rejects unknown ids; for example 9 raises
         * IllegalArgumentException with the message "Field 9 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Wire id returned by getThriftFieldId, fixed per constant.
         */
        private final short _thriftId;

        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override
        public final short getThriftFieldId() {
            return this._thriftId;
        }
        @Override
        public final String getFieldName() {
            return this._fieldName;
        }

    }

    /**
     * Bit positions inside __isset_bitfield; seven flags fit in one byte, and content takes no
     * position because its presence is its non-null value.
     */
    private static final int __ID_ISSET_ID = 0;
    private static final int __SESSIONID_ISSET_ID = 1;
    private static final int __SENDERID_ISSET_ID = 2;
    private static final int __RECEIVERID_ISSET_ID = 3;
    private static final int __SENDTIME_ISSET_ID = 4;
    private static final int __ISFORSELLER_ISSET_ID = 5;
    private static final int __MESSAGETYPE_ISSET_ID = 6;
    /**
     * Starts at 0, so a new instance reports every primitive field as unset even though the fields
     * hold 0 or false.
     */
    private byte __isset_bitfield = 0;
    /**
     * Set once by the static block to a read-only EnumMap of field metadata; every entry uses the
     * DEFAULT requirement.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Leaves every flag clear and content null, so the tuple writer would emit only an empty
     * bitset.
     */
    public ConsultMessageDto() {}

    /**
     * Marks every primitive field as set; content has no flag, so it counts as present only when
     * the argument is non-null.
     */
    public ConsultMessageDto(
            long id,
            long sessionId,
            long senderId,
            long receiverId,
            long sendTime,
            String content,
            boolean isForSeller,
            int messageType)
    {
        this();
        this.id = id;
        this.setIdIsSet(true);
        this.sessionId = sessionId;
        this.setSessionIdIsSet(true);
        this.senderId = senderId;
        this.setSenderIdIsSet(true);
        this.receiverId = receiverId;
        this.setReceiverIdIsSet(true);
        this.sendTime = sendTime;
        this.setSendTimeIsSet(true);
        this.content = content;
        this.isForSeller = isForSeller;
        this.setIsForSellerIsSet(true);
        this.messageType = messageType;
        this.setMessageTypeIsSet(true);
    }

    /**
     * Copies the flag byte wholesale so presence carries over exactly; the content reference is
     * shared, which is harmless because String is immutable.
     */
    public ConsultMessageDto(ConsultMessageDto other) {
        __isset_bitfield = other.__isset_bitfield;
        this.id = other.id;
        this.sessionId = other.sessionId;
        this.senderId = other.senderId;
        this.receiverId = other.receiverId;
        this.sendTime = other.sendTime;
        if (other.isSetContent()) {
            this.content = other.content;
        }
        this.isForSeller = other.isForSeller;
        this.messageType = other.messageType;
    }

    /**
     * Returns an independent instance through the copy constructor; since every field is a
     * primitive or a String, no nested copying is needed.
     */
    public ConsultMessageDto deepCopy() {
        return new ConsultMessageDto(this);
    }

    /**
     * Each primitive has its flag cleared and its value reset to 0 or false; nulling content is
     * what marks it absent.
     */
    @Override
    public void clear() {
        this.setIdIsSet(false);
        this.id = 0;
        this.setSessionIdIsSet(false);
        this.sessionId = 0;
        this.setSenderIdIsSet(false);
        this.senderId = 0;
        this.setReceiverIdIsSet(false);
        this.receiverId = 0;
        this.setSendTimeIsSet(false);
        this.sendTime = 0;
        this.content = null;
        this.setIsForSellerIsSet(false);
        this.isForSeller = false;
        this.setMessageTypeIsSet(false);
        this.messageType = 0;
    }

    public long getId() {
        return this.id;
    }

    public ConsultMessageDto setId(long id) {
        this.id = id;
        this.setIdIsSet(true);
        return this;
    }

    /**
     * Clears bit 0, the same position as __ID_ISSET_ID; the stored value is kept, so getId() still
     * returns it after the unset.
     */
    public void unsetId() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, 0);
    }

    /**
     * Reports only the flag bit, not whether the value differs from 0.
     */
    public boolean isSetId() {
        return EncodingUtils.testBit(__isset_bitfield, __ID_ISSET_ID);
    }

    /**
     * Flips only the presence bit; the caller chooses the value separately, as the constructors
     * and readers do right after assigning a field.
     */
    public void setIdIsSet(boolean set) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ID_ISSET_ID, set);
    }

    public long getSessionId() {
        return this.sessionId;
    }

    public ConsultMessageDto setSessionId(long sessionId) {
        this.sessionId = sessionId;
        this.setSessionIdIsSet(true);
        return this;
    }

    public void unsetSessionId() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, 1);
    }

    public boolean isSetSessionId() {
        return EncodingUtils.testBit(__isset_bitfield, __SESSIONID_ISSET_ID);
    }

    public void setSessionIdIsSet(boolean set) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SESSIONID_ISSET_ID, set);
    }

    public long getSenderId() {
        return this.senderId;
    }

    public ConsultMessageDto setSenderId(long senderId) {
        this.senderId = senderId;
        this.setSenderIdIsSet(true);
        return this;
    }

    public void unsetSenderId() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, 2);
    }

    public boolean isSetSenderId() {
        return EncodingUtils.testBit(__isset_bitfield, __SENDERID_ISSET_ID);
    }

    public void setSenderIdIsSet(boolean set) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SENDERID_ISSET_ID, set);
    }

    public long getReceiverId() {
        return this.receiverId;
    }

    public ConsultMessageDto setReceiverId(long receiverId) {
        this.receiverId = receiverId;
        this.setReceiverIdIsSet(true);
        return this;
    }

    public void unsetReceiverId() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, 3);
    }

    public boolean isSetReceiverId() {
        return EncodingUtils.testBit(__isset_bitfield, __RECEIVERID_ISSET_ID);
    }

    public void setReceiverIdIsSet(boolean set) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __RECEIVERID_ISSET_ID, set);
    }

    public long getSendTime() {
        return this.sendTime;
    }

    public ConsultMessageDto setSendTime(long sendTime) {
        this.sendTime = sendTime;
        this.setSendTimeIsSet(true);
        return this;
    }

    public void unsetSendTime() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, 4);
    }

    public boolean isSetSendTime() {
        return EncodingUtils.testBit(__isset_bitfield, __SENDTIME_ISSET_ID);
    }

    public void setSendTimeIsSet(boolean set) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SENDTIME_ISSET_ID, set);
    }

    public String getContent() {
        return this.content;
    }

    /**
     * Passing null here makes isSetContent() false, the same outcome as unsetContent().
     */
    public ConsultMessageDto setContent(String content) {
        this.content = content;
        return this;
    }

    public void unsetContent() {
        this.content = null;
    }

    public boolean isSetContent() {
        return this.content != null;
    }

    /**
     * Passing true does nothing, because presence follows the stored reference; the readers call
     * it after assigning content only to keep the same pattern as the other fields.
     */
    public void setContentIsSet(boolean set) {
        if (!set) {
            this.content = null;
        }
    }

    /**
     * Returns the stored value even when its flag is clear; check isSetIsForSeller to tell an
     * explicit false from an unset field.
     */
    public boolean isIsForSeller() {
        return this.isForSeller;
    }

    public ConsultMessageDto setIsForSeller(boolean isForSeller) {
        this.isForSeller = isForSeller;
        this.setIsForSellerIsSet(true);
        return this;
    }

    public void unsetIsForSeller() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, 5);
    }

    public boolean isSetIsForSeller() {
        return EncodingUtils.testBit(__isset_bitfield, __ISFORSELLER_ISSET_ID);
    }

    public void setIsForSellerIsSet(boolean set) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISFORSELLER_ISSET_ID, set);
    }

    public int getMessageType() {
        return this.messageType;
    }

    public ConsultMessageDto setMessageType(int messageType) {
        this.messageType = messageType;
        this.setMessageTypeIsSet(true);
        return this;
    }

    public void unsetMessageType() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, 6);
    }

    public boolean isSetMessageType() {
        return EncodingUtils.testBit(__isset_bitfield, __MESSAGETYPE_ISSET_ID);
    }

    public void setMessageTypeIsSet(boolean set) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __MESSAGETYPE_ISSET_ID, set);
    }

    /**
     * A null value unsets the field; otherwise the value is cast to the field's boxed type and
     * passed to the matching setter, which also sets the flag. A value of the wrong type, such as
     * an Integer for ID, fails the (Long) cast with ClassCastException.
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
            case SESSION_ID:
                if (value == null) {
                    unsetSessionId();
                } else {
                    setSessionId((Long)value);
                }
                break;
            case SENDER_ID:
                if (value == null) {
                    unsetSenderId();
                } else {
                    setSenderId((Long)value);
                }
                break;
            case RECEIVER_ID:
                if (value == null) {
                    unsetReceiverId();
                } else {
                    setReceiverId((Long)value);
                }
                break;
            case SEND_TIME:
                if (value == null) {
                    unsetSendTime();
                } else {
                    setSendTime((Long)value);
                }
                break;
            case CONTENT:
                if (value == null) {
                    unsetContent();
                } else {
                    setContent((String)value);
                }
                break;
            case IS_FOR_SELLER:
                if (value == null) {
                    unsetIsForSeller();
                } else {
                    setIsForSeller((Boolean)value);
                }
                break;
            case MESSAGE_TYPE:
                if (value == null) {
                    unsetMessageType();
                } else {
                    setMessageType((Integer) value);
                }
                break;
        }
    }

    /**
     * Primitives come back boxed (Long, Integer, Boolean), and values are returned whether or not
     * their flag is set; only content can be null.
     */
    @Override
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case ID:
                return getId();
            case SESSION_ID:
                return getSessionId();
            case SENDER_ID:
                return getSenderId();
            case RECEIVER_ID:
                return getReceiverId();
            case SEND_TIME:
                return getSendTime();
            case CONTENT:
                return getContent();
            case IS_FOR_SELLER:
                return isIsForSeller();
            case MESSAGE_TYPE:
                return getMessageType();
        }
        throw new IllegalStateException();
    }

    /**
     * A null field is rejected up front with IllegalArgumentException before the switch.
     */
    @Override
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case ID:
                return isSetId();
            case SESSION_ID:
                return isSetSessionId();
            case SENDER_ID:
                return isSetSenderId();
            case RECEIVER_ID:
                return isSetReceiverId();
            case SEND_TIME:
                return isSetSendTime();
            case CONTENT:
                return isSetContent();
            case IS_FOR_SELLER:
                return isSetIsForSeller();
            case MESSAGE_TYPE:
                return isSetMessageType();
        }
        throw new IllegalStateException();
    }

    /**
     * Accepts any object; non-instances and null compare unequal, and instances go on to the typed
     * overload.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else if (that instanceof ConsultMessageDto) {
            return this.equals((ConsultMessageDto) that);
        } else {
            return false;
        }
    }

    /**
     * Primitive fields are compared by value only, ignoring the presence flags, so a new instance
     * equals one whose id was set explicitly to 0.
     */
    public boolean equals(ConsultMessageDto that) {
        if (that == null) {
            return false;
        }

        if (this.id != that.id) {
            return false;
        }

        if (this.sessionId != that.sessionId) {
            return false;
        }

        if (this.senderId != that.senderId) {
            return false;
        }

        if (this.receiverId != that.receiverId) {
            return false;
        }

        if (this.sendTime != that.sendTime) {
            return false;
        }

        // Two null contents are equal, one null and one non-null are not, and two non-null
        // contents compare with String.equals.
        boolean thisPresentContent = this.isSetContent();
        boolean thatPresentContent = that.isSetContent();
        if (thisPresentContent || thatPresentContent) {
            if (!(thisPresentContent && thatPresentContent)) {
                return false;
            } else if (!this.content.equals(that.content)) {
                return false;
            }
        }

        if (this.isForSeller != that.isForSeller) {
            return false;
        }

        if (this.messageType != that.messageType) {
            return false;
        }

        return true;
    }

    /**
     * Returns the same value for every instance, so instances that equals treats as equal always
     * hash alike whatever fields equals compares.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Fields are compared one at a time in id order, and the first difference decides the result.
     */
    @Override
    public int compareTo(ConsultMessageDto other) {
        // When the runtime classes differ, for instance with a subclass, the order falls back to
        // comparing class names.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean ordering puts false before true, so an unset field sorts before a set one
        // whatever the values; for example id unset versus id = 7 set gives a negative result, and
        // set ids 3 and 7 give a negative result from the value comparison.
        lastComparison = Boolean.valueOf(isSetId()).compareTo(other.isSetId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Values are compared only when both sides have the flag set, since the check above
        // already returned when the flags differed.
        if (isSetId()) {
            lastComparison = TBaseHelper.compareTo(this.id, other.id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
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
        lastComparison = Boolean.valueOf(isSetSenderId()).compareTo(other.isSetSenderId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSenderId()) {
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
        lastComparison = Boolean.valueOf(isSetSendTime()).compareTo(other.isSetSendTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSendTime()) {
            lastComparison = TBaseHelper.compareTo(this.sendTime, other.sendTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetContent()).compareTo(other.isSetContent());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetContent()) {
            lastComparison = TBaseHelper.compareTo(this.content, other.content);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetIsForSeller()).compareTo(other.isSetIsForSeller());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIsForSeller()) {
            lastComparison = TBaseHelper.compareTo(this.isForSeller, other.isForSeller);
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
        return 0;
    }

    /**
     * Returns null for unknown ids, passing on findByThriftId.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }


    /**
     * The protocol reports which scheme class it wants, and the matching factory from schemes
     * builds the reader for this object.
     */
    public void read(TProtocol iProtocol) throws TException {
        schemes.get(iProtocol.getScheme()).getScheme().read(iProtocol, this);
    }


    /**
     * Uses the same scheme lookup as read, so a given protocol always writes and reads with one
     * encoding.
     */
    public void write(TProtocol oProtocol) throws TException {
        schemes.get(oProtocol.getScheme()).getScheme().write(oProtocol, this);
    }

    /**
     * Prints every field's current value regardless of its flag; content shows as the text null
     * when absent.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ConsultMessageDto(");

        sb.append("id:");
        sb.append(this.id);
        sb.append(", ");
        sb.append("sessionId:");
        sb.append(this.sessionId);
        sb.append(", ");
        sb.append("senderId:");
        sb.append(this.senderId);
        sb.append(", ");
        sb.append("receiverId:");
        sb.append(this.receiverId);
        sb.append(", ");
        sb.append("sendTime:");
        sb.append(this.sendTime);
        sb.append(", ");
        // Content is the only field that can be absent in the output, so it gets an explicit null
        // branch.
        sb.append("content:");
        if (this.content == null) {
            sb.append("null");
        } else {
            sb.append(this.content);
        }
        sb.append(", ");
        sb.append("isForSeller:");
        sb.append(this.isForSeller);
        sb.append(", ");
        sb.append("messageType:");
        sb.append(this.messageType);
        sb.append(")");
        return sb.toString();
    }

    public void validate() {
    }

    /**
     * Java serialization writes the Thrift encoding instead of the default field layout.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            // A compact protocol is not a tuple protocol, so the standard scheme is chosen and
            // every primitive field is written.
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException {
        try {
            // Deserialization skips the constructors, so the isset flags are reset here.
            __isset_bitfield = 0;
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            // Thrift failures are wrapped so Java serialization callers see them as IOException.
            throw new IOException(te);
        }
    }

    /**
     * Registered under StandardScheme.class; builds a new scheme object on every call.
     */
    private static class ConsultMessageDtoStandardSchemeFactory implements SchemeFactory {
        public ConsultMessageDtoStandardScheme getScheme() {
            return new ConsultMessageDtoStandardScheme();
        }
    }

    /**
     * Encodes each field as a tagged entry (type and id) so readers can skip fields they do not
     * know.
     */
    private static class ConsultMessageDtoStandardScheme extends StandardScheme<ConsultMessageDto> {

        @Override
        public void read(TProtocol iprot, ConsultMessageDto struct) throws TException {
            TField schemeField;
            // Field headers are read one at a time until the STOP marker, so fields may arrive in
            // any order.
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                // Each known id is accepted only when its wire type matches the declared one; a
                // mismatched type, such as id sent as I32, is skipped and leaves that field and
                // its flag unchanged.
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == TType.I64) {
                            struct.id = iprot.readI64();
                            struct.setIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == TType.I64) {
                            struct.sessionId = iprot.readI64();
                            struct.setSessionIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == TType.I64) {
                            struct.senderId = iprot.readI64();
                            struct.setSenderIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == TType.I64) {
                            struct.receiverId = iprot.readI64();
                            struct.setReceiverIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == TType.I64) {
                            struct.sendTime = iprot.readI64();
                            struct.setSendTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6:
                        if (schemeField.type == TType.STRING) {
                            struct.content = iprot.readString();
                            // Content presence already follows from the non-null string just read,
                            // so this call changes nothing.
                            struct.setContentIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7:
                        if (schemeField.type == TType.BOOL) {
                            struct.isForSeller = iprot.readBool();
                            struct.setIsForSellerIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8:
                        if (schemeField.type == TType.I32) {
                            struct.messageType = iprot.readI32();
                            struct.setMessageTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Ids this class does not know are skipped whole, so data carrying extra
                    // fields still reads.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Every field, whether read or skipped, is closed before the next header is read,
                // as the protocol requires.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // validate runs after all fields are read; its body here is empty, so no field is
            // required.
            struct.validate();
        }

        @Override
        public void write(TProtocol oprot, ConsultMessageDto struct) throws TException {
            // validate runs before any bytes are written, with the same empty body as after
            // reading.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Primitive fields are written whatever their flags say, so an unset id goes out as
            // its stored value, which is 0 on a new or cleared instance.
            oprot.writeFieldBegin(ID_FIELD_DESC);
            oprot.writeI64(struct.id);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(SESSION_ID_FIELD_DESC);
            oprot.writeI64(struct.sessionId);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(SENDER_ID_FIELD_DESC);
            oprot.writeI64(struct.senderId);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(RECEIVER_ID_FIELD_DESC);
            oprot.writeI64(struct.receiverId);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(SEND_TIME_FIELD_DESC);
            oprot.writeI64(struct.sendTime);
            oprot.writeFieldEnd();
            // Only content can be left out, and only when null; the reader then leaves content as
            // it was.
            if (struct.content != null) {
                oprot.writeFieldBegin(CONTENT_FIELD_DESC);
                oprot.writeString(struct.content);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(IS_FOR_SELLER_FIELD_DESC);
            oprot.writeBool(struct.isForSeller);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(MESSAGE_TYPE_FIELD_DESC);
            oprot.writeI32(struct.messageType);
            oprot.writeFieldEnd();
            // The stop marker is what ends the reader's header loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Registered under TupleScheme.class; used only when the protocol is a tuple protocol.
     */
    private static class ConsultMessageDtoTupleSchemeFactory implements SchemeFactory {
        public ConsultMessageDtoTupleScheme getScheme() {
            return new ConsultMessageDtoTupleScheme();
        }
    }

    /**
     * Writes no field headers: a fixed 8-bit presence bitset comes first, then the present values
     * in field order, so both ends must use this exact field list.
     */
    private static class ConsultMessageDtoTupleScheme extends TupleScheme<ConsultMessageDto> {

        @Override
        public void write(TProtocol prot, ConsultMessageDto struct) throws TException {
            // The cast requires a TTupleProtocol; the scheme lookup picks this scheme only for
            // such protocols.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bitset positions 0 to 7 follow field order and differ from the isset ids after
            // sendTime: content is 5 here, isForSeller is 6 (isset 5) and messageType is 7 (isset
            // 6).
            BitSet optionals = new BitSet();
            if (struct.isSetId()) {
                optionals.set(0);
            }
            if (struct.isSetSessionId()) {
                optionals.set(1);
            }
            if (struct.isSetSenderId()) {
                optionals.set(2);
            }
            if (struct.isSetReceiverId()) {
                optionals.set(3);
            }
            if (struct.isSetSendTime()) {
                optionals.set(4);
            }
            if (struct.isSetContent()) {
                optionals.set(5);
            }
            if (struct.isSetIsForSeller()) {
                optionals.set(6);
            }
            if (struct.isSetMessageType()) {
                optionals.set(7);
            }
            // Written with a width of 8; for example, with only id and content set, bits 0 and 5
            // are on and the stream holds the bitset, then id, then content.
            oprot.writeBitSet(optionals, 8);
            // Values follow in the same order as the bits, which the reader depends on because no
            // field ids are written.
            if (struct.isSetId()) {
                oprot.writeI64(struct.id);
            }
            if (struct.isSetSessionId()) {
                oprot.writeI64(struct.sessionId);
            }
            if (struct.isSetSenderId()) {
                oprot.writeI64(struct.senderId);
            }
            if (struct.isSetReceiverId()) {
                oprot.writeI64(struct.receiverId);
            }
            if (struct.isSetSendTime()) {
                oprot.writeI64(struct.sendTime);
            }
            if (struct.isSetContent()) {
                oprot.writeString(struct.content);
            }
            if (struct.isSetIsForSeller()) {
                oprot.writeBool(struct.isForSeller);
            }
            if (struct.isSetMessageType()) {
                oprot.writeI32(struct.messageType);
            }
        }

        /**
         * Fields whose bit is clear are left untouched, so reading into a used instance keeps its
         * old values and flags for them.
         */
        @Override
        public void read(TProtocol prot, ConsultMessageDto struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Must use the same width of 8 as the writer, or the value stream that follows is
            // misread.
            BitSet incoming = iprot.readBitSet(8);
            if (incoming.get(0)) {
                struct.id = iprot.readI64();
                struct.setIdIsSet(true);
            }
            if (incoming.get(1)) {
                struct.sessionId = iprot.readI64();
                struct.setSessionIdIsSet(true);
            }
            if (incoming.get(2)) {
                struct.senderId = iprot.readI64();
                struct.setSenderIdIsSet(true);
            }
            if (incoming.get(3)) {
                struct.receiverId = iprot.readI64();
                struct.setReceiverIdIsSet(true);
            }
            if (incoming.get(4)) {
                struct.sendTime = iprot.readI64();
                struct.setSendTimeIsSet(true);
            }
            // Content is restored just by assigning it; the flag call that follows changes
            // nothing.
            if (incoming.get(5)) {
                struct.content = iprot.readString();
                struct.setContentIsSet(true);
            }
            if (incoming.get(6)) {
                struct.isForSeller = iprot.readBool();
                struct.setIsForSellerIsSet(true);
            }
            if (incoming.get(7)) {
                struct.messageType = iprot.readI32();
                struct.setMessageTypeIsSet(true);
            }
        }
    }

    static {
        // Registers both encodings so read and write can resolve any protocol's scheme class; this
        // runs when the class is initialized, before any instance is read or written.
        schemes.put(StandardScheme.class, new ConsultMessageDtoStandardSchemeFactory());
        schemes.put(TupleScheme.class, new ConsultMessageDtoTupleSchemeFactory());

        // An EnumMap keyed by _Fields keeps the entries in field id order.
        Map<_Fields, FieldMetaData> temp = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        temp.put(_Fields.ID, new FieldMetaData("id", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I64, "Long")));
        temp.put(_Fields.SESSION_ID, new FieldMetaData("sessionId", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I64, "Long")));
        temp.put(_Fields.SENDER_ID, new FieldMetaData("senderId", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I64, "Long")));
        temp.put(_Fields.RECEIVER_ID, new FieldMetaData("receiverId", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I64, "Long")));
        temp.put(_Fields.SEND_TIME, new FieldMetaData("sendTime", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I64, "Long")));
        temp.put(_Fields.CONTENT, new FieldMetaData("content", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        temp.put(_Fields.IS_FOR_SELLER, new FieldMetaData("isForSeller", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.BOOL)));
        temp.put(_Fields.MESSAGE_TYPE, new FieldMetaData("messageType", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32, "Integer")));
        // Wrapped read-only before being published through the public metaDataMap field.
        metaDataMap = Collections.unmodifiableMap(temp);
        // Also registers the metadata against this class, so Thrift's metadata lookup can find it
        // by class.
        FieldMetaData.addStructMetaDataMap(ConsultMessageDto.class, metaDataMap);
    }
}
