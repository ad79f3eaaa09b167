/*
 * Singleton navigation-argument configurator that sets the argument's type to NavType.StringType.
 * The shared INSTANCE is passed wherever this configuration is needed, so no per-call allocation
 * occurs.
 */
package unnamed;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavStringArgOptionalConfig extends Lambda implements Function1 {
    public static final NavStringArgOptionalConfig INSTANCE = new NavStringArgOptionalConfig();

    public NavStringArgOptionalConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((NavArgumentBuilder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(NavArgumentBuilder navArgumentBuilder) {
        Intrinsics.checkNotNullParameter(navArgumentBuilder, "$this$navArgument");
        // Only the type is set here. The nullable flag and default value are left as the builder
        // has them.
        navArgumentBuilder.setType(NavType.StringType);
    }
}
