/*
 * Turns one element-total map entry into "name:count" text for joinToString, taking the name from
 * the tables' element map when it has one.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Formats an element total as "name:count", using the localized element name when known. */
public final class ElementEntryFormatter extends Lambda implements Function1 {
    public final AstrologyTables tables;

    public final CharSequence invoke(Map.Entry elementEntry) {
        String elementName = this.tables.getElements().get(elementEntry.getKey());
        // A key with no table entry is printed as it is, so a Fire total of 5 with no mapping
        // becomes Fire:5.
        return (elementName == null ? (String) elementEntry.getKey() : elementName) + ":" + elementEntry.getValue();
    }

    @Override
    public Object invoke(Object obj) {
        // Generic Function1 entry point: it casts the argument to Map.Entry and delegates to the
        // typed overload.
        return invoke((Map.Entry) obj);
    }

    public ElementEntryFormatter(AstrologyTables tables) {
        super(1);
        this.tables = tables;
    }
}
