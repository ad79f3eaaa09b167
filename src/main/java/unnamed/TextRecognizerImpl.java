/*
 * The constructor ignores its marker argument and passes the value of S81.a() to the zbue
 * constructor; no other behavior is defined here.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class TextRecognizerImpl extends zbue implements zbvy {
    public TextRecognizerImpl(L81 marker) {
        super(S81.a());
    }

}
