/*
 * The kinds of buffer a converter can return.
 */
package unnamed;

public enum BufferType {
    ARRAY_BUFFER,
    UNKNOWN,
    NATIVE_ARRAY_BUFFER
}
