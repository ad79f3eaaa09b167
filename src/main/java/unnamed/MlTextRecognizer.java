/*
 * Binds a text recognizer to the shared RecognizerRegistry instance by passing it to the bundled
 * ML Kit base constructor.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class MlTextRecognizer extends zbue implements zbvy {
    public MlTextRecognizer(RecognizerOptions options) {
        super(RecognizerRegistry.getInstance());
    }
}
