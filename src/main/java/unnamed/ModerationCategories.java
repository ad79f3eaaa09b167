package unnamed;

public final class ModerationCategories {
    public static final ModerationCategories INSTANCE = new ModerationCategories();
    public static final int defaultCategory = StringRes.moderationDefault;
    public static final int fallbackCategory = StringRes.moderationFallback;

    public final int getDefaultCategory() {
        return defaultCategory;
    }

    /**
     * Matching is exact and case-sensitive; any unknown type yields moderationOther, not
     * fallbackCategory.
     */
    public final int toCategory(String type) {
        xZ.h(type, "type");
        switch (type) {
            case "politic" -> {
                return StringRes.moderationPolitic;
            }
            case "porn" -> {
                return StringRes.moderationPorn;
            }
            case "violence" -> {
                return StringRes.moderationViolence;
            }
            case "prompt_leak" -> {
                return StringRes.moderationPromptLeak;
            }
            default -> {
                return StringRes.moderationOther;
            }
        }
    }
}
