/*
 * Formats one comma-separated personality entry by trimming it and replacing every "|" with ": ",
 * so " 温柔|耐心 " becomes "温柔: 耐心"; buildPrompt passes INSTANCE to joinToString to produce one such
 * line per entry.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class PersonalityLineFormatter extends Lambda implements Function1 {
    public static final PersonalityLineFormatter INSTANCE = new PersonalityLineFormatter();

    public PersonalityLineFormatter() {
        super(1);
    }

    public final CharSequence formatLine(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        String trim = StringsKt.trim(it).toString();
        return StringsKt.replace(trim, "|", ": ", false);
    }

    @Override
    public Object invoke(Object p1) {
        return formatLine((String) p1);
    }
}
