/*
 * Adapts a one-argument function into a throwable handler: invoke casts its argument and passes it
 * to the function.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThrowableResultHandler extends ThrowableHandlerBase {
	public final Function1 handler;

	public ThrowableResultHandler(Function1 handler) {
		this.handler = handler;
	}

	@Override
	public Object invoke(Object t) {
		// An argument that is not a Throwable fails here with a ClassCastException before the
		// handler runs.
		handleThrowable((Throwable) t);
		return Unit.INSTANCE;
	}

	@Override
	public void handleThrowable(Throwable error) {
		this.handler.invoke(error);
	}
}
