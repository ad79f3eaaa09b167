/*
 * Subclass of zbue implementing zbvy whose constructor passes J71.a() to the superclass and
 * ignores its argument.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class TextRecognizerBridge extends zbue implements zbvy {
    public TextRecognizerBridge(H71 marker) {
        super(J71.a());
    }
}
