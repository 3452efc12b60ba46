package app.collection;

/**
 * Combines IndexedQueue with Gf.b_2 and declares no members of its own.
 */
public interface TrackedQueue extends IndexedQueue, Gf.b_2 {
}
