/*
 * Looks up Android string resources by name in the app's own package and returns them either plain
 * or formatted. Both methods resolve the name with getIdentifier. A result of 0 means no such
 * string, and the method returns null instead of throwing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import java.util.Arrays;

public final class ResourceStringProvider implements StringProvider {
    public final Context context;

    public ResourceStringProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public String getFormattedString(String key, Object... formatArgs) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(formatArgs, "formatArgs");
        int identifier = this.context.getResources().getIdentifier(key, "string", this.context.getPackageName());
        if (identifier == 0) {
            return null;
        }
        // The format arguments reach getString as a copied array of the same length.
        return this.context.getString(identifier, Arrays.copyOf(formatArgs, formatArgs.length));
    }

    @Override
    public String getString(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        int identifier = this.context.getResources().getIdentifier(key, "string", this.context.getPackageName());
        if (identifier == 0) {
            return null;
        }
        return this.context.getString(identifier);
    }
}
