/*
 * zbuf subclass whose constructor always hands d91.a() to the superclass constructor.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class c91 extends zbuf implements zbvy {
    public c91(b91 marker) {
        super(d91.a());
    }
}
