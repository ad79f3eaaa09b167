/*
 * Holds one HttpClient that ValueInitializer builds on the first getValue call. LazyKt.lazy
 * defaults to synchronized initialization, so later calls return that same instance.
 */
package unnamed;
import kotlin.Lazy;

import io.ktor.client.HttpClient;
import kotlin.LazyKt;

public final class SharedValueHolder {
    public static final SharedValueHolder INSTANCE = new SharedValueHolder();
    public static final Lazy lazyValue = LazyKt.lazy(ValueInitializer.INSTANCE);

    public final HttpClient getValue() {
        return (HttpClient) lazyValue.getValue();
    }
}
