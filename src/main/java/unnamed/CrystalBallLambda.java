/*
 * Composes one full-width row: a fixed string literal in the theme's headlineSmall style, a
 * 12-unit gap, and a column with weight 1 that holds a title and a body from string resources,
 * colored with the theme's primary and secondary text colors. PersonaListSingletons wraps the
 * single INSTANCE. The generic invoke unboxes its arguments and hands them to the typed invoke.
 * That method opens the row's groups and layout node, fills the row, and nests the column's groups
 * and node inside it. It then closes both in reverse order, so start and end calls must stay
 * paired whenever children change.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScopeInstance;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import chat.anai.app.R;

public final class CrystalBallLambda extends Lambda implements Function2 {
    public static final CrystalBallLambda INSTANCE = new CrystalBallLambda();

    public CrystalBallLambda() {
        // Arity 2 matches the Composer and int that the typed invoke receives.
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The int arrives boxed as a Number, and an argument of any other type fails its cast with
        // ClassCastException.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // With i = 2, 2 & 11 gives 2, so if the composer also reports that it may skip, the body
        // is skipped to the group end. With i = 0 the mask gives 0 and the body composes.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The early return above comes before this start, so traceEventStart and the traceEventEnd
        // at the bottom are reached only together.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1156847830, i, -1, "example.demo.ui.persona.ComposableSingletons$PersonaListScreenKt.lambda-5.<anonymous> (PersonaListScreen.kt:174)");
        }
        // Row: emoji, then a weighted text column
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // The mask 1 asks fillMaxWidth for its default fraction in place of the 0.0f passed.
        Modifier rowModifier = SizeKt.fillMaxWidth$default(modifierCompanion, 0.0f, 1, null);
        Alignment.Companion alignment = Alignment.Companion;
        Alignment.Vertical vertical = alignment.getCenterVertically();
        // Row and column each open three startReplaceableGroup groups plus startReusableNode(). The two
        // endReplaceableGroup, endNode, endReplaceableGroup, endReplaceableGroup runs at the end close the column, then the row.
        composer.startReplaceableGroup(693286680);
        Arrangement arrangement = Arrangement.INSTANCE;
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), vertical, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        // The key hash, locals, constructor and materializer are read before startReusableNode
        // because they describe the node that the next step either creates or reuses.
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 constructor = nodeCompanion.getConstructor();
        Function3 rowContent = LayoutKt.modifierMaterializerOf(rowModifier);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // Inserting is true on first composition, when a new node is built from the constructor.
        // Later passes reuse the node already at this position.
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
        MaterialTheme theme = MaterialTheme.INSTANCE;
        int stable = MaterialTheme.$stable;
        TextKt.Text__4IGK_g("\ud83d\udd2e", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography(composer, stable).getHeadlineSmall(), composer, 6, 0, 65534);
        SpacerKt.Spacer(SizeKt.width_3ABfNKs(modifierCompanion, 12.0f), composer, 6);
        // Weight 1 with fill true gives the column all the width left in the row after the literal
        // and the 12-unit spacer are measured.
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
        // Title and body are looked up as string resources on each composition, and their
        // typography and colors are read from the theme in the same pass.
        String title = StringResources_androidKt.stringResource(R.string.crystalBallTitle, composer, 0);
        TextStyle titleStyle = theme.getTypography(composer, stable).getTitleMedium();
        // The mask 65530 differs from the literal's 65534 by 4, which is bit 2. That bit matches
        // the color argument supplied here instead of 0L.
        TextKt.Text__4IGK_g(title, null, AnaiThemeKt.getWarmGlass(composer, 0).getTextPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530);
        String body = StringResources_androidKt.stringResource(R.string.crystalBallBody, composer, 0);
        TextStyle bodyStyle = theme.getTypography(composer, stable).getBodySmall();
        TextKt.Text__4IGK_g(body, null, AnaiThemeKt.getWarmGlass(composer, 0).getTextSecondary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);
        // Each call here pairs with a start above. A further row child would go between the fourth
        // and fifth call, after the column is closed and while the row is still open.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
