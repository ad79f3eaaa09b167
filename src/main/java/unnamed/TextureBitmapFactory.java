/*
 * Builds the 128×128 gray noise bitmap that HudTextures caches lazily and returns it as a Compose
 * ImageBitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.random.Random;
import kotlin.random.RandomKt;

public final class TextureBitmapFactory extends Lambda implements Function0 {
    public static final TextureBitmapFactory INSTANCE = new TextureBitmapFactory();

    public TextureBitmapFactory() {
        super(0);
    }

    @Override
    public final ImageBitmap invoke() {
        Bitmap bitmap = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        Random random = RandomKt.Random(1337L);
        // 16384 = 128 × 128, one packed ARGB int per pixel, copied with row stride 128 below.
        int[] pixels = new int[16384];
        // opaque gray noise with a fixed seed
        for (int i = 0; i < 16384; i++) {
            // nextInt(65) gives 0..64, so gray spans 96..160; it is copied to red, green and blue
            // under full alpha, e.g. gray 100 packs to 0xFF646464.
            int gray = random.nextInt(65) + 96;
            pixels[i] = (gray << 16) | -16777216 | (gray << 8) | gray;
        }
        bitmap.setPixels(pixels, 0, 128, 0, 0, 128, 128);
        return AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
    }
}
