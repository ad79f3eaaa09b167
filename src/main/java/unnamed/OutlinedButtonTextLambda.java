package unnamed;

import chat.anai.app.R;

/**
 * Outlined step button label that uses the theme's typography, for a LinearOutlinedButton scope.
 */
public final class OutlinedButtonTextLambda extends Lambda implements Function3 {
    public static final OutlinedButtonTextLambda INSTANCE = new OutlinedButtonTextLambda();

    public OutlinedButtonTextLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((WeightModifier) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(WeightModifier weightModifier, Composer composer, int i) {
        // Fails fast on a null scope before any composition.
        Intrinsics.checkNotNullParameter(weightModifier, "$this$LinearOutlinedButton");
        // Reuses the earlier output when the changed flags report nothing new and skipping is
        // allowed.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventStart(889634079, i, -1, "chat.anai.app.ui.persona.components.ComposableSingletons$CreatePersonaWizardKt.lambda-6.<anonymous> (CreatePersonaWizard.kt:507)");
        }
        // The style is passed but not the colour, so the mask is 65534. Keep it in step with the
        // supplied arguments.
        BasicTextFieldLibrary.Text__4IGK_g(StringResources.stringResource(R.string.outlinedStepButtonLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, AppTheme.THEME_CHANGED).j(), composer, 0, 0, 65534);
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd();
        }
    }
}
