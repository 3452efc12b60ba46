package app.storage;

/**
 * Marker interface with no members.
 */
public interface SessionObserver {
}
