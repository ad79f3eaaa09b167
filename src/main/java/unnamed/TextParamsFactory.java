/*
 * Creates a PrecomputedText.Params.Builder for a TextPaint; PrecomputedText exists only from
 * Android API 28.
 */
package unnamed;

import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class TextParamsFactory {
	public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint paint) {
		return new PrecomputedText.Params.Builder(paint);
	}
}
