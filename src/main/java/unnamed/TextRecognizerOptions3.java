/*
 * Hands TextRecognizerProto.defaultInstance() to its bundled ML Kit text base class each time an
 * instance is constructed.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class TextRecognizerOptions3 extends zbue implements zbvy {
    public TextRecognizerOptions3(BuilderToken token) {
        super(TextRecognizerProto.defaultInstance());
    }
}
