/*
 * Protocol Buffers lite message with three fields: version (1), AesCtrParams params (2) and
 * keyValue bytes (3). Builder setters call copyOnWrite and then the static setters, which reach
 * the private field setters. dynamicMethod gives the runtime new instances, the builder, the field
 * layout, the default instance and a lazily created parser.
 */
package unnamed;

import com.google.crypto.tink.proto.AesCtrParams;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ParamsKeyValueMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final ParamsKeyValueMessage DEFAULT_INSTANCE = new ParamsKeyValueMessage();
    /**
     * Bit 0 is set by setParamsField alongside params_.
     */
    private int bitField0_;
    private AesCtrParams params_;
    private int version_;
    /**
     * Starts as the empty ByteString, so a keyValue that was never set reads as zero-length bytes
     * rather than null.
     */
    private ByteString keyValue_ = ByteString.EMPTY;

    static {
        // Registering the default instance lets the lite runtime find it for this class.
        GeneratedMessageLite.registerDefaultInstance(ParamsKeyValueMessage.class, DEFAULT_INSTANCE);
    }

    public static ParamsKeyValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setParams(ParamsKeyValueMessage message, AesCtrParams params) {
        message.setParamsField(params);
    }

    public static void setKeyValue(ParamsKeyValueMessage message, ByteString keyValue) {
        message.setKeyValueField(keyValue);
    }



    /**
     * Returns the same shared instance as getDefaultInstance, not a new object.
     */
    public static ParamsKeyValueMessage getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setKeyValueField(ByteString keyValue) {
        // getClass() throws NullPointerException on a null argument before the field is written;
        // setParamsField below does the same.
        keyValue.getClass();
        this.keyValue_ = keyValue;
    }

    public ByteString getKeyValue() {
        return this.keyValue_;
    }

    public AesCtrParams getParams() {
        AesCtrParams params = this.params_;
        // When params was never set, the shared AesCtrParams default is returned, so callers never
        // get null.
        return params == null ? AesCtrParams.getDefaultInstance() : params;
    }

    public int getVersion() {
        return this.version_;
    }

    public final void setParamsField(AesCtrParams params) {
        params.getClass();
        this.params_ = params;
        this.bitField0_ |= 1;
    }


    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch ( method ) {
            case NEW_MUTABLE_INSTANCE: {
                return new ParamsKeyValueMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field names handed to the runtime: bitField0_ first, then the three fields in
                // field-number order.
                Object[] fields = {"bitField0_", "version_", "params_", "keyValue_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", fields);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER is read once without the lock and
                // again inside it, so at most one parser is created and stored.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ParamsKeyValueMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always reports 1, so the runtime treats every instance as initialized; the
                // matching set request below returns null and stores nothing.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {


        public Builder setKeyValue(ByteString keyValue) {
            // copyOnWrite runs before each change, so a message already returned by build is not
            // altered through this builder.
            copyOnWrite();
            ParamsKeyValueMessage.setKeyValue((ParamsKeyValueMessage) this.instance, keyValue);
            return this;
        }

        public Builder setParams(AesCtrParams params) {
            copyOnWrite();
            ParamsKeyValueMessage.setParams((ParamsKeyValueMessage) this.instance, params);
            return this;
        }


        public Builder() {
            // A new builder starts from the shared default instance.
            super(ParamsKeyValueMessage.getDefaultInstance());
        }

    }

}
