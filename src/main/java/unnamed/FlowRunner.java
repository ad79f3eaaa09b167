/*
 * Runs a suspending two-argument block under a MutatePriority, in continuation-passing form.
 */
package unnamed;

import androidx.compose.foundation.MutatePriority;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface FlowRunner {
    Object run(MutatePriority animationSpec2, Function2 function2, Continuation continuation);
}
