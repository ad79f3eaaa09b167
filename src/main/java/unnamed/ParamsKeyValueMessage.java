package unnamed;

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
    private int bitField0_;
    private P2 params_;
    private int version_;
    private Dj keyValue_ = Dj.b;

    static {
        GeneratedMessageLite.O(ParamsKeyValueMessage.class, DEFAULT_INSTANCE);
    }

    public static ParamsKeyValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setParams(ParamsKeyValueMessage message, P2 params) {
        message.setParamsField(params);
    }

    public static void setKeyValue(ParamsKeyValueMessage message, Dj keyValue) {
        message.setKeyValueField(keyValue);
    }

    @Override
    public MessageLite getDefaultInstanceForType() {
        return super.t_3();
    }

    @Override
    public MessageLite.a newBuilderForType() {
        return super.F_3();
    }

    public static ParamsKeyValueMessage getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.m();
    }

    private void setKeyValueField(Dj keyValue) {
        keyValue.getClass();
        this.keyValue_ = keyValue;
    }

    public Dj getKeyValue() {
        return this.keyValue_;
    }

    public P2 getParams() {
        P2 params = this.params_;
        return params == null ? P2.U() : params;
    }

    public int getVersion() {
        return this.version_;
    }

    public final void setParamsField(P2 params) {
        params.getClass();
        this.params_ = params;
        this.bitField0_ |= 1;
    }


    @Override
    public final Object q(GeneratedMessageLite.d method, Object arg0, Object arg1) {
        switch ( method ) {
            case NEW_MUTABLE_INSTANCE: {
                return new ParamsKeyValueMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] fields = {"bitField0_", "version_", "params_", "keyValue_"};
                return GeneratedMessageLite.G(DEFAULT_INSTANCE, "", fields);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ParamsKeyValueMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.b(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.a implements MessageLiteOrBuilder {

        @Override
        public MessageLite buildPartial() {
            return super.d_4();
        }

        public Builder setKeyValue(Dj keyValue) {
            f();
            ParamsKeyValueMessage.setKeyValue((ParamsKeyValueMessage) this.b, keyValue);
            return this;
        }

        public Builder setParams(P2 params) {
            f();
            ParamsKeyValueMessage.setParams((ParamsKeyValueMessage) this.b, params);
            return this;
        }

        public Object clone() {
            return super.e_4();
        }

        public Builder() {
            super(ParamsKeyValueMessage.getDefaultInstance());
        }

        public MessageLite getDefaultInstanceForType() {
            return super.h_3();
        }
    }

}
