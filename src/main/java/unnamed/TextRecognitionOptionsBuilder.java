/*
 * Builds a ModelOptionsMessage starting from its default instance; setFormat calls zbn, then
 * writes the given int as the mode of the message held in zba, and returns this builder for
 * chaining.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class TextRecognitionOptionsBuilder extends zbue implements zbvy {
    public TextRecognitionOptionsBuilder(OptionsSource optionsSource) {
        super(ModelOptionsMessage.getDefaultInstance());
    }

    public final TextRecognitionOptionsBuilder setFormat(int i) {
        zbn();
        ModelOptionsMessage.setMode((ModelOptionsMessage) this.zba, i);
        return this;
    }
}
