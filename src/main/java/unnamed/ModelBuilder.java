/*
 * Builder over ModelSpec's default instance: each setter calls zbn(), then stores zbk() of the
 * given builder as the primary or secondary model on zba, returning this for chaining.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class ModelBuilder extends zbue implements zbvy {

    public ModelBuilder(ModelSpecMarker marker) {
        super(ModelSpec.getDefaultInstance());
    }

    public final ModelBuilder setPrimaryModel(DetectorOptionsBuilder builder) {
        zbn();
        ModelSpec.setPrimaryModel((ModelSpec) zba, (DetectorOptions) builder.zbk());
        return this;
    }

    public final ModelBuilder setSecondaryModel(TextRecognitionOptionsBuilder builder) {
        zbn();
        ModelSpec.setSecondaryModel((ModelSpec) zba, (TextRecognitionOptions) builder.zbk());
        return this;
    }

}
