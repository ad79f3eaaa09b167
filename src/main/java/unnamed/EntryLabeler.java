/*
 * Formats one PriceEntry as text for PriceCatalog.summary, which passes the shared INSTANCE as its
 * joinToString transform; invoke only casts the argument and delegates to formatEntry.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class EntryLabeler extends Lambda implements Function1 {
    public static final EntryLabeler INSTANCE = new EntryLabeler();

    public EntryLabeler() {
        super(1);
    }

    public final CharSequence formatEntry(PriceCatalog.PriceEntry entry) {
        Intrinsics.checkNotNullParameter(entry, "e");
        // A single-tier entry prints its own name with the range, e.g. "早餐¥8-25"; otherwise the
        // tiers follow in parentheses, as in "奶茶(平价¥6-12/中端¥15-30)".
        return entry.getTiers().size() == 1 ? entry.getName() + "¥" + entry.getMinPrice() + "-" + entry.getMaxPrice() : entry.getName() + CollectionsKt.joinToString(entry.getTiers(), "/", "(", ")", -1, "...", TierLabeler.INSTANCE);
    }

    @Override
    public Object invoke(Object o) {
        return formatEntry((PriceCatalog.PriceEntry) o);
    }
}
