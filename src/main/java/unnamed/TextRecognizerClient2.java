/*
 * Extends zbue and implements zbvy from ML Kit's bundled text recognition code, passing V71.a() to
 * the superclass constructor.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class TextRecognizerClient2 extends zbue implements zbvy {
    public TextRecognizerClient2(Q71 messageBuilderParams) {
        super(V71.a());
    }
}
