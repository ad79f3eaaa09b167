/*
 * Graphics-layer block that changes nothing, shared through ComposeAdapters.noOpConsumer; the
 * boxed invoke casts its argument to GraphicsLayerScope and returns Unit.
 */
package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpColorConsumer extends Lambda implements Function1 {
    public static final NoOpColorConsumer INSTANCE = new NoOpColorConsumer();

    public NoOpColorConsumer() {
        super(1);
    }

    public final void invoke(GraphicsLayerScope graphics) {
    }

    @Override
    public Object invoke(Object o) {
        invoke((GraphicsLayerScope) o);
        return Unit.INSTANCE;
    }
}
