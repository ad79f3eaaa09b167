/*
 * Keeps one composable lambda, built once, whose content comes from Lambda1Content.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;

public final class QrScanScreenComposables {

	public static final QrScanScreenComposables INSTANCE = new QrScanScreenComposables();

	/**
	 * The key matches the trace key inside Lambda1Content.invoke, which ties this instance to that
	 * body.
	 */
	public static Function3 lambda1 = ComposableLambdaKt.composableLambdaInstance(-1641925453, false, Lambda1Content.INSTANCE);

	public final Function3 getLambda1() {
		return lambda1;
	}
}
