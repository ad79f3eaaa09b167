/*
 * Turns CityEvent values into a stored type name plus a JSON payload, and back. eventType gives
 * the name. eventFields builds the payload text by hand from key/value pairs through toObjectJson,
 * escaping strings with quote and nesting assets with assetToJson. parseEvent takes that name and
 * payload, plus a timestamp and id kept outside the payload, parses them with the shared json
 * instance and rebuilds the event through readString, readLong, readDouble and readAsset. On the
 * way back every failure ends in null rather than an exception; writing throws only for a subtype
 * it has no branch for.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class EventCodec {
    /**
     * In this class only parseEvent reads with this instance; writing never goes through it. Its
     * settings come from EventJsonSettings.
     */
    public static final Json json = JsonKt.Json(Json.Default, EventJsonSettings.INSTANCE);
    public static final EventCodec INSTANCE = new EventCodec();

    /**
     * parseEvent switches on exactly these strings, so renaming one makes already stored events of
     * that kind come back as null. A subtype with no branch ends in NoWhenBranchMatchedException,
     * so each new subtype needs a name here, a branch in eventFields and a case in parseEvent.
     */
    public final String eventType(CityEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        if (ev instanceof CityEvent.CashDelta) {
            return "CashDelta";
        }
        if (ev instanceof CityEvent.SavingsDelta) {
            return "SavingsDelta";
        }
        if (ev instanceof CityEvent.SpendRejected) {
            return "SpendRejected";
        }
        if (ev instanceof CityEvent.PresenceChange) {
            return "PresenceChange";
        }
        if (ev instanceof CityEvent.MoveStart) {
            return "MoveStart";
        }
        if (ev instanceof CityEvent.Arrive) {
            return "Arrive";
        }
        if (ev instanceof CityEvent.MoveCanceled) {
            return "MoveCanceled";
        }
        if (ev instanceof CityEvent.NeedSatisfy) {
            return "NeedSatisfy";
        }
        if (ev instanceof CityEvent.AssetAcquired) {
            return "AssetAcquired";
        }
        if (ev instanceof CityEvent.AssetSold) {
            return "AssetSold";
        }
        if (ev instanceof CityEvent.AssetSetHome) {
            return "AssetSetHome";
        }
        if (ev instanceof CityEvent.GoalProgress) {
            return "GoalProgress";
        }
        if (ev instanceof CityEvent.GoalAdded) {
            return "GoalAdded";
        }
        if (ev instanceof CityEvent.GoalRetired) {
            return "GoalRetired";
        }
        if (ev instanceof CityEvent.GoalPostponed) {
            return "GoalPostponed";
        }
        if (ev instanceof CityEvent.StatusNote) {
            return "StatusNote";
        }
        if (ev instanceof CityEvent.MoodNote) {
            return "MoodNote";
        }
        if (ev instanceof CityEvent.MoodImpulse) {
            return "MoodImpulse";
        }
        if (ev instanceof CityEvent.ArcStart) {
            return "ArcStart";
        }
        if (ev instanceof CityEvent.BusyStart) {
            return "BusyStart";
        }
        if (ev instanceof CityEvent.PromiseAdded) {
            return "PromiseAdded";
        }
        if (ev instanceof CityEvent.PromiseDone) {
            return "PromiseDone";
        }
        if (ev instanceof CityEvent.HealthEval) {
            return "HealthEval";
        }
        if (ev instanceof CityEvent.SickStart) {
            return "SickStart";
        }
        if (ev instanceof CityEvent.DailyRoll) {
            return "DailyRoll";
        }
        if (ev instanceof CityEvent.MealStreakRoll) {
            return "MealStreakRoll";
        }
        if (ev instanceof CityEvent.WalkAdd) {
            return "WalkAdd";
        }
        if (ev instanceof CityEvent.VisitPoi) {
            return "VisitPoi";
        }
        if (ev instanceof CityEvent.ExerciseDone) {
            return "ExerciseDone";
        }
        if (ev instanceof CityEvent.MealPlanned) {
            return "MealPlanned";
        }
        if (ev instanceof CityEvent.MealEaten) {
            return "MealEaten";
        }
        if (ev instanceof CityEvent.MealJoined) {
            return "MealJoined";
        }
        if (ev instanceof CityEvent.Stimulant) {
            return "Stimulant";
        }
        if (ev instanceof CityEvent.SocialEncounter) {
            return "SocialEncounter";
        }
        if (ev instanceof CityEvent.Eavesdropped) {
            return "Eavesdropped";
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Builds the payload as JSON object text. String fields go through quote. Numbers and booleans
     * go through String.valueOf, so they stay unquoted literals. The timestamp and id are not
     * written; the caller keeps them beside the payload and hands them back to parseEvent. Each
     * key must match the key parseEvent reads for the same type, for example MoodImpulse's
     * half-life under "hl".
     */
    public final String eventFields(CityEvent ev) {
        String objectJson;
        Intrinsics.checkNotNullParameter(ev, "ev");
        if (ev instanceof CityEvent.CashDelta) {
            // A CashDelta with delta -200 and reason rent yields the pairs delta to -200 and
            // reason to "rent" in quotes, which toObjectJson joins into one object.
            objectJson = toObjectJson(TuplesKt.to("delta", String.valueOf(((CityEvent.CashDelta) ev).getDelta())), TuplesKt.to("reason", quote(((CityEvent.CashDelta) ev).getReason())));
        } else if (ev instanceof CityEvent.SavingsDelta) {
            objectJson = toObjectJson(TuplesKt.to("delta", String.valueOf(((CityEvent.SavingsDelta) ev).getDelta())));
        } else if (ev instanceof CityEvent.SpendRejected) {
            objectJson = toObjectJson(TuplesKt.to("amount", String.valueOf(((CityEvent.SpendRejected) ev).getAmount())), TuplesKt.to("reason", quote(((CityEvent.SpendRejected) ev).getReason())));
        } else if (ev instanceof CityEvent.PresenceChange) {
            // Stored by enum constant name so that parseEvent can restore it with
            // PresenceState.valueOf. Renaming a constant makes payloads already written unreadable.
            objectJson = toObjectJson(TuplesKt.to("to", quote(((CityEvent.PresenceChange) ev).getTo().name())));
        } else if (ev instanceof CityEvent.MoveStart) {
            objectJson = toObjectJson(TuplesKt.to("toAoi", quote(((CityEvent.MoveStart) ev).getToAoi())), TuplesKt.to("mode", quote(((CityEvent.MoveStart) ev).getMode())), TuplesKt.to("etaSec", String.valueOf(((CityEvent.MoveStart) ev).getEtaSec())), TuplesKt.to("fromAoi", quote(((CityEvent.MoveStart) ev).getFromAoi())));
        } else if (ev instanceof CityEvent.Arrive) {
            objectJson = toObjectJson(TuplesKt.to("atAoi", quote(((CityEvent.Arrive) ev).getAtAoi())));
        } else if (ev instanceof CityEvent.MoveCanceled) {
            objectJson = toObjectJson(TuplesKt.to("toAoi", quote(((CityEvent.MoveCanceled) ev).getToAoi())), TuplesKt.to("progress", String.valueOf(((CityEvent.MoveCanceled) ev).getProgress())), TuplesKt.to("atAoi", quote(((CityEvent.MoveCanceled) ev).getAtAoi())));
        } else if (ev instanceof CityEvent.NeedSatisfy) {
            objectJson = toObjectJson(TuplesKt.to("need", quote(((CityEvent.NeedSatisfy) ev).getNeed())), TuplesKt.to("delta", String.valueOf(((CityEvent.NeedSatisfy) ev).getDelta())));
        } else if (ev instanceof CityEvent.AssetAcquired) {
            // The asset is nested as a whole object rather than a quoted string, and parseEvent
            // reads it back through readAsset.
            objectJson = toObjectJson(TuplesKt.to("asset", assetToJson(((CityEvent.AssetAcquired) ev).getAsset())));
        } else if (ev instanceof CityEvent.AssetSold) {
            objectJson = toObjectJson(TuplesKt.to("assetId", quote(((CityEvent.AssetSold) ev).getAssetId())));
        } else if (ev instanceof CityEvent.AssetSetHome) {
            objectJson = toObjectJson(TuplesKt.to("assetId", quote(((CityEvent.AssetSetHome) ev).getAssetId())));
        } else if (ev instanceof CityEvent.GoalProgress) {
            objectJson = toObjectJson(TuplesKt.to("goalId", quote(((CityEvent.GoalProgress) ev).getGoalId())), TuplesKt.to("delta", String.valueOf(((CityEvent.GoalProgress) ev).getDelta())));
        } else if (ev instanceof CityEvent.GoalAdded) {
            // The goal is flattened into the keys gid, title, target, progress and due. parseEvent
            // passes 0 for GoalEntry's last argument, so no other goal field is kept.
            objectJson = toObjectJson(TuplesKt.to("gid", quote(((CityEvent.GoalAdded) ev).getGoal().getId())), TuplesKt.to("title", quote(((CityEvent.GoalAdded) ev).getGoal().getTitle())), TuplesKt.to("target", String.valueOf(((CityEvent.GoalAdded) ev).getGoal().getTarget())), TuplesKt.to("progress", String.valueOf(((CityEvent.GoalAdded) ev).getGoal().getProgress())), TuplesKt.to("due", quote(((CityEvent.GoalAdded) ev).getGoal().getDueDay())));
        } else if (ev instanceof CityEvent.GoalRetired) {
            objectJson = toObjectJson(TuplesKt.to("goalId", quote(((CityEvent.GoalRetired) ev).getGoalId())), TuplesKt.to("title", quote(((CityEvent.GoalRetired) ev).getTitle())), TuplesKt.to("reason", quote(((CityEvent.GoalRetired) ev).getReason())));
        } else if (ev instanceof CityEvent.GoalPostponed) {
            objectJson = toObjectJson(TuplesKt.to("goalId", quote(((CityEvent.GoalPostponed) ev).getGoalId())), TuplesKt.to("title", quote(((CityEvent.GoalPostponed) ev).getTitle())), TuplesKt.to("old", quote(((CityEvent.GoalPostponed) ev).getOldDueDay())), TuplesKt.to("new", quote(((CityEvent.GoalPostponed) ev).getNewDueDay())));
        } else if (ev instanceof CityEvent.StatusNote) {
            objectJson = toObjectJson(TuplesKt.to("text", quote(((CityEvent.StatusNote) ev).getText())));
        } else if (ev instanceof CityEvent.MoodNote) {
            objectJson = toObjectJson(TuplesKt.to("text", quote(((CityEvent.MoodNote) ev).getText())));
        } else if (ev instanceof CityEvent.MoodImpulse) {
            objectJson = toObjectJson(TuplesKt.to("value", String.valueOf(((CityEvent.MoodImpulse) ev).getValue())), TuplesKt.to("desc", quote(((CityEvent.MoodImpulse) ev).getDesc())), TuplesKt.to("hl", String.valueOf(((CityEvent.MoodImpulse) ev).getHalfLifeMs())));
        } else if (ev instanceof CityEvent.ArcStart) {
            objectJson = toObjectJson(TuplesKt.to("kind", quote(((CityEvent.ArcStart) ev).getKind())), TuplesKt.to("name", quote(((CityEvent.ArcStart) ev).getName())), TuplesKt.to("dur", String.valueOf(((CityEvent.ArcStart) ev).getDurationDays())));
        } else if (ev instanceof CityEvent.BusyStart) {
            objectJson = toObjectJson(TuplesKt.to("until", String.valueOf(((CityEvent.BusyStart) ev).getUntilMs())), TuplesKt.to("label", quote(((CityEvent.BusyStart) ev).getLabel())));
        } else if (ev instanceof CityEvent.PromiseAdded) {
            // done is written unquoted as true or false, the only two texts parseEvent's strict
            // boolean read accepts.
            objectJson = toObjectJson(TuplesKt.to("pid", quote(((CityEvent.PromiseAdded) ev).getPromise().getId())), TuplesKt.to("text", quote(((CityEvent.PromiseAdded) ev).getPromise().getText())), TuplesKt.to("due", quote(((CityEvent.PromiseAdded) ev).getPromise().getDueDay())), TuplesKt.to("created", String.valueOf(((CityEvent.PromiseAdded) ev).getPromise().getCreatedAt())), TuplesKt.to("done", String.valueOf(((CityEvent.PromiseAdded) ev).getPromise().isDone())));
        } else if (ev instanceof CityEvent.PromiseDone) {
            objectJson = toObjectJson(TuplesKt.to("pid", quote(((CityEvent.PromiseDone) ev).getPromiseId())));
        } else if (ev instanceof CityEvent.HealthEval) {
            objectJson = toObjectJson(TuplesKt.to("health", String.valueOf(((CityEvent.HealthEval) ev).getHealthValue())), TuplesKt.to("day", quote(((CityEvent.HealthEval) ev).getEvalDay())));
        } else if (ev instanceof CityEvent.SickStart) {
            objectJson = toObjectJson(TuplesKt.to("severity", String.valueOf(((CityEvent.SickStart) ev).getSeverity())), TuplesKt.to("start", quote(((CityEvent.SickStart) ev).getStartDay())), TuplesKt.to("until", quote(((CityEvent.SickStart) ev).getUntilDay())));
        } else if (ev instanceof CityEvent.DailyRoll) {
            objectJson = toObjectJson(TuplesKt.to("ymeals", String.valueOf(((CityEvent.DailyRoll) ev).getYesterdayMealsCount())), TuplesKt.to("ywalk", String.valueOf(((CityEvent.DailyRoll) ev).getYesterdayWalkMeters())), TuplesKt.to("yex", String.valueOf(((CityEvent.DailyRoll) ev).getYesterdayExerciseMinutes())), TuplesKt.to("day", quote(((CityEvent.DailyRoll) ev).getRollDay())));
        } else if (ev instanceof CityEvent.MealStreakRoll) {
            objectJson = toObjectJson(TuplesKt.to("streak", String.valueOf(((CityEvent.MealStreakRoll) ev).getNewStreak())), TuplesKt.to("day", quote(((CityEvent.MealStreakRoll) ev).getRollDay())));
        } else if (ev instanceof CityEvent.WalkAdd) {
            objectJson = toObjectJson(TuplesKt.to("meters", String.valueOf(((CityEvent.WalkAdd) ev).getMeters())));
        } else if (ev instanceof CityEvent.VisitPoi) {
            objectJson = toObjectJson(TuplesKt.to("poiId", quote(((CityEvent.VisitPoi) ev).getPoiId())), TuplesKt.to("poiName", quote(((CityEvent.VisitPoi) ev).getPoiName())), TuplesKt.to("verb", quote(((CityEvent.VisitPoi) ev).getVerb())), TuplesKt.to("zh", quote(((CityEvent.VisitPoi) ev).getZh())), TuplesKt.to("mood", String.valueOf(((CityEvent.VisitPoi) ev).getMoodDelta())), TuplesKt.to("energy", String.valueOf(((CityEvent.VisitPoi) ev).getEnergyDelta())), TuplesKt.to("hunger", String.valueOf(((CityEvent.VisitPoi) ev).getHungerDelta())), TuplesKt.to("cash", String.valueOf(((CityEvent.VisitPoi) ev).getCashDelta())), TuplesKt.to("dur", String.valueOf(((CityEvent.VisitPoi) ev).getDurationMin())));
        } else if (ev instanceof CityEvent.ExerciseDone) {
            objectJson = toObjectJson(TuplesKt.to("minutes", String.valueOf(((CityEvent.ExerciseDone) ev).getMinutes())));
        } else if (ev instanceof CityEvent.MealPlanned) {
            objectJson = toObjectJson(TuplesKt.to("slot", quote(((CityEvent.MealPlanned) ev).getSlot())), TuplesKt.to("place", quote(((CityEvent.MealPlanned) ev).getPlace())), TuplesKt.to("day", quote(((CityEvent.MealPlanned) ev).getDay())));
        } else if (ev instanceof CityEvent.MealEaten) {
            // An empty place is written as the meal's what. A meal with place empty and what
            // noodles is therefore stored, and read back, with place noodles; the empty place does
            // not survive the round trip.
            objectJson = toObjectJson(TuplesKt.to("slot", quote(((CityEvent.MealEaten) ev).getSlot())), TuplesKt.to("day", quote(((CityEvent.MealEaten) ev).getDay())), TuplesKt.to("what", quote(((CityEvent.MealEaten) ev).getWhat())), TuplesKt.to("place", quote(((CityEvent.MealEaten) ev).getPlace().length() == 0 ? ((CityEvent.MealEaten) ev).getWhat() : ((CityEvent.MealEaten) ev).getPlace())));
        } else if (ev instanceof CityEvent.MealJoined) {
            objectJson = toObjectJson(TuplesKt.to("slot", quote(((CityEvent.MealJoined) ev).getSlot())), TuplesKt.to("day", quote(((CityEvent.MealJoined) ev).getDay())));
        } else if (ev instanceof CityEvent.Stimulant) {
            objectJson = toObjectJson(TuplesKt.to("boost", String.valueOf(((CityEvent.Stimulant) ev).getBoost())));
        } else if (ev instanceof CityEvent.SocialEncounter) {
            // dialogueJson goes in as a quoted string, not as nested JSON. quote escapes its inner
            // quotes, and parseEvent's readString returns the same text.
            objectJson = toObjectJson(TuplesKt.to("withAgent", quote(((CityEvent.SocialEncounter) ev).getWithAgent())), TuplesKt.to("withName", quote(((CityEvent.SocialEncounter) ev).getWithName())), TuplesKt.to("withLabel", quote(((CityEvent.SocialEncounter) ev).getWithLabel())), TuplesKt.to("location", quote(((CityEvent.SocialEncounter) ev).getLocation())), TuplesKt.to("summary", quote(((CityEvent.SocialEncounter) ev).getSummary())), TuplesKt.to("dialogueJson", quote(((CityEvent.SocialEncounter) ev).getDialogueJson())));
        } else {
            // Reached only by a subtype none of the branches above names.
            if (!(ev instanceof CityEvent.Eavesdropped)) {
                throw new NoWhenBranchMatchedException();
            }
            objectJson = toObjectJson(TuplesKt.to("otherAgentId", quote(((CityEvent.Eavesdropped) ev).getOtherAgentId())), TuplesKt.to("otherAgentName", quote(((CityEvent.Eavesdropped) ev).getOtherAgentName())), TuplesKt.to("otherAgentLabel", quote(((CityEvent.Eavesdropped) ev).getOtherAgentLabel())), TuplesKt.to("location", quote(((CityEvent.Eavesdropped) ev).getLocation())), TuplesKt.to("summary", quote(((CityEvent.Eavesdropped) ev).getSummary())), TuplesKt.to("source", quote(((CityEvent.Eavesdropped) ev).getSource())), TuplesKt.to("userAlias", quote(((CityEvent.Eavesdropped) ev).getUserAlias())), TuplesKt.to("dialogueJson", quote(((CityEvent.Eavesdropped) ev).getDialogueJson())));
        }
        return objectJson;
    }

    /**
     * Rebuilds the event from the name eventType gave and the payload eventFields wrote. It
     * returns null for an unknown name, malformed text, a value of the wrong shape, an unknown
     * enum name or a GoalAdded without a positive target. Missing keys read as 0, 0.0, an empty
     * string or false, so a payload that lacks a key still parses.
     */
    public final CityEvent parseEvent(String type, String payload, long timestamp, String id) {
        Object parsed;
        Object result;
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(payload, "payload");
        Intrinsics.checkNotNullParameter(id, "id");
        try {
            // parseToJsonElement throws on malformed text, and getJsonObject throws when the root
            // is an array or a primitive. Both are captured as a Result.Failure instead of
            // escaping.
            parsed = JsonElementKt.getJsonObject(json.parseToJsonElement(payload));
        } catch (Throwable th) {
            parsed = ResultKt.createFailure(th);
        }
        // A payload that is not a JSON object yields no event
        JsonObject jsonObject = (JsonObject) ((parsed instanceof Result.Failure) ? null : parsed);
        if (jsonObject == null) {
            return null;
        }
        // The read helpers throw when a value has the wrong shape, for example a nested object
        // where a number belongs. The catch at the end turns any throw from this block into a null
        // event.
        try {
            CityEvent event;
            // Each case reads the keys eventFields writes for the same type. The timestamp and id
            // always come from the arguments.
            switch (type) {
                case "Stimulant":
                    event = new CityEvent.Stimulant(readDouble(jsonObject, "boost"), timestamp, id);
                    break;
                case "GoalAdded": {
                    // A target that is missing (read as 0.0), zero, negative or NaN fails the > 0
                    // test, and the whole event becomes null. Target -5.0 gives null; target 3.0
                    // gives a goal with target 3.0.
                    String gid = readString(jsonObject, "gid");
                    String title = readString(jsonObject, "title");
                    double target = readDouble(jsonObject, "target");
                    Double positiveTarget = Double.valueOf(target);
                    if (!(target > 0.0d)) {
                        positiveTarget = null;
                    }
                    if (positiveTarget == null) {
                        return null;
                    }
                    event = new CityEvent.GoalAdded(new GoalEntry(gid, title, positiveTarget.doubleValue(), readDouble(jsonObject, "progress"), readString(jsonObject, "due"), 0), timestamp, id);
                    break;
                }
                case "BusyStart":
                    event = new CityEvent.BusyStart(readLong(jsonObject, "until"), readString(jsonObject, "label"), timestamp, id);
                    break;
                case "MoveCanceled":
                    event = new CityEvent.MoveCanceled(readString(jsonObject, "toAoi"), readDouble(jsonObject, "progress"), readString(jsonObject, "atAoi"), timestamp, id);
                    break;
                case "HealthEval":
                    event = new CityEvent.HealthEval(readDouble(jsonObject, "health"), readString(jsonObject, "day"), timestamp, id);
                    break;
                case "MoodImpulse":
                    event = new CityEvent.MoodImpulse(readDouble(jsonObject, "value"), readString(jsonObject, "desc"), readLong(jsonObject, "hl"), timestamp, id);
                    break;
                case "MoodNote":
                    event = new CityEvent.MoodNote(readString(jsonObject, "text"), timestamp, id);
                    break;
                case "MoveStart":
                    event = new CityEvent.MoveStart(readString(jsonObject, "toAoi"), readString(jsonObject, "mode"), readLong(jsonObject, "etaSec"), readString(jsonObject, "fromAoi"), timestamp, id);
                    break;
                case "MealStreakRoll":
                    // Int fields are written from ints, so narrowing the long back with (int)
                    // returns the stored number; the cast keeps only the low 32 bits of larger
                    // values.
                    event = new CityEvent.MealStreakRoll((int) readLong(jsonObject, "streak"), readString(jsonObject, "day"), timestamp, id);
                    break;
                case "MealPlanned":
                    event = new CityEvent.MealPlanned(readString(jsonObject, "slot"), readString(jsonObject, "place"), readString(jsonObject, "day"), timestamp, id);
                    break;
                case "AssetAcquired": {
                    // A missing asset key gives null here. An asset that is present but not an
                    // object makes getJsonObject throw, and the catch below turns that into null
                    // as well.
                    JsonElement assetElement = jsonObject.get("asset");
                    if (assetElement != null) {
                        JsonObject assetObject = JsonElementKt.getJsonObject(assetElement);
                        if (assetObject != null) {
                            event = new CityEvent.AssetAcquired(readAsset(assetObject), timestamp, id);
                            break;
                        }
                    }
                    return null;
                }
                case "MealEaten": {
                    String slot = readString(jsonObject, "slot");
                    String day = readString(jsonObject, "day");
                    String what = readString(jsonObject, "what");
                    JsonElement placeElement = jsonObject.get("place");
                    JsonPrimitive placePrimitive;
                    String place;
                    // Without a place, the meal itself stands in for it
                    if (placeElement == null || (placePrimitive = JsonElementKt.getJsonPrimitive(placeElement)) == null || (place = placePrimitive.getContent()) == null) {
                        place = readString(jsonObject, "what");
                    }
                    event = new CityEvent.MealEaten(slot, day, what, place, timestamp, id);
                    break;
                }
                case "ArcStart":
                    event = new CityEvent.ArcStart(readString(jsonObject, "kind"), readString(jsonObject, "name"), (int) readLong(jsonObject, "dur"), timestamp, id);
                    break;
                case "Arrive":
                    event = new CityEvent.Arrive(readString(jsonObject, "atAoi"), timestamp, id);
                    break;
                case "AssetSetHome":
                    event = new CityEvent.AssetSetHome(readString(jsonObject, "assetId"), timestamp, id);
                    break;
                case "PromiseAdded": {
                    String pid = readString(jsonObject, "pid");
                    String text = readString(jsonObject, "text");
                    String due = readString(jsonObject, "due");
                    long created = readLong(jsonObject, "created");
                    JsonElement doneElement = jsonObject.get("done");
                    JsonPrimitive donePrimitive;
                    String doneContent;
                    Boolean doneOrNull;
                    // Only the exact texts true and false count. A missing key or any other
                    // content, such as yes or TRUE, leaves done false.
                    boolean done = (doneElement == null || (donePrimitive = JsonElementKt.getJsonPrimitive(doneElement)) == null || (doneContent = donePrimitive.getContent()) == null || (doneOrNull = StringsKt.toBooleanStrictOrNull(doneContent)) == null) ? false : doneOrNull.booleanValue();
                    event = new CityEvent.PromiseAdded(new PromiseEntry(pid, text, due, created, done), timestamp, id);
                    break;
                }
                case "GoalRetired":
                    event = new CityEvent.GoalRetired(readString(jsonObject, "goalId"), readString(jsonObject, "title"), readString(jsonObject, "reason"), timestamp, id);
                    break;
                case "SocialEncounter":
                    event = new CityEvent.SocialEncounter(readString(jsonObject, "withAgent"), readString(jsonObject, "withName"), readString(jsonObject, "withLabel"), readString(jsonObject, "location"), readString(jsonObject, "summary"), readString(jsonObject, "dialogueJson"), timestamp, id);
                    break;
                case "SickStart":
                    event = new CityEvent.SickStart((int) readLong(jsonObject, "severity"), readString(jsonObject, "start"), readString(jsonObject, "until"), timestamp, id);
                    break;
                case "GoalPostponed":
                    event = new CityEvent.GoalPostponed(readString(jsonObject, "goalId"), readString(jsonObject, "title"), readString(jsonObject, "old"), readString(jsonObject, "new"), timestamp, id);
                    break;
                case "DailyRoll":
                    event = new CityEvent.DailyRoll((int) readLong(jsonObject, "ymeals"), readDouble(jsonObject, "ywalk"), (int) readLong(jsonObject, "yex"), readString(jsonObject, "day"), timestamp, id);
                    break;
                case "PresenceChange":
                    // valueOf throws for a name that no PresenceState constant has, which gives a
                    // null event through the catch below.
                    event = new CityEvent.PresenceChange(PresenceState.valueOf(readString(jsonObject, "to")), timestamp, id);
                    break;
                case "Eavesdropped":
                    event = new CityEvent.Eavesdropped(readString(jsonObject, "otherAgentId"), readString(jsonObject, "otherAgentName"), readString(jsonObject, "otherAgentLabel"), readString(jsonObject, "location"), readString(jsonObject, "summary"), readString(jsonObject, "source"), readString(jsonObject, "userAlias"), readString(jsonObject, "dialogueJson"), timestamp, id);
                    break;
                case "MealJoined":
                    event = new CityEvent.MealJoined(readString(jsonObject, "slot"), readString(jsonObject, "day"), timestamp, id);
                    break;
                case "SavingsDelta":
                    event = new CityEvent.SavingsDelta(readLong(jsonObject, "delta"), timestamp, id);
                    break;
                case "PromiseDone":
                    event = new CityEvent.PromiseDone(readString(jsonObject, "pid"), timestamp, id);
                    break;
                case "ExerciseDone":
                    event = new CityEvent.ExerciseDone((int) readLong(jsonObject, "minutes"), timestamp, id);
                    break;
                case "VisitPoi":
                    // cash is read as a whole number, the mood, energy and hunger deltas as
                    // doubles, and dur is narrowed to an int.
                    event = new CityEvent.VisitPoi(readString(jsonObject, "poiId"), readString(jsonObject, "poiName"), readString(jsonObject, "verb"), readString(jsonObject, "zh"), readDouble(jsonObject, "mood"), readDouble(jsonObject, "energy"), readDouble(jsonObject, "hunger"), readLong(jsonObject, "cash"), (int) readLong(jsonObject, "dur"), timestamp, id);
                    break;
                case "NeedSatisfy":
                    event = new CityEvent.NeedSatisfy(readString(jsonObject, "need"), readDouble(jsonObject, "delta"), timestamp, id);
                    break;
                case "CashDelta":
                    event = new CityEvent.CashDelta(readLong(jsonObject, "delta"), readString(jsonObject, "reason"), timestamp, id);
                    break;
                case "AssetSold":
                    event = new CityEvent.AssetSold(readString(jsonObject, "assetId"), timestamp, id);
                    break;
                case "StatusNote":
                    event = new CityEvent.StatusNote(readString(jsonObject, "text"), timestamp, id);
                    break;
                case "SpendRejected":
                    event = new CityEvent.SpendRejected(readLong(jsonObject, "amount"), readString(jsonObject, "reason"), timestamp, id);
                    break;
                case "WalkAdd":
                    event = new CityEvent.WalkAdd(readDouble(jsonObject, "meters"), timestamp, id);
                    break;
                case "GoalProgress":
                    event = new CityEvent.GoalProgress(readString(jsonObject, "goalId"), readDouble(jsonObject, "delta"), timestamp, id);
                    break;
                // Names eventType never returns also give null, so a foreign or misspelled type is
                // skipped rather than rejected.
                default:
                    event = null;
                    break;
            }
            result = event;
        } catch (Throwable th) {
            // Catches any throw from the cases above, including enum lookups inside readAsset, and
            // records it as a failure.
            result = ResultKt.createFailure(th);
        }
        // A failure becomes null. So does a case that returned null early or the default case.
        return (CityEvent) ((result instanceof Result.Failure) ? null : result);
    }

    /**
     * kind and tenure are written by enum constant name, because readAsset restores them with
     * valueOf. value goes in as an unquoted number and isHome as true or false. readAsset looks
     * keys up by name, so their order here does not matter.
     */
    public final String assetToJson(AssetItem asset) {
        return toObjectJson(TuplesKt.to("id", quote(asset.getId())), TuplesKt.to("kind", quote(asset.getKind().name())), TuplesKt.to("name", quote(asset.getName())), TuplesKt.to("value", String.valueOf(asset.getValue())), TuplesKt.to("tenure", quote(asset.getTenure().name())), TuplesKt.to("isHome", String.valueOf(asset.isHome())), TuplesKt.to("aoi", quote(asset.getAoi())));
    }

    /**
     * Joins the pairs with commas between braces, so an empty argument list gives {}. A limit of
     * -1 means no pair is cut off, so the "..." marker never appears. PairFormatter renders each
     * pair, and nothing here quotes the second value, so callers must already pass it as JSON
     * text: a quoted string, a number or a nested object.
     */
    public final String toObjectJson(Pair... pairs) {
        return ArraysKt.joinToString(pairs, ",", "{", "}", -1, "...", PairFormatter.INSTANCE);
    }

    // Encodes a string as a quoted JSON string literal
    public final String quote(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append('\"');
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            // An unescaped quote would end the literal early and a bare backslash would start a
            // false escape; the text a"b becomes "a\"b".
            if (charAt == '\"') {
                sb.append("\\\"");
            } else if (charAt == '\\') {
                sb.append("\\\\");
            } else if (charAt == '\n') {
                sb.append("\\n");
            } else if (charAt == '\r') {
                sb.append("\\r");
            } else if (charAt == '\t') {
                sb.append("\\t");
            } else if (Intrinsics.compare((int) charAt, 32) < 0) {
                sb.append("\\u");
                String hex = Integer.toString(charAt, CharsKt.checkRadix(16));
                Intrinsics.checkNotNullExpressionValue(hex, "toString(...)");
                sb.append(StringsKt.padStart(hex, 4, '0'));
            } else {
                sb.append(charAt);
            }
        }
        String quoted = sb.append('\"').toString();
        Intrinsics.checkNotNullExpressionValue(quoted, "toString(...)");
        return quoted;
    }

    /**
     * Reverses assetToJson. valueOf throws for an unknown kind or tenure name; when parseEvent is
     * the caller, that becomes a null event. A missing isHome reads as false and a missing aoi as
     * an empty string, so assets stored without those keys still load.
     */
    public final AssetItem readAsset(JsonObject jsonObject) {
        JsonPrimitive homePrimitive;
        String homeContent;
        Boolean homeOrNull;
        JsonPrimitive aoiPrimitive;
        String aoi;
        String id = readString(jsonObject, "id");
        ItemKind kind = ItemKind.valueOf(readString(jsonObject, "kind"));
        String name = readString(jsonObject, "name");
        long value = readLong(jsonObject, "value");
        OwnershipStatus tenure = OwnershipStatus.valueOf(readString(jsonObject, "tenure"));
        JsonElement homeElement = jsonObject.get("isHome");
        boolean isHome = (homeElement == null || (homePrimitive = JsonElementKt.getJsonPrimitive(homeElement)) == null || (homeContent = homePrimitive.getContent()) == null || (homeOrNull = StringsKt.toBooleanStrictOrNull(homeContent)) == null) ? false : homeOrNull.booleanValue();
        JsonElement aoiElement = jsonObject.get("aoi");
        if (aoiElement == null || (aoiPrimitive = JsonElementKt.getJsonPrimitive(aoiElement)) == null || (aoi = aoiPrimitive.getContent()) == null) {
            aoi = "";
        }
        return new AssetItem(id, kind, name, value, tenure, isHome, aoi);
    }

    /**
     * Returns 0 when the key is absent. A present value must be a primitive holding a whole
     * number: 12 gives 12, while a fraction, object or array throws.
     */
    public final long readLong(JsonObject jsonObject, String str) {
        JsonPrimitive primitive;
        JsonElement jsonElement = jsonObject.get(str);
        return (jsonElement == null || (primitive = JsonElementKt.getJsonPrimitive(jsonElement)) == null) ? 0L : JsonElementKt.getLong(primitive);
    }

    /**
     * Returns 0.0 when the key is absent; a whole number such as 3 reads as 3.0, and an object or
     * array throws.
     */
    public final double readDouble(JsonObject jsonObject, String str) {
        JsonPrimitive primitive;
        JsonElement jsonElement = jsonObject.get(str);
        return (jsonElement == null || (primitive = JsonElementKt.getJsonPrimitive(jsonElement)) == null) ? 0.0d : JsonElementKt.getDouble(primitive);
    }

    /**
     * Returns an empty string when the key is absent. A number comes back as its text, so 12 gives
     * the string 12, because the primitive's content is taken without checking that it was a JSON
     * string.
     */
    public final String readString(JsonObject jsonObject, String str) {
        JsonPrimitive primitive;
        String content;
        JsonElement jsonElement = jsonObject.get(str);
        return (jsonElement == null || (primitive = JsonElementKt.getJsonPrimitive(jsonElement)) == null || (content = primitive.getContent()) == null) ? "" : content;
    }
}
