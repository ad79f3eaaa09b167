package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builder setup passed to r10.b when EventMapper.json is created; invoke only forwards to
 * configure.
 */
public final class EventJsonSettings extends Lambda implements Function1<O00, Unit> {
    public static final EventJsonSettings INSTANCE = new EventJsonSettings();

    public EventJsonSettings() {
        super(1);
    }

    public final void configure(O00 jsonBuilder) {
        Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
        jsonBuilder.f(true);
    }

    @Override
    public Unit invoke(O00 jsonBuilder) {
        configure(jsonBuilder);
        return Unit.INSTANCE;
    }
}
