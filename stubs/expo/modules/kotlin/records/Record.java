/*
 * Stand-in for Expo's Record: the marker of a class whose fields go to the bridge by name.
 */
package expo.modules.kotlin.records;

public interface Record {
}
