/*
 * Subclass of zbue that passes RecognizerOptionsProto's shared default instance to its superclass
 * constructor.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class TextRecognizerOptions2 extends zbue implements zbvy {
    public TextRecognizerOptions2(RecognizerOptionsAccess access) {
        super(RecognizerOptionsProto.getDefaultInstance());
    }
}
