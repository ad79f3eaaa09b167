/*
 * Builder-style subclass of zbue. Its constructor ignores the settings argument and starts from
 * TextRecognizerDefaults' shared default instance.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class TextRecognizerFactory extends zbue implements zbvy {
    public TextRecognizerFactory(TextRecognizerSettings textRecognizerSettings) {
        super(TextRecognizerDefaults.getDefaultInstance());
    }
}
