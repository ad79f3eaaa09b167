package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ArrayListDescriptor extends ListDescriptorBase {
    public ArrayListDescriptor(SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "elementDesc");
        super(serialDescriptor, null);
    }

    @Override
    public String getSerialName() {
        return "kotlin.collections.ArrayList";
    }
}
