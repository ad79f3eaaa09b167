package unnamed;

/**
 * Holds the decoration arguments fixed at construction and passes them to DecorationBox, together
 * with the inner field supplied on each invocation.
 */
public final class TextFieldDecorationContent extends V30 implements vP {
    public final String text;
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

    public TextFieldDecorationContent(String text, boolean enabled, boolean singleLine, t31 colors, rh0 interactionSource, boolean isError, tP textStyle, tP placeholder, tP label, tP leadingIcon, tP trailingIcon, tP prefix, tP suffix, LH0 supportingText, jS0 value) {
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
        invoke((tP) innerTextField, (pv) composer, ((Number) changed).intValue());
        return YY0.a;
    }

    public final void invoke(final tP innerTextField, pv composer, int changed) {
        // When neither bit 2 nor bit 4 of changed is set, one is set from
        // composer.k(innerTextField): 4 if it returns true, 2 otherwise.
        if ((changed & 6) == 0) {
            changed |= composer.k(innerTextField) ? 4 : 2;
        }
        // The early return through composer.A() happens only when bits 2 and 16 are set, bit 1 is
        // clear, and composer.t() holds. DecorationBox is then not called.
        if ((changed & 19) == 18 && composer.t()) {
            composer.A();
            return;
        }
        if (wv.G()) {
            wv.S(-288211827, changed, -1, "androidx.compose.material3.TextField.<anonymous>.<anonymous> (TextField.kt:222)");
        }
        // Shifting by 3 and masking with 112 moves the innerTextField bits into the next
        // argument's slot, so 2 becomes 16 and 4 becomes 32.
        lS0.a.DecorationBox(this.text, innerTextField, this.enabled, this.singleLine, this.colors, this.interactionSource, this.isError, this.textStyle, this.placeholder, this.label, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.value, null, null, composer, (changed << 3) & 112, 100663296, 196608);
        if (wv.G()) {
            wv.R();
        }
    }
}
