/*
 * Builder-style subclass of zbue. Its constructor ignores the options argument and starts from
 * TextDetectorMessage's shared default instance.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class TextRecognizerClient extends zbue implements zbvy {
    public TextRecognizerClient(TextRecognizerOptions textRecognizerOptions) {
        super(TextDetectorMessage.getDefaultInstance());
    }
}
