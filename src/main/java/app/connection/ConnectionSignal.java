/*
 * Empty interface with no methods; it only marks the classes that implement it.
 */
package app.connection;

public interface ConnectionSignal {
}
