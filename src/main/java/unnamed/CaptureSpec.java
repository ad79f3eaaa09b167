/*
 * Describes a capture by its source, count, size, encoding, surfaces, target and optional range,
 * with create building the concrete CaptureSpecImpl. toSessionConfig turns the size and encoding
 * into a session config for a target the caller chooses.
 */
package unnamed;

import android.util.Range;
import android.util.Size;

import java.util.List;

public abstract class CaptureSpec {
    public static CaptureSpec create(final CaptureSource captureSource, final int count, final Size size, final Encoding encoding, final List surfaces, final CaptureTarget captureTarget, final Range range) {
        return new CaptureSpecImpl(captureSource, count, size, encoding, surfaces, captureTarget, range);
    }

    public abstract List getSurfaces();

    public abstract Encoding getEncoding();

    public abstract int getCount();

    public abstract CaptureTarget getTarget();

    public abstract Size getSize();

    public abstract CaptureSource getSource();

    public abstract Range getRange();

    public SessionConfig toSessionConfig(final CaptureTarget target) {
        // The target comes from the argument and not from getTarget(), so one spec can produce
        // configs for different targets.
        final SessionConfig.Builder builder = SessionConfig.builder(this.getSize()).setEncoding(this.getEncoding()).setTarget(target);
        // A null range is never set, so the builder keeps its own default.
        if (this.getRange() != null) {
            builder.setRange(this.getRange());
        }
        return builder.build();
    }
}
