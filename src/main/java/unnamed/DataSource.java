package unnamed;

/** A source of data; AbstractDataSource is its base, and its subclasses supply all of it. */
public interface DataSource {
}
