/*
 * Builds a settings row entirely through low-level composer calls. The row is full-width; its
 * first child is a Column that takes the leftover width and holds a title, a 4 dp gap and a muted
 * subtitle, and its second child is a 24 dp chevron icon in the same muted color. Each layout
 * opens nested replaceable groups and starts a node, creating or reusing it. It then sets the
 * node's measure policy, composition locals and key hash, materializes its modifier and composes
 * its children, then closes everything in reverse order. SettingsComposableLambdas wraps the
 * singleton INSTANCE under key 329344673.
 */
package unnamed;

import androidx.compose.material.icons.filled.ChevronRightKt;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import chat.anai.app.R;

public final class RowIconLambda extends Lambda implements Function2 {
   public static final RowIconLambda INSTANCE = new RowIconLambda();

   public RowIconLambda() {
      super(2);
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      this.invoke((Composer)composerArg, ((Number)changedArg).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int $changed) {
      if (($changed & 11) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(329344673, $changed, -1, "chat.anai.app.ui.settings.ComposableSingletons$SettingsScreenKt.lambda-2.<anonymous> (SettingsScreen.kt:566)");
         }

         // row: weighted text column followed by a trailing icon
         Modifier.Companion modifier = Modifier.Companion;
         // Mask 1 marks the fraction as defaulted, so the 0.0F passed is ignored and the row spans
         // the full available width.
         Modifier fillRowModifier = SizeKt.fillMaxWidth$default(modifier, 0.0F, 1, null);
         Alignment.Companion alignment = Alignment.Companion;
         Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
         $composer.startReplaceableGroup(693286680);
         Arrangement arrangement = Arrangement.INSTANCE;
         // Children are placed from the start edge and centered vertically, so the chevron lines
         // up with the middle of the two-line text column.
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), verticalAlignment, $composer, 48);
         $composer.startReplaceableGroup(-1323940314);
         int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
         CompositionLocalMap currentSlotTable = $composer.getCurrentCompositionLocalMap();
         ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
         Function0 rowConstructor = nodeFactory.getConstructor();
         Function3 rowContent = LayoutKt.modifierMaterializerOf(fillRowModifier);
         // A null applier means there is no node tree to emit into; invalidApplier reports this as
         // an error before any node is started.
         if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         $composer.startNode();
         // On first composition the node is built from the factory constructor; on recomposition
         // the existing node is reused and only updated.
         if ($composer.getInserting()) {
            $composer.createNode(rowConstructor);
         } else {
            $composer.useNode();
         }

         Composer rowUpdater = Updater.constructor_impl($composer);
         Updater.set_impl(rowUpdater, rowPolicy, nodeFactory.getSetMeasurePolicy());
         Updater.set_impl(rowUpdater, currentSlotTable, nodeFactory.getSetResolvedCompositionLocals());
         Function2 setterBlock = nodeFactory.getSetCompositeKeyHash();
         // The key hash is pushed to the node only when inserting or when it differs from the
         // remembered one, so a recomposition with an unchanged hash skips the setter.
         if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), compositeKeyHash)) {
            rowUpdater.updateRememberedValue(compositeKeyHash);
            rowUpdater.apply(compositeKeyHash, setterBlock);
         }

         // Materializes the row's modifier onto the node; this runs after the node is set up and
         // before any child is composed.
         rowContent.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer)), $composer, 0);
         $composer.startReplaceableGroup(2058660585);
         // Weight 1 with fill true gives the column all the width left after the fixed 24 dp icon,
         // so long text wraps instead of pushing the chevron out.
         Modifier weightedModifier = RowScopeInstance.INSTANCE.weight(modifier, 1.0F, true);
         $composer.startReplaceableGroup(-483455358);
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), $composer, 0);
         $composer.startReplaceableGroup(-1323940314);
         int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
         CompositionLocalMap columnSlotTable = $composer.getCurrentCompositionLocalMap();
         Function0 columnConstructor = nodeFactory.getConstructor();
         Function3 columnContent = LayoutKt.modifierMaterializerOf(weightedModifier);
         if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         $composer.startNode();
         if ($composer.getInserting()) {
            $composer.createNode(columnConstructor);
         } else {
            $composer.useNode();
         }

         Composer columnUpdater = Updater.constructor_impl($composer);
         Updater.set_impl(columnUpdater, columnPolicy, nodeFactory.getSetMeasurePolicy());
         Updater.set_impl(columnUpdater, columnSlotTable, nodeFactory.getSetResolvedCompositionLocals());
         Function2 columnSetterBlock = nodeFactory.getSetCompositeKeyHash();
         if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
            columnUpdater.updateRememberedValue(columnKeyHash);
            columnUpdater.apply(columnKeyHash, columnSetterBlock);
         }

         columnContent.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer)), $composer, 0);
         $composer.startReplaceableGroup(2058660585);
         ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
         String title = StringResources_androidKt.stringResource(R.string.rowTitle, $composer, 0);
         MaterialTheme theme = MaterialTheme.INSTANCE;
         int themeStable = MaterialTheme.$stable;
         // Mask 65534 differs from the plain 131070 by the 65536 bit, so the style argument,
         // titleMedium here, is used instead of its default.
         TextKt.Text__4IGK_g(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography($composer, themeStable).getTitleMedium(), $composer, 0, 0, 65534);
         SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifier, 4.0f), $composer, 6);
         String subtitle = StringResources_androidKt.stringResource(R.string.rowSubtitle, $composer, 0);
         TextStyle subtitleStyle = theme.getTypography($composer, themeStable).getBodySmall();
         // Mask 65530 also clears the 4 bit, so both the muted theme color and the bodySmall style
         // take effect.
         TextKt.Text__4IGK_g(subtitle, null, AnaiThemeKt.getWarmGlass($composer, 0).getTextMuted(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, $composer, 0, 0, 65530);
         // These closing calls unwind the column in reverse: its content group, its node, its
         // layout group and its outer group.
         $composer.endReplaceableGroup();
         $composer.endNode();
         $composer.endReplaceableGroup();
         $composer.endReplaceableGroup();
         // Emitted after the column has closed, so the icon is the row's second child; the null
         // content description marks it as decorative.
         IconKt.Icon_ww6aTOc(ChevronRightKt.getChevronRight(Icons.INSTANCE.getDefault()), null, SizeKt.size_3ABfNKs(modifier, 24.0f), AnaiThemeKt.getWarmGlass($composer, 0).getTextMuted(), $composer, 432, 0);
         // The row then closes the same way, ending the group opened before the column, then its
         // node and both outer groups.
         $composer.endReplaceableGroup();
         $composer.endNode();
         $composer.endReplaceableGroup();
         $composer.endReplaceableGroup();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         $composer.skipToGroupEnd();
      }
   }
}
