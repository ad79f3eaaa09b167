package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonBuilder;

public final class JsonConfigurator extends Lambda implements Function1 {
    public static final JsonConfigurator INSTANCE = new JsonConfigurator();

    public JsonConfigurator() {
        super(1);
    }

    // Builder settings for the Json instance that stores persona seeds.
    public final void configure(JsonBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "$this$Json");
        // The same Json instance writes and reads every stored seed, so changing any of these
        // settings affects strings already saved.
        builder.setIgnoreUnknownKeys(true);
        builder.setEncodeDefaults(true);
        builder.setCoerceInputValues(true);
        // A seed's home coordinates are NaN until a home is placed; they are stored as they are.
        builder.setAllowSpecialFloatingPointValues(true);
    }

    @Override
    public Object invoke(Object obj) {
        configure((JsonBuilder) obj);
        return Unit.INSTANCE;
    }
}
