/*
 * Builds a Schema for a given message class.
 */
package unnamed;

public interface SchemaFactory {
    public Schema createSchema(Class messageClass);
}
