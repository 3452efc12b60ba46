/*
 * Marker interface with no methods.
 */
package app.repository2;

public interface ConnectionCallback {}
