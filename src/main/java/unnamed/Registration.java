/*
 * Ties a PlatformTextInputService listener to an owner and forwards text events to that listener
 * only while the owner's a() returns an object equal to this registration.
 */
package unnamed;

import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.PlatformTextInputService;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Registration {
    public final RS0 owner;
    public final PlatformTextInputService listener;

    public Registration(RS0 owner, PlatformTextInputService listener) {
        this.owner = owner;
        this.listener = listener;
    }

    public final void unregister() {
        // Passes this object to the owner's e(). Afterwards, isRegistered reflects whatever a()
        // then returns.
        this.owner.e(this);
    }

    public final boolean isRegistered() {
        // Compared with Intrinsics.areEqual, so a null result from the owner counts as not
        // registered.
        return Intrinsics.areEqual(this.owner.a(), this);
    }

    public final boolean emitEvent(TextLayout textLayout) {
        // The state is read once, so the returned flag always says whether this call forwarded the
        // event.
        boolean registered = isRegistered();
        if (registered) {
            this.listener.g(textLayout);
        }
        return registered;
    }

    public final boolean emitPair(TextFieldValue oldValue, TextFieldValue newValue) {
        boolean registered = isRegistered();
        if (registered) {
            this.listener.e(oldValue, newValue);
        }
        return registered;
    }

    public final boolean emitFull(TextFieldValue value, OffsetMapping offsetMapping, TextLayoutResult layoutResult, Function1 callback, TextLayout textLayout, TextLayout textLayout2) {
        boolean registered = isRegistered();
        if (registered) {
            this.listener.c(value, offsetMapping, layoutResult, callback, textLayout, textLayout2);
        }
        return registered;
    }
}
