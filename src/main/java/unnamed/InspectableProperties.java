/*
 * Base for objects that describe themselves through lazily filled InspectableValues. The info
 * callback given to the constructor fills a fresh InspectableValues the first time any getter
 * needs it. The filled object is then kept in _values and shared by the elements, name fallback
 * and value override getters.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public abstract class InspectableProperties {
    public static final int $stable = 8;
    private InspectableValues _values;
    private final Function1 info;

    public InspectableProperties(Function1 info) {
        this.info = info;
    }

    public final InspectableValues getOrCreateValues() {
        InspectableValues inspectableValues = this._values;
        // info runs only while _values is null. If info throws, _values stays null and the next
        // call tries again.
        if (inspectableValues == null) {
            inspectableValues = new InspectableValues();
            this.info.invoke(inspectableValues);
        }
        this._values = inspectableValues;
        return inspectableValues;
    }

    public Sequence getInspectableElements() {
        return getOrCreateValues().getElements();
    }

    public String getNameFallback() {
        return getOrCreateValues().getNameFallback();
    }

    public Object getValueOverride() {
        return getOrCreateValues().getValueOverride();
    }
}
