/*
 * Has no members, so a type implementing it gains no methods.
 */
package app.repository2;

public interface Refreshable {
}
