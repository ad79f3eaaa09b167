/*
 * Five enum constants; allSlots returns a new array holding them in declaration order.
 */
package unnamed;

public enum ScaffoldSlot {
    TopBar,
    MainContent,
    Snackbar,
    Fab,
    BottomBar;

    ScaffoldSlot() {
    }

    public static final ScaffoldSlot[] allSlots() {
        return new ScaffoldSlot[]{TopBar, MainContent, Snackbar, Fab, BottomBar};
    }
}
