/*
 * Empty interface with no methods; PreferenceStore implements it.
 */
package app.repository2;

public interface Repository2 {
}
