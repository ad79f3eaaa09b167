package unnamed;

public final class SpacingTokens {
    public static final SpacingTokens INSTANCE = new SpacingTokens();

    public static final float base = Dimens.dp(16);

    public static final float small = Dimens.dp(10);

    public static final float medium = Dimens.dp(12);

    public static final float compact = Dimens.dp(12);

    public static final float large = Dimens.dp(20);

    public static final float xlarge = Dimens.dp(24);

    public static final float huge = Dimens.dp(40);

    public static final float tiny = Dimens.dp(6);

    public static final float hairline = Dimens.dp(1);

    public static final float border = Dimens.dp(1);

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
}
