/*
 * Parses a pipe-separated text line into a WeatherSnapshot and pulls a number out of a temperature
 * string; both methods return null rather than throwing on unusable input.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class RecordParser {

    public static final RecordParser INSTANCE = new RecordParser();

    public final WeatherSnapshot parse(String text, long fetchedAtMs) {
        Intrinsics.checkNotNullParameter(text, "text");
        // No split limit, so every pipe splits: "a|b|c|d" gives four parts, and only the first
        // three are read.
        List parts = StringsKt.split(StringsKt.trim(text).toString(), new String[]{"|"}, false, 0);
        // Fewer than two parts, for example "a" alone, gives no snapshot.
        if (parts.size() < 2) {
            return null;
        }
        String first = StringsKt.trim((String) parts.get(0)).toString();
        String second = StringsKt.trim((String) parts.get(1)).toString();
        // An empty first field after trimming, as in " | b", also gives null; the second field may
        // be empty.
        if (first.length() == 0) {
            return null;
        }
        // The third field is optional, and when it is absent the snapshot gets an empty item list,
        // so "a|b" gives items [].
        String third = (String) CollectionsKt.getOrNull(parts, 2);
        String rest = third != null ? StringsKt.trim(third).toString() : null;
        if (rest == null) {
            rest = "";
        }
        List items;
        if (rest.length() > 0 && !Intrinsics.areEqual(rest, "")) {
            // At most one item results: the whole trimmed third field, which is dropped again if
            // it is empty.
            Iterable candidates = (Iterable) CollectionsKt.listOf(StringsKt.trim(StringsKt.removePrefix(rest, "")).toString());
            ArrayList nonEmpty = new ArrayList();
            for (Object candidate : candidates) {
                if (((String) candidate).length() > 0) {
                    nonEmpty.add(candidate);
                }
            }
            items = nonEmpty;
        } else {
            items = CollectionsKt.emptyList();
        }
        return new WeatherSnapshot(first, second, fetchedAtMs, items);
    }

    public final Double parseTemperature(String tempC) {
        Intrinsics.checkNotNullParameter(tempC, "tempC");
        String cleaned = StringsKt.removeSuffix(StringsKt.removeSuffix(StringsKt.trim(tempC).toString(), ""), "");
        // Only the first match is used; no match, or a match that does not parse as a double,
        // gives null.
        MatchResult match = new Regex("").find(cleaned, 0);
        if (match == null) {
            return null;
        }
        return StringsKt.toDoubleOrNull(match.getValue());
    }
}
