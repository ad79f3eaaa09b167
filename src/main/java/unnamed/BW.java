package unnamed;

import android.graphics.Matrix;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

public abstract class BW implements ImageInfo {
    @Override
    public abstract TagBundle getTagBundle();

    @Override
    public abstract long getTimestamp();

    /**
     * Returns a df built from the four arguments, in the order given.
     */
    public static ImageInfo e(TagBundle info, long timestamp, int value, Matrix matrix) {
        return new df(info, timestamp, value, matrix);
    }

    @Override
    public abstract int getRotationDegrees();

    public abstract Matrix getSensorToBufferTransformMatrix();

    @Override
    public void populateExifData(ExifData.Builder observer) {
        observer.setOrientationDegrees(getRotationDegrees());
    }
}
