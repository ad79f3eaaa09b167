package unnamed;

import kotlin.text.Regex;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import java.util.Iterator;
import java.util.List;

/**
 * Strips common PII patterns (phone, ID card, email, bank card, IP) and known names from text.
 */
public final class PiiRedactor {

    public static final PiiRedactor INSTANCE = new PiiRedactor();

    /**
     * Order matters: the 11-digit mobile rule and the 18-character ID rule run before the 16–19
     * digit card rule, so those numbers get their own labels. Digit lookarounds stop matches
     * inside longer digit runs.
     */
    public static final List patterns = CollectionsKt.listOf(new Pair[]{
            TuplesKt.to(new Regex("(?<!\\d)1[3-9]\\d{9}(?!\\d)"), "[手机号]"), // China mobile numbers
            TuplesKt.to(new Regex("(?<!\\d)\\d{17}[\\dXx](?!\\d)"), "[身份证号]"), // Resident ID card
            TuplesKt.to(new Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}"), "[邮箱]"), // Email
            TuplesKt.to(new Regex("(?<!\\d)\\d{16,19}(?!\\d)"), "[卡号]"), // Bank card number
            TuplesKt.to(new Regex("(?<!\\d)(?:\\d{1,3}\\.){3}\\d{1,3}(?!\\d)"), "[IP]") // IPv4
    });

    /** @param names names of at least two characters are replaced by plain string matching before the regex patterns are applied */
    public final String redact(String text, List<String> names) {
        // Empty text is returned unchanged.
        if (text.length() == 0) {
            return text;
        }
        String result = text;
        Iterator iterator = names.iterator();
        while (iterator.hasNext()) {
            String name = StringsKt.trim((String) iterator.next()).toString();
            // Names are trimmed; shorter than two characters after trimming are skipped, so single
            // characters are never blanked across the text.
            if (name.length() >= 2 && StringsKt.contains(result, name, false)) {
                result = StringsKt.replace(result, name, "[名字]", false);
            }
        }

        Iterator patternIterator = patterns.iterator();
        while (patternIterator.hasNext()) {
            Pair pair = (Pair) patternIterator.next();

            result = ((Regex) pair.getFirst()).replace(result, (String) pair.getSecond());
        }
        return result;
    }
}
