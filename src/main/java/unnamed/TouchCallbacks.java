/*
 * Callback pair that an implementer receives when a touch begins and when it ends.
 */
package unnamed;

public interface TouchCallbacks {

	public void onTouchStart();

	public void onTouchEnd();

}
