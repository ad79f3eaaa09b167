/*
 * Builds display text from a FormatSpec: a prefix made from its first and second parts, then the
 * main text, which includes the number only when that number is set and differs from the default.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class TextFormatter {
	public static final String formatFull(FormatSpec spec) {
		Intrinsics.checkNotNullParameter(spec, "<this>");
		StringBuilder builder = new StringBuilder();
		builder.append(formatPrefix(spec));
		// The specified number is shown only when it is set and differs from the default one.
		if (spec.getSpecifiedNumber() != 0 && spec.getSpecifiedNumber() != spec.getDefaults().getDefaultNumber()) {
			// Example: a specified number of 3 with a default of 1 uses the numbered text. A
			// number of 0, or 3 with a default of 3, falls back to the plain main text.
			builder.append(FormatSpecs.mainTextWithNumber(spec));
		} else {
			builder.append(spec.getMainText());
		}
		String string = builder.toString();
		Intrinsics.checkNotNullExpressionValue(string, "StringBuilder().apply(builderAction).toString()");
		return string;
	}

	public static final String formatPrefix(FormatSpec spec) {
		Intrinsics.checkNotNullParameter(spec, "<this>");
		StringBuilder builder = new StringBuilder();
		FormatSpecs.appendParts(builder, spec.getFirstPart(), spec.getSecondPart());
		String string = builder.toString();
		Intrinsics.checkNotNullExpressionValue(string, "StringBuilder().apply(builderAction).toString()");
		return string;
	}
}
