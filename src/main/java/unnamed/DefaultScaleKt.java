package unnamed;

public abstract class DefaultScaleKt {
    /**
     * Created once at class load; the getter always returns this same instance.
     */
    public static final ZC DefaultScale = bD.a(1.0f, 1.0f);

    public static final ZC getDefaultScale() {
        return DefaultScale;
    }
}
