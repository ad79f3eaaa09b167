package unnamed;

import chat.anai.app.R;

/**
 * Plain text label that uses all of Text's defaults for colour and style.
 */
public final class TextLambda extends Lambda implements Function3 {
    public static final TextLambda INSTANCE = new TextLambda();

    public TextLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((WeightModifier) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(WeightModifier weightModifier, Composer composer, int i) {
        // Throws at once if the scope is null.
        Intrinsics.checkNotNullParameter(weightModifier, "$this$LinearTextButton");
        // Reuses the earlier output when nothing relevant changed and skipping is allowed.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventStart(825341553, i, -1, "chat.anai.app.ui.persona.components.ComposableSingletons$CreatePersonaWizardKt.lambda-12.<anonymous> (CreatePersonaWizard.kt:778)");
        }
        // Only the text is passed, so the last argument is 131070. Setting a style here also means
        // changing that mask.
        BasicTextFieldLibrary.Text__4IGK_g(StringResources.stringResource(R.string.textActionLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd();
        }
    }
}
