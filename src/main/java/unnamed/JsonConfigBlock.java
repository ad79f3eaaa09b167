/*
 * Shared configuration callback for a kotlinx.serialization Json builder. It turns on ignoring
 * unknown keys, so decoding tolerates JSON fields that have no matching property.
 * SuggestionJsonCodec builds its Json instance from it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonBuilder;

public final class JsonConfigBlock extends Lambda implements Function1 {
    public static final JsonConfigBlock INSTANCE = new JsonConfigBlock();

    public JsonConfigBlock() {
        super(1);
    }

    public final void configure(JsonBuilder jsonBuilder) {
        Intrinsics.checkNotNullParameter(jsonBuilder, "");
        jsonBuilder.setIgnoreUnknownKeys(true);
    }

    @Override
    public Object invoke(Object obj) {
        // Adapts the generic Function1 call to configure and returns Unit.
        configure((JsonBuilder) obj);
        return Unit.INSTANCE;
    }
}
