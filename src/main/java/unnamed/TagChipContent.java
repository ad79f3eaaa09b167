package unnamed;

import chat.anai.app.R;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

/**
 * Chip label: the tag text on a single line followed by a 14dp remove icon, spaced 2dp apart.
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
    // Skips the label when changed & 11 is 2 and the composer allows skipping.
    if ((changed & 11) == 2 && composer.t()) {
      composer.A();
      return;
    }
    if (ComposerKt.G()) {
      ComposerKt.S(-392627098, changed, -1, "chat.anai.app.ui.chat.components.ChatSearchPanel.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatSearchPanel.kt:110)");
    }
    Alignment.Vertical verticalAlignment = Alignment.Companion.i();
    Arrangement.HorizontalOrVertical rowArrangement = Arrangement.INSTANCE.n(Dp.h(2));
    String tag = this.$tag;
    composer.e(693286680);
    Modifier.Companion companion = Modifier.Companion;
    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, verticalAlignment, composer, 54);
    composer.e(-1323940314);
    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
    CompositionLocalMap localMap = composer.E();
    ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
    Function0 constructor = nodeFactory.a();
    // The row gets no modifier of its own, so its size comes from the chip.
    Function3 materializer = LayoutKt.b(companion);
    if (composer.u() == null) {
      ComposablesKt.a();
    }
    composer.s();
    if (composer.n()) {
      composer.l(constructor);
    } else {
      composer.G();
    }
    Composer updater = Updater.b(composer);
    Updater.f(updater, rowPolicy, nodeFactory.c());
    Updater.f(updater, localMap, nodeFactory.e());
    Function2 setKeyHash = nodeFactory.b();
    if (updater.n() || !Intrinsics.c(updater.f(), currentCompositeKeyHash)) {
      updater.H(currentCompositeKeyHash);
      updater.R(currentCompositeKeyHash, setKeyHash);
    }
    materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
    composer.e(2058660585);
    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
    TextKt.Text__4IGK_g(tag, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.b).k(), composer, 0, 3072, 57342);
    // The icon has no click handler of its own. Taps reach the chip's onRemove.
    IconKt.Icon_ww6aTOc(zr.a(dV.a_4.a()), StringResources_androidKt.stringResource(R.string.removeTag, composer, 0), SizeKt.r(companion, Dp.h(14)), 0L, composer, 384, 8);
    // Closes the row's groups and node in reverse order of opening.
    composer.M();
    composer.O();
    composer.M();
    composer.M();
    if (ComposerKt.G()) {
      ComposerKt.R();
    }
  }
}
