/*
 * Two states posted by the network observer as connectivity changes.
 */
package app.analytics;

public enum ConnectionState2 {
    CONNECTED,
    DISCONNECTED;
}
