package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import chat.anai.app.R;

// Composable lambda singletons used by the persona list screen.
public final class PersonaListSingletons {
    public static final PersonaListSingletons INSTANCE = new PersonaListSingletons();
    /**
     * Each key given to ComposableLambdaKt.composableLambdaInstance here equals the key the matching lambda passes to ComposerKt.traceEventStart, so change
     * them together.
     */
    public static Function3 iconTextContent = ComposableLambdaKt.composableLambdaInstance(-1929512844, false, IconTextLambda.INSTANCE);
    public static Function2 largeIconContent = ComposableLambdaKt.composableLambdaInstance(1841054471, false, LargeIconLambda.INSTANCE);
    /**
     * Its lambda draws the same icon and R.string.iconText text as IconTextLambda.
     */
    public static Function3 iconWarningContent = ComposableLambdaKt.composableLambdaInstance(97708849, false, IconWarningLambda.INSTANCE);
    public static Function2 emptyStateContent = ComposableLambdaKt.composableLambdaInstance(-1100371816, false, EmptyStateLambda.INSTANCE);
    public static Function2 crystalBallContent = ComposableLambdaKt.composableLambdaInstance(-1156847830, false, CrystalBallLambda.INSTANCE);
    public static Function2 puzzleContent = ComposableLambdaKt.composableLambdaInstance(-1591317677, false, PuzzleLambda.INSTANCE);

    public final Function3 getIconTextContent() {
        return iconTextContent;
    }

    public final Function2 getLargeIconContent() {
        return largeIconContent;
    }

    public final Function3 getIconWarningContent() {
        return iconWarningContent;
    }

    public final Function2 getEmptyStateContent() {
        return emptyStateContent;
    }

    public final Function2 getCrystalBallContent() {
        return crystalBallContent;
    }

    public final Function2 getPuzzleContent() {
        return puzzleContent;
    }
}
