/*
 * Builder over zbue that starts from the shared default message instance returned by
 * MessageDefaults.getDefaultInstance.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class DefaultMessageBuilder extends zbue implements zbvy {
    public DefaultMessageBuilder(MessageBuilderParams messageBuilderParams) {
        super(MessageDefaults.getDefaultInstance());
    }
}
