package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RecordParser {

    public static final RecordParser INSTANCE = new RecordParser();

    public final WeatherSnapshot parse(String text, long fetchedAtMs) {
        Checks.checkParam(text, "text");
        List parts = StringUtils.split(StringUtils.trim(text).toString(), new String[]{"|"}, false, 0, 6, null);
        if (parts.size() < 2) {
            return null;
        }
        String first = StringUtils.trim((String) parts.get(0)).toString();
        String second = StringUtils.trim((String) parts.get(1)).toString();
        if (first.length() == 0) {
            return null;
        }
        String third = (String) ListUtils.getOrNull(parts, 2);
        String rest = third != null ? StringUtils.trim(third).toString() : null;
        if (rest == null) {
            rest = "";
        }
        List items;
        if (rest.length() > 0 && !Checks.areEqual(rest, "")) {
            Iterable candidates = (Iterable) ListFactory.listOf(StringUtils.trim(StringUtils.removePrefix(rest, "")).toString());
            ArrayList nonEmpty = new ArrayList();
            for (Object candidate : candidates) {
                if (((String) candidate).length() > 0) {
                    nonEmpty.add(candidate);
                }
            }
            items = nonEmpty;
        } else {
            items = ListDefaults.emptyList();
        }
        return new WeatherSnapshot(first, second, fetchedAtMs, items);
    }

    public final Double parseTemperature(String tempC) {
        Checks.checkParam(tempC, "tempC");
        String cleaned = StringUtils.removeSuffix(StringUtils.removeSuffix(StringUtils.trim(tempC).toString(), ""), "");
        TextMatch match = new TextPattern("").find(cleaned);
        if (match == null) {
            return null;
        }
        return StringNumbers.toDoubleOrNull(match.getValue());
    }
}
