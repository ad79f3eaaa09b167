/*
 * Acts as the decoration slot of a Compose text field: a three-argument lambda given the inner
 * text field, the current Composer and change flags. It hands its fifteen captured values, in
 * constructor order, plus the inner field to TextFieldDefaults.DecorationBox, passing two trailing
 * arguments as null. The boxed invoke unboxes its arguments and calls the typed invoke. That
 * method updates the flags for innerTextField, may skip drawing, and brackets the call with trace
 * events while tracing is on.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.VisualTransformation;

public final class TextFieldDecorationContent extends Lambda implements Function3 {
    public final String text;
    public final boolean enabled;
    public final boolean singleLine;
    public final VisualTransformation colors;
    public final MutableInteractionSource interactionSource;
    public final boolean isError;
    public final Function2 textStyle;
    public final Function2 placeholder;
    public final Function2 label;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Shape supportingText;
    public final TextFieldColors value;

    public TextFieldDecorationContent(String text, boolean enabled, boolean singleLine, VisualTransformation colors, MutableInteractionSource interactionSource, boolean isError, Function2 textStyle, Function2 placeholder, Function2 label, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Shape supportingText, TextFieldColors value) {
        // Arity 3 matches the three parameters of the boxed invoke.
        super(3);
        this.text = text;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.isError = isError;
        this.textStyle = textStyle;
        this.placeholder = placeholder;
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.value = value;
    }

    @Override
    public Object invoke(Object innerTextField, Object composer, Object changed) {
        // changed arrives boxed and is read as an int; the call always returns Unit.
        invoke((Function2) innerTextField, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(final Function2 innerTextField, Composer composer, int changed) {
        // When neither bit 2 nor bit 4 of changed is set, one is set from
        // composer.changedInstance(innerTextField): 4 if it returns true, 2 otherwise.
        if ((changed & 6) == 0) {
            changed |= composer.changedInstance(innerTextField) ? 4 : 2;
        }
        // The early return through composer.skipToGroupEnd() happens only when bits 2 and 16 are set, bit 1 is
        // clear, and composer.getSkipping() holds. DecorationBox is then not called.
        if ((changed & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // traceEventStart is only called while a trace is running, and traceEventEnd below is
        // guarded the same way, so each start has a matching end.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-288211827, changed, -1, "androidx.compose.material3.TextField.<anonymous>.<anonymous> (TextField.kt:222)");
        }
        // The shift moves innerTextField's flag bits from the first parameter slot to the second,
        // where DecorationBox takes it: changed 4 becomes 32 and 2 becomes 16. The mask 112 drops
        // every other bit.
        TextFieldDefaults.INSTANCE.DecorationBox(this.text, innerTextField, this.enabled, this.singleLine, this.colors, this.interactionSource, this.isError, this.textStyle, this.placeholder, this.label, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.value, null, null, composer, (changed << 3) & 112, 100663296, 196608);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
