/*
 * Zero-argument Function0 that builds a new HttpClient through HttpClientFactory.create on each
 * invoke. The lazy in SharedValueHolder runs it once.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import io.ktor.client.HttpClient;

public final class ValueInitializer extends Lambda implements Function0 {
    public static final ValueInitializer INSTANCE = new ValueInitializer();

    public ValueInitializer() {
        super(0);
    }

    @Override
    public final HttpClient invoke() {
        return HttpClientFactory.create();
    }
}
