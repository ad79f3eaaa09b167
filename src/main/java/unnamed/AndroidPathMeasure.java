/*
 * Adapts an Android platform PathMeasure to the Compose PathMeasure interface by unwrapping
 * Compose paths to their underlying android.graphics.Path. Only AndroidPath instances can be
 * unwrapped. Any other Path implementation is rejected with UnsupportedOperationException.
 */
package unnamed;

import androidx.compose.ui.graphics.AndroidPath;
import android.graphics.Path;
import android.graphics.PathMeasure;

public final class AndroidPathMeasure implements androidx.compose.ui.graphics.PathMeasure {

    public final PathMeasure measure;

    public AndroidPathMeasure(PathMeasure measure) {
        this.measure = measure;
    }

    @Override
    public void setPath(androidx.compose.ui.graphics.Path path, boolean forceClosed) {
        PathMeasure pathMeasure = this.measure;
        Path internalPath;
        // A null path is passed through as null, so the measure is cleared rather than rejected.
        // Only a non-null path of another type throws.
        if (path != null) {
            if (!(path instanceof AndroidPath)) {
                throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
            }
            internalPath = ((AndroidPath) path).getInternalPath();
        } else {
            internalPath = null;
        }
        pathMeasure.setPath(internalPath, forceClosed);
    }

    @Override
    public float getLength() {
        return this.measure.getLength();
    }

    @Override
    public boolean getSegment(float startDistance, float stopDistance, androidx.compose.ui.graphics.Path destination, boolean startWithMoveTo) {
        PathMeasure pathMeasure = this.measure;
        // Unlike setPath, a null destination also throws here, because instanceof is false for
        // null.
        if (!(destination instanceof AndroidPath)) {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        }
        return pathMeasure.getSegment(startDistance, stopDistance, ((AndroidPath) destination).getInternalPath(), startWithMoveTo);
    }
}
