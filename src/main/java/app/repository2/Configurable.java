/*
 * Declares no members, so implementing it only tags a type.
 */
package app.repository2;

public interface Configurable {
}
