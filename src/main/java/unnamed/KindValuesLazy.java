/*
 * Factory invoked lazily that builds a kotlinx.serialization serializer for the
 * InterAgentMemory.Kind enum from its fully qualified name and all of its constants. Every invoke
 * on the shared INSTANCE builds a new serializer.
 */
package unnamed;

import kotlinx.serialization.internal.EnumsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.KSerializer;
import chat.anai.app.domain.engine.InterAgentMemory;

public final class KindValuesLazy extends Lambda implements Function0 {
    public static final KindValuesLazy INSTANCE = new KindValuesLazy();

    public KindValuesLazy() {
        super(0);
    }

    @Override
    public final KSerializer invoke() {
        return EnumsKt.createSimpleEnumSerializer("chat.anai.app.domain.engine.InterAgentMemory.Kind", InterAgentMemory.Kind.values());
    }
}
