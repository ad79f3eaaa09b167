/*
 * Single shared zbuo implementation whose zba accepts exactly the integers 0 through 3 and rejects
 * every other value, negatives included.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuo;

public final class ValidityChecker implements zbuo {
    public static final zbuo instance = new ValidityChecker();

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuo
    public final boolean zba(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3;
    }
}
