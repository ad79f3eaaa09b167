/*
 * Draws a lone search icon whose content description is read from R.string.labelOutlinedIcon, for
 * a slot that supplies only the composer and change flags. DiarySingletons wraps the singleton as
 * lambda4.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import chat.anai.app.R;

/**
 * Takes no scope parameter, hence Function2 and super(2) instead of Function3 and super(3).
 */
public final class DiaryIconContent extends Lambda implements Function2 {

    public static final DiaryIconContent INSTANCE;

    public DiaryIconContent() {
        super(2);
    }

    public final void invoke(Composer composer, int changed) {
        // Mask 11, skip value 2: flags 2 give 2 & 11 = 2, so a skipping composer keeps the old
        // icon, while flags 3 give 3 and the icon is drawn again.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1490615541, changed, -1, "chat.anai.app.ui.diary.ComposableSingletons$DiaryScreenKt.lambda-4.<anonymous> (DiaryScreen.kt:258)");
        }

        ImageVector markerVector = SearchKt.getSearch(Icons.Filled.INSTANCE);
        Modifier imageModifier = null;

        // The modifier goes in as null and the last argument is 12 instead of the 8 used by the
        // button icons. The icon falls back to its default modifier, not the 18 dp size used
        // there.
        IconKt.Icon_ww6aTOc(
                markerVector,
                StringResources_androidKt.stringResource(R.string.labelOutlinedIcon, composer, 0),
                imageModifier,
                0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Boxed entry point: casts the composer, unboxes the flags and returns Unit.
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new DiaryIconContent();
    }
}
