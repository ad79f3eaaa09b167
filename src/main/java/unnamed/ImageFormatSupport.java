/*
 * Checks whether a capture option is allowed on this device, and whether an image has format 256.
 */
package unnamed;

public class ImageFormatSupport {
    public boolean isSupported() {
        OptionSupportQuirk quirk = (OptionSupportQuirk) QuirkRegistry.get(OptionSupportQuirk.class);
        // A missing quirk counts as support; the result is false only when a registered quirk
        // rejects CHECKED_OPTION.
        if (quirk == null || quirk.isOptionSupported(CaptureOptions.CHECKED_OPTION)) {
            return true;
        }
        return false;
    }

    public boolean supportsJpegCapture(androidx.camera.core.d image) {
        return isSupported() && image.getFormat() == 256;
    }
}
