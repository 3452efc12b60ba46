/*
 * Declares no members; implementing it marks a type without adding methods.
 */
package app.repository2;

public interface Syncable {
}
