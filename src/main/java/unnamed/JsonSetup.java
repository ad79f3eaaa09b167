/*
 * Configuration block passed to Json(...) by DeviceListCodec: the instance starts from
 * Json.Default's settings and this block turns on ignoreUnknownKeys; invoke casts the argument to
 * JsonBuilder and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonBuilder;

public final class JsonSetup extends Lambda implements Function1 {

    public static final JsonSetup INSTANCE = new JsonSetup();

    public JsonSetup() {
        super(1);
    }

    public final void configure(JsonBuilder jsonBuilder) {
        Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
        jsonBuilder.setIgnoreUnknownKeys(true);
    }

    @Override
    public Object invoke(Object p1) {
        configure((JsonBuilder) p1);
        return Unit.INSTANCE;
    }
}
