/*
 * Draws an empty state as a column holding an optional icon, a title and an optional subtitle,
 * padded and spaced by EmptyStateTokens. LinearEmptyState first packs per-argument flags into a
 * dirty mask. It skips drawing when that mask and composer.t() allow, and otherwise applies
 * defaults and emits the column. It then registers a lambda that calls it again with the resolved
 * arguments.
 */
package unnamed;

public abstract class LinearEmptyStateKt {
    /**
     * title is checked non-null on entry. In defaults, the values 2, 4 and 8 mark modifier,
     * subtitle and icon as omitted, and these fall back to Modifier.Companion, null and null.
     */
    public static final void LinearEmptyState(final String title, androidx.compose.ui.Modifier modifier, final String subtitle, final Function2 icon, Composer outerComposer, final int changed, final int defaults) {
        // dirty gives each parameter a 3-bit slot above bit 0: title under mask 14, modifier 112,
        // subtitle 896, icon 7168. A defaulted slot gets 6, 48, 384 or 3072, and a slot the caller
        // already filled is kept. Otherwise the slot gets 4, 32, 256 or 2048 when the composer
        // check is true, and 2, 16, 128 or 1024 when it is false.
        int dirty = changed;
        Intrinsics.h(title, "title");
        Composer composer = outerComposer.q(-2042976978);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composer.Q(title) ? 4 : 2) | changed;
        }
        int defaultModifier = defaults & 2;
        androidx.compose.ui.Modifier resolvedModifier;
        if (defaultModifier != 0) {
            dirty |= 48;
            resolvedModifier = modifier;
        } else if ((changed & 112) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.Q(modifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }
        int defaultSubtitle = defaults & 4;
        String resolvedSubtitle;
        if (defaultSubtitle != 0) {
            dirty |= 384;
            resolvedSubtitle = subtitle;
        } else if ((changed & 896) == 0) {
            resolvedSubtitle = subtitle;
            dirty |= composer.Q(subtitle) ? 256 : 128;
        } else {
            resolvedSubtitle = subtitle;
        }
        int defaultIcon = defaults & 8;
        Function2 resolvedIcon;
        if (defaultIcon != 0) {
            dirty |= 3072;
            resolvedIcon = icon;
        } else if ((changed & 7168) == 0) {
            resolvedIcon = icon;
            dirty |= composer.k(icon) ? 2048 : 1024;
        } else {
            resolvedIcon = icon;
        }
        // Mask 5851 keeps bit 0 plus each slot's low and high bit, so the test needs bit 0 clear,
        // every low bit set and every high bit clear. Example: all checks false give 2|16|128|1024
        // = 1170, which passes. A true title check puts 4 in its slot, which leaves bit 1 clear
        // and fails.
        if ((dirty & 5851) == 1170 && composer.t()) {
            composer.A();
        } else {
            // Defaults are substituted only on this path, so on the skip path the resolved values
            // stay exactly as passed.
            if (defaultModifier != 0) {
                resolvedModifier = androidx.compose.ui.Modifier.Companion;
            }
            if (defaultSubtitle != 0) {
                resolvedSubtitle = null;
            }
            if (defaultIcon != 0) {
                resolvedIcon = null;
            }
            if (ComposerKt.G()) {
                ComposerKt.S(-2042976978, dirty, -1, "chat.anai.app.ui.components.linear.LinearEmptyState (LinearEmptyState.kt:20)");
            }
            androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.h(resolvedModifier, 0.0f, 1, null);
            EmptyStateTokens tokens = EmptyStateTokens.INSTANCE;
            androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.PaddingKt.i(fillWidth, tokens.getPadding());
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.g();
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.n(tokens.getSpacing());
            composer.e(-483455358);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 54);
            composer.e(-1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.E();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 constructor = node.a();
            Function3 content = LayoutKt.b(padded);
            if (composer.u() == null) {
                ComposablesKt.a();
            }
            composer.s();
            if (composer.n()) {
                composer.l(constructor);
            } else {
                composer.G();
            }
            Composer updater = Updater.b(composer);
            Updater.f(updater, measurePolicy, node.c());
            Updater.f(updater, localMap, node.e());
            Function2 setCompositeKeyHash = node.b();
            // The composite key hash is written only when updater.n() is true or the stored value
            // differs.
            if (updater.n() || !Intrinsics.areEqual(updater.f(), currentCompositeKeyHash)) {
                updater.H(currentCompositeKeyHash);
                updater.R(currentCompositeKeyHash, setCompositeKeyHash);
            }
            content.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
            composer.e(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            composer.e(-2136506325);
            // The icon slot, bits 10–12, is shifted down by 9 into mask 14. A null icon, including
            // the defaulted one, draws nothing.
            if (resolvedIcon != null) {
                resolvedIcon.invoke(composer, (dirty >> 9) & 14);
            }
            composer.M();
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int themeFlags = MaterialTheme.b;
            TextStyle titleStyle = theme.getTypography(composer, themeFlags).n();
            // The title call receives the title slot, dirty & 14, as its flags.
            TextKt.Text__4IGK_g(title, null, WarmGlassTheme.getWarmGlass(composer, 0).getTextPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, dirty & 14, 0, 65530);
            composer.e(-2136501012);
            // The subtitle is drawn only when non-null, and its slot, bits 7–9, is shifted by 6
            // into mask 14.
            if (resolvedSubtitle != null) {
                TextStyle subtitleStyle = theme.getTypography(composer, themeFlags).b();
                TextKt.Text__4IGK_g(resolvedSubtitle, null, WarmGlassTheme.getWarmGlass(composer, 0).getTextSecondary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, (dirty >> 6) & 14, 0, 65530);
            }
            composer.M();
            composer.M();
            composer.O();
            composer.M();
            composer.M();
            if (ComposerKt.G()) {
                ComposerKt.R();
            }
        }
        // When composer.x() returns a scope, it gets a lambda capturing the resolved modifier,
        // subtitle and icon. These are the raw arguments if drawing was skipped.
        ScopeUpdateScope scope = composer.x();
        if (scope != null) {
            final androidx.compose.ui.Modifier modifierArg = resolvedModifier;
            final String subtitleArg = resolvedSubtitle;
            final Function2 iconArg = resolvedIcon;
            class LinearEmptyStateContent extends Lambda implements Function2 {
                LinearEmptyStateContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer c, int i) {
                    // The original defaults mask is passed again, so omitted arguments are
                    // re-substituted on the next drawing path, and changed goes in with bit 0 set.
                    LinearEmptyStateKt.LinearEmptyState(title, modifierArg, subtitleArg, iconArg, c, RecomposeScopeImplKt.a(changed | 1), defaults);
                }
            }
            scope.a(new LinearEmptyStateContent());
        }
    }
}
