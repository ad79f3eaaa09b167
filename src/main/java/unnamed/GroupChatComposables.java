package unnamed;

/* compiled from: GroupChatScreen.kt */
public final class GroupChatComposables {
    public static final GroupChatComposables INSTANCE = new GroupChatComposables();

    /**
     * Each lambda is built once, when the class loads, and shared. Callers get the same instance
     * on every recomposition. Each integer key equals the key its lambda passes to
     * traceEventStart, so change both together.
     */
    public static Function2 groupIconLambda = ComposeUtilsKt.composableLambdaInstance(-951927050, false, GroupIconLambda.INSTANCE);

    /**
     * Unlike the other fields, this one takes a LazyItemScope receiver, so it fits a lazy list
     * item slot.
     */
    public static ComposableContent itemProgressLambda = ComposeUtilsKt.composableLambdaInstance(650692885, false, ItemProgressLambda.INSTANCE);

    public static Function2 titleTextLambda = ComposeUtilsKt.composableLambdaInstance(1187477540, false, TitleTextLambda.INSTANCE);

    public static Function2 trailingIconLambda = ComposeUtilsKt.composableLambdaInstance(1959563421, false, TrailingIconLambda.INSTANCE);

    public static Function2 emptyTextLambda = ComposeUtilsKt.composableLambdaInstance(356238484, false, EmptyTextLambda.INSTANCE);

    public static Function2 errorTextLambda = ComposeUtilsKt.composableLambdaInstance(-1997428853, false, ErrorTextLambda.INSTANCE);

    public static Function2 subtitleTextLambda = ComposeUtilsKt.composableLambdaInstance(355429388, false, SubtitleTextLambda.INSTANCE);

    public static Function2 typingIndicatorLambda = ComposeUtilsKt.composableLambdaInstance(1176346276, false, TypingIndicatorLambda.INSTANCE);

    public final Function2 getGroupIconLambda() {
        return groupIconLambda;
    }

    public final ComposableContent getItemProgressLambda() {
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
