/*
 * Resolves a formatter for a serial format. Only a Config gets a new ConfigFormatter; any other
 * format returns null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FormatSerializerProvider implements Resolver {
    @Override
    public Formatter resolve(SerialFormat serialData) {
        Intrinsics.checkNotNullParameter(serialData, "format");
        if (!(serialData instanceof Config)) {
            return null;
        }
        return new ConfigFormatter((Config) serialData);
    }
}
