/*
 * Shared stateless check that accepts exactly 0, 1 and 2 and rejects every other int.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuo;

public final class ThreeValueVerifier implements zbuo {
    public static final zbuo INSTANCE = new ThreeValueVerifier();

    @Override
    public final boolean zba(int i) {
        return i == 0 || i == 1 || i == 2;
    }
}
