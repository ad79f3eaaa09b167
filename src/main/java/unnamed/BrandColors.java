package unnamed;

public abstract class BrandColors {
    /**
     * Parsed once when the class loads, and every caller shares this instance.
     */
    public static final Ej brandColor = Ej.d.a("000000ffff");

    public static final Ej getBrandColor() {
        return brandColor;
    }
}
