package unnamed;

import android.graphics.Bitmap;

public final class TextureBitmapFactory extends V30 implements dP {
    public static final TextureBitmapFactory INSTANCE = new TextureBitmapFactory();

    public TextureBitmapFactory() {
        super(0);
    }

    @Override
    public final DV invoke() {
        // 128 × 128 = 16384 pixels, which must match the pixel array size and the stride of 128 in
        // setPixels.
        Bitmap bitmap = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
        xZ.g(bitmap, "createBitmap(...)");
        Kw0 random = Mw0.a(1337L);
        int[] pixels = new int[16384];
        // opaque gray noise with a fixed seed
        for (int i = 0; i < 16384; i++) {
            int gray = random.j(65) + 96;
            // -16777216 is 0xFF000000, the fully opaque alpha byte; gray fills R, G and B equally.
            // For example, gray 128 gives 0xFF808080.
            pixels[i] = (gray << 16) | -16777216 | (gray << 8) | gray;
        }
        bitmap.setPixels(pixels, 0, 128, 0, 0, 128, 128);
        return A6.c(bitmap);
    }
}
