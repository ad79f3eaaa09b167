package unnamed;

/**
 * Turns one entry into its summary label.
 */
public final class EntryLabeler extends V30 implements fP {
    public static final EntryLabeler INSTANCE = new EntryLabeler();

    public EntryLabeler() {
        super(1);
    }

    /**
     * A single tier shows the entry range, as in 早餐¥8-25. With more tiers, TierLabeler labels each
     * one.
     */
    public final CharSequence formatEntry(PriceCatalog.PriceEntry entry) {
        xZ.h(entry, "e");
        return entry.getTiers().size() == 1 ? entry.getName() + "¥" + entry.getMinPrice() + "-" + entry.getMaxPrice() : entry.getName() + is.x0(entry.getTiers(), "/", "(", ")", 0, null, TierLabeler.INSTANCE, 24, null);
    }

    @Override
    public Object invoke(Object o) {
        // Anything other than a PriceEntry fails the cast.
        return formatEntry((PriceCatalog.PriceEntry) o);
    }
}
