/*
 * Zero-argument function singleton that serves as the lazy initializer for
 * VoicePresets.allPresetList; each call copies the current preset values, in put order, into a new
 * list.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.List;

public final class AllPresetsList extends Lambda implements Function0 {
    public final static AllPresetsList INSTANCE = new AllPresetsList();

    public AllPresetsList() {
        super(0);
    }

    @Override
    public final List invoke() {
        return CollectionsKt.toList(VoicePresets.INSTANCE.getPresets().values());
    }
}
