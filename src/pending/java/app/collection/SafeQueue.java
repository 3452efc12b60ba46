package app.collection;

/**
 * Combines IndexedQueue with ra.b_2 and declares no members of its own.
 */
public interface SafeQueue extends IndexedQueue, ra.b_2 {
}
