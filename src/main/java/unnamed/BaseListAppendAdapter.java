/*
 * Abstract subclass of ListAppend adding no members or behaviour of its own.
 */
package unnamed;

public abstract class BaseListAppendAdapter extends ListAppend {
}
