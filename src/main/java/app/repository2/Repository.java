/*
 * Empty interface with no methods; ItemRepository implements it.
 */
package app.repository2;

public interface Repository {
}
