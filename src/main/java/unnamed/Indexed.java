/*
 * Read-only view of an item's position, its index and the total size.
 */
package unnamed;

/**
 * 提供位置、索引与总数的接口
 */
public interface Indexed {
   int getPosition();

   int getIndex();

   int getSize();
}
