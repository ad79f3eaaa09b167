/*
 * Configures a navigation argument to hold a string. The single shared INSTANCE keeps no state, so
 * it can serve every argument that uses it.
 */
package unnamed;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DayArgument extends Lambda implements Function1 {
    public static final DayArgument INSTANCE = new DayArgument();

    public DayArgument() {
        super(1);
    }

    public final void configure(NavArgumentBuilder navArgument) {
        // The builder must be non-null; a null one throws before its type is changed.
        Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
        navArgument.setType(NavType.StringType);
    }

    @Override
    public Object invoke(Object obj) {
        // Any input that is not a NavArgumentBuilder fails this cast. Unit is returned to satisfy
        // the Function1 type.
        configure((NavArgumentBuilder) obj);
        return Unit.INSTANCE;
    }
}
