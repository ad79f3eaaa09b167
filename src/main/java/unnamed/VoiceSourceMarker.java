/*
 * Declares a coroutine context element type; DEFAULT refers to a stateless singleton implementing
 * the context Key interface.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface VoiceSourceMarker extends CoroutineContext.Element {
    public static final DefaultMarkerImpl DEFAULT = DefaultMarkerImpl.INSTANCE;

    public static final class DefaultMarkerImpl implements CoroutineContext.Key {
        public static final DefaultMarkerImpl INSTANCE = new DefaultMarkerImpl();
    }
}
