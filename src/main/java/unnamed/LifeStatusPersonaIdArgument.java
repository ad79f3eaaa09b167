/*
 * Declares a navigation argument as a string. The single INSTANCE is passed to navArgument. Its
 * invoke receives the NavArgumentBuilder and sets the type to NavType.StringType.
 */
package unnamed;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LifeStatusPersonaIdArgument extends Lambda implements Function1 {
   public static final LifeStatusPersonaIdArgument INSTANCE = new LifeStatusPersonaIdArgument();

   public LifeStatusPersonaIdArgument() {
      super(1);
   }

   /**
    * Generic Function1 entry point that navArgument calls. It casts the builder and returns Unit,
    * as the Kotlin function type requires.
    */
   @Override
   public Object invoke(Object builder) {
      this.invoke((NavArgumentBuilder)builder);
      return Unit.INSTANCE;
   }

   /**
    * Sets only the type. Nullability and the default value keep whatever the builder already
    * holds.
    */
   public final void invoke(NavArgumentBuilder $this$navArgument) {
      Intrinsics.checkNotNullParameter($this$navArgument, "$this$navArgument");
      $this$navArgument.setType(NavType.StringType);
   }
}
