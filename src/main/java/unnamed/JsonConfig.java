package unnamed;

/**
 * Setup hook passed to the shared JSON parser in CityDataLoader3.
 */
public final class JsonConfig extends V30 implements fP {
    public static final JsonConfig INSTANCE = new JsonConfig();

    public JsonConfig() {
        super(1);
    }

    /**
     * The argument must be an O00; any other object throws ClassCastException.
     */
    @Override
    public Object invoke(Object o) {
        configure((O00) o);
        return YY0.a;
    }

    // Builder settings for the shared JSON parser.
    public final void configure(O00 jsonBuilder) {
        jsonBuilder.f(true);
    }
}
