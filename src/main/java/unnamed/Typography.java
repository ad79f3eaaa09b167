/*
 * Holds fifteen Compose TextStyle values in five roles (display, headline, title, body and label),
 * each in large, medium and small. The primary constructor stores them as given. The mask
 * constructor substitutes the Material 3 token style for each slot whose bit is set before
 * delegating. equals, hashCode and toString walk all fifteen slots in constructor order, so two
 * instances are equal only when every slot matches.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.material3.tokens.TypographyTokens;

public final class Typography {
    /**
     * Fields are declared alphabetically, but constructor parameters, mask bits, equals, hashCode
     * and toString all follow the display, headline, title, body, label order.
     */
    public final TextStyle bodyLarge;
    public final TextStyle bodyMedium;
    public final TextStyle bodySmall;
    public final TextStyle displayLarge;
    public final TextStyle displayMedium;
    public final TextStyle displaySmall;
    public final TextStyle headlineLarge;
    public final TextStyle headlineMedium;
    public final TextStyle headlineSmall;
    public final TextStyle labelLarge;
    public final TextStyle labelMedium;
    public final TextStyle labelSmall;
    public final TextStyle titleLarge;
    public final TextStyle titleMedium;
    public final TextStyle titleSmall;

    /**
     * Argument order matters: each position lands in the slot of the same name, so swapping two
     * arguments of the same type silently swaps their roles without any error.
     */
    public Typography(TextStyle displayLarge, TextStyle displayMedium, TextStyle displaySmall, TextStyle headlineLarge, TextStyle headlineMedium, TextStyle headlineSmall, TextStyle titleLarge, TextStyle titleMedium, TextStyle titleSmall, TextStyle bodyLarge, TextStyle bodyMedium, TextStyle bodySmall, TextStyle labelLarge, TextStyle labelMedium, TextStyle labelSmall) {
        this.displayLarge = displayLarge;
        this.displayMedium = displayMedium;
        this.displaySmall = displaySmall;
        this.headlineLarge = headlineLarge;
        this.headlineMedium = headlineMedium;
        this.headlineSmall = headlineSmall;
        this.titleLarge = titleLarge;
        this.titleMedium = titleMedium;
        this.titleSmall = titleSmall;
        this.bodyLarge = bodyLarge;
        this.bodyMedium = bodyMedium;
        this.bodySmall = bodySmall;
        this.labelLarge = labelLarge;
        this.labelMedium = labelMedium;
        this.labelSmall = labelSmall;
    }

    /**
     * Bit n of i selects the default for the n-th parameter, from 1 for displayLarge through 16384
     * for labelSmall. For example, i = 512 only replaces bodyLarge, while i = 32767 sets all
     * fifteen bits and ignores every passed style.
     */
    public Typography(TextStyle displayLarge, TextStyle displayMedium, TextStyle displaySmall, TextStyle headlineLarge, TextStyle headlineMedium, TextStyle headlineSmall, TextStyle titleLarge, TextStyle titleMedium, TextStyle titleSmall, TextStyle bodyLarge, TextStyle bodyMedium, TextStyle bodySmall, TextStyle labelLarge, TextStyle labelMedium, TextStyle labelSmall, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Each token value is read from TypographyTokens only when its bit is set. Passed values
        // in those slots are discarded, so callers may pass anything there.
        this((i & 1) != 0 ? TypographyTokens.INSTANCE.getDisplayLarge() : displayLarge, (i & 2) != 0 ? TypographyTokens.INSTANCE.getDisplayMedium() : displayMedium, (i & 4) != 0 ? TypographyTokens.INSTANCE.getDisplaySmall() : displaySmall, (i & 8) != 0 ? TypographyTokens.INSTANCE.getHeadlineLarge() : headlineLarge, (i & 16) != 0 ? TypographyTokens.INSTANCE.getHeadlineMedium() : headlineMedium, (i & 32) != 0 ? TypographyTokens.INSTANCE.getHeadlineSmall() : headlineSmall, (i & 64) != 0 ? TypographyTokens.INSTANCE.getTitleLarge() : titleLarge, (i & 128) != 0 ? TypographyTokens.INSTANCE.getTitleMedium() : titleMedium, (i & 256) != 0 ? TypographyTokens.INSTANCE.getTitleSmall() : titleSmall, (i & 512) != 0 ? TypographyTokens.INSTANCE.getBodyLarge() : bodyLarge, (i & 1024) != 0 ? TypographyTokens.INSTANCE.getBodyMedium() : bodyMedium, (i & 2048) != 0 ? TypographyTokens.INSTANCE.getBodySmall() : bodySmall, (i & 4096) != 0 ? TypographyTokens.INSTANCE.getLabelLarge() : labelLarge, (i & 8192) != 0 ? TypographyTokens.INSTANCE.getLabelMedium() : labelMedium, (i & 16384) != 0 ? TypographyTokens.INSTANCE.getLabelSmall() : labelSmall);
    }

    /**
     * The getters return the stored style instances directly, the same objects given to the
     * constructor.
     */
    public final TextStyle getBodyLarge() {
        return this.bodyLarge;
    }

    public final TextStyle getBodyMedium() {
        return this.bodyMedium;
    }

    public final TextStyle getBodySmall() {
        return this.bodySmall;
    }

    public final TextStyle getDisplayLarge() {
        return this.displayLarge;
    }

    public final TextStyle getDisplayMedium() {
        return this.displayMedium;
    }

    public final TextStyle getDisplaySmall() {
        return this.displaySmall;
    }

    public final TextStyle getHeadlineLarge() {
        return this.headlineLarge;
    }

    public final TextStyle getHeadlineMedium() {
        return this.headlineMedium;
    }

    public final TextStyle getHeadlineSmall() {
        return this.headlineSmall;
    }

    public final TextStyle getLabelLarge() {
        return this.labelLarge;
    }

    public final TextStyle getLabelMedium() {
        return this.labelMedium;
    }

    public final TextStyle getLabelSmall() {
        return this.labelSmall;
    }

    public final TextStyle getTitleLarge() {
        return this.titleLarge;
    }

    public final TextStyle getTitleMedium() {
        return this.titleMedium;
    }

    public final TextStyle getTitleSmall() {
        return this.titleSmall;
    }

    /**
     * Uses Intrinsics.areEqual, which tolerates nulls, and returns at the first slot that differs.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another Typography can match, and the class is final, so no subclass instance can
        // compare equal.
        if (!(obj instanceof Typography)) {
            return false;
        }
        TextStyle displayLarge = this.displayLarge;
        Typography typography = (Typography) obj;
        if (!Intrinsics.areEqual(displayLarge, typography.displayLarge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayMedium, typography.displayMedium)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displaySmall, typography.displaySmall)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headlineLarge, typography.headlineLarge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headlineMedium, typography.headlineMedium)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headlineSmall, typography.headlineSmall)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleLarge, typography.titleLarge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleMedium, typography.titleMedium)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleSmall, typography.titleSmall)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bodyLarge, typography.bodyLarge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bodyMedium, typography.bodyMedium)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bodySmall, typography.bodySmall)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.labelLarge, typography.labelLarge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.labelMedium, typography.labelMedium)) {
            return false;
        }
        // Once the fourteen earlier slots have matched, the result for labelSmall decides the
        // answer.
        return Intrinsics.areEqual(this.labelSmall, typography.labelSmall);
    }

    public int hashCode() {
        // A 31-based fold over the fifteen styles in the order equals uses, which keeps the hashes
        // of equal instances equal.
        return (((((((((((((((((((((((((((this.displayLarge.hashCode() * 31) + this.displayMedium.hashCode()) * 31) + this.displaySmall.hashCode()) * 31) + this.headlineLarge.hashCode()) * 31) + this.headlineMedium.hashCode()) * 31) + this.headlineSmall.hashCode()) * 31) + this.titleLarge.hashCode()) * 31) + this.titleMedium.hashCode()) * 31) + this.titleSmall.hashCode()) * 31) + this.bodyLarge.hashCode()) * 31) + this.bodyMedium.hashCode()) * 31) + this.bodySmall.hashCode()) * 31) + this.labelLarge.hashCode()) * 31) + this.labelMedium.hashCode()) * 31) + this.labelSmall.hashCode();
    }

    public String toString() {
        // Lists every slot with its name, in constructor order.
        return "Typography(displayLarge=" + this.displayLarge + ", displayMedium=" + this.displayMedium + ",displaySmall=" + this.displaySmall + ", headlineLarge=" + this.headlineLarge + ", headlineMedium=" + this.headlineMedium + ", headlineSmall=" + this.headlineSmall + ", titleLarge=" + this.titleLarge + ", titleMedium=" + this.titleMedium + ", titleSmall=" + this.titleSmall + ", bodyLarge=" + this.bodyLarge + ", bodyMedium=" + this.bodyMedium + ", bodySmall=" + this.bodySmall + ", labelLarge=" + this.labelLarge + ", labelMedium=" + this.labelMedium + ", labelSmall=" + this.labelSmall + ')';
    }
}
