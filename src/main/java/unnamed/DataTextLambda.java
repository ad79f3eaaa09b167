/*
 * Renders a snackbar message for the HUD. It first records whether the SnackbarData argument
 * changed, and skips when allowed. Otherwise it emits one Box layout node by hand: it remembers a
 * measure policy, creates or reuses the node, pushes the measure policy, composition locals and
 * key hash into it, then materializes the modifier chain. The Text is composed as the node's only
 * child. Every group opened here is closed in reverse order, and that nesting must be kept when
 * editing.
 */
package unnamed;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SnackbarData;

import androidx.compose.ui.draw.ClipKt;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.LayoutKt;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material3.ShapeDefaults;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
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
 * Draws the message of a SnackbarData as body text inside a bordered box, using the warm-glass
 * colours.
 */
public final class DataTextLambda extends Lambda implements Function3 {
    public static final DataTextLambda INSTANCE = new DataTextLambda();

    public DataTextLambda() {
        super(3);
    }

    public final void invoke(SnackbarData dataTextState, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(dataTextState, "data");
        // When the caller has not filled in this parameter's change bits (low bits 0), the data is
        // compared with the last composition. The result is 4 if it differs and 2 if it is the
        // same.
        if ((i & 14) == 0) {
            i |= composer.changed(dataTextState) ? 4 : 2;
        }
        // nothing changed and skipping is allowed
        if ((i & 91) == 18 && composer.getSkipping()) {
            // For example, i=18 with unchanged data gives 18&91=18, so the previous output is
            // kept. i=2 gives 2&91=2 and the body runs.
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1797530570, i, -1, "chat.anai.app.ui.hud.components.ComposableSingletons$HudDialogKt.lambda-2.<anonymous> (HudDialog.kt:324)");
        }
        // Warm-glass colours are read once and reused for the background, the border and the text,
        // so all three come from one theme value.
        WarmGlass warmGlass = AnaiThemeKt.getWarmGlass(composer, 0);
        Modifier.Companion companion = Modifier.Companion;
        // Modifiers apply outside in. First a 16 dp horizontal margin, with vertical left at its
        // default by mask 2. Then a clip to the HUD shape, a fill with the surface colour, and a 1
        // dp border in the same shape. Last, 16 dp horizontal and 12 dp vertical inner padding
        // around the text.
        Modifier modifierPadding = PaddingKt.padding_VpY3zN4(
                BorderKt.border_xT4_qwU(
                        BackgroundKt.background_bw27NRU$default(ClipKt.clip(PaddingKt.padding_VpY3zN4$default(companion, 16.0f, 0.0f, 2, null), HudShapes.getShape()), warmGlass.getSurface(), null, 2, null),
                        1.0f,
                        warmGlass.getBorder(),
                        HudShapes.getShape()
                ),
                16.0f,
                12.0f
        );
        // Opens the group for the inline Box; the same key is used in the other Box bodies of this
        // document.
        composer.startReplaceableGroup(733328855);
        // Top-start alignment without propagating minimum constraints; the policy is remembered,
        // so recompositions reuse the same object.
        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        // The key hash and the current locals are captured before the node starts and written into
        // it after it exists.
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
        Function0 constructor = companion2.getConstructor();
        Function3 materializerOf = LayoutKt.modifierMaterializerOf(modifierPadding);
        // Fails at once if the composer has no applier, since no layout node can be emitted
        // without one.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On the first composition a new node is built from the constructor; later passes reuse
        // the node already in this slot.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer updater = Updater.constructor_impl(composer);
        Updater.set_impl(updater, measurePolicy, companion2.getSetMeasurePolicy());
        Updater.set_impl(updater, localMap, companion2.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = companion2.getSetCompositeKeyHash();
        // The key hash is pushed to the node only when inserting or when it differs from the
        // remembered value, which avoids repeating the update each pass.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            updater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
            updater.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
        }
        // Applies the margin, clip, background, border and padding chain to the node before its
        // child is composed.
        materializerOf.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
        // Only the message of the snackbar visuals is shown; no other field of the visuals is read
        // here.
        String text = dataTextState.getVisuals().getMessage();
        TextStyle body = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium();
        long textColor = warmGlass.getTextPrimary();
        // Text, colour and style are supplied. The last mask, 65530, sets every low 16 bit except
        // bit 0 (text) and bit 2 (colour), so the other leading optional arguments take their
        // defaults.
        TextKt.Text__4IGK_g(
                text,
                null,
                textColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                body,
                composer,
                0,
                0,
                65530
        );
        // Groups close in reverse of opening: the content group, the node, the layout-node group,
        // then the outer Box group.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((SnackbarData) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
