/*
 * Protobuf-lite message holding an int version (field 1) and a bytes keyValue (field 3). The
 * protobuf runtime drives it through dynamicMethod, which creates instances and builders, returns
 * the shared default instance and creates a single parser on first request. Builder.setKeyValue
 * copies the instance on write, then sets the bytes through the static setKeyValue, which refuses
 * null.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class VersionedKeyValue extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int KEY_VALUE_FIELD_NUMBER = 3;

    /**
     * Created on the first GET_PARSER request. It is volatile so that a thread seeing it non-null
     * also sees it fully built.
     */
    private static volatile Parser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final VersionedKeyValue DEFAULT_INSTANCE = new VersionedKeyValue();
    private int version_;
    /**
     * Starts as ByteString.EMPTY, so getKeyValue never returns null.
     */
    private ByteString keyValue_ = ByteString.EMPTY;

    static {
        // Registers the default instance with the runtime so it can be looked up by class.
        registerDefaultInstance(VersionedKeyValue.class, DEFAULT_INSTANCE);
    }

    public static VersionedKeyValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VersionedKeyValue parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static void setKeyValue(VersionedKeyValue message, ByteString value) {
        message.setKeyValueInternal(value);
    }

    private void setKeyValueInternal(ByteString keyValue) {
        // getClass() throws NullPointerException on null, so a null value never reaches the field.
        keyValue.getClass();
        keyValue_ = keyValue;
    }

    public ByteString getKeyValue() {
        return keyValue_;
    }

    public int getVersion() {
        return version_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionedKeyValue();
            case NEW_BUILDER:
                return new VersionedKeyValue.Builder();
            case BUILD_MESSAGE_INFO:
                // The runtime reads these fields by name, so the strings must match the declared
                // field names.
                Object[] fields = {"version_", "keyValue_"};
                return newMessageInfo(DEFAULT_INSTANCE, "", fields);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    // Double-checked locking: the value is rechecked under the class lock so only
                    // one parser is ever stored.
                    synchronized (VersionedKeyValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports the message as always initialized, so the matching setter has nothing to
                // record.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static VersionedKeyValue.Builder newBuilder() {
        return (VersionedKeyValue.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        public Builder() {
            super(VersionedKeyValue.getDefaultInstance());
        }

        public VersionedKeyValue.Builder setKeyValue(ByteString value) {
            // Copies the instance before mutating it, so messages already built from this builder
            // keep their own bytes.
            copyOnWrite();
            VersionedKeyValue.setKeyValue((VersionedKeyValue) this.instance, value);
            return this;
        }
    }
}
