/*
 * Declares an empty interface in this package; implementing it adds no methods or behaviour.
 */
package app.notifications2;

public interface Marker {}
