package unnamed;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.Json;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlin.TuplesKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SuggestionJsonCodec {
    public static final Companion Companion = new Companion(null);
    public static final Json json = JsonKt.Json(Json.Default, JsonConfigBlock.INSTANCE);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ActivitySpec parseSuggestion(JsonObject jsonObject) {
            List listO;
            int iIntValue;
            double dDoubleValue;
            double dDoubleValue2;
            double dDoubleValue3;
            int iIntValue2;
            if (jsonObject == null) {
                return null;
            }
            JsonElement jsonElement = (JsonElement) jsonObject.get("verb");
            JsonPrimitive jsonPrimitiveO = jsonElement != null ? JsonElementKt.getJsonPrimitive(jsonElement) : null;
            String strB = jsonPrimitiveO != null ? jsonPrimitiveO.getContent() : null;
            if (strB == null) {
                return null;
            }
            JsonElement jsonElement2 = (JsonElement) jsonObject.get("best_hours");
            Iterable iterableM = jsonElement2 != null ? JsonElementKt.getJsonArray(jsonElement2) : null;
            if (iterableM == null) {
                listO = CollectionsKt.emptyList();
            } else {
                ArrayList arrayList = new ArrayList();
                for (Object obj : iterableM) {
                    Integer numL = JsonElementKt.getIntOrNull(JsonElementKt.getJsonPrimitive((JsonElement) obj));
                    if (numL != null) {
                        arrayList.add(numL);
                    }
                }
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    int iIntValue3 = ((Number) it.next()).intValue();
                    arrayList2.add(TuplesKt.to(Integer.valueOf(iIntValue3), Integer.valueOf(iIntValue3)));
                }
                listO = arrayList2;
            }
            JsonElement jsonElement3 = (JsonElement) jsonObject.get("");
            JsonPrimitive jsonPrimitiveO2 = jsonElement3 != null ? JsonElementKt.getJsonPrimitive(jsonElement3) : null;
            String strB2 = jsonPrimitiveO2 != null ? jsonPrimitiveO2.getContent() : null;
            if (strB2 == null) {
                strB2 = strB;
            }
            JsonElement jsonElement4 = (JsonElement) jsonObject.get("price_level");
            JsonPrimitive jsonPrimitiveO3 = jsonElement4 != null ? JsonElementKt.getJsonPrimitive(jsonElement4) : null;
            Integer numL2 = jsonPrimitiveO3 != null ? JsonElementKt.getIntOrNull(jsonPrimitiveO3) : null;
            if (numL2 == null) {
                iIntValue = 0;
            } else {
                iIntValue = numL2.intValue();
            }
            JsonElement jsonElement5 = (JsonElement) jsonObject.get("duration_min");
            JsonPrimitive jsonPrimitiveO4 = jsonElement5 != null ? JsonElementKt.getJsonPrimitive(jsonElement5) : null;
            Integer numL3 = jsonPrimitiveO4 != null ? JsonElementKt.getIntOrNull(jsonPrimitiveO4) : null;
            if (numL3 == null) {
                iIntValue2 = 60;
            } else {
                iIntValue2 = numL3.intValue();
            }
            JsonElement jsonElement6 = (JsonElement) jsonObject.get("mood_delta");
            JsonPrimitive jsonPrimitiveO5 = jsonElement6 != null ? JsonElementKt.getJsonPrimitive(jsonElement6) : null;
            Double moodDelta = jsonPrimitiveO5 != null ? JsonElementKt.getDoubleOrNull(jsonPrimitiveO5) : null;
            dDoubleValue = moodDelta != null ? moodDelta.doubleValue() : 0.0d;
            JsonElement jsonElement7 = (JsonElement) jsonObject.get("energy_delta");
            JsonPrimitive jsonPrimitiveO6 = jsonElement7 != null ? JsonElementKt.getJsonPrimitive(jsonElement7) : null;
            Double energyDelta = jsonPrimitiveO6 != null ? JsonElementKt.getDoubleOrNull(jsonPrimitiveO6) : null;
            dDoubleValue2 = energyDelta != null ? energyDelta.doubleValue() : 0.0d;
            JsonElement jsonElement8 = (JsonElement) jsonObject.get("hunger_delta");
            JsonPrimitive jsonPrimitiveO7 = jsonElement8 != null ? JsonElementKt.getJsonPrimitive(jsonElement8) : null;
            Double hungerDelta = jsonPrimitiveO7 != null ? JsonElementKt.getDoubleOrNull(jsonPrimitiveO7) : null;
            dDoubleValue3 = hungerDelta != null ? hungerDelta.doubleValue() : 0.0d;
            return new ActivitySpec(strB, strB2, iIntValue, iIntValue2, dDoubleValue, dDoubleValue2, dDoubleValue3, listO, "", true);
        }
    }
}
