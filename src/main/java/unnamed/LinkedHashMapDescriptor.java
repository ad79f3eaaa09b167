package unnamed;

public final class LinkedHashMapDescriptor extends Nc0 {
    public LinkedHashMapDescriptor(DG0 keyDesc, DG0 valueDesc) {
        // Serial name is fixed for every key and value descriptor pair; both descriptors go to Nc0
        // unchanged.
        super("kotlin.collections.LinkedHashMap", keyDesc, valueDesc, null);
        xZ.h(keyDesc, "keyDesc");
        xZ.h(valueDesc, "valueDesc");
    }
}
