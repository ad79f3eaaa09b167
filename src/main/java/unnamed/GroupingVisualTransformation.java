/*
 * Formats raw date digits for display by inserting the format's delimiter after the first group
 * and before the last group, and maps cursor offsets between the raw and the displayed text. The
 * constructor precomputes both delimiter positions from the delimited pattern, plus the
 * undelimited length. The offset mapping and transform both read these values. For a pattern such
 * as "MM/dd/yyyy" with '/', the values are 2, 5 and 8.
 */
package unnamed;

import androidx.compose.ui.text.input.OffsetMapping;
import kotlin.text.StringsKt;

public final class GroupingVisualTransformation implements TextFieldStyle {
    public final int firstSeparatorIndex;
    public final int lastSeparatorIndex;
    public final int originalLength;
    public final OffsetMapping offsetMapping;
    public final DateInputFormat text;

    /**
     * Only the first and last delimiter positions are kept, so the mapping assumes at most two
     * delimiters in the pattern.
     */
    public GroupingVisualTransformation(DateInputFormat dateInputFormat) {
        this.text = dateInputFormat;
        this.firstSeparatorIndex = StringsKt.indexOf(dateInputFormat.getPatternWithDelimiters(), dateInputFormat.getDelimiter(), 0, false, 6, (Object) null);
        this.lastSeparatorIndex = StringsKt.lastIndexOf(dateInputFormat.getPatternWithDelimiters(), dateInputFormat.getDelimiter(), 0, false, 6, (Object) null);
        this.originalLength = dateInputFormat.getPatternWithoutDelimiters().length();
        this.offsetMapping = new OffsetMapping() {
            @Override
            public int originalToTransformed(int i) {
                // With positions 2, 5 and 8, raw offset 4 maps to 5 because one delimiter precedes
                // it. Raw offset 8 maps to 10. Anything past 8 is first clamped to 8 so the cursor
                // never passes the end.
                if (i >= GroupingVisualTransformation.this.firstSeparatorIndex) {
                    if (i < GroupingVisualTransformation.this.lastSeparatorIndex) {
                        i++;
                    } else {
                        int length = GroupingVisualTransformation.this.originalLength;
                        if (i > length) {
                            i = GroupingVisualTransformation.this.originalLength;
                        }
                        i += 2;
                    }
                }
                return i;
            }

            @Override
            public int transformedToOriginal(int i) {
                // Reverses the shift. Displayed offset 7 lies past the second delimiter and maps
                // to 5, and anything past length plus one is pinned to the raw length.
                if (i > GroupingVisualTransformation.this.firstSeparatorIndex - 1) {
                    if (i <= GroupingVisualTransformation.this.lastSeparatorIndex - 1) {
                        i--;
                    } else if (i <= GroupingVisualTransformation.this.originalLength + 1) {
                        i -= 2;
                    } else {
                        i = GroupingVisualTransformation.this.originalLength;
                    }
                }
                return i;
            }
        };
    }

    @Override
    public TransformedTextResult transform(TextInput textInput) {
        CharSequence charSequenceRange;
        // Input longer than the pattern is cut to its length, so extra typed digits never appear.
        // Offsets above that length are clamped by the mapping to match.
        if (textInput.getText().length() > this.originalLength) {
            charSequenceRange = StringsKt.slice(textInput.getText(), MathUtils.range(0, this.originalLength));
        } else {
            charSequenceRange = textInput.getText();
        }
        String formatted = "";
        int count = 0;
        for (int index = 0; index < charSequenceRange.length(); index++) {
            char ch = charSequenceRange.charAt(index);
            count++;
            String appended = formatted + ch;
            // A delimiter follows the first group and precedes the last group.
            if (count == this.firstSeparatorIndex || count + 1 == this.lastSeparatorIndex) {
                appended = appended + this.text.getDelimiter();
            }
            formatted = appended;
        }
        return new TransformedTextResult(new TextInput(formatted, null, null, 6, null), this.offsetMapping);
    }
}
