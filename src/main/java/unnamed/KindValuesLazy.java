package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.KSerializer;

/**
 * Zero-argument lambda that builds the InterAgentMemory.Kind enum serializer on each call.
 */
public final class KindValuesLazy extends Lambda implements Function0 {
    public static final KindValuesLazy INSTANCE = new KindValuesLazy();

    public KindValuesLazy() {
        super(0);
    }

    @Override
    public final KSerializer invoke() {
        return EnumSerializers.createEnumSerializer("chat.anai.app.domain.engine.InterAgentMemory.Kind", InterAgentMemory.Kind.values());
    }
}
