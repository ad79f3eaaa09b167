/*
 * Function object that readZipEntryText applies to a docx body. It finds every w:t element with
 * non-empty text.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.SequencesKt;
import kotlin.text.Regex;

public final class WordParagraphText extends Lambda implements Function1 {
    public static final WordParagraphText INSTANCE = new WordParagraphText();

    public WordParagraphText() {
        super(1);
    }

    // Joins the text runs of a Word document body with spaces
    public final String invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The captured texts are joined with single spaces and no prefix, suffix or length limit.
        // Runs split inside a word come out spaced, e.g. Hel and lo give "Hel lo", and a body with
        // no runs gives an empty string.
        return SequencesKt.joinToString(SequencesKt.map(new Regex("<w:t[^>]*>([^<]+)</w:t>").findAll(it, 0), MatchTextExtractor.INSTANCE), " ", "", "", -1, "...", null);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((String) o);
    }
}
