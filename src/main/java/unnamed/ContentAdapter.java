package unnamed;

import androidx.core.util.Preconditions;

public abstract class ContentAdapter implements Factory {
    public static DateTimeFormatter2 resolve(FormatterDependency dependency) {
        // Delegates to the module binding on every call. Nothing is cached here.
        return (DateTimeFormatter2) Preconditions.c(AppModule.INSTANCE.bindDateTimeFormatter(dependency));
    }
}
