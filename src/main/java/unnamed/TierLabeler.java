package unnamed;

/**
 * Turns one tier into a label such as 平价¥6-12.
 */
public final class TierLabeler extends V30 implements fP {
    public static final TierLabeler INSTANCE = new TierLabeler();

    public TierLabeler() {
        super(1);
    }

    public final CharSequence formatTier(PriceCatalog.PriceTier tier) {
        xZ.h(tier, "it");
        return tier.getName() + "¥" + tier.getMinYuan() + "-" + tier.getMaxYuan();
    }

    @Override
    public Object invoke(Object o) {
        return formatTier((PriceCatalog.PriceTier) o);
    }
}
