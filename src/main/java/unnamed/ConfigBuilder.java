/*
 * Builder whose constructor ignores its marker argument and seeds the superclass with
 * ProtoMessage's default instance.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class ConfigBuilder extends zbue implements zbvy {
    public ConfigBuilder(ProtoMessageMarker marker) {
        super(ProtoMessage.getDefaultInstance());
    }

}
