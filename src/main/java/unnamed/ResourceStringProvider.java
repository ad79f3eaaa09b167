package unnamed;

import android.content.Context;

import java.util.Arrays;

public final class ResourceStringProvider implements StringProvider {
    public final Context context;

    public ResourceStringProvider(Context context) {
        xZ.h(context, "context");
        this.context = context;
    }

    @Override
    public String getFormattedString(String key, Object... formatArgs) {
        xZ.h(key, "key");
        xZ.h(formatArgs, "formatArgs");
        int identifier = this.context.getResources().getIdentifier(key, "string", this.context.getPackageName());
        if (identifier == 0) {
            return null;
        }
        return this.context.getString(identifier, Arrays.copyOf(formatArgs, formatArgs.length));
    }

    @Override
    public String getString(String key) {
        xZ.h(key, "key");
        int identifier = this.context.getResources().getIdentifier(key, "string", this.context.getPackageName());
        if (identifier == 0) {
            return null;
        }
        return this.context.getString(identifier);
    }
}
