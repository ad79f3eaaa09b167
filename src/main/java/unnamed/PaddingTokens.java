/*
 * Badge padding constants for Java, 6 dp horizontal and 2 dp vertical, readable as static fields
 * or through getters on INSTANCE.
 */
package unnamed;

/**
 * Inner padding of small badges, in dp.
 */
public final class PaddingTokens {
    public static final PaddingTokens INSTANCE = new PaddingTokens();

    public static final float horizontal = 6.0f;

    public static final float vertical = 2.0f;

    public final float getHorizontal() {
        return horizontal;
    }

    public final float getVertical() {
        return vertical;
    }
}
