/*
 * Describes a serialized array list whose elements follow the given descriptor, and reports a
 * fixed serial name on top of the shared list base.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ArrayListDescriptor extends ListDescriptorBase {
    public ArrayListDescriptor(SerialDescriptor serialDescriptor) {
        // The null check sits inside the super call because nothing may run before it in a
        // constructor.
        super(checkElementDesc(serialDescriptor), null);
    }

    private static SerialDescriptor checkElementDesc(SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "elementDesc");
        return serialDescriptor;
    }

    @Override
    public String getSerialName() {
        return "kotlin.collections.ArrayList";
    }
}
