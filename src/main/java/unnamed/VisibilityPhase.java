/*
 * Three visibility phases; all() returns a new array of them in declared order.
 */
package unnamed;

public enum VisibilityPhase {
    PreEnter,
    Visible,
    PostExit;

    public static VisibilityPhase[] all() { return new VisibilityPhase[]{VisibilityPhase.PreEnter, VisibilityPhase.Visible, VisibilityPhase.PostExit}; }

}
