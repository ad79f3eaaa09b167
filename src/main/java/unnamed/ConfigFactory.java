/*
 * Singleton that builds ViewState objects, with a default-argument helper.
 */
package unnamed;

public final class ConfigFactory {
    public static final ConfigFactory INSTANCE = new ConfigFactory();

    /**
     * Each set bit in i selects a default: 1 gives Inherit, and 2 and 4 make z and z2 true. For
     * example, i=5 keeps only the given z.
     */
    public static ViewState createDefault$default(ConfigFactory configFactory, ViewMode viewMode, boolean z, boolean z2, int i, Object obj) {
        if ((i & 1) != 0) {
            viewMode = ViewMode.Inherit;
        }
        if ((i & 2) != 0) {
            z = true;
        }
        if ((i & 4) != 0) {
            z2 = true;
        }
        return configFactory.create(viewMode, z, z2);
    }

    public final ViewState create(ViewMode viewMode, boolean z, boolean z2) {
        return new ViewState(viewMode, z, z2);
    }
}
