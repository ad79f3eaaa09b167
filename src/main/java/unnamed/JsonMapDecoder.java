/*
 * Decodes a JSON object as a map by walking its entries as a flat run of alternating keys and
 * values. decodeElementIndex hands out indices 0 to 2n−1, decodeElementName maps each index to key
 * i/2, and currentElement yields the key itself on even indices and the stored value on odd ones.
 * The key list is fixed at construction, and currentIndex is the cursor these methods share.
 */
package unnamed;

import java.util.List;

public final class JsonMapDecoder extends JsonObjectDecoder {
    public final JsonObject currentObject;

    public final List keys;

    public final int elementCount;

    public int currentIndex;

    public JsonMapDecoder(Config json, JsonObject value) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(value, "value");
        super(json, value, null, null, 12, null);
        this.currentObject = value;
        this.keys = CollectionUtils.toList((Iterable) getCurrentObject().keySet());
        // Each entry counts twice, once for its key and once for its value: 3 keys give 6
        // elements, indices 0 to 5.
        this.elementCount = this.keys.size() * 2;
        // Starting at −1 makes the first decodeElementIndex call return 0.
        this.currentIndex = -1;
    }

    // Even indices decode a key, odd indices the value stored under it
    @Override
    public String decodeElementName(SerialDescriptor descriptor, int i) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return (String) this.keys.get(i / 2);
    }

    @Override
    public void endStructure(SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
    }

    @Override
    public JsonElement currentElement(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        // Parity of the cursor, not the tag, decides the case. At index 2 the key of entry 1 is
        // returned wrapped as a primitive, and at index 3 the value stored under that key is
        // returned.
        return this.currentIndex % 2 == 0 ? JsonAccessors.primitiveOf(tag) : (JsonElement) MapsKt.getValue(getCurrentObject(), tag);
    }

    @Override
    public int decodeElementIndex(SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // −1 signals that there are no more elements. For an empty object, elementCount is 0, so
        // the first call already returns −1.
        if (this.currentIndex >= this.elementCount - 1) {
            return -1;
        }
        int i = this.currentIndex + 1;
        this.currentIndex = i;
        return i;
    }

    @Override
    public JsonObject getCurrentObject() {
        return this.currentObject;
    }
}
