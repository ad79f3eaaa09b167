/*
 * Returns the set of a serial descriptor's element names through kotlinx's cachedSerialNames,
 * rejecting a null descriptor before the lookup.
 */
package unnamed;
import kotlinx.serialization.internal.Platform_commonKt;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import java.util.Set;

public abstract class SerialDescriptorSets {
    public static final Set elementNames(SerialDescriptor $this$elementNames) {
        Intrinsics.checkNotNullParameter($this$elementNames, "<this>");
        Object value$iv = Platform_commonKt.cachedSerialNames($this$elementNames);
        return (Set) value$iv;
    }
}
