/*
 * Draws a set of styled Compose pieces: a selectable card, two button styles and an icon tile,
 * each built from a shared recipe. Each public composable first folds its arguments into a $dirty
 * bit set and skips its body when nothing changed. Otherwise it fills in omitted arguments, builds
 * a Modifier chain of clip, fill, border, click and padding, and emits one Box layout node holding
 * its content or text. Shapes come from HudShapes and colours from the WarmGlass palette the theme
 * returns. After the restart group closes, each function stores a local restart class that calls
 * it again with the arguments it captured.
 */
package unnamed;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Modifier;

/**
 * Holds only static composables with no fields, so each call depends on its arguments and the
 * composition locals it reads.
 */
public abstract class BillingComponents {
    /**
     * A Box whose clip and 1-wide border both use HudShapes.getShape(). selected switches both the fill
     * and the border colour, and contentPadding defaults to 16.
     */
    public static final void HudBillingCard(Modifier modifier, boolean selected, PaddingValues contentPadding, Function2 content, Composer composer, int $changed, int $default) {
        // $dirty starts from the caller's $changed and gets one 3-bit slot per argument: modifier
        // in bits 1-3 (mask 0xe), selected in 4-6 (0x70), contentPadding in 7-9 (0x380) and
        // content in 10-12 (0x1c00).
        int $dirty = $changed;
        // content has no default value, so a null is rejected here, before the restart group is
        // opened.
        Intrinsics.checkNotNullParameter(content, "content");
        // Opens the restart group that endRestartGroup closes further down; both the skip path and
        // the body path reach that close.
        Composer $composer = composer.startRestartGroup(-1925607653);
        // Bit value 1 of $default marks modifier as omitted; the real default is filled in only
        // after the skip test, on the path that runs the body.
        int modifierDefault = $default & 1;
        Modifier modifier2;
        if (modifierDefault != 0) {
            // An omitted argument gets 6 in its slot, which the skip test treats the same as
            // unchanged.
            $dirty = $changed | 6;
            modifier2 = modifier;
        } else if (($changed & 0xe) == 0) {
            modifier2 = modifier;
            $dirty = ($composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            modifier2 = modifier;
        }
        int selectedDefault = $default & 2;
        if (selectedDefault != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x70) == 0) {
            // selected sits in slot two, so unchanged is 16 and changed is 32, the same 2 and 4
            // shifted left by 3.
            $dirty |= $composer.changed(selected) ? 32 : 16;
        }
        int paddingDefault = $default & 4;
        PaddingValues contentPadding2;
        if (paddingDefault != 0) {
            $dirty |= 0x180;
            contentPadding2 = contentPadding;
        } else if (($changed & 0x380) == 0) {
            contentPadding2 = contentPadding;
            // contentPadding fills slot three with 128 for unchanged or 256 for changed.
            $dirty |= $composer.changed(contentPadding) ? 256 : 128;
        } else {
            contentPadding2 = contentPadding;
        }
        if (($default & 8) != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0x1c00) == 0) {
            // content is a lambda, so it is compared with changedInstance, by instance, rather
            // than by equality.
            $dirty |= $composer.changedInstance(content) ? 2048 : 1024;
        }
        // skip when no argument changed and the composer allows skipping
        if (($dirty & 0x16db) == 1170 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Defaults are resolved only here. A skipped call keeps the raw arguments, and because
            // the restart lambda passes $default on, a rerun resolves them again.
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (selectedDefault != 0) {
                // selected defaults to false, so an omitted flag draws the plain surface and
                // border.
                selected = false;
            }
            if (paddingDefault != 0) {
                // The default contentPadding is built from the single value 16.
                contentPadding2 = PaddingKt.PaddingValues_0680j_4(16.0f);
            }
            // Tracing brackets the body only while a trace runs; the traceEventEnd check below
            // must match this start.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1925607653, $dirty, -1, "chat.anai.app.ui.billing.HudBillingCard (HudBillingComponents.kt:51)");
            }
            WarmGlass colors = AnaiThemeKt.getWarmGlass($composer, 0);
            // The chain order matters. clip comes first so the background is cut to
            // HudShapes.getShape(). The 1-wide border is then drawn on that same shape. Padding
            // comes last so contentPadding insets the content inside the border instead of growing
            // the card outward.
            Modifier cardModifier = androidx.compose.foundation.layout.PaddingKt.padding(BorderKt.border_xT4_qwU(BackgroundKt.background_bw27NRU$default(ClipKt.clip(modifier2,
                    HudShapes.getShape()), selected ? colors.getSurfaceSelected() : colors.getSurface(), null, 2, null), 1.0f,
                    selected ? colors.getBorderSelected() : colors.getBorder(), HudShapes.getShape()), contentPadding2);
            // From here to the matching end calls, the replaceable groups and node calls form an
            // inline Box; they must open and close in the same order on every composition.
            $composer.startReplaceableGroup(733328855);
            // TopStart alignment with propagateMinConstraints false, so the content keeps its own
            // size and sits in the top-left corner inside the padding.
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, $composer, 0);
            $composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            Function3 materializer = LayoutKt.modifierMaterializerOf(cardModifier);
            // Calls invalidApplier when the composer has no applier to build layout nodes with.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            // On the first composition a new layout node is created from the constructor; on later
            // passes the existing node is reused.
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            // The measure policy and the current composition locals are written into the node
            // through the Updater.
            Composer updater = Updater.constructor_impl($composer);
            Updater.set_impl(updater, measurePolicy, companion.getSetMeasurePolicy());
            Updater.set_impl(updater, localMap, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            // The key hash is applied only when the node is new or the remembered hash differs, so
            // an unchanged hash costs no node update.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            // Applies cardModifier to the node; this has to follow node creation and come before
            // the content group.
            materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer)), $composer, 0);
            $composer.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Shifting right by 9 moves content's slot from bits 10-12 to bits 1-3, so content
            // receives its own changed state as its first slot. Example: content unchanged gives
            // 1024 >> 9 = 2.
            content.invoke($composer, $dirty >> 9 & 0xe);
            // The end calls close the content group, the node and the two outer replaceable
            // groups, in the reverse of the order they were opened.
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The local restart class can capture only effectively final locals; selected, modifier2
        // and contentPadding2 may have been reassigned above, so final copies are taken.
        boolean selected2 = selected;
        // When endRestartGroup returns null, no restart lambda is stored.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier modifier3 = modifier2;
            PaddingValues contentPadding3 = contentPadding2;
            // recomposes this card with the same arguments
            final class HudBillingCardRestart extends Lambda implements Function2 {
                public HudBillingCardRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changed2) {
                    // Reruns with the captured arguments, passes $changed with bit 0 set through
                    // updateChangedFlags, and passes the original $default so omitted arguments
                    // are resolved again.
                    BillingComponents.HudBillingCard(modifier3, selected2, contentPadding3, content, composer2, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }
            }
            endRestartGroup.updateScope(new HudBillingCardRestart());
        }
    }

    /**
     * Wraps the composable held by HudBillingLambdas.getLambda1() in the theme composable. It is
     * private, so its restart goes through previewHudBillingComponents.
     */
    private static final void HudBillingComponentsPreview(Composer composer, int $changed) {
        Composer $composer = composer.startRestartGroup(-1067996897);
        // With no parameters, the only skip test is a $changed of 0 together with a composer that
        // allows skipping.
        if ($changed == 0 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1067996897, $changed, -1, "chat.anai.app.ui.billing.HudBillingComponentsPreview (HudBillingComponents.kt:137)");
            }
            // $default 14 is 2|4|8, which marks the theme's second to fourth arguments as omitted.
            // Only the leading true and the content lambda take effect.
            AnaiThemeKt.HongLouGuDuTheme_et4H_rQ(true, false, null, 0, HudBillingLambdas.INSTANCE.getLambda1(), $composer, 24582, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            final class PreviewRestart extends Lambda implements Function2 {
                public PreviewRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changed2) {
                    // Calls the public wrapper, because a local class here reruns the preview by
                    // name.
                    BillingComponents.previewHudBillingComponents(composer2, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }
            }
            endRestartGroup.updateScope(new PreviewRestart());
        }
    }

    /**
     * When disabled, the fill and text colours change and the click modifier is dropped; the
     * border colour colors.getBorder() is the same in both states.
     */
    public static final void HudGhostButton(String text, Function0 onClick, Modifier modifier, boolean enabled, Composer composer, int $changed, int $default) {
        // Slots are text in bits 1-3, onClick in 4-6, modifier in 7-9 and enabled in 10-12. The
        // skip test below uses the same mask 0x16db and target 1170 as the card.
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer $composer = composer.startRestartGroup(1863118325);
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 0xe) == 0) {
            $dirty = ($composer.changed(text) ? 4 : 2) | $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x70) == 0) {
            // onClick is compared by instance, so a new lambda on each call defeats skipping.
            $dirty |= $composer.changedInstance(onClick) ? 32 : 16;
        }
        int modifierDefault = $default & 4;
        Modifier modifier2;
        if (modifierDefault != 0) {
            $dirty |= 0x180;
            modifier2 = modifier;
        } else if (($changed & 0x380) == 0) {
            modifier2 = modifier;
            $dirty |= $composer.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        int enabledDefault = $default & 8;
        if (enabledDefault != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0x1c00) == 0) {
            $dirty |= $composer.changed(enabled) ? 2048 : 1024;
        }
        if (($dirty & 0x16db) == 1170 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (enabledDefault != 0) {
                // enabled defaults to true, so an omitted flag gives a clickable button at full
                // colour.
                enabled = true;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1863118325, $dirty, -1, "chat.anai.app.ui.billing.HudGhostButton (HudBillingComponents.kt:96)");
            }
            WarmGlass colors = AnaiThemeKt.getWarmGlass($composer, 0);
            // When disabled, the surface colour is copied with alpha 0.45. The mask 14 marks
            // copy's red, green and blue as omitted, so they keep the surface's own values. The
            // border uses HudShapes.getButtonShape(), the same shape as the clip.
            Modifier borderModifier = BorderKt.border_xT4_qwU(BackgroundKt.background_bw27NRU$default(ClipKt.clip(modifier2, HudShapes.getButtonShape()),
                    enabled ? colors.getSurface() : Color.copy_wmQWz5c$default(colors.getSurface(), 0.45F, 0.0F, 0.0F, 0.0F, 14, null), null, 2, null), 1.0f,
                    colors.getBorder(), HudShapes.getButtonShape());
            // only clickable while enabled
            Modifier clickModifier;
            if (enabled) {
                // clickable's mask 7 marks its first three options as omitted, so the false
                // written there is not used and only onClick is supplied.
                clickModifier = ClickableKt.clickable_XHw0xAI$default(Modifier.Companion, false, null, null, onClick, 7, null);
            } else {
                clickModifier = Modifier.Companion;
            }
            // Mask 1 omits the horizontal value, so the padding is 0 left and right and 13 above
            // and below. Because the padding follows the click modifier, the padded area also
            // takes clicks.
            Modifier boxModifier = PaddingKt.padding_VpY3zN4$default(borderModifier.then(clickModifier), 0.0F, 13.0f, 1, null);
            Alignment contentAlignment = Alignment.Companion.getCenter();
            $composer.startReplaceableGroup(733328855);
            // Centre alignment puts the text in the middle of the padded button.
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false, $composer, 6);
            $composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            Function3 materializer = LayoutKt.modifierMaterializerOf(boxModifier);
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Composer updater = Updater.constructor_impl($composer);
            Updater.set_impl(updater, measurePolicy, companion.getSetMeasurePolicy());
            Updater.set_impl(updater, localMap, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer)), $composer, 0);
            $composer.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            TextStyle textStyle = MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getLabelLarge();
            FontWeight fontWeight = FontWeight.Companion.getLight();
            // The text colour drops to colors.getTextMuted() when disabled; the light weight and
            // the labelLarge style apply in both states. Text receives text's own slot from $dirty
            // (& 0xe) as its first slot.
            TextKt.Text__4IGK_g(text, null, enabled ? colors.getTextPrimary() : colors.getTextMuted(), 0L, null, fontWeight, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, textStyle, $composer, $dirty & 0xe | 0x30000, 0, 65498);
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier modifier3 = modifier2;
            // Final copies are taken for the restart class, because modifier2 and enabled may have
            // been reassigned.
            boolean enabled2 = enabled;
            final class HudGhostButtonRestart extends Lambda implements Function2 {
                public HudGhostButtonRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changed2) {
                    BillingComponents.HudGhostButton(text, onClick, modifier3, enabled2, composer2, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }
            }
            endRestartGroup.updateScope(new HudGhostButtonRestart());
        }
    }

    /**
     * Draws icon as text centred in a square tile clipped to HudShapes.getBadgeShape(), with no
     * fill or border of its own; size defaults to 48.
     */
    public static final void HudIconTile_6a0pyJM(String icon, Modifier modifier, float size, Composer composer, int $changed, int $default) {
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(icon, "icon");
        Composer $composer = composer.startRestartGroup(-604814839);
        // Only three slots here: icon in bits 1-3, modifier in 4-6 and size in 7-9.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 0xe) == 0) {
            $dirty = ($composer.changed(icon) ? 4 : 2) | $changed;
        }
        int modifierDefault = $default & 2;
        Modifier modifier2;
        if (modifierDefault != 0) {
            $dirty |= 0x30;
            modifier2 = modifier;
        } else if (($changed & 0x70) == 0) {
            modifier2 = modifier;
            $dirty |= $composer.changed(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        int sizeDefault = $default & 4;
        if (sizeDefault != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x380) == 0) {
            // size is a float, compared by value; a change puts 256 in slot three.
            $dirty |= $composer.changed(size) ? 256 : 128;
        }
        // 146 is 2+16+128, the unchanged value in each of the three slots, and the mask 0x2db
        // covers bit 0 plus each slot's 2-bit and 8-bit. Example: size changed gives 2|16|256 =
        // 274, which masks to 18, so the body runs.
        if (($dirty & 0x2db) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (sizeDefault != 0) {
                // The default size of 48 is set only on the body path, like the default modifier.
                size = 48.0f;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-604814839, $dirty, -1, "chat.anai.app.ui.billing.HudIconTile (HudBillingComponents.kt:122)");
            }
            // The caller's modifier is followed by a fixed size-by-size square, and the badge
            // shape is cut from that square.
            Modifier boxModifier = ClipKt.clip(SizeKt.size_3ABfNKs(modifier2, size), HudShapes.getBadgeShape());
            Alignment contentAlignment = Alignment.Companion.getCenter();
            $composer.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false, $composer, 6);
            $composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            Function3 materializer = LayoutKt.modifierMaterializerOf(boxModifier);
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Composer updater = Updater.constructor_impl($composer);
            Updater.set_impl(updater, measurePolicy, companion.getSetMeasurePolicy());
            Updater.set_impl(updater, localMap, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer)), $composer, 0);
            $composer.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // icon text scaled to 45% of the tile size
            TextKt.Text__4IGK_g(icon, null, 0L, androidx.compose.ui.unit.TextUnitKt.getSp(0.45F * size), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, $composer, $dirty & 0xe, 0, 131062);
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier modifier3 = modifier2;
            // size may have been reassigned to its default, so a final copy is taken for the
            // restart class.
            float size2 = size;
            final class HudIconTileRestart extends Lambda implements Function2 {
                public HudIconTileRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changed2) {
                    BillingComponents.HudIconTile_6a0pyJM(icon, modifier3, size2, composer2, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }
            }
            endRestartGroup.updateScope(new HudIconTileRestart());
        }
    }

    /**
     * Fills the button with the theme's accent brush and draws white bold text. Unlike the ghost
     * button, enabled is passed to clickable and changes no colour, so a disabled primary button
     * looks the same but does not react to clicks.
     */
    public static final void HudPrimaryButton(String text, Function0 onClick, Modifier modifier, boolean enabled, Composer composer, int $changed, int $default) {
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer $composer = composer.startRestartGroup(663507170);
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 0xe) == 0) {
            $dirty = ($composer.changed(text) ? 4 : 2) | $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x70) == 0) {
            $dirty |= $composer.changedInstance(onClick) ? 32 : 16;
        }
        int modifierDefault = $default & 4;
        Modifier modifier2;
        if (modifierDefault != 0) {
            $dirty |= 0x180;
            modifier2 = modifier;
        } else if (($changed & 0x380) == 0) {
            modifier2 = modifier;
            $dirty |= $composer.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        int enabledDefault = $default & 8;
        if (enabledDefault != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0x1c00) == 0) {
            $dirty |= $composer.changed(enabled) ? 2048 : 1024;
        }
        // The skip test matches the ghost button's: the same four slot positions, mask and target
        // 1170.
        if (($dirty & 0x16db) == 1170 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(663507170, $dirty, -1, "chat.anai.app.ui.billing.HudPrimaryButton (HudBillingComponents.kt:71)");
            }
            // The brush is drawn with a rectangle shape at alpha 1; the rounded outline comes from
            // the earlier clip to HudShapes.getButtonShape(). clickable's mask 6 omits the two
            // options between enabled and onClick. The trailing padding adds 13 above and below
            // the text, inside the click area.
            Modifier buttonModifier = PaddingKt.padding_VpY3zN4$default(ClickableKt.clickable_XHw0xAI$default(androidx.compose.foundation.BackgroundKt.background(ClipKt.clip(modifier2,
                    HudShapes.getButtonShape()), AnaiThemeKt.accentBrush($composer, 0), RectangleShapeKt.getRectangleShape(), 1.0f), enabled, null, null, onClick, 6, null), 0.0F, 13.0f,
                    1, null);
            Alignment contentAlignment = Alignment.Companion.getCenter();
            $composer.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false, $composer, 6);
            $composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            Function3 materializer = LayoutKt.modifierMaterializerOf(buttonModifier);
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Composer updater = Updater.constructor_impl($composer);
            Updater.set_impl(updater, measurePolicy, companion.getSetMeasurePolicy());
            Updater.set_impl(updater, localMap, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer)), $composer, 0);
            $composer.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            TextStyle textStyle = MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getLabelLarge();
            FontWeight fontWeight = FontWeight.Companion.getBold();
            // The text is always white and bold, whatever enabled is.
            TextKt.Text__4IGK_g(text, null, Color.getWhite_0d7_KjU(), 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer,
                    $dirty & 0xe | 0x30180, 0, 65498);
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier modifier3 = modifier2;
            // Final copies are taken for the restart class, because modifier2 and enabled may have
            // been reassigned.
            boolean enabled2 = enabled;
            final class HudPrimaryButtonRestart extends Lambda implements Function2 {
                public HudPrimaryButtonRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changed2) {
                    BillingComponents.HudPrimaryButton(text, onClick, modifier3, enabled2, composer2, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }
            }
            endRestartGroup.updateScope(new HudPrimaryButtonRestart());
        }
    }

    // gives the restart lambda access to the private preview
    public static final void previewHudBillingComponents(Composer composer, int changed) {
        HudBillingComponentsPreview(composer, changed);
    }
}
