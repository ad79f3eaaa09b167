package unnamed;

import androidx.compose.runtime.ProvidedValue;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.material3.ContentColorKt;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.material3.MaterialTheme;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.layout.LayoutKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;

public abstract class LinearChipKt {

    /**
     * Chip with an optional leading icon and a label. When selected it uses the accent fill, the
     * accent content color and a 1dp accent border at 0.3 alpha. Otherwise it uses the warm-glass
     * fill and content color with a 1dp border from the 0.12 accent tint brush.
     */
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
        // dirty holds a change state per parameter, shifted by 3 per position: selected 14,
        // onClick 112, modifier 896, icon 7168, shape 57344, label 458752. Within a group, 2 means
        // unchanged and 4 means changed. A defaulted parameter is marked 6 in its group, e.g. 48,
        // 384, 3072.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(label, "label");
        Composer restartComposer = composer.startRestartGroup(619734121);

        if ((default_ & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restartComposer.changed(selected) ? 4 : 2) | changed;
        }

        if ((default_ & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.changedInstance(onClick) ? 32 : 16;
        }

        int modifierDefault = default_ & 4;
        Modifier chipModifier;
        if (modifierDefault != 0) {
            dirty |= 384;
            chipModifier = modifier;
        } else if ((changed & 896) == 0) {
            chipModifier = modifier;
            dirty |= restartComposer.changed(modifier) ? 256 : 128;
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
            dirty |= restartComposer.changedInstance(icon) ? 2048 : 1024;
        } else {
            chipIcon = icon;
        }

        Shape chipShape;
        // The shape group is filled even when shape is defaulted, but as 8192 (unchanged) rather
        // than the marker used for the other defaults.
        if ((57344 & changed) == 0) {
            int shapeBits;
            if ((default_ & 16) == 0) {
                chipShape = shape;
                if (restartComposer.changed(shape)) {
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
            labelBits = restartComposer.changedInstance(label) ? 131072 : 65536;
            dirty |= labelBits;
        }

        // 74898 = 2 + 16 + 128 + 1024 + 8192 + 65536, every group unchanged. The mask 374491 also
        // keeps the bit of value 1, so a call forced with changed | 1 never matches. A group
        // reading 4 or 0 fails the match too.
        if ((374491 & dirty) == 74898 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            restartComposer.startDefaults();
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((default_ & 16) != 0) {
                    // -57345 is ~57344. It zeroes only the shape group and leaves the other
                    // parameters' states intact.
                    dirty &= -57345;
                }
            } else {
                // Defaults are substituted here: Modifier.Companion, no icon, and the theme's chip
                // shape.
                if (modifierDefault != 0) {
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

            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(619734121, dirty, -1, "chat.anai.app.ui.components.linear.LinearChip (LinearChip.kt:33)");
            }

            long background;
            if (selected) {
                restartComposer.startReplaceableGroup(544107190);
                background = AnaiThemeKt.getWarmGlass(restartComposer, 0).getSurfaceSelected();
            } else {
                restartComposer.startReplaceableGroup(544108016);
                background = AnaiThemeKt.getWarmGlass(restartComposer, 0).getSurface();
            }

            restartComposer.endReplaceableGroup();
            long contentColor;
            if (selected) {
                restartComposer.startReplaceableGroup(544110195);
                contentColor = MaterialTheme.INSTANCE.getColorScheme(restartComposer, MaterialTheme.$stable).accent();
            } else {
                restartComposer.startReplaceableGroup(544110928);
                contentColor = AnaiThemeKt.getWarmGlass(restartComposer, 0).getTextPrimary();
            }

            restartComposer.endReplaceableGroup();
            BorderStroke border;
            if (selected) {
                restartComposer.startReplaceableGroup(-312392067);
                border = BorderStrokeKt.a(1.0f, Color.copy_wmQWz5c$default(MaterialTheme.INSTANCE.getColorScheme(restartComposer, MaterialTheme.$stable).accent(), 0.3F, 0.0F, 0.0F, 0.0F, 14, null));
                restartComposer.endReplaceableGroup();
            } else {
                restartComposer.startReplaceableGroup(-312298788);
                border = new BorderStroke(1.0f, AnaiThemeKt.accentTintBrush(0.12F, restartComposer, 6), null);
                restartComposer.endReplaceableGroup();
            }

            // The same chipShape feeds both ClipKt.clip and BorderModifier.border. Passing
            // different shapes would let the border and the clipped area diverge.
            Modifier clickableModifier = ClickableKt.clickable_XHw0xAI$default(androidx.compose.foundation.BorderKt.border(BackgroundKt.background_bw27NRU$default(ClipKt.clip(chipModifier, chipShape), background, null, 2, null), border, chipShape), false, null, null, onClick, 7, null);
            SpacingTokens spacing = SpacingTokens.INSTANCE;
            Modifier paddedModifier = PaddingKt.padding_VpY3zN4(clickableModifier, spacing.getMedium(), spacing.getTiny());
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal horizontalArrangement = ArrangementKt.spacedBy_0680j_4(ChipSpacing.INSTANCE.getIconGap());
            restartComposer.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, restartComposer, 54);
            restartComposer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0 constructor = nodeFactory.getConstructor();
            Function3 skippableContent = LayoutKt.modifierMaterializerOf(paddedModifier);
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }

            Composer updater = Updater.constructor_impl(restartComposer);
            Updater.set_impl(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
            Updater.set_impl(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
            Function2 setKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setKeyHash);
            }

            skippableContent.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(restartComposer)), restartComposer, 0);
            restartComposer.startReplaceableGroup(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // chipIcon is reassigned above, so the local class captures this final copy instead.
            // Java local classes may only capture effectively final locals.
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
                    if ((i & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1131229243, i, -1,
                                    "chat.anai.app.ui.components.linear.LinearChip.<anonymous>.<anonymous> (LinearChip.kt:61)");
                        }

                        Function2 iconContent = chipIconContent;
                        composer.startReplaceableGroup(-1710001390);
                        // With the default null icon, only the label is emitted.
                        if (iconContent != null) {
                            iconContent.invoke(composer, 0);
                            Unit unit = Unit.INSTANCE;
                        }

                        composer.endReplaceableGroup();
                        label.invoke(composer, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
            }

            // contentColor is provided through LocalContentColor rather than passed to icon or
            // label, so both read it from the surrounding composition.
            CompositionLocalKt.CompositionLocalProvider(ContentColorKt.getLocalContentColor().provides(Color.box_impl(contentColor)), (Function2) ComposableLambdaKt.composableLambda(restartComposer, -1131229243, true, new ChipContent()), restartComposer, ProvidedValue.$stable | 48);
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // These finals carry the resolved modifier, icon and shape into the restart lambda.
        // Because they already hold the defaults, the replayed call passes default_ unchanged.
        final Function2 finalIcon = chipIcon;
        final Shape finalShape = chipShape;
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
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
                    // changed | 1 sets the force bit, so the replayed call cannot take the skip
                    // branch.
                    LinearChipKt.LinearChip(selected, onClick, finalModifier, finalIcon, finalShape, label, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), default_);
                }
            }

            scope.updateScope(new ChipRecompose());
        }

    }
}
