/*
 * Factory that builds a CameraFrame from size, rotation, format and timestamp.
 */
package unnamed;

public interface VectorPathFactory {
    CameraFrame createPath(int width, int height, int rotation, int format, long timestamp);
}
