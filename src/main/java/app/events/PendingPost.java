package app.events;

import java.util.ArrayList;
import java.util.List;

/**
 * One queued delivery: the event and the subscription it goes to. Released posts are kept in a
 * small pool and reused by obtain.
 */
final class PendingPost {
    private static final List<PendingPost> pool = new ArrayList<>();

    Object event;
    Subscription subscription;
    PendingPost next;

    private PendingPost(Object event, Subscription subscription) {
        this.event = event;
        this.subscription = subscription;
    }

    static PendingPost obtain(Object event, Subscription subscription) {
        synchronized (pool) {
            int size = pool.size();
            if (size > 0) {
                PendingPost pendingPost = pool.remove(size - 1);
                pendingPost.event = event;
                pendingPost.subscription = subscription;
                pendingPost.next = null;
                return pendingPost;
            }
        }
        return new PendingPost(event, subscription);
    }

    /** Clears the post and returns it to the pool, which holds at most 10000 posts. */
    static void release(PendingPost pendingPost) {
        pendingPost.event = null;
        pendingPost.subscription = null;
        pendingPost.next = null;
        synchronized (pool) {
            if (pool.size() < 10000) {
                pool.add(pendingPost);
            }
        }
    }
}
