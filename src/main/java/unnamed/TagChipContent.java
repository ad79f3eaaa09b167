/*
 * Draws the inside of one tag chip: a row with the tag text and a small close icon, spaced 2 apart
 * and centered vertically. The panel builds one instance per tag and places it in a chip, and that
 * chip's own click handler removes the tag. This content has no click handling of its own.
 */
package unnamed;

import androidx.compose.material.icons.filled.CloseKt;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import chat.anai.app.R;

import androidx.compose.ui.Modifier;

/**
 * $tag is the text shown and is fixed at construction.
 */
public final class TagChipContent extends Lambda implements Function2 {
  public final String $tag;

  public TagChipContent(String tag) {
    super(2);
    this.$tag = tag;
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    invoke((Composer) obj, ((Number) obj2).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(Composer composer, int changed) {
    // Mask 11 keeps bits 0, 1 and 3. Only the value 2 with a skipping composer reuses the previous
    // row.
    if ((changed & 11) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-392627098, changed, -1, "chat.anai.app.ui.chat.components.ChatSearchPanel.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatSearchPanel.kt:110)");
    }
    Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
    Arrangement.HorizontalOrVertical rowArrangement = ArrangementKt.spacedBy_0680j_4(2.0f);
    String tag = this.$tag;
    composer.startReplaceableGroup(693286680);
    Modifier.Companion companion = Modifier.Companion;
    // The policy comes from the 2 spacing and vertical centering and is written into the row node
    // below.
    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, verticalAlignment, composer, 54);
    composer.startReplaceableGroup(-1323940314);
    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
    ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
    Function0 constructor = nodeFactory.getConstructor();
    // The row gets only the bare Modifier.Companion, so it takes the size of its two children.
    Function3 materializer = LayoutKt.modifierMaterializerOf(companion);
    if (composer.getApplier() == null) {
      ComposablesKt.invalidApplier();
    }
    // Paired with endNode() after the content. On first composition the node is created; later
    // passes update the existing one.
    composer.startNode();
    if (composer.getInserting()) {
      composer.createNode(constructor);
    } else {
      composer.useNode();
    }
    Composer updater = Updater.constructor_impl(composer);
    Updater.set_impl(updater, rowPolicy, nodeFactory.getSetMeasurePolicy());
    Updater.set_impl(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
    Function2 setKeyHash = nodeFactory.getSetCompositeKeyHash();
    // The key hash reaches the node only on insert or when it has changed.
    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
      updater.updateRememberedValue(currentCompositeKeyHash);
      updater.apply(currentCompositeKeyHash, setKeyHash);
    }
    materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
    composer.startReplaceableGroup(2058660585);
    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
    // The tag text is drawn in labelMedium and kept to one line.
    TextKt.Text__4IGK_g(tag, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelMedium(), composer, 0, 3072, 57342);
    // Close icon of size 14 carrying the removeTag description. It is only drawn here; the
    // surrounding chip handles the tap.
    IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.removeTag, composer, 0), SizeKt.size_3ABfNKs(companion, 14.0f), 0L, composer, 384, 8);
    // Closes the content group, the row node, the node group and the row group, in reverse order
    // of opening.
    composer.endReplaceableGroup();
    composer.endNode();
    composer.endReplaceableGroup();
    composer.endReplaceableGroup();
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
  }
}
