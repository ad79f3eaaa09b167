package unnamed;

/**
 * Stores PersonaSeed seeds under string keys, with put, get and remove.
 */
public interface PersonaSeedStore {
  void put(String key, PersonaSeed data);

  PersonaSeed get(String key);

  void remove(String key);
}
