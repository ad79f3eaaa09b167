/*
 * A shared one-argument Kotlin function that wraps a GoalEntry title in corner quotes, so title X
 * becomes 「X」. goalNote uses it to join the titles of retired goals.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GoalTitleMapper extends Lambda implements Function1 {
    public static final GoalTitleMapper INSTANCE = new GoalTitleMapper();
    public GoalTitleMapper() {
        super(1);
    }
    public final CharSequence invoke(GoalEntry it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return "「" + it.getTitle() + "」";
    }
    @Override
    public Object invoke(Object o) {
        return invoke((GoalEntry) o);
    }
}
