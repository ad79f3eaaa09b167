package unnamed;

public final class RevokedIdWriter extends V30 implements fP {

    public static final RevokedIdWriter INSTANCE = new RevokedIdWriter();

    public RevokedIdWriter() {
        super(1);
    }

    /**
     * Quotes one revoked id as a JSON string for the "revoked" array.
     */
    public final CharSequence quoteId(String str) {
        xZ.h(str, "it");
        return DeviceListCodec.encodeString(DeviceListCodec.INSTANCE, str);
    }

    @Override
    public Object invoke(Object p1) {
        return quoteId((String) p1);
    }
}
