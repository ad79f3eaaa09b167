/*
 * Interface that extends p00 and adds getChannel, which returns an xj.
 */
package unnamed;

public interface StateProvider extends p00 {
    xj getChannel();
}
