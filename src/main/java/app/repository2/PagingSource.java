/*
 * Declares no members; implementing it adds only the type.
 */
package app.repository2;

public interface PagingSource {
}
