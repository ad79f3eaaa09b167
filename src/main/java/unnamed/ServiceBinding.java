/*
 * Abstract holder for a context, a name and two endpoints. create builds a ServiceBindingImpl from
 * its four arguments, and the abstract getters expose each of them.
 */
package unnamed;

import android.content.Context;

public abstract class ServiceBinding {

    public static ServiceBinding create(Context context, ServiceEndpoint primary, ServiceEndpoint secondary, String name) {
        return new ServiceBindingImpl(context, primary, secondary, name);
    }

    public abstract Context getContext();

    public abstract String getName();

    public abstract ServiceEndpoint getPrimary();

    public abstract ServiceEndpoint getSecondary();

}
