package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonBuilder;

/**
 * Setup hook passed to the shared JSON parser in CityDataLoader3.
 */
public final class JsonConfig extends Lambda implements Function1 {
    public static final JsonConfig INSTANCE = new JsonConfig();

    public JsonConfig() {
        super(1);
    }

    /**
     * The argument must be an JsonBuilder; any other object throws ClassCastException.
     */
    @Override
    public Object invoke(Object o) {
        configure((JsonBuilder) o);
        return Unit.INSTANCE;
    }

    // Builder settings for the shared JSON parser.
    public final void configure(JsonBuilder jsonBuilder) {
        jsonBuilder.setIgnoreUnknownKeys(true);
    }
}
