package unnamed;

import chat.anai.app.R;

/**
 * Icon slot content that draws the marker at a fixed 16 dp with the small icon description.
 */
public final class PaddedIconLambda extends Lambda implements Function2 {
    public static final PaddedIconLambda INSTANCE = new PaddedIconLambda();

    public PaddedIconLambda() {
        super(2);
    }

    public final void invoke(Composer composer, int i) {
        // Skips recomposition when the changed flags show no change and the composer may skip.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventStart(1888258600, i, -1, "chat.anai.app.ui.persona.components.ComposableSingletons$CreatePersonaWizardKt.lambda-11.<anonymous> (CreatePersonaWizard.kt:761)");
        }
        // The modifier is passed here, so the flags are 384 and 8 rather than the 0 and 12 used by
        // the persona icon lambdas.
        IconComposables.Icon_ww6aTOc(IconPainters.painterFor(SingletonHolder.INSTANCE.getMarker()), StringResources.stringResource(R.string.smallIconDescription, composer, 0), androidx.compose.foundation.layout.g.r(androidx.compose.ui.Modifier.Companion, Dimens.dp(16)), 0L, composer, 384, 8);
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
