/*
 * Maps a moderation type string to a string resource id. Four known types get their own message
 * and any other value gets a generic one, while default and fallback resource ids are exposed as
 * constants.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import chat.anai.app.R;

public final class ModerationCategories {
    public static final ModerationCategories INSTANCE = new ModerationCategories();
    public static final int defaultCategory = R.string.moderationDefault;
    public static final int fallbackCategory = R.string.moderationFallback;

    public final int getDefaultCategory() {
        return defaultCategory;
    }

    public final int toCategory(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Matching is exact and case-sensitive, so "Porn" goes to the default branch.
        switch (type) {
            case "politic" -> {
                return R.string.moderationPolitic;
            }
            case "porn" -> {
                return R.string.moderationPorn;
            }
            case "violence" -> {
                return R.string.moderationViolence;
            }
            case "prompt_leak" -> {
                return R.string.moderationPromptLeak;
            }
            default -> {
                return R.string.moderationOther;
            }
        }
    }
}
