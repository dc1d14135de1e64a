/*
 * Holds one subscription record of five values (a client token, a push flag, a host, a port kept
 * as text and a topic) and moves it to and from Apache Thrift protocol data. The read and write
 * methods look up a scheme factory by the protocol's scheme class, so field-tagged protocols go
 * through the nested standard scheme and the tuple protocol goes through the nested tuple scheme.
 * A string field counts as set when it is non-null, while the boolean keeps its set state in one
 * bit of a shared byte bitfield. Equality, ordering, copying and both schemes consult these set
 * checks. Java serialization is routed through the same read and write with a compact protocol,
 * and the _Fields enum maps wire ids and names to fields for the generic accessors.
 */
package com.galravia.houseproperty.potato.thrift;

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
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class DeviceSubscrib implements Serializable, Cloneable, Comparable<DeviceSubscrib>,
        TBase<DeviceSubscrib, DeviceSubscrib._Fields> {

    /**
     * The struct descriptor is written at the start of every standard-scheme write. Each field
     * descriptor below pairs a field name with its wire type and numeric id, and the standard
     * reader matches on that id, not on the name, so ids 1 to 5 here must agree with _Fields and
     * with the read switch cases.
     */
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache
            .thrift.protocol.TStruct("DeviceSubscrib");
    private static final org.apache.thrift.protocol.TField CLIENT_TOKEN_FIELD_DESC = new
            org.apache.thrift.protocol.TField("clientToken", org.apache.thrift.protocol
            .TType.STRING, (short) 1);
    private static final org.apache.thrift.protocol.TField REQUIRE_SYSTEM_PUSH_FIELD_DESC = new
            org.apache.thrift.protocol.TField("requireSystemPush", org.apache.thrift.protocol
            .TType.BOOL, (short) 2);
    private static final org.apache.thrift.protocol.TField SUBSCRIBE_HOST_FIELD_DESC = new
            org.apache.thrift.protocol.TField("subscribeHost", org.apache.thrift.protocol
            .TType.STRING, (short) 3);
    private static final org.apache.thrift.protocol.TField SUBSCRIBE_PORT_FIELD_DESC = new
            org.apache.thrift.protocol.TField("subscribePort", org.apache.thrift.protocol
            .TType.STRING, (short) 4);
    private static final org.apache.thrift.protocol.TField SYS_PUB_TOPIC_FIELD_DESC = new
            org.apache.thrift.protocol.TField("sysPubTopic", org.apache.thrift.protocol.TType
            .STRING, (short) 5);
    /**
     * Keyed by scheme class and filled once in the static block below; read and write fetch a
     * factory with the protocol's getScheme(). A protocol reporting a scheme class not put here
     * gets null from the map and fails with a NullPointerException.
     */
    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache
            .thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache
            .thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();

    static {
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new DeviceSubscribStandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new DeviceSubscribTupleSchemeFactory());
    }
    /**
     * Public fields can be assigned directly; for each String field, assigning null is the same as
     * unsetting it, because its set check only tests for non-null.
     */
    public String clientToken;
    /**
     * A primitive cannot be null, so whether this was assigned lives in bit 0 of __isset_bitfield;
     * assigning the field directly does not touch that bit, unlike setRequireSystemPush.
     */
    public boolean requireSystemPush;
    public String subscribeHost;
    public String subscribePort;
    public String sysPubTopic;
    /**
     * Bit index of the push flag's set state; it is the only primitive field, so a single byte of
     * bits is enough.
     */
    private static final int __REQUIRESYSTEMPUSH_ISSET_ID = 0;
    private byte __isset_bitfield = 0;
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // Every field is registered with DEFAULT requirement. The map is wrapped unmodifiable and
        // registered with FieldMetaData under this class so Thrift's generic code can look up the
        // struct's fields by class.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.CLIENT_TOKEN, new FieldMetaData("clientToken", org.apache.thrift.TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.REQUIRE_SYSTEM_PUSH, new FieldMetaData("requireSystemPush", org.apache.thrift.TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
        tmpMap.put(_Fields.SUBSCRIBE_HOST, new FieldMetaData("subscribeHost", org.apache.thrift.TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.SUBSCRIBE_PORT, new FieldMetaData("subscribePort", org.apache.thrift.TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.SYS_PUB_TOPIC, new FieldMetaData("sysPubTopic", org.apache.thrift.TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(DeviceSubscrib.class, metaDataMap);
    }

    /**
     * Leaves every string null and the push bit clear, so all five fields report unset.
     */
    public DeviceSubscrib() {
    }

    /**
     * The push flag is marked set even when false is passed, so isSetRequireSystemPush is true and
     * the tuple writer sends it; null strings passed in stay unset.
     */
    public DeviceSubscrib(
            String clientToken,
            boolean requireSystemPush,
            String subscribeHost,
            String subscribePort,
            String sysPubTopic) {
        this();
        this.clientToken = clientToken;
        this.requireSystemPush = requireSystemPush;
        setRequireSystemPushIsSet(true);
        this.subscribeHost = subscribeHost;
        this.subscribePort = subscribePort;
        this.sysPubTopic = sysPubTopic;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public DeviceSubscrib(DeviceSubscrib other) {
        // The bitfield is copied first so the push flag's set state carries over; strings are
        // shared by reference because String is immutable, and a null source simply leaves null.
        __isset_bitfield = other.__isset_bitfield;
        if (other.isSetClientToken()) {
            this.clientToken = other.clientToken;
        }
        this.requireSystemPush = other.requireSystemPush;
        if (other.isSetSubscribeHost()) {
            this.subscribeHost = other.subscribeHost;
        }
        if (other.isSetSubscribePort()) {
            this.subscribePort = other.subscribePort;
        }
        if (other.isSetSysPubTopic()) {
            this.sysPubTopic = other.sysPubTopic;
        }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException {
        try {
            // Java serialization doesn't call the default constructor.
            __isset_bitfield = 0;
            // TCompactProtocol reports the standard scheme, so this goes through the standard
            // reader; the protocol must match the one writeObject uses, or the bytes cannot be
            // parsed.
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
        } catch (org.apache.thrift.TException te) {
            // Wrapping the Thrift failure lets Java serialization callers see it as an ordinary
            // IOException.
            throw new java.io.IOException(te);
        }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            // Writes the fields with the same compact protocol that readObject expects.
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    /**
     * Returns the object to its no-arg state: strings null, push bit cleared and its value reset
     * to false.
     */
    public void clear() {
        this.clientToken = null;
        setRequireSystemPushIsSet(false);
        this.requireSystemPush = false;
        this.subscribeHost = null;
        this.subscribePort = null;
        this.sysPubTopic = null;
    }

    /**
     * Instances of different classes order by class name. Otherwise fields are checked in id
     * order: an unset field sorts before a set one, because Boolean false is below true, and
     * values are compared only when both sides are set. Example: this has clientToken null and
     * other has "x", so false compared with true gives a negative result and later fields are
     * never looked at.
     */
    public int compareTo(DeviceSubscrib other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetClientToken()).compareTo(other.isSetClientToken());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetClientToken()) {
            lastComparison = TBaseHelper.compareTo(this.clientToken, other.clientToken);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRequireSystemPush()).compareTo(other.isSetRequireSystemPush());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // For the push flag, presence is its set bit, so two objects with the bit clear compare
        // equal here even if their stored booleans differ.
        if (isSetRequireSystemPush()) {
            lastComparison = TBaseHelper.compareTo(this.requireSystemPush, other.requireSystemPush);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSubscribeHost()).compareTo(other.isSetSubscribeHost());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSubscribeHost()) {
            lastComparison = TBaseHelper.compareTo(this.subscribeHost, other.subscribeHost);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSubscribePort()).compareTo(other.isSetSubscribePort());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSubscribePort()) {
            lastComparison = TBaseHelper.compareTo(this.subscribePort, other.subscribePort);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSysPubTopic()).compareTo(other.isSetSysPubTopic());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSysPubTopic()) {
            lastComparison = TBaseHelper.compareTo(this.sysPubTopic, other.sysPubTopic);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Delegates to the copy constructor, so the copy carries the same set bits and values.
     */
    public DeviceSubscrib deepCopy() {
        return new DeviceSubscrib(this);
    }

    /**
     * A string field matches when both sides are unset, or both are set with equal values; one set
     * and one unset returns false at once.
     */
    public boolean equals(DeviceSubscrib that) {
        if (that == null)
            return false;

        boolean this_present_clientToken = true && this.isSetClientToken();
        boolean that_present_clientToken = true && that.isSetClientToken();
        if (this_present_clientToken || that_present_clientToken) {
            if (!(this_present_clientToken && that_present_clientToken))
                return false;
            if (!this.clientToken.equals(that.clientToken))
                return false;
        }

        // The push flag is compared by value only; its set bit is not consulted here.
        if (this.requireSystemPush != that.requireSystemPush)
            return false;

        boolean this_present_subscribeHost = true && this.isSetSubscribeHost();
        boolean that_present_subscribeHost = true && that.isSetSubscribeHost();
        if (this_present_subscribeHost || that_present_subscribeHost) {
            if (!(this_present_subscribeHost && that_present_subscribeHost))
                return false;
            if (!this.subscribeHost.equals(that.subscribeHost))
                return false;
        }

        boolean this_present_subscribePort = true && this.isSetSubscribePort();
        boolean that_present_subscribePort = true && that.isSetSubscribePort();
        if (this_present_subscribePort || that_present_subscribePort) {
            if (!(this_present_subscribePort && that_present_subscribePort))
                return false;
            if (!this.subscribePort.equals(that.subscribePort))
                return false;
        }

        boolean this_present_sysPubTopic = true && this.isSetSysPubTopic();
        boolean that_present_sysPubTopic = true && that.isSetSysPubTopic();
        if (this_present_sysPubTopic || that_present_sysPubTopic) {
            if (!(this_present_sysPubTopic && that_present_sysPubTopic))
                return false;
            if (!this.sysPubTopic.equals(that.sysPubTopic))
                return false;
        }

        return true;
    }

    /**
     * Any DeviceSubscrib instance, subclasses included, passes the instanceof test and goes to the
     * typed comparison; other types give false.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof DeviceSubscrib)
            return this.equals((DeviceSubscrib) that);
        return false;
    }

    /**
     * Returns null for an id outside 1 to 5 instead of throwing.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public String getClientToken() {
        return this.clientToken;
    }

    /**
     * The boolean is boxed so all five fields come back as Object; a null field makes the enum
     * switch throw NullPointerException before any case runs.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case CLIENT_TOKEN:
                return getClientToken();

            case REQUIRE_SYSTEM_PUSH:
                return Boolean.valueOf(isRequireSystemPush());

            case SUBSCRIBE_HOST:
                return getSubscribeHost();

            case SUBSCRIBE_PORT:
                return getSubscribePort();

            case SYS_PUB_TOPIC:
                return getSysPubTopic();

        }
        throw new IllegalStateException();
    }

    public String getSubscribeHost() {
        return this.subscribeHost;
    }

    public String getSubscribePort() {
        return this.subscribePort;
    }

    public String getSysPubTopic() {
        return this.sysPubTopic;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public boolean isRequireSystemPush() {
        return this.requireSystemPush;
    }

    /**
     * Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
     */
    public boolean isSet(_Fields field) {
        // A null field is rejected here with IllegalArgumentException rather than reaching the
        // switch, where it would throw NullPointerException.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case CLIENT_TOKEN:
                return isSetClientToken();
            case REQUIRE_SYSTEM_PUSH:
                return isSetRequireSystemPush();
            case SUBSCRIBE_HOST:
                return isSetSubscribeHost();
            case SUBSCRIBE_PORT:
                return isSetSubscribePort();
            case SYS_PUB_TOPIC:
                return isSetSysPubTopic();
        }
        throw new IllegalStateException();
    }

    public boolean isSetClientToken() {
        return this.clientToken != null;
    }

    public boolean isSetRequireSystemPush() {
        // Reads bit 0 of the shared bitfield; it is set by the setter, the all-args constructor
        // and both readers, and cleared by unset and clear.
        return EncodingUtils.testBit(__isset_bitfield, __REQUIRESYSTEMPUSH_ISSET_ID);
    }

    public boolean isSetSubscribeHost() {
        return this.subscribeHost != null;
    }

    public boolean isSetSubscribePort() {
        return this.subscribePort != null;
    }

    public boolean isSetSysPubTopic() {
        return this.sysPubTopic != null;
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        // Fills this object in place. Fields missing from the input keep their earlier values,
        // which is why readObject clears the bitfield before calling this.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Setters return this so calls can be chained; passing null leaves the field unset.
     */
    public DeviceSubscrib setClientToken(String clientToken) {
        this.clientToken = clientToken;
        return this;
    }

    /**
     * For a String field the set state is just non-null, so true does nothing and false clears the
     * value; the readers call this with true after assigning, which is harmless.
     */
    public void setClientTokenIsSet(boolean value) {
        if (!value) {
            this.clientToken = null;
        }
    }

    /**
     * A null value unsets the field, and any other value is cast to the field's type, so a wrong
     * type throws ClassCastException; a null field throws NullPointerException from the enum
     * switch.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case CLIENT_TOKEN:
                if (value == null) {
                    unsetClientToken();
                } else {
                    setClientToken((String) value);
                }
                break;

            case REQUIRE_SYSTEM_PUSH:
                if (value == null) {
                    unsetRequireSystemPush();
                } else {
                    // The Boolean is unboxed into the primitive setter, which also marks the flag
                    // set.
                    setRequireSystemPush((Boolean) value);
                }
                break;

            case SUBSCRIBE_HOST:
                if (value == null) {
                    unsetSubscribeHost();
                } else {
                    setSubscribeHost((String) value);
                }
                break;

            case SUBSCRIBE_PORT:
                if (value == null) {
                    unsetSubscribePort();
                } else {
                    setSubscribePort((String) value);
                }
                break;

            case SYS_PUB_TOPIC:
                if (value == null) {
                    unsetSysPubTopic();
                } else {
                    setSysPubTopic((String) value);
                }
                break;

        }
    }

    /**
     * Stores the value and marks it set in one step, so getters and both schemes agree that it was
     * assigned.
     */
    public DeviceSubscrib setRequireSystemPush(boolean requireSystemPush) {
        this.requireSystemPush = requireSystemPush;
        setRequireSystemPushIsSet(true);
        return this;
    }

    public void setRequireSystemPushIsSet(boolean value) {
        // Sets or clears only bit 0, according to value, leaving any other bits of the byte as
        // they are.
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __REQUIRESYSTEMPUSH_ISSET_ID, value);
    }

    public DeviceSubscrib setSubscribeHost(String subscribeHost) {
        this.subscribeHost = subscribeHost;
        return this;
    }

    public void setSubscribeHostIsSet(boolean value) {
        if (!value) {
            this.subscribeHost = null;
        }
    }

    public DeviceSubscrib setSubscribePort(String subscribePort) {
        this.subscribePort = subscribePort;
        return this;
    }

    public void setSubscribePortIsSet(boolean value) {
        if (!value) {
            this.subscribePort = null;
        }
    }

    public DeviceSubscrib setSysPubTopic(String sysPubTopic) {
        this.sysPubTopic = sysPubTopic;
        return this;
    }

    public void setSysPubTopicIsSet(boolean value) {
        if (!value) {
            this.sysPubTopic = null;
        }
    }

    @Override
    public String toString() {
        // Prints the push flag's value whether or not its bit is set, and null strings as the word
        // null; a new empty object gives DeviceSubscrib(clientToken:null, requireSystemPush:false,
        // subscribeHost:null, subscribePort:null, sysPubTopic:null).
        StringBuilder sb = new StringBuilder("DeviceSubscrib(");

        sb.append("clientToken:");
        if (this.clientToken == null) {
            sb.append("null");
        } else {
            sb.append(this.clientToken);
        }
        sb.append(", ");
        sb.append("requireSystemPush:");
        sb.append(this.requireSystemPush);
        sb.append(", ");
        sb.append("subscribeHost:");
        if (this.subscribeHost == null) {
            sb.append("null");
        } else {
            sb.append(this.subscribeHost);
        }
        sb.append(", ");
        sb.append("subscribePort:");
        if (this.subscribePort == null) {
            sb.append("null");
        } else {
            sb.append(this.subscribePort);
        }
        sb.append(", ");
        sb.append("sysPubTopic:");
        if (this.sysPubTopic == null) {
            sb.append("null");
        } else {
            sb.append(this.sysPubTopic);
        }
        sb.append(")");
        return sb.toString();
    }

    public void unsetClientToken() {
        this.clientToken = null;
    }

    public void unsetRequireSystemPush() {
        // Only the bit is cleared; the stored boolean keeps its old value, which equals and
        // toString still see.
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __REQUIRESYSTEMPUSH_ISSET_ID);
    }

    public void unsetSubscribeHost() {
        this.subscribeHost = null;
    }

    public void unsetSubscribePort() {
        this.subscribePort = null;
    }

    public void unsetSysPubTopic() {
        this.sysPubTopic = null;
    }

    /**
     * Called at the start of every standard write and at the end of the standard read; it checks
     * nothing, matching the DEFAULT requirement on every field.
     */
    public void validate() {
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        // Same dispatch as read: the protocol's scheme class selects the standard or tuple writer.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        CLIENT_TOKEN((short) 1, "clientToken"),
        REQUIRE_SYSTEM_PUSH((short) 2, "requireSystemPush"),
        SUBSCRIBE_HOST((short) 3, "subscribeHost"),
        SUBSCRIBE_PORT((short) 4, "subscribePort"),
        SYS_PUB_TOPIC((short) 5, "sysPubTopic");

        /**
         * Filled in the static block after the constants exist; keys are the wire names such as
         * "clientToken", and findByName returns null for a name not among them.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * Maps wire ids 1 to 5 to constants and anything else to null, so callers must handle null
         * for unknown ids.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1: // CLIENT_TOKEN
                    return CLIENT_TOKEN;
                case 2: // REQUIRE_SYSTEM_PUSH
                    return REQUIRE_SYSTEM_PUSH;
                case 3: // SUBSCRIBE_HOST
                    return SUBSCRIBE_HOST;
                case 4: // SUBSCRIBE_PORT
                    return SUBSCRIBE_PORT;
                case 5: // SYS_PUB_TOPIC
                    return SYS_PUB_TOPIC;
                default:
                    return null;
            }
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            // Turns the null from findByThriftId into an error; id 6, for example, gives "Field 6
            // doesn't exist!".
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        public final String getFieldName() {
            return _fieldName;
        }

        public final short getThriftFieldId() {
            return _thriftId;
        }
    }

    /**
     * Returns a new scheme on each call; the scheme keeps no state between calls.
     */
    private static class DeviceSubscribStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        public DeviceSubscribStandardScheme getScheme() {
            return new DeviceSubscribStandardScheme();
        }
    }

    private static class DeviceSubscribStandardScheme extends org.apache.thrift.scheme.StandardScheme<DeviceSubscrib> {

        /**
         * Reads field headers in a loop and dispatches on id. A known id with an unexpected wire
         * type is skipped rather than failing, leaving that field's earlier value in place, and
         * unknown ids are skipped too, so input carrying extra fields still parses.
         */
        public void read(org.apache.thrift.protocol.TProtocol iprot, DeviceSubscrib struct) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                // The STOP marker written by the standard writer ends the field list; without this
                // check the loop would never end.
                if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // CLIENT_TOKEN
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.clientToken = iprot.readString();
                            // The assignment above is what makes the field set; this call with
                            // true changes nothing for a String field.
                            struct.setClientTokenIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // REQUIRE_SYSTEM_PUSH
                        if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
                            struct.requireSystemPush = iprot.readBool();
                            struct.setRequireSystemPushIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // SUBSCRIBE_HOST
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.subscribeHost = iprot.readString();
                            struct.setSubscribeHostIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // SUBSCRIBE_PORT
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.subscribePort = iprot.readString();
                            struct.setSubscribePortIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // SYS_PUB_TOPIC
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.sysPubTopic = iprot.readString();
                            struct.setSysPubTopicIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Each field, whether read or skipped, is closed before the next header is read,
                // as the protocol expects.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // Runs only after every field has been read, so any check would see the complete
            // object.
            struct.validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot, DeviceSubscrib struct) throws org.apache.thrift.TException {
            // Runs before anything is written, so a failing check would leave no partial struct in
            // the output.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Null strings are left out entirely, and the reader then keeps its own value for
            // them.
            if (struct.clientToken != null) {
                oprot.writeFieldBegin(CLIENT_TOKEN_FIELD_DESC);
                oprot.writeString(struct.clientToken);
                oprot.writeFieldEnd();
            }
            // The push flag is written even when its set bit is clear, so a standard round trip of
            // new DeviceSubscrib() comes back with false and the bit set.
            oprot.writeFieldBegin(REQUIRE_SYSTEM_PUSH_FIELD_DESC);
            oprot.writeBool(struct.requireSystemPush);
            oprot.writeFieldEnd();
            if (struct.subscribeHost != null) {
                oprot.writeFieldBegin(SUBSCRIBE_HOST_FIELD_DESC);
                oprot.writeString(struct.subscribeHost);
                oprot.writeFieldEnd();
            }
            if (struct.subscribePort != null) {
                oprot.writeFieldBegin(SUBSCRIBE_PORT_FIELD_DESC);
                oprot.writeString(struct.subscribePort);
                oprot.writeFieldEnd();
            }
            if (struct.sysPubTopic != null) {
                oprot.writeFieldBegin(SYS_PUB_TOPIC_FIELD_DESC);
                oprot.writeString(struct.sysPubTopic);
                oprot.writeFieldEnd();
            }
            // Ends the field list with the marker that the reader's STOP check waits for.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class DeviceSubscribTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        public DeviceSubscribTupleScheme getScheme() {
            return new DeviceSubscribTupleScheme();
        }
    }

    /**
     * Writes no field headers or ids, only a presence mask and then values, so both sides depend
     * on the same field order and the same five-field layout.
     */
    private static class DeviceSubscribTupleScheme extends org.apache.thrift.scheme.TupleScheme<DeviceSubscrib> {

        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, DeviceSubscrib struct) throws org.apache.thrift.TException {
            // The cast holds because the tuple scheme is chosen only for protocols that report
            // TupleScheme, which the tuple protocol does.
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Bit i of the 5-bit mask stands for field id i+1, and values follow in id order for
            // the set bits only; with only clientToken and subscribePort present, bits 0 and 3 are
            // set and two strings follow.
            BitSet incoming = iprot.readBitSet(5);
            if (incoming.get(0)) {
                struct.clientToken = iprot.readString();
                struct.setClientTokenIsSet(true);
            }
            if (incoming.get(1)) {
                struct.requireSystemPush = iprot.readBool();
                struct.setRequireSystemPushIsSet(true);
            }
            if (incoming.get(2)) {
                struct.subscribeHost = iprot.readString();
                struct.setSubscribeHostIsSet(true);
            }
            if (incoming.get(3)) {
                struct.subscribePort = iprot.readString();
                struct.setSubscribePortIsSet(true);
            }
            if (incoming.get(4)) {
                struct.sysPubTopic = iprot.readString();
                struct.setSysPubTopicIsSet(true);
            }
        }

        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, DeviceSubscrib struct) throws org.apache.thrift.TException {
            // Unlike the standard writer, the push flag is sent only when its bit is set;
            // otherwise the reader's flag keeps its earlier value and bit.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetClientToken()) {
                optionals.set(0);
            }
            if (struct.isSetRequireSystemPush()) {
                optionals.set(1);
            }
            if (struct.isSetSubscribeHost()) {
                optionals.set(2);
            }
            if (struct.isSetSubscribePort()) {
                optionals.set(3);
            }
            if (struct.isSetSysPubTopic()) {
                optionals.set(4);
            }
            // The width 5 must match readBitSet(5) on the reading side, and the value writes below
            // must keep the same order as the mask bits.
            oprot.writeBitSet(optionals, 5);
            if (struct.isSetClientToken()) {
                oprot.writeString(struct.clientToken);
            }
            if (struct.isSetRequireSystemPush()) {
                oprot.writeBool(struct.requireSystemPush);
            }
            if (struct.isSetSubscribeHost()) {
                oprot.writeString(struct.subscribeHost);
            }
            if (struct.isSetSubscribePort()) {
                oprot.writeString(struct.subscribePort);
            }
            if (struct.isSetSysPubTopic()) {
                oprot.writeString(struct.sysPubTopic);
            }
        }
    }

}
