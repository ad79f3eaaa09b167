package unnamed;

/**
 * Stores PersonaData seeds under string keys, with put, get and remove.
 */
public interface PersonaSeedStore {
  void put(String key, PersonaData data);

  PersonaData get(String key);

  void remove(String key);
}
