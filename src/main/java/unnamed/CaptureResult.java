/*
 * Immutable value pairing an integer result code with a non-null Surface as the result of a
 * CameraX surface request. equals accepts any SurfaceRequest.Result with the same code and an
 * equal surface, and hashCode mixes the same two fields.
 */
package unnamed;

import android.view.Surface;
import androidx.camera.core.SurfaceRequest;

public final class CaptureResult extends SurfaceRequest.Result {
    public final int resultCode;
    public final Surface surface;

    public CaptureResult(int resultCode, Surface surface) {
        this.resultCode = resultCode;
        // A null surface is rejected here, so equals and hashCode can call methods on it without
        // checks.
        if (surface != null) {
            this.surface = surface;
            return;
        }
        throw new NullPointerException("Null surface");
    }

    @Override
    public int getResultCode() {
        return this.resultCode;
    }

    @Override
    public Surface getSurface() {
        return this.surface;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z;
        if (obj == this) {
            return true;
        }
        if (obj instanceof SurfaceRequest.Result) {
            SurfaceRequest.Result result = (SurfaceRequest.Result) obj;
            if (this.resultCode == result.getResultCode() && this.surface.equals(result.getSurface())) {
                z = true;
                return z;
            }
        }
        z = false;
        return z;
    }

    @Override
    public int hashCode() {
        // The code is XORed with a constant and multiplied, then the surface hash is XORed in, so
        // an equal code and surface always give an equal hash, as equals requires.
        return ((this.resultCode ^ 1000003) * 1000003) ^ this.surface.hashCode();
    }

    @Override
    public String toString() {
        return "Result{resultCode=" + this.resultCode + ", surface=" + this.surface + "}";
    }
}
