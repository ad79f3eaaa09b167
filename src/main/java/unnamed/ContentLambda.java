package unnamed;

public final class ContentLambda extends ArityLambda implements Lambda2 {
    public final Lambda3 $content;
    public final ConstraintsScope $boxWithConstraintsScope;

    public ContentLambda(Lambda3 content, ConstraintsScope boxWithConstraintsScope) {
        super(2);
        this.$content = content;
        this.$boxWithConstraintsScope = boxWithConstraintsScope;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((ComposerHandle) obj, ((Number) obj2).intValue());
        return VoidResult.INSTANCE;
    }

    public final void invoke(ComposerHandle composer, int changed) {
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventStart(-1945019079, changed, -1, "androidx.compose.foundation.layout.BoxWithConstraints.<anonymous>.<anonymous>.<anonymous> (BoxWithConstraints.kt:68)");
        }
        this.$content.invoke(this.$boxWithConstraintsScope, composer, 0);
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd();
        }
    }
}
