/*
 * Lazily creates and caches the Hilt component for one activity. The first generatedComponent call
 * checks that the application is a Hilt component manager, asks the activity-retained component
 * manager for a component builder, binds the activity and builds; later calls return the cached
 * object. The retained manager is created once in the constructor and also supplies the
 * SavedStateHandleHolder.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import androidx.activity.ComponentActivity;
import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public class ActivityComponentManager implements GeneratedComponentManager {
    public final Activity activity;
    public final GeneratedComponentManager componentManager;
    /**
     * Volatile so the unlocked first check in generatedComponent sees a component fully published
     * by another thread.
     */
    public volatile Object cachedComponent;
    public final Object lock = new Object();

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
        // The cast requires a ComponentActivity; any other Activity type fails here with a
        // ClassCastException.
        this.componentManager = new ActivityRetainedComponentManager((ComponentActivity) activity);
    }

    @Override
    public Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once a component is cached, and
        // the inner test stops two racing threads from each building one.
        if (cachedComponent == null) {
            synchronized (lock) {
                if (cachedComponent == null) {
                    cachedComponent = createComponent();
                }
            }
        }
        return cachedComponent;
    }

    public Object createComponent() {
        if (!(activity.getApplication() instanceof GeneratedComponentManager)) {
            // An instance of the plain Application class gets a hint about the manifest's
            // android:name; any other non-Hilt application class is named in the message instead.
            if (Application.class.equals(activity.getApplication().getClass())) {
                throw new IllegalStateException(
                        "Hilt Activity must be attached to an @HiltAndroidApp Application. Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?");
            }
            throw new IllegalStateException(
                    "Hilt Activity must be attached to an @HiltAndroidApp Application. Found: "
                            + activity.getApplication().getClass());
        }

        ActivityComponentBuilderProvider builderProvider = (ActivityComponentBuilderProvider) EntryPoints.get(
                componentManager,
                ActivityComponentBuilderProvider.class);
        return builderProvider.componentBuilder()
                .activity(activity)
                .build();
    }

    public final SavedStateHandleHolder getSavedStateHandleHolder() {
        return ((ActivityRetainedComponentManager) componentManager).getSavedStateHandleHolder();
    }

    public interface ActivityComponentBuilderProvider {
        ActivityComponentBuilder componentBuilder();
    }
}
