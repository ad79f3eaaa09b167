/*
 * Declares a source of a count, a tag bundle and a millisecond time, with an ExifData.Builder
 * subscription.
 */
package unnamed;
import androidx.camera.core.impl.utils.ExifData;
import androidx.camera.core.impl.TagBundle;

public interface StateSource {

    int getCount();

    TagBundle getSnapshot();

    long getTimeMillis();

    void subscribe(ExifData.Builder listener);
}
