/*
 * Dagger provider helper: passes the implementation to AppModule.bindDateTimeFormatter and throws
 * if that returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ContentAdapter implements Factory {
    public static DateTimeFormatter2 resolve(DateTimeFormatterImpl dependency) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.bindDateTimeFormatter(dependency));
    }
}
