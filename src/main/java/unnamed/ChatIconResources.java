/*
 * Holds one mutable static int, drawableId, that callers can read or reassign.
 */
package unnamed;

public abstract class ChatIconResources {
    public static int drawableId = 2131230957;
}
