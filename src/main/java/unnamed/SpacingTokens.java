/*
 * Fixed float spacing and size constants, exposed both as public static fields and through
 * instance getters on the INSTANCE singleton. Several constants share a value but are separate:
 * medium and compact are both 12, xsmall and spacing both 4, and hairline and border both 1.
 * Changing one of a pair leaves its twin unchanged. large and xsmall have no getter and are read
 * only through their fields.
 */
package unnamed;

public final class SpacingTokens {
    public static final SpacingTokens INSTANCE = new SpacingTokens();

    /**
     * base (16) lies between medium (12) and large (20), not at the small end of the scale.
     */
    public static final float base = 16.0f;

    public static final float small = 10.0f;

    public static final float medium = 12.0f;

    public static final float compact = 12.0f;

    public static final float large = 20.0f;

    public static final float xlarge = 24.0f;

    public static final float huge = 40.0f;

    public static final float tiny = 6.0f;

    public static final float xsmall = 4.0f;

    public static final float spacing = 4.0f;

    public static final float hairline = 1.0f;

    public static final float border = 1.0f;

    public final float getBase() {
        return base;
    }

    public final float getHairline() {
        return hairline;
    }

    public final float getHuge() {
        return huge;
    }

    public final float getMedium() {
        return medium;
    }

    public final float getSmall() {
        return small;
    }

    public final float getTiny() {
        return tiny;
    }

    public final float getXlarge() {
        return xlarge;
    }

    public final float getCompact() {
        return compact;
    }

    public final float getBorder() {
        return border;
    }

    public final float getSpacing() {
        return spacing;
    }
}
