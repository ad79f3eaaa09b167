package unnamed;

/**
 * This behaves like TextFieldDecorationContent, except the text is read from state.i() on every
 * invocation instead of being fixed at construction.
 */
public final class TextFieldDecorationContentVariant extends V30 implements vP {
    public final JS0 state;
    public final boolean enabled;
    public final boolean singleLine;
    public final t31 colors;
    public final rh0 interactionSource;
    public final boolean isError;
    public final tP textStyle;
    public final tP placeholder;
    public final tP label;
    public final tP leadingIcon;
    public final tP trailingIcon;
    public final tP prefix;
    public final tP suffix;
    public final LH0 supportingText;
    public final jS0 value;

    public TextFieldDecorationContentVariant(JS0 state, boolean enabled, boolean singleLine, t31 colors, rh0 interactionSource, boolean isError, tP textStyle, tP placeholder, tP label, tP leadingIcon, tP trailingIcon, tP prefix, tP suffix, LH0 supportingText, jS0 value) {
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
        invoke((tP) innerTextField, (pv) composer, ((Number) changed).intValue());
        return YY0.a;
    }

    public final void invoke(final tP innerTextField, pv composer, int changed) {
        // When neither bit 2 nor bit 4 is set, one is derived from composer.k(innerTextField): 4
        // if it returns true, 2 otherwise.
        if ((changed & 6) == 0) {
            changed |= composer.k(innerTextField) ? 4 : 2;
        }
        // The call is skipped only with bits 2 and 16 set, bit 1 clear, and composer.t() true.
        if ((changed & 19) == 18 && composer.t()) {
            composer.A();
            return;
        }
        if (wv.G()) {
            wv.S(1751957978, changed, -1, "androidx.compose.material3.TextField.<anonymous>.<anonymous> (TextField.kt:368)");
        }
        // Shifting by 3 and masking with 112 turns 2 into 16 and 4 into 32, the slot of
        // DecorationBox's second argument.
        lS0.a.DecorationBox(this.state.i(), innerTextField, this.enabled, this.singleLine, this.colors, this.interactionSource, this.isError, this.textStyle, this.placeholder, this.label, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.value, null, null, composer, (changed << 3) & 112, 100663296, 196608);
        if (wv.G()) {
            wv.R();
        }
    }
}
