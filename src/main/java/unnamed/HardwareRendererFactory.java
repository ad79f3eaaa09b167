/*
 * Builds a new platform HardwareRenderer on each call to create.
 */
package unnamed;

import android.graphics.HardwareRenderer;

public abstract class HardwareRendererFactory {
    public static HardwareRenderer create() {
        return new HardwareRenderer();
    }
}
