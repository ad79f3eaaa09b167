/*
 * Supplies drawables through a weakly held Context. While the context is still reachable,
 * getDrawable sends each request to the shared VectorDrawableManager. Once the context is gone, it
 * falls back to a(i). A static flag, read and written through its accessors, is shared by all
 * instances.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public class ContextResources extends BaseResources {
    public static boolean vectorEnabled = false;
    /**
     * Held weakly so this object does not keep the context alive; get() returns null once the
     * context has been collected.
     */
    public final WeakReference contextRef;

    public static boolean isVectorEnabled() {
        return vectorEnabled;
    }

    public static void setVectorEnabled(boolean enabled) {
        vectorEnabled = enabled;
    }

    public static boolean shouldUseFallback() {
        isVectorEnabled();
        return false;
    }

    @Override
    public Drawable getDrawable(int i) {
        // Read the reference once into a local, so a context collected between the null check and
        // the call cannot cause a failure.
        Context context = (Context) this.contextRef.get();
        if (context != null) {
            return VectorDrawableManager.getInstance().loadDrawable(context, this, i);
        }
        return a(i);
    }

    public ContextResources(Context context, Resources resources) {
        super(resources);
        this.contextRef = new WeakReference(context);
    }
}
