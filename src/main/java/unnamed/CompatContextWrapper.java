/*
 * Wraps a Context so that resource, asset and theme lookups go through a Resources wrapper built
 * over the base context's own Resources. wrap() is the entry point. It declines contexts that are
 * already wrapped or whose resources already have one of the wrapper types. Otherwise, holding
 * cacheLock, it reuses a live wrapper built for the same base context or creates and records a new
 * one. The static cache holds weak references, so a wrapper that is no longer reachable elsewhere
 * can be collected, and its entry is pruned on the next wrap call. The four overridden getters and
 * setters read only the fields set once in the constructor.
 */
package unnamed;

import androidx.appcompat.widget.TintResources;
import androidx.appcompat.widget.VectorEnabledTintResources;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Swaps in wrapped Resources. When VectorEnabledTintResources.shouldBeUsed() holds, the wrapper also keeps its own Theme, copied
 * from the base context.
 */
public class CompatContextWrapper extends ContextWrapper {
    /**
     * Created lazily on the first wrap call that passes shouldWrap, and read or changed only while
     * holding cacheLock.
     */
    public static ArrayList<WeakReference<CompatContextWrapper>> wrapperCache;
    public static final Object cacheLock = new Object();
    public final Resources wrappedResources;
    public final Resources.Theme wrappedTheme;

    public CompatContextWrapper(Context base) {
        super(base);
        if (VectorEnabledTintResources.shouldBeUsed()) {
            Resources wrappedResources = new VectorEnabledTintResources(this, base.getResources());
            this.wrappedResources = wrappedResources;
            Resources.Theme newTheme = wrappedResources.newTheme();
            this.wrappedTheme = newTheme;
            // Seeds the new theme with the base context theme's current contents.
            newTheme.setTo(base.getTheme());
        } else {
            this.wrappedResources = new TintResources(this, base.getResources());
            this.wrappedTheme = null;
        }
    }

    public static boolean shouldWrap(Context context) {
        // Wrapping a wrapper returns it unchanged. When the flag is false, every context is
        // returned as it is.
        return !(context instanceof CompatContextWrapper) && !(context.getResources() instanceof TintResources) && !(context.getResources() instanceof VectorEnabledTintResources) && VectorEnabledTintResources.shouldBeUsed();
    }

    public static Context wrap(Context context) {
        if (shouldWrap(context)) {
            synchronized (cacheLock) {
                if (wrapperCache != null) {
                    // Drop entries whose wrapper has been collected
                    for (int i = wrapperCache.size() - 1; i >= 0; i--) {
                        WeakReference<CompatContextWrapper> weakReference = wrapperCache.get(i);
                        if (weakReference == null || weakReference.get() == null) {
                            // Walking from the end lets remove(i) run without shifting the entries
                            // still to be visited.
                            wrapperCache.remove(i);
                        }
                    }
                    // Newest entries are checked first. A match needs the very same base object
                    // (==), so an equal but distinct context gets its own wrapper.
                    for (int size = wrapperCache.size() - 1; size >= 0; size--) {
                        WeakReference<CompatContextWrapper> weakReference2 = wrapperCache.get(size);
                        CompatContextWrapper compatContextWrapper = weakReference2 != null ? weakReference2.get() : null;
                        if (compatContextWrapper != null && compatContextWrapper.getBaseContext() == context) {
                            return compatContextWrapper;
                        }
                    }
                } else {
                    wrapperCache = new ArrayList<>();
                }
                // Reached only when no live wrapper for this base exists. The new one is appended
                // so that later calls can find it.
                CompatContextWrapper compatContextWrapper2 = new CompatContextWrapper(context);
                wrapperCache.add(new WeakReference<>(compatContextWrapper2));
                return compatContextWrapper2;
            }
        }
        return context;
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public AssetManager getAssets() {
        return this.wrappedResources.getAssets();
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public Resources getResources() {
        return this.wrappedResources;
    }

    @Override // android.content.Context
    public Resources.Theme getTheme() {
        Resources.Theme theme = this.wrappedTheme;
        // Without its own theme (VectorEnabledTintResources.shouldBeUsed() false), theme calls fall through to the base context.
        return theme == null ? super.getTheme() : theme;
    }

    @Override // android.content.Context
    public void setTheme(int resid) {
        Resources.Theme theme = this.wrappedTheme;
        if (theme == null) {
            super.setTheme(resid);
        } else {
            // force=true lets the style's values replace attributes already set in the theme.
            theme.applyStyle(resid, true);
        }
    }
}
