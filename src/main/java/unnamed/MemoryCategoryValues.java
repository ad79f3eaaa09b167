/*
 * Zero-argument function singleton whose invoke builds a new serializer for the MemoryCategory
 * enum on every call, from all of its constants under a fixed serial name.
 */
package unnamed;

import kotlinx.serialization.internal.EnumsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.KSerializer;

final class MemoryCategoryValues extends Lambda implements Function0 {
    public static final MemoryCategoryValues INSTANCE = new MemoryCategoryValues();

    public MemoryCategoryValues() {
        super(0);
    }

    @Override
    public final KSerializer invoke() {
        return EnumsKt.createSimpleEnumSerializer("chat.anai.app.domain.model.MemoryCategory", MemoryCategory.values());
    }
}
