/*
 * Tells the buffer type that a converter returns.
 */
package unnamed;

public interface ReturnTypeProvider {
    BufferType getReturnType();
}
