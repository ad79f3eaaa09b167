/*
 * Zero-argument initializer for VoicePresets.femalePresetList. It reads the non-male preset map,
 * which forces that lazy first if needed, and copies its values into a new list.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FemalePresetListSupplier extends Lambda implements Function0 {
    public final static FemalePresetListSupplier INSTANCE = new FemalePresetListSupplier();

    public FemalePresetListSupplier() {
        super(0);
    }

    @Override
    public final List invoke() {
        return CollectionsKt.toList(VoicePresets.INSTANCE.getFemalePresetMap().values());
    }
}
