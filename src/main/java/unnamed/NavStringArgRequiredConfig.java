/*
 * Singleton navigation-argument configurator that sets the argument's type to NavType.StringType.
 * Callers share the single INSTANCE rather than creating new ones.
 */
package unnamed;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavStringArgRequiredConfig extends Lambda implements Function1 {
    public static final NavStringArgRequiredConfig INSTANCE = new NavStringArgRequiredConfig();

    public NavStringArgRequiredConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((NavArgumentBuilder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(NavArgumentBuilder navArgumentBuilder) {
        Intrinsics.checkNotNullParameter(navArgumentBuilder, "$this$navArgument");
        // The type is the only property configured. Nullability and defaults stay as the builder
        // provides them.
        navArgumentBuilder.setType(NavType.StringType);
    }
}
