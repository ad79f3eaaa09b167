/*
 * Wraps a camera2 OutputConfiguration together with a physical camera id and a stream use case in
 * an OutputConfigState, kept in the inherited field a. Surface adding and surface sharing go
 * through h to the wrapped configuration. The id and the use case are only written to the state
 * and never applied to the configuration. Both constructors end in the Object constructor, so a
 * holds an OutputConfigState whenever the object is built by them.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;
import androidx.camera.camera2.internal.compat.params.OutputConfigurationCompatBaseImpl;
import androidx.core.util.Preconditions;

import java.util.Objects;

public class CameraOutputConfig extends OutputConfigurationCompatBaseImpl {

    public static final class OutputConfigState {
        public final OutputConfiguration configuration;
        public String physicalCameraId;
        /**
         * Starts at 1 until d overwrites it.
         */
        public long streamUseCase = 1L;

        public OutputConfigState(OutputConfiguration configuration) {
            this.configuration = configuration;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof OutputConfigState)) return false;
            OutputConfigState other = (OutputConfigState) o;
            return Objects.equals(this.configuration, other.configuration)
                    && this.streamUseCase == other.streamUseCase
                    && Objects.equals(this.physicalCameraId, other.physicalCameraId);
        }

        @Override
        public int hashCode() {
            // (x << 5) - x equals x * 31, so the result is useCaseHash ^ 31 * (idHash ^ 31 *
            // (configHash ^ 31)), where a null id adds 0.
            int hash = this.configuration.hashCode() ^ 31;
            int hash2 = (physicalCameraId == null ? 0 : physicalCameraId.hashCode()) ^ ((hash << 5) - hash);
            return Long.hashCode(streamUseCase) ^ ((hash2 << 5) - hash2);
        }
    }

    @Override
    public void c(Surface surface) {
        ((OutputConfiguration) h()).addSurface(surface);
    }

    @Override
    public void f() {
        ((OutputConfiguration) h()).enableSurfaceSharing();
    }

    @Override
    public Object h() {
        // Throws IllegalArgumentException when a is not an OutputConfigState, while e, g and d
        // cast without this check.
        Preconditions.checkArgument(a instanceof OutputConfigState);
        return ((OutputConfigState) a).configuration;
    }

    @Override
    public String e() {
        return ((OutputConfigState) a).physicalCameraId;
    }

    @Override
    public void g(String id) {
        ((OutputConfigState) a).physicalCameraId = id;
    }

    @Override
    public void d(long streamUseCase) {
        ((OutputConfigState) a).streamUseCase = streamUseCase;
    }

    public CameraOutputConfig(int surfaceGroupId, Surface surface) {
        this(new OutputConfigState(new OutputConfiguration(surfaceGroupId, surface)));
    }

    public CameraOutputConfig(Object obj) {
        super(obj);
    }

    public static CameraOutputConfig fromConfiguration(OutputConfiguration outputConfiguration) {
        return new CameraOutputConfig(new OutputConfigState(outputConfiguration));
    }
}
