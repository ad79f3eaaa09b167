/*
 * Immutable pair of a camera executor and a scheduler handler. Both are required to be non-null,
 * and equality holds against any CameraThreadConfig with equal values.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class CameraThreadConfig extends androidx.camera.core.impl.CameraThreadConfig {
    /**
     * Both fields are set only after their null check, so neither is ever null once constructed.
     */
    public final Executor cameraExecutor;
    public final Handler schedulerHandler;

    public CameraThreadConfig(Executor cameraExecutor, Handler schedulerHandler) {
        // The executor is checked first, so when both are null the exception names cameraExecutor.
        if (cameraExecutor != null) {
            this.cameraExecutor = cameraExecutor;
            if (schedulerHandler != null) {
                this.schedulerHandler = schedulerHandler;
                return;
            }
            throw new NullPointerException("Null schedulerHandler");
        }
        throw new NullPointerException("Null cameraExecutor");
    }

    @Override
    public Executor getCameraExecutor() {
        return this.cameraExecutor;
    }

    @Override
    public Handler getSchedulerHandler() {
        return this.schedulerHandler;
    }

    @Override
    public String toString() {
        return "CameraThreadConfig{cameraExecutor=" + this.cameraExecutor + ", schedulerHandler=" + this.schedulerHandler + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through the CameraThreadConfig getters, so any CameraThreadConfig with an equal executor
        // and handler counts as equal.
        return (obj instanceof androidx.camera.core.impl.CameraThreadConfig) && this.cameraExecutor.equals(((androidx.camera.core.impl.CameraThreadConfig) obj).getCameraExecutor()) && this.schedulerHandler.equals(((androidx.camera.core.impl.CameraThreadConfig) obj).getSchedulerHandler());
    }

    @Override
    public int hashCode() {
        // Mixes the executor hash with 1000003 and XORs in the handler hash, using the same two
        // values that equals compares.
        return ((this.cameraExecutor.hashCode() ^ 1000003) * 1000003) ^ this.schedulerHandler.hashCode();
    }
}
