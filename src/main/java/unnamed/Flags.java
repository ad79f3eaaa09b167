/*
 * Feature switch; variantSelectionAdvancedTSF is hard-wired to return true on every call.
 */
package unnamed;

public abstract class Flags {
    public static boolean variantSelectionAdvancedTSF() {
        return true;
    }
}
