/*
 * Base for a camera preview view hosted in a FrameLayout that works with a PreviewTransformation.
 * captureBitmap takes the subclass's bitmap and passes it, with the frame's current width, height
 * and layout direction, to the transformation, then returns its result. markDirty sets a flag that
 * refresh requires before it hands the frame's size, direction and view to the transformation.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.view.PreviewTransformation;
import android.graphics.Bitmap;
import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;

public abstract class SnapshotView {
    public Size contentSize;
    /**
     * Starts false, and nothing in this class clears it, so after the first markDirty every
     * refresh goes ahead whenever a view exists.
     */
    public boolean dirty = false;
    public FrameLayout frame;
    public final PreviewTransformation renderer;

    public abstract View getView();

    public interface Callback {
        void onDone();
    }

    public abstract void attach();

    public abstract void bind(SurfaceRequest request, Callback callback);

    public abstract Bitmap createBitmap();

    public abstract void detach();

    public abstract ListenableFuture getStyle();

    public SnapshotView(FrameLayout frame, PreviewTransformation renderer) {
        this.frame = frame;
        this.renderer = renderer;
    }

    public Bitmap captureBitmap() {
        Bitmap bitmap = createBitmap();
        // A null bitmap from the subclass yields null, and the transformation is never called.
        if (bitmap != null) {
            // Size is read from the frame at call time, so a frame that has not been laid out yet
            // passes 0 by 0.
            return this.renderer.a(bitmap, new Size(this.frame.getWidth(), this.frame.getHeight()), this.frame.getLayoutDirection());
        }
        return null;
    }

    public void markDirty() {
        this.dirty = true;
        refresh();
    }

    public void refresh() {
        View view = getView();
        // Returns early until a view exists and markDirty has been called at least once.
        if (view == null || !this.dirty) {
            return;
        }
        this.renderer.s(new Size(this.frame.getWidth(), this.frame.getHeight()), this.frame.getLayoutDirection(), view);
    }
}
