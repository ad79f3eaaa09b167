/*
 * Subclass of zbue that passes DetectorOptionsProto's shared default instance to its superclass
 * constructor.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class TextDetectorOptions extends zbue implements zbvy {
    public TextDetectorOptions(DetectorOptionsAccess access) {
        super(DetectorOptionsProto.getDefaultInstance());
    }
}
