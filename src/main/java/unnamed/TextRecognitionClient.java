/*
 * Builds its zbue base, which also implements zbvy, from the values of
 * TextRecognitionDefaults.defaults().
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class TextRecognitionClient extends zbue implements zbvy {
    public TextRecognitionClient(TextRecognitionOptions textRecognitionOptions) {
        super(TextRecognitionDefaults.defaults());
    }
}
