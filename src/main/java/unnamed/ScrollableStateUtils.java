package unnamed;

public abstract class ScrollableStateUtils {
    public static final FloatAnimation createScrollableState(fP consumeScrollDelta) {
        return new LockedFloatAnimator(consumeScrollDelta);
    }

    public static final FloatAnimation rememberScrollableState(fP consumeScrollDelta, pv composer, int changed) {
        composer.e(-180460798);
        if (wv.G()) {
            wv.S(-180460798, changed, -1, "androidx.compose.foundation.gestures.rememberScrollableState (ScrollableState.kt:143)");
        }
        final DL0 latestFunction = StateHelpers.rememberUpdatedState(consumeScrollDelta, composer, changed & 14);
        composer.e(-492369756);
        Object remembered = composer.f();
        if (remembered == pv.a_4.a()) {
            // Always forwards to the most recent scroll-delta callback.
            final class LatestScrollDelta extends V30 implements fP {
                public LatestScrollDelta() {
                    super(1);
                }

                public final Float invokeFloat(float f) {
                    return (Float) ((fP) latestFunction.getValue()).invoke(f);
                }

                @Override
                public Object invoke(Object obj) {
                    return invokeFloat(((Number) obj).floatValue());
                }
            }
            remembered = createScrollableState(new LatestScrollDelta());
            composer.H(remembered);
        }
        composer.M();
        FloatAnimation floatAnimation = (FloatAnimation) remembered;
        if (wv.G()) {
            wv.R();
        }
        composer.M();
        return floatAnimation;
    }
}
