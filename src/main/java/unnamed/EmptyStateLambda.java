/*
 * Composes one full-width row, vertically centered. It holds a filled person icon, a 12-unit gap,
 * a column with weight 1 holding the emptyStateTitle and emptyStateBody texts, and a trailing
 * 20-unit send icon. The generic invoke unboxes its arguments and forwards them to the typed
 * invoke. That method opens the row's groups and node, and nests the column's groups and node
 * inside them. It closes the column first so the send icon lands in the row after the column, then
 * closes the row. PersonaListSingletons wraps the single INSTANCE under the same key this method
 * passes to traceEventStart.
 */
package unnamed;

import chat.anai.app.R;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.material.icons.automirrored.filled.SendKt;
import androidx.compose.material.icons.filled.PersonKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;

public final class EmptyStateLambda extends Lambda implements Function2 {
    public static final EmptyStateLambda INSTANCE = new EmptyStateLambda();

    public EmptyStateLambda() {
        // Arity 2 matches the Composer and int that the typed invoke takes.
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The boxed Number is unwrapped with intValue, and any argument of another type fails its
        // cast with ClassCastException.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skipping needs both conditions: the bits of i under mask 11 must equal 2, for example i
        // = 2, and the composer must report that it may skip. Otherwise, for example with i = 0,
        // the whole row is composed again.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1100371816, i, -1, "example.demo.ui.persona.ComposableSingletons$PersonaListScreenKt.lambda-4.<anonymous> (PersonaListScreen.kt:157)");
        }
        // Row: leading icon, weighted text column, trailing icon
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // The mask 1 makes fillMaxWidth use its default fraction rather than the 0.0f argument.
        Modifier rowModifier = SizeKt.fillMaxWidth$default(modifierCompanion, 0.0f, 1, null);
        Alignment.Companion alignment = Alignment.Companion;
        Alignment.Vertical vertical = alignment.getCenterVertically();
        // Row and column each open three startReplaceableGroup groups plus startReusableNode(). Each
        // closing run of endReplaceableGroup, endNode, endReplaceableGroup, endReplaceableGroup balances
        // them: the three endReplaceableGroup calls match the starts and endNode matches startReusableNode.
        composer.startReplaceableGroup(693286680);
        Arrangement arrangement = Arrangement.INSTANCE;
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), vertical, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        // These values are gathered before startReusableNode because the node that is created or
        // reused next is configured from them.
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 constructor = nodeCompanion.getConstructor();
        Function3 rowContent = LayoutKt.modifierMaterializerOf(rowModifier);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // A new layout node is built only while inserting. On later passes the node already at
        // this position is reused and updated in place.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer updater = Updater.constructor_impl(composer);
        Updater.set_impl(updater, rowPolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.set_impl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
        // The key hash is written only when updater.getInserting() is true or the stored value differs, so an
        // unchanged hash is not set again.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
            updater.updateRememberedValue(currentCompositeKeyHash);
            updater.apply(currentCompositeKeyHash, setCompositeKeyHash);
        }
        rowContent.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // The leading icon gets a description from the emptyStateIcon resource, while the trailing
        // send icon passes null. Mask 4 (bit 2) leaves the modifier at its default, and the tint
        // comes from the theme's primary text color.
        IconKt.Icon_ww6aTOc(PersonKt.getPerson(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.emptyStateIcon, composer, 0), null, AnaiThemeKt.getWarmGlass(composer, 0).getTextPrimary(), composer, 0, 4);
        SpacerKt.Spacer(SizeKt.width_3ABfNKs(modifierCompanion, 12.0f), composer, 6);
        // Weight 1 with fill true gives the column whatever width the two icons and the spacer
        // leave, so the trailing icon stays at the row's end.
        Modifier weightModifier = rowScope.weight(modifierCompanion, 1.0f, true);
        // Column holding the title and body texts
        composer.startReplaceableGroup(-483455358);
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
        Function0 constructor2 = nodeCompanion.getConstructor();
        Function3 columnContent = LayoutKt.modifierMaterializerOf(weightModifier);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor2);
        } else {
            composer.useNode();
        }
        Composer updater2 = Updater.constructor_impl(composer);
        Updater.set_impl(updater2, columnPolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.set_impl(updater2, localMap2, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash2 = nodeCompanion.getSetCompositeKeyHash();
        if (updater2.getInserting() || !Intrinsics.areEqual(updater2.rememberedValue(), currentCompositeKeyHash1)) {
            updater2.updateRememberedValue(currentCompositeKeyHash1);
            updater2.apply(currentCompositeKeyHash1, setCompositeKeyHash2);
        }
        columnContent.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        String title = StringResources_androidKt.stringResource(R.string.emptyStateTitle, composer, 0);
        // The theme is first read inside the column here, so both the column's texts and the
        // trailing icon below rely on locals resolved at this point of the row.
        MaterialTheme theme = MaterialTheme.INSTANCE;
        int stable = MaterialTheme.$stable;
        TextStyle titleStyle = theme.getTypography(composer, stable).getTitleMedium();
        // Mask 65530 keeps bit 2 clear because a color is passed, and the style argument sits
        // outside the mask, so both take effect.
        TextKt.Text__4IGK_g(title, null, AnaiThemeKt.getWarmGlass(composer, 0).getTextPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530);
        String body = StringResources_androidKt.stringResource(R.string.emptyStateBody, composer, 0);
        TextStyle bodyStyle = theme.getTypography(composer, stable).getBodySmall();
        TextKt.Text__4IGK_g(body, null, AnaiThemeKt.getWarmGlass(composer, 0).getTextSecondary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);
        // These four calls close only the column's inner group, node and two outer groups. The row
        // stays open for the trailing icon.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // The icon is emitted between the column's close and the row's close, so it is the row's
        // last child. Mask 0 means its modifier of size 20 and its tint are both used.
        IconKt.Icon_ww6aTOc(SendKt.getSend(Icons.AutoMirrored.Filled.INSTANCE), null, SizeKt.size_3ABfNKs(modifierCompanion, 20.0f), AnaiThemeKt.getWarmGlass(composer, 0).getTextPrimary(), composer, 432, 0);
        // These four calls close the row's inner group, node and outer groups, matching the starts
        // made before the row's children.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
