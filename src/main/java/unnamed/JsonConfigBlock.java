package unnamed;

public final class JsonConfigBlock extends Lambda implements Function1 {
    public static final JsonConfigBlock INSTANCE = new JsonConfigBlock();

    public JsonConfigBlock() {
        super(1);
    }

    public final void configure(JsonBuilder jsonBuilder) {
        Intrinsics.checkNotNullParameter(jsonBuilder, "");
        jsonBuilder.f(true);
    }

    @Override
    public Object invoke(Object obj) {
        configure((JsonBuilder) obj);
        return Unit.INSTANCE;
    }
}
