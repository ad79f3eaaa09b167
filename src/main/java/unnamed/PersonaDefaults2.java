/*
 * Holds one shared factory, a DefaultSharedFactory created when the class loads.
 */
package unnamed;

public abstract class PersonaDefaults2 {
	public static final SharedFactory sharedFactory = new DefaultSharedFactory();
}
