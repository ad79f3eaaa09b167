/*
 * Keeps one shared composable-lambda wrapper for each fixed piece of UI content, each pairing a
 * numeric key with one of the singleton lambda classes. All are created when this class loads and
 * are handed out by the getters. Function2 entries take a composer and change flags, while
 * Function3 entries also take a receiver scope first.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MemoryWallSingletons {
    public static final MemoryWallSingletons INSTANCE = new MemoryWallSingletons();

    /**
     * Each key here must match the key the lambda passes to ComposerKt.traceEventStart, so change both
     * together.
     */
    public static Function2 titleText = ComposableLambdaKt.composableLambdaInstance(829732073, false, TitleTextLambda.INSTANCE);

    public static Function2 placeholder = ComposableLambdaKt.composableLambdaInstance(524762825, false, PlaceholderLambda.INSTANCE);

    /**
     * These fields are public and not final, so assigning one replaces it for every later getter
     * call.
     */
    public static Function2 buttonLabel = ComposableLambdaKt.composableLambdaInstance(-1084067705, false, ButtonLabelLambda.INSTANCE);

    /**
     * Function3 entries need a receiver as the first argument: RowScope for linearButton and
     * buttonText, and LazyItemScope for itemSpacer and itemText.
     */
    public static Function3 linearButton = ComposableLambdaKt.composableLambdaInstance(337296178, false, LinearButtonLambda.INSTANCE);

    public static Function2 searchIconBox = ComposableLambdaKt.composableLambdaInstance(726724853, false, SearchIconBoxLambda.INSTANCE);

    public static Function2 icon = ComposableLambdaKt.composableLambdaInstance(281605392, false, IconLambda.INSTANCE);

    /**
     * divider and placeholder draw the same fallback dot, and text and buttonLabel show the same
     * label string, yet each has its own entry and key.
     */
    public static Function2 divider = ComposableLambdaKt.composableLambdaInstance(179655083, false, DividerLambda.INSTANCE);

    public static Function2 text = ComposableLambdaKt.composableLambdaInstance(1982806505, false, TextLambda.INSTANCE);

    public static Function3 itemSpacer = ComposableLambdaKt.composableLambdaInstance(1022656364, false, ItemSpacerLambda.INSTANCE);

    public static Function3 itemText = ComposableLambdaKt.composableLambdaInstance(1333670485, false, ItemTextLambda.INSTANCE);

    public static Function3 buttonText = ComposableLambdaKt.composableLambdaInstance(1066169971, false, ButtonTextLambda.INSTANCE);

    /**
     * Each getter returns the static field itself, so it reflects any reassignment.
     */
    public final Function2 getTitleText() {
        return titleText;
    }

    public final Function3 getItemText() {
        return itemText;
    }

    public final Function3 getButtonText() {
        return buttonText;
    }

    public final Function2 getPlaceholder() {
        return placeholder;
    }

    public final Function2 getButtonLabel() {
        return buttonLabel;
    }

    public final Function3 getLinearButton() {
        return linearButton;
    }

    public final Function2 getSearchIconBox() {
        return searchIconBox;
    }

    public final Function2 getIcon() {
        return icon;
    }

    public final Function2 getDivider() {
        return divider;
    }

    public final Function2 getText() {
        return text;
    }

    public final Function3 getItemSpacer() {
        return itemSpacer;
    }
}
