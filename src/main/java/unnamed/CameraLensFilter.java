package unnamed;

import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraInfo;
import androidx.core.util.Preconditions;
import java.util.ArrayList;
import java.util.List;

/**
 * A {@link CameraFilter} that keeps only the cameras with the given lens facing.
 */
public class CameraLensFilter implements CameraFilter {

    public final int lensFacing;

    /**
     * Creates a filter that selects cameras with the specified lens facing.
     *
     * @param lensFacing The lens facing value that cameras must match.
     */
    public CameraLensFilter(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    /**
     * Returns the {@link CameraInfo}s whose lens facing matches the one given.
     */
    @Override
    public List filter(List cameraInfos) {
        List result = new ArrayList<>();
        for (CameraInfo cameraInfo : (List<CameraInfo>) cameraInfos) {
            // Any element without the internal implementation throws IllegalArgumentException,
            // even after earlier matches, so no partial list is returned.
            Preconditions.checkArgument(cameraInfo instanceof CameraInfoInternal,
                    "The camera info doesn't contain internal implementation.");
            if (cameraInfo.getLensFacing() == lensFacing) {
                result.add(cameraInfo);
            }
        }
        return result;
    }

    public int getLensFacing() {
        return lensFacing;
    }
}
