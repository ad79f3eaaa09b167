/*
 * Supplies the decoration around a Compose inner text field as a three-argument lambda. It
 * captures a TextFieldValue and fourteen further settings. Each invocation passes the text plus
 * those settings and the given inner field, in constructor order, to
 * TextFieldDefaults.DecorationBox. The boxed invoke converts its arguments and calls the typed
 * invoke. That method marks whether innerTextField changed, may skip the call when recomposition
 * allows it, and records trace events only while tracing is on.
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
import androidx.compose.ui.text.input.TextFieldValue;

/**
 * This behaves like TextFieldDecorationContent, except the text is read from state.getText() on
 * every invocation instead of being fixed at construction.
 */
public final class TextFieldDecorationContentVariant extends Lambda implements Function3 {
    /**
     * Only getText() of this value is used.
     */
    public final TextFieldValue state;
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

    public TextFieldDecorationContentVariant(TextFieldValue state, boolean enabled, boolean singleLine, VisualTransformation colors, MutableInteractionSource interactionSource, boolean isError, Function2 textStyle, Function2 placeholder, Function2 label, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Shape supportingText, TextFieldColors value) {
        // Arity 3 matches the boxed invoke's three parameters.
        super(3);
        this.state = state;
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
        // The flags are unboxed to int before the typed call; the result is always Unit.
        invoke((Function2) innerTextField, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(final Function2 innerTextField, Composer composer, int changed) {
        // When neither bit 2 nor bit 4 is set, one is derived from composer.changedInstance(innerTextField): 4
        // if it returns true, 2 otherwise.
        if ((changed & 6) == 0) {
            changed |= composer.changedInstance(innerTextField) ? 4 : 2;
        }
        // The call is skipped only with bits 2 and 16 set, bit 1 clear, and composer.getSkipping() true.
        if ((changed & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            // Returning here leaves this group's previous output in place.
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // Started only while tracing is active; the equally guarded traceEventEnd after the
            // call closes it.
            ComposerKt.traceEventStart(1751957978, changed, -1, "androidx.compose.material3.TextField.<anonymous>.<anonymous> (TextField.kt:368)");
        }
        // Shifting left by 3 carries innerTextField's flag bits into the slot for DecorationBox's
        // second argument, where it is passed. With changed 2 this gives 16, and with 4 it gives
        // 32. The mask 112 clears every other bit, including bit 16 used by the skip check above.
        TextFieldDefaults.INSTANCE.DecorationBox(this.state.getText(), innerTextField, this.enabled, this.singleLine, this.colors, this.interactionSource, this.isError, this.textStyle, this.placeholder, this.label, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.value, null, null, composer, (changed << 3) & 112, 100663296, 196608);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
