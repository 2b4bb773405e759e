/*
 * Maps a value to its size.
 */
package unnamed;

public interface ValueMapper {
    int measureSize(Object obj);
}
