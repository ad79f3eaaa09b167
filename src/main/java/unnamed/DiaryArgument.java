/*
 * Configures a navigation route argument as a string. It is exposed as one shared instance that
 * the navigation builder calls with its argument builder.
 */
package unnamed;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final  class DiaryArgument extends Lambda implements Function1 {

    public static final DiaryArgument INSTANCE = new DiaryArgument();

    public DiaryArgument() {
        super(1);
    }

    public final void defineArguments(NavArgumentBuilder navArgument) {
        Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
        navArgument.setType(NavType.StringType);
    }

    @Override
    public Object invoke(final Object config) {
        // The builder arrives untyped through Function1, so it is cast before the type is set, and
        // the call returns Unit.
        defineArguments((NavArgumentBuilder) config);
        return Unit.INSTANCE;
    }
}
