/*
 * Holds the screen's composable lambdas. Each static field wraps a capture-free singleton lambda
 * in composableLambdaInstance under a fixed key, and the getters return those fields. Each key
 * equals the one the wrapped lambda passes to traceEventStart, for example 356238484 for
 * EmptyTextLambda, so a key changed here must also change there. Seven fields are Function2 over a
 * Composer and changed flags. itemProgressLambda is a Function3 because its lambda also receives a
 * LazyItemScope.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;

/* compiled from: GroupChatScreen.kt */
public final class GroupChatComposables {
    /**
     * The getters are instance methods, so callers reach the static fields through this INSTANCE.
     */
    public static final GroupChatComposables INSTANCE = new GroupChatComposables();

    /**
     * The false argument is the tracked flag. Because the wrapped lambdas capture nothing, one
     * shared instance per field is created during class initialisation.
     */
    public static Function2 groupIconLambda = ComposableLambdaKt.composableLambdaInstance(-951927050, false, GroupIconLambda.INSTANCE);

    public static Function3 itemProgressLambda = ComposableLambdaKt.composableLambdaInstance(650692885, false, ItemProgressLambda.INSTANCE);

    public static Function2 titleTextLambda = ComposableLambdaKt.composableLambdaInstance(1187477540, false, TitleTextLambda.INSTANCE);

    public static Function2 trailingIconLambda = ComposableLambdaKt.composableLambdaInstance(1959563421, false, TrailingIconLambda.INSTANCE);

    public static Function2 emptyTextLambda = ComposableLambdaKt.composableLambdaInstance(356238484, false, EmptyTextLambda.INSTANCE);

    public static Function2 errorTextLambda = ComposableLambdaKt.composableLambdaInstance(-1997428853, false, ErrorTextLambda.INSTANCE);

    public static Function2 subtitleTextLambda = ComposableLambdaKt.composableLambdaInstance(355429388, false, SubtitleTextLambda.INSTANCE);

    public static Function2 typingIndicatorLambda = ComposableLambdaKt.composableLambdaInstance(1176346276, false, TypingIndicatorLambda.INSTANCE);

    public final Function2 getGroupIconLambda() {
        return groupIconLambda;
    }

    public final Function3 getItemProgressLambda() {
        return itemProgressLambda;
    }

    public final Function2 getTitleTextLambda() {
        return titleTextLambda;
    }

    public final Function2 getTrailingIconLambda() {
        return trailingIconLambda;
    }

    public final Function2 getEmptyTextLambda() {
        return emptyTextLambda;
    }

    public final Function2 getErrorTextLambda() {
        return errorTextLambda;
    }

    public final Function2 getSubtitleTextLambda() {
        return subtitleTextLambda;
    }

    public final Function2 getTypingIndicatorLambda() {
        return typingIndicatorLambda;
    }
}
