package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.internal.JsonTreeDecoder;
import java.util.List;

public final class JsonMapDecoder extends JsonTreeDecoder {
    public final JsonObject currentObject;

    public final List keys;

    public final int elementCount;

    public int currentIndex;

    public JsonMapDecoder(Json json, JsonObject value) {
        super(json, value, null, null);
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(value, "value");
        this.currentObject = value;
        this.keys = CollectionsKt.toList((Iterable) getValue().keySet());
        this.elementCount = this.keys.size() * 2;
        this.currentIndex = -1;
    }

    // Even indices decode a key, odd indices the value stored under it
    @Override
    public String elementName(SerialDescriptor descriptor, int i) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return (String) this.keys.get(i / 2);
    }

    @Override
    public void endStructure(SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
    }

    @Override
    protected JsonElement currentElement(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        return this.currentIndex % 2 == 0 ? JsonElementKt.JsonPrimitive(tag) : (JsonElement) MapsKt.getValue(getValue(), tag);
    }

    @Override
    public int decodeElementIndex(SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        if (this.currentIndex >= this.elementCount - 1) {
            return -1;
        }
        int i = this.currentIndex + 1;
        this.currentIndex = i;
        return i;
    }

    @Override
    public JsonObject getValue() {
        return this.currentObject;
    }
}
