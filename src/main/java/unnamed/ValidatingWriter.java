/*
 * Builds HTTP headers with case-insensitive names, checking each name and value against HTTP
 * header rules as it is added, then turns the collected values into a Headers object.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import io.ktor.http.Headers;
import io.ktor.http.HeadersImpl;
import io.ktor.http.HttpHeaders;
import io.ktor.util.StringValuesBuilderImpl;

public final class ValidatingWriter extends StringValuesBuilderImpl {
    public ValidatingWriter(int initialCapacity) {
        super(true, initialCapacity);
    }

    public ValidatingWriter(int initialCapacity, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask means the default capacity of 8 is used.
        this((mask & 1) != 0 ? 8 : initialCapacity);
    }

    @Override
    public void validateName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // The base checks run first, then the header-specific check, which throws on an illegal
        // name.
        super.validateName(name);
        HttpHeaders.INSTANCE.checkHeaderName(name);
    }

    @Override
    public void validateValue(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        super.validateValue(value);
        HttpHeaders.INSTANCE.checkHeaderValue(value);
    }

    public Headers build() {
        // Wraps the values accumulated so far; no further validation happens here.
        return new HeadersImpl(getValues());
    }
}
