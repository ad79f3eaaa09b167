package unnamed;

import chat.anai.app.R;

/**
 * Lazy-list item rather than row content, so the receiver is a D50 checked under "$this$item". Its
 * wv.S key, -282155205, must match lambda3's key.
 */
public final class DiaryItemBadgeContent extends V30 implements vP {

    public static final DiaryItemBadgeContent INSTANCE;

    public DiaryItemBadgeContent() {
        super(3);
    }

    public final void invoke(D50 itemScope, pv composer, int changed) {
        xZ.h(itemScope, "$this$item");
        // Mask 81: proceeds unless bit 4 is set and bits 0 and 6 are clear. For example, 16 skips
        // and 17 composes.
        if ((changed & 81) == 16 && composer.t()) {
            composer.A();
            return;
        }

        if (wv.G()) {
            wv.S(-282155205, changed, -1, "chat.anai.app.ui.diary.ComposableSingletons$DiaryScreenKt.lambda-3.<anonymous> (DiaryScreen.kt:234)");
        }

        // Inlined row layout: the AI badge followed by a caption
        T3.c rowVerticalAlignment = T3.a_4.i();
        // Three composer.e calls and one composer.s precede the children; the closing composer.M,
        // O, M, M sequence mirrors them. Edit openings and closings together.
        composer.e(693286680);
        androidx.compose.ui.d.a modifier = androidx.compose.ui.d.a_4;
        Kd0 rowMeasurePolicy = oC0.rowMeasurePolicy(fd.a.f(), rowVerticalAlignment, composer, 48);
        composer.e(-1323940314);
        int rowCompositeKeyHash = hv.getCurrentCompositeKeyHash(composer, 0);
        Ov rowLocalMap = composer.E();
        nv.a rowNodeFactory = nv.b0;
        dP rowConstructor = rowNodeFactory.a();
        vP rowContent = s40.b(modifier);
        if (composer.u() == null) {
            hv.a();
        }
        composer.s();
        if (composer.n()) {
            composer.l(rowConstructor);
        } else {
            composer.G();
        }
        pv rowWriterBlock = BZ0.b(composer);
        BZ0.f(rowWriterBlock, rowMeasurePolicy, rowNodeFactory.c());
        BZ0.f(rowWriterBlock, rowLocalMap, rowNodeFactory.e());
        tP setCompositeKeyHash = rowNodeFactory.b();
        // Writes the key hash only when rowWriterBlock.n() is true or the stored f() value
        // differs, so an unchanged hash is not written again.
        if (rowWriterBlock.n() || !xZ.c(rowWriterBlock.f(), rowCompositeKeyHash)) {
            rowWriterBlock.H(rowCompositeKeyHash);
            rowWriterBlock.R(rowCompositeKeyHash, setCompositeKeyHash);
        }
        // Runs the modifier-derived content before the badge, spacer and caption children.
        rowContent.invoke(PI0.a(PI0.b(composer)), composer, 0);
        composer.e(2058660585);
        qC0 rowScopeInstance = qC0.a;
        AiGeneratedBadgeKt.AiGeneratedBadge(null, composer, 0, 1);
        DK0.Spacer(androidx.compose.foundation.layout.g.w(modifier, SpacingTokens.INSTANCE.getSpacing()), composer, 6);
        String stringResourceValue = YM0.stringResource(R.string.aiBadgeCaption, composer, 0);
        wT0 labelStyle = jd0.a.getTypography(composer, jd0.b).l();
        // The caption takes its color from the warm glass theme and its style from the typography
        // label. Unlike the 131070 used by siblings that pass neither, the last argument is 65530.
        YS0.Text__4IGK_g(
                stringResourceValue,
                null, GlassTheme.getWarmGlass(composer, 0).getGlassColor(), 0L, null,
                null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null,
                labelStyle, composer, 0, 0, 65530);
        composer.M();
        composer.O();
        composer.M();
        composer.M();

        if (wv.G()) {
            wv.R();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        invoke((D50) p1, (pv) p2, ((Number) p3).intValue());
        return YY0.a;
    }

    static {
        INSTANCE = new DiaryItemBadgeContent();
    }
}
