package unnamed;

import chat.anai.app.R;

// Composable lambda singletons used by the persona list screen.
public final class PersonaListSingletons {
    public static final PersonaListSingletons INSTANCE = new PersonaListSingletons();
    /**
     * Each key given to St.c here equals the key the matching lambda passes to wv.S, so change
     * them together.
     */
    public static vP iconTextContent = St.c(-1929512844, false, IconTextLambda.INSTANCE);
    public static tP largeIconContent = St.c(1841054471, false, LargeIconLambda.INSTANCE);
    /**
     * Its lambda draws the same icon and R.string.iconText text as IconTextLambda.
     */
    public static vP iconWarningContent = St.c(97708849, false, IconWarningLambda.INSTANCE);
    public static tP emptyStateContent = St.c(-1100371816, false, EmptyStateLambda.INSTANCE);
    public static tP crystalBallContent = St.c(-1156847830, false, CrystalBallLambda.INSTANCE);
    public static tP puzzleContent = St.c(-1591317677, false, PuzzleLambda.INSTANCE);

    public final vP getIconTextContent() {
        return iconTextContent;
    }

    public final tP getLargeIconContent() {
        return largeIconContent;
    }

    public final vP getIconWarningContent() {
        return iconWarningContent;
    }

    public final tP getEmptyStateContent() {
        return emptyStateContent;
    }

    public final tP getCrystalBallContent() {
        return crystalBallContent;
    }

    public final tP getPuzzleContent() {
        return puzzleContent;
    }
}
