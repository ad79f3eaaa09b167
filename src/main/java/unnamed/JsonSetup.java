package unnamed;

public final class JsonSetup extends V30 implements fP {

    public static final JsonSetup INSTANCE = new JsonSetup();

    public JsonSetup() {
        super(1);
    }

    /**
     * Builder hook for the shared json instance. It only sets flag f to true.
     */
    public final void configure(O00 jsonBuilder) {
        xZ.h(jsonBuilder, "$this$Json");
        jsonBuilder.f(true);
    }

    @Override
    public Object invoke(Object p1) {
        configure((O00) p1);
        return YY0.a;
    }
}
