/*
 * Converts a LifeState and its assets, goals and promises to JSON text, and rebuilds a LifeState
 * from a PersonaState's stored strings. Goals, retired goals and promises share one array. They
 * are told apart by a "retired" flag, written only when true, and a "promise" flag, written on
 * every promise, and the three goal parsers filter on these flags. Parsing falls back step by
 * step: unreadable text becomes null, then an empty collection or a default value, and bad enum
 * names get a fixed fallback. A JSONException from the org.json calls leaves through
 * rethrowUnchecked.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializes and parses the life state for persistence.
 *
 * Every field is read with an explicit default via optXxx / optBoolean, so
 * missing fields fall back to their defaults and unknown keys are ignored.
 * No version number is stored.
 */
public final class GameStateJson {
    /**
     * The class has no other fields, so each method depends only on its arguments.
     */
    public static final GameStateJson INSTANCE = new GameStateJson();

    // ---- Serialize to JSON strings ----

    public final String serializeState(LifeState s) {
        try {
            // These key names match what parseState reads back from the needs JSON; renaming one
            // here silently resets that field to its default on the next load.
            final JSONObject o = new JSONObject();
            o.put("hunger", s.getHunger());
            o.put("energy", s.getEnergy());
            o.put("safety", s.getSafety());
            o.put("social", s.getSocial());
            o.put("healthValue", s.getHealthValue());
            o.put("lastHealthEvalDay", s.getLastHealthEvalDay());
            o.put("lastMealStreakDay", s.getLastMealStreakDay());
            o.put("sickDate", s.getSickDate());
            o.put("sickSeverity", s.getSickSeverity());
            o.put("sickUntilDay", s.getSickUntilDay());
            o.put("mealMissStreak", s.getMealMissStreak());
            o.put("yesterdayMealsCount", s.getYesterdayMealsCount());
            o.put("yesterdayWalkMeters", s.getYesterdayWalkMeters());
            o.put("todayWalkMeters", s.getTodayWalkMeters());
            o.put("yesterdayExerciseMinutes", s.getYesterdayExerciseMinutes());
            o.put("todayExerciseMinutes", s.getTodayExerciseMinutes());
            o.put("mealPlanSlot", s.getMealPlanSlot());
            o.put("mealPlanPlace", s.getMealPlanPlace());
            o.put("mealPlanDay", s.getMealPlanDay());
            o.put("mealPlanMadeAtMs", s.getMealPlanMadeAtMs());
            o.put("mealPlanUserJoined", s.isMealPlanUserJoined());
            o.put("energyBoost", s.getEnergyBoost());
            // The set is copied into a JSON array; toSetOfStrings later rebuilds it in order with
            // duplicates dropped.
            o.put("todayEatenPlaces", new JSONArray(s.getTodayEatenPlaces()));
            final JSONObject recentEatenPlacesJson = new JSONObject();
            // Each place maps to its integer count, e.g. {"cafe":2}; intValue unboxes the count,
            // so a null value in the map would throw NullPointerException.
            for (final java.util.Map.Entry<String, Integer> entry : ((java.util.Map<String, Integer>) s.getRecentEatenPlaces()).entrySet()) {
                recentEatenPlacesJson.put(entry.getKey(), entry.getValue().intValue());
            }
            o.put("recentEatenPlaces", recentEatenPlacesJson);
            o.put("heldCount", s.getHeldCount());
            o.put("dayPlanInnerVoice", s.getDayPlanInnerVoice());
            o.put("dayPlanTargetDate", s.getDayPlanTargetDate());
            return o.toString();
        } catch (JSONException e) {
            // Reached when put rejects a value, for example a NaN or infinite double need; the
            // JSONException propagates unwrapped but undeclared.
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Writes one object per asset in list order, storing enums by name() so parseAssets can
     * restore them with valueOf.
     */
    public final String serializeAssets(List<AssetItem> assets) {
        try {
            final JSONArray arr = new JSONArray();
            for (final AssetItem item : assets) {
                final JSONObject o = new JSONObject();
                o.put("", item.getId());
                o.put("kind", item.getKind().name());
                o.put("name", item.getName());
                o.put("value", item.getValue());
                o.put("tenure", item.getTenure().name());
                o.put("isHome", item.isHome());
                o.put("", item.getAoi());
                arr.put(o);
            }
            return arr.toString();
        } catch (JSONException e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * The retired mark comes from the parameter, not the goal, and it and the postpone count are
     * written only when set (true, above zero), so readers must treat a missing retired key as
     * false.
     */
    public final JSONObject goalToJson(GoalEntry g, boolean retired) throws JSONException {
        final JSONObject o = new JSONObject();
        o.put("", g.getId());
        o.put("title", g.getTitle());
        o.put("target", g.getTarget());
        o.put("progress", g.getProgress());
        o.put("", g.getDueDay());
        if (g.getPostponeCount() > 0) o.put("", g.getPostponeCount());
        if (retired) o.put("retired", true);
        return o;
    }

    /**
     * The order is active goals, then retired goals, then promises, but the parsers do not rely on
     * it, since each one filters on the retired and promise flags; a promise's done key appears
     * only when it is true.
     */
    public final String serializeGoals(List<GoalEntry> goals, List<GoalEntry> retired, List<PromiseEntry> promises) {
        try {
            final JSONArray arr = new JSONArray();
            for (final GoalEntry g : goals) arr.put(goalToJson(g, false));
            for (final GoalEntry g : retired) arr.put(goalToJson(g, true));
            for (final PromiseEntry p : promises) {
                final JSONObject o = new JSONObject();
                o.put("promise", true);
                o.put("", p.getId());
                o.put("text", p.getText());
                o.put("", p.getDueDay());
                o.put("created", p.getCreatedAt());
                if (p.isDone()) o.put("done", true);
                arr.put(o);
            }
            return arr.toString();
        } catch (JSONException e) {
            throw rethrowUnchecked(e);
        }
    }

    // ---- Parse from JSON strings ----

    public final LifeState parseState(PersonaState entity) {
        try {
            // Null or malformed needs text gives n == null, and then every needs argument takes
            // its default: hunger 0, energy, safety, social and health 1.0, yesterday's meal count
            // 3, other numbers 0, strings empty, and empty set and map.
            final JSONObject n = parseObject(entity.getLifeNeedsJson());

            // Parse all collection fields independently with fallback to empty.
            final JSONArray assetsArr = parseArray(entity.getLifeAssetsJson());
            // A null array becomes an empty list; a readable one loses any entry parseAssets
            // rejects and then goes through keepSingleHome.
            final List<AssetItem> assets = assetsArr != null ? parseAssets(assetsArr) : null;

            final JSONArray goalsArr = parseArray(entity.getLifeGoalsJson());
            final List<GoalEntry> activeGoals = goalsArr != null ? parseActiveGoals(goalsArr) : null;

            // The same goals text is parsed again for each filter, giving active goals, retired
            // goals and promises their own pass.
            final JSONArray retiredArr = parseArray(entity.getLifeGoalsJson());
            final List<GoalEntry> retiredGoals = retiredArr != null ? parseRetiredGoals(retiredArr) : null;

            final JSONArray promisesArr = parseArray(entity.getLifeGoalsJson());
            final List<PromiseEntry> promises = promisesArr != null ? parsePromises(promisesArr) : null;

            // Negative stored balances are clamped, e.g. cash -50 becomes 0 while 1200 stays 1200.
            final long cash = Math.max(entity.getLifeCash(), 0L);
            final long savings = Math.max(entity.getLifeSavings(), 0L);
            PresenceState presence;
            // valueOf throws for an unknown or null name, and any such failure falls back to IDLE.
            try {
                presence = PresenceState.valueOf(entity.getLifePresence());
            } catch (Throwable e) {
                presence = PresenceState.IDLE;
            }

            // The trailing mask 12288 lets the constructor fill in its defaults for the two fields passed as 0L and null.
            return new LifeState(
                cash,
                savings,
                presence,
                entity.getLifePositionAoi(),
                n != null ? n.optDouble("hunger", 0.0) : 0.0,
                n != null ? n.optDouble("energy", 1.0) : 1.0,
                n != null ? n.optDouble("safety", 1.0) : 1.0,
                n != null ? n.optDouble("social", 1.0) : 1.0,
                assets != null ? keepSingleHome(assets) : Collections.<AssetItem>emptyList(),
                activeGoals != null ? activeGoals : Collections.<GoalEntry>emptyList(),
                retiredGoals != null ? retiredGoals : Collections.<GoalEntry>emptyList(),
                promises != null ? promises : Collections.<PromiseEntry>emptyList(),
                0L,
                null,
                n != null ? n.optDouble("healthValue", 1.0) : 1.0,
                n != null ? n.optString("lastHealthEvalDay", "") : "",
                n != null ? n.optString("lastMealStreakDay", "") : "",
                n != null ? n.optString("sickDate", "") : "",
                n != null ? n.optInt("sickSeverity", 0) : 0,
                n != null ? n.optString("sickUntilDay", "") : "",
                n != null ? n.optInt("mealMissStreak", 0) : 0,
                n != null ? n.optInt("yesterdayMealsCount", 3) : 3,
                n != null ? n.optDouble("yesterdayWalkMeters", 0.0) : 0.0,
                n != null ? n.optDouble("todayWalkMeters", 0.0) : 0.0,
                n != null ? n.optInt("yesterdayExerciseMinutes", 0) : 0,
                n != null ? n.optInt("todayExerciseMinutes", 0) : 0,
                n != null ? n.optString("mealPlanSlot", "") : "",
                n != null ? n.optString("mealPlanPlace", "") : "",
                n != null ? n.optString("mealPlanDay", "") : "",
                n != null ? n.optLong("mealPlanMadeAtMs", 0L) : 0L,
                n != null && n.optBoolean("mealPlanUserJoined", false),
                n != null ? n.optDouble("energyBoost", 0.0) : 0.0,
                n != null && n.optJSONArray("todayEatenPlaces") != null
                    ? toSetOfStrings(n.optJSONArray("todayEatenPlaces"))
                    : Collections.<String>emptySet(),
                n != null && n.optJSONObject("recentEatenPlaces") != null
                    ? toStringIntMap(n.optJSONObject("recentEatenPlaces"))
                    : Collections.<String, Integer>emptyMap(),
                n != null ? n.optInt("heldCount", 0) : 0,
                n != null ? n.optString("dayPlanInnerVoice", "") : "",
                n != null ? n.optString("dayPlanTargetDate", "") : "",
                12288,
                0,
                null
            );
        } catch (JSONException e) {
            // Only the set and map helpers throw here: a recentEatenPlaces value that getInt
            // cannot read as an int fails the whole parse instead of falling back.
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Keeps one AssetItem for each element that is an object with a known kind. An unknown tenure
     * falls back to OWNED, and an exception from the AssetItem constructor drops only that entry.
     * Example: [validAsset, 5, assetWithUnknownKind] yields one item.
     */
    public final List<AssetItem> parseAssets(JSONArray arr) {
        final List<AssetItem> out = new ArrayList<>(arr.length());
        for (int i = 0; i < arr.length(); i++) {
            final JSONObject o = arr.optJSONObject(i);
            if (o == null) continue;
            ItemKind kind;
            try {
                // A missing or unknown kind name makes valueOf throw; kind then stays null and the
                // entry is skipped by the next check.
                kind = ItemKind.valueOf(o.optString("kind"));
            } catch (Throwable e) {
                kind = null;
            }
            if (kind == null) continue;
            OwnershipStatus tenure;
            try {
                tenure = OwnershipStatus.valueOf(o.optString("tenure"));
            } catch (Throwable e) {
                tenure = OwnershipStatus.OWNED;
            }
            AssetItem item;
            try {
                item = new AssetItem(
                    o.optString(""),
                    kind,
                    o.optString("name"),
                    o.optLong("value"),
                    tenure,
                    o.optBoolean("isHome"),
                    o.optString("", "")
                );
            } catch (Throwable e) {
                item = null;
            }
            if (item != null) out.add(item);
        }
        return out;
    }

    /** Parse active (non-retired) goals, skipping promises. */
    public final List<GoalEntry> parseActiveGoals(JSONArray arr) {
        // Missing target and progress read as 0.0, and a goal whose constructor throws is dropped
        // instead of failing the list.
        final List<GoalEntry> goals = new ArrayList<>(arr.length());
        for (int i = 0; i < arr.length(); i++) {
            final JSONObject o = arr.optJSONObject(i);
            if (o != null && !o.optBoolean("retired", false) && !o.optBoolean("promise", false)) {
                GoalEntry g;
                try {
                    g = new GoalEntry(
                        o.optString(""),
                        o.optString("title"),
                        o.optDouble("target", 0.0),
                        o.optDouble("progress", 0.0),
                        o.optString("", ""),
                        o.optInt("", 0)
                    );
                } catch (Throwable e) {
                    g = null;
                }
                if (g != null) goals.add(g);
            }
        }
        return goals;
    }

    /** Parse retired goals, skipping promises. */
    public final List<GoalEntry> parseRetiredGoals(JSONArray arr) {
        // Same construction as parseActiveGoals, but keeps only objects whose retired flag is
        // true; optBoolean with no default reads a missing flag as false, so goals written with
        // retired=false are excluded.
        final List<GoalEntry> goals = new ArrayList<>();
        for (int i = 0; i < arr.length(); i++) {
            final JSONObject o = arr.optJSONObject(i);
            if (o != null && o.optBoolean("retired") && !o.optBoolean("promise", false)) {
                GoalEntry g;
                try {
                    g = new GoalEntry(
                        o.optString(""),
                        o.optString("title"),
                        o.optDouble("target", 0.0),
                        o.optDouble("progress", 0.0),
                        o.optString("", ""),
                        o.optInt("", 0)
                    );
                } catch (Throwable e) {
                    g = null;
                }
                if (g != null) goals.add(g);
            }
        }
        return goals;
    }

    /** Parse promises. */
    public final List<PromiseEntry> parsePromises(JSONArray arr) {
        final List<PromiseEntry> promises = new ArrayList<>();
        for (int i = 0; i < arr.length(); i++) {
            final JSONObject o = arr.optJSONObject(i);
            // Only objects flagged as promises are read; those with an empty id or text are
            // dropped, and created defaults to 0 and done to false when absent.
            if (o == null || !o.optBoolean("promise", false)) continue;
            final String id = o.optString("", "");
            final String text = o.optString("text", "");
            if (!id.isEmpty() && !text.isEmpty()) {
                final String tag = o.optString("", "");
                final long created = o.optLong("created", 0L);
                final boolean done = o.optBoolean("done", false);
                promises.add(new PromiseEntry(id, text, tag, created, done));
            }
        }
        return promises;
    }

    /**
     * Enforce the "at most one home" invariant on a loaded assets list.
     *
     * The first home in list order is kept; every later home entry is copied
     * with isHome cleared and all other fields unchanged.
     */
    public final List<AssetItem> keepSingleHome(List<AssetItem> assets) {
        // With zero or one home, the input list itself is returned, not a copy. Otherwise a new
        // list is built: with homes at positions 1 and 3, position 3 becomes a copy with isHome
        // false, and the other positions hold the same objects.
        int homeCount = 0;
        for (AssetItem a : assets) if (a.isHome()) homeCount++;
        if (homeCount <= 1) return assets;

        boolean firstHomeSeen = false;
        List<AssetItem> out = new ArrayList<>(assets.size());
        for (AssetItem a : assets) {
            if (a.isHome()) {
                if (!firstHomeSeen) {
                    firstHomeSeen = true;
                    out.add(a);
                } else {
                    out.add(a.copy(a.getId(), a.getKind(), a.getName(), a.getValue(), a.getTenure(), false, a.getAoi()));
                }
            } else {
                out.add(a);
            }
        }
        return out;
    }

    /** Parses a JSON object, or returns null if the text cannot be parsed. */
    private static JSONObject parseObject(String json) {
        // Catching Throwable also maps a null argument to null, so callers need only a null check.
        try {
            return new JSONObject(json);
        } catch (Throwable e) {
            return null;
        }
    }

    /** Parses a JSON array, or returns null if the text cannot be parsed. */
    private static JSONArray parseArray(String json) {
        try {
            return new JSONArray(json);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Reads each element with getString and then deduplicates through a LinkedHashSet, so
     * ["a","b","a"] becomes {a, b} in first-seen order.
     */
    private static Set<String> toSetOfStrings(JSONArray arr) throws JSONException {
        final Collection<String> strings = new ArrayList<>(arr.length());
        for (int i = 0; i < arr.length(); i++) {
            strings.add(arr.getString(i));
        }
        return new LinkedHashSet<>(strings);
    }

    /**
     * Entries follow the order keys() yields; getInt throws JSONException for a value it cannot
     * read as an int, and that ends the caller's parse.
     */
    private static Map<String, Integer> toStringIntMap(JSONObject obj) throws JSONException {
        final Map<String, Integer> map = new LinkedHashMap<>();
        for (Iterator<String> keys = obj.keys(); keys.hasNext(); ) {
            final String key = keys.next();
            map.put(key, obj.getInt(key));
        }
        return map;
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased at runtime,
        // so the original checked exception is thrown as it is. The RuntimeException return type
        // only lets callers write throw rethrowUnchecked(e), so the compiler sees that the branch
        // ends.
        throw (T) thrown;
    }
}
