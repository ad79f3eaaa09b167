/*
 * Singleton one-argument function that configures a JsonBuilder; EnvelopeCodec passes it to
 * Json(...) when building its shared parser.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonBuilder;

public final class JsonSettings extends Lambda implements Function1 {
    public static final JsonSettings INSTANCE;

    public JsonSettings() {
        super(1);
    }

    public final void configure(JsonBuilder $this$Json) {
        Intrinsics.checkNotNullParameter($this$Json, "$this$Json");
        // Unknown keys in decoded input are ignored rather than raising an error; invoke casts its
        // argument and returns Unit.
        $this$Json.setIgnoreUnknownKeys(true);
    }

    @Override
    public Object invoke(Object o) {
        configure((JsonBuilder) o);
        return Unit.INSTANCE;
    }

    static {
        JsonSettings instance = new JsonSettings();
        INSTANCE = instance;
    }
}
