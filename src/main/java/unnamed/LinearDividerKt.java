/*
 * Composable that draws a divider as a Box built from the given modifier. Sizing uses the hairline
 * spacing token and appearance uses an accent brush built with 0.06. It follows the compose
 * restart-group protocol. It computes change flags, skips the body when nothing changed, and
 * registers a restart callback that calls itself again with the same modifier and default mask.
 */
package unnamed;

public abstract class LinearDividerKt {
    public static final void LinearDivider(androidx.compose.ui.d modifier, Composer composer, final int changed, final int defaultMask) {
        int dirty;
        Composer composerStartRestartGroup = composer.startRestartGroup(922887892);
        // Bit 1 of defaultMask means no modifier was passed. The bits are then marked static (6)
        // and the default modifier is substituted below.
        if ((defaultMask & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (composerStartRestartGroup.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Recomposes unless the modifier is known unchanged (masked value 2) and the composer
        // allows skipping.
        if ((dirty & 11) != 2 || !composerStartRestartGroup.getSkipping()) {
            if ((defaultMask & 1) != 0) {
                modifier = androidx.compose.ui.d.a_4;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(922887892, dirty, -1, "chat.anai.app.ui.components.linear.LinearDivider (LinearDivider.kt:18)");
            }
            BoxLib.Box(androidx.compose.foundation.c.b(androidx.compose.foundation.layout.g.i(androidx.compose.foundation.layout.g.h(modifier, 0.0f, 1, null), SpacingTokens.INSTANCE.getHairline()), AppTheme.accentTintBrush(0.06f, composerStartRestartGroup, 6), null, 0.0f, 6, null), composerStartRestartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final androidx.compose.ui.d capturedModifier = modifier;
            scopeUpdateScopeEndRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object nextComposer, Object force) {
                    // Or-ing 1 into the flags forces the rerun, and the same defaultMask keeps
                    // default handling identical.
                    LinearDividerKt.LinearDivider(capturedModifier, (Composer) nextComposer, UpdateChangedFlags.updateChangedFlags(changed | 1), defaultMask);
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
