package app.belvaren;

import reactivestreams.StreamSubscriber;

/**
 * Adds no members; it only gives StreamSubscriber a name in this package.
 */
public interface Subscriber extends StreamSubscriber {
}
