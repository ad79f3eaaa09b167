/*
 * Turns one JSON object describing a suggested activity into an ActivitySpec. Each field is read
 * leniently: a missing entry, or a primitive that does not parse as the expected number, falls
 * back to a default. Only a null object or a missing verb yields null. The shared json instance
 * starts from the default Json and applies JsonConfigBlock, so unknown keys are ignored.
 */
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
            List hours;
            int priceTier;
            double mood;
            double energy;
            double hunger;
            int durationMin;
            // A null object means no suggestion, so null is returned rather than a partly filled
            // spec.
            if (jsonObject == null) {
                return null;
            }
            JsonElement jsonElement = jsonObject.get("verb");
            JsonPrimitive verbPrimitive = jsonElement != null ? JsonElementKt.getJsonPrimitive(jsonElement) : null;
            String verb = verbPrimitive != null ? verbPrimitive.getContent() : null;
            // The verb is the one required field. Without it, no spec is built.
            if (verb == null) {
                return null;
            }
            // Each hour that reads as an int is kept, and other primitives are dropped. Every kept
            // hour becomes a pair (h, h): [9, "x", 18] gives [(9, 9), (18, 18)]. A missing entry
            // gives an empty list.
            JsonElement jsonElement2 = jsonObject.get("best_hours");
            Iterable bestHours = jsonElement2 != null ? JsonElementKt.getJsonArray(jsonElement2) : null;
            if (bestHours == null) {
                hours = CollectionsKt.emptyList();
            } else {
                ArrayList hourValues = new ArrayList();
                for (Object obj : bestHours) {
                    Integer hour = JsonElementKt.getIntOrNull(JsonElementKt.getJsonPrimitive((JsonElement) obj));
                    if (hour != null) {
                        hourValues.add(hour);
                    }
                }
                // The pair list is presized to the number of valid hours.
                ArrayList hourPairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(hourValues, 10));
                Iterator it = hourValues.iterator();
                while (it.hasNext()) {
                    int hourValue = ((Number) it.next()).intValue();
                    hourPairs.add(TuplesKt.to(Integer.valueOf(hourValue), Integer.valueOf(hourValue)));
                }
                hours = hourPairs;
            }
            JsonElement jsonElement3 = jsonObject.get("");
            JsonPrimitive labelPrimitive = jsonElement3 != null ? JsonElementKt.getJsonPrimitive(jsonElement3) : null;
            String label = labelPrimitive != null ? labelPrimitive.getContent() : null;
            // When the label entry is absent, the verb doubles as the label.
            if (label == null) {
                label = verb;
            }
            JsonElement jsonElement4 = jsonObject.get("price_level");
            JsonPrimitive pricePrimitive = jsonElement4 != null ? JsonElementKt.getJsonPrimitive(jsonElement4) : null;
            Integer priceLevel = pricePrimitive != null ? JsonElementKt.getIntOrNull(pricePrimitive) : null;
            // A missing or non-integer price level defaults to tier 0.
            if (priceLevel == null) {
                priceTier = 0;
            } else {
                priceTier = priceLevel.intValue();
            }
            JsonElement jsonElement5 = jsonObject.get("duration_min");
            JsonPrimitive durationPrimitive = jsonElement5 != null ? JsonElementKt.getJsonPrimitive(jsonElement5) : null;
            Integer duration = durationPrimitive != null ? JsonElementKt.getIntOrNull(durationPrimitive) : null;
            // A missing or non-integer duration defaults to 60. "90" gives 90, while 90.5 fails
            // the int parse and also gives 60.
            if (duration == null) {
                durationMin = 60;
            } else {
                durationMin = duration.intValue();
            }
            JsonElement jsonElement6 = jsonObject.get("mood_delta");
            JsonPrimitive moodPrimitive = jsonElement6 != null ? JsonElementKt.getJsonPrimitive(jsonElement6) : null;
            Double moodDelta = moodPrimitive != null ? JsonElementKt.getDoubleOrNull(moodPrimitive) : null;
            // A missing or non-numeric delta contributes 0.0. The same rule applies to energy and
            // hunger below.
            mood = moodDelta != null ? moodDelta.doubleValue() : 0.0d;
            JsonElement jsonElement7 = jsonObject.get("energy_delta");
            JsonPrimitive energyPrimitive = jsonElement7 != null ? JsonElementKt.getJsonPrimitive(jsonElement7) : null;
            Double energyDelta = energyPrimitive != null ? JsonElementKt.getDoubleOrNull(energyPrimitive) : null;
            energy = energyDelta != null ? energyDelta.doubleValue() : 0.0d;
            JsonElement jsonElement8 = jsonObject.get("hunger_delta");
            JsonPrimitive hungerPrimitive = jsonElement8 != null ? JsonElementKt.getJsonPrimitive(jsonElement8) : null;
            Double hungerDelta = hungerPrimitive != null ? JsonElementKt.getDoubleOrNull(hungerPrimitive) : null;
            hunger = hungerDelta != null ? hungerDelta.doubleValue() : 0.0d;
            // The last two constructor arguments are the same for every parsed suggestion.
            return new ActivitySpec(verb, label, priceTier, durationMin, mood, energy, hunger, hours, "", true);
        }
    }
}
