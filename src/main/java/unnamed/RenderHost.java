/*
 * Contract for a host that exposes a Modifier, reports attachment, places content through a
 * callback, and suspends while awaiting a result.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface RenderHost {
    Modifier getModifier();

    long placeAt(long value, int mode, Function1 block);

    Object awaitResult(long value, Function2 block, Continuation continuation);

    boolean isAttached();
}
