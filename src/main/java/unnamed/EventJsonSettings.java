/*
 * Configuration block for a kotlinx.serialization Json builder, shared through one singleton, that
 * makes decoding skip JSON keys with no matching property instead of failing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonBuilder;

public final class EventJsonSettings extends Lambda<Unit> implements Function1<JsonBuilder, Unit> {
    public static final EventJsonSettings INSTANCE = new EventJsonSettings();

    public EventJsonSettings() {
        // Arity one: the function takes the builder as its single argument.
        super(1);
    }

    public final void configure(JsonBuilder jsonBuilder) {
        Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
        jsonBuilder.setIgnoreUnknownKeys(true);
    }

    @Override
    public Unit invoke(JsonBuilder jsonBuilder) {
        configure(jsonBuilder);
        return Unit.INSTANCE;
    }
}
