/*
 * Emits one lazy-list item: a horizontal row holding an AI-generated badge, a themed gap and a
 * small caption in a surface color. The row layout is written out by hand against the composer. It
 * opens nested groups and a layout node, installs the measure policy, composition locals, key hash
 * and modifier, emits the three children, then closes everything in reverse order. DiarySingletons
 * registers the singleton as lambda3 and calls reach the typed body through the boxed invoke.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import chat.anai.app.R;

/**
 * Lazy-list item rather than row content, so the receiver is a LazyItemScope checked under "$this$item". Its
 * wv.S key, -282155205, must match lambda3's key.
 */
public final class DiaryItemBadgeContent extends Lambda implements Function3 {

    public static final DiaryItemBadgeContent INSTANCE;

    public DiaryItemBadgeContent() {
        super(3);
    }

    public final void invoke(LazyItemScope itemScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Same skip rule as the row contents: 16 & 81 = 16 keeps the previous item, while 17
        // forces the row to be rebuilt.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-282155205, changed, -1, "chat.anai.app.ui.diary.ComposableSingletons$DiaryScreenKt.lambda-3.<anonymous> (DiaryScreen.kt:234)");
        }

        // Inlined row layout: the AI badge followed by a caption
        Alignment.Vertical rowVerticalAlignment = Alignment.Companion.getCenterVertically();
        // Outer group of the row. Every start from here on needs its matching end, in reverse
        // order, or the composer's group structure is left unbalanced.
        composer.startReplaceableGroup(693286680);
        Modifier.Companion modifier = Modifier.Companion;
        // Children are packed from the start edge and centred vertically. The policy is built here
        // and installed on the node further down.
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowVerticalAlignment, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        int rowCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion rowNodeFactory = ComposeUiNode.Companion;
        Function0 rowConstructor = rowNodeFactory.getConstructor();
        Function3 rowContent = LayoutKt.modifierMaterializerOf(modifier);
        // A layout node needs an applier; when there is none, invalidApplier is called before any
        // node is created.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first composition a new layout node is created from the constructor; on recomposition
        // the existing node is reused.
        if (composer.getInserting()) {
            composer.createNode(rowConstructor);
        } else {
            composer.useNode();
        }
        // Updater writes go to the current node in order: the measure policy, then the composition
        // locals, then the key hash.
        Composer rowWriterBlock = Updater.constructor_impl(composer);
        Updater.set_impl(rowWriterBlock, rowMeasurePolicy, rowNodeFactory.getSetMeasurePolicy());
        Updater.set_impl(rowWriterBlock, rowLocalMap, rowNodeFactory.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = rowNodeFactory.getSetCompositeKeyHash();
        // Writes the key hash only when rowWriterBlock.getInserting() is true or the stored rememberedValue()
        // differs, so an unchanged hash is not written again.
        if (rowWriterBlock.getInserting() || !Intrinsics.areEqual(rowWriterBlock.rememberedValue(), rowCompositeKeyHash)) {
            rowWriterBlock.updateRememberedValue(rowCompositeKeyHash);
            rowWriterBlock.apply(rowCompositeKeyHash, setCompositeKeyHash);
        }
        // Materializes the plain Modifier onto the node before the children are emitted into it.
        rowContent.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
        // Content group: the badge, spacer and caption below are emitted as children of the row
        // node opened above.
        composer.startReplaceableGroup(2058660585);
        RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
        AiGeneratedBadgeKt.AiGeneratedBadge(null, composer, 0, 1);
        // The gap width comes from SpacingTokens instead of a literal dp, so it changes with that
        // token.
        SpacerKt.Spacer(SizeKt.width_3ABfNKs(modifier, SpacingTokens.INSTANCE.getSpacing()), composer, 6);
        String stringResourceValue = StringResources_androidKt.stringResource(R.string.aiBadgeCaption, composer, 0);
        TextStyle labelStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall();
        // The caption uses the theme's labelSmall style and the surface color from getWarmGlass.
        // The final 65530 is 131070 less 4 and 65536, the slots that pair with the color and style
        // supplied here.
        TextKt.Text__4IGK_g(
                stringResourceValue,
                null, AnaiThemeKt.getWarmGlass(composer, 0).getSurface(), 0L, null,
                null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null,
                labelStyle, composer, 0, 0, 65530);
        // Closing order is content group, node, inner group, outer group: the exact reverse of the
        // opening sequence.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        invoke((LazyItemScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new DiaryItemBadgeContent();
    }
}
