package app.collection;

/**
 * Combines IndexedQueue with the stream Subscription and declares no members of its own.
 */
public interface TrackedQueue extends IndexedQueue, reactivestreams.Subscription {
}
