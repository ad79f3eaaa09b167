/*
 * Builds a serialization descriptor for an array whose elements follow the given descriptor,
 * always under the serial name kotlin.Array.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ArrayDescriptor extends AbstractDescriptor {
    public ArrayDescriptor(final SerialDescriptor elementDesc) {
        super(checkElementDesc(elementDesc), null);
    }

    /**
     * The null check runs as the super argument, because no statement may come before the
     * superclass constructor call.
     */
    private static SerialDescriptor checkElementDesc(final SerialDescriptor elementDesc) {
        Intrinsics.checkNotNullParameter(elementDesc, "elementDesc");
        return elementDesc;
    }

    @Override
    public String getSerialName() {
        return "kotlin.Array";
    }
}
