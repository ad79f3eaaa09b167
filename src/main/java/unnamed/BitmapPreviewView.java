/*
 * Draws the newest frame from the shared double-buffered frame source by copying it into a reused
 * ARGB bitmap, then scales that bitmap to cover the view and crops it around the center. Each draw
 * polls for a frame, and every pass ends by asking for another draw, so the view keeps picking up
 * new frames.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import java.nio.ByteBuffer;

public final class BitmapPreviewView extends View {
	public static final Companion Companion = new Companion(null);
	public static final int CELL_SIZE;
	public Bitmap frameBitmap;
	/**
	 * Paint flag 2 turns on bitmap filtering, which smooths the image when it is scaled.
	 */
	public final Paint paint = new Paint(2);
	public final Rect bounds = new Rect();

	static {
		CELL_SIZE = 8;
	}

	public BitmapPreviewView(Context context) {
		super(context);
		Intrinsics.checkNotNullParameter(context, "context");
	}

	@Override
	public void onDraw(Canvas canvas) {
		Intrinsics.checkNotNullParameter(canvas, "canvas");
		DoubleBufferedFrames frames = DoubleBufferedFrames.INSTANCE;
		ByteBuffer frame = frames.pollReadBuffer();
		int w = frames.getWidth();
		int h = frames.getHeight();
		if (frame != null && w > 0 && h > 0) {
			Bitmap frameBitmap = this.frameBitmap;
			// Recreate the bitmap when the frame size changes.
			if (frameBitmap == null || frameBitmap.getWidth() != w || frameBitmap.getHeight() != h) {
				// ARGB_8888 uses four bytes per pixel, so the polled buffer must hold at least
				// w*h*4 bytes for the copy below to fill it.
				frameBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
				this.frameBitmap = frameBitmap;
			}
			try {
				frameBitmap.copyPixelsFromBuffer(frame);
			} catch (Throwable th) {
				// A failed copy is caught and dropped, so the bitmap keeps the pixels it already
				// had and drawing goes on.
				ResultKt.createFailure(th);
			}
		}
		Bitmap bitmap = this.frameBitmap;
		// Until the first frame arrives there is no bitmap, and the view is filled with opaque
		// black.
		if (bitmap == null) {
			canvas.drawColor(-16777216);
		} else {
			// Scale to cover the view and center the bitmap.
			float f = Math.max((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
			// Example: a 1080x1920 view and a 640x480 bitmap give a scale of max(1.6875, 4) = 4,
			// so the bitmap is drawn at 2560x1920 with horizontal bounds from -740 to 1820, which
			// crops the sides.
			float f2 = bitmap.getWidth() * f;
			float f3 = bitmap.getHeight() * f;
			this.bounds.set((int) ((getWidth() - f2) / 2.0f), (int) ((getHeight() - f3) / 2.0f), (int) ((getWidth() + f2) / 2.0f), (int) ((getHeight() + f3) / 2.0f));
			canvas.drawColor(-16777216);
			canvas.drawBitmap(bitmap, (Rect) null, this.bounds, this.paint);
		}
		// Requesting a redraw on the next animation frame keeps onDraw polling for new frames.
		postInvalidateOnAnimation();
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public Companion() {
		}
	}
}
