package unnamed;

import chat.anai.app.R;

/**
 * Main button label styled with the theme's typography. LinearButtonLabelLambda shows the same
 * string without that style.
 */
public final class LinearButtonTextLambda extends Lambda implements Function3 {
    public static final LinearButtonTextLambda INSTANCE = new LinearButtonTextLambda();

    public LinearButtonTextLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((WeightModifier) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(WeightModifier weightModifier, Composer composer, int i) {
        // Fails fast on a null scope before composing.
        Intrinsics.checkNotNullParameter(weightModifier, "$this$LinearButton");
        // Reuses the earlier output when nothing changed and skipping is allowed.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventStart(317658105, i, -1, "chat.anai.app.ui.persona.components.ComposableSingletons$CreatePersonaWizardKt.lambda-2.<anonymous> (CreatePersonaWizard.kt:217)");
        }
        // A style is passed but no colour, so the mask is 65534. That is one step below the 131070
        // used for text-only labels.
        BasicTextFieldLibrary.Text__4IGK_g(StringResources.stringResource(R.string.mainButtonLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, AppTheme.THEME_CHANGED).j(), composer, 0, 0, 65534);
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd();
        }
    }
}
