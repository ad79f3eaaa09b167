/*
 * Finds a ServiceLookup for the context; availability needs both a found lookup and the static
 * isAvailable check, and the id is null when no lookup is found.
 */
package unnamed;

import android.content.Context;

public abstract class ServiceHelper {
    public static boolean isServiceAvailable(Context context) {
        ServiceLookup serviceLookup = ServiceLookup.find(context);
        return serviceLookup != null && ServiceLookup.isAvailable();
    }

    public static String getServiceId(Context context) {
        ServiceLookup serviceLookup = ServiceLookup.find(context);
        if (serviceLookup != null) {
            return serviceLookup.getId();
        }
        return null;
    }
}
