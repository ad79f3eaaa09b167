/*
 * Emits a row of a large escaped-literal text, a 16 dp spacer, and a weighted column with a
 * resource title over an accent-colored subtitle. Row and column follow one pattern. Each opens
 * groups, computes a measure policy, and starts a layout node that is created when inserting and
 * reused otherwise. It then pushes policy, composition locals and key hash into the node, applies
 * its modifier and emits children. Groups and nodes close in exact reverse order of opening, and
 * the body is traced while tracing is active.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import chat.anai.app.R;

import androidx.compose.ui.Modifier;

public final class RobotRowLambda extends Lambda implements Function2 {
   /**
    * MbtiComposables wraps this shared instance as lambda8 with key -1090655595, the same key used
    * in the trace call below.
    */
   public static final RobotRowLambda INSTANCE = new RobotRowLambda();

   public final void invoke(Composer composer, int it) {
      // This Function2 has no receiver, so the test masks flags with 11 and compares to 2; only
      // that result plus a skipping composer bypasses everything.
      if ((it & 11) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1090655595, it, -1, "chat.anai.app.ui.mbti.ComposableSingletons$MbtiScreenKt.lambda-8.<anonymous> (MbtiScreen.kt:317)");
         }

         // Row: emoji, spacer and a weighted column of title and subtitle
         Alignment.Companion alignment = Alignment.Companion;
         Alignment.Vertical vertical = alignment.getCenterVertically();
         composer.startReplaceableGroup(693286680);
         Modifier.Companion modifier = Modifier.Companion;
         Arrangement arrangement = Arrangement.INSTANCE;
         // The row policy pairs start arrangement with centered vertical alignment. It is built
         // before the node starts because it is set on the node afterwards.
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), vertical, composer, 48);
         composer.startReplaceableGroup(-1323940314);
         int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
         CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
         ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
         Function0 rowConstructor = uiNode.getConstructor();
         Function3 rowMaterializer = LayoutKt.modifierMaterializerOf(modifier);
         // With no applier the failure surfaces through invalidApplier before any node is opened.
         if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         composer.startNode();
         // Inserting creates a fresh node from the constructor; recomposition reuses the existing
         // node in this slot.
         if (composer.getInserting()) {
            composer.createNode(rowConstructor);
         } else {
            composer.useNode();
         }

         Composer rowUpdater = Updater.constructor_impl(composer);
         Updater.set_impl(rowUpdater, rowPolicy, uiNode.getSetMeasurePolicy());
         Updater.set_impl(rowUpdater, rowLocals, uiNode.getSetResolvedCompositionLocals());
         Function2 rowSetKeyHash = uiNode.getSetCompositeKeyHash();
         // The hash is pushed only when inserting or when it differs from the remembered one, so
         // an unchanged recomposition skips that write.
         if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
            rowUpdater.updateRememberedValue(rowKeyHash);
            rowUpdater.apply(rowKeyHash, rowSetKeyHash);
         }

         rowMaterializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
         composer.startReplaceableGroup(2058660585);
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         MaterialTheme theme = MaterialTheme.INSTANCE;
         int themeStable = MaterialTheme.$stable;
         // The escaped literal uses the theme's headlineMedium style, with typography read from
         // the composer on each run.
         TextKt.Text__4IGK_g("\ud83e\udd16", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography(composer, themeStable).getHeadlineMedium(), composer, 6, 0, 65534);
         SpacerKt.Spacer(SizeKt.width_3ABfNKs(modifier, 16.0f), composer, 6);
         // Weight 1 with fill true hands the column whatever width is left. Example: a 400 dp row,
         // a 40 dp literal and the 16 dp spacer leave the column 344 dp.
         Modifier weighted = rowScope.weight(modifier, 1.0F, true);
         composer.startReplaceableGroup(-483455358);
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), composer, 0);
         composer.startReplaceableGroup(-1323940314);
         int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
         CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
         Function0 columnConstructor = uiNode.getConstructor();
         // The weighted modifier is materialized on the column's node, so the weight takes effect
         // there.
         Function3 columnMaterializer = LayoutKt.modifierMaterializerOf(weighted);
         if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         composer.startNode();
         if (composer.getInserting()) {
            composer.createNode(columnConstructor);
         } else {
            composer.useNode();
         }

         Composer columnUpdater = Updater.constructor_impl(composer);
         Updater.set_impl(columnUpdater, columnPolicy, uiNode.getSetMeasurePolicy());
         Updater.set_impl(columnUpdater, columnLocals, uiNode.getSetResolvedCompositionLocals());
         Function2 columnSetKeyHash = uiNode.getSetCompositeKeyHash();
         if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
            columnUpdater.updateRememberedValue(columnKeyHash);
            columnUpdater.apply(columnKeyHash, columnSetKeyHash);
         }

         columnMaterializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
         composer.startReplaceableGroup(2058660585);
         ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
         TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.robotRowTitle, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography(composer, themeStable).getTitleMedium(), composer, 0, 0, 65534);
         String subtitle = StringResources_androidKt.stringResource(R.string.robotRowSubtitle, composer, 0);
         TextStyle subtitleStyle = theme.getTypography(composer, themeStable).getBodySmall();
         // The accent from getWarmGlass overrides only the color; everything else comes from
         // bodySmall.
         TextKt.Text__4IGK_g(subtitle, null, AnaiThemeKt.getWarmGlass(composer, 0).getAccent(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65530);
         // The closing order mirrors the openings: column content group, column node, the column's
         // two groups, row content group, row node, then the row's two groups. Extra column
         // children belong above this line.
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

   /**
    * Untyped bridge: casts the composer, unboxes the flags, delegates and returns Unit.
    */
   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public RobotRowLambda() {
      super(2);
   }
}
