/*
 * Composable body, held as a singleton three-argument function, that renders one Text inside a row
 * scope. The generic invoke unboxes the scope, composer and change flags and passes them to the
 * typed invoke.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class Lambda1Content extends Lambda implements Function3 {

	public static final Lambda1Content INSTANCE = new Lambda1Content();

	public Lambda1Content() {
		super(3);
	}

	@Override // kotlin.jvm.functions.Function3
	public Object invoke(Object receiver, Object composer, Object changed) {
		invoke((RowScope) receiver, (Composer) composer, ((Number) changed).intValue());
		return Unit.INSTANCE;
	}

	public final void invoke(RowScope weightModifier, Composer composer, int i) {
		// When the masked change flags equal 16 and the composer allows skipping, the whole group
		// is skipped.
		if ((i & 81) == 16 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		}
		else {
			// Trace events wrap the body only while tracing runs; the key matches the one
			// QrScanScreenComposables passes when building lambda1.
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-1641925453, i, -1, "chat.anai.app.ui.settings.ComposableSingletons$QrScanScreenKt.lambda-1.<anonymous> (QrScanScreen.kt:98)");
			}
			TextKt.Text__4IGK_g("", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
	}
}
