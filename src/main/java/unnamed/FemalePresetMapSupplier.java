/*
 * Zero-argument initializer for VoicePresets.femalePresetMap. It walks the preset map in put order
 * and copies each entry whose gender is not exactly "male" into a new LinkedHashMap. Presets with
 * any other gender, or none, are kept, and their order is preserved.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class FemalePresetMapSupplier extends Lambda implements Function0 {
    public final static FemalePresetMapSupplier INSTANCE = new FemalePresetMapSupplier();

    public FemalePresetMapSupplier() {
        super(0);
    }

    @Override
    public final Map invoke() {
        Map map = VoicePresets.INSTANCE.getPresets();
        LinkedHashMap destination = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (!Intrinsics.areEqual(((SpeechSynthesizer.VoicePreset) entry.getValue()).getGender(), "male")) {
                destination.put(entry.getKey(), entry.getValue());
            }
        }
        return destination;
    }
}
