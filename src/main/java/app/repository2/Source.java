/*
 * Empty interface that declares no methods or constants.
 */
package app.repository2;

public interface Source {
}
