/*
 * Extends ml's configuration step for image-capture configs: after super.a runs, a fresh vl.a
 * builder is filled by extender only when b0() is true, and its result is always handed to
 * builder.e. Any other config type throws IllegalArgumentException, after super.a has already run.
 */
package unnamed;

public final class ImageCaptureAdapter extends ml {

    public static final ImageCaptureAdapter DEFAULT = new ImageCaptureAdapter(new PV());
    public final PV extender;

    public ImageCaptureAdapter(PV extender) {
        this.extender = extender;
    }

    @Override
    public void a(YZ0 useCaseConfig, Tn.a builder) {
        super.a(useCaseConfig, builder);
        if (useCaseConfig instanceof JV) {
            JV imageCaptureConfig = (JV) useCaseConfig;
            vl.a optionsBuilder = new vl.a();
            if (imageCaptureConfig.b0()) {
                this.extender.a(imageCaptureConfig.W(), optionsBuilder);
            }
            builder.e(optionsBuilder.c());
            return;
        }
        throw new IllegalArgumentException("config is not ImageCaptureConfig");
    }
}
