/*
 * Chooses what the root composable draws: a splash screen while a remembered boolean is true, then
 * the main screen built from the given repository and provisioner. The boolean starts true and
 * only the hide callback passed to SplashScreen sets it to false, so the switch happens once per
 * remembered state. The three accessor methods at the bottom read and write that MutableState. The
 * restart lambda lets Compose re-run App alone, with the same arguments, when that state changes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class AppKt {
    public static final void App(final PersonaRepository personaRepository, final KittenProvisioner defaultKittenProvisioner, Composer $composer, final int $changed) {
        Intrinsics.checkNotNullParameter(personaRepository, "personaRepository");
        Intrinsics.checkNotNullParameter(defaultKittenProvisioner, "defaultKittenProvisioner");
        Composer $composer2 = $composer.startRestartGroup(41362692);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(41362692, $changed, -1, "chat.anai.app.ui.App (App.kt:9)");
        }
        // The state lives in the composition slot table, so it survives recomposition. It is
        // created only when rememberedValue returns the Empty sentinel, which means later passes
        // keep whatever value hideSplash wrote.
        $composer2.startReplaceableGroup(-2051844424);
        Object rememberedState = $composer2.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (rememberedState == companion.getEmpty()) {
            rememberedState = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
            $composer2.updateRememberedValue(rememberedState);
        }
        final MutableState splashVisible$delegate = (MutableState) rememberedState;
        $composer2.endReplaceableGroup();
        if (isSplashVisible(splashVisible$delegate)) {
            // Each branch opens its own replaceable group with a distinct key, so the composer
            // does not reuse the splash branch's slots for the main screen after the boolean
            // flips.
            $composer2.startReplaceableGroup(817387819);
            $composer2.startReplaceableGroup(-2051841555);
            // The callback is remembered the same way, so SplashScreen receives the same Function0
            // instance on every recomposition instead of a new lambda.
            Object rememberedCallback = $composer2.rememberedValue();
            if (rememberedCallback == companion.getEmpty()) {
                final class HideSplashLambda extends Lambda implements Function0 {
                    public HideSplashLambda() {
                        super(0);
                    }

                    /**
                     * Writes false into the shared state, so the next recomposition of App takes
                     * the main-screen branch.
                     */
                    public final void hide() {
                        AppKt.hideSplash(splashVisible$delegate, false);
                    }

                    @Override
                    public Object invoke() {
                        hide();
                        return Unit.INSTANCE;
                    }
                }
                rememberedCallback = new HideSplashLambda();
                $composer2.updateRememberedValue(rememberedCallback);
            }
            Function0 onSplashFinished = (Function0) rememberedCallback;
            $composer2.endReplaceableGroup();
            SplashScreenKt.SplashScreen(onSplashFinished, null, $composer2, 6, 2);
            $composer2.endReplaceableGroup();
        } else {
            $composer2.startReplaceableGroup(817459987);
            MainScreenKt.MainScreen(personaRepository, defaultKittenProvisioner, null, $composer2, 72, 4);
            $composer2.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup may return null, in which case no restart lambda is registered.
        // Otherwise the lambda re-invokes App with the captured arguments and the changed flags
        // passed through updateChangedFlags.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final class RestartLambda extends Lambda implements Function2 {
                public RestartLambda() {
                    super(2);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer $composer3, int $force) {
                    AppKt.App(personaRepository, defaultKittenProvisioner, $composer3, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }
            }
            endRestartGroup.updateScope(new RestartLambda());
        }
    }

    /**
     * The cast assumes the state holds a Boolean, as App creates it.
     */
    public static final boolean isSplashVisible(MutableState p) {
        return (Boolean) p.getValue();
    }

    public static final void setSplashVisible(MutableState p, boolean v) {
        p.setValue(v);
    }

    public static final void hideSplash(MutableState p, boolean v) {
        setSplashVisible(p, v);
    }
}
