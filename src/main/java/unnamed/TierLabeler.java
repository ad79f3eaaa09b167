/*
 * Renders one PriceTier as its name, "¥" and its yuan range, e.g. "平价¥6-12". EntryLabeler passes
 * INSTANCE as the transform when joining a multi-tier entry's tiers.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TierLabeler extends Lambda implements Function1 {
    public static final TierLabeler INSTANCE = new TierLabeler();

    public TierLabeler() {
        super(1);
    }

    public final CharSequence formatTier(PriceCatalog.PriceTier tier) {
        Intrinsics.checkNotNullParameter(tier, "it");
        return tier.getName() + "¥" + tier.getMinYuan() + "-" + tier.getMaxYuan();
    }

    @Override
    public Object invoke(Object o) {
        return formatTier((PriceCatalog.PriceTier) o);
    }
}
