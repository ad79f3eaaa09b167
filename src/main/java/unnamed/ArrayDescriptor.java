package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * The serial name is always kotlin.Array, whatever the element descriptor.
 */
public final class ArrayDescriptor extends AbstractDescriptor {
    public ArrayDescriptor(final SerialDescriptor elementDesc) {
        Intrinsics.checkNotNullParameter(elementDesc, "elementDesc");
        super(elementDesc, null);
    }

    @Override
    public String getSerialName() {
        return "kotlin.Array";
    }
}
