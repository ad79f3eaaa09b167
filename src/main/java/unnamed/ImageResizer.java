/*
 * Implements ImageFileEncoder by passing the stored Android Context, path, size and quality to
 * ImageUtils.loadFileAsBase64 and returning its string.
 */
package unnamed;

import android.content.Context;

import chat.anai.app.platform.ImageUtils;

public final class ImageResizer implements ImageFileEncoder {
    public final Context context;

    public ImageResizer(Context context) {
        this.context = context;
    }

    @Override
    public String resizeFile(String filePath, int width, int height, int quality) {
        return ImageUtils.instance.loadFileAsBase64(this.context, filePath, width, height, quality);
    }
}
