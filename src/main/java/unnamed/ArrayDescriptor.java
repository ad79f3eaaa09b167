package unnamed;

/**
 * The serial name is always kotlin.Array, whatever the element descriptor.
 */
public final class ArrayDescriptor extends AbstractDescriptor {
    public ArrayDescriptor(final DG0 elementDesc) {
        xZ.h(elementDesc, "elementDesc");
        super(elementDesc, null);
    }

    @Override
    public String getSerialName() {
        return "kotlin.Array";
    }
}
