package unnamed;

import chat.anai.app.R;

import android.content.Context;

import coil.compose.SingletonAsyncImageKt;
import coil.request.ImageRequest;

public abstract class PersonaCardKt {
    /**
     * Shows the level label and the score on one row, with a bar below it giving the progress
     * through the current level, not through the whole score range.
     */
    public static final void IntimacyDisplay(int intimacyScore, pv composer, int $changed) {
        int $dirty = $changed;
        pv $composer2 = composer.q(-808160059);
        // The 0xe bits of $changed belong to intimacyScore. Only when they are all 0 is the value
        // checked here, and then either 4 or 2 is merged into $dirty.
        if (($changed & 0xe) == 0) {
            $dirty = ($composer2.h(intimacyScore) ? 4 : 2) | $changed;
        }
        // The body may be passed over only when the score bits of $dirty read exactly 2. Any other
        // value always draws it.
        if (($dirty & 0xb) == 2 && $composer2.t()) {
            $composer2.A();
        } else {
            if (wv.G()) {
                wv.S(-808160059, $dirty, -1, "chat.anai.app.ui.persona.components.IntimacyDisplay (PersonaCard.kt:78)");
            }
            IntimacyLevels.Level level = IntimacyLevels.Level.of(intimacyScore);
            // Position of the score inside the current level, clamped to [0, 1]
            float progress = Rw0.m((float) (intimacyScore - level.getMin()) / (level.getMax() - level.getMin()), 0.0F,
                    1.0F);
            $composer2.e(-483455358);
            androidx.compose.ui.d.a companion = androidx.compose.ui.d.a_4;
            fd arrangement = fd.a;
            fd.l top = arrangement.g();
            T3.a alignment = T3.a_4;
            Kd0 measurePolicy = Ks.columnMeasurePolicy(top, alignment.k(), $composer2, 0);
            $composer2.e(-1323940314);
            int currentCompositeKeyHash = hv.getCurrentCompositeKeyHash($composer2, 0);
            Ov localMap = $composer2.E();
            nv.a node = nv.b0;
            dP factory = node.a();
            vP materializer = s40.b(companion);
            if ($composer2.u() == null) {
                hv.a();
            }
            $composer2.s();
            if ($composer2.n()) {
                $composer2.l(factory);
            } else {
                $composer2.G();
            }
            pv updater = BZ0.b($composer2);
            BZ0.f(updater, measurePolicy, node.c());
            BZ0.f(updater, localMap, node.e());
            tP setCompositeKeyHash = node.b();
            if (updater.n() || !xZ.c(updater.f(), currentCompositeKeyHash)) {
                updater.H(currentCompositeKeyHash);
                updater.R(currentCompositeKeyHash, setCompositeKeyHash);
            }
            materializer.invoke(PI0.a(PI0.b($composer2)), $composer2, 0);
            $composer2.e(2058660585);
            Ms columnScope = Ms.a;
            androidx.compose.ui.d rowModifier = androidx.compose.foundation.layout.g.h(companion, 0.0F, 1, null);
            fd.e rowArrangement = arrangement.d();
            $composer2.e(693286680);
            Kd0 rowMeasurePolicy = oC0.rowMeasurePolicy(rowArrangement, alignment.l(), $composer2, 6);
            $composer2.e(-1323940314);
            int rowCompositeKeyHash = hv.getCurrentCompositeKeyHash($composer2, 0);
            Ov rowLocalMap = $composer2.E();
            dP rowFactory = node.a();
            vP rowMaterializer = s40.b(rowModifier);
            if ($composer2.u() == null) {
                hv.a();
            }
            $composer2.s();
            if ($composer2.n()) {
                $composer2.l(rowFactory);
            } else {
                $composer2.G();
            }
            pv rowUpdater = BZ0.b($composer2);
            BZ0.f(rowUpdater, rowMeasurePolicy, node.c());
            BZ0.f(rowUpdater, rowLocalMap, node.e());
            tP rowSetCompositeKeyHash = node.b();
            if (rowUpdater.n() || !xZ.c(rowUpdater.f(), rowCompositeKeyHash)) {
                rowUpdater.H(rowCompositeKeyHash);
                rowUpdater.R(rowCompositeKeyHash, rowSetCompositeKeyHash);
            }
            rowMaterializer.invoke(PI0.a(PI0.b($composer2)), $composer2, 0);
            $composer2.e(2058660585);
            qC0 rowScope = qC0.a;
            String label = level.getLabel();
            jd0 theme = jd0.a;
            int themeStable = jd0.b;
            wT0 labelStyle = theme.getTypography($composer2, themeStable).l();
            long labelColor = ThemeKt.getWarmGlass($composer2, 0).getTextPrimary();
            YS0.Text__4IGK_g(label, null, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    labelStyle, $composer2, 0, 0, 65530);
            // Shows the score against the current level's max rather than against any overall
            // maximum, for example "35 / 50" for the level above.
            String scoreText = intimacyScore + " / " + level.getMax();
            wT0 scoreStyle = theme.getTypography($composer2, themeStable).l();
            YS0.Text__4IGK_g(scoreText, null, ThemeKt.getWarmGlass($composer2, 0).getTextSecondary(), 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, scoreStyle, $composer2, 0, 0, 65530);
            $composer2.M();
            $composer2.O();
            $composer2.M();
            $composer2.M();
            // A spacer of 4 separates the label row from the progress bar.
            DK0.Spacer(androidx.compose.foundation.layout.g.i(companion, eF.h(4)), $composer2, 6);
            $composer2.e(-1351764675);
            // This is the value captured by the provider class below.
            float capturedProgress = progress;
            boolean progressChanged = $composer2.g(capturedProgress);
            Object remembered = $composer2.f();
            if (progressChanged || remembered == pv.a_4.a()) {
                final class ProgressProvider extends V30 implements dP {
                    public ProgressProvider() {
                        super(0);
                    }

                    @Override
                    public final Float invoke() {
                        return capturedProgress;
                    }
                }
                // A new provider is built and stored only on this branch. On every other pass the
                // stored object is cast back and reused as it is.
                remembered = new ProgressProvider();
                $composer2.H(remembered);
            }
            dP progressProvider = (dP) remembered;
            $composer2.M();
            Zu0.LinearProgressIndicator__5eSR_E(progressProvider,
                    androidx.compose.foundation.layout.g.h(companion, 0.0F, 1, null),
                    ThemeKt.getWarmGlass($composer2, 0).getTextPrimary(), ThemeKt.getWarmGlass($composer2, 0).getBorder(),
                    0, $composer2, 48, 16);
            $composer2.M();
            $composer2.O();
            $composer2.M();
            $composer2.M();
            if (wv.G()) {
                wv.R();
            }
        }
        kE0 endRestartGroup = $composer2.x();
        if (endRestartGroup != null) {
            final class IntimacyDisplayRestart extends V30 implements tP {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((pv) composerArg, ((Number) changedArg).intValue());
                    return YY0.a;
                }

                public final void invoke(pv restartComposer, int ignored) {
                    // The restart re-enters with the original $changed plus its lowest bit set,
                    // not with the $dirty value worked out in this call.
                    PersonaCardKt.IntimacyDisplay(intimacyScore, restartComposer, Ex0.a($changed | 1));
                }

                public IntimacyDisplayRestart() {
                    super(2);
                }
            }
            endRestartGroup.a(new IntimacyDisplayRestart());
        }
    }

    /**
     * Avatar box. It loads the persona's image when the URI check passes, and otherwise shows the
     * name's initial. Selection alters the border, the background and the letter color.
     */
    public static final void PersonaAvatar_uFdPcIQ(Persona persona, float avatarSize, boolean isSelected, pv composer,
            int $changed, int $default) {
        xZ.h(persona, "persona");
        pv composer2 = composer.q(-1788692669);
        // Bit 2 of $default means avatarSize was omitted and bit 4 means isSelected was. They fall
        // back to 48 and false respectively.
        if (($default & 2) != 0) {
            avatarSize = eF.h(48);
        }
        if (($default & 4) != 0) {
            isSelected = false;
        }
        if (wv.G()) {
            wv.S(-1788692669, $changed, -1, "chat.anai.app.ui.persona.components.PersonaAvatar (PersonaCard.kt:42)");
        }
        // Unselected avatars get a border width of 0, so the border applied below is visible only
        // when selected.
        float borderWidth = eF.h(isSelected ? (float) 2 : 0);
        composer2.e(1984132031);
        long borderColor = isSelected ? jd0.a.getColorScheme(composer2, jd0.b).R() : js.b.d();
        composer2.M();
        long background;
        if (isSelected) {
            composer2.e(1984136364);
            background = js.o(jd0.a.getColorScheme(composer2, jd0.b).R(), 0.12F, 0.0F, 0.0F, 0.0F, 14, null);
        } else {
            composer2.e(1984137469);
            background = ThemeKt.getWarmGlass(composer2, 0).getBorder();
        }
        composer2.M();
        long textColor;
        if (isSelected) {
            composer2.e(1984139037);
            textColor = ThemeKt.getWarmGlass(composer2, 0).getTextPrimary();
        } else {
            composer2.e(1984139680);
            textColor = ThemeKt.getWarmGlass(composer2, 0).getTextSecondary();
        }
        composer2.M();
        androidx.compose.ui.d.a companion = androidx.compose.ui.d.a_4;
        androidx.compose.ui.d boxModifier = Ah.f(androidx.compose.foundation.c.d(qr.a(
                androidx.compose.foundation.layout.g.r(companion, avatarSize), YB0.f()), background, null, 2, null),
                borderWidth, borderColor, YB0.f());
        T3 center = T3.a_4.e();
        composer2.e(733328855);
        Kd0 measurePolicy = Uh.rememberBoxMeasurePolicy(center, false, composer2, 6);
        composer2.e(-1323940314);
        int currentCompositeKeyHash = hv.getCurrentCompositeKeyHash(composer2, 0);
        Ov localMap = composer2.E();
        nv.a node = nv.b0;
        dP factory = node.a();
        vP materializer = s40.b(boxModifier);
        if (composer2.u() == null) {
            hv.a();
        }
        composer2.s();
        if (composer2.n()) {
            composer2.l(factory);
        } else {
            composer2.G();
        }
        pv updater = BZ0.b(composer2);
        BZ0.f(updater, measurePolicy, node.c());
        BZ0.f(updater, localMap, node.e());
        tP setCompositeKeyHash = node.b();
        if (updater.n() || !xZ.c(updater.f(), currentCompositeKeyHash)) {
            updater.H(currentCompositeKeyHash);
            updater.R(currentCompositeKeyHash, setCompositeKeyHash);
        }
        materializer.invoke(PI0.a(PI0.b(composer2)), composer2, 0);
        composer2.e(2058660585);
        androidx.compose.foundation.layout.c boxScope = androidx.compose.foundation.layout.c.a;
        if (!sN0.c0(persona.getAvatarUri())) {
            composer2.e(-2017469037);
            // The image is always requested at 200 by 200, whatever avatarSize is, and crossfade
            // is turned off.
            SingletonAsyncImageKt.AsyncImage_3HmZ8SU(new ImageRequest.Builder((Context) composer2.z(e6.f()))
                    .data(Xd.a(persona.getAvatarUri())).size(200, 200).crossfade(false).build(),
                    YM0.stringResource(R.string.personaAvatar, composer2, 0),
                    qr.a(androidx.compose.foundation.layout.g.f(companion, 0.0F, 1, null), YB0.f()), null, null, null,
                    px.a_4.a(), 0.0F, null, 0, composer2, 1572872, 952);
            composer2.M();
        } else {
            // No avatar image: show the first letter of the name instead
            composer2.e(-2016972169);
            String initials = uN0.o1(persona.getName(), 1);
            wT0 style;
            // Only sizes strictly above 40 take the first style. The card's 52 and the default 48
            // both qualify, so only sizes of 40 or less reach the second style.
            if (eF.g(avatarSize, eF.h(40)) > 0) {
                composer2.e(1458961026);
                style = jd0.a.getTypography(composer2, jd0.b).m();
            } else {
                composer2.e(1458962339);
                style = jd0.a.getTypography(composer2, jd0.b).k();
            }
            composer2.M();
            YS0.Text__4IGK_g(initials, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style, composer2, 0, 0, 65530);
            composer2.M();
        }
        composer2.M();
        composer2.O();
        composer2.M();
        composer2.M();
        if (wv.G()) {
            wv.R();
        }
        kE0 endRestartGroup = composer2.x();
        if (endRestartGroup != null) {
            // avatarSize and isSelected may be reassigned by the default handling above, so Java
            // will not let the local class capture them. These effectively final copies carry the
            // resolved values into the restart.
            float avatarSize2 = avatarSize;
            boolean isSelected2 = isSelected;
            final class PersonaAvatarRestart extends V30 implements tP {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((pv) composerArg, ((Number) changedArg).intValue());
                    return YY0.a;
                }

                public final void invoke(pv restartComposer, int ignored) {
                    // $default is passed through unchanged. Any default bit re-applies the same
                    // substitution, which yields the value already held in the copy, so a restart
                    // draws the same avatar.
                    PersonaCardKt.PersonaAvatar_uFdPcIQ(persona, avatarSize2, isSelected2, restartComposer,
                            Ex0.a($changed | 1), $default);
                }

                public PersonaAvatarRestart() {
                    super(2);
                }
            }
            endRestartGroup.a(new PersonaAvatarRestart());
        }
    }

    /**
     * Card for one persona. A click on the card body calls onClick, while the chat button and the
     * three action buttons each call their own callback.
     */
    public static final void PersonaCard(androidx.compose.ui.d modifier, Persona persona, boolean isSelected,
            dP onClick, dP onChat, dP onEdit, dP onDelete, dP onOpenTimeline, pv composer, int $changed,
            int $default) {
        xZ.h(persona, "persona");
        xZ.h(onClick, "onClick");
        xZ.h(onChat, "onChat");
        xZ.h(onEdit, "onEdit");
        xZ.h(onDelete, "onDelete");
        xZ.h(onOpenTimeline, "onOpenTimeline");
        pv $composer2 = composer.q(-13927469);
        androidx.compose.ui.d modifier2;
        // Bit 1 of $default means no modifier was passed, so the bare companion modifier is used
        // instead.
        if (($default & 1) != 0) {
            modifier2 = androidx.compose.ui.d.a_4;
        } else {
            modifier2 = modifier;
        }
        if (wv.G()) {
            wv.S(-13927469, $changed, -1, "chat.anai.app.ui.persona.components.PersonaCard (PersonaCard.kt:107)");
        }
        // The subtitle is built once per PersonaCard call and captured by the card content. It is
        // formed from the bio, a user name resolved from the vibe, the name and the vibe.
        String subtitle = PersonaSubtitleFormatter.INSTANCE.format(persona.getBio(),
                PlaceholderResolver.instance.resolveUserName(persona.getVibe()), persona.getName(), persona.getVibe());
        // Fills the available width, and the whole card surface forwards clicks to onClick.
        androidx.compose.ui.d cardModifier = androidx.compose.foundation.d.e(
                androidx.compose.foundation.layout.g.h(modifier2, 0.0F, 1, null), false, null, null, onClick, 7, null);
        en0 contentPadding = androidx.compose.foundation.layout.f.a(eF.h(16));
        androidx.compose.ui.d modifier3 = modifier2;
        // Card body: a header row holding the avatar, a details column with name, subtitle and
        // intimacy, and a chat button, followed by a full-width row of actions.
        final class CardContent extends V30 implements tP {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                invoke((pv) composerArg, ((Number) changedArg).intValue());
                return YY0.a;
            }

            public final void invoke(pv $composer, int contentChanged) {
                if ((contentChanged & 0xb) == 2 && $composer.t()) {
                    $composer.A();
                } else {
                    if (wv.G()) {
                        wv.S(351058362, contentChanged, -1,
                                "chat.anai.app.ui.persona.components.PersonaCard.<anonymous> (PersonaCard.kt:120)");
                    }
                    Persona cardPersona = persona;
                    boolean selected = isSelected;
                    dP chatAction = onChat;
                    String subtitleText = subtitle;
                    dP timelineAction = onOpenTimeline;
                    dP editAction = onEdit;
                    dP deleteAction = onDelete;
                    $composer.e(-483455358);
                    androidx.compose.ui.d.a companion = androidx.compose.ui.d.a_4;
                    fd arrangement = fd.a;
                    fd.l top = arrangement.g();
                    T3.a alignment = T3.a_4;
                    Kd0 columnPolicy = Ks.columnMeasurePolicy(top, alignment.k(), $composer, 0);
                    $composer.e(-1323940314);
                    int columnKeyHash = hv.getCurrentCompositeKeyHash($composer, 0);
                    Ov columnLocalMap = $composer.E();
                    nv.a node = nv.b0;
                    dP columnFactory = node.a();
                    vP columnMaterializer = s40.b(companion);
                    if ($composer.u() == null) {
                        hv.a();
                    }
                    $composer.s();
                    if ($composer.n()) {
                        $composer.l(columnFactory);
                    } else {
                        $composer.G();
                    }
                    pv columnUpdater = BZ0.b($composer);
                    BZ0.f(columnUpdater, columnPolicy, node.c());
                    BZ0.f(columnUpdater, columnLocalMap, node.e());
                    tP columnSetKeyHash = node.b();
                    if (columnUpdater.n() || !xZ.c(columnUpdater.f(), columnKeyHash)) {
                        columnUpdater.H(columnKeyHash);
                        columnUpdater.R(columnKeyHash, columnSetKeyHash);
                    }
                    columnMaterializer.invoke(PI0.a(PI0.b($composer)), $composer, 0);
                    $composer.e(2058660585);
                    Ms columnScope = Ms.a;
                    androidx.compose.ui.d headerModifier = androidx.compose.foundation.layout.g.h(companion, 0.0F, 1,
                            null);
                    T3.c headerAlignment = alignment.i();
                    $composer.e(693286680);
                    Kd0 headerPolicy = oC0.rowMeasurePolicy(arrangement.f(), headerAlignment, $composer, 48);
                    $composer.e(-1323940314);
                    int headerKeyHash = hv.getCurrentCompositeKeyHash($composer, 0);
                    Ov headerLocalMap = $composer.E();
                    dP headerFactory = node.a();
                    vP headerMaterializer = s40.b(headerModifier);
                    if ($composer.u() == null) {
                        hv.a();
                    }
                    $composer.s();
                    if ($composer.n()) {
                        $composer.l(headerFactory);
                    } else {
                        $composer.G();
                    }
                    pv headerUpdater = BZ0.b($composer);
                    BZ0.f(headerUpdater, headerPolicy, node.c());
                    BZ0.f(headerUpdater, headerLocalMap, node.e());
                    tP headerSetKeyHash = node.b();
                    if (headerUpdater.n() || !xZ.c(headerUpdater.f(), headerKeyHash)) {
                        headerUpdater.H(headerKeyHash);
                        headerUpdater.R(headerKeyHash, headerSetKeyHash);
                    }
                    headerMaterializer.invoke(PI0.a(PI0.b($composer)), $composer, 0);
                    $composer.e(2058660585);
                    qC0 rowScope = qC0.a;
                    // The card draws its avatar at 52 instead of the default 48 and passes 0 for
                    // $default, so neither argument is substituted.
                    PersonaCardKt.PersonaAvatar_uFdPcIQ(cardPersona, eF.h(52), selected, $composer, 56, 0);
                    // One gap value spaces the avatar from the details and the details from the
                    // chat button. It also spaces the header row from the actions row below it.
                    float gap = 12;
                    DK0.Spacer(androidx.compose.foundation.layout.g.w(companion, eF.h(gap)), $composer, 6);
                    // Weight 1 gives the details column all the width the avatar, spacers and chat
                    // button leave over, so long names push against the button rather than past
                    // it.
                    androidx.compose.ui.d detailsModifier = pC0.b(rowScope, companion, 1.0F, false, 2, null);
                    $composer.e(-483455358);
                    Kd0 detailsPolicy = Ks.columnMeasurePolicy(arrangement.g(), alignment.k(), $composer, 0);
                    $composer.e(-1323940314);
                    int detailsKeyHash = hv.getCurrentCompositeKeyHash($composer, 0);
                    Ov detailsLocalMap = $composer.E();
                    dP detailsFactory = node.a();
                    vP detailsMaterializer = s40.b(detailsModifier);
                    if ($composer.u() == null) {
                        hv.a();
                    }
                    $composer.s();
                    if ($composer.n()) {
                        $composer.l(detailsFactory);
                    } else {
                        $composer.G();
                    }
                    pv detailsUpdater = BZ0.b($composer);
                    BZ0.f(detailsUpdater, detailsPolicy, node.c());
                    BZ0.f(detailsUpdater, detailsLocalMap, node.e());
                    tP detailsSetKeyHash = node.b();
                    if (detailsUpdater.n() || !xZ.c(detailsUpdater.f(), detailsKeyHash)) {
                        detailsUpdater.H(detailsKeyHash);
                        detailsUpdater.R(detailsKeyHash, detailsSetKeyHash);
                    }
                    detailsMaterializer.invoke(PI0.a(PI0.b($composer)), $composer, 0);
                    $composer.e(2058660585);
                    T3.c nameAlignment = alignment.i();
                    $composer.e(693286680);
                    Kd0 namePolicy = oC0.rowMeasurePolicy(arrangement.f(), nameAlignment, $composer, 48);
                    $composer.e(-1323940314);
                    int nameKeyHash = hv.getCurrentCompositeKeyHash($composer, 0);
                    Ov nameLocalMap = $composer.E();
                    dP nameFactory = node.a();
                    vP nameMaterializer = s40.b(companion);
                    if ($composer.u() == null) {
                        hv.a();
                    }
                    $composer.s();
                    if ($composer.n()) {
                        $composer.l(nameFactory);
                    } else {
                        $composer.G();
                    }
                    pv nameUpdater = BZ0.b($composer);
                    BZ0.f(nameUpdater, namePolicy, node.c());
                    BZ0.f(nameUpdater, nameLocalMap, node.e());
                    tP nameSetKeyHash = node.b();
                    if (nameUpdater.n() || !xZ.c(nameUpdater.f(), nameKeyHash)) {
                        nameUpdater.H(nameKeyHash);
                        nameUpdater.R(nameKeyHash, nameSetKeyHash);
                    }
                    nameMaterializer.invoke(PI0.a(PI0.b($composer)), $composer, 0);
                    $composer.e(2058660585);
                    String name = cardPersona.getName();
                    jd0 theme = jd0.a;
                    int themeStable = jd0.b;
                    YS0.Text__4IGK_g(name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            theme.getTypography($composer, themeStable).n(), $composer, 0, 0, 65534);
                    $composer.e(-63013367);
                    // The check icon next to the name appears only for the selected persona.
                    if (selected) {
                        DK0.Spacer(androidx.compose.foundation.layout.g.w(companion, eF.h(8)), $composer, 6);
                        pW checkIcon = sq.a(dV.a_4.a());
                        String checkDescription = YM0.stringResource(R.string.verified, $composer, 0);
                        long checkTint = ThemeKt.getWarmGlass($composer, 0).getTextPrimary();
                        ZU.Icon_ww6aTOc(checkIcon, checkDescription,
                                androidx.compose.foundation.layout.g.r(companion, eF.h(16)), checkTint, $composer, 384, 0);
                    }
                    $composer.M();
                    $composer.M();
                    $composer.O();
                    $composer.M();
                    $composer.M();
                    $composer.e(321226547);
                    // The subtitle is gated on the bio alone, using the same check the avatar
                    // applies to its URI, even though the subtitle text also draws on the name and
                    // the vibe. With an empty bio the name row is followed directly by the
                    // intimacy display.
                    if (!sN0.c0(cardPersona.getBio())) {
                        DK0.Spacer(androidx.compose.foundation.layout.g.i(companion, eF.h(2)), $composer, 6);
                        wT0 subtitleStyle = theme.getTypography($composer, themeStable).c();
                        YS0.Text__4IGK_g(subtitleText, null, ThemeKt.getWarmGlass($composer, 0).getTextSecondary(), 0L,
                                null, null, null, 0L, null, null, 0L, kT0.a.b(), false, 1, 0, null, subtitleStyle,
                                $composer, 0, 3120, 55290);
                    }
                    $composer.M();
                    DK0.Spacer(androidx.compose.foundation.layout.g.i(companion, eF.h(8)), $composer, 6);
                    // Reuses IntimacyDisplay with 0 flags, so the score is always checked afresh
                    // in there.
                    PersonaCardKt.IntimacyDisplay(cardPersona.getIntimacyScore(), $composer, 0);
                    $composer.M();
                    $composer.O();
                    $composer.M();
                    $composer.M();
                    DK0.Spacer(androidx.compose.foundation.layout.g.w(companion, eF.h(gap)), $composer, 6);
                    // The chat button is fixed at 48 square and calls onChat, not the card-wide
                    // onClick.
                    IconComposables.LinearIconButton_yrwZFoE(eG0.a(bV.a),
                            YM0.stringResource(R.string.chatAction, $composer, 0), chatAction,
                            androidx.compose.foundation.layout.g.r(companion, eF.h(48)), 0L, $composer, 3072, 16);
                    $composer.M();
                    $composer.O();
                    $composer.M();
                    $composer.M();
                    DK0.Spacer(androidx.compose.foundation.layout.g.i(companion, eF.h(gap)), $composer, 6);
                    androidx.compose.ui.d actionsModifier = androidx.compose.foundation.layout.g.h(companion, 0.0F, 1,
                            null);
                    fd.d actionsArrangement = arrangement.c();
                    T3.c actionsAlignment = alignment.i();
                    $composer.e(693286680);
                    Kd0 actionsPolicy = oC0.rowMeasurePolicy(actionsArrangement, actionsAlignment, $composer, 54);
                    $composer.e(-1323940314);
                    int actionsKeyHash = hv.getCurrentCompositeKeyHash($composer, 0);
                    Ov actionsLocalMap = $composer.E();
                    dP actionsFactory = node.a();
                    vP actionsMaterializer = s40.b(actionsModifier);
                    if ($composer.u() == null) {
                        hv.a();
                    }
                    $composer.s();
                    if ($composer.n()) {
                        $composer.l(actionsFactory);
                    } else {
                        $composer.G();
                    }
                    pv actionsUpdater = BZ0.b($composer);
                    BZ0.f(actionsUpdater, actionsPolicy, node.c());
                    BZ0.f(actionsUpdater, actionsLocalMap, node.e());
                    tP actionsSetKeyHash = node.b();
                    if (actionsUpdater.n() || !xZ.c(actionsUpdater.f(), actionsKeyHash)) {
                        actionsUpdater.H(actionsKeyHash);
                        actionsUpdater.R(actionsKeyHash, actionsSetKeyHash);
                    }
                    actionsMaterializer.invoke(PI0.a(PI0.b($composer)), $composer, 0);
                    $composer.e(2058660585);
                    // The buttons run in this order: timeline, edit, delete. Their contents come
                    // from PersonaActions.
                    PersonaActions personaActions = PersonaActions.INSTANCE;
                    TextButtons.LinearTextButton(timelineAction, null, false, personaActions.getTimeline(), $composer,
                            3072, 6);
                    TextButtons.LinearTextButton(editAction, null, false, personaActions.getEdit(), $composer, 3072, 6);
                    TextButtons.LinearTextButton(deleteAction, null, false, personaActions.getDelete(), $composer, 3072,
                            6);
                    $composer.M();
                    $composer.O();
                    $composer.M();
                    $composer.M();
                    $composer.M();
                    $composer.O();
                    $composer.M();
                    $composer.M();
                    if (wv.G()) {
                        wv.R();
                    }
                }
            }

            public CardContent() {
                super(2);
            }
        }
        Cards.LinearCard_Y0xEhic(cardModifier, null, 0L, 0L, contentPadding,
                St.b($composer2, 351058362, true, new CardContent()), $composer2, 221184, 14);
        if (wv.G()) {
            wv.R();
        }
        kE0 endRestartGroup = $composer2.x();
        if (endRestartGroup != null) {
            final class PersonaCardRestart extends V30 implements tP {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((pv) composerArg, ((Number) changedArg).intValue());
                    return YY0.a;
                }

                public final void invoke(pv restartComposer, int ignored) {
                    // Passes modifier3, the modifier already resolved, together with the unchanged
                    // $default. When bit 1 is set the default is applied again and gives the same
                    // result.
                    PersonaCardKt.PersonaCard(modifier3, persona, isSelected, onClick, onChat, onEdit, onDelete,
                            onOpenTimeline, restartComposer, Ex0.a($changed | 1), $default);
                }

                public PersonaCardRestart() {
                    super(2);
                }
            }
            endRestartGroup.a(new PersonaCardRestart());
        }
    }

    private static final void PersonaCardPreview(pv composer, int $changed) {
        pv $composer = composer.q(1813573294);
        // This preview has no parameters to track, so the whole of $changed must be 0 before the
        // body may be passed over.
        if ($changed == 0 && $composer.t()) {
            $composer.A();
        } else {
            if (wv.G()) {
                wv.S(1813573294, $changed, -1,
                        "chat.anai.app.ui.persona.components.PersonaCardPreview (PersonaCard.kt:174)");
            }
            // Wraps the preview content held by PersonaActions in the app theme, so the preview
            // picks up the same colors the card reads from ThemeKt.
            ThemeKt.HongLouGuDuTheme_et4H_rQ(false, false, null, 0, PersonaActions.INSTANCE.getPreviewContent(),
                    $composer, 24576, 15);
            if (wv.G()) {
                wv.R();
            }
        }
        kE0 endRestartGroup = $composer.x();
        if (endRestartGroup != null) {
            final class PreviewRestart extends V30 implements tP {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((pv) composerArg, ((Number) changedArg).intValue());
                    return YY0.a;
                }

                public final void invoke(pv restartComposer, int ignored) {
                    // The restart goes through the public PreviewPersonaCard, which forwards
                    // straight back into this private method.
                    PersonaCardKt.PreviewPersonaCard(restartComposer, Ex0.a($changed | 1));
                }

                public PreviewRestart() {
                    super(2);
                }
            }
            endRestartGroup.a(new PreviewRestart());
        }
    }

    // Public entry point to the private preview, used by its restart scope
    public static final void PreviewPersonaCard(pv composer, int $changed) {
        PersonaCardPreview(composer, $changed);
    }
}
