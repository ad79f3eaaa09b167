/*
 * Builds a zzdx over ChatMessage3's default instance, and the constructor hands only that instance
 * to the superclass.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdx;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class DefaultOptionsHolder extends zzdx implements zzfp {
    public DefaultOptionsHolder(BuilderAccess options) {
        super(ChatMessage3.getDefaultInstance());
    }
}
