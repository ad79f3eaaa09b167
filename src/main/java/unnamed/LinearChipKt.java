/*
 * Draws a clickable chip as a horizontal row holding an optional icon followed by a label, with
 * background, content color and border taken from the theme according to selected. It follows
 * Compose's restartable-call protocol: changed carries per-parameter flags from the caller,
 * default_ marks omitted parameters, and both are merged into dirty, which decides whether the
 * body may be bypassed. Omitted modifier, icon and shape become Modifier.Companion, null and
 * ShapeTokens.chipShape(). After the body a restart lambda is registered that calls LinearChip
 * again with the resolved values.
 */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;

public abstract class LinearChipKt {

    public static final void LinearChip(
            final boolean selected,
            final Function0 onClick,
            Modifier modifier,
            Function2 icon,
            Shape shape,
            final Function2 label,
            Composer composer,
            final int changed,
            final int default_
    ) {
        // dirty holds three bits per parameter from bit 1 up: selected in mask 14, onClick 112,
        // modifier 896, icon 7168, shape 57344, label 458752; bit 0 is a separate flag set by the
        // restart lambda.
        int dirty = changed;
        Intrinsics.h(onClick, "onClick");
        Intrinsics.h(label, "label");
        Composer restartComposer = composer.q(619734121);

        // An omitted parameter gets 6 in its slot (3 shifted left by one); otherwise the slot is
        // filled only when the caller left it zero, with 4 or 2 chosen by c(selected).
        if ((default_ & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restartComposer.c(selected) ? 4 : 2) | changed;
        }

        if ((default_ & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.k(onClick) ? 32 : 16;
        }

        // modifierDefault and iconDefault are kept because the same bits are tested again when
        // defaults are substituted below.
        int modifierDefault = default_ & 4;
        Modifier chipModifier;
        if (modifierDefault != 0) {
            dirty |= 384;
            chipModifier = modifier;
        } else if ((changed & 896) == 0) {
            chipModifier = modifier;
            dirty |= restartComposer.Q(modifier) ? 256 : 128;
        } else {
            chipModifier = modifier;
        }

        int iconDefault = default_ & 8;
        Function2 chipIcon;
        if (iconDefault != 0) {
            dirty |= 3072;
            chipIcon = icon;
        } else if ((changed & 7168) == 0) {
            chipIcon = icon;
            dirty |= restartComposer.k(icon) ? 2048 : 1024;
        } else {
            chipIcon = icon;
        }

        Shape chipShape;
        // Unlike the others, an omitted shape gets 8192, the same value as the false result of Q,
        // and its slot is cleared again once its default is settled.
        if ((57344 & changed) == 0) {
            int shapeBits;
            if ((default_ & 16) == 0) {
                chipShape = shape;
                if (restartComposer.Q(shape)) {
                    shapeBits = 16384;
                } else {
                    shapeBits = 8192;
                }
            } else {
                chipShape = shape;
                shapeBits = 8192;
            }

            dirty |= shapeBits;
        } else {
            chipShape = shape;
        }

        int labelBits;
        if ((default_ & 32) != 0) {
            labelBits = 196608;
            dirty |= labelBits;
        } else if ((458752 & changed) == 0) {
            labelBits = restartComposer.k(label) ? 131072 : 65536;
            dirty |= labelBits;
        }

        // 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, the lowest bit of all six slots; mask
        // 374491 also covers bit 0 and each slot's top bit, so the body is bypassed only when bit
        // 0 is clear, every slot has its low bit set and top bit clear, and t() returns true.
        if ((374491 & dirty) == 74898 && restartComposer.t()) {
            restartComposer.A();
        } else {
            restartComposer.p();
            // A restart call sets bit 0, so unless F() returns true the values passed back in,
            // already resolved, are used without substituting defaults again.
            if ((changed & 1) != 0 && !restartComposer.F()) {
                restartComposer.A();
                // The shape slot is cleared on this path too, so both paths leave it empty when
                // shape was omitted.
                if ((default_ & 16) != 0) {
                    dirty &= -57345;
                }
            } else {
                if (modifierDefault != 0) {
                    // Defaults are substituted only on this path: Modifier.Companion, a null icon
                    // so none is drawn, and the shape from ShapeTokens.
                    chipModifier = Modifier.Companion;
                }

                if (iconDefault != 0) {
                    chipIcon = null;
                }

                if ((default_ & 16) != 0) {
                    chipShape = ShapeTokens.chipShape();
                    dirty &= -57345;
                }
            }

            restartComposer.P();
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventStart(619734121, dirty, -1, "chat.anai.app.ui.components.linear.LinearChip (LinearChip.kt:33)");
            }

            long background;
            // Selected chips use accentFill, the color scheme's accent as content color and an
            // accent-based 1 dp border; unselected chips use fill, the warm-glass content color
            // and a tint brush at 0.12. Every e() call in this function is matched by a later M()
            // on the same path.
            if (selected) {
                restartComposer.e(544107190);
                background = WarmGlassTheme.getWarmGlass(restartComposer, 0).accentFill();
            } else {
                restartComposer.e(544108016);
                background = WarmGlassTheme.getWarmGlass(restartComposer, 0).fill();
            }

            restartComposer.M();
            long contentColor;
            if (selected) {
                restartComposer.e(544110195);
                contentColor = AppTheme.INSTANCE.getColorScheme(restartComposer, AppTheme.STABLE).accent();
            } else {
                restartComposer.e(544110928);
                contentColor = WarmGlassTheme.getWarmGlass(restartComposer, 0).content();
            }

            restartComposer.M();
            BorderStroke border;
            if (selected) {
                restartComposer.e(-312392067);
                border = BorderStrokeKt.a(Dimens.dp(1), ColorUtils.copy(AppTheme.INSTANCE.getColorScheme(restartComposer, AppTheme.STABLE).accent(), 0.3F, 0.0F, 0.0F, 0.0F, 14, null));
                restartComposer.M();
            } else {
                restartComposer.e(-312298788);
                border = new BorderStroke(Dimens.dp(1), WarmGlassTheme.accentTintBrush(0.12F, restartComposer, 6), null);
                restartComposer.M();
            }

            // Wrapping order is chipModifier, clip to chipShape, BackgroundKt.d with background,
            // border with the same chipShape, and last ClickableKt.e carrying onClick.
            Modifier clickableModifier = ClickableKt.e(BorderModifier.border(BackgroundKt.d(SizeModifier.clip(chipModifier, chipShape), background, null, 2, null), border, chipShape), false, null, null, onClick, 7, null);
            SpacingTokens spacing = SpacingTokens.INSTANCE;
            // Medium spacing is passed as the first value and tiny spacing as the second.
            Modifier paddedModifier = PaddingKt.j(clickableModifier, spacing.getMedium(), spacing.getTiny());
            Alignment.Vertical verticalAlignment = Alignment.Companion.i();
            // Icon and label are separated by ChipSpacing's icon gap and aligned with
            // Alignment.Companion.i().
            Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.n(ChipSpacing.INSTANCE.getIconGap());
            restartComposer.e(693286680);
            MeasurePolicy measurePolicy = RowMeasurePolicyKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, restartComposer, 54);
            restartComposer.e(-1323940314);
            int compositeKeyHash = ComposerUtils.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.E();
            ComposeNodeFactory.Constructor nodeFactory = ComposeNodeFactory.FACTORY;
            Function0 constructor = nodeFactory.getConstructor();
            Function3 skippableContent = s40.b(paddedModifier);
            // invalidApplier() is called when u() returns null; below, l(constructor) runs only
            // when n() is true, G() otherwise.
            if (restartComposer.u() == null) {
                ComposerUtils.invalidApplier();
            }

            restartComposer.s();
            if (restartComposer.n()) {
                restartComposer.l(constructor);
            } else {
                restartComposer.G();
            }

            Composer updater = ComposerSetter.updater(restartComposer);
            ComposerSetter.set(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
            ComposerSetter.set(updater, localMap, nodeFactory.getSetLocals());
            Function2 setKeyHash = nodeFactory.getSetCompositeKeyHash();
            // The key hash is written only when n() is true or f() differs from compositeKeyHash,
            // so passes with an unchanged hash skip the write.
            if (updater.n() || !Intrinsics.c(updater.f(), compositeKeyHash)) {
                updater.H(compositeKeyHash);
                updater.R(compositeKeyHash, setKeyHash);
            }

            skippableContent.invoke(UpdaterBox.box(UpdaterBox.of(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
            final Function2 chipIconContent = chipIcon;

            final class ChipContent extends Lambda implements Function2 {

                ChipContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public void invoke(Composer composer, int i) {
                    // Same bypass test as the outer function on this lambda's flags: 11 is 1 + 2 +
                    // 8, so bits 0 and 3 must be clear and bit 1 set.
                    if ((i & 11) == 2 && composer.t()) {
                        composer.A();
                    } else {
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventStart(-1131229243, i, -1,
                                    "chat.anai.app.ui.components.linear.LinearChip.<anonymous>.<anonymous> (LinearChip.kt:61)");
                        }

                        Function2 iconContent = chipIconContent;
                        composer.e(-1710001390);
                        // A null icon, the default, draws nothing and leaves only the label; a
                        // present icon is composed before the label and so comes first in the row.
                        if (iconContent != null) {
                            iconContent.invoke(composer, 0);
                            Unit unit = Unit.INSTANCE;
                        }

                        composer.M();
                        label.invoke(composer, 0);
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventEnd();
                        }
                    }
                }
            }

            // contentColor is provided for LocalContentColor around ChipContent, so the icon and
            // label see the selected or unselected color; St.b gets key -1131229243, the same as
            // ChipContent's trace key.
            CompositionLocalKt.CompositionLocalProvider(LocalContentColor.getLocal().provides(ColorUtils.box(contentColor)), St.b(restartComposer, -1131229243, true, new ChipContent()), restartComposer, ProvidedValueFlags.STABLE | 48);
            restartComposer.M();
            restartComposer.O();
            restartComposer.M();
            restartComposer.M();
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventEnd();
            }
        }

        // Captured after defaults are resolved, so a restart passes the same modifier, icon and
        // shape rather than the omitted originals.
        final Function2 finalIcon = chipIcon;
        final Shape finalShape = chipShape;
        // When x() returns null, no restart lambda is registered.
        ScopeUpdateScope scope = restartComposer.x();
        if (scope != null) {
            final Modifier finalModifier = chipModifier;

            final class ChipRecompose extends Lambda implements Function2 {

                ChipRecompose() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public void invoke(Composer composer, int i) {
                    // updateChangedFlags(changed | 1) sets bit 0, routing the re-entry through the
                    // branch that keeps the passed values; default_ goes through unchanged.
                    LinearChipKt.LinearChip(selected, onClick, finalModifier, finalIcon, finalShape, label, composer, UpdateChangedFlags.updateChangedFlags(changed | 1), default_);
                }
            }

            scope.updateScope(new ChipRecompose());
        }

    }
}
